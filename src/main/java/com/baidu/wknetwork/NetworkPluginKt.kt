@file:JvmName("NetworkPluginKt")

package com.baidu.wknetwork

import analytics.AnalyticsClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * One storage shared by every client that installs these plugins.
 */
val cookieStorage = CookieStorage()

/**
 * 响应时保存 Cookie，请求时合并已存 Cookie 与额外参数写入 Cookie 头
 */
val CookieInjectorPlugin: ClientPlugin<Unit> = createClientPlugin("CookieInjector") {
    onResponse { response ->
        cookieStorage.store(response.call.request.url, response)
    }
    onRequest { request, _ ->
        val url = request.url.build()
        val urlString = url.toString()
        val stored = cookieStorage.get(url)
        val params = AnalyticsClient.configProvider().fetchParams(urlString)
        // Params are put after stored cookies, so a param wins on a shared name: stored a=1 plus
        // param a=2 sends "a=2".
        val merged = stored.toMutableMap()
        merged.putAll(params)
        // With neither stored cookies nor params, the request's own Cookie header is left as is.
        if (merged.isNotEmpty()) {
            val cookieHeader = merged.entries.joinToString("; ") { entry ->
                entry.key.toString() + "=" + entry.value
            }
            // Removing first leaves a single Cookie header, replacing any the caller set.
            request.headers.remove(HttpHeaders.Cookie)
            request.headers.append(HttpHeaders.Cookie, cookieHeader)
        }
    }
}

/**
 * 安装超时、日志、默认请求头、JSON 序列化与 Cookie 注入插件
 */
fun HttpClientConfig<*>.installDefaultPlugins() {
    install(HttpTimeout)
    install(Logging) {
        logger = Logger.DEFAULT
        level = LogLevel.INFO
    }
    install(DefaultRequest) {
        header(HttpHeaders.ContentType, ContentType.Application.Json)
    }
    install(ContentNegotiation) {
        // Unknown fields are skipped and non-strict JSON is accepted rather than failing decode.
        json(Json {
            ignoreUnknownKeys = true
            isLenient = true
        })
    }
    install(CookieInjectorPlugin)
}
