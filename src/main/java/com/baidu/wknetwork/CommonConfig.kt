/*
 * Lazily pulls common request parameters and a base URL from the analytics config and caches them;
 * each getter fetches again only while its cached value is null or empty.
 */
package com.baidu.wknetwork

import analytics.AnalyticsClient

object CommonConfig {
    private var params: Map<String, String>? = null
    private var baseUrl: String? = null

    fun getParams(): Map<String, String> {
        if (params.isNullOrEmpty()) params = AnalyticsClient.getConfig().getCommonParams()
        return params ?: emptyMap()
    }

    fun getBaseUrl(): String {
        if (baseUrl.isNullOrEmpty()) baseUrl = AnalyticsClient.getConfig().getBaseUrl()
        return baseUrl.orEmpty()
    }
}
