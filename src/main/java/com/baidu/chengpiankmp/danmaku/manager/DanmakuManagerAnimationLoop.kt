/*
 * Drives the danmaku manager frame by frame while the scope is active: it cleans up on even
 * frames, emits on every frame, and launches an inventory check every 60th frame. Once a refill is
 * pending and both the queue and all tracks are empty, it stops the manager and exits. Other
 * exceptions are printed and the loop continues.
 */
package com.baidu.chengpiankmp.danmaku.manager

import androidx.compose.runtime.withFrameMillis
import app.danmaku.nowMillis
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun DanmakuManager.animationLoop(scope: CoroutineScope) {
    var frameCount = 0

    while (scope.isActive) {
        try {
            // 等待下一帧
            withFrameMillis { }

            val currentTime = nowMillis()

            // 每 2 帧清理一次过期弹幕

            if (frameCount % 2 == 0)
                cleanupFinishedDanmakuOf(this, currentTime)

            // 有待处理候选时检查是否已全部完成，完成则停止循环
            if (hasPendingRefillOf(this)) {
                val boostMutex = listMutexOf(this)
                boostMutex.lock()
                val queueEmpty = try {
                    pendingQueueOf(this).isEmpty()
                } finally {
                    boostMutex.unlock()
                }
                if (queueEmpty && tracksOf(this).all { it.danmakuList.isEmpty() }) {
                    stop()
                    break
                }
            }

            // 尝试发射待发射弹幕
            tryEmitDanmakuOf(this, currentTime)

            // 每 60 帧检查一次是否需要补充弹幕池，已有任务在运行时不再创建
            if (frameCount % 60 == 0) {
                val job = dismissJobOf(this)
                if (job == null || !job.isActive) {
                    // Storing the new job lets later 60th-frame checks see it still active and
                    // skip launching a duplicate.
                    setDismissJobOf(this, scopeOf(this).launch { checkLowInventoryOf(this@animationLoop) })
                }
            }


            // The count starts at 0, so the first frame runs both the cleanup and the inventory
            // check. An exception before this line skips the increment.
            frameCount++

        } catch (e: CancellationException) {
            throw e // ✅ 必须重新抛出
        } catch (e: Exception) {
            println("[Danmaku] animationLoop error: ${e.message}")
        }
    }
}
