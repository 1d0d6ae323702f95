/*
 * Sends analytics events through the shared AnalyticsClient tracker. Each helper puts its one
 * argument into a one-entry map under a fixed key and a fixed event id.
 */
package com.baidu.chengpiankmp.role.widget

import analytics.AnalyticsClient

fun trackSourceEvent(source: String) {
    AnalyticsClient.tracker().onEvent("10611", mapOf("source" to source))
}

fun trackSourceAction(source: String) {
    AnalyticsClient.tracker().onEvent("10550", mapOf("source" to source))
}

fun trackFeatureEvent(feature: String) {
    AnalyticsClient.tracker().onEvent("10612", mapOf("feature" to feature))
}
