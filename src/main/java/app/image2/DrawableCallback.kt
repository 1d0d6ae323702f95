/*
 * Single-method callback that receives a drawable, which may be null.
 */
package app.image2

import android.graphics.drawable.Drawable

fun interface DrawableCallback {
    fun onDrawableReady(drawable: Drawable?)
}
