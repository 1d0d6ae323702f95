/*
 * Builds Ktor HttpClient instances that all get the same setup: the default plugins, request
 * retry, and a response validator that turns 4xx and 5xx statuses into ResponseException.
 * buildClient passes its config block to configurePlatformClient, which applies configureRetry and
 * configureResponseValidator. One shared client is created lazily by getSharedClient and kept in
 * sharedClient until closeSharedClient closes and clears it.
 */
package com.baidu.wknetwork

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException

/**
 * Ktor HTTP Client 工厂
 *
 * 用法：
 * ```kotlin
 * val client = NetworkClient.getSharedClient()
 * ```
 */
object NetworkClient {
    private var sharedClient: HttpClient? = null

    /**
     * 从 NetworkConfig 创建 HttpClient
     */
    fun createClientFromConfig(config: NetworkConfig): HttpClient {
        // Only maxRetries is read from the config; otherwise the client is set up the same way as
        // buildClient's.
        return buildClient(maxRetries = config.maxRetries)
    }

    /**
     * 获取共享的 HttpClient 实例（单例）
     */
    fun getSharedClient(): HttpClient {
        if (sharedClient == null) {
            sharedClient = buildClient()
        }
        return sharedClient!!
    }

    /**
     * 关闭共享的 HttpClient
     */
    fun closeSharedClient() {
        sharedClient?.close()
        // Clearing after close makes the next getSharedClient build a fresh client instead of
        // returning a closed one.
        sharedClient = null
    }

    /**
     * 创建带默认插件、重试与响应校验的 HttpClient
     */
    fun buildClient(maxRetries: Int = 3): HttpClient {
        return createHttpClient {
            configurePlatformClient(maxRetries, this)
        }
    }

    /**
     * Default plugins, retries up to maxRetries and the response check, on one client config.
     */
    @JvmStatic
    fun configurePlatformClient(maxRetries: Int, config: HttpClientConfig<*>) {
        config.installDefaultPlugins()
        config.install(HttpRequestRetry) {
            configureRetry(maxRetries, this)
        }
        // 4xx / 5xx 响应统一抛出 ResponseException
        config.HttpResponseValidator {
            configureResponseValidator(this)
        }
    }

    @JvmStatic
    fun configureRetry(maxRetries: Int, config: HttpRequestRetryConfig) {
        // With maxRetries = 3, a request may be retried up to 3 times after the first attempt;
        // retryOnException makes thrown exceptions a retry trigger under that same limit.
        config.maxRetries = maxRetries
        config.retryOnException(maxRetries)
    }

    @JvmStatic
    fun configureResponseValidator(config: HttpCallValidatorConfig) {
        // Runs on each response; 1xx to 3xx pass through, while 400 to 599 throw with status code
        // and description, e.g. 404 gives "HTTP 404: Not Found".
        config.validateResponse { response ->
            val code = response.status.value
            if (code in 400..499) {
                throw ResponseException(response, "HTTP $code: ${response.status.description}")
            }
            if (code in 500..599) {
                throw ResponseException(response, "HTTP $code: ${response.status.description}")
            }
        }
    }
}
