package com.baidu.chengpiankmp.danmaku.network

import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.plugins.i0_2

/**
 * The lambda reads config timeouts when applied, not when timeoutSettings builds it.
 */
class DanmakuApi {

    // Copies the request, connect and socket timeouts of the given config onto a request's timeout settings.
    private fun timeoutSettings(config: NetworkConfig): i0_2.() -> Unit = {
        f(config.requestTimeoutMillis)
        e(config.connectTimeoutMillis)
        g(config.socketTimeoutMillis)
    }
}
