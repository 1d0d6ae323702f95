/*
 * Hosts the Compose DanmakuView inside a classic Android view, so non-Compose callers can drive it
 * with ordinary setters and methods. Setting threadId, currentUserId, nId or emojiResolver writes
 * Compose state, which recomposes DanmakuView with the new values. DanmakuView hands back a
 * DanmakuPanelController through onControllerReady, and the public methods forward to it. Until
 * then, every call is a no-op, except that visibility is remembered and applied once the
 * controller is bound.
 */
package com.baidu.chengpiankmp.danmaku

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.baidu.chengpiankmp.danmaku.ui.DanmakuPanelController
import com.baidu.chengpiankmp.danmaku.ui.DanmakuView
import com.baidu.chengpiankmp.danmaku.ui.extrasLocal
import app.danmaku.compose.DanmakuSession
import danmaku2.DanmakuData
import kotlin.jvm.JvmOverloads
import settings2.SettingsProvider

/**
 * 弹幕 Compose 视图。
 *
 * 提供弹幕的生命周期管理（启动、暂停、恢复、停止）、弹幕发送以及表情渲染等功能。
 */
class DanmakuComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /** 弹幕开关状态 */
    var isDanmakuOn = false
        /**
         * Only changed from DanmakuView's toggle callback in Content, which sets it before
         * notifying onDanmakuToggleChanged.
         */
        private set
    /** 弹幕开关变化回调，外部可监听弹幕开关的切换 */
    var onDanmakuToggleChanged: ((Boolean) -> Unit)? = null
    /** 弹幕回复回调，用户点击弹幕条目回复时触发 */
    var onDanmakuReply: ((DanmakuData) -> Unit)? = null

    /** 帖子 ID */
    var threadId: String? by mutableStateOf(null)
    /** 当前用户 ID */
    var currentUserId: String? by mutableStateOf(null)
    /**
     * Passed to DanmakuView as commentNid; as Compose state, assigning it recomposes the view.
     */
    var nId: String? by mutableStateOf(null)
    /** 表情解析器，通过 [LocalDanmakuExtras] 提供给弹幕条目 */
    var emojiResolver: DanmakuSession? by mutableStateOf(null)

    /** 弹幕容器可见性，绑定控制器时同步 */
    private var danmakuVisible = true

    /** 弹幕控制器，在 [DanmakuView] 就绪后绑定 */
    private var controller: DanmakuPanelController? = null

    /**
     * Init runs before Content is first composed, so DanmakuView finds the context already set.
     */
    init {
        // DanmakuView reads the on/off switch from the app's preferences.
        SettingsProvider.setAppContext(context.applicationContext)
    }

    @Composable
    override fun Content() {
        // A delegated var cannot be smart-cast, so the resolver is copied to a local before the
        // null check and the lambda.
        val current = emojiResolver
        // With no resolver, extrasLocal receives null rather than a lambda; otherwise each token
        // is looked up through the resolver.
        CompositionLocalProvider(
            extrasLocal provides current?.let { resolver ->
                { token: String -> resolver.lookup(token) }
            }
        ) {
            // The toggle callback updates isDanmakuOn first, so an external listener reading the
            // property sees the new value.
            DanmakuView(
                threadId = threadId,
                currentUserId = currentUserId,
                commentNid = nId,
                onControllerReady = { ctrl ->
                    controller = ctrl
                    // 应用绑定前设置的可见状态
                    ctrl.setVisible(danmakuVisible)
                    ctrl.setClickCallback { data -> onDanmakuReply?.invoke(data) }
                },
                onDanmakuToggleChanged = { checked ->
                        isDanmakuOn = checked
                        onDanmakuToggleChanged?.invoke(checked)
                },
            )
        }
    }

    /**
     * 发送弹幕文本
     *
     * @param text 弹幕文本内容
     * @param avatarUrl 头像地址（可选）
     * @param likeCount 点赞数
     * @param userId 用户 ID（可选）
     */
    @JvmOverloads
    fun sendDanmaku(
        text: String,
        avatarUrl: String? = null,
        likeCount: Int = 0,
        userId: String? = null
    ) {
        // If no controller is bound yet, the text is dropped without any error.
        controller?.sendSelfText(text, avatarUrl, likeCount, userId)
    }

    /**
     * 获取弹幕容器高度（dp）
     */
    val danmakuContainerHeightDp: Int
        get() = controller?.getDanmakuCount() ?: 0

    /**
     * 开始弹幕绘制
     */
    fun startDanmaku() {
        controller?.start()
    }

    /**
     * 暂停弹幕绘制
     */
    fun pauseDanmaku() {
        controller?.enableDanmaku()
    }

    /**
     * 继续弹幕绘制
     */
    fun resumeDanmaku() {
        controller?.disableDanmaku()
    }

    /**
     * 停止弹幕
     */
    fun stopDanmaku() {
        controller?.releaseResources()
    }

    /**
     * 发送弹幕数据
     */
    fun sendDanmakuData(data: DanmakuData) {
        // Like the other forwarding methods, this does nothing before onControllerReady has run.
        controller?.sendDanmaku(data)
    }

    /**
     * 设置 DanmakuView 容器的可见性
     */
    fun setDanmakuContainerVisible(visible: Boolean) {
        // Stored first so that a controller bound later picks this value up in onControllerReady.
        danmakuVisible = visible
        controller?.setVisible(visible)
    }

    /**
     * 更新当前用户 ID
     */
    fun updateCurrentUserId(currentUserId: String?) {
        // This is the same as assigning the property; the state write recomposes DanmakuView with
        // the new ID.
        this.currentUserId = currentUserId
    }
}
