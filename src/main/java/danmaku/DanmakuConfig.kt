/*
 * Holds the display and behaviour settings for the scrolling comment tracks. Every setting has a
 * default, so callers can change single values with named arguments or copy. The text colour and
 * size feed toTextStyle, which produces a Compose text style.
 */
package danmaku

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The Int sizes are plain numbers with no unit in this class. Only textSize is turned into sp, in
 * toTextStyle.
 */
data class DanmakuConfig(
    // 轨道数量
    val trackCount: Int = 3,
    // 速度以“像素/秒”为单位（默认 249.0f)
    val speedPxPerSecond: Float = 249.0f,
    val textSize: Int = 14,
    val textColor: Color = Color.White,
    val maxTextLength: Int = 20,
    val likeThreshold: Int = 5,
    val lowInventoryThreshold: Int = 10,
    val verticalSpacing: Int = 12,
    val horizontalPadding: Int = 10,
    val cornerRadius: Int = 16,
    val backgroundAlpha: Float = 0.3f,
    val backgroundColor: Color = Color.Black,
    val avatarSize: Int = 20,
    val avatarFrameSize: Int = 30,
    val likeIconSize: Int = 16,
    // 轨道内间距的最小值与最大值
    val trackInnerSpacingMin: Int = 30,
    val trackInnerSpacingMax: Int = 100,

    // 首条轨道间距的最小值与最大值
    val firstTrackSpacingMin: Int = 0,
    val firstTrackSpacingMax: Int = 30,

    // 动作面板宽度和高度
    val actionPanelWith: Int = 108,
    val actionPanelHeight: Int = 56
) {
    // 轨道高度，不属于构造参数，不参与 equals/hashCode/toString
    val trackHeight: Int = 30

    /**
     * Builds a new TextStyle on each call from textColor and textSize in sp, always bold. All
     * other style properties keep the TextStyle defaults.
     */
    fun toTextStyle(): TextStyle {
        return TextStyle(
            color = textColor,
            fontSize = textSize.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
