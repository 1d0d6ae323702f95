/*
 * Passes the shared layer's cache-clear request on to the cache manager from ServiceRegistry.
 */
package com.baidu.chengpian.shared.services

import platform.CacheCleaner
import app.account.ServiceRegistry

class CacheServiceImpl : CacheCleaner {
    override fun clearCache() {
        ServiceRegistry.getInstance().getCacheManager().clearCache()
    }
}
