// Host stand-in: the bottom dialog that picks who can see something: 公开 (level 1, shown only after
// showPublic), 本机构 (2) and 私密 (3, removed by hidePrivate). The current level is ticked; a tap
// reports the picked level and this dialog to the item click listener.
package com.selmero.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.global.rely.PluginRely;

public class VisibleSelectDialog extends BaseDialog implements View.OnClickListener {

    private final int level;
    private final TextView titleView;
    private final TextView publicView;
    private final TextView privateView;
    private OnItemClickListener onItemClickListener;

    public VisibleSelectDialog(Context context, int level) {
        super(context);
        this.level = level;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, row());
        publicView = option(root, "公开", 1);
        publicView.setVisibility(View.GONE);
        option(root, "本机构", 2);
        privateView = option(root, "私密", 3);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    private LinearLayout.LayoutParams row() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (54 * getContext().getResources().getDisplayMetrics().density));
    }

    private TextView option(LinearLayout root, String text, int optionLevel) {
        TextView view = new TextView(getContext());
        boolean selected = optionLevel == level;
        view.setText(selected ? text + "  ✓" : text);
        view.setTextSize(15);
        view.setTextColor(selected ? PluginRely.getHighlightColor() : Color.parseColor("#666666"));
        view.setGravity(Gravity.CENTER);
        view.setTag(optionLevel);
        view.setOnClickListener(this);
        root.addView(view, row());
        return view;
    }

    public VisibleSelectDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public VisibleSelectDialog showPublic() {
        publicView.setVisibility(View.VISIBLE);
        return this;
    }

    public VisibleSelectDialog hidePrivate() {
        privateView.setVisibility(View.GONE);
        return this;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag(), this);
        } else {
            dismiss();
        }
    }

    @Override
    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
