// Host stand-in: keeps the listeners a page registers to hear about account/business changes.
package com.selmero.reader.callback;

import java.util.ArrayList;
import java.util.List;

public class BaseManager {

    private final List<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }
}
