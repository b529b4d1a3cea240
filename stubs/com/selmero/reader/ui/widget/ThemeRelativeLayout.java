// Host stand-in: a RelativeLayout whose top part is painted with a gradient band of the given
// colours, setThemeHeight pixels high.
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ThemeRelativeLayout extends RelativeLayout {

    private final GradientDrawable themeDrawable = new GradientDrawable();
    private int themeHeight;

    public ThemeRelativeLayout(Context context) {
        this(context, null);
    }

    public ThemeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        themeDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
    }

    public void setColors(int[] colors) {
        themeDrawable.setColors(colors);
        invalidate();
    }

    public void setThemeHeight(int height) {
        this.themeHeight = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (themeHeight > 0) {
            themeDrawable.setBounds(0, 0, getWidth(), themeHeight);
            themeDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
