/*
 * Renders a feedback bottom dialog in Compose. FeedbackDialog reads the clipboard manager and
 * hands it, along with the caller's callbacks, to BottomDialogContent inside BottomDialog. The
 * content stacks four pieces: a title row with a close icon that calls onDismiss, an explanatory
 * line, a box showing the e-mail address, and a button that copies that address. Copying does not
 * call onDismiss itself, so the caller decides whether the dialog closes after onCopyEmail.
 */
@file:JvmName("FeedbackDialogKt")

package com.baidu.chengpiankmp.settings.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.jetbrains.compose.resources.painterResource
import resources.Drawables
import resources.closeIcon

@Composable
fun FeedbackDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onCopyEmail: () -> Unit
) {
    // The clipboard manager is read here in composable scope because the click lambda that uses it
    // cannot read a CompositionLocal itself.
    val clipboardManager = LocalClipboardManager.current

    BottomDialog(
        visible = visible,
        onDismiss = onDismiss
    ) {
        // BottomDialogContent is a ColumnScope extension, so this content lambda must supply a
        // ColumnScope receiver, and its children stack vertically in call order.
        BottomDialogContent(
            clipboardManager = clipboardManager,
            onCopyEmail = onCopyEmail,
            onDismiss = onDismiss
        )
    }
}

@Composable
private fun ColumnScope.BottomDialogContent(
    clipboardManager: ClipboardManager,
    onCopyEmail: () -> Unit,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "举报与反馈",
            modifier = Modifier.padding(top = 13.dp),
            color = Color(0xFF1A1A1A),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )

        // The icon has a null content description, so screen readers do not announce it. The
        // unspecified tint keeps the drawable's own colours. Because clickable comes before
        // padding, the 15dp top padding that lines the icon up with the title's 13dp offset is
        // also part of the tap area.
        Icon(
            painter = painterResource(Drawables.closeIcon),
            contentDescription = null,
            modifier = Modifier
                .width(20.dp)
                .clickable { onDismiss() }
                .padding(top = 15.dp),
            tint = Color.Unspecified
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "感谢您提出宝贵建议，意见反馈可拨打客服热线4001234567，或发送邮件到",
            color = Color(0xFFB2B2B2),
            fontSize = 13.sp,
            textAlign = TextAlign.Start,
            lineHeight = 18.sp
        )
    }

    // Only the top corners are rounded, so this box's bottom edge stays square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .background(
                color = Color(0xFFF2F4F7),
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // This literal must match the one written to the clipboard in the copy button's click
        // handler, or the copied address will differ from the one shown.
        Text(
            text = "support@feedback.example",
            color = Color(0xFF1A1A1A),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp
        )
    }

    // Copies the feedback e-mail address to the clipboard before notifying the caller
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { clipboardManager.setText(AnnotatedString("support@feedback.example")); onCopyEmail() }
            .padding(top = 15.dp, bottom = 15.dp)
            .background(
                color = Color(0xFF23262F),
                shape = RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 44dp height, with vertical centring, sets the button's visible height. In the Box,
        // clickable comes before the 15dp padding, so taps in that padding also copy, but the
        // background comes after it, so that area is not filled.
        Text(
            text = "复制邮箱地址",
            modifier = Modifier
                .height(44.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
