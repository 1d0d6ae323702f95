package com.baidu.chengpian.usercenter.qatools.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/***
 * KMP 网络请求助手类
 */
object KmpNetworkHelper {

    /**
     * 请求协程作用域
     *
     * 使用 SupervisorJob 确保单个请求失败不会影响其他请求
     * 使用 Dispatchers.Main 在主线程启动协程
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 结果回调接口
     *
     * 用于异步通知请求结果
     *
     * @param result 请求结果
     */
    interface ResultCallback {
        fun onResult(result: String)
    }

    /**
     * 发送 GET 网络请求
     *
     * @param url 请求地址
     * @param params 请求参数
     * @param callback 结果回调
     */
    fun get(url: String, params: Map<String, Any>, callback: ResultCallback) {
        // Logging runs on the caller's thread before launch, so it appears even if the request
        // never starts.
        println("GET url: $url")
        println("GET params count: ${params.size}")
        params.forEach { (key, value) ->
            println("  param: $key = $value")
        }

        // get returns at once; the request runs later in a coroutine on the main dispatcher.
        scope.launch {
            GetRequest(url, params, callback).run()
        }
    }

    /**
     * 将 Map<String, Any?> 转换为 JsonObject
     */
    private fun Map<String, Any?>.toJsonObject(): JsonObject {
        // Keys and their order stay as given; only the values are converted.
        val resMap = mapValues { (_, v) -> v.toJsonValue() }
        return JsonObject(resMap)
    }

    /**
     * 发送 POST 网络请求
     *
     * @param url 请求地址
     * @param body 请求体参数
     * @param callback 结果回调
     */
    fun post(url: String, body: Map<String, Any>, callback: ResultCallback) {
        println("POST url: $url")
        println("POST body count: ${body.size}")

        // Only the body size is logged here, not its entries.
        scope.launch {
            postRequest(url, body, callback)
        }
    }

    /**
     * 发送 POST 网络请求（JSON 格式）
     *
     * @param url 请求地址
     * @param body 请求体参数
     * @param callback 结果回调
     */
    fun postJson(url: String, body: Map<String, Any>, callback: ResultCallback) {
        println("POST JSON url: $url")
        println("POST JSON body count: ${body.size}")
        body.forEach { (key, value) ->
            println("  body: $key = $value")
        }

        scope.launch {
            // sendPostJson takes body before url, unlike sendGet and sendPost.
            sendPostJson(body, url, callback)
        }
    }

    /**
     * 将任意值转换为 JsonElement，未知类型按字符串处理
     */
    private fun Any?.toJsonValue(): JsonElement {
        // Lists and maps convert recursively, and any other type becomes its toString text.
        // Example: mapOf("a" to 1, "b" to listOf(true, null)) gives {"a":1,"b":[true,null]}.
        return when (this) {
            null -> JsonNull
            is String -> JsonPrimitive(this)
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is List<*> -> JsonArray(map { it.toJsonValue() })
            is Map<*, *> -> {
                (this as Map<String, Any?>).toJsonObject()
            }
            else -> JsonPrimitive(toString())

        }
    }
}
