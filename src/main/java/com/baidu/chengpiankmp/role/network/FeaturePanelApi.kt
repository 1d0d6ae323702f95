/*
 * Fetches the feature panel data for one role with a GET request and turns the reply into an
 * ApiResult. getFeaturePanel builds the query from roleId plus common parameters and sends it
 * through the local executeRequest helper, on either a dedicated or the shared Ktor client. It
 * decodes the body as a FullResponse envelope, falling back to bare FeaturePanelData. Status code
 * and data presence choose Success or Error, and any exception along the way becomes Error with
 * code -1.
 */
package com.baidu.chengpiankmp.role.network

import analytics.AnalyticsClient
import app.network.model.ApiResult
import app.network.model.FullResponse
import app.network.model.Status
import co.touchlab.kermit.Severity
import com.baidu.wknetwork.CommonConfig
import com.baidu.wknetwork.JsonRequestConfig
import com.baidu.wknetwork.NetworkClient
import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import co.touchlab.kermit.Logger as AppLogger
import app.role.model.FeaturePanelData

/**
 * 功能面板接口
 * ApiPath: appcp/otakuRealm/home/cabin/featurepanel
 */
class FeaturePanelApi {

    /**
     * 获取功能面板数据
     *
     * @param roleId 角色 ID
     */
    suspend fun getFeaturePanel(roleId: String): ApiResult<FeaturePanelData> {
        val requestLogTag = AppLogger.tag
        // The severity check skips building the message string when debug logging is off.
        if (AppLogger.config.minSeverity <= Severity.Debug) {
            AppLogger.processLog(Severity.Debug, requestLogTag, null, "3230: [FeaturePanelApi] roleId=$roleId")
        }

        val config = JsonRequestConfig.Default
        val path = CommonConfig.getBaseUrl() + "appcp/otakuRealm/home/cabin/featurepanel"
        val queryParams = mapOf("roleId" to roleId)

        // When withoutCommonParams is false, the roleId map is passed to config.addCommonParams
        // and its result is used as the query.
        val mergedQueryParams = if (config.withoutCommonParams) {
            queryParams
        } else {
            config.addCommonParams(queryParams)
        }
        val headers = emptyMap<String, String>()
        val netConfig = NetworkConfig()

        suspend fun executeRequest(httpClient: HttpClient, applyTimeouts: HttpTimeoutConfig.() -> Unit): String {
            // The URL is resolved inside the helper, so the timeout retry below resolves it again.
            val finalUrl = JsonRequestConfig.resolveUrl(path, netConfig)
            val statement = httpClient.prepareGet {
                url(finalUrl)
                timeout { applyTimeouts() }
                headers.forEach { (key, value) -> header(key, value) }
                // The CSRF token is read from the analytics session on every attempt, not once per
                // call.
                header("X-CSRF-Token", AnalyticsClient.session.csrfToken)
                mergedQueryParams.forEach { (key, value) ->
                    if (value != null) {
                        // Null values are dropped from the query. Other non-primitive values throw
                        // from error(), which the outer catch turns into an Error with code -1.
                        when (value) {
                            is String, is Number, is Boolean -> parameter(key, value.toString())
                            else -> error("GET query param [$key] only supports primitive types, but got ${value::class}")
                        }
                    }
                }
            }
            val response = statement.execute()
            return response.bodyAsText()
        }

        val result = try {
            // A non-default retry setting gets its own client, closed after the request;
            // otherwise the shared client is used and recreated once on a request timeout.
            var bodyText = if (netConfig.maxRetries != 3) {
                NetworkClient.createClientFromConfig(netConfig).use { client ->
                    executeRequest(client) {
                        requestTimeoutMillis = netConfig.requestTimeoutMillis
                        connectTimeoutMillis = netConfig.connectTimeoutMillis
                        socketTimeoutMillis = netConfig.readTimeoutMillis
                    }
                }
            } else {
                try {
                    executeRequest(NetworkClient.getSharedClient()) {
                        requestTimeoutMillis = netConfig.requestTimeoutMillis
                        connectTimeoutMillis = netConfig.connectTimeoutMillis
                        socketTimeoutMillis = netConfig.readTimeoutMillis
                    }
                } catch (e: HttpRequestTimeoutException) {
                    // The shared client is closed before it is fetched again, so the retry runs on
                    // a fresh client. A second timeout propagates to the outer catch.
                    NetworkClient.closeSharedClient()
                    executeRequest(NetworkClient.getSharedClient()) {
                        requestTimeoutMillis = netConfig.requestTimeoutMillis
                        connectTimeoutMillis = netConfig.connectTimeoutMillis
                        socketTimeoutMillis = netConfig.readTimeoutMillis
                    }
                }
            }

            // If the envelope fails to decode, the body is read as bare FeaturePanelData under
            // status -1. That lands in Error unless successCode is also -1. If this second decode
            // throws, the outer catch handles it.
            val fullResponse = try {
                JsonRequestConfig.json.decodeFromString(FullResponse.serializer(FeaturePanelData.serializer()), bodyText)
            } catch (e: Exception) {
                val data = JsonRequestConfig.json.decodeFromString(FeaturePanelData.serializer(), bodyText)
                FullResponse<FeaturePanelData>(status = Status(-1, "解析错误: ${e.message}"), data = data)
            }

            // Both checks are needed. A matching code with null data still yields Error, with only
            // the status message.
            if (fullResponse.status.code == netConfig.successCode && fullResponse.data != null) {
                ApiResult.Success(
                    data = fullResponse.data,
                    code = fullResponse.status.code,
                    msg = fullResponse.status.msg
                )
            } else {
                // " data=…" is appended to the message only when data is non-null. For example,
                // msg "fail" with data present becomes "fail data=<data>".
                ApiResult.Error(
                    code = fullResponse.status.code,
                    message = "${fullResponse.status.msg}${fullResponse.data?.let { " data=$it" } ?: ""}"
                )
            }
        } catch (t: Exception) {
            // Network, timeout and decoding failures all collapse to code -1, and the exception is
            // kept in throwable.
            ApiResult.Error(
                code = -1,
                message = t.message ?: "Unknown error",
                throwable = t
            )
        }

        // The final result is logged whether it is a Success or an Error.
        val responseLogTag = AppLogger.tag
        if (AppLogger.config.minSeverity <= Severity.Debug) {
            AppLogger.processLog(Severity.Debug, responseLogTag, null, "3230: [FeaturePanelApi] response: $result")
        }
        return result
    }
}
