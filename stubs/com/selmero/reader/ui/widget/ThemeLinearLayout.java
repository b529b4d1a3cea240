// Host stand-in: a LinearLayout whose top part is painted with a fading theme-colour band;
// setThemeHeight_all gives the band's height as a fraction of the view's height.
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.util.ViewUtil;

public class ThemeLinearLayout extends LinearLayout {

    private final GradientDrawable themeDrawable = new GradientDrawable();
    private float themeHeightFraction = 0.25f;

    public ThemeLinearLayout(Context context) {
        this(context, null);
    }

    public ThemeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        themeDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        updateStyle();
    }

    public void setThemeHeight_all(float fraction) {
        this.themeHeightFraction = fraction;
        invalidate();
    }

    /** Reads the theme colour again (after a theme change) and repaints. */
    public void updateStyle() {
        themeDrawable.setColors(new int[]{ViewUtil.percentageAlphaColor(PluginRely.getHighlightColor(), 0.15f), Color.TRANSPARENT});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        themeDrawable.setBounds(0, 0, getWidth(), (int) (getHeight() * themeHeightFraction));
        themeDrawable.draw(canvas);
        super.onDraw(canvas);
    }
}
