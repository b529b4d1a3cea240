// Host stand-in: the host's click statistics. Events are written to the log only.
package com.selmero.reader.data.action;

import android.util.Log;

public final class BuryingPointAPI {

    private BuryingPointAPI() {
    }

    public static void trackClick(JsonObject event) {
        Log.i("BuryingPointAPI", "click " + event);
    }
}
