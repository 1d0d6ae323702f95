package com.baidu.chengpiankmp.settings.network

import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.plugins.i0_2

/**
 * As a function type, an instance can be passed wherever an i0_2 block is expected.
 */
class SixthRequestTimeout(
    private val config: NetworkConfig,
) : (i0_2) -> Unit {
    override fun invoke(p: i0_2) = configure(p)

    /**
     * Copies the request, connect and read timeouts from config, in that order.
     */
    fun configure(timeoutConfig: i0_2) {
        timeoutConfig.f(config.requestTimeoutMillis)
        timeoutConfig.e(config.connectTimeoutMillis)
        timeoutConfig.g(config.readTimeoutMillis)
    }
}
