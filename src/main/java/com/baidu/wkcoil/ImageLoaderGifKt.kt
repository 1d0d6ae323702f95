package com.baidu.wkcoil

import android.os.Build
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder

// Uses the platform animated decoder on API 28+, the GIF decoder below that.
fun ImageLoader.Builder.addGifDecoder() {
    val registry = ComponentRegistry.Builder()
    // SDK_INT is read at run time, so each device gets one decoder.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        registry.add(AnimatedImageDecoder.Factory())
    } else {
        registry.add(GifDecoder.Factory())
    }
    components(registry.build())
}
