/*
 * Provides a scaling engine that does nothing. indexOfScale always returns -1, scaling is always
 * reported as off, and the drawable, pixel and setter methods return null or -1, or do nothing.
 */
package app.image2

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * 字号缩放的空实现：不启用缩放，各方法返回默认值
 */
object ScaleEngineStub {

    fun indexOfScale(array: Array<Float>): Int = -1

    /** 是否开启字号缩放，固定为 false */
    fun isScaleEnabled(): Boolean = false

    /**
     * 空实现，固定返回 null
     */
    fun tintDrawable(d: Drawable?, scaleIndex: Int, mode: Int): Drawable? = null

    /**
     * 空实现，固定返回 -1
     */
    fun resolveScaledPx(intrinsicPx: Float, scaleIndex: Int, mode: Int): Int = -1

    /** 空实现，不做任何处理 */
    fun setTextSizeScaled(tv: TextView, unit: Int, spSize: Float, index: Int, from: Int) = Unit
}
