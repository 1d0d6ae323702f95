/*
 * Implements every RoleChatInputListener callback as an empty body in a stateless singleton, so
 * one shared instance can fill any slot needing this listener, and calls in any order or count
 * have no effect.
 */
package com.baidu.chengpiankmp.role.widget

// No-op listener: every callback is ignored and queries return an empty string.
object RoleChatInputAdapter : RoleChatInputListener {
    override fun onSendClick() {}
    override fun onCancelClick() {}
    override fun onInputFocusChanged(isFocused: Boolean) {}
    override fun onRoleKeyEvent(roleId: String, key: String) {}
    override fun onHeightChanged(height: Float) {}
    override fun onTextChanged(message: String) {}
    override fun onExpandClick() {}
    override fun onRecordingChanged(isRecording: Boolean) {}
    override fun onDragMoved(x: Float, y: Float) {}
    override fun onVoiceModeChanged(isVoiceMode: Boolean) {}
    /**
     * Both arguments are ignored, so every roleId and key pair gets the same result.
     */
    override fun queryRoleValue(roleId: String, key: String): String {
        return ""
    }

    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onVoiceKeyboardClick() {}
}
