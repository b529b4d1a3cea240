// Host stand-in: the centred input dialog: a title, one input (or several after addEditView) and a
// left (cancel) and right (confirm) button. On a button click the OnDialogClickListener gets which
// 0 (left) / 1 (right) and the button; the right button's tag then holds the text typed (a String
// for the one input, a List<String> for several).
package com.selmero.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.interfaces.Function;

import java.util.ArrayList;
import java.util.List;

public class CenterEditDialog extends BaseDialog implements View.OnClickListener {

    private final TextView titleView;
    private final EditText editView;
    private final LinearLayout editGroup;
    private final TextView leftView;
    private final TextView rightView;
    private OnDialogClickListener onDialogClickListener;

    public CenterEditDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        editGroup = new LinearLayout(context);
        editGroup.setOrientation(LinearLayout.VERTICAL);
        editGroup.setPadding(0, (int) (12 * density), 0, (int) (20 * density));
        editView = newEdit(context);
        editGroup.addView(editView);
        root.addView(editGroup);

        LinearLayout buttons = new LinearLayout(context);
        leftView = button(context, "取消", Color.parseColor("#666666"), Color.parseColor("#F5F7FA"));
        rightView = button(context, "确定", Color.WHITE, PluginRely.getHighlightColor());
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
        leftParams.rightMargin = (int) (6 * density);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
        rightParams.leftMargin = (int) (6 * density);
        buttons.addView(leftView, leftParams);
        buttons.addView(rightView, rightParams);
        root.addView(buttons);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    private EditText newEdit(Context context) {
        EditText edit = new EditText(context);
        edit.setTextSize(15);
        edit.setSingleLine();
        return edit;
    }

    private TextView button(Context context, String text, int textColor, int backgroundColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(20 * context.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        view.setOnClickListener(this);
        return view;
    }

    public CenterEditDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CenterEditDialog setRight(String text) {
        rightView.setText(text);
        return this;
    }

    public CenterEditDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
        return this;
    }

    /** Lets the caller set up the one input (hint, input type...). */
    public CenterEditDialog edit(Function<EditText> action) {
        action.apply(editView);
        return this;
    }

    /** Replaces the one input by count inputs; the caller then sets them up through their group. */
    public CenterEditDialog addEditView(int count, Function<LinearLayout> action) {
        editGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            editGroup.addView(newEdit(getContext()));
        }
        action.apply(editGroup);
        return this;
    }

    @Override
    public int getDialogWidth() {
        return (int) (300 * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View v) {
        int which = v == rightView ? 1 : 0;
        if (which == 1) {
            if (editGroup.getChildCount() == 1) {
                rightView.setTag(((EditText) editGroup.getChildAt(0)).getText().toString());
            } else {
                List<String> values = new ArrayList<>();
                for (int i = 0; i < editGroup.getChildCount(); i++) {
                    values.add(((EditText) editGroup.getChildAt(i)).getText().toString());
                }
                rightView.setTag(values);
            }
        }
        if (onDialogClickListener != null) {
            onDialogClickListener.onClick(this, which, v);
        } else {
            dismiss();
        }
    }
}
