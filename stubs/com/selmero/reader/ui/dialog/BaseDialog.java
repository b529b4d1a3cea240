// Host stand-in: base of the host's dialogs (an android.app.Dialog without a title). Subclasses
// place the window through getDialogGravity / getDialogWidth / getOffsetX / getOffsetY.
package com.selmero.reader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {

    /** Told which button closed the dialog (0 left / cancel, 1 right / confirm). */
    public interface DialogListener {
        void onResult(BaseDialog dialog, int btnType);
    }

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getOffsetX() {
        return 0;
    }

    protected int getOffsetY() {
        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = getDialogGravity();
            attributes.width = getDialogWidth();
            attributes.x = getOffsetX();
            attributes.y = getOffsetY();
            window.setAttributes(attributes);
        }
    }
}
