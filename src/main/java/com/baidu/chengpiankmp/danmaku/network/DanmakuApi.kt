/*
 * Pages danmaku for one thread out of an in-memory cache, fetching from the forum comment-list
 * endpoint once the cache is used up, and sends like or unlike requests for comments. Both calls
 * go through getApiResult, which picks the HTTP client, and executeGet, which builds the GET and
 * decodes a FullResponse into ApiResult. hasMore, resetCursor and loadNextPage share offset,
 * cursor and reachedEnd. After resetCursor, cached items are replayed from the start before any
 * new fetch.
 */
package com.baidu.chengpiankmp.danmaku.network

import app.network.model.ApiResult
import app.network.model.FullResponse
import app.network.model.Status
import analytics.AnalyticsClient
import com.baidu.wknetwork.CommonConfig
import com.baidu.wknetwork.JsonRequestConfig
import com.baidu.wknetwork.NetworkClient
import com.baidu.wknetwork.NetworkConfig
import danmaku2.DanmakuData
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.decodeFromString

/**
 * 弹幕评论 API 服务
 *
 * The lambda reads config timeouts when applied, not when timeoutSettings builds it.
 */
class DanmakuApi(
    private val threadId: String,
    private val currentUserId: String?,
    private val nId: String?
) {
    /**
     * Server-side start index; it advances only by the number of top-level comments received,
     * never by replies.
     */
    private var offset: Int = 0 // 数据位置
    /**
     * Once set, no further network fetch is made for the life of this instance.
     */
    private var reachedEnd: Boolean = false // 是否已经到达末尾
    val danmakus: MutableList<DanmakuData> = ArrayList()
    /**
     * Index in danmakus of the next cached item to hand out.
     */
    private var cursor: Int = 0
    private val pageSize: Int = 20

    fun hasMore(): Boolean {
        // True while unread cached items remain or the server has not reported the end.
        return cursor < danmakus.size || !reachedEnd
    }

    fun resetCursor() {
        cursor = 0
    }

    // 获取下一页数据
    suspend fun loadNextPage(): List<DanmakuData> {
        // Serves from the cache first, for example cache of 45 with cursor 40 returns items 40 to
        // 44 and sets cursor to 45.
        if (cursor < danmakus.size) {
            val end = minOf(cursor + pageSize, danmakus.size)
            // Copied because a subList view becomes invalid after the later addAll on danmakus.
            val result = danmakus.subList(cursor, end).toList()
            cursor = end
            return result
        }

        if (reachedEnd) {
            return emptyList()
        }

        // 从网络获取数据
        val params = mapOf(
            "threadId" to threadId,
            "start" to offset,
            "num" to pageSize,
            "scene" to "danmaku"
        )

        val result = getApiResult<CommentListData>(
            center = JsonRequestConfig.Default,
            url = CommonConfig.getBaseUrl() + "appcp/forum/commentlist",
            queryParams = params
        )

        return when (result) {
            is ApiResult.Success -> {
                val data = result.data
                reachedEnd = data.isOver

                // Comments with empty content are dropped but their replies are still kept, since
                // the flatMap below walks the full list.
                val comments = data.list.filter { it.content.isNotEmpty() }
                    .map { convertComment(it, currentUserId, threadId) }
                val replies = data.list.flatMap { it.replyList }
                    .filter { it.content.isNotEmpty() }
                    .map { convertReply(it, currentUserId, threadId) }

                offset += data.list.size
                // All top-level comments come before all replies, not interleaved by thread.
                val newDanmakus = comments + replies
                danmakus.addAll(newDanmakus)
                // Moves the cursor past the new items, since they are returned directly and must
                // not be served again from the cache.
                cursor = danmakus.size
                newDanmakus
            }
            is ApiResult.Error -> {
                println("3170: 获取弹幕数据失败 - code: ${result.code}, msg: ${result.message}")
                // Any failure also ends paging, so hasMore then depends only on unread cached
                // items.
                reachedEnd = true
                emptyList()
            }
        }
    }

    // 点赞评论
    suspend fun likeComment(replyId: String, like: Boolean): Boolean {
        // Like sends actType 2 and unlike sends 1.
        val act = if (like) 2 else 1

        // 构建请求参数
        val params = mapOf(
            "actType" to act,
            "nid" to (nId ?: ""),
            "replyId" to replyId,
            "threadId" to threadId
        )

        val result = getApiResult<LikeCommentResult>(
            center = JsonRequestConfig.Default,
            url = CommonConfig.getBaseUrl() + "appcp/forum/likecomment",
            queryParams = params
        )

        return when (result) {
            is ApiResult.Success -> true
            is ApiResult.Error -> {
                // An error whose code is 0 is still reported as success, with no toast.
                if (result.code != 0) {
                    println("3180: 弹幕点赞失败 - code: ${result.code}, msg: ${result.message}")
                    AnalyticsClient.platform().showToast("请求失败，请稍后重试")
                    return false
                }
                return true
            }
        }
    }

    // GET 请求并解析为 ApiResult；任何异常都转换为错误结果
    private suspend inline fun <reified T> getApiResult(
        center: JsonRequestConfig,
        url: String,
        queryParams: Map<String, Any?>,
        config: NetworkConfig = NetworkConfig(),
        headers: Map<String, String> = emptyMap()
    ): ApiResult<T> {
        // Common parameters are merged in unless the request config opts out.
        val params = if (center.withoutCommonParams) queryParams else center.addCommonParams(queryParams)
        return try {
            // A maxRetries of 3 selects the shared client. Any other value builds a dedicated
            // client that use closes after the call.
            if (config.maxRetries == 3) {
                // 共享客户端超时后重建一次再重试
                try {
                    executeGet<T>(NetworkClient.getSharedClient(), url, config, headers, params)
                } catch (e: HttpRequestTimeoutException) {
                    NetworkClient.closeSharedClient()
                    // A second timeout is not retried and falls through to the outer catch.
                    executeGet<T>(NetworkClient.getSharedClient(), url, config, headers, params)
                }
            } else {
                NetworkClient.createClientFromConfig(config).use { client ->
                    executeGet<T>(client, url, config, headers, params)
                }
            }
        } catch (e: Exception) {
            // Every exception, including a failed check on a query parameter or a JSON decode
            // error, becomes code -1.
            ApiResult.Error(-1, e.message ?: "Unknown error", e)
        }
    }

    private suspend inline fun <reified T> executeGet(
        client: HttpClient,
        url: String,
        config: NetworkConfig,
        headers: Map<String, String>,
        params: Map<String, Any?>
    ): ApiResult<T> {
        val response = client.prepareGet(JsonRequestConfig.resolveUrl(url, config)) {
            timeout {
                requestTimeoutMillis = config.requestTimeoutMillis
                connectTimeoutMillis = config.connectTimeoutMillis
                socketTimeoutMillis = config.readTimeoutMillis
            }
            for ((key, value) in headers) {
                header(key, value)
            }
            // Appended after the caller's headers.
            header("X-CSRF-Token", AnalyticsClient.platform().csrfToken())
            for ((key, value) in params) {
                // Null values are omitted. Other values must be String, Number or Boolean and are
                // sent via toString, so offset 0 goes out as "0".
                if (value != null) {
                    check(value is String || value is Number || value is Boolean) {
                        "GET query param [$key] only supports primitive types, but got ${value::class}"
                    }
                    parameter(key, value.toString())
                }
            }
        }.execute()
        val text = response.bodyAsText()

        // 整体解析失败时，尝试只解析数据部分
        val body: FullResponse<T> = try {
            JsonRequestConfig.json.decodeFromString<FullResponse<T>>(text)
        } catch (e: Exception) {
            // If this decode also fails, the exception propagates to getApiResult. On success the
            // status is -1, so the result is an Error unless successCode is -1.
            val data = JsonRequestConfig.json.decodeFromString<T>(text)
            FullResponse(Status(-1, "解析错误: ${e.message}"), data)
        }

        val data = body.data
        // Success needs both a status code equal to successCode and non-null data. Otherwise the
        // error message carries any data that was decoded.
        return if (body.status.code == config.successCode && data != null) {
            ApiResult.Success(data, body.status.code, body.status.message)
        } else {
            ApiResult.Error(body.status.code, body.status.message + (data?.let { " data=$it" } ?: ""))
        }
    }

    // Copies the request, connect and socket timeouts of the given config onto a request's timeout settings.
    private fun timeoutSettings(config: NetworkConfig): HttpTimeoutConfig.() -> Unit = {
        requestTimeoutMillis = config.requestTimeoutMillis
        connectTimeoutMillis = config.connectTimeoutMillis
        socketTimeoutMillis = config.readTimeoutMillis
    }
}
