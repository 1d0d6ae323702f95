/*
 * Builds a logout confirmation dialog in Compose: a bold title, a grey message line, a thin
 * divider and a two-button bar. LogoutDialog is the public entry point; it passes dismissible and
 * onDismiss to CommonSimpleDialog and supplies a content lambda that calls the private
 * commonSimpleDialog body. The caller's onDismiss is wired to the left button and onConfirm to the
 * right one. The button contents come from LogoutDialogButtons.
 */
@file:JvmName("LogoutDialogKt")

package com.baidu.chengpiankmp.settings.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Declared as a private BoxScope extension, so it can only be called from a BoxScope receiver,
 * such as the content lambda LogoutDialog passes to CommonSimpleDialog.
 */
@Composable
private fun BoxScope.commonSimpleDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The fixed 285dp width sets the panel width, and every child using fillMaxWidth stretches to
    // it.
    Column(
        modifier = Modifier.width(285.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "退出登录",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            color = Color(0xFF1A1A1A),
            fontSize = 16.5.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = "退出后不会删除任何历史数据",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 15.dp),
            color = Color(0xFF737373),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        HorizontalDivider(
            modifier = Modifier.padding(top = 15.dp),
            thickness = 0.5f.dp,
            color = Color(0xFFEBEBEB),
        )
        // The fixed 44dp height also gives the vertical divider its height, since it has no height
        // of its own.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons have weight 1f, so they split the width left after the 0.5dp divider:
            // (285 - 0.5) / 2 = 142.25dp each. This leaves SpaceBetween no spare space to
            // distribute.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
                content = LogoutDialogButtons.cancelButtonLambda,
            )
            VerticalDivider(
                thickness = 0.5f.dp,
                color = Color(0xFFEBEBEB),
            )
            TextButton(
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                content = LogoutDialogButtons.confirmButtonLambda,
            )
        }
    }
}

@Composable
fun LogoutDialog(
    dismissible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The same onDismiss reaches both CommonSimpleDialog and the cancel button, so either route
    // runs one callback.
    CommonSimpleDialog(
        dismissible = dismissible,
        onDismiss = onDismiss,
    ) {
        commonSimpleDialog(
            onDismiss = onDismiss,
            onConfirm = onConfirm,
        )
    }
}
