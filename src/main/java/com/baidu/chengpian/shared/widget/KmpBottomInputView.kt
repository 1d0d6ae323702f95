/*
 * Wraps a Compose input bar in a classic FrameLayout so a host Activity or Fragment can place it
 * in XML and drive it with plain method calls. Calls in both directions go through the view. Host
 * calls go through setters to chatController, which is also handed to RoleChatInputLayout. Events
 * from the composable come back through RoleInputForwarder to the host's BottomInputListener.
 * Until setInputListener is called, those events are silently dropped.
 */
package com.baidu.chengpian.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.baidu.chengpiankmp.role.widget.RoleChatInputCallbacks
import com.baidu.chengpiankmp.role.widget.RoleChatInputLayout
import com.baidu.chengpiankmp.role.widget.RoleChatInputListener

/**
 * KMP Bottom Input View (对外入口类)
 *
 * 职责：
 * 1. 对外暴露 View API（供客户的 Activity/Fragment 使用）
 * 2. 创建 ComposeView
 * 3. 调用 RoleChatInputLayout
 *
 * Kotlin + Compose API
 *
 * XML布局使用：
 * ```
 *      <com.baidu.chengpian.shared.widget.KmpBottomInputView
 *          android:layout_width="match_parent"
 *          android:layout_height="match_parent" />
 * ```
 *
 */
class KmpBottomInputView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stays null until setInputListener runs, so every forwarder call before that is a no-op
     * through the safe call.
     */
    private var listener: BottomInputListener? = null
    /**
     * The same instance is given to RoleChatInputLayout in init and used by every setter below, so
     * both sides share it for the view's lifetime.
     */
    private var chatController: RoleChatInputCallbacks = RoleChatInputCallbacks()

    init {
        // 1. 创建 ComposeView（Kotlin + Compose 入口）
        val composeView = ComposeView(context).apply {
            // The cast throws ClassCastException during construction unless the context, such as a
            // ComponentActivity, implements LifecycleOwner.
            setViewTreeLifecycleOwner(context as LifecycleOwner)
            setContent {
                // 2. 设置 Compose 内容
                RoleChatInputLayout(
                    RoleInputForwarder(this@KmpBottomInputView),
                    chatController
                )
            }
        }
        addView(composeView)
    }

    /**
     * Each host-facing method below only hands its argument to one run method of chatController.
     * For example, setKeyboardStatus(300) calls runInt(300).
     */
    fun onOutsideTap() {
        chatController.runAction()
    }

    fun setChatMode(isChatMode: Boolean) {
        chatController.runBoolean(isChatMode)
    }

    fun setKeyboardStatus(height: Int) {
        chatController.runInt(height)
    }

    fun updateChatState(state: Int, from: String?) {
        chatController.runIntString(state, from)
    }

    fun setDressUpInfo(paramsJsonStr: String) {
        chatController.runText(paramsJsonStr)
    }

    fun setBaseInfo(paramsJsonStr: String) {
        chatController.runJson(paramsJsonStr)
    }

    /**
     * A later call replaces the previous listener. The forwarder reads view.listener on every
     * event, so the new one takes effect at once.
     */
    fun setInputListener(listener: BottomInputListener) {
        this.listener = listener
    }

    /**
     * 面向宿主应用的底部输入监听器。
     */
    interface BottomInputListener {
        fun onFocusChanged(isFocused: Boolean)
        fun onMessageSent(message: String)
        fun onHeightChanged(height: Float)
        fun onAttachClick()
        fun onEmojiClick()
        fun onVoiceKeyboardClick()
        fun onSendClick()
        fun onRecordStateChanged(isRecording: Boolean)
        fun onPositionChanged(deltaX: Float, deltaY: Float)
        fun onPanelVisibilityChanged(isVisible: Boolean)

        /** 角色数据：返回宿主提供的值。 */
        fun resolveRoleValue(roleId: String, key: String): String
        /** 角色数据：角色数据变化通知。 */
        fun onRoleDataChanged(roleId: String, value: String)
    }

    /**
     * It holds the view rather than a listener, so each event uses whatever listener is current.
     * Some callbacks go to host methods with different names, for example onExpandClick goes to
     * onEmojiClick.
     */
    private class RoleInputForwarder(
        private val view: KmpBottomInputView
    ) : RoleChatInputListener {
        override fun onExpandClick() {
            view.listener?.onEmojiClick()
        }

        override fun onVoiceKeyboardClick() {
            view.listener?.onVoiceKeyboardClick()
        }

        override fun onCancelClick() {
            view.listener?.onAttachClick()
        }

        override fun onSendClick() {
            view.listener?.onSendClick()
        }

        override fun onVoiceModeChanged(isVoiceMode: Boolean) {
            view.listener?.onRecordStateChanged(isVoiceMode)
        }

        override fun onRecordingChanged(isRecording: Boolean) {
            view.listener?.onPanelVisibilityChanged(isRecording)
        }

        override fun onDragMoved(deltaX: Float, deltaY: Float) {
            view.listener?.onPositionChanged(deltaX, deltaY)
        }

        override fun onInputFocusChanged(isFocused: Boolean) {
            view.listener?.onFocusChanged(isFocused)
        }

        override fun onTextChanged(message: String) {
            view.listener?.onMessageSent(message)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            // 不转发给宿主 listener。
        }

        override fun onHeightChanged(height: Float) {
            view.listener?.onHeightChanged(height)
        }

        /**
         * With no listener set, the elvis operator makes this return an empty string instead of
         * null.
         */
        override fun queryRoleValue(roleId: String, key: String): String {
            return view.listener?.resolveRoleValue(roleId, key) ?: ""
        }

        override fun onRoleKeyEvent(roleId: String, key: String) {
            view.listener?.onRoleDataChanged(roleId, key)
        }
    }

}
