/*
 * Sends one GET request and reports its outcome to the callback as one text string. run calls
 * request, which merges common query params, picks an HTTP client and calls fetch; fetch sets URL,
 * timeouts, headers and query params, executes the request and hands the body text to parse, which
 * maps status and data into an ApiResult. Failures inside request become ApiResult.Error with code
 * -1, so run's own catch sees only what escapes that path.
 */
package com.baidu.chengpian.usercenter.qatools.activity

import analytics.AnalyticsClient
import com.baidu.wknetwork.JsonRequestConfig
import com.baidu.wknetwork.NetworkClient
import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.JsonElement
import app.network.model.ApiResult
import app.network.model.FullResponse
import app.network.model.Status

/**
 * GET 请求
 *
 * 通过 JsonRequestConfig.addCommonParams 合并公共参数到查询参数中
 */
internal class GetRequest(
    private val url: String,
    private val params: Map<String, Any?>,
    private val callback: KmpNetworkHelper.ResultCallback
) {
    /**
     * Turns every ApiResult branch, and any exception that escapes, into a single string for
     * callback.onResult.
     */
    suspend fun run() {
        try {
            val result: ApiResult<JsonElement> = request()
            when (result) {
                is ApiResult.Success -> {
                    callback.onResult("Success [${result.code}]: ${result.data}")
                }
                is ApiResult.Error -> {
                    callback.onResult("Error [${result.code}]: ${result.message}")
                }
            }
        } catch (e: Exception) {
            callback.onResult("Exception: ${e.message}\n\nStackTrace:\n${e.stackTraceToString()}")
        }
    }

    private suspend fun request(): ApiResult<JsonElement> = try {
        val config = JsonRequestConfig.Default

        val networkConfig = NetworkConfig()
        val headers: Map<String, String> = emptyMap()

        // 合并公共参数到 query 中
        val queryParams = if (config.withoutCommonParams) params else config.addCommonParams(params)

        // -------- 创建 HttpClient --------
        if (networkConfig.maxRetries == 3) {
            // 使用共享 HttpClient，超时后重置并重试一次
            try {
                // The shared client is used only when maxRetries equals 3; on a request timeout it
                // is closed and fetched once more, and a second timeout falls to the outer catch
                // as Error(-1).
                fetch(NetworkClient.getSharedClient(), networkConfig, headers, queryParams)
            } catch (e: HttpRequestTimeoutException) {
                NetworkClient.closeSharedClient()
                fetch(NetworkClient.getSharedClient(), networkConfig, headers, queryParams)
            }
        } else {
            // use closes this per-call client whether fetch returns or throws.
            NetworkClient.createClientFromConfig(networkConfig).use { httpClient ->
                fetch(httpClient, networkConfig, headers, queryParams)
            }
        }
    } catch (e: Exception) {
        // A null exception message becomes "Unknown error", so the Error message is never null.
        ApiResult.Error(-1, e.message ?: "Unknown error", e)
    }

    private suspend fun fetch(
        httpClient: HttpClient,
        networkConfig: NetworkConfig,
        headers: Map<String, String>,
        queryParams: Map<String, Any?>
    ): ApiResult<JsonElement> {
        // -------- 构建 url --------
        val fullUrl = JsonRequestConfig.resolveUrl(url, networkConfig)

        // -------- 配置请求 --------
        val statement = httpClient.prepareGet {
            url(fullUrl)
            timeout {
                requestTimeoutMillis = networkConfig.requestTimeoutMillis
                connectTimeoutMillis = networkConfig.connectTimeoutMillis
                socketTimeoutMillis = networkConfig.readTimeoutMillis
            }
            headers.forEach { (k, v) ->
                header(k, v)
            }
            // The CSRF token header is added after the caller headers, which are empty here, so it
            // is the only header this code sets.
            header("X-CSRF-Token", AnalyticsClient.tokenStore().csrfToken())
            for ((key, value) in queryParams) {
                // Null values are dropped from the query. A non-primitive value, such as a List,
                // makes error throw IllegalStateException, which request turns into Error(-1).
                if (value == null) continue
                when (value) {
                    is String, is Number, is Boolean -> parameter(key, value.toString())
                    else -> error("GET query param [$key] only supports primitive types, but got ${value::class}")
                }
            }
        }

        // -------- 执行请求 --------
        val response = statement.execute()
        val responseText = response.bodyAsText()

        return parse(responseText, networkConfig)
    }

    // -------- 解析 --------
    private fun parse(responseText: String, config: NetworkConfig): ApiResult<JsonElement> {
        val fullResponse = try {
            JsonRequestConfig.json.decodeFromString<FullResponse<JsonElement>>(responseText)
        } catch (e: Exception) {
            // If the body does not decode as FullResponse, the whole body is parsed as bare JSON
            // data under code -1. A body that is not JSON at all makes this second decode throw,
            // and the exception leaves parse.
            FullResponse(
                status = Status(
                    code = -1,
                    msg = "解析错误: ${e.message}"
                ), data = JsonRequestConfig.json.decodeFromString<JsonElement>(responseText)
            )
        }
        val status = fullResponse.status
        val responseData = fullResponse.data

        // Success needs both the configured successCode and non-null data; a matching code with
        // null data still yields Error.
        return if (status.code == config.successCode && responseData != null) {
            ApiResult.Success(responseData, status.code, status.msg)
        } else {
            // data=... is appended only when data is present, so null data leaves just the status
            // message.
            val dataSuffix = if (responseData == null) "" else " data=$responseData"
            ApiResult.Error(status.code, "${status.msg}$dataSuffix")
        }
    }
}
