/*
 * A size-bounded string map that evicts the least recently accessed key, with each get, put and
 * remove locked on the instance.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruInputCache {

    public int maxSize;

    public LinkedHashMap<String, String> cache;

    public LruInputCache(int maxSize) {
        this.maxSize = maxSize;
        // access-ordered map that drops the least recently used entry once maxSize is exceeded
        cache = new LinkedHashMap<String, String>(maxSize, 0.75f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                // With maxSize 2, a put of a third key drops the key that has gone longest without
                // a get or put.
                return size() > maxSize;
            }
        };
    }

    public String get(String key) {
        // In access order a get also moves the key to the newest end, so reads change the map and
        // need the lock too.
        synchronized (this) {
            return cache.get(key);
        }
    }

    public void put(String key, String value) {
        synchronized (this) {
            cache.put(key, value);
        }
    }

    public String remove(String key) {
        synchronized (this) {
            return cache.remove(key);
        }
    }

}
