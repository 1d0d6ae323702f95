/*
 * Draws one danmaku entry in Compose: a pill-shaped row with an optional avatar, text with inline
 * emoji images, and a like indicator. DanmakuItem first cuts the spec text to the configured
 * length, counting each recognised emoji token as one character. It then turns those tokens into
 * inline image slots, so emoji recognition and image models both come from the extrasLocal lookup.
 * Horizontal movement is applied in a graphics layer keyed to frameSignal and state.offsetAt().
 * Measured width and window bounds go back to the caller through callbacks. Images load through
 * imageLoaderLocal when one is provided, otherwise through Coil's singleton loader.
 */
package com.baidu.chengpiankmp.danmaku.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import danmaku.DanmakuConfig
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic_danmaku_like
import resources.ic_danmaku_liked
import danmaku3.DanmakuItem as DanmakuItemState

/**
 * Defaults to null; every reader in this file falls back to SingletonImageLoader.get(context) in
 * that case.
 */
private val imageLoaderLocal: ProvidableCompositionLocal<ImageLoader?> = staticCompositionLocalOf { null }
/**
 * Maps a bracketed token to an image model. A non-null result both marks the token as a known
 * emoji and becomes the AsyncImage model. With the default null lookup, no token counts as an
 * emoji.
 */
val extrasLocal: androidx.compose.runtime.ProvidableCompositionLocal<((String) -> Any?)?> = staticCompositionLocalOf { null }

/**
 * Matches a bracketed run with no brackets inside, e.g. "[smile]" in "hi[smile]". In "[[a]]" only
 * the inner "[a]" matches.
 */
private val emojiPattern = Regex("""\[[^\[\]]+\]""")

/**
 * 解析文本中的 emoji 占位并返回 AnnotatedString 和用到的内联 id 集合
 */
private fun parseEmojiText(
    text: String,
    hasEmoji: (String) -> Boolean
): Pair<AnnotatedString, Set<String>> {
    // The insertion-ordered set keeps one entry per emoji id even when the same token appears
    // several times, so the inline content map gets one entry per id.
    val inlineIds = linkedSetOf<String>()
    var lastIndex = 0
    val annotated = buildAnnotatedString {
        for (match in emojiPattern.findAll(text)) {
            // Copies the plain text between the previous match and this one.
            if (match.range.first > lastIndex) {
                append(text.substring(lastIndex, match.range.first))
            }
            val token = match.value
            if (hasEmoji(token)) {
                // The token serves as both the inline id and the alternate text, so it must equal
                // the key DanmakuItem uses in its inlineContent map.
                appendInlineContent(token, token)
                inlineIds.add(token)
            } else {
                // Bracketed text that the lookup does not resolve stays as literal characters.
                append(token)
            }
            // range.last is inclusive, so the next plain segment starts one past it.
            lastIndex = match.range.last + 1
        }
        if (lastIndex < text.length) {
            append(text.substring(lastIndex))
        }
    }
    return annotated to inlineIds
}

/** 按字符计数，UTF-16 代理对计为一个。 */
internal fun String.codePointCount(): Int {
    var count = 0
    var index = 0
    // A high surrogate followed by a low surrogate is one character and advances two chars, while
    // a lone surrogate counts as one. For example, a letter plus one supplementary-plane character
    // has length 3 and count 2.
    while (index < length) {
        if (Character.isHighSurrogate(this[index]) && index + 1 < length &&
            Character.isLowSurrogate(this[index + 1])
        ) {
            index += 2
        } else {
            index += 1
        }
        count += 1
    }
    return count
}

internal fun formatCount(count: Int): String {
    // Truncates rather than rounds and always shows one decimal, e.g. 12,345 gives "1.2W", 1,599
    // gives "1.5K" and 10,000 gives "1.0W". Values below 1,000, including negatives, print
    // unchanged.
    return when {
        count >= 10_000 -> "${count / 10_000}.${(count % 10_000) / 1000}W"
        count >= 1_000 -> "${count / 1_000}.${(count % 1_000) / 100}K"
        else -> count.toString()
    }
}

/**
 * Uses the same surrogate rule as codePointCount but returns each character as its own string, so
 * a later cut never splits a pair.
 */
private fun splitCodePoints(text: String): List<String> {
    val result = mutableListOf<String>()
    var index = 0
    while (index < text.length) {
        val end = if (Character.isHighSurrogate(text[index]) && index + 1 < text.length &&
            Character.isLowSurrogate(text[index + 1])
        ) {
            index + 2
        } else {
            index + 1
        }
        result.add(text.substring(index, end))
        index = end
    }
    return result
}

/**
 * Produces display units for truncation: each recognised emoji token is one unit, and all other
 * text, including unrecognised bracketed text, is split per character. For "ab[x]", a known [x]
 * gives three units and an unknown one gives five.
 */
private fun splitTextWithEmoji(text: String, hasEmoji: (String) -> Boolean): List<String> {
    val tokens = mutableListOf<String>()
    var lastIndex = 0
    for (match in emojiPattern.findAll(text)) {
        if (match.range.first > lastIndex) {
            tokens.addAll(splitCodePoints(text.substring(lastIndex, match.range.first)))
        }
        val token = match.value
        if (hasEmoji(token)) {
            tokens.add(token)
        } else {
            tokens.addAll(splitCodePoints(token))
        }
        lastIndex = match.range.last + 1
    }
    if (lastIndex < text.length) {
        tokens.addAll(splitCodePoints(text.substring(lastIndex)))
    }
    return tokens
}

// 超过 maxLen 个字符（可识别的 emoji 计为一个）时截断并追加省略号
private fun truncateText(
    text: String,
    maxLen: Int,
    hasEmoji: (String) -> Boolean
): String {
    val tokens = splitTextWithEmoji(text, hasEmoji)
    // Text that fits is returned unchanged, with no ellipsis added.
    if (tokens.size <= maxLen) return text
    // With maxLen 3 and five units, three are kept and "…" is appended. maxLen must be
    // non-negative for take, and 0 yields just "…".
    return tokens.take(maxLen).joinToString("") + "…"
}

/**
 * Renders one item. Text and emoji parsing are cached with remember, and the position changes
 * every frame without recomposing. onMeasured fires only when a new non-zero width appears, while
 * onBoundsChanged fires on every global positioning pass.
 */
@Composable
fun DanmakuItem(
    state: DanmakuItemState,
    config: DanmakuConfig,
    screenWidthPx: Float,
    laneCount: Int,
    frameSignal: IntState,
    onMeasured: ((Float) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onLikeClick: (() -> Unit)? = null,
    onBoundsChanged: ((Float, Float, Float) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    val spec = state.spec
    // Holds the last reported width so the same width is not reported twice.
    var itemWidth by remember { mutableStateOf(0f) }
    val extras = extrasLocal.current
    val context = LocalContext.current
    val imageLoader = imageLoaderLocal.current ?: SingletonImageLoader.get(context)

    // The predicate is rebuilt only when extras changes, so the later remember calls that key on
    // extras also cover this predicate.
    val hasEmoji = remember(extras) {
        { token: String -> extras?.invoke(token) != null }
    }
    // Recomputed when the item id, its text, the length limit or the emoji lookup changes.
    val safeText = remember(spec.id, spec.text, config.maxTextLength, extras) {
        truncateText(spec.text, config.maxTextLength, hasEmoji)
    }
    // Parsing runs on the already truncated text, so the ellipsis is plain text and no emoji is
    // cut in half.
    val (annotated, inlineIds) = remember(safeText, extras) {
        parseEmojiText(safeText, hasEmoji)
    }
    val textStyle = config.toTextStyle()
    // Falls back to 14.sp when the configured style leaves the font size unspecified.
    val baseFontSize = if (textStyle.fontSize != TextUnit.Unspecified) textStyle.fontSize else 14.sp
    // 内联 emoji 高度为字号的 1.3 倍，宽度两侧各留 1dp。
    val emojiSize = baseFontSize * 1.3f
    val emojiPadding = 1.dp
    // Converts the 1dp side padding to sp so it can be added to an sp size.
    val verticalPad = with(LocalDensity.current) { emojiPadding.toSp() }
    // For a 14.sp font, the emoji is 18.2sp high. At font scale 1 each side adds 1sp, so the slot
    // is 20.2sp wide.
    val emojiSlot = (emojiSize.value + verticalPad.value * 2).sp
    val inlineContent = remember(inlineIds, emojiSize, emojiSlot, extras, imageLoader) {
        inlineIds.associateWith { token ->
            InlineTextContent(
                Placeholder(
                    width = emojiSlot,
                    height = emojiSize,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                // The image fills the placeholder minus 1dp on each side. Its model comes from the
                // same lookup that recognised the token.
                AsyncImage(
                    model = extras?.invoke(token),
                    contentDescription = token,
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = emojiPadding),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
    val currentLaneCount = state.laneCount
    // For example, with a likeThreshold of 5, a laneCount of 6 shows the counter and a laneCount
    // of 5 does not.
    val showLikeCount = currentLaneCount > config.likeThreshold
    val isVisible = state.isVisible
    // The avatar appears only for the user's own items that also have a non-empty avatar URL.
    val hasAvatar = spec.isSelf && !spec.avatarUrl.isNullOrEmpty()
    // 有头像时左侧不留内边距
    val contentPaddingStart = if (hasAvatar) 0.dp else config.horizontalPadding.dp
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .wrapContentWidth()
            .graphicsLayer {
                // Reading frameSignal here invalidates only the layer on each frame, not the composition.
                frameSignal.intValue
                // Only the translation changes per frame, and it is read from state at draw time.
                translationX = state.offsetAt()
            }
            .requiredHeight(config.trackHeight.dp)
            .background(
                color = config.backgroundColor.copy(alpha = config.backgroundAlpha),
                shape = RoundedCornerShape(config.cornerRadius.dp)
            )
            .padding(
                start = contentPaddingStart,
                end = config.horizontalPadding.dp
            )
            .onGloballyPositioned { coordinates ->
                val measured = coordinates.size.width.toFloat()
                // A zero width is never reported, and unchanged widths are filtered out, so
                // onMeasured sees each distinct positive width once.
                if (measured > 0 && measured != itemWidth) {
                    itemWidth = measured
                    onMeasured?.invoke(measured)
                }
                val bounds = coordinates.boundsInWindow()
                // Reports left, top and width in window coordinates on every positioning callback,
                // even when the width did not change.
                onBoundsChanged?.invoke(bounds.left, bounds.top, bounds.width)
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // indication is null, so taps show no ripple.
                onClick?.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // 头像显示在最前面（只有 isSelf=true 的弹幕才显示）
        if (hasAvatar) {
            DanmakuAvatar(
                avatarUrl = spec.avatarUrl,
                avatarFrameUrl = spec.avatarFrameUrl,
                avatarSize = config.avatarSize.dp,
                avatarFrameSize = config.avatarFrameSize.dp
            )
        }
        
        Text(
            text = annotated,
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.wrapContentWidth(),
            inlineContent = inlineContent
        )
        
        // There are three outcomes: the counter when above the threshold, otherwise the liked icon
        // alone when isVisible is true, otherwise nothing. isVisible also selects the liked look
        // of the counter.
        if (showLikeCount) {
            DanmakuLike(
                count = currentLaneCount,
                hasLiked = isVisible,
                iconSize = config.likeIconSize.dp,
                onClick = onLikeClick,
            )
        } else if (isVisible) {
            DanmakuLikedOnlyIcon(
                iconSize = config.likeIconSize.dp,
                onClick = onLikeClick,
            )
        }

    }
}

@Composable
fun DanmakuAvatar(
    avatarUrl: String?,
    avatarFrameUrl: String?,
    avatarSize: Dp,
    avatarFrameSize: Dp
) {
    val context = LocalContext.current
    val imageLoader = imageLoaderLocal.current ?: SingletonImageLoader.get(context)
    val hasFrame = !avatarFrameUrl.isNullOrEmpty()
    // 头像右移 5dp；无头像框时容器宽度加上这段偏移
    val avatarOffset = 5.dp
    // Without a frame, a 24dp avatar gets a 29dp by 24dp box so the 5dp offset fits. With a frame,
    // the box is the frame size in both directions.
    val boxWidth = if (hasFrame) avatarFrameSize else avatarSize + avatarOffset
    val boxHeight = if (hasFrame) avatarFrameSize else avatarSize
    Box(modifier = Modifier.width(boxWidth).height(boxHeight)) {
        // An empty URL shows the grey placeholder circle instead. DanmakuItem only calls this with
        // a non-empty URL.
        if (!avatarUrl.isNullOrEmpty()) {
            AsyncImage(
                model = avatarUrl,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier
                    .size(avatarSize)
                    .align(Alignment.CenterStart)
                    .offset(x = avatarOffset)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            // 无头像地址时显示灰色圆形占位
            Box(
                modifier = Modifier
                    .size(avatarSize)
                    .align(Alignment.CenterStart)
                    .offset(x = avatarOffset)
                    .clip(CircleShape)
                    .background(Color(0xFFCCCCCC))
            )
        }
        // The frame is shifted left by half the size difference. A 32dp frame over a 24dp avatar
        // gets offset 5 − 4 = 1dp, so the frame spans 1–33dp and the avatar 5–29dp, both centred
        // at 17dp.
        if (hasFrame) {
            // 头像框与头像中心对齐
            AsyncImage(
                model = avatarFrameUrl,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier
                    .size(avatarFrameSize)
                    .align(Alignment.CenterStart)
                    .offset(x = avatarOffset - (avatarFrameSize - avatarSize) / 2),
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun DanmakuLike(
    count: Int,
    hasLiked: Boolean,
    iconSize: Dp,
    onClick: (() -> Unit)? = null
) {
    // The row is clickable only when a handler is given, and taps show no ripple.
    val modifier = if (onClick != null) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            onClick()
        }
    } else {
        Modifier
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Image(
            painter = painterResource(if (hasLiked) Res.drawable.ic_danmaku_liked else Res.drawable.ic_danmaku_like),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        // The count text is orange when liked and white otherwise, at a fixed 14.sp regardless of
        // the item's text style.
        Text(
            text = formatCount(count),
            color = if (hasLiked) Color(0xFFFF7733) else Color.White,
            fontSize = 14.sp
        )
    }
}

@Composable
fun DanmakuLikedOnlyIcon(
    iconSize: Dp,
    onClick: (() -> Unit)? = null
) {
    // The icon always shows the liked drawable and has no count.
    val painter = painterResource(Res.drawable.ic_danmaku_liked)
    val clickModifier = if (onClick != null) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    } else {
        Modifier
    }
    // Size is applied before the click modifier, so the tap area matches the icon size.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(iconSize).then(clickModifier)
    )
}
