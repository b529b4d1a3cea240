/*
 * Dialog button listener shared by two presenters, with mode choosing which one. Mode 0 confirms
 * logout for MinePresenter: it shows a progress dialog and starts the Account logout with a
 * LogoutListener. Any other mode belongs to SettingItemPresenter and calls bindWechat(false, null,
 * null) only when button 1 was pressed.
 */
package com.selmero.reader.mine.presenter;

import android.view.View;

import com.selmero.reader.account.Account;
import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.dialog.BaseDialog;

public final class SettingItemClickListener implements OnDialogClickListener {

    public final int mode;
    public final FragmentPresenter presenter;

    public SettingItemClickListener(FragmentPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onClick(BaseDialog dialog, int which, View clickView) {
        switch (mode) {
            case 0:
                // The dialog is dismissed first in both branches, so it closes whatever the
                // presenter does next.
                dialog.dismiss();
                ((MineFragment) ((MinePresenter) presenter).getView()).showProgressDialog(null);
                Account.getInstance().logOut(new LogoutListener((MinePresenter) presenter));
                break;
            default:
                dialog.dismiss();
                // Any other button index only closes the dialog.
                if (which == 1) {
                    ((SettingItemPresenter) presenter).bindWechat(false, null, null);
                }
                break;
        }
    }
}
