/*
 * Callback for removing a tenant on the server. Both outcomes hide the progress dialog, and a
 * failure also toasts the server message. Success removes the tenant from UserDataManager's local
 * data and calls onLoadState(1), which in UserTenantPresenter fetches the tenant list again.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

public final class RemoveTenantListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
    public final Tenant tenant;
    public final BaseRecordPresenter presenter;

    public RemoveTenantListener(BaseRecordPresenter presenter, Tenant tenant) {
        this.presenter = presenter;
        this.tenant = tenant;
    }

    @Override
    public final void showError(int code, String msg) {
        presenter.getView().hideProgressDialog();
        PluginRely.showToast(msg);
    }

    @Override
    public final void showView(NetInfo<Boolean> d, boolean isRefresh) {
        // Local data changes only after the server confirms, so a failed request leaves it
        // untouched.
        UserDataManager.getInstance().removeTenant(tenant.getTenantId());
        presenter.getView().hideProgressDialog();
        presenter.onLoadState(1);
    }
}
