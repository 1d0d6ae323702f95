package com.baidu.chengpiankmp.role.network

import analytics.AnalyticsClient
import app.network.model.ApiResult
import app.network.model.FullResponse
import app.network.model.Status
import app.role.model.InspirationData
import com.baidu.wknetwork.CommonConfig
import com.baidu.wknetwork.JsonRequestConfig
import com.baidu.wknetwork.NetworkClient
import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText

/**
 * 灵感建议接口：GET appcp/ai/otakuRealm/getinspirationinfo，带公共参数。
 */
class InspirationApi {

    suspend fun getInspiration(
        chatId: String,
        refresh: Boolean,
        roleId: String,
        storyId: String,
    ): ApiResult<InspirationData> {
        val config = JsonRequestConfig.Default
        val netConfig = NetworkConfig()
        val queryParams = mapOf<String, Any?>("chatId" to chatId, "refresh" to refresh, "roleId" to roleId, "storyId" to storyId)
        val params = if (config.withoutCommonParams) queryParams else config.addCommonParams(queryParams)
        val url = JsonRequestConfig.resolveUrl(CommonConfig.getBaseUrl() + "appcp/ai/otakuRealm/getinspirationinfo", netConfig)
        return try {
            val body = NetworkClient.getSharedClient().prepareGet(url) {
                timeout {
                    requestTimeoutMillis = netConfig.requestTimeoutMillis
                    connectTimeoutMillis = netConfig.connectTimeoutMillis
                    socketTimeoutMillis = netConfig.readTimeoutMillis
                }
                header("X-CSRF-Token", AnalyticsClient.session.csrfToken)
                params.forEach { (key, value) -> if (value != null) parameter(key, value.toString()) }
            }.execute().bodyAsText()
            val response = try {
                JsonRequestConfig.json.decodeFromString(FullResponse.serializer(InspirationData.Serializer), body)
            } catch (e: Exception) {
                FullResponse(Status(-1, "解析错误: ${e.message}"), JsonRequestConfig.json.decodeFromString(InspirationData.Serializer, body))
            }
            val data = response.data
            if (response.status.code == netConfig.successCode && data != null) {
                ApiResult.Success(data = data, code = response.status.code, msg = response.status.msg)
            } else {
                ApiResult.Error(code = response.status.code, message = response.status.msg)
            }
        } catch (e: Exception) {
            ApiResult.Error(code = -1, message = e.message ?: "Unknown error", throwable = e)
        }
    }
}
