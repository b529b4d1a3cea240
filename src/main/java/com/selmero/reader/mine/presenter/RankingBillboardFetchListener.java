/*
 * Applies a page of ranking data to a RankingBillboardPresenter. On the first requested page it
 * refreshes the presenter's own-ranking block through refreshMine, passing null on error. Ranking
 * records are appended to presenter.items, which is cleared first when the reply is page 1. The
 * recycler view is marked as having no more data when a page is short or empty.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.mine.model.RankingBillboardInfo;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;

import java.util.ArrayList;
import java.util.List;

public final class RankingBillboardFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<RankingBillboardInfo>> {
    public final RankingBillboardPresenter presenter;

    public RankingBillboardFetchListener(RankingBillboardPresenter rankingBillboardPresenter) {
        this.presenter = rankingBillboardPresenter;
    }

    @Override
    public final void showError(int i, String str) {
        // Errors only reach the screen for page 1; failures while loading more are silent.
        if (presenter.pageParams.getCurrent() == 1) {
            presenter.refreshMine(null);
            presenter.getView().showError();
        }
    }

    @Override
    public final void showView(NetInfo<RankingBillboardInfo> netInfo, boolean flag) {
        RankingBillboardInfo data = netInfo.getData();
        // This check uses the requested page from pageParams, while the checks below use
        // currentPage taken from the reply.
        if (presenter.pageParams.getCurrent() == 1) {
            presenter.refreshMine(data);
        }
        NetPagerInfo<UserRankingBillboardInfo> ranking = data.getRanking();
        // A reply without a ranking block ends paging and shows "暂无排行" on the first page.
        if (ranking == null) {
            presenter.getView().getSuperRecycleView().setIsNoMoreData(true);
            if (presenter.pageParams.getCurrent() == 1) {
                presenter.getView().showNoData("暂无排行");
            }
        } else {
            // currentPage follows the page number the server returned.
            presenter.currentPage = ranking.getCurrent();
            List<UserRankingBillboardInfo> records = ranking.getRecords();
            if (records == null || records.size() == 0) {
                presenter.getView().getSuperRecycleView().setIsNoMoreData(true);
                if (presenter.currentPage == 1) {
                    presenter.getView().showNoData("暂无排行");
                    return;
                }
                return;
            }
            // A short page is the last one: for example, 12 records with size 20 stops load-more.
            if (records.size() < ranking.getSize()) {
                presenter.getView().getSuperRecycleView().setIsNoMoreData(true);
            }
            // The item list is created on first use.
            if (presenter.items == null) {
                presenter.items = new ArrayList();
            }
            // Page 1 clears earlier rows, so a refresh replaces the list instead of extending it.
            if (presenter.currentPage == 1) {
                presenter.items.clear();
            }
            presenter.items.addAll(records);
            presenter.getView().showSuccess();
            presenter.getView().getSuperRecycleView().notifyMoreFinish(true);
        }
    }
}
