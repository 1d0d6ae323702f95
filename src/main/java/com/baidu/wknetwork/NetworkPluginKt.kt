/*
 * Defines the default plugins that installDefaultPlugins adds to a client config: timeout, INFO
 * logging, a JSON Content-Type header, lenient JSON content negotiation and the CookieInjector
 * plugin. The cookie plugin works on the file-level cookieStorage. Each response's cookies are
 * stored under its request URL. Each request reads them back, merges in AnalyticsClient parameters
 * for that URL and rewrites the Cookie header. The small configure functions are the bodies of the
 * install blocks.
 */
@file:JvmName("NetworkPluginKt")

package com.baidu.wknetwork

import analytics.AnalyticsClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * A single file-level store, so cookies saved from one client's responses are sent by every client
 * that installs CookieInjectorPlugin.
 */
val cookieStorage = CookieStorage()

/**
 * 响应时保存 Cookie，请求时合并已存 Cookie 与额外参数写入 Cookie 头
 */
val CookieInjectorPlugin: ClientPlugin<Unit> = createClientPlugin("CookieInjector") {
    configureCookieInjector(this)
}

/**
 * The CookieInjector plugin's hooks: cookies are stored on each response and written on each request.
 */
fun configureCookieInjector(plugin: ClientPluginBuilder<Unit>) {
    plugin.onResponse { response ->
        cookieStorage.store(response.call.request.url, response)
    }
    plugin.onRequest { request, _ ->
        val url = request.url.build()
        val urlString = url.toString()
        val stored = cookieStorage.get(url)
        val params = AnalyticsClient.configProvider().fetchParams(urlString)
        // Stored cookies are copied first and params put over them, so a param wins on a name
        // clash: stored {a=1, b=2} with params {b=9} gives "a=1; b=9".
        val merged = stored.toMutableMap()
        merged.putAll(params)
        if (merged.isNotEmpty()) {
            val cookieHeader = merged.entries.joinToString("; ") { entry -> formatCookieEntry(entry) }
            // Removing before appending leaves exactly one Cookie header and replaces any the
            // caller set; when merged is empty the existing header is left untouched.
            request.headers.remove(HttpHeaders.Cookie)
            request.headers.append(HttpHeaders.Cookie, cookieHeader)
        }
    }
}

/** One cookie as "name=value". */
fun formatCookieEntry(entry: Map.Entry<String, String>): String = entry.key + "=" + entry.value

/**
 * 安装超时、日志、默认请求头、JSON 序列化与 Cookie 注入插件
 */
fun HttpClientConfig<*>.installDefaultPlugins() {
    // Installed without a configuration block.
    install(HttpTimeout)
    install(Logging) {
        configureLogging(this)
    }
    install(DefaultRequest) {
        installDefaultRequest(this)
    }
    install(ContentNegotiation) {
        configureContentNegotiation(this)
    }
    install(CookieInjectorPlugin)
}

fun configureLogging(config: LoggingConfig) {
    config.logger = Logger.DEFAULT
    // INFO logs each request and response line through Ktor's default logger.
    config.level = LogLevel.INFO
}

fun installDefaultRequest(builder: DefaultRequest.DefaultRequestBuilder) {
    // Every request from the client gets Content-Type set to application/json.
    builder.header(HttpHeaders.ContentType, ContentType.Application.Json)
}

fun configureContentNegotiation(config: ContentNegotiationConfig) {
    config.json(Json { configureJson(this) })
}

fun configureJson(builder: JsonBuilder) {
    // JSON fields with no matching property are skipped instead of failing decoding, and lenient
    // parsing also accepts unquoted keys and strings.
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}
