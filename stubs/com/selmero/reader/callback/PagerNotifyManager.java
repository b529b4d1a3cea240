// Host stand-in: keeps the pages that want host notifications (code + config, e.g. a WeChat
// authorization result, code 0, which PluginRely.wxAuthorization sends) and sends them.
package com.selmero.reader.callback;

import java.util.ArrayList;
import java.util.List;

public class PagerNotifyManager {

    public interface INotify {
        void call(int code, String config);
    }

    private static final PagerNotifyManager INSTANCE = new PagerNotifyManager();

    private final List<INotify> listeners = new ArrayList<>();

    public static PagerNotifyManager getInstance() {
        return INSTANCE;
    }

    public void addListener(INotify listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(INotify listener) {
        listeners.remove(listener);
    }

    public void call(int code, String config) {
        for (INotify listener : new ArrayList<>(listeners)) {
            listener.call(code, config);
        }
    }

}
