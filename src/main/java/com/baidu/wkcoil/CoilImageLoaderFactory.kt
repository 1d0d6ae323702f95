/*
 * Builds one Coil ImageLoader that fetches Uri images through Ktor, with crossfade and a GIF
 * decoder, caches it and tries to register it as Coil's global singleton. getImageLoader builds it
 * on first use. buildImageLoader wires a Ktor fetcher whose client comes from buildHttpClient.
 * buildHttpClient applies configureHttpClientPlugins, which calls installTimeouts and
 * installLogging.
 */
package com.baidu.wkcoil

import android.content.Context

import co.touchlab.kermit.Logger

import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.network.ktor3.KtorNetworkFetcherFactory
import coil3.request.crossfade

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig

object CoilImageLoaderFactory {
    /**
     * Stays null until the first getImageLoader call stores the built loader.
     */
    @Volatile private var imageLoader: ImageLoader? = null

    fun getImageLoader(context: Context): ImageLoader {
        // 首次调用时创建并缓存
        return imageLoader ?: buildImageLoader(context).also { imageLoader = it }
    }

    @JvmStatic
    fun buildHttpClient(): HttpClient {
        return HttpClient { configureHttpClientPlugins(this) }
    }

    private fun buildImageLoader(
        context: Context,
        block: (ImageLoader.Builder.() -> Unit)? = null
    ): ImageLoader {
        val builder = ImageLoader.Builder(context)
        builder.crossfade(true)

        val factoryRegistry = ComponentRegistry.Builder()

        // The fetcher gets a lambda rather than a client, so buildHttpClient creates the client.
        val ktorFetcherFactory = KtorNetworkFetcherFactory(
            httpClient = { buildHttpClient() },
        )
        factoryRegistry.add(ktorFetcherFactory, Uri::class)
        builder.components(factoryRegistry.build())

        builder.addGifDecoder()
        // Runs after the defaults, so a caller's block can override crossfade or components.
        block?.invoke(builder)
        // The new loader is returned and cached even when singleton registration fails.
        return builder.build().also { newLoader ->
            // 尝试注册为 Coil 全局单例，已存在时仅记录警告
            runCatching { SingletonImageLoader.setSafe { newLoader } }
                .onFailure { e ->
                    Logger.w(e) { "Skip setSafe: singleton ImageLoader already created." }
                }
            Logger.d { "Coil ImageLoader initialized." }
        }
    }

    @JvmStatic
    fun configureHttpClientPlugins(config: HttpClientConfig<*>) {
        config.install(HttpTimeout) {
            installTimeouts(this)
        }
        config.install(Logging) {
            installLogging(this)
        }
    }

    @JvmStatic
    fun installTimeouts(config: HttpTimeoutConfig) {
        // A connection gives up after 15 s, and a whole request or an idle socket after 30 s.
        config.connectTimeoutMillis = 15_000L
        config.requestTimeoutMillis = 30_000L
        config.socketTimeoutMillis = 30_000L
    }

    @JvmStatic
    fun installLogging(config: LoggingConfig) {
        config.logger = KtorLogger()
        // ALL includes headers and bodies in the log output.
        config.level = LogLevel.ALL
    }

    class KtorLogger : io.ktor.client.plugins.logging.Logger {
        override fun log(message: String) {
            // Sends each Ktor log line to Kermit at debug level under one fixed tag.
            Logger.withTag("WkCoil/Ktor").d { message }
        }
    }

}
