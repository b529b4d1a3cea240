/*
 * Handles each page of the second comment tab. It records the page number and adds the records to
 * bookReviewItems. Only while tab 1 is selected does it also append them to the shared items list
 * and tell the adapter about the inserted range. Errors are always logged but shown as a toast
 * only while the recorded page is 1. An empty response while the recorded page is 1 shows
 * Fetcher.NO_WEB.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二个评论标签的分页加载回调。
 * <p>
 * 记录当前页并追加到缓存列表；当前选中第二个标签时把新增项追加到 {@link UserHomeSections#items} 尾部，
 * 按区间刷新；第一页没有数据时给出提示。
 * </p>
 */
public final class FinishedRecordsListener extends Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>> {

    public final UserHomeSections presenter;

    public FinishedRecordsListener(UserHomeSections p) {
        presenter = p;
    }

    @Override
    public void showError(int what, String errorMsg) {
        Logger.e("ReaderRecordPresenter--" + errorMsg);
        if (presenter.bookReviewPage == 1) {
            PluginRely.showToast(errorMsg);
        }
    }

    @Override
    public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> data, boolean isCache) {
        NetPagerInfo<UserReaderInfo> pagerInfo = data.getData();

        int pages = pagerInfo.getPages();
        int current = pagerInfo.getCurrent();
        // When the server's page count equals the current page (for example pages 3 and current
        // 3), the list is flagged as having no more data.
        if (pages == current) {
            ((UserHomeNewFragment) presenter.getView()).recyclerView.setIsNoMoreData(true);
        }

        presenter.bookReviewPage = pagerInfo.getCurrent();

        ArrayList items = presenter.items;

        List<UserReaderInfo> infos = pagerInfo.getRecords();
        if (infos != null && infos.size() != 0) {
            presenter.bookReviewItems.addAll(infos);

            if (presenter.commentCounts.selectedTab == 1) {
                // The insert starts at the old size. With 4 items and 10 new records, the adapter
                // is told about positions 4 to 13.
                int size = items.size();
                items.addAll(infos);
                ((UserHomeNewFragment) presenter.getView()).recyclerView.getAdapter().notifyItemRangeInserted(size, infos.size());
            }
        } else if (presenter.bookReviewPage == 1) {
            PluginRely.showToast(Fetcher.NO_WEB);
        }
    }
}
