/*
 * Callback for an address request: either outcome first dismisses the loading indicator. An error
 * shows the server's message as a toast, and a success asks the fragment to load its address list
 * again.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

public final class AddressFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<Object>> {

    public final MineAddressFragment fragment;

    public AddressFetchListener(MineAddressFragment fragment) {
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
        // The response body is ignored; the list is rebuilt by the fragment rather than patched
        // from this result.
        fragment.loadAddresses();
    }
}
