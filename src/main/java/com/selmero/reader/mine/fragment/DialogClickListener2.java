/*
 * Passes a dialog button click on to MineFragment.onTenantDialogResult, along with the fragment
 * and the type fixed when this listener was built.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.ui.dialog.BaseDialog;

public final class DialogClickListener2 implements OnDialogClickListener{
    public final MineFragment fragment;
    public final int type;
    public DialogClickListener2(MineFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(BaseDialog dialog, int which, View itemView) {
        // The item view is not passed on; only the dialog and the which index reach the fragment.
        MineFragment.onTenantDialogResult(
                fragment, type, dialog, which);
    }
}
