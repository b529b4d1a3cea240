/*
 * Handles the tenant group request's result for TenantGroupFragment, hiding the global loading
 * indicator in both outcomes. Success sets result code 112 and finishes the fragment. Failure only
 * toasts the error description.
 */
package com.selmero.reader.mine.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.TenantGroupFragment;
import com.selmero.reader.model.bean.NetInfo;

public final class TenantGroupFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
    public final TenantGroupPresenter presenter;

    public TenantGroupFetchListener(TenantGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showView(@NonNull NetInfo<Boolean> netInfo, boolean b) {
        PluginRely.hideLoading();
        ((TenantGroupFragment) presenter.getView()).setResult(112);
        ((TenantGroupFragment) presenter.getView()).finish();
    }

    @Override
    public void showError(int code, @Nullable String desc) {
        PluginRely.hideLoading();
        PluginRely.showToast(desc);
    }
}
