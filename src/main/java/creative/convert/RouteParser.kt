/*
 * Turns deeplink strings into RouteEntity values. parseUrl checks scheme, host and path, splits
 * the query by hand, and decodes the params value as JSON into a plain map. A rejected URL, a
 * missing module or any exception gives null and a log line. A malformed params value only gives
 * an empty map.
 */
package creative.convert

import app.json.toPlainMap
import co.touchlab.kermit.Logger
import io.ktor.http.Url
import io.ktor.http.decodeURLQueryComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

object RouteParser {

    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Deeplink 入口解析
     */
    fun parseUrl(url: String): RouteEntity? {
        return try {
            val u = Url(url)
            if (u.protocol.name != "bdchengpian" ||
                u.host != "chengpian" ||
                u.encodedPath != "/operation"
            ) {
                Logger.withTag("RouteParser").w { "Invalid scheme/host/path" }
                return null
            }

            // The query is cut from the raw string and decoded once in parseQuery; e.g.
            // "...?module=x&params=%7B%7D#top" gives module=x and params="{}".
            val queryMap = parseQuery(url.substringAfter("?", "").substringBefore("#"))

            // module is the only required key. "module=" still passes, with an empty string as its
            // value.
            val module = queryMap["module"] ?: run {
                Logger.withTag("RouteParser").w { "Missing module parameter" }
                return null
            }
            val submodule = queryMap["submodule"] // 可能为空
            val action = queryMap["action"]       // 可能为空
            val paramsJson = queryMap["params"]
            val params = paramsJson?.let { parseParams(it) } ?: emptyMap()

            RouteEntity(
                scheme = "bdchengpian",
                host = "chengpian",
                path = "/operation",
                module = module,
                submodule = submodule,
                action = action,
                queryParams = queryMap,
                params = params
            )
        } catch (t: Exception) {
            Logger.withTag("RouteParser").e(t) { "Parse error" }
            null
        }
    }

    /**
     * params JSON 解析
     */
    private fun parseParams(raw: String): Map<String, Any> {
        return try {
            val obj = json.parseToJsonElement(raw)
            obj.jsonObject.toPlainMap()
        } catch (t: Exception) {
            Logger.withTag("RouteParser").e(t) { "JSON parse error" }
            emptyMap()
        }
    }

    /**
     * query 解析
     */
    private fun parseQuery(encoded: String?): Map<String, String> {
        if (encoded.isNullOrEmpty()) return emptyMap()
        return encoded.split("&")
            .mapNotNull {
                val kv = it.split("=", limit = 2)
                // limit=2 keeps any '=' inside the value. Pieces without '=' or with an empty key
                // are dropped, and for a duplicate key the later pair wins in toMap.
                if (kv.size == 2 && kv[0].isNotEmpty()) {
                    kv[0].decodeURLQueryComponent() to kv[1].decodeURLQueryComponent()
                } else null
            }
            .toMap()
    }
}
