/*
 * Used as a Ktor timeout block, it copies the three NetworkConfig timeouts onto HttpTimeoutConfig.
 */
package com.baidu.chengpian.usercenter.qatools.activity

import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.plugins.HttpTimeoutConfig

class PostJsonTimeoutConfigurer2(private val config: NetworkConfig) : (HttpTimeoutConfig) -> Unit {
    override fun invoke(timeout: HttpTimeoutConfig) {
        timeout.requestTimeoutMillis = config.requestTimeoutMillis
        timeout.connectTimeoutMillis = config.connectTimeoutMillis
        // HttpTimeoutConfig has no read timeout, so the read value is used as the socket idle
        // timeout.
        timeout.socketTimeoutMillis = config.readTimeoutMillis
    }
}
