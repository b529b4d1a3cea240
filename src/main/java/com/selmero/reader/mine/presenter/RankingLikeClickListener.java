/*
 * Sends a like toggle for a tapped ranking row. onItemClick shows a progress dialog, refills the
 * presenter's shared extras map and body JSON, and builds a NET_ONLY JSON POST through
 * StarFetcher. The reply goes to a RankingLikeListener together with the clicked row.
 */
package com.selmero.reader.mine.presenter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.mine.fetcher.StarFetcher;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;

import java.util.HashMap;

public final class RankingLikeClickListener implements OnItemClickListener {
    public final RankingBillboardPresenter presenter;

    public RankingLikeClickListener(RankingBillboardPresenter rankingBillboardPresenter) {
        this.presenter = rankingBillboardPresenter;
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        // The clicked item must be a UserRankingBillboardInfo, or the cast throws.
        UserRankingBillboardInfo userRankingBillboardInfo = (UserRankingBillboardInfo) obj;
        presenter.getView().showProgressDialog("加载中...");
        HashMap extras = presenter.extras;
        // Both shared containers are cleared so keys from an earlier click are not sent again.
        extras.clear();
        JSONObject body = presenter.body;
        body.clear();
        // isUnLike is sent as the negation of isLiked: a row not yet liked sends true, a liked row
        // sends false.
        body.put("isUnLike", !userRankingBillboardInfo.isLiked());
        body.put("rankingId", userRankingBillboardInfo.getId());
        body.put("type", presenter.listType);
        // The whole body travels as one JSON string under "params".
        extras.put("params", JSONObject.toJSONString(body));
        Fetcher.Build build = new Fetcher.Build();
        build.setHeadParams("Content-Type", "application/json");
        build.setParams(extras);
        build.setPostParamsType(0);
        build.setCacheType(CacheMode.NET_ONLY);
        build.setOnFetchListener(new RankingLikeListener(presenter, userRankingBillboardInfo));
        StarFetcher starFetcher = build.build(StarFetcher.class);
        StringBuilder append = new StringBuilder().append(UrlManager.getBasePath());
        // dataType 0 posts to the ranking like endpoint; any other value posts to the points rank
        // like endpoint.
        String path = presenter.dataType == 0 ? "/api/front/ranking/like" : "/api/front/user/points/rank/like";
        starFetcher.fetch_Post(append.append(path).toString());
    }
}
