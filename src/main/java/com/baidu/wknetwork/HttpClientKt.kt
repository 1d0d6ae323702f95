/*
 * Builds a Ktor CIO HTTP client that routes through the system's HTTP proxy when one is found,
 * then applies the caller's configuration. createHttpClient hands its block to installClient,
 * which registers the engine setup before running that block. configureEngine asks getSystemProxy
 * for a proxy and sets it on the engine only when that proxy is HTTP with a socket address.
 */
@file:JvmName("HttpClientSetup")

package com.baidu.wknetwork

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.ProxyBuilder
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.cio.CIOEngineConfig
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI

internal fun installClient(block: HttpClientConfig<*>.() -> Unit, client: HttpClientConfig<CIOEngineConfig>) {
    client.engine { configureEngine(this) }
    client.block()
}

internal fun configureEngine(config: CIOEngineConfig) {
    val proxy = getSystemProxy()
    // A null or non-HTTP proxy leaves the engine with no proxy at all.
    if (proxy != null && proxy.type() == Proxy.Type.HTTP) {
        val address = proxy.address() as? InetSocketAddress
        if (address != null) {
            val proxyUrl = "http://${address.hostString}:${address.port}"
            config.proxy =
                ProxyBuilder.http(
                    io.ktor.http.Url(
                        proxyUrl,
                    ),
                )
            println("CIO Engine: Using system proxy: $proxyUrl")
        }
    } else {
        println("CIO Engine: No system proxy configured")
    }
}

private fun getSystemProxy(): Proxy? {
    return try {
        val proxySelector = ProxySelector.getDefault()
        // The selector is asked about one fixed URI, so every request host gets the same proxy
        // choice.
        val uri = URI.create("http://www.portal.example")
        val proxies = proxySelector?.select(uri) ?: emptyList()
        proxies.firstOrNull { it.type() == Proxy.Type.HTTP }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun createHttpClient(block: HttpClientConfig<*>.() -> Unit): HttpClient {
    return HttpClient(CIO) { installClient(block, this) }
}
