/*
 * Owns a cached thread pool and three posters, each built by lazy on first access; the async and
 * background posters receive this core.
 */
package com.baidu.searchbox.bdeventbus.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BdEventBusCore {

    private val DEFAULT_EXECUTOR_SERVICE: ExecutorService by lazy {
        Executors.newCachedThreadPool()
    }

    private val asyncPoster: AsyncPoster by lazy {
        AsyncPoster(this)
    }

    private val backgroundPoster: BackgroundPoster by lazy {
        BackgroundPoster(this)
    }

    private val mainHandlerPoster: MainHandlerPoster by lazy {
        MainHandlerPoster()
    }
}
