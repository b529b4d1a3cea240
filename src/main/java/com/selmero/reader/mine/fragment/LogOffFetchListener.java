/*
 * Result callback for the log-off request started by LogOffClickListener.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

public final class LogOffFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<?>> {
    public final LogOffFragment fragment;

    public LogOffFetchListener(LogOffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showError(int code, String msg) {
        // Both outcomes hide the progress dialog first, so it is gone whichever way the request
        // ends.
        fragment.hideProgressDialog();
        PluginRely.showToast(msg);
    }

    @Override
    public final void showView(NetInfo<?> netInfo, boolean pull) {
        // The response body is not inspected: any success shows a "log-off succeeded" toast and
        // returns to the home activity.
        fragment.hideProgressDialog();
        PluginRely.showToast("注销成功");
        PluginRely.startHomeActivity();
    }
}
