package com.baidu.chengpian.usercenter.qatools.activity

import analytics.AnalyticsClient
import com.baidu.wknetwork.JsonRequestConfig
import com.baidu.wknetwork.NetworkClient
import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import org.json.JSONObject

/**
 * POST 请求（JSON 格式）
 *
 * 公共参数合并进请求体后以 JSON 发送，结果以文本交给 callback
 */
internal suspend fun sendPostJson(body: Map<String, Any?>, url: String, callback: KmpNetworkHelper.ResultCallback) {
    try {
        val config = JsonRequestConfig()
        val fullBody = if (config.withoutCommonParams) body else config.addCommonParams(body)
        val networkConfig = NetworkConfig()
        val response = NetworkClient.getSharedClient().post(JsonRequestConfig.resolveUrl(url, networkConfig)) {
            timeout { PostJsonTimeoutConfigurer(networkConfig)(this) }
            header("X-CSRF-Token", AnalyticsClient.tokenStore().csrfToken())
            setBody(TextContent(JSONObject(fullBody).toString(), ContentType.Application.Json))
        }
        callback.onResult("Response [${response.status.value}]: ${response.bodyAsText()}")
    } catch (e: Exception) {
        callback.onResult("Exception: ${e.message}\n\nStackTrace:\n${e.stackTraceToString()}")
    }
}
