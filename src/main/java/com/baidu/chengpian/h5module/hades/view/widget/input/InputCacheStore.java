/*
 * Declares a string store keyed by a cache key, with get, remove and save operations.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

public interface InputCacheStore {
    String getInputCacheString(String cacheKey);

    void removeInputCacheString(String cacheKey);

    void saveInputCacheString(String cacheKey, String value);
}
