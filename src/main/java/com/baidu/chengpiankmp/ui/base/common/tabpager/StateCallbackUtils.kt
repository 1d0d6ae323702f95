/*
 * Returns the callback a State holds at the moment of the call, so callers get the latest one, or
 * null when none is set.
 */
package com.baidu.chengpiankmp.ui.base.common.tabpager

import androidx.compose.runtime.State

internal object StateCallbackUtils {

    private fun readCallback(state: State<((Int) -> Unit)?>): ((Int) -> Unit)? {
        return state.value
    }

    fun currentCallback(state: State<((Int) -> Unit)?>): ((Int) -> Unit)? {
        return readCallback(state)
    }
}
