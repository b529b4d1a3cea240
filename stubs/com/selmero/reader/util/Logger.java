// Host stand-in: the reading app's logger, writing to android.util.Log.
package com.selmero.reader.util;

import android.util.Log;

public final class Logger {

    private static final String TAG = "Reader";

    private Logger() {
    }

    public static void E(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
