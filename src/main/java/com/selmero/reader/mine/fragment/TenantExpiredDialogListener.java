package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.account.Account;
import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.ui.dialog.BaseDialog;

/**
 * Buttons of the "到期提醒" dialog shown before switching to an expired tenant: every button closes
 * the dialog, and button 1 ("确认切换") switches to the tenant.
 */
public final class TenantExpiredDialogListener implements OnDialogClickListener {
    public final VerticalListFragment fragment;
    public final Tenant tenant;
    public final int mode;

    public TenantExpiredDialogListener(VerticalListFragment fragment, Tenant tenant, int mode) {
        this.fragment = fragment;
        this.tenant = tenant;
        this.mode = mode;
    }

    @Override
    public final void onClick(BaseDialog dialog, int which, View view) {
        dialog.dismiss();
        // Any other button only closes the dialog, and the current tenant stays unchanged.
        if (which == 1) {
            // Shown before the switch starts. Nothing in this class hides it again.
            fragment.showProgressDialog(null);
            Account.getInstance().switchTenant(tenant, new VerticalListFetchListener(fragment));
        }
    }
}
