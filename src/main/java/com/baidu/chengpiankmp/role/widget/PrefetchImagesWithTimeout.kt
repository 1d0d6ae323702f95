/*
 * Prefetches the URLs for at most three seconds, then marks isReady true.
 */
package com.baidu.chengpiankmp.role.widget

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.withTimeoutOrNull

internal class PrefetchImagesWithTimeout(
    private val urls: List<String>,
    private val platformContext: Context,
    private val isReady: MutableState<Boolean>,
) {

    suspend fun run() {
        withTimeoutOrNull(3_000L) {
            // Passing this makes every load a child of the timeout scope, so at 3000 ms any
            // unfinished loads are cancelled.
            PrefetchImagesAll(urls, platformContext).load(this)
        }
        // Reached on success, failure or timeout alike.
        setBooleanState(isReady, true)
    }
}
