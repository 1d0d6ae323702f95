/*
 * Shows a remote image with Coil's AsyncImage, using the loader from CoilImageLoaderFactory and
 * turning loading, success and error states into LoadResult values for an optional callback. Each
 * state goes through a handle function to a notify function, which calls the callback only when it
 * is non-null. Coil images go on the request, while Painter placeholders go to AsyncImage.
 */
@file:JvmName("WkAsyncImageKt")

package com.baidu.wkcoil

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest

/**
 * Called from AsyncImage's onLoading lambda, and only forwards to notifyLoading.
 */
fun handleLoading(onState: ((LoadResult) -> Unit)?, loading: AsyncImagePainter.State.Loading) {
    notifyLoading(onState, loading)
}

fun handleError(onState: ((LoadResult) -> Unit)?, errorState: AsyncImagePainter.State.Error) {
    notifyError(onState, errorState)
}

fun notifyError(onState: ((LoadResult) -> Unit)?, errorState: AsyncImagePainter.State.Error) {
    // The error state's throwable is carried into LoadResult.Error so the caller sees why loading
    // failed.
    onState?.invoke(LoadResult.Error(errorState.result.throwable))
}

fun notifyLoading(onState: ((LoadResult) -> Unit)?, loading: AsyncImagePainter.State.Loading) {
    // A new LoadResult.Loading is made on each call, and the loading state itself is not passed
    // on.
    onState?.invoke(LoadResult.Loading())
}

@Composable
public fun WkAsyncImage(
    url: String,
    modifier: Modifier = Modifier,
    placeholderImage: coil3.Image? = null,
    errorImage: coil3.Image? = null,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    onState: ((LoadResult) -> Unit)? = null
) {
    val context = LocalContext.current
    val builder = ImageRequest.Builder(context).data(url)
    placeholderImage?.let { builder.placeholder(it) }
    errorImage?.let { builder.error(it) }
    // The request is rebuilt on every recomposition, and a null placeholder or error image
    // is left off it.
    val request = builder.build()
    // The loader is looked up from CoilImageLoaderFactory with this context on each composition.
    val imageLoader = CoilImageLoaderFactory.getImageLoader(context)

    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        onLoading = { loading -> handleLoading(onState,loading) },
        onSuccess = { success -> handleSuccess(onState,success) },
        onError = { errorState -> handleError(onState,errorState) },
        contentScale = contentScale,
    )
}

fun handleSuccess(onState: ((LoadResult) -> Unit)?, success: AsyncImagePainter.State.Success) {
    notifySuccess(onState, success)
}

fun notifySuccess(onState: ((LoadResult) -> Unit)?, success: AsyncImagePainter.State.Success) {
    // Success is reported as the single LoadResult.Success value, without the image from the
    // state.
    onState?.invoke(LoadResult.Success)
}
