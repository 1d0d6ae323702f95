/*
 * Takes the result of an asynchronous bitmap load and hands it to the view for tiling, or shows
 * the view's default image resource when no bitmap arrived.
 */
package com.baidu.chengpian.render.childview

import android.graphics.Bitmap
import app.image2.BitmapCallback

class BitmapLoadCallback(private val view: JsonImageView) : BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap?) {
        if (bitmap != null) {
            view.setBitmapAsync(bitmap)
        } else {
            val integer = view.defaultImage ?: 0
            view.setActualImageResource(integer)
        }
    }
}
