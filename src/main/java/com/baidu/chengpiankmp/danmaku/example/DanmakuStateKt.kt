/*
 * Reads the danmaku panel controller held in a Compose MutableState; both functions return the
 * current value, or null when none is set.
 */
package com.baidu.chengpiankmp.danmaku.example

import androidx.compose.runtime.MutableState
import com.baidu.chengpiankmp.danmaku.ui.DanmakuPanelController

fun readController(state: MutableState<DanmakuPanelController?>): DanmakuPanelController? {
    return state.value
}

fun readControllerFromState(state: MutableState<DanmakuPanelController?>): DanmakuPanelController? {
    return readController(state)
}
