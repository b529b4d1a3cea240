/*
 * Handles the two rows of the gender dialog on the user edit screen. Type 0 picks male and any
 * other type picks female. Each path closes the dialog, shows the label and saves userSex.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.ui.dialog.BottomLineDialog;

public final class GenderPickerClickListener implements View.OnClickListener {

    public final int type;
    public final NewEditUserFragment fragment;
    public final BottomLineDialog dialog;

    public GenderPickerClickListener(NewEditUserFragment newEditUserFragment, BottomLineDialog bottomLineDialog, int i) {
        this.type = i;
        this.fragment = newEditUserFragment;
        this.dialog = bottomLineDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                this.fragment.sexItem.setRightText("男");
                // The stored value is numeric, 1 for 男 and 2 for 女, while the row shows the text.
                this.fragment.updateUserField("userSex", 1);
                return;
            // Every type other than 0 is treated as the second choice.
            default:
                this.dialog.dismiss();
                this.fragment.sexItem.setRightText("女");
                this.fragment.updateUserField("userSex", 2);
                return;
        }
    }
}
