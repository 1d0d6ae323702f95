package helper

import android.graphics.drawable.Drawable
import android.view.View
import image.ViewBackgroundUtils

fun View.setBackgroundColorCompat(color: Int) = ViewBackgroundUtils.setBackgroundColor(this, color)

fun View.setBackgroundDrawableCompat(drawable: Drawable?) = ViewBackgroundUtils.setBackgroundDrawable(this, drawable)
