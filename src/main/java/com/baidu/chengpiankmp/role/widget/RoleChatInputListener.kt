package com.baidu.chengpiankmp.role.widget

/**
 * 角色聊天输入回调接口。
 * 定义了输入区域的事件回调。
 *
 * 仅 onRoleKeyEvent 与 queryRoleValue 有默认实现。
 */
interface RoleChatInputListener {

    /**
     * 输入框文字变化回调。
     */
    fun onTextChanged(text: String)

    /**
     * 输入区高度变化回调。
     */
    fun onHeightChanged(height: Float)

    /**
     * 发送按钮点击回调。
     */
    fun onSendClick()

    /**
     * 展开按钮点击回调。
     */
    fun onExpandClick()

    /**
     * 语音/键盘切换回调。
     */
    fun onVoiceModeChanged(isVoice: Boolean)

    /**
     * 输入框焦点变化回调。
     */
    fun onInputFocusChanged(hasFocus: Boolean)

    /**
     * 加载状态变化回调。
     */
    fun onLoadingChanged(isLoading: Boolean)

    /**
     * 取消按钮点击回调。
     */
    fun onCancelClick()

    /**
     * 语音键盘模式点击回调。
     */
    fun onVoiceKeyboardClick()

    /**
     * 角色自定义按键事件回调，默认不处理。
     *
     * - roleId: 角色 ID
     * - key: 按键标识
     */
    fun onRoleKeyEvent(roleId: String, key: String) {}

    /**
     * 查询角色数据回调，默认返回空字符串。
     *
     * - roleId: 角色 ID
     * - key: 数据键
     */
    fun queryRoleValue(roleId: String, key: String): String = ""

    /**
     * 拖拽移动回调
     *
     * @param x X 轴位移
     * @param y Y 轴位移
     */
    fun onDragMoved(x: Float, y: Float)

    /**
     * 语音录制状态变化回调
     */
    fun onRecordingChanged(isRecording: Boolean)
}
