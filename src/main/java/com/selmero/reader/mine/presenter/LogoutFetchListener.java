/*
 * Receives the logout request's result for the settings screen. Both outcomes hide the fragment's
 * progress dialog. On success it shows a logout-succeeded toast and closes the hosting activity.
 * On failure it toasts the error text it received.
 */
package com.selmero.reader.mine.presenter;

import androidx.annotation.NonNull;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.SettingFragment;
import com.selmero.reader.model.bean.NetInfo;

public final class LogoutFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<?>> {

    public final SettingPresenter presenter;

    public LogoutFetchListener(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showView(@NonNull NetInfo<?> t, boolean showEndToast) {
        SettingPresenter mineSettingPresenter = presenter;
        ((SettingFragment) mineSettingPresenter.getView()).hideProgressDialog();
        PluginRely.showToast("退出成功");
        // getActivity returns null once the fragment is detached, so finish is skipped then
        // instead of throwing.
        if (((SettingFragment) mineSettingPresenter.getView()).getActivity() != null) {
            ((SettingFragment) mineSettingPresenter.getView()).getActivity().finish();
        }
    }

    @Override
    public void showError(int type, String errorMessage) {
        ((SettingFragment) presenter.getView()).hideProgressDialog();
        // The server or network message is shown as received, with no fallback text.
        PluginRely.showToast(errorMessage);
    }
}
