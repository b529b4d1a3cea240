// Host stand-in: a TextView that draws a line under each text line (ruled-paper look).
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnderlineTextView extends TextView {

    private final Paint linePaint = new Paint();
    private float underlineHeight = 1;

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setUnderlineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setUnderlineHeight(float height) {
        underlineHeight = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            float bottom = getPaddingTop() + layout.getLineBottom(i);
            canvas.drawRect(left, bottom - underlineHeight, right, bottom, linePaint);
        }
    }
}
