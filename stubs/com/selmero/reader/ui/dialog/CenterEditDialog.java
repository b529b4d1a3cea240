// Host stand-in: the centred input dialog: a title, one input (or several after addEditView) and a
// left (cancel) and right (confirm) button. On a button click the OnDialogClickListener gets which
// 0 (left) / 1 (right) and the button; the right button's tag then holds the text typed (a String
// for the one input, a List<String> for several).
package com.selmero.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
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
        LinearLayout root = CenterCommentDialog.card(context);

        titleView = CenterCommentDialog.title(context);
        root.addView(titleView);

        editGroup = new LinearLayout(context);
        editGroup.setOrientation(LinearLayout.VERTICAL);
        editGroup.setPadding(0, (int) (12 * density), 0, (int) (20 * density));
        editView = newEdit(context);
        editGroup.addView(editView);
        root.addView(editGroup);

        leftView = CenterCommentDialog.button(context, "取消", Color.parseColor("#666666"), Color.parseColor("#F5F7FA"), this);
        rightView = CenterCommentDialog.button(context, "确定", Color.WHITE, PluginRely.getHighlightColor(), this);
        root.addView(CenterCommentDialog.buttons(context, leftView, rightView));
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    private EditText newEdit(Context context) {
        EditText edit = new EditText(context);
        edit.setTextSize(15);
        edit.setSingleLine();
        return edit;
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
