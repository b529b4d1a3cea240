// Host stand-in: the host's image loader. The stand-in loads no network images: every cover and
// avatar gets a plain placeholder of the same shape.
package com.selmero.reader.global.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public final class GlideLoader {

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#E5E7EB");

    private GlideLoader() {
    }

    public static void setBookCover(ImageView view, String url) {
        setCover(view, url);
    }

    public static void setCover(ImageView view, String url) {
        if (view != null) {
            view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
        }
    }

    public static void setCoverCircle(ImageView view, String url) {
        if (view != null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(PLACEHOLDER_COLOR);
            view.setImageDrawable(circle);
        }
    }

    /** The host greys icons out on mourning days; the stand-in never is in mourning mode. */
    public static void setMourn(ImageView view) {
    }
}
