/*
 * Click handler for the log-off screen: kind 0 closes it, and any other kind shows a "logging off"
 * progress dialog and asks Account to log out. LogOffFetchListener then closes the dialog
 * whichever way the request ends.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.account.Account;

public final class LogOffClickListener implements View.OnClickListener{
    public final int kind;
    public final LogOffFragment fragment;

    public LogOffClickListener(LogOffFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                fragment.finish();
                break;
            default:
                fragment.showProgressDialog("正在注销...");
                Account.getInstance().logOut(new LogOffFetchListener(fragment));
                break;
        }
    }
}
