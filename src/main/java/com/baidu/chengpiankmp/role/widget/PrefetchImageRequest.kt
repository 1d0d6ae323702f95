/*
 * Loads one image from a URL through the shared Coil image loader, suspending until the request
 * completes.
 */
package com.baidu.chengpiankmp.role.widget

import android.content.Context

import coil3.request.ImageRequest
import coil3.request.ImageResult

import com.baidu.wkcoil.CoilImageLoaderFactory

import kotlinx.coroutines.CoroutineScope

internal class PrefetchImageRequest(
    private val platformContext: Context,
    private val url: String,
) {

    suspend fun load(scope: CoroutineScope): Result<ImageResult> {
        // runCatching turns any thrown error into a failed Result, so one bad URL does not fail
        // the batch started by PrefetchImagesAll.
        return runCatching {
            val result = CoilImageLoaderFactory.getImageLoader(platformContext).execute(
                ImageRequest.Builder(platformContext)
                    .data(url)
                    .build()
            )
            result
        }
    }
}
