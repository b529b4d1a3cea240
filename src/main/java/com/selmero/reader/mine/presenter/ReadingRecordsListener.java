/*
 * Handles each page of the first comment tab, which is selectedTab 0. It stores the current page
 * in reviewPage and adds the records to reviewItems. It appends them to the shared items list only
 * while that tab is shown. Unlike the second tab's listener, an empty page gives no toast.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一个评论标签的分页加载回调：记录当前页并追加到缓存列表，
 * 当前选中第一个标签时把新增项追加到总列表尾部，按区间刷新。
 */
public final class ReadingRecordsListener extends Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>> {

    public final UserHomeSections presenter;

    public ReadingRecordsListener(UserHomeSections p) {
        presenter = p;
    }

    @Override
    public void showError(int what, String desc) {
        // A failure is shown to the user only while the recorded page is 1. Other errors are
        // dropped without any output.
        if (presenter.reviewPage == 1) {
            PluginRely.showToast(desc);
        }
    }

    @Override
    public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> data, boolean isCache) {
        NetPagerInfo<UserReaderInfo> pagerInfo = data.getData();

        int pages = pagerInfo.getPages();
        int current = pagerInfo.getCurrent();
        if (pages == current) {
            /* 已是最后一页，标记无更多数据。*/
            ((UserHomeNewFragment) presenter.getView()).recyclerView.setIsNoMoreData(true);
        }

        // The page is stored even when it has no records, so reviewPage always holds the page of
        // the last successful response.
        presenter.reviewPage = pagerInfo.getCurrent();

        ArrayList items = presenter.items;

        List<UserReaderInfo> infos = pagerInfo.getRecords();
        if (infos != null && infos.size() > 0) {
            presenter.reviewItems.addAll(infos);
            if (presenter.commentCounts.selectedTab == 0) {
                int size = items.size();
                items.addAll(infos);
                ((UserHomeNewFragment) presenter.getView()).recyclerView.getAdapter().notifyItemRangeInserted(size, infos.size());
            }
        }
    }
}
