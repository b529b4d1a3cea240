// Host stand-in: tells registered listeners when a USB storage device arrives (with the uri of its
// root) or goes (null).
package com.selmero.reader.data.external;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class UsbInsertionManager {

    public interface UsbInsertionListener {
        void call(Uri uri);
    }

    private static final UsbInsertionManager INSTANCE = new UsbInsertionManager();

    private final List<UsbInsertionListener> listeners = new ArrayList<>();

    public static UsbInsertionManager getInstance() {
        return INSTANCE;
    }

    /** Registering the same listener again has no effect. */
    public void registerListener(UsbInsertionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(UsbInsertionListener listener) {
        listeners.remove(listener);
    }

}
