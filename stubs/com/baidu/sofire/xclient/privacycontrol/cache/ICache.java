// Stand-in for the maker's privacy-control value cache type (com.baidu.sofire.xclient.privacycontrol.cache).
package com.baidu.sofire.xclient.privacycontrol.cache;

public interface ICache {
    void store(Object value);

    boolean needsRefresh();

    Object get();
}
