/*
 * Builds the query parameters and endpoint for the template cache request: a fixed business_source
 * and the request time in seconds, then every top-level field of the request body, then the host's
 * common parameters.
 */
package app.render.bridge

import app.config3.ApiConfig
import org.json.JSONArray
import org.json.JSONObject
import stats2.ProtocolManager

class CacheRequestParams {

    /** 构建请求参数 */
    fun buildParams(requestBody: JSONObject?): Map<String, String> {
        val params: HashMap<String, String> = hashMapOf(
            "business_source" to "1001",
            "request_time" to (System.currentTimeMillis() / 1000).toString()
        )
        if (requestBody != null) {
            val jsonArray: JSONArray? = requestBody.names()
            if (jsonArray != null && jsonArray.length() > 0) {
                val len = jsonArray.length()
                for (i in 0..<len) {
                    val key: String = jsonArray.optString(i)
                    // Nested objects or arrays are sent as their JSON text, and a body key named
                    // business_source or request_time overwrites the fixed value.
                    params[key] = requestBody.optString(key)
                }
            }
        }
        (ProtocolManager.getInstance().getHostProvider()?.getCommonParamsMap() as Map<String, String>?)?.let { params.putAll(it) }
        return params
    }

    /** 模版缓存接口路径 */
    fun getTemplateUrl(): String {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/nadynamic/template"
    }
}
