/*
 * Handles the end of an address request in the same way as the delete callback: loading is hidden
 * on both paths, a failure shows the message as a toast, and a success makes the fragment call
 * loadAddresses.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

public final class AddressReloadListener extends Fetcher.OnFetchFinishListener<NetInfo<Object>> {

    public final MineAddressFragment fragment;

    public AddressReloadListener(MineAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showError(int errorCode, String msg) {
        PluginRely.hideLoading();
        PluginRely.showToast(msg);
    }

    @Override
    public final void showView(NetInfo<Object> info, boolean cache) {
        PluginRely.hideLoading();
        // The cache flag is not checked, so a cached result also triggers a reload.
        fragment.loadAddresses();
    }
}
