/*
 * Handles the tenant list response. Errors and a missing or empty list only show a toast;
 * otherwise the list is stored on the presenter and the view's list visibility is updated.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

public final class TenantListCallback extends Fetcher.OnFetchFinishListener<NetInfo<List<Tenant>>> {
    public TenantListCallback(SettingItemPresenter presenter) {
        this.presenter = presenter;
    }
    public final SettingItemPresenter presenter;

    @Override
    public final void showError(int errorCode, String errMsg) {
        PluginRely.showToast(errMsg);
    }

    @Override
    public final void showView(NetInfo<List<Tenant>> responseInfo, boolean isFromCache) {
        NetInfo<List<Tenant>> tenantInfo = responseInfo;
        if (tenantInfo.getData() == null || tenantInfo.getData().isEmpty()) {
            PluginRely.showToast("未找到相关机构！");
            return;
        }
        presenter.tenants = tenantInfo.getData();
        // After the empty check above, this is always true here.
        boolean empty = presenter.tenants.size() > 0;
        presenter.getView().updateListVisibility(empty);
    }
}
