// Stands in for the Baidu app framework's UniKV (com.baidu.android.util), a named key-value store
// that no registry serves. This stand-in keeps the values of each named store in memory for the
// life of the process.
package com.baidu.android.util;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UniKV {

    private static final Map<String, Map<String, Object>> STORES = new ConcurrentHashMap<>();

    private final Map<String, Object> values;

    public UniKV(String name) {
        Map<String, Object> store = STORES.get(name);
        if (store == null) {
            STORES.putIfAbsent(name, new ConcurrentHashMap<String, Object>());
            store = STORES.get(name);
        }
        values = store;
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public void putString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Object value = values.get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public void putStringSet(String key, Set<String> value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, new HashSet<>(value));
        }
    }

    public void remove(String key) {
        values.remove(key);
    }
}
