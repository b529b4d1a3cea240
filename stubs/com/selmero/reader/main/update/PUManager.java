// Host stand-in: the host's refresh of plug-in pages after a setting changed. The items asked for
// are recorded; this host has no other pages to refresh.
package com.selmero.reader.main.update;

import android.util.Log;

import java.util.Arrays;

public class PUManager {

    private static final PUManager INSTANCE = new PUManager();

    public static PUManager getInstance() {
        return INSTANCE;
    }

    public void update(Object from, int[] items) {
        Log.i("PUManager", "update " + Arrays.toString(items));
    }
}
