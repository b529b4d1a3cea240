// Host stand-in: drawables and colours built in code (GradientDrawable-based), tinted with the
// host's highlight (theme) colour.
package com.selmero.reader.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.selmero.reader.global.rely.PluginRely;

public final class ViewUtil {

    private static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    private static final int[] STATE_NORMAL = {};

    private ViewUtil() {
    }

    private static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The colour with its alpha replaced by alpha (0..255). */
    public static int alphaColor(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    /** The theme colour with alpha (0..255). */
    public static int alphaThemeColor(int alpha) {
        return alphaColor(PluginRely.getHighlightColor(), alpha);
    }

    /** The colour at percentage (0..1) of full opacity. */
    public static int percentageAlphaColor(int color, float percentage) {
        return alphaColor(color, Math.round(255 * percentage));
    }

    /** Rounded rectangle filled with color; radius in dp. */
    public static Drawable normalDrawable(float radiusDp, int color) {
        return normalDrawable2(dp(radiusDp), color);
    }

    /** Rounded rectangle filled with color; radius in pixels. */
    public static Drawable normalDrawable2(float radiusPx, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(color);
        return drawable;
    }

    /** Rounded rectangle with a stroke; stroke width and radius in dp. */
    public static Drawable frameDrawable2(float strokeDp, float radiusDp, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(radiusDp));
        drawable.setColor(fillColor);
        drawable.setStroke(Math.max(1, Math.round(dp(strokeDp))), strokeColor);
        return drawable;
    }

    /** Framed rounded rectangle, framed in selectedColor when selected and normalColor otherwise. */
    public static Drawable frameSelectedDrawable(float strokeDp, float radiusDp, int selectedColor, int normalColor) {
        return frameSelectedDrawable(frameDrawable2(strokeDp, radiusDp, normalColor, Color.TRANSPARENT),
                frameDrawable2(strokeDp, radiusDp, selectedColor, Color.TRANSPARENT));
    }

    /** normal, or selected when pressed or selected. */
    public static Drawable frameSelectedDrawable(Drawable normal, Drawable selected) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(STATE_PRESSED, selected);
        drawable.addState(STATE_SELECTED, selected);
        drawable.addState(STATE_NORMAL, normal);
        return drawable;
    }

    /** Theme colour gradient with corner radius in pixels. */
    public static Drawable gradientThemeDrawable(GradientDrawable.Orientation orientation, int radius) {
        int color = PluginRely.getHighlightColor();
        return gradientThemeDrawable(orientation, radius, new int[]{color, percentageAlphaColor(color, 0.8f)});
    }

    public static Drawable gradientThemeDrawable(GradientDrawable.Orientation orientation, int radius, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Rectangle with each corner's radius in pixels (top-left, top-right, bottom-right, bottom-left). */
    public static Drawable radiusThemeDrawable(float topLeft, float topRight, float bottomRight, float bottomLeft, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(color);
        return drawable;
    }

    public static Drawable radiusThemeDrawable(float topLeft, float topRight, float bottomRight, float bottomLeft, int color,
                                               int strokeWidth, int strokeColor) {
        GradientDrawable drawable = (GradientDrawable) radiusThemeDrawable(topLeft, topRight, bottomRight, bottomLeft, color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static Drawable ovalDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /** Circle of size pixels, filled with color and framed strokeWidth pixels of strokeColor. */
    public static Drawable ovalDrawable(int size, int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = (GradientDrawable) ovalDrawable(color);
        drawable.setSize(size, size);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * Switch thumb: a circle of size pixels, onColor framed by strokeOnColor when checked, offColor
     * framed by strokeOffColor otherwise.
     */
    public static Drawable switchThumbDrawable(int size, int onColor, int offColor, int strokeWidth,
                                               int strokeOnColor, int strokeOffColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(STATE_CHECKED, ovalDrawable(size, onColor, strokeWidth, strokeOnColor));
        drawable.addState(STATE_NORMAL, ovalDrawable(size, offColor, strokeWidth, strokeOffColor));
        return drawable;
    }

    /**
     * Switch track: a capsule height pixels high and width wide (-1: height + thumbInset), onColor
     * when checked and offColor otherwise, framed strokeWidth pixels in the stroke colours.
     */
    public static Drawable switchTrackDrawable(int width, int height, int onColor, int offColor, int thumbInset,
                                               int strokeWidth, int strokeOnColor, int strokeOffColor) {
        int trackWidth = width < 0 ? height + thumbInset : width;
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(STATE_CHECKED, capsule(trackWidth, height, onColor, strokeWidth, strokeOnColor));
        drawable.addState(STATE_NORMAL, capsule(trackWidth, height, offColor, strokeWidth, strokeOffColor));
        return drawable;
    }

    private static Drawable capsule(int width, int height, int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(width, height);
        drawable.setCornerRadius(height / 2f);
        drawable.setColor(color);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
