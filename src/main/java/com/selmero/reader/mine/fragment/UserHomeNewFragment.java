/*
 * A user profile screen whose recycler view shows three leading rows followed by one of two review
 * lists, with paging and per-row actions. The constructor builds and installs the presenter. The
 * adapter is bound to the presenter's items list, so the presenter's data and this fragment's tab
 * switching both change what the adapter shows. Row clicks arrive as event codes and are sent to
 * share, delete, edit, detail, like or book-detail actions. On resume, user data left in the
 * static pendingUserInfo is written to the current user and the first row is redrawn.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.fetcher.Comment;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.mine.presenter.BaseCommentFragment;
import com.selmero.reader.mine.presenter.CommentDeleteListener;
import com.selmero.reader.mine.presenter.CommentPresenter;
import com.selmero.reader.mine.presenter.UserHomePresenter;
import com.selmero.reader.ui.dialog.ShareOrMoreDialog;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.util.DefaultThemeColorUtil;
import mine3.UserHomeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as both the adapter's click listener and the recycler view's load-more listener, so
 * every row action and every page request comes back through this class.
 */
public class UserHomeNewFragment extends BaseCommentFragment<UserHomePresenter> implements OnItemClickListener<Object>, SuperRecycleView.LoadMoreListener {
    public View rootView;
    public TitleBar titleBar;
    public SuperRecycleView recyclerView;
    public UserHomeAdapter adapter;
    //我的页刷新 数据
    public static JSONObject pendingUserInfo;

    /**
     * Both page counters start at 1, so the first fetch for an empty tab in switchTab requests
     * page 1, and onLoadMore then asks for page 2.
     */
    public UserHomeNewFragment() {
        UserHomePresenter userHomePresenter = new UserHomePresenter(this);
        userHomePresenter.reviewPath = "/api/front/user/review/books";
        userHomePresenter.items = new ArrayList<>();
        userHomePresenter.progressRecords = new ArrayList<>();
        userHomePresenter.finishedRecords = new ArrayList<>();
        userHomePresenter.reviewPage = 1;
        userHomePresenter.bookReviewPage = 1;
        userHomePresenter.pageSize = 20L;
        setPresenter(userHomePresenter);
    }

    @Override
    public boolean enableScrollRight() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and setup run only while rootView is null, so when the view is recreated the
        // same views, adapter and listeners are reused instead of being built again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_home3, null, false);
            titleBar = rootView.findViewById(R.id.user_home_title_bar);
            recyclerView = rootView.findViewById(R.id.s_recycle_view);
            titleBar.setImmersive(true);
            titleBar.setNavigationIconDefault();
            titleBar.setNavigationOnClickListener(v -> closeThis());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new BottomSpacingDecoration(this));
            recyclerView.setLoadMoreListener(this);
            adapter = new UserHomeAdapter(this);
            // The adapter gets the presenter's own items list, not a copy made here, so switchTab
            // can edit that list and then notify the adapter; assigning a new list object to
            // either side would break that link.
            adapter.items = getPresenter().items;
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onItemClick(View view, int eventCode, Object data) {
        // For codes 110, 111 and 112 the clicked view's tag must hold an Integer adapter position,
        // because it is unboxed to an int.
        switch (eventCode) {
            case 113:
                UserReaderInfo readerShare = (UserReaderInfo) data;
                // Builds a share dialog from the item's detail and chapter info, themed with the
                // default colour helper, offering three share options.
                new ShareOrMoreDialog(getView().getContext(), readerShare.toDetail())
                        .setOnThemeListener(new DefaultThemeColorUtil(getResources()))
                        .showInfo(readerShare.toChapterSign())
                        .showShare(new int[]{0, 1, 2})
                        .show();
                break;
            case 112:
                UserReaderInfo deleteComment = (UserReaderInfo) data;
                mPresenter.deleteComment(deleteComment.getNoteId(), (int) view.getTag());
                break;
            case 10:
                mPresenter.openEditUser();
                break;
            case 110:
                UserReaderInfo commentReply = (UserReaderInfo) data;
                int replyPosition = (int) view.getTag();
                // The selected row and its index are stored on the presenter before the comment
                // detail opens.
                mPresenter.selectedInfo = commentReply;
                mPresenter.selectedIndex = replyPosition;
                ((CommentPresenter) mPresenter).openCommentDetail(commentReply.getNoteId());
                break;
            case 111:
                UserReaderInfo commentLike = (UserReaderInfo) data;
                long noteId = commentLike.getNoteId();
                // The request sends the opposite of the current state, e.g. an item already liked
                // sends false. A progress dialog is shown first, and the listener receives the
                // note id, the new state and the row position.
                boolean like = !commentLike.isLike();
                int likePosition = (int) view.getTag();
                ((BaseCommentFragment) mPresenter.getView()).showProgressDialog(null);
                Comment.likeStar(noteId, 0L, 1, like, new CommentDeleteListener(mPresenter, noteId, like, likePosition));
                break;
            case 100:
                UserReaderInfo commentBook = (UserReaderInfo) data;
                PluginRely.openBookDetail(commentBook.getBookId(), commentBook.getBookVersion(), commentBook.getBookName(), commentBook.getBookType());
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // reviewCounts.tabType selects the list: 0 is the normal list, any other value the essence list,
        // matching switchTab.
        int type = mPresenter.reviewCounts.tabType;
        int page = type == 0 ? mPresenter.reviewPage : mPresenter.bookReviewPage;
        // Requests the page after the last one recorded for the current tab, e.g. reviewPage 1
        // asks for page 2. Only the argument is incremented here; the stored page field is left as
        // it was.
        mPresenter.fetchPage(type, ++page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only for non-empty pending data. Each of the five fields is copied only when its
        // string is non-null, so missing keys leave that User field unset.
        if (pendingUserInfo != null && !pendingUserInfo.isEmpty()) {
            UserHomePresenter presenter = mPresenter;
            JSONObject userInfo = pendingUserInfo;
            User user = new User();
            if (userInfo.getString("avatar") != null) {
                user.setAvatar(userInfo.getString("avatar"));
            }
            if (userInfo.getString("nickName") != null) {
                user.setNickName(userInfo.getString("nickName"));
            }
            if (userInfo.getString("userDesc") != null) {
                user.setUserDesc(userInfo.getString("userDesc"));
            }
            if (userInfo.getString("userSex") != null) {
                user.setUserSex(userInfo.getString("userSex"));
            }
            if (userInfo.getString("userAddress") != null) {
                user.setUserAddress(userInfo.getString("userAddress"));
            }
            UserDataManager.getInstance().updateCurrentUser(false, user);
            ((UserHomeNewFragment) presenter.getView()).refreshItem(0);
            // Cleared so the same update is not applied again on the next resume.
            pendingUserInfo = null;
        }
    }

    /**
     * 切换tab, 替换列表中位置3之后的数据, 无缓存数据时加载当前页
     *
     * @param tab -- tab位置
     */
    public void switchTab(int tab) {
        // Swaps the list shown from position 3 onward. The previous tab's records are removed with
        // removeAll, and the removal notice assumes they filled the rows from index 3, e.g. 20
        // records means rows 3 to 22. Load-more is then re-enabled for the new tab.
        UserHomePresenter presenter = getPresenter();
        List items = presenter.items;
        List normal = presenter.progressRecords;
        List essence = presenter.finishedRecords;
        if (tab == 0) {
            items.removeAll(essence);
            ((UserHomeNewFragment) presenter.getView()).recyclerView.getAdapter().notifyItemRangeRemoved(3, essence.size());
            ((UserHomeNewFragment) presenter.getView()).recyclerView.setIsNoMoreData(false);
            // With no cached records, the tab's stored page is fetched instead, e.g. reviewPage 1
            // the first time; otherwise the cached records are appended and announced from row 3.
            if (normal.size() == 0) {
                presenter.fetchPage(tab, presenter.reviewPage);
            } else {
                items.addAll(normal);
                ((UserHomeNewFragment) presenter.getView()).recyclerView.getAdapter().notifyItemRangeInserted(3, normal.size());
            }
        } else {
            items.removeAll(normal);
            ((UserHomeNewFragment) presenter.getView()).recyclerView.getAdapter().notifyItemRangeRemoved(3, normal.size());
            ((UserHomeNewFragment) presenter.getView()).recyclerView.setIsNoMoreData(false);
            // Same rule for the other tab, using finishedRecords and bookReviewPage.
            if (essence.size() == 0) {
                presenter.fetchPage(tab, presenter.bookReviewPage);
            } else {
                items.addAll(essence);
                ((UserHomeNewFragment) presenter.getView()).recyclerView.getAdapter().notifyItemRangeInserted(3, essence.size());
            }
        }
    }

    /**
     * Delegates to the presenter's reloadTab.
     */
    public void selectTab(int tab) {
        mPresenter.reloadTab(tab);
    }

    /**
     * 刷新列表里具体位置的数据
     *
     * @param index -- 选项位置index
     */
    public void refreshItem(int index) {
        // Needs onCreateView to have run, since recyclerView is only assigned there.
        recyclerView.getAdapter().notifyItemChanged(index);
    }
}
