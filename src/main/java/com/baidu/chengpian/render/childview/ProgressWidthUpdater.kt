/*
 * Sets the child's width to the progress fraction of the view's laid-out width, never below its
 * pixel minWidth, once after a layout pass.
 */
package com.baidu.chengpian.render.childview

import android.view.View
import android.view.ViewTreeObserver

/**
 * 进度条的原理 通过更改进度条内层控件的宽度来表示进度
 */
class ProgressWidthUpdater(private val progressView: JsonProgressView, private val childView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, so each registration runs only once.
        progressView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val layoutParams = childView.layoutParams
        var instanceWidth = (progressView.progress * progressView.width).toInt()
        // This also applies at zero progress, so a value of 0.0 still shows minWidth.
        if (instanceWidth < progressView.minWidth) {
            instanceWidth = progressView.minWidth
        }
        layoutParams?.width = instanceWidth
        childView.layoutParams = layoutParams
    }

}
