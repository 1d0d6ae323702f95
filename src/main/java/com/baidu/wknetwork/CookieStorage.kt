package com.baidu.wknetwork

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.http.setCookie
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the cookies that responses set, one name-value map per host, in memory only.
 */
class CookieStorage {
    private val cookiesByHost = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** Saves every Set-Cookie of the response under the host that was asked. */
    fun store(url: Url, response: HttpResponse) {
        val cookies = response.setCookie()
        if (cookies.isEmpty()) return
        val stored = cookiesByHost.getOrPut(url.host) { ConcurrentHashMap() }
        for (cookie in cookies) {
            stored[cookie.name] = cookie.value
        }
    }

    /** The cookies stored for the URL's host, empty when none. */
    fun get(url: Url): Map<String, String> = cookiesByHost[url.host]?.toMap() ?: emptyMap()
}
