/*
 * Drives the points page: the first onStart sends a GET to /api/front/user/points/task and copies
 * score, rank and modules into the PointsFragment, and other methods open the sign-in,
 * points-detail and ranking fragments. Errors and empty responses are not drawn at once; each adds
 * a global layout listener to the fragment's root view, which then handles that state. pageLoaded
 * guards only the automatic load, while loadTasks itself can be called again.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;
import android.view.View;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.ErrorLayoutListener;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mine.fragment.PointsDetailsFragment;
import com.selmero.reader.mine.fragment.PointsFragment;
import com.selmero.reader.mine.fragment.PointsLayoutListener;
import com.selmero.reader.mine.fragment.RankingBillboardFragment;
import com.selmero.reader.mine.fragment.SignInFragment;
import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

public final class PointsPresenter extends FragmentPresenter<PointsFragment> {

    @Override
    public void onStart() {
        super.onStart();
        if (!pageLoaded) {
            pageLoaded = true;
            loadTasks();
        }
    }

    // 任务列表
    public final void loadTasks() {
        // A new fetcher and listener are built on every call, so each call sends its own request.
        Fetcher<NetInfo<PointsInfo>> taskFetcher = new Fetcher.Build()
                .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<PointsInfo>>() {
                    public void showView(NetInfo<PointsInfo> data, boolean isCache) {
                        NetInfo<PointsInfo> info = (NetInfo<PointsInfo>) data;
                        // A missing envelope or payload counts as empty, not as an error.
                        if (info == null || info.getData() == null) {
                            showNone();
                            return;
                        }
                        PointsInfo pointsInfo = info.getData();
                        PointsFragment fragment = getView();
                        // The whole response is kept on the fragment alongside the rendered
                        // values.
                        fragment.pointsInfo = pointsInfo;
                        fragment.allNumText.setText(String.valueOf(pointsInfo.getScore()));
                        fragment.indexText.setText(String.valueOf(pointsInfo.getRank()));
                        fragment.adapter.modules = pointsInfo.getModules();
                        fragment.adapter.notifyDataSetChanged();
                        // The icon becomes visible only after a successful load.
                        fragment.iconView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        PointsFragment fragment = getView();
                        // The message is handed to a layout listener rather than shown here;
                        // fragment.getView() must be non-null, so the fragment's view has to exist
                        // when the error arrives.
                        fragment.getView().getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ErrorLayoutListener(fragment, errorMessage));
                    }

                    public void showNone() {
                        PointsFragment fragment = getView();
                        // The empty state goes through a layout listener in the same way as
                        // errors.
                        fragment.getView().getViewTreeObserver()
                                .addOnGlobalLayoutListener(new PointsLayoutListener(fragment));
                    }
                })
                .build(new SignResultListener(this, 0));
        String url = UrlManager.getBasePath() + "/api/front/user/points/task";
        taskFetcher.fetch_Get(url);
    }

    // 签到
    public final void signIn() {
        // When isDemo() is false the call does nothing.
        if (PluginRely.isDemo()) {
            startFragment(new SignInFragment());
        }
    }

    public PointsPresenter(BaseView view) {
        super(view);
    }

    /**
     * Set on the first onStart and never reset here.
     */
    public boolean pageLoaded;

    // 查看积分明细
    public final void showPointsDetails() {
        PointsDetailsFragment fragment = new PointsDetailsFragment();
        // The path joins "meta_mine" and "/pointsDetails" through PluginUrlBuilder and is started
        // together with the new fragment.
        String path = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/pointsDetails");
        startFragment(path, fragment);
    }

    // 查看排行榜
    public final void showRanking() {
        RankingBillboardFragment fragment = new RankingBillboardFragment();
        Bundle bundle = new Bundle();
        // The ranking fragment receives dataType 1 in its arguments before it is started.
        bundle.putInt("dataType", 1);
        fragment.setArguments(bundle);
        String path = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/rank");
        startFragment(path, fragment);
    }
}
