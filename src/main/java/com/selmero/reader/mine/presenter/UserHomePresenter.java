/*
 * Presents a user's profile page as one mixed adapter list: the user at position 0, an optional
 * reading section at position 1, then a review-counts header row followed by the rows of the
 * active review tab. onCreate must run before onViewCreated, which reads the user's counts, adds
 * the sections that have data, starts the reading-record requests and, when any review count is
 * non-zero, builds the two paged fetchers and loads the first page of the starting tab. Each tab's
 * loaded rows are cached in their own list, so reloadTab can swap tabs without refetching. The
 * selection fields link selectNote to the later count and deletion callbacks.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fetcher.UserReaderFetcher;
import com.selmero.reader.mine.fragment.NewEditUserFragment;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.fragment.VpListFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.model.bean.PageParams;
import com.selmero.reader.model.bean.UserBusinessBean;
import com.selmero.reader.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class UserHomePresenter extends CommentPresenter<UserHomeNewFragment> {

    /**
     * Profile read from the fragment arguments in onCreate; onViewCreated reads its reading and
     * review counts without a null check, so it must be set by then.
     */
    private UserBusinessBean user;
    /**
     * Path appended to UrlManager.getBasePath() for every tab-0 page request.
     */
    public String reviewPath = "/api/front/user/review/books";
    /**
     * Rows backing the adapter, returned by getItems; adapter positions equal indexes here, so
     * every add or remove is paired with a matching notify call.
     */
    public List<Object> items = new ArrayList<>();
    //影评点评
    private HashMap<String, String> reviewParamMap, bookReviewParamMap;
    /**
     * Paged fetcher for tab 0; its responses are parsed by parseResponse and its rows are cached
     * in progressRecords.
     */
    private Fetcher<NetInfo<NetPagerInfo<UserReaderInfo>>> reviewFetcher;
    /**
     * Paged fetcher for tab 1, requested with type "4"; its rows are cached in finishedRecords.
     */
    private UserReaderFetcher bookReviewFetcher;
    private PageParams<Object> reviewParams, bookReviewParams;
    /**
     * Every tab-0 row loaded so far, kept while tab 1 is shown so reloadTab can reinsert them
     * without a request.
     */
    public List<UserReaderInfo> progressRecords = new ArrayList<>();
    public List<UserReaderInfo> finishedRecords = new ArrayList<>();
    /**
     * Page number taken from the latest response of each fetcher; both start at 1, so loadNextPage
     * asks for page 2 after the first page arrives.
     */
    public int reviewPage = 1, bookReviewPage = 1;
    public long pageSize = 20;

    //阅读记录
    private ReadingSection<UserReaderInfo> readingSection;
    private PageParams<Object> progressParams;
    private HashMap<String, String> progressParamMap;

    /**
     * Header row for the review tabs; it stays null when the user has no reviews and no book
     * reviews, and loadNextPage, reloadTab and the deletion callbacks dereference it.
     */
    public ReviewCounts reviewCounts;

    /**
     * Set by selectNote before the comment detail opens; onCountsChanged and onItemDeleted act on
     * it.
     */
    public UserReaderInfo selectedInfo;
    /**
     * Adapter position of selectedInfo; reset to -1 in clearState once the detail result is
     * handled.
     */
    public int selectedIndex;

    public UserHomePresenter(UserHomeNewFragment homeFragment) {
        super(homeFragment);
    }

    /**
     * Requests the first page of four records of one reading list, using its own parameter map and
     * fetcher so the paged review state is untouched. The params entry holds the JSON of
     * current=1, size=4, and the type string picks the list ("1" or "2" from onViewCreated).
     */
    private void fetchReadingRecords(String type, Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>> listener) {
        progressParamMap = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        progressParams = new PageParams<>();
        progressParams.setCurrent(1);
        progressParams.setSize(4);
        progressParamMap.put("params", JSONObject.toJSONString(progressParams));
        headMap.put("Content-Type", "application/json");
        Fetcher.Build<NetInfo<NetPagerInfo<UserReaderInfo>>> builder = new Fetcher.Build<>();
        builder.setHeadParams(headMap);
        builder.setParams(progressParamMap);
        builder.setPostParamsType(0);
        builder.setCacheType(CacheMode.NET_ONLY);
        builder.setOnFetchListener(listener);
        UserReaderFetcher fetcher = builder.build(UserReaderFetcher.class);
        fetcher.fetch0(type);
    }

    /**
     * Sends one page request: type 0 for tab 0, any other value for tab 1. It rewrites the
     * "params" entry of the map handed to the builder in initFetchers, so initFetchers must have
     * run first; the listeners append the returned rows.
     */
    public void fetchPage(int type, int current) {
        if (type == 0){
            reviewParams.setCurrent(current);
            reviewParams.setSize(pageSize);
            reviewParamMap.put("params", JSONObject.toJSONString(reviewParams));
            reviewFetcher.fetch_Post(UrlManager.getBasePath() + reviewPath);
        }else {
            bookReviewParams.setCurrent(current);
            bookReviewParams.setSize(pageSize);
            bookReviewParamMap.put("params", JSONObject.toJSONString(bookReviewParams));
            bookReviewFetcher.fetch0("4");
        }
    }

    /**
     * Creates both paged fetchers once, each with a JSON content-type header, its own parameter
     * map and network-only caching; onViewCreated calls it only after the review header exists.
     */
    private void initFetchers() {
        reviewParamMap = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        reviewParams = new PageParams<>();
        headMap.put("Content-Type", "application/json");
        Fetcher.Build<NetInfo<NetPagerInfo<UserReaderInfo>>> builder = new Fetcher.Build<>();
        builder.setHeadParams(headMap);
        builder.setParams(reviewParamMap);
        builder.setPostParamsType(0);
        builder.setCacheType(CacheMode.NET_ONLY);
        builder.setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>>() {
            @Override
            public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> pageInfoNetInfo, boolean b) {
                NetPagerInfo<UserReaderInfo> pagerInfo = pageInfoNetInfo.getData();
                // When the last page arrives (pages equals current, e.g. 3 of 3), the list stops
                // asking for more.
                if (pagerInfo.getPages() == pagerInfo.getCurrent()) {
                    getView().recyclerView.setIsNoMoreData(true);
                }
                reviewPage = pagerInfo.getCurrent();
                List<UserReaderInfo> records = pagerInfo.getRecords();
                // An empty page caches and inserts nothing, though reviewPage has already been
                // updated above.
                if (records == null || records.size() <= 0)
                    return;
                // Rows are cached even while tab 1 is showing, so switching back shows them
                // without another request.
                progressRecords.addAll(records);
                if (reviewCounts.tabType == 0) {
                    // New rows go at the current end of items, which is the end of the active tab
                    // because the header and its rows come last.
                    int positionStart = items.size();
                    items.addAll(records);
                    getView().recyclerView.getAdapter().notifyItemRangeInserted(positionStart, records.size());
                }
            }

            public void showError(int i, String s) {
                // Errors are shown only while reviewPage is still 1; failures on later pages stay
                // silent.
                if (reviewPage == 1)
                    PluginRely.showToast(s);
            }
        });
        // The raw response string is turned into the paged type by parseResponse.
        reviewFetcher = builder.build(new Fetcher.OnDataChangeListener() {
            @Override
            public NetInfo onChange(Object o) {
                return parseResponse((String) o);
            }
        });

        Map<String, String> bookHeadMap = new HashMap<>();
        bookReviewParamMap = new HashMap<>();
        bookReviewParams = new PageParams<>();
        bookHeadMap.put("Content-Type", "application/json");
        Fetcher.Build<NetInfo<NetPagerInfo<UserReaderInfo>>> mBookBuilder = new Fetcher.Build<>();
        mBookBuilder.setHeadParams(bookHeadMap);
        mBookBuilder.setParams(bookReviewParamMap);
        mBookBuilder.setPostParamsType(0);
        mBookBuilder.setCacheType(CacheMode.NET_ONLY);
        bookReviewFetcher = mBookBuilder.build(UserReaderFetcher.class);
        mBookBuilder.setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>>() {
            @Override
            public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> pageInfoNetInfo, boolean b) {
                NetPagerInfo<UserReaderInfo> pagerInfo = pageInfoNetInfo.getData();
                if (pagerInfo.getPages() == pagerInfo.getCurrent()) {
                    getView().recyclerView.setIsNoMoreData(true);
                }
                bookReviewPage = pagerInfo.getCurrent();
                List<UserReaderInfo> records = pagerInfo.getRecords();
                // For tab 1, an empty first page shows the Fetcher.NO_WEB message.
                if (records == null || records.size() == 0) {
                    if (bookReviewPage == 1) {
                        PluginRely.showToast(Fetcher.NO_WEB);
                    }
                    return;
                }
                finishedRecords.addAll(records);
                if (reviewCounts.tabType == 1) {
                    int positionStart = items.size();
                    items.addAll(records);
                    getView().recyclerView.getAdapter().notifyItemRangeInserted(positionStart, records.size());
                }
            }

            public void showError(int i, String s) {
                Logger.e("ReaderRecordPresenter--" + s);
                if (bookReviewPage == 1)
                    PluginRely.showToast(s);
            }
        });
    }

    /**
     * Converts a raw response body into NetInfo of paged UserReaderInfo; the fastjson
     * TypeReference keeps the nested generic types.
     */
    private NetInfo parseResponse(String json) {
        return JSONObject.parseObject(json, new TypeReference<NetInfo<NetPagerInfo<UserReaderInfo>>>() {
        });
    }

    /**
     * Swaps the review rows below the header rows; they start right after the counts row.
     */
    public void reloadTab(int type) {
        // Example: items = [user, readingSection, reviewCounts, rows…] gives start 3. The outgoing
        // tab's rows are removed by equality against its cache list, and the notify call assumes
        // they sat together from start.
        int start = items.indexOf(reviewCounts) + 1;
        if (type == 0) {
            items.removeAll(finishedRecords);
            getView().recyclerView.getAdapter().notifyItemRangeRemoved(start, finishedRecords.size());
            getView().recyclerView.setIsNoMoreData(false);
            // When nothing is cached for this tab, the page reviewPage is requested again; it is
            // still 1 unless a tab-0 response has arrived.
            if (progressRecords.size() == 0) {
                fetchPage(type, reviewPage);
            } else {
                items.addAll(progressRecords);
                getView().recyclerView.getAdapter().notifyItemRangeInserted(start, progressRecords.size());
            }
        } else {
            items.removeAll(progressRecords);
            getView().recyclerView.getAdapter().notifyItemRangeRemoved(start, progressRecords.size());
            getView().recyclerView.setIsNoMoreData(false);
            if (finishedRecords.size() == 0) {
                fetchPage(type, bookReviewPage);
            } else {
                items.addAll(finishedRecords);
                getView().recyclerView.getAdapter().notifyItemRangeInserted(start, finishedRecords.size());
            }
        }
    }

    /**
     * Copies only the profile fields that are present in the edit result into a new User, so keys
     * missing from the JSON are not set. It then passes that User to UserDataManager and redraws
     * the profile row at position 0.
     */
    public void updateUserInfo(JSONObject jsonObject) {
        User new_user = new User();
        if (jsonObject.getString("avatar") != null){
            new_user.setAvatar(jsonObject.getString("avatar"));
        }
        if (jsonObject.getString("nickName") != null){
            new_user.setNickName(jsonObject.getString("nickName"));
        }
        if (jsonObject.getString("userDesc") != null){
            new_user.setUserDesc(jsonObject.getString("userDesc"));
        }
        if (jsonObject.getString("userSex") != null){
            new_user.setUserSex(jsonObject.getString("userSex"));
        }
        if (jsonObject.getString("userAddress") != null){
            new_user.setUserAddress(jsonObject.getString("userAddress"));
        }
        UserDataManager.getInstance().updateCurrentUser(false, new_user);
        getView().refreshItem(0);
    }

    /**
     * Applies counts returned from the detail screen to selectedInfo. Values of zero or less are
     * ignored, so a count that drops to zero is not written; for example, 0 comments and 4 likes
     * updates only the likes.
     */
    @Override
    public void onCountsChanged(int commentsCount, int likesCount) {
        if (commentsCount > 0) {
            selectedInfo.setCommentsCount(commentsCount);
        }
        if (likesCount > 0) {
            selectedInfo.setLikesCount(likesCount);
        }
        getView().refreshItem(selectedIndex);
    }

    @Override
    public void onLikeChanged(int position, boolean like) {
        Object object = items.get(position);
        if (object instanceof UserReaderInfo) {
            UserReaderInfo info = (UserReaderInfo) object;
            info.setLike(like);
            int tempCount = info.getLikesCount();
            // Example: liking at 3 gives 4, unliking at 3 gives 2, and unliking at 0 stays 0
            // instead of going negative.
            int newCount = like ? tempCount + 1 : (tempCount == 0 ? 0 : info.getLikesCount() - 1);
            info.setLikesCount(newCount);
            getView().refreshItem(position);
        }
    }

    /**
     * Removes the row chosen in selectNote after it was deleted on the detail screen.
     * selectedIndex must still hold its position, so this has to run before clearState sets it to
     * -1.
     */
    @Override
    public void onItemDeleted() {
        if (reviewCounts.tabType == 0) {
            // Only the count and cache of the active tab change; the other tab's rows are not in
            // items.
            reviewCounts.reviewCount--;
            progressRecords.remove(selectedInfo);
        } else {
            reviewCounts.bookReviewCount--;
            finishedRecords.remove(selectedInfo);
        }
        // The ReviewCounts header row is redrawn with the new count.
        getView().refreshItem(items.indexOf(reviewCounts));
        // The header sits above the review rows, so its index, used just above, is unaffected by
        // this removal.
        items.remove(selectedIndex);
        getView().recyclerView.getAdapter().notifyItemRemoved(selectedIndex);
    }

    /**
     * Same bookkeeping as onItemDeleted, but for an explicit adapter position; rows that are not
     * UserReaderInfo, such as the header rows, are ignored.
     */
    @Override
    public void onItemRemoved(int position) {
        Object item = items.get(position);
        if (item instanceof UserReaderInfo) {
            UserReaderInfo info = (UserReaderInfo) item;
            if (reviewCounts.tabType == 0) {
                reviewCounts.reviewCount--;
                progressRecords.remove(info);
            } else {
                reviewCounts.bookReviewCount--;
                finishedRecords.remove(info);
            }
            getView().refreshItem(items.indexOf(reviewCounts));
            items.remove(position);
            getView().recyclerView.getAdapter().notifyItemRemoved(position);
        }
    }

    @Override
    public void clearState() {
        selectedInfo = null;
        selectedIndex = -1;
    }

    /**
     * The profile comes from the "user" parcelable argument and becomes row 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getView().getArguments();
        if (bundle != null){
            user = bundle.getParcelable("user");
            items.add(user);
        }
    }

    /**
     * Builds the rows after row 0 in order: the reading section at 1 if either reading count is
     * positive, then the review header.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int progressCount = user.getReadingProgressCount();
        int finishedCount = user.getReadingFinishCount();
        if (progressCount > 0) {
            readingSection = new ReadingSection<>();
            readingSection.progressCount = progressCount;
            items.add(readingSection);
            // Position 1 is directly after the profile row.
            getView().recyclerView.getAdapter().notifyItemInserted(1);
            fetchReadingRecords("1", new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>>() {
                @Override
                public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> pageInfoNetInfo, boolean b) {
                    // Fills the progress part of the shared section when the request returns, then
                    // redraws row 1.
                    readingSection.progressItems = pageInfoNetInfo.getData().getRecords();
                    getView().refreshItem(1);
                }
            });
        }
        if (finishedCount > 0) {
            // With only finished records, the section is created here with loaded set to 1;
            // otherwise the existing section gets the finished count. Both requests write into the
            // same section in whichever order they return.
            if (readingSection == null) {
                readingSection = new ReadingSection<>();
                readingSection.loaded = 1;
                readingSection.finishCount = finishedCount;
                items.add(readingSection);
                getView().recyclerView.getAdapter().notifyItemInserted(1);
            } else {
                readingSection.finishCount = finishedCount;
                getView().refreshItem(1);
            }
            fetchReadingRecords("2", new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>>() {
                @Override
                public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> pageInfoNetInfo, boolean b) {
                    readingSection.finishItems = pageInfoNetInfo.getData().getRecords();
                    getView().refreshItem(1);
                }
            });
        }
        int reviewCount = user.getReviewCount();
        int bookReviewCount = user.getBookReviewCount();
        // The header and both paged fetchers exist only when at least one review count is
        // non-zero.
        if (reviewCount != 0 || bookReviewCount != 0) {
            reviewCounts = new ReviewCounts();
            reviewCounts.reviewCount = reviewCount;
            reviewCounts.bookReviewCount = bookReviewCount;
            // VISIBLE when PluginRely.isHideDetailsComment() is true, otherwise -1; computeTabType
            // reads this value.
            reviewCounts.detailsVisibility = PluginRely.isHideDetailsComment() ? View.VISIBLE : -1;
            reviewCounts.computeTabType();
            items.add(reviewCounts);
            initFetchers();
            int tabType = reviewCounts.tabType;
            // Loads the first page of the starting tab; reviewPage and bookReviewPage are both 1
            // at this point.
            fetchPage(tabType, tabType == 0 ? reviewPage : bookReviewPage);
        }
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Opens VpListFragment with list type 5 and the chosen starting index.
     */
    public void openVerticalList(int index) {
        VpListFragment fragment = new VpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    /**
     * Stores the row and its adapter position before opening the note's detail, so the later
     * callbacks know which row to update or remove.
     */
    public void selectNote(UserReaderInfo info, int position) {
        this.selectedInfo = info;
        this.selectedIndex = position;
        super.openCommentDetail(info.getNoteId());
    }

    /**
     * Returns early if the permission manager hides the edit entry or refuses to run it; otherwise
     * opens NewEditUserFragment with from=1.
     */
    public void openEditUser(){
        if (AccountPermissionManager.getInstance().hide("meta_mine/edit", false)) {
            return;
        }
        if (!AccountPermissionManager.getInstance().runFunction("meta_mine/edit")) {
            return;
        }
        NewEditUserFragment fragment = new NewEditUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    /**
     * Requests the page after the active tab's last loaded page; it needs the review header to
     * exist.
     */
    public void loadNextPage() {
        int tabType = reviewCounts.tabType;
        fetchPage(tabType, tabType == 0 ? reviewPage + 1 : bookReviewPage + 1);
    }

    /**
     * Model of the reading row at position 1; the counts come from the profile, and the item lists
     * come from fetchReadingRecords, at most four each.
     */
    public static class ReadingSection<T> {
        public int progressCount;
        public int finishCount;
        public List<T> progressItems;
        public List<T> finishItems;
        public int loaded = 0;
    }

    /**
     * Model of the review header row; deletions decrement its counts, and tabType decides which
     * fetcher and cache are active.
     */
    public static class ReviewCounts {
        public int reviewCount;
        public int bookReviewCount;
        public int tabType = 0;
        public int detailsVisibility = -1;

        /**
         * && binds tighter than ||, so tab 0 is chosen when bookReviewCount is 0, or when reviews
         * exist and detailsVisibility is not VISIBLE. Examples: 5 reviews, 2 book reviews, -1
         * gives 0; 0 reviews, 2 book reviews gives 1; 5 reviews, 2 book reviews, VISIBLE gives 1.
         */
        public void computeTabType() {
            // Start on the book review tab only when reviews are absent or hidden and book reviews exist
            if (reviewCount != 0 && detailsVisibility != View.VISIBLE || bookReviewCount == 0) {
                tabType = 0;
            } else {
                tabType = 1;
            }
        }
    }
}
