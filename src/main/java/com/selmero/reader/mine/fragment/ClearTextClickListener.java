package com.selmero.reader.mine.fragment;

import android.view.View;
import android.widget.EditText;

public final class ClearTextClickListener implements View.OnClickListener{
    public final int mode;
    public final EditText editText;
    public ClearTextClickListener(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 also drops the tag, such as the Tenant that ItemClickListener mode 1 stores
        // there; every other mode keeps the tag.
        switch (mode) {
            case 0:
                editText.setText("");
                editText.setTag(null);
                break;
            default:
                editText.setText("");
        }
    }
}
