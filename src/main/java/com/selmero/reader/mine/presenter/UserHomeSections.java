/*
 * Drives the user home list. Its items list mixes the user bean from the arguments, an optional
 * RecordGroup after it, an optional CommentCounts header, and the comment rows of whichever tab is
 * selected. onCreate adds the user. onViewCreated then inserts the reading-record group and starts
 * its fetches. When any comment count is non-zero, it also builds one fetcher per comment tab and
 * loads the selected tab. The two listener classes append later pages. The like, count and delete
 * callbacks edit rows in place and keep the per-tab caches and counts in step.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.AccountPermissionManager;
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
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人主页（UserHomeNewFragment）的 Presenter。
 * <p>
 * 负责阅读记录和两类评论列表的数据拉取与评论分页，以及点赞、删除等回调逻辑；
 * 同时提供编辑资料和阅读列表的入口。
 * </p>
 */
public final class UserHomeSections extends CommentPresenter<UserHomeNewFragment> {

    /**
     * Last page number loaded for each comment tab. Both start at 0, and the listeners overwrite
     * them with the server's current page.
     */
    public int bookReviewPage;
    public int reviewPage;

    /**
     * Each comment tab keeps its PageParams and the map handed to its fetcher, so loadPage can
     * rewrite the params entry in that same map before each fetch. The reading pair is rebuilt on
     * every fetchReadingRecords call.
     */
    public UserReaderFetcher readerFetcher;
    public PageParams<Object> reviewParams;
    public HashMap<String, String> reviewParamMap;
    public PageParams<Object> readerParams;
    public HashMap<String, String> readerParamMap;
    public PageParams<Object> readingParams;
    public HashMap<String, String> readingParamMap;
    public Fetcher<NetInfo<NetPagerInfo<UserReaderInfo>>> reviewFetcher;
    public UserBusinessBean user;

    /**
     * The comment row an action targets, and its index in items. clearState resets them to null
     * and -1, and both onCountsChanged and onItemDeleted rely on them.
     */
    public UserReaderInfo selectedInfo;

    public int selectedPosition;

    /**
     * Holds the in-progress and finished reading records, which are shown as a single row.
     * progressRecords and finishRecords stay null until their fetch returns.
     */
    public static final class RecordGroup<T> {
        // 只有读完记录时创建的分组为 1
        public int kind = 0;

        public List<T> progressRecords;
        public int progressCount;

        public List<T> finishRecords;
        public int finishCount;
    }

    public RecordGroup<UserReaderInfo> readingRecords;

    /**
     * Header row for the two comment tabs. selectedTab decides which cache fills the list, and
     * onItemDeleted and onItemRemoved decrement the matching count.
     */
    public static final class CommentCounts {
        public int selectedTab = 0;

        public int reviewCount;
        public int bookReviewCount;

        // 隐藏详情评论时为 0，否则为 -1
        public int hiddenState = -1;
    }

    public CommentCounts commentCounts;
    /**
     * Per-tab caches of every loaded comment. items holds the same objects, but only for the
     * selected tab, so a delete must remove the row from both.
     */
    public final ArrayList reviewItems = new ArrayList<UserReaderInfo>();
    public final ArrayList bookReviewItems = new ArrayList<UserReaderInfo>();

    public final ArrayList items;
    public long pageSize;

    public UserHomeSections(BaseView view) {
        super(view);
        items = new ArrayList();
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The user is added first, so the rows added later start at index 1.
        Bundle bundle = getView().getArguments();
        if (bundle != null) {
            user = bundle.getParcelable("user");
            items.add(user);
        }
    }

    /**
     * Fetches page 1 of reading records of the given type, 10 per page on a real pad and 4
     * otherwise. The page params are sent as a JSON string under the params key, and the request
     * uses the network only.
     */
    public void fetchReadingRecords(String type, Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>> listener) {
        readingParamMap = new HashMap<>();
        HashMap<String, String> headParams = new HashMap<>();
        readingParams = new PageParams<>();
        readingParams.setCurrent(1);
        readingParams.setSize(PluginRely.isRealPad() ? 10 : 4);
        readingParamMap.put("params", JSONObject.toJSONString(readingParams));
        headParams.put("Content-Type", "application/json");
        Fetcher.Build build = new Fetcher.Build();
        build.setHeadParams(headParams);
        build.setParams(readingParamMap);
        build.setPostParamsType(0);
        build.setCacheType(CacheMode.NET_ONLY);
        build.setOnFetchListener(listener);
        UserReaderFetcher fetcher = build.build(UserReaderFetcher.class);
        fetcher.fetch0(type);
    }

    @Override
    public void onViewCreated(View v, Bundle saveInstanceState) {
        super.onViewCreated(v, saveInstanceState);

        int progressCount = user.getReadingProgressCount();
        int finishCount = user.getReadingFinishCount();

        // The group is always inserted at index 1, right after the user. Each fetch callback fills
        // its half of the group and refreshes that row.
        if (progressCount > 0) {
            readingRecords = new RecordGroup<>();
            readingRecords.progressCount = progressCount;
            items.add(readingRecords);
            getView().recyclerView.getAdapter().notifyItemInserted(1);

            fetchReadingRecords("1", new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>>() {
                @Override
                public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> data, boolean isCache) {
                    readingRecords.progressRecords = data.getData().getRecords();
                    getView().refreshItem(1);
                }
            });
        }

        if (finishCount > 0) {
            // If progress records already created the group, the finished records share it and
            // only refresh it. Otherwise a new group with kind 1 is inserted at index 1.
            if (readingRecords == null) {
                readingRecords = new RecordGroup<>();
                readingRecords.kind = 1;
                readingRecords.finishCount = finishCount;
                items.add(readingRecords);
                getView().recyclerView.getAdapter().notifyItemInserted(1);
            } else {
                readingRecords.finishCount = finishCount;
                getView().refreshItem(1);
            }

            fetchReadingRecords("2", new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>>() {
                @Override
                public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> data, boolean isCache) {
                    readingRecords.finishRecords = data.getData().getRecords();
                    getView().refreshItem(1);
                }
            });
        }

        int reviewCount = user.getReviewCount();
        int bookReviewCount = user.getBookReviewCount();

        // The do-while(false) block lets break skip the whole comment setup when both counts are
        // zero. In that case commentCounts and both fetchers stay null.
        do {
            if (reviewCount == 0 && bookReviewCount == 0) {
                // 暂时没有评论项
                break;
            }

            commentCounts = new CommentCounts();
            commentCounts.reviewCount = reviewCount;
            commentCounts.bookReviewCount = bookReviewCount;
            commentCounts.hiddenState = PluginRely.isHideDetailsComment() ? 0 : -1;
            //默认打开第一个标签；第一个标签无数据或被隐藏且第二个标签有数据时，打开第二个标签
            commentCounts.selectedTab = commentCounts.reviewCount != 0 && commentCounts.hiddenState != 0 ? 0 : commentCounts.bookReviewCount == 0 ? 0 : 1;
            items.add(commentCounts);

            reviewParamMap = new HashMap<>();
            HashMap<String, String> headParams = new HashMap<>();
            reviewParams = new PageParams<>();
            headParams.put("Content-Type", "application/json");

            Fetcher.Build build = new Fetcher.Build();
            build.setHeadParams(headParams);
            build.setParams(reviewParamMap);
            build.setPostParamsType(0);
            build.setCacheType(CacheMode.NET_ONLY);
            build.setOnFetchListener(new ReadingRecordsListener(this));
            // The first tab's fetcher is built with a parser and answers through
            // ReadingRecordsListener. The second, below, is a UserReaderFetcher that answers
            // through FinishedRecordsListener.
            this.reviewFetcher = build.build(new PresenterJsonParser(this, 3));

            headParams = new HashMap<>();
            readerParamMap = new HashMap<>();
            readerParams = new PageParams<>();
            headParams.put("Content-Type", "application/json");
            build = new Fetcher.Build();
            build.setHeadParams(headParams);
            build.setParams(readerParamMap);
            build.setPostParamsType(0);
            build.setCacheType(CacheMode.NET_ONLY);
            build.setOnFetchListener(new FinishedRecordsListener(this));
            this.readerFetcher = build.build(UserReaderFetcher.class);

            // Loads the selected tab with its page field, which is still 0 unless a listener has
            // already stored a page.
            loadPage(commentCounts.selectedTab, commentCounts.selectedTab == 0 ? reviewPage : bookReviewPage);

        } while (false);
    }

    /**
     * 打开阅读列表页面，index 为点击的位置。
     */
    public void openReadingList(int clickIndex) {
        VpListFragment fragment = new VpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        bundle.putInt("index", clickIndex);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    /**
     * 打开编辑资料页面。
     * <p>
     * 仅在非平板且有编辑权限时打开。
     */
    public void openEditUser() {
        // The checks run in order: not a pad, edit not hidden, then runFunction must return true.
        // runFunction is called only after the hide check passes, and the edit page receives from
        // 1.
        if (!PluginRely.isPad()) {
            if (!AccountPermissionManager.getInstance().hide("meta_mine/edit", false)) {
                if (AccountPermissionManager.getInstance().runFunction("meta_mine/edit")) {
                    BaseFragment fragment = new NewEditUserFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 1);
                    fragment.setArguments(bundle);
                    startFragment(fragment);
                }
            }
        }
    }

    /**
     * Only positive counts overwrite the selected row, so a 0 leaves the old value in place. The
     * row is refreshed either way.
     */
    @Override
    public void onCountsChanged(int commentCount, int likesCount) {
        if (commentCount > 0) {
            selectedInfo.setCommentsCount(commentCount);
        }

        if (likesCount > 0) {
            selectedInfo.setLikesCount(likesCount);
        }

        getView().refreshItem(selectedPosition);
    }

    /**
     * Rows at the given position that are not comments are ignored. Liking adds one. Unliking
     * subtracts one but stops at 0, so 5 becomes 4 while 0 stays 0.
     */
    @Override
    public void onLikeChanged(int position, boolean liked) {
        Object object = items.get(position);

        if (object instanceof UserReaderInfo) {
            UserReaderInfo readerInfo = (UserReaderInfo) object;
            readerInfo.setLike(liked);
            if (liked) {
                readerInfo.setLikesCount(readerInfo.getLikesCount() + 1);
            } else {
                readerInfo.setLikesCount(readerInfo.getLikesCount() == 0 ? 0 : readerInfo.getLikesCount() - 1);
            }
            getView().refreshItem(position);
        }
    }

    @Override
    public void clearState() {
        selectedInfo = null;
        selectedPosition = -1;
    }

    /**
     * The selected tab decides which counter and cache shrink. The header row is refreshed to show
     * the new count. Then the row at selectedPosition is removed from items and from the adapter.
     */
    @Override
    public void onItemDeleted() {
        if (commentCounts.selectedTab == 0) {
            commentCounts.reviewCount--;
            reviewItems.remove(selectedInfo);
        } else {
            commentCounts.bookReviewCount--;
            bookReviewItems.remove(selectedInfo);
        }

        getView().refreshItem(items.indexOf(commentCounts));
        items.remove(selectedPosition);
        getView().recyclerView.getAdapter().notifyItemRemoved(selectedPosition);
    }

    /**
     * Does the same bookkeeping as onItemDeleted, but for the given position, and only when that
     * row is a comment.
     */
    @Override
    public void onItemRemoved(int position) {
        Object object = items.get(position);
        if (object instanceof UserReaderInfo) {
            UserReaderInfo readerInfo = (UserReaderInfo) object;

            if (commentCounts.selectedTab == 0) {
                commentCounts.reviewCount--;
                reviewItems.remove(readerInfo);
            } else {
                commentCounts.bookReviewCount--;
                bookReviewItems.remove(readerInfo);
            }

            getView().refreshItem(items.indexOf(commentCounts));
            items.remove(position);
            getView().recyclerView.getAdapter().notifyItemRemoved(position);
        }
    }

    /**
     * Index 0 reloads the first tab through reviewFetcher at the base path plus reviewPath. Any
     * other index uses readerFetcher with type 4. The fetchers are built in onViewCreated, and
     * only when a comment count is non-zero, so this must be called after that.
     */
    public void loadPage(int index, int page) {
        long pageSize = this.pageSize;
        if (index == 0) {
            reviewParams.setCurrent(page);
            reviewParams.setSize(pageSize);
            // The JSON is written into the same map object that was given to the builder,
            // replacing the previous page's params.
            reviewParamMap.put("params", JSONObject.toJSONString(reviewParams));
            reviewFetcher.fetch_Post(UrlManager.getBasePath() + reviewPath);
        } else {
            readerParams.setCurrent(page);
            readerParams.setSize(pageSize);
            readerParamMap.put("params", JSONObject.toJSONString(readerParams));
            readerFetcher.fetch0("4");
        }
    }

    /**
     * Path appended to the base path for first-tab comment requests.
     */
    public String reviewPath;
}
