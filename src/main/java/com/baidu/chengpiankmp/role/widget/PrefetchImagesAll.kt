/*
 * Starts one load per URL concurrently in the given scope and returns the results in the same
 * order as urls.
 */
package com.baidu.chengpiankmp.role.widget

import android.content.Context

import coil3.request.ImageResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

internal class PrefetchImagesAll(
    private val urls: List<String>,
    private val platformContext: Context,
) {

    suspend fun load(scope: CoroutineScope) : List<Result<ImageResult>> {
        val results = urls.map { url ->
            scope.async {
                PrefetchImageRequest(platformContext, url).load(scope)
            }
        }.awaitAll()
        return results
    }
}
