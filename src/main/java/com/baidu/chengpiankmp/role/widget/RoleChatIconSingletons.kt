/*
 * Draws the inspiration refresh icon from a drawable resource in its own colors. It also exposes
 * the same drawing call as a stored composable lambda, for slots that take icon content.
 */
package com.baidu.chengpiankmp.role.widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.iconJ

/**
 * 角色聊天输入区图标单例。
 */
object RoleChatIconSingletons {

    /**
     * 灵感刷新按钮图标。
     */
    @Composable
    fun renderIcon() {
        Icon(
            painter = painterResource(
                Res.drawable.iconJ
            ),
            contentDescription = "InspirationRefresh",
            tint = Color.Unspecified, // 不应用 tint，保留原始图标颜色
        )
    }

    /**
     * 灵感刷新按钮图标内容。
     */
    val iconContent: @Composable () -> Unit = {
        renderIcon()
    }
}
