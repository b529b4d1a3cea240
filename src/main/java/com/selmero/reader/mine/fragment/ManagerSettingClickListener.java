/*
 * Click handler for the manager settings screen where, unlike LogOffClickListener, kind 0 logs out
 * and any other kind closes the screen.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.account.Account;

public final class ManagerSettingClickListener implements View.OnClickListener{
    public final int kind;
    public final ManagerSettingFragment fragment;

    public ManagerSettingClickListener(ManagerSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                // The progress dialog gets no message; ManagerLogOutListener receives the logout
                // result.
                fragment.showProgressDialog(null);
                Account.getInstance().logOut(new ManagerLogOutListener(fragment));
                break;
            default:
                fragment.finish();
                break;
        }
    }
}
