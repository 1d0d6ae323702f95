/*
 * Brings the chat input into focus when chat mode opens. It tells the listener that focus was
 * gained, then, unless voice mode applies, waits one frame, requests focus and shows the soft
 * keyboard.
 */
package com.baidu.chengpiankmp.role.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import co.touchlab.kermit.Logger

internal class FocusOnChatModeEffect(
    private val listener: RoleChatInputListener,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val isChatMode: MutableState<Boolean>,
    private val isVoiceMode: MutableState<Boolean>,
) {

    suspend fun run() {
        if (checkPanelState(isChatMode)) {
            listener.onInputFocusChanged(true)
        }
        // The listener can get the focus signal even when voice mode then skips the focus request
        // and keyboard.
        if (!checkPanelState(isChatMode) || checkBoolState(isVoiceMode)) {
            return
        }
        try {
            // Wait one frame so the input field is laid out before requesting focus
            withFrameNanos { }
            focusRequester.requestFocus()
            keyboardController?.show()
        } catch (e: Throwable) {
            Logger.d { "3170: requestFocus 异常 - ${e.message}" }
        }
    }
}
