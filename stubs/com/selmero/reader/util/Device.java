// Host stand-in: screen facts of the device.
package com.selmero.reader.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class Device {

    private Device() {
    }

    public static int DisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int DisplayRealWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int DisplayRealHeight() {
        return DisplayHeight();
    }

    /**
     * 0 phone portrait, 1 phone landscape, 2 small pad portrait, 3 small pad landscape,
     * 4 large pad portrait, 5 large pad landscape.
     */
    public static int deviceScreenType() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        boolean landscape = metrics.widthPixels > metrics.heightPixels;
        int smallestWidth = configuration.smallestScreenWidthDp;
        int base = smallestWidth < 600 ? 0 : smallestWidth < 720 ? 2 : 4;
        return base + (landscape ? 1 : 0);
    }
}
