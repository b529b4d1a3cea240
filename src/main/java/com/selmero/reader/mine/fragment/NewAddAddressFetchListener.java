/*
 * Receives the reply to the address save. On error it hides the loading indicator and shows the
 * message, keeping the screen open so the user can retry. On success it hides the indicator and
 * closes the screen.
 */
package com.selmero.reader.mine.fragment;

import android.app.Activity;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mvp.BaseFragment;

public final class NewAddAddressFetchListener extends Fetcher.OnFetchFinishListener<Object> {
    public final NewAddAddressFragment fragment;

    public NewAddAddressFetchListener(NewAddAddressFragment newAddAddressFragment) {
        this.fragment = newAddAddressFragment;
    }

    @Override
    public final void showError(int code, String message) {
        // Hiding comes first on both paths, so the indicator started by the save click never stays
        // up.
        PluginRely.hideLoading();
        PluginRely.showToast(message);
    }

    @Override
    public final void showView(Object obj, boolean fromCache) {
        PluginRely.hideLoading();
        // RESULT_OK tells the caller that an address was added.
        fragment.setResult(Activity.RESULT_OK);
        fragment.finish();
    }
}
