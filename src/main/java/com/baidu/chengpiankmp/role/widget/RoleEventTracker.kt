package com.baidu.chengpiankmp.role.widget

import stats.StatsManager

/**
 * Each helper sends one fixed event ID with a single-entry parameter map.
 */
fun trackSourceEvent(source: String) {
    StatsManager.tracker().onEvent("10611", mapOf("source" to source))
}

fun trackSourceAction(source: String) {
    StatsManager.tracker().onEvent("10550", mapOf("source" to source))
}

fun trackFeatureEvent(feature: String) {
    StatsManager.tracker().onEvent("10612", mapOf("feature" to feature))
}
