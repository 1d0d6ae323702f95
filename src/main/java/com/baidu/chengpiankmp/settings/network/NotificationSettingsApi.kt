/*
 * Reads and writes the user's notification switch settings over HTTP with a Ktor client obtained
 * from NetworkClient. Each method builds its endpoint from CommonConfig's base URL and sends one
 * request carrying an X-CSRF-Token header taken from AnalyticsClient. It decodes the text body
 * into a FullResponse envelope and folds it into an ApiResult. When NetworkConfig reports
 * maxRetries of exactly 3, the shared client is used, and a request timeout closes it and sends
 * the request once more; otherwise a dedicated client is created and closed for that call. The
 * read returns the decoded switches or null, while the write reduces its result to a Boolean,
 * logging to standard output and showing a toast on failure.
 */
package com.baidu.chengpiankmp.settings.network

import com.baidu.wknetwork.CommonConfig
import com.baidu.wknetwork.JsonRequestConfig
import com.baidu.wknetwork.NetworkClient
import com.baidu.wknetwork.NetworkConfig
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.content.TextContent
import io.ktor.http.formUrlEncode
import kotlinx.serialization.decodeFromString
import app.network.model.ApiResult
import app.network.model.FullResponse
import app.network.model.Status
import notification.settings.NotificationSwitchData
import analytics.AnalyticsClient
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state of its own: configuration, the client and the CSRF token are all read at call
 * time, so any instance behaves the same.
 */
class NotificationSettingsApi {

    /**
     * Read current notification switches from backend.
     * GET /appcp/api/getnotifyswitch (FullResponse<NotificationSwitchData>)
     */
    suspend fun readNotificationSwitch(): NotificationSwitchData? {
        val reqCfg = JsonRequestConfig.Default
        // The base URL is joined to the path with no separator, so it must end with a slash; for
        // example "host/" gives "host/appcp/api/getnotifyswitch".
        val endpoint = "${CommonConfig.getBaseUrl()}appcp/api/getnotifyswitch"
        val networkConfig = NetworkConfig()
        val requestHeaders = emptyMap<String, String>()
        val params = emptyMap<String, Any?>()
        // The GET has no parameters of its own, so finalParams holds only what addCommonParams
        // contributes, if anything.
        val finalParams = if (reqCfg.withoutCommonParams) params else reqCfg.addCommonParams(params)

        val result: ApiResult<NotificationSwitchData> = try {
            // Only a maxRetries value of exactly 3 selects the shared-client path; every other
            // value, larger or smaller, uses a per-call client.
            if (networkConfig.maxRetries == 3) {
                // Shared client; on timeout it is rebuilt and the request is sent once more.
                try {
                    // The shared client is left open after the call, so later requests can reuse
                    // it.
                    val client = NetworkClient.getSharedClient()
                    val requestUrl = JsonRequestConfig.resolveUrl(endpoint, networkConfig)
                    val response = client.prepareGet(requestUrl) {
                        // Exceeding requestTimeoutMillis raises HttpRequestTimeoutException, which
                        // the catch below turns into one retry; a connect timeout raises Ktor's
                        // ConnectTimeoutException instead and is not retried.
                        timeout {
                            requestTimeoutMillis = networkConfig.requestTimeoutMillis
                            connectTimeoutMillis = networkConfig.connectTimeoutMillis
                        }
                        requestHeaders.forEach { (key, value) -> header(key, value) }
                        // The token is fetched each time a request is built, so the retry sends
                        // whatever the delegate returns at that moment.
                        header("X-CSRF-Token", AnalyticsClient.delegate().csrfToken())
                        finalParams.forEach { (key, value) ->
                            if (value != null) {
                                // Only String, Number and Boolean are accepted. A List, say, fails
                                // check with IllegalStateException, which the outer catch turns
                                // into Error(-1) and the method into null. Null values are
                                // skipped, not sent.
                                check(value is String || value is Number || value is Boolean) {
                                    "GET query param [$key] only supports primitive types, but got ${value::class}"
                                }
                                parameter(key, value.toString())
                            }
                        }
                    }.execute()
                    // The body is read once as text, so it can be decoded twice: first as the
                    // envelope, then as the bare payload.
                    val body = response.bodyAsText()

                    // Falls back to decoding the bare payload when the envelope can't be parsed.
                    val payload: FullResponse<NotificationSwitchData> = try {
                        JsonRequestConfig.json.decodeFromString(body)
                    } catch (e: Exception) {
                        // If decoding the bare payload also throws, that exception leaves this
                        // catch and reaches the outer one. A successful fallback carries status
                        // code -1, which is then compared with successCode like any other code.
                        FullResponse(
                            Status(-1, "解析错误: ${e.message}"),
                            JsonRequestConfig.json.decodeFromString<NotificationSwitchData>(body)
                        )
                    }
                    val code = payload.status.code
                    val msg = payload.status.msg
                    val data = payload.data
                    // Success needs both the configured success code and non-null data; the
                    // success code with null data still becomes an Error carrying msg alone.
                    if (code == networkConfig.successCode && data != null) {
                        ApiResult.Success(data, code, msg)
                    } else {
                        // When data is present but the code differs, the data is appended to msg
                        // so the error text shows what came back.
                        ApiResult.Error(code, if (data == null) msg else "$msg data=$data")
                    }
                } catch (timeoutException: HttpRequestTimeoutException) {
                    // The retry rebuilds the request and repeats the decoding on the client
                    // getSharedClient returns after the close. A timeout during this retry is not
                    // caught here and falls through to the outer catch.
                    NetworkClient.closeSharedClient()
                    val client = NetworkClient.getSharedClient()
                    val requestUrl = JsonRequestConfig.resolveUrl(endpoint, networkConfig)
                    val response = client.prepareGet(requestUrl) {
                        timeout {
                            requestTimeoutMillis = networkConfig.requestTimeoutMillis
                            connectTimeoutMillis = networkConfig.connectTimeoutMillis
                        }
                        requestHeaders.forEach { (key, value) -> header(key, value) }
                        header("X-CSRF-Token", AnalyticsClient.delegate().csrfToken())
                        finalParams.forEach { (key, value) ->
                            if (value != null) {
                                check(value is String || value is Number || value is Boolean) {
                                    "GET query param [$key] only supports primitive types, but got ${value::class}"
                                }
                                parameter(key, value.toString())
                            }
                        }
                    }.execute()
                    val body = response.bodyAsText()

                    val payload: FullResponse<NotificationSwitchData> = try {
                        JsonRequestConfig.json.decodeFromString(body)
                    } catch (e: Exception) {
                        FullResponse(
                            Status(-1, "解析错误: ${e.message}"),
                            JsonRequestConfig.json.decodeFromString<NotificationSwitchData>(body)
                        )
                    }
                    val code = payload.status.code
                    val msg = payload.status.msg
                    val data = payload.data
                    if (code == networkConfig.successCode && data != null) {
                        ApiResult.Success(data, code, msg)
                    } else {
                        ApiResult.Error(code, if (data == null) msg else "$msg data=$data")
                    }
                }
            } else {
                // use closes this client when the block finishes or throws, so it never outlives
                // the call.
                NetworkClient.createClientFromConfig(networkConfig).use { client ->
                    val requestUrl = JsonRequestConfig.resolveUrl(endpoint, networkConfig)
                    val response = client.prepareGet(requestUrl) {
                        timeout {
                            requestTimeoutMillis = networkConfig.requestTimeoutMillis
                            connectTimeoutMillis = networkConfig.connectTimeoutMillis
                        }
                        requestHeaders.forEach { (key, value) -> header(key, value) }
                        header("X-CSRF-Token", AnalyticsClient.delegate().csrfToken())
                        finalParams.forEach { (key, value) ->
                            if (value != null) {
                                check(value is String || value is Number || value is Boolean) {
                                    "GET query param [$key] only supports primitive types, but got ${value::class}"
                                }
                                parameter(key, value.toString())
                            }
                        }
                    }.execute()
                    val body = response.bodyAsText()

                    val payload: FullResponse<NotificationSwitchData> = try {
                        JsonRequestConfig.json.decodeFromString(body)
                    } catch (e: Exception) {
                        FullResponse(
                            Status(-1, "解析错误: ${e.message}"),
                            JsonRequestConfig.json.decodeFromString<NotificationSwitchData>(body)
                        )
                    }
                    val code = payload.status.code
                    val msg = payload.status.msg
                    val data = payload.data
                    if (code == networkConfig.successCode && data != null) {
                        ApiResult.Success(data, code, msg)
                    } else {
                        ApiResult.Error(code, if (data == null) msg else "$msg data=$data")
                    }
                }
            }
        } catch (e: Exception) {
            // A retry that also times out, an I/O error, a failed parameter check or a body that
            // neither decode accepts all end here with code -1.
            ApiResult.Error(-1, e.message ?: "Unknown error", e)
        }

        // Every Error, whatever its code, becomes null, so callers cannot tell a network failure
        // from a server rejection.
        return if (result is ApiResult.Success) {
            result.data
        } else {
            null
        }
    }

    /**
     * Write notification switches to backend.
     * POST /appcp/api/setnotifyswitch (FormUrlEncoded)
     */
    suspend fun writeNotificationSwitch(data: NotificationSwitchData): Boolean {
        val reqCfg = JsonRequestConfig.Default
        val endpoint = "${CommonConfig.getBaseUrl()}appcp/api/setnotifyswitch"
        // Each Boolean is sent as "1" or "0". For example, allowNotify=true and
        // receiveComment=false put allowNotify=1 and receiveComment=0 in the form body.
        val params = mapOf(
            "allowNotify" to if (data.allowNotify) "1" else "0",
            "receiveComment" to if (data.receiveComment) "1" else "0",
            "receiveLike" to if (data.receiveLike) "1" else "0",
            "newFollow" to if (data.newFollow) "1" else "0",
            "makeSame" to if (data.makeSame) "1" else "0"
        )
        // Empty, so nothing is added to the URL and every field travels in the form body.
        val queryParams = emptyMap<String, Any?>()
        val networkConfig = NetworkConfig()
        val requestHeaders = emptyMap<String, String>()
        // Merged common params go into the form body next to the switches, not into the query
        // string.
        val formParams = if (reqCfg.withoutCommonParams) params else reqCfg.addCommonParams(params)

        // The reply is decoded as NotificationSwitchData too, so a Success requires the server to
        // send switch data back; afterwards only whether the result is a Success or an Error and
        // its code are used.
        val result: ApiResult<NotificationSwitchData> = try {
            if (networkConfig.maxRetries == 3) {
                // Shared client; on timeout it is rebuilt and the request is sent once more.
                try {
                    val client = NetworkClient.getSharedClient()
                    val requestUrl = JsonRequestConfig.resolveUrl(endpoint, networkConfig)
                    // Null values are dropped and the rest are turned into strings; the switch
                    // values are already strings, so only merged common params are affected.
                    val formBody = Parameters.build {
                        formParams.forEach { (key, value) -> if (value != null) append(key, value.toString()) }
                    }
                    val response = client.preparePost {
                        method = HttpMethod.Post
                        url(requestUrl)
                        timeout {
                            requestTimeoutMillis = networkConfig.requestTimeoutMillis
                            connectTimeoutMillis = networkConfig.connectTimeoutMillis
                        }
                        requestHeaders.forEach { (key, value) -> header(key, value) }
                        header("X-CSRF-Token", AnalyticsClient.delegate().csrfToken())
                        queryParams.forEach { (key, value) -> if (value != null) parameter(key, value.toString()) }
                        // The form is encoded by hand into a TextContent, which is sent as-is with
                        // the form-urlencoded content type.
                        setBody(TextContent(formBody.formUrlEncode(), ContentType.Application.FormUrlEncoded))
                    }.execute()
                    val body = response.bodyAsText()

                    // Falls back to decoding the bare payload when the envelope can't be parsed.
                    val payload: FullResponse<NotificationSwitchData> = try {
                        JsonRequestConfig.json.decodeFromString(body)
                    } catch (e: Exception) {
                        FullResponse(
                            Status(-1, "解析错误: ${e.message}"),
                            JsonRequestConfig.json.decodeFromString<NotificationSwitchData>(body)
                        )
                    }
                    val code = payload.status.code
                    val msg = payload.status.msg
                    val payloadData = payload.data
                    // As in the read, Success needs the configured success code and a non-null
                    // payload in the reply.
                    if (code == networkConfig.successCode && payloadData != null) {
                        ApiResult.Success(payloadData, code, msg)
                    } else {
                        ApiResult.Error(code, if (payloadData == null) msg else "$msg data=$payloadData")
                    }
                } catch (timeoutException: HttpRequestTimeoutException) {
                    // Same single retry as the read: it repeats on the client obtained after the
                    // close, and a second timeout reaches the outer catch.
                    NetworkClient.closeSharedClient()
                    val client = NetworkClient.getSharedClient()
                    val requestUrl = JsonRequestConfig.resolveUrl(endpoint, networkConfig)
                    val formBody = Parameters.build {
                        formParams.forEach { (key, value) -> if (value != null) append(key, value.toString()) }
                    }
                    val response = client.preparePost {
                        method = HttpMethod.Post
                        url(requestUrl)
                        timeout {
                            requestTimeoutMillis = networkConfig.requestTimeoutMillis
                            connectTimeoutMillis = networkConfig.connectTimeoutMillis
                        }
                        requestHeaders.forEach { (key, value) -> header(key, value) }
                        header("X-CSRF-Token", AnalyticsClient.delegate().csrfToken())
                        queryParams.forEach { (key, value) -> if (value != null) parameter(key, value.toString()) }
                        setBody(TextContent(formBody.formUrlEncode(), ContentType.Application.FormUrlEncoded))
                    }.execute()
                    val body = response.bodyAsText()

                    val payload: FullResponse<NotificationSwitchData> = try {
                        JsonRequestConfig.json.decodeFromString(body)
                    } catch (e: Exception) {
                        FullResponse(
                            Status(-1, "解析错误: ${e.message}"),
                            JsonRequestConfig.json.decodeFromString<NotificationSwitchData>(body)
                        )
                    }
                    val code = payload.status.code
                    val msg = payload.status.msg
                    val payloadData = payload.data
                    if (code == networkConfig.successCode && payloadData != null) {
                        ApiResult.Success(payloadData, code, msg)
                    } else {
                        ApiResult.Error(code, if (payloadData == null) msg else "$msg data=$payloadData")
                    }
                }
            } else {
                // This client is closed by use when the block ends, whether normally or by
                // exception.
                NetworkClient.createClientFromConfig(networkConfig).use { client ->
                    val requestUrl = JsonRequestConfig.resolveUrl(endpoint, networkConfig)
                    val formBody = Parameters.build {
                        formParams.forEach { (key, value) -> if (value != null) append(key, value.toString()) }
                    }
                    val response = client.preparePost {
                        method = HttpMethod.Post
                        url(requestUrl)
                        timeout {
                            requestTimeoutMillis = networkConfig.requestTimeoutMillis
                            connectTimeoutMillis = networkConfig.connectTimeoutMillis
                        }
                        requestHeaders.forEach { (key, value) -> header(key, value) }
                        header("X-CSRF-Token", AnalyticsClient.delegate().csrfToken())
                        queryParams.forEach { (key, value) -> if (value != null) parameter(key, value.toString()) }
                        setBody(TextContent(formBody.formUrlEncode(), ContentType.Application.FormUrlEncoded))
                    }.execute()
                    val body = response.bodyAsText()

                    val payload: FullResponse<NotificationSwitchData> = try {
                        JsonRequestConfig.json.decodeFromString(body)
                    } catch (e: Exception) {
                        FullResponse(
                            Status(-1, "解析错误: ${e.message}"),
                            JsonRequestConfig.json.decodeFromString<NotificationSwitchData>(body)
                        )
                    }
                    val code = payload.status.code
                    val msg = payload.status.msg
                    val payloadData = payload.data
                    if (code == networkConfig.successCode && payloadData != null) {
                        ApiResult.Success(payloadData, code, msg)
                    } else {
                        ApiResult.Error(code, if (payloadData == null) msg else "$msg data=$payloadData")
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other exception becomes code -1, which the when below treats as a failure.
            ApiResult.Error(-1, e.message ?: "Unknown error", e)
        }

        // Both lines are printed on every call, whatever the outcome.
        println("3200: 写入通知开关请求: $data")
        println("3200: 写入通知开关响应: $result")
        // An error carrying code 0 still counts as a successful write.
        return when (result) {
            is ApiResult.Success -> true
            is ApiResult.Error -> {
                // Any nonzero code, including -1 from an exception, is logged, shows a toast
                // through the analytics delegate and returns false. By contrast, a reply with
                // status code 0 and null data yields Error(0, msg) and still returns true.
                if (result.code != 0) {
                    println("3200: 写入通知开关失败 - code: ${result.code}, msg: ${result.message}")
                    AnalyticsClient.delegate().showToast("请求失败，请稍后重试")
                    false
                } else {
                    true
                }
            }
        }
    }
}
