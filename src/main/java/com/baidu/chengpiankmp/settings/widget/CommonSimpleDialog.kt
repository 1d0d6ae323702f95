@file:JvmName("CommonSimpleDialog")

package com.baidu.chengpiankmp.settings.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A centred dialog on a white rounded card, shown while [dismissible] (the caller's open state) is
 * true; back presses and taps outside then call [onDismiss].
 */
@Composable
fun CommonSimpleDialog(
    dismissible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    if (!dismissible) return
    Dialog(
        onDismissRequest = { if (dismissible) onDismiss() },
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    ) {
        Box(
            modifier = Modifier.background(Color.White, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}
