// Host stand-in: callback for an item of a host menu dialog.
package com.selmero.reader.callback;

import android.view.View;

import com.selmero.reader.ui.dialog.BaseDialog;

public interface OnDialogClickListener2 {
    void onClick(BaseDialog dialog, int which, View view);
}
