// Host stand-in: callback for a button of a host dialog.
package com.selmero.reader.callback;

import android.view.View;

import com.selmero.reader.ui.dialog.BaseDialog;

public interface OnDialogClickListener {
    void onClick(BaseDialog dialog, int which, View view);
}
