// Host stand-in: the host's small key-value settings store, kept in memory.
package com.selmero.reader.data;

import java.util.HashMap;
import java.util.Map;

public class SmallDataManager {

    private static final SmallDataManager INSTANCE = new SmallDataManager();

    private final Map<String, Object> values = new HashMap<>();

    public static SmallDataManager getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public synchronized int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public synchronized void putInt(String key, int value) {
        values.put(key, value);
    }
}
