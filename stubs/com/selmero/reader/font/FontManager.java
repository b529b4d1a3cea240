// Host stand-in: the host's font manager; numbers use the bold system face.
package com.selmero.reader.font;

import android.content.res.Resources;
import android.graphics.Typeface;

public final class FontManager {

    private FontManager() {
    }

    public static Typeface getNumTypeface(Resources resources) {
        return Typeface.DEFAULT_BOLD;
    }
}
