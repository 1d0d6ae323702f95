/*
 * Builds a horizontal row of equal-sized dot views that marks the current page of a pager. The
 * constructor reads the dot size, the spacing and the two dot backgrounds from the view info once.
 * bindData then rebuilds the row for a page count, and selectedPosition only swaps backgrounds on
 * dots that already exist, so bindData must run first. When the info gives no backgrounds,
 * fallback solid-color drawables are built on first use and kept in the same fields.
 */
package com.baidu.chengpian.render.childview.viewpager

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.baidu.chengpian.render.model.NativeViewInfo
import app.image2.DensityUtils2 as DensityUtils
import app.image2.DrawableUtils

class JsonIndicatorView(context: Context, viewInfo: NativeViewInfo?) : LinearLayout(context, null, 0) {
    var viewInfo: NativeViewInfo? = null
        private set
    private var dotWidth = 0
    private var dotHeight = 0
    private var dotMargin = 0
    private var selectedDrawable: Drawable? = null
    private var unselectedDrawable: Drawable? = null

    init {
        this.viewInfo = viewInfo
        orientation = HORIZONTAL
        val defaultDotWidth = DensityUtils.dpToPx(context, 5f)
        // Width and height are read in dp. Any result of zero or less, including when there is no
        // info, falls back to 5 dp.
        dotWidth = DensityUtils.dpToPx(context, viewInfo?.getWidth(0.0)?.toFloat() ?: 0f)
        if (dotWidth <= 0) dotWidth = defaultDotWidth
        dotHeight = DensityUtils.dpToPx(context, viewInfo?.getHeight(0.0)?.toFloat() ?: 0f)
        if (dotHeight <= 0) dotHeight = defaultDotWidth
        // The "rmr" attribute gives the gap between dots in dp, and it becomes the left margin of
        // every dot after the first.
        val rightMargin = viewInfo?.getAttributes()?.optInt("rmr", 0) ?: 0
        dotMargin = DensityUtils.dpToPx(context, rightMargin.toFloat())
        if (dotMargin <= 0) dotMargin = defaultDotWidth
        selectedDrawable = DrawableUtils.createBackground(context, viewInfo?.getStyleByKey("se"))
        unselectedDrawable = DrawableUtils.createBackground(context, viewInfo?.getStyleByKey("nc"))
    }

    /**
     * 根据count设置显示样式
     *
     * @param count
     * @param selectedPosition
     */
    fun bindData(count: Int, selectedPosition: Int = 0) {
        // Clears the old dots first, so a second call replaces the row instead of adding to it. A
        // single page hides the row and adds no dots. Example: count 3 with selectedPosition 1
        // gives dot 1 selected and dots 0 and 2 unselected, and dots 1 and 2 are offset by
        // dotMargin.
        removeAllViews()
        if (count <= 0) {
            visibility = View.GONE
            return
        } else if (count == 1) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            for (i in 0 until count) {
                val dotView = View(context)
                val params = LayoutParams(dotWidth, dotHeight)
                if (i != 0) {
                    params.leftMargin = dotMargin
                }
                dotView.background =
                    if (i == selectedPosition) dotSelectedDrawable else dotUnSelectedDrawable
                addView(dotView, params)
            }
        }
    }

    private val dotSelectedDrawable: Drawable?
        get() {
            if (selectedDrawable == null) {
                selectedDrawable = DrawableUtils.createGradientDrawable(
                    1, GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor("#FA3264")
                    ), 0, 0, null, -2f
                )
            }
            return selectedDrawable
        }

    private val dotUnSelectedDrawable: Drawable?
        get() {
            if (unselectedDrawable == null) {
                unselectedDrawable = DrawableUtils.createGradientDrawable(
                    1, GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor("#DBDCE0")
                    ), 0, 0, null, -2f
                )
            }
            return unselectedDrawable
        }

    /**
     * 设置某个位置被选中
     *
     * @param position
     */
    fun selectedPosition(position: Int) {
        // A position outside 0 until childCount leaves every dot unselected.
        if (childCount <= 0) return
        val dotCount = childCount
        for (i in 0 until dotCount) {
            val background =
                if (i == position) dotSelectedDrawable else dotUnSelectedDrawable
            getChildAt(i).background = background
        }
    }
}
