/*
 * Merges the shared common parameters into request bodies and query maps, and provides helpers for
 * JSON conversion and URL resolution. Both merge functions read CommonConfig, and request values
 * win on key clashes. resolveUrl prefixes relative URLs with the NetworkConfig base URL, or with
 * the shared base URL when that one is empty.
 */
package com.baidu.wknetwork

import jsonformat.Json
import jsonformat.JsonNode
import jsonformat.ObjectNode
import jsonformat.ObjectNodeBuilder
import jsonformat.booleanNode
import jsonformat.numberNode
import jsonformat.stringNode

/**
 * JSON 请求配置
 */
class JsonRequestConfig(
    val withoutCommonParams: Boolean = false,
) {
    /**
     * 将公共参数合并进请求体（JSON 对象或 Map），请求体中的同名字段优先；其他类型原样返回
     */
    @PublishedApi
    internal fun addCommonParamsToBody(body: Any?): Any? {
        val commonParams = CommonConfig.getParams()
        return when (body) {
            is ObjectNode -> {
                val builder = ObjectNodeBuilder()
                // Common params go in first so that the body's own keys, put afterwards, replace
                // them; for example, common {a:"1"} and body {a:2} give {a:2}.
                for ((key, value) in commonParams) {
                    builder.put(key, stringNode(value))
                }
                for ((key, value) in body) {
                    builder.put(key, value)
                }
                builder.build()
            }
            is Map<*, *> -> buildMap<String, Any?> {
                putAll(commonParams)
                for ((key, value) in body) {
                    // 只保留字符串类型的键
                    if (key is String) {
                        put(key, value)
                    }
                }
            }
            else -> body
        }
    }

    /**
     * 将公共参数与请求参数合并，请求参数优先
     */
    @PublishedApi
    internal fun addCommonParams(params: Map<String, Any?>): Map<String, Any?> {
        val commonConfig = CommonConfig
        // With no common parameters, the same map comes back without a copy.
        if (commonConfig.getParams().isEmpty()) {
            return params
        }
        return buildMap {
            putAll(commonConfig.getParams())
            putAll(params)
        }
    }

    companion object {
        val Default = JsonRequestConfig();

        val WithoutCommonParams = JsonRequestConfig(withoutCommonParams =  true);

        /**
         * Shared Json instance configured to ignore unknown keys.
         */
        val json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * 将任意值转换为 JSON 节点，未知类型按字符串处理
         */
        @PublishedApi
        internal fun toJsonNode(value: Any?): JsonNode {
            return when (value) {
                // Null becomes a string node built from null, not a separate null type.
                null -> stringNode(null)
                is Boolean -> booleanNode(value)
                is Number -> numberNode(value)
                is String -> stringNode(value)
                is JsonNode -> value
                else -> stringNode(value.toString())
            }
        }

        /**
         * 相对地址拼接 baseUrl：优先使用配置中的 baseUrl，为空时使用公共配置的 baseUrl
         */
        @PublishedApi
        internal fun resolveUrl(url: String, config: NetworkConfig): String {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                val baseUrl = config.baseUrl
                return (if (baseUrl.isEmpty()) CommonConfig.getBaseUrl() else baseUrl) + url
            }
            return url
        }
    }
}
