// Host stand-in: the centred confirm dialog: optional icon and title, a message, and a left
// (cancel) and right (confirm) button. Button clicks go to the OnDialogClickListener as which 0
// (left) / 1 (right); with a DialogListener the dialog closes first and then reports the button.
package com.selmero.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.interfaces.Function;

public class CenterCommentDialog extends BaseDialog implements View.OnClickListener {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftView;
    private final TextView rightView;
    private OnDialogClickListener onDialogClickListener;
    private DialogListener dialogListener;

    public CenterCommentDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = card(context);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
        root.addView(iconView, new LinearLayout.LayoutParams((int) (60 * density), (int) (60 * density)));

        titleView = title(context);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, (int) (12 * density), 0, (int) (20 * density));
        contentView.setVisibility(View.GONE);
        root.addView(contentView);

        leftView = button(context, "取消", Color.parseColor("#666666"), Color.parseColor("#F5F7FA"), this);
        rightView = button(context, "确定", Color.WHITE, PluginRely.getHighlightColor(), this);
        root.addView(buttons(context, leftView, rightView), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    /** The white rounded card the centred dialogs are laid out on. */
    static LinearLayout card(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        root.setBackground(background);
        return root;
    }

    static TextView title(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(17);
        view.setTextColor(Color.parseColor("#222222"));
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** The row of the left and right buttons, side by side. */
    static LinearLayout buttons(Context context, TextView left, TextView right) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
        leftParams.rightMargin = (int) (6 * density);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
        rightParams.leftMargin = (int) (6 * density);
        buttons.addView(left, leftParams);
        buttons.addView(right, rightParams);
        return buttons;
    }

    static TextView button(Context context, String text, int textColor, int backgroundColor, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(20 * context.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        view.setOnClickListener(listener);
        return view;
    }

    /** The message dialog with an optional icon (0 for none); the listener gets 1 for right, 0 for left. */
    public CenterCommentDialog(Context context, String content, String right, String left, int iconRes, DialogListener listener) {
        this(context);
        setContent(content);
        setRight(right);
        setLeft(left);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        }
        this.dialogListener = listener;
    }

    public CenterCommentDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CenterCommentDialog setContent(String content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CenterCommentDialog setLeft(String text) {
        leftView.setText(text);
        return this;
    }

    public CenterCommentDialog setRight(String text) {
        rightView.setText(text);
        return this;
    }

    /** Lets the caller style or hide the left button. */
    public CenterCommentDialog left(Function<TextView> action) {
        action.apply(leftView);
        return this;
    }

    /** Lets the caller style or hide the right button. */
    public CenterCommentDialog right(Function<TextView> action) {
        action.apply(rightView);
        return this;
    }

    /** Whether a touch outside the dialog closes it. */
    public CenterCommentDialog setOutside(boolean outside) {
        setCanceledOnTouchOutside(outside);
        return this;
    }

    public CenterCommentDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
        return this;
    }

    /** Shows the dialog; cancelOutside says whether a touch outside closes it. type is the caller's prompt kind. */
    public void show(int type, boolean cancelOutside) {
        setCanceledOnTouchOutside(cancelOutside);
        show();
    }

    @Override
    public int getDialogWidth() {
        return (int) (300 * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View v) {
        int which = v == rightView ? 1 : 0;
        if (dialogListener != null) {
            dismiss();
            dialogListener.onResult(this, which);
        } else if (onDialogClickListener != null) {
            onDialogClickListener.onClick(this, which, v);
        } else {
            dismiss();
        }
    }
}
