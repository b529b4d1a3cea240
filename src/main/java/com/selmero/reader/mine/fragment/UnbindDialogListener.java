package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.ui.dialog.BaseDialog;

/**
 * Buttons of the "解绑" dialog opened by a long press on a tenant row: every button closes the
 * dialog, and button 1 ("解绑") sends the unbind request for the tenant.
 */
public final class UnbindDialogListener implements OnDialogClickListener {
    public final VerticalListFragment fragment;
    public final View itemView;
    public final Tenant tenant;

    public UnbindDialogListener(VerticalListFragment fragment, View itemView, Tenant tenant) {
        this.fragment = fragment;
        this.itemView = itemView;
        this.tenant = tenant;
    }

    @Override
    public final void onClick(BaseDialog dialog, int which, View view) {
        // The dialog closes for every button, before any request is sent.
        dialog.dismiss();
        // Any other button only closes the dialog, and the tenant stays bound.
        if (which == 1) {
            VerticalListFragment.unbindTenant(fragment, tenant);
        }
    }
}
