// Stand-in for the maker's privacy-control cache entry (com.baidu.sofire.xclient.privacycontrol.cache).
package com.baidu.sofire.xclient.privacycontrol.cache;

public class CacheEntry<T> {
    public long timestamp;
    public T value;

    public CacheEntry(long timestamp, T value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
