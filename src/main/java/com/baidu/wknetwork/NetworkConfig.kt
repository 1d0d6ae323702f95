/*
 * Immutable network settings: timeouts in milliseconds, a retry count, a base URL and the code
 * treated as success.
 */
package com.baidu.wknetwork

data class NetworkConfig(
    val connectTimeoutMillis: Long = 30_000,
    val requestTimeoutMillis: Long = 60_000,
    val readTimeoutMillis: Long = 30_000,
    val maxRetries: Int = 3,
    val baseUrl: String = "",
    val successCode: Int = 0,
) {
    companion object
}
