/*
 * Shows a progress value from the bound view info by resizing the first child to that fraction of
 * this layout's width. bindData parses the value, clamps it, and hides the view when it is
 * negative. It then registers a ProgressWidthUpdater, which applies the width after the next
 * layout pass, once the width is known.
 */
package com.baidu.chengpian.render.childview

import android.content.Context
import com.baidu.chengpian.render.layout.JsonRelativeLayout
import com.baidu.chengpian.render.model.NativeViewInfo
import app.image2.DensityUtils2

class JsonProgressView(context: Context, viewInfo: NativeViewInfo) : JsonRelativeLayout(context, viewInfo) {
    // 当前进度
    var progress = -1.0f
    /**
     * Converted once with dpToPx here, so the updater compares it directly with pixel widths.
     */
    var minWidth = DensityUtils2.dpToPx(context, viewInfo.getProgressInfo().getMinWidth())

    override fun bindData() {
        super.bindData()
        if (mNativeViewInfo == null) {
            return
        }
        if (childCount == 0) {
            return
        }
        var progressStr = "0"
        var progress = 0.0f
        try {
            progressStr = mNativeViewInfo?.getDataValue("0") ?: "0"
            progress = progressStr.toFloat()
        } catch (ignore: Exception) {
        }

        if (progress > 1.0f) {
            progress = 1.0f
        }
        // The -1 start value forces the first bind through; later binds act only when the value
        // has changed.
        if (this.progress == -1f || this.progress != progress) {
            this.progress = progress
            visibility = if (progress < 0) GONE else VISIBLE
            val info = mNativeViewInfo
            if (info != null && !info.hasBoundView(this)) {
                mNativeViewInfo?.bindView(this)
            }
            if (visibility != VISIBLE) {
                return
            }
            val child = getChildAt(0) ?: return
            viewTreeObserver.addOnGlobalLayoutListener(ProgressWidthUpdater(this, child))
        }
    }
}
