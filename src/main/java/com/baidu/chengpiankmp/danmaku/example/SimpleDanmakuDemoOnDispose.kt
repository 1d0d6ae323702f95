/*
 * Compose disposal hook for the simple demo: it clears the danmaku on the controller held in
 * state, and skips this when none is set.
 */
package com.baidu.chengpiankmp.danmaku.example

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.baidu.chengpiankmp.danmaku.ui.DanmakuPanelController

internal class SimpleDanmakuDemoOnDispose(
    private val state: MutableState<DanmakuPanelController?>,
) : DisposableEffectResult {

    override fun dispose() {
        readControllerFromState(state)?.clearDanmaku()
    }
}
