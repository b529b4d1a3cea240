// Host stand-in: a rounded bar with a fixed size (the selected-tab indicator); a GradientDrawable,
// so setColor changes its colour. Its owner places it by its intrinsic size.
package com.selmero.reader.ui.drawable;

import android.graphics.drawable.GradientDrawable;

public class SizeDrawable extends GradientDrawable {

    public SizeDrawable(int width, int height, int color) {
        setSize(width, height);
        setCornerRadius(height / 2f);
        setColor(color);
    }
}
