/*
 * Single-method callback that receives a bitmap, which may be null.
 */
package app.image2

import android.graphics.Bitmap

fun interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}
