package fontscale

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Scales text sizes and drawables by a step of the user's font-size setting. */
interface FontScaleEngine {
    fun useAlternateScales(): Boolean

    /** Index of the step whose factors are [scales], or -1. */
    fun indexOfScale(scales: Array<Float>): Int

    fun scaleDrawable(drawable: Drawable, index: Int, mode: Int): Drawable?

    fun scaleTextSize(basePx: Float, index: Int, mode: Int): Int?

    fun setTextSize(view: TextView, unit: Int, size: Float, index: Int, mode: Int)
}
