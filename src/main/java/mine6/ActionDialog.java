/*
 * Shows a centered, 300dp-wide confirmation dialog from the dialog_confirm layout, with chained
 * setters for title, message and confirm text. Both buttons dismiss it; only the confirm button
 * then calls the listener passed to the constructor. The views are bound in the constructor, so
 * the setters work right after creating the dialog.
 */
package mine6;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.util.Util;

public class ActionDialog extends BaseDialog implements View.OnClickListener {
    private final View.OnClickListener confirmListener;
    private Context context;

    private TextView titleView;

    private TextView messageView;

    private TextView cancelButton;

    private TextView confirmButton;


    public ActionDialog(Context context , View.OnClickListener confirmListener) {
        super(context);
        this.context = context;

        this.confirmListener = confirmListener;

        initViews(context);

    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_confirm, null);
        setContentView(dialogView);
        // Taps outside don't close it, leaving dismissal to the two buttons.
        setCanceledOnTouchOutside(false);

        titleView = (TextView) dialogView.findViewById(R.id.tv_title);
        messageView = (TextView) dialogView.findViewById(R.id.tv_message);
        cancelButton = (TextView) dialogView.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) dialogView.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }


    /**
     * Each setter returns this so calls can be chained.
     */
    public ActionDialog setConfirmText(String confirmText) {
        confirmButton.setText(confirmText);
        return this;
    }


    public ActionDialog setMessageText(String messageText) {
        messageView.setText(messageText);
        return this;
    }

    public ActionDialog setTitleText(String titleText) {
        titleView.setText(titleText);
        return this;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogWidth() {
        return Util.dipToPixel(getContext(), 300);
    }

    /**
     * Dismisses before running the listener; a null listener makes confirm act like cancel.
     */
    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton) {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        }
    }
}
