/*
 * Handles the two choices of a sex picker dialog. It closes the dialog, shows the chosen label on
 * the fragment's sex item and records the value in the pending edit params.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.ui.dialog.BottomLineDialog;

public final class SexSelectClickListener implements View.OnClickListener{
    public final int mode;
    public final EditUserFragment fragment;
    public final BottomLineDialog dialog;
    public SexSelectClickListener(EditUserFragment fragment, BottomLineDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 stores userSex 1; every other mode stores 2.
        switch (mode) {
            case 0:
                dialog.dismiss();
                fragment.sexItem.setRightText("男");
                // Stored through ensureParams; EditUserFetchListener sets params to null once an
                // upload finishes.
                fragment.ensureParams().put("userSex", 1);
                break;
            default:
                dialog.dismiss();
                fragment.sexItem.setRightText("女");
                fragment.ensureParams().put("userSex", 2);
        }
    }
}
