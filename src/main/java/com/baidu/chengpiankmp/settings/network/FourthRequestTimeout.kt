package com.baidu.chengpiankmp.settings.network

import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.plugins.HttpTimeoutConfig

/**
 * As a function type, an instance can be passed wherever an HttpTimeoutConfig block is expected.
 */
class FourthRequestTimeout(
    private val config: NetworkConfig,
) : (HttpTimeoutConfig) -> Unit  {
    override fun invoke(p: HttpTimeoutConfig) = configure(p)

    /**
     * Copies the request, connect and read timeouts from config, in that order.
     */
    fun configure(timeoutConfig: HttpTimeoutConfig) {
        timeoutConfig.requestTimeoutMillis = config.requestTimeoutMillis
        timeoutConfig.connectTimeoutMillis = config.connectTimeoutMillis
        timeoutConfig.socketTimeoutMillis = config.readTimeoutMillis
    }
}
