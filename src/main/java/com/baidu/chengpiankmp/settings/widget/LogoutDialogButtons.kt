package com.baidu.chengpiankmp.settings.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The button labels of the logout dialog, made once and shared by every composition.
 */
object LogoutDialogButtons {
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "取消", color = Color(0xFF1A1A1A), fontSize = 16.sp)
    }

    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "退出", color = Color(0xFFFF4A4A), fontSize = 16.sp)
    }
}
