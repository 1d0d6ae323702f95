package com.baidu.chengpiankmp.role.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Whether the chat panel is open, read from its state. */
internal fun checkPanelState(state: State<Boolean>): Boolean = state.value

/** The current value of a boolean state, such as the voice-mode flag. */
internal fun checkBoolState(state: State<Boolean>): Boolean = state.value

/** Writes a boolean state, such as the images-ready flag. */
internal fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
