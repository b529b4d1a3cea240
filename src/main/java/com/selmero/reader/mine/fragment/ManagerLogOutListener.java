package com.selmero.reader.mine.fragment;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Result of the logout started from the admin settings: both outcomes hide the progress dialog;
 * on success the page's activity closes.
 */
public final class ManagerLogOutListener extends Fetcher.OnFetchFinishListener<NetInfo<?>> {
    public final ManagerSettingFragment fragment;

    public ManagerLogOutListener(ManagerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showError(int code, String msg) {
        // The message from the failed request is shown to the user unchanged.
        fragment.hideProgressDialog();
        PluginRely.showToast(msg);
    }

    @Override
    public final void showView(NetInfo<?> netInfo, boolean cache) {
        fragment.hideProgressDialog();
        PluginRely.showToast("退出成功");
        // The fragment may be detached by the time the reply arrives. getActivity then returns
        // null and nothing is closed.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
