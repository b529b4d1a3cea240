/*
 * Fetches the certificate page from /api/front/cert/my on the first onStart and writes the result
 * into the CertificateFragment's views. The fetcher's listener sets the certificate count, shows
 * or hides the reminder block for an unreceived certificate, then either shows the empty state or
 * fills the list title and the adapter's month data. Responses are parsed by a PresenterJsonParser
 * built with this presenter, and a failed request shows a toast plus the empty view.
 */
package com.selmero.reader.mine.presenter;

import android.view.View;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.CertificateFragment;
import com.selmero.reader.mine.model.CertificatePageInfo;
import com.selmero.reader.mine.model.CertificatesDTO;
import com.selmero.reader.mine.model.MonthsDTO;
import com.selmero.reader.mine.model.UnreceivedDTO;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.util.Util;

import mine3.CertificateAdapter;

import java.util.List;

public final class CertificatePresenter extends FragmentPresenter<CertificateFragment> {

    /**
     * Set before the first fetch so later onStart calls do not fetch again; nothing here resets
     * it.
     */
    public boolean pageLoaded = false;

    public CertificatePresenter(CertificateFragment view) {
        super(view);
    }

    /**
     * Built once with the presenter, so the one listener handles every response of this fetcher.
     */
    public final Fetcher<NetInfo<CertificatePageInfo>> certificateFetcher = new Fetcher.Build()
            .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<CertificatePageInfo>>() {
                @Override
                public void showView(NetInfo<CertificatePageInfo> data, boolean isCache) {
                    NetInfo<CertificatePageInfo> info = (NetInfo<CertificatePageInfo>) data;
                    CertificatePresenter presenter = CertificatePresenter.this;
                    // A missing envelope or payload is shown the same way as a failed request,
                    // with code -1.
                    if (info == null || info.getData() == null) {
                        presenter.getView().emptyView.handleEmptyView(-1, "网络异常");
                        return;
                    }
                    CertificateFragment fragment = presenter.getView();
                    CertificatePageInfo pageInfo = info.getData();
                    fragment.certificateNum.setText(String.valueOf(pageInfo.getNum()));
                    UnreceivedDTO unreceived = pageInfo.getUnreceived();
                    // Stored even when null, so the fragment's copy always matches the latest
                    // response.
                    fragment.unreceivedData = unreceived;
                    if (unreceived == null) {
                        fragment.remindRoot.setVisibility(View.GONE);
                    } else {
                        fragment.remindRoot.setVisibility(View.VISIBLE);
                        fragment.remindTitle.setText("领取证书提示");
                        fragment.remindContent.setText(unreceived.getReminder());
                        fragment.remindButton.setText("点击领取");
                    }
                    List<CertificatesDTO> certificates = pageInfo.getCertificates();
                    // With no certificates, the list is hidden and code -2 is shown, while the
                    // count and reminder set above stay on screen.
                    if (certificates == null || certificates.size() == 0) {
                        Util.hideViews(fragment.recyclerView);
                        fragment.emptyView.handleEmptyView(-2, "暂无证书");
                        return;
                    }
                    // Called with 0 and no message once there are certificates to show.
                    fragment.emptyView.handleEmptyView(0, null);
                    Util.showViews(fragment.recyclerView);
                    // Only the first month entry is read, so getMonths() must be non-null and
                    // non-empty whenever certificates exist, or get(0) throws; a year Y with
                    // yearNum 5 gives "Y · 5张证书".
                    String text = ((MonthsDTO) pageInfo.getMonths().get(0)).getYear() + " · "
                            + ((MonthsDTO) pageInfo.getMonths().get(0)).getYearNum() + "张证书";
                    fragment.listTitle.setText(text);
                    CertificateAdapter adapter = fragment.adapter;
                    // The adapter gets the month list, not the certificate list checked above.
                    adapter.months = pageInfo.getMonths();
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void showError(int errorCode, String errorMessage) {
                    // The server's message is shown as given, then the empty view shows code -1.
                    PluginRely.showToast(errorMessage);
                    CertificatePresenter.this.getView().emptyView.handleEmptyView(-1, "网络异常");
                }
            }).build(new PresenterJsonParser(this, 0));

    @Override
    public void onStart() {
        super.onStart();
        if (!pageLoaded) {
            pageLoaded = true;
            String url = UrlManager.getBasePath() + "/api/front/cert/my";
            certificateFetcher.fetch(url);
        }
    }
}
