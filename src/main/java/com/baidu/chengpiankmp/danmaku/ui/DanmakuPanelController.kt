/*
 * Forwards panel actions to a shared DanmakuManager and tests whether a touch point hits a moving
 * danmaku or its action panel. The controller keeps no state of its own. Every call reads or
 * writes the manager, and each callback setter replaces one of the manager's callback properties.
 */
package com.baidu.chengpiankmp.danmaku.ui

import app.danmaku.nowMillis
import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager
import danmaku2.DanmakuData
import kotlin.random.Random

class DanmakuPanelController(val manager: DanmakuManager) {

    fun reloadDanmaku() {
        manager.reset()
    }

    /** Starts playing from a fresh state. */
    fun start() {
        manager.reset()
    }

    fun setClickCallback(callback: (DanmakuData) -> Unit) {
        manager.onDanmakuClicked = callback
    }

    fun releaseResources() {
        manager.stop()
    }

    fun clearDanmaku() {
        manager.release()
    }

    fun pauseDanmaku() {
        manager.markPendingRefill()
    }

    fun getDanmakuCount(): Int = manager.capacity

    /**
     * Returns true when the point (in density-independent units) lies on a visible danmaku
     * or on the action panel shown below the active danmaku.
     */
    fun hitTest(xPx: Float, yPx: Float): Boolean {
        // Without a density from the manager, no pixel value can be converted, so nothing counts
        // as hit.
        val density = manager.density ?: return false
        val pxPerDp = density.density
        val currentTime = nowMillis()
        val config = manager.getConfig()

        for (danmaku in manager.danmakuListFlow.value) {
            // Items without a positive pixel width are skipped. Offsets and widths are divided by
            // density to get dp.
            if (danmaku.x <= 0) continue
            val offset = danmaku.offsetAt(currentTime).toFloat()
            val left = offset / pxPerDp
            val width = danmaku.x / pxPerDp
            // Rows stack from the top with spacing before each one. For index 2, trackHeight 30
            // and spacing 10, top is 10 + 2 * 40 = 90 and bottom is 120.
            val top = config.verticalSpacing + (danmaku.index * (config.trackHeight + config.verticalSpacing)).toFloat()
            if (xPx >= left && xPx <= left + width && yPx >= top && yPx <= top + config.trackHeight) {
                return true
            }
        }

        // The panel is checked only when no danmaku was hit and the active id resolves to a
        // danmaku.
        val activeId = manager.activeIdFlow.value ?: return false
        val danmaku = manager.getDanmakuById(activeId) ?: return false
        val panelWidth = config.actionPanelWith
        val panelHeight = config.actionPanelHeight
        // This is the centre of the active danmaku in dp: its offset plus half its width, divided
        // by density.
        val offset = (danmaku.offsetAt(currentTime) + danmaku.x / 2f) / pxPerDp
        // The panel is centered on the danmaku and kept inside the container horizontally
        val left = (offset - panelWidth / 2f + 20f / pxPerDp).coerceIn(0f, manager.baseSpeed / pxPerDp - panelWidth)
        // The panel starts 5 dp below the bottom of the active track.
        val top = config.verticalSpacing + (danmaku.index * (config.trackHeight + config.verticalSpacing)).toFloat() + config.trackHeight + 5f
        return xPx >= left && xPx <= left + panelWidth && yPx >= top && yPx <= top + panelHeight
    }

    fun enableDanmaku() {
        manager.pause()
    }

    fun disableDanmaku() {
        manager.resume()
    }

    fun sendSelfText(
        text: String,
        avatarUrl: String?,
        likeCount: Int,
        userId: String?,
    ) {
        // The random 0..9999 suffix makes ids from the same millisecond unlikely to clash.
        val selfDanmaku = DanmakuData(
            id = "self_${nowMillis()}_${IntRange(0, 9999).random(Random)}",
            text = text,
            isSelf = true,
            avatarUrl = avatarUrl,
            likeCount = likeCount,
            userId = userId,
        )
        manager.sendDanmakuImmediately(selfDanmaku)
    }

    fun sendDanmaku(data: DanmakuData) {
        // Both copies carry isSelf = true. The callback runs after the send, and only if one is
        // set.
        manager.sendDanmakuImmediately(data.copy(isSelf = true))
        manager.onDanmakuLongPressed?.invoke(data.copy(isSelf = true))
    }

    fun setVisible(visible: Boolean) {
        manager.setAutoPlay(visible)
    }

    fun setSendCallback(callback: suspend (String, Boolean) -> Boolean) {
        manager.onLikeToggle = callback
    }

    fun setSelectCallback(callback: (DanmakuData) -> Unit) {
        manager.onDanmakuExposed = callback
    }

    fun setUpdateCallback(callback: (DanmakuData) -> Unit) {
        manager.onDanmakuLongPressed = callback
    }
}
