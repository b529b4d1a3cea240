// Host stand-in: keeps the listeners a page registers to hear about account/business changes.
package com.selmero.reader.callback;

import com.selmero.reader.main.base.BaseMainPresenter;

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

    /** Tells the listeners that the account changed: a main tab's presenter updates itself. */
    public void notifyUpdate(Object news) {
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof BaseMainPresenter) {
                ((BaseMainPresenter<?>) listener).update(news);
            }
        }
    }
}
