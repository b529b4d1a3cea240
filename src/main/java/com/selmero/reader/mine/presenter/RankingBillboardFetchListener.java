package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.mine.model.RankingBillboardInfo;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.ui.fragment.common.CommonListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one page of the ranking. Page 1 also refreshes the user's own entry and replaces the
 * list.
 */
public final class RankingBillboardFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<RankingBillboardInfo>> {
    public final RankingBillboardPresenter presenter;

    public RankingBillboardFetchListener(RankingBillboardPresenter rankingBillboardPresenter) {
        this.presenter = rankingBillboardPresenter;
    }

    @Override
    public final void showError(int i, String str) {
        RankingBillboardPresenter rankingBillboardPresenter = this.presenter;
        // Errors are shown only on the first page; a failed load-more leaves the existing list in
        // place.
        if (rankingBillboardPresenter.pageParams.getCurrent() == 1) {
            rankingBillboardPresenter.refreshMine(null);
            ((CommonListFragment) rankingBillboardPresenter.getView()).showError();
        }
    }

    @Override
    public final void showView(NetInfo<RankingBillboardInfo> netInfo, boolean flag) {
        RankingBillboardInfo data = netInfo.getData();
        RankingBillboardPresenter rankingBillboardPresenter = this.presenter;
        if (rankingBillboardPresenter.pageParams.getCurrent() == 1) {
            rankingBillboardPresenter.refreshMine(data);
        }
        NetPagerInfo<UserRankingBillboardInfo> ranking = data.getRanking();
        if (ranking == null) {
            ((CommonListFragment) rankingBillboardPresenter.getView()).getSuperRecycleView().setIsNoMoreData(true);
            if (rankingBillboardPresenter.pageParams.getCurrent() == 1) {
                ((CommonListFragment) rankingBillboardPresenter.getView()).showNoData("暂无排行");
            }
        } else {
            // The current page is taken from the server so that later checks for page 1 match the
            // page that came back.
            rankingBillboardPresenter.currentPage = ranking.getCurrent();
            List<UserRankingBillboardInfo> records = ranking.getRecords();
            if (records == null || records.size() == 0) {
                ((CommonListFragment) rankingBillboardPresenter.getView()).getSuperRecycleView().setIsNoMoreData(true);
                if (rankingBillboardPresenter.currentPage == 1) {
                    ((CommonListFragment) rankingBillboardPresenter.getView()).showNoData("暂无排行");
                    return;
                }
                return;
            }
            // A page shorter than the page size is the last one. For example, 7 records with size
            // 20 stops load-more.
            if (records.size() < ranking.getSize()) {
                ((CommonListFragment) rankingBillboardPresenter.getView()).getSuperRecycleView().setIsNoMoreData(true);
            }
            if (rankingBillboardPresenter.items == null) {
                rankingBillboardPresenter.items = new ArrayList();
            }
            if (rankingBillboardPresenter.currentPage == 1) {
                rankingBillboardPresenter.items.clear();
            }
            rankingBillboardPresenter.items.addAll(records);
            ((CommonListFragment) rankingBillboardPresenter.getView()).showSuccess();
            ((CommonListFragment) rankingBillboardPresenter.getView()).getSuperRecycleView().notifyMoreFinish(true);
        }
    }
}
