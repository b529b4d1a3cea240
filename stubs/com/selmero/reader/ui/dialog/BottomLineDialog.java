// Host stand-in: the bottom sheet of text rows split by lines: a title row, then the data rows.
// Each row is described by a TextInfo (text, colour, typeface, height, click listener).
package com.selmero.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomLineDialog extends BaseDialog {

    /** One row of the dialog. */
    public static class TextInfo {
        private String text;
        private int textColor = Color.parseColor("#222222");
        private Typeface typeface;
        private int textHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private View.OnClickListener listener;

        public TextInfo setText(String text) {
            this.text = text;
            return this;
        }

        public TextInfo setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TextInfo setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public TextInfo setTextHeight(int textHeight) {
            this.textHeight = textHeight;
            return this;
        }

        public TextInfo setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    private final LinearLayout titleLayout;
    private final LinearLayout dataLayout;

    public BottomLineDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        dataLayout = new LinearLayout(context);
        dataLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleLayout);
        root.addView(dataLayout);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    public void setTitle(TextInfo info) {
        titleLayout.removeAllViews();
        titleLayout.addView(row(info));
    }

    public void setDataView(TextInfo... infos) {
        dataLayout.removeAllViews();
        for (TextInfo info : infos) {
            View line = new View(getContext());
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            dataLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            dataLayout.addView(row(info));
        }
    }

    private TextView row(TextInfo info) {
        TextView view = new TextView(getContext());
        view.setText(info.text);
        view.setTextColor(info.textColor);
        view.setTextSize(16);
        if (info.typeface != null) {
            view.setTypeface(info.typeface);
        }
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(info.listener);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, info.textHeight));
        return view;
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
