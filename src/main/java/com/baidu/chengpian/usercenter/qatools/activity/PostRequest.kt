/*
 * Sends a form-encoded POST to a URL and reports the outcome to the callback as one line of text.
 * The body, merged with common parameters unless the config disables them, is encoded as form
 * parameters. The response text is decoded into a FullResponse and then mapped to an ApiResult.
 * Exceptions are turned into callback messages instead of propagating.
 */
package com.baidu.chengpian.usercenter.qatools.activity

import app.network.model.ApiResult
import app.network.model.FullResponse
import app.network.model.Status
import com.baidu.wknetwork.JsonRequestConfig
import com.baidu.wknetwork.NetworkClient
import com.baidu.wknetwork.NetworkConfig
import analytics.AnalyticsClient
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.content.TextContent
import io.ktor.http.formUrlEncode
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement

/**
 * 内部通用 POST 请求实用函数
 */
internal suspend fun CoroutineScope.postRequest(
    url: String, body: Map<String, Any?>, callback: KmpNetworkHelper.ResultCallback
) {
    try {
        // 使用默认配置
        val config = JsonRequestConfig()
        val fullBody = if (config.withoutCommonParams) {
            body
        } else {
            config.addCommonParams(body)
        }
        val networkConfig = NetworkConfig()
        val headers: Map<String, String> = emptyMap()
        val queryParams: Map<String, Any?> = emptyMap()

        // Sends the form-encoded body with the given client and maps the parsed response to an ApiResult
        suspend fun executePost(client: HttpClient): ApiResult<JsonElement> {
            val absoluteUrl = JsonRequestConfig.resolveUrl(url, networkConfig)
            val finalParams = Parameters.build {
                // Null values are dropped and others are stringified, so {"a": 1, "b": null}
                // encodes as a=1.
                fullBody.forEach { (key, value) -> value?.let { this.append(key, it.toString()) } }
            }
            val response = client.post(absoluteUrl) {
                timeout { PostTimeoutConfigurer(networkConfig)(this) }
                headers.forEach { (key, value) -> header(key, value) }
                // 自动添加 CSRF Token
                header("X-CSRF-Token", AnalyticsClient.tokenStore().csrfToken())
                queryParams.forEach { (key, value) -> value?.let { parameter(key, it.toString()) } }
                setBody(TextContent(finalParams.formUrlEncode(), ContentType.Application.FormUrlEncoded))
            }
            val text = response.bodyAsText()
            val fullResponse: FullResponse<JsonElement> = try {
                // If the text is not valid JSON at all, the fallback decode throws too, and the
                // catch at the call site turns that into an Error with code -1.
                JsonRequestConfig.json.decodeFromString<FullResponse<JsonElement>>(text)
            } catch (e: Exception) {
                // Fall back to the raw JSON and report the parse failure in the status
                val rawData = JsonRequestConfig.json.decodeFromString<JsonElement>(text)
                FullResponse(Status(-1, "解析错误: ${e.message}"), rawData)
            }
            val data = fullResponse.data
            // Success needs both the configured success code and non-null data. A success code
            // with null data becomes an Error.
            return if (fullResponse.status.code == networkConfig.successCode && data != null) {
                ApiResult.Success(data, fullResponse.status.code, fullResponse.status.message)
            } else {
                // When data is present, it is appended to the status message as " data=..." so the
                // caller still sees the payload.
                ApiResult.Error(
                    fullResponse.status.code,
                    fullResponse.status.message + (data?.let { " data=$it" } ?: "")
                )
            }
        }

        val apiResult: ApiResult<JsonElement> = try {
            // Only a maxRetries of exactly 3 uses the shared client. Any other value builds a
            // dedicated client, which use closes after the call.
            if (networkConfig.maxRetries == 3) {
                try {
                    executePost(NetworkClient.getSharedClient())
                } catch (e: HttpRequestTimeoutException) {
                    // Recreate the shared client and retry once after a timeout
                    NetworkClient.closeSharedClient()
                    // A second timeout is not retried. It falls through to the outer catch and
                    // becomes Error -1.
                    executePost(NetworkClient.getSharedClient())
                }
            } else {
                NetworkClient.createClientFromConfig(networkConfig).use { client -> executePost(client) }
            }
        } catch (e: Exception) {
            // Uses "Unknown error" when the exception carries no message.
            ApiResult.Error(-1, e.message ?: "Unknown error", e)
        }
        when (apiResult) {
            is ApiResult.Success -> {
                callback.onResult("Success [${apiResult.code}]: ${apiResult.data}")
            }
            is ApiResult.Error -> {
                val errorMsg = apiResult.message
                callback.onResult("Error [${apiResult.code}]: $errorMsg")
            }
        }
    } catch (e: Exception) {
        // Catches exceptions raised outside the request path, such as while merging common
        // parameters or inside the callback calls. Those are reported with the full stack trace.
        callback.onResult("Exception: ${e.message}\n\nStackTrace:\n${e.stackTraceToString()}")
    }
}
