/*
 * Confirmation dialog inflated from a layout, centered and 300 dp wide, that outside taps do not
 * close. Cancel only dismisses it, while submit dismisses it and then passes the submit view to
 * submitListener, if one was given.
 */
package mine7;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.util.Util;

/**
 * 对话框
 */
public final class ExitDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Kept as public fields; this class sets no text on the title or message.
     */
    public final TextView titleView;
    public final TextView messageView;
    public final TextView cancelView;
    public final TextView submitView;
    public final View.OnClickListener submitListener;

    public ExitDialog(Activity activity, View.OnClickListener submitListener) {
        super(activity);

        this.submitListener = submitListener;
        View mRootView = LayoutInflater.from(activity).inflate(R.layout.layout_exit_dialog, null);
        setContentView(mRootView);
        // Only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false);

        titleView = mRootView.findViewById(R.id.private_title);
        messageView = mRootView.findViewById(R.id.private_setting_text);
        cancelView = mRootView.findViewById(R.id.book_setting_cancel);
        submitView = mRootView.findViewById(R.id.book_setting_submit);
        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getDialogWidth() {
        return Util.dipToPixel(getContext(), 300);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            dismiss();
        } else if (v == submitView) {
            // The dialog is already dismissed when the listener runs.
            dismiss();
            if (submitListener != null) {
                submitListener.onClick(v);
            }
        }
    }

}
