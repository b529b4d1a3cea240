/*
 * Network callback for a delete request answered with NetInfo<Boolean>. A failure shows the server
 * message as a toast. Success reloads the fragment through onReload without reading the returned
 * Boolean.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.NetInfo;

public final class DeleteMsgCallback extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
    public final VerticalListFragment fragment;

    public DeleteMsgCallback(VerticalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showError(int code, String msg) {
        PluginRely.showToast(msg);
    }

    public final void showView(NetInfo<Boolean> d, boolean isRefresh) {
        fragment.onReload();
    }
}
