/*
 * Turns bracketed tokens such as "[name]" into inline image spans, using EmojiRepository to look
 * up each token and its drawable. setEmojiText sizes the image from the TextView's text size and
 * calls buildEmojiText, which reuses or wraps a SpannableStringBuilder and passes it to
 * addEmojiSpans. That method attaches one EmojiImageSpan to each known token. The span reserves
 * width and line height in getSize and draws the image vertically centred in draw. containsEmoji
 * and truncateWithEmoji use the same pattern to test or shorten plain text.
 */
package com.baidu.cpcommunity.comment.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiSpanHelper {

    /**
     * Matches a '[' followed by one or more non-bracket characters and a ']'. In "[[a]]" only the
     * inner "[a]" matches, and "[]" never matches.
     */
    public static Pattern emojiPattern = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * 给输入的文本添加 EmojiImageSpan。
     */
    public static void addEmojiSpans(Context context, Spannable spannable, int emojiSize, int emojiSpanSize) {
        // Missing context, empty text or a non-positive size does nothing. emojiSpanSize is not
        // checked here because the span constructor clamps negatives to zero.
        if (context == null || spannable == null || emojiSize <= 0 || spannable.length() == 0) {
            return;
        }
        Matcher matcher = emojiPattern.matcher(spannable);
        while (matcher.find()) {
            String emojiName = matcher.group();
            // Tokens that fit the pattern but are unknown to the repository stay as plain text.
            EmojiRepository.Emoji emoji = EmojiRepository.findEmoji(context, emojiName);
            if (emoji == null) {
                continue;
            }

            int start = matcher.start();
            int end = matcher.end();
            // Skipping ranges that already hold an EmojiImageSpan lets this run again on the same
            // text without stacking spans.
            EmojiImageSpan[] existSpans = spannable.getSpans(start, end, EmojiImageSpan.class);
            if (existSpans.length > 0) {
                continue;
            }

            Drawable drawable = ContextCompat.getDrawable(context, emoji.drawableRes);
            if (drawable == null) {
                continue;
            }
            // Bounds start at 0, so rect.right in getSize equals emojiSize.
            drawable.setBounds(0, 0, emojiSize, emojiSize);

            // The emojiSpanSize argument becomes the span's horizontal padding, while the vertical
            // padding is always the 1dp from getEmojiSpanSize.
            int spanVerticalPadding = EmojiSpanHelper.getEmojiSpanSize(context);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the image span.
            spannable.setSpan(new EmojiImageSpan(drawable, emojiSpanSize, spanVerticalPadding),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 判断文本中是否包含当前端已支持的表情。
     */
    public static boolean containsEmoji(Context context, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }
        // Returns true at the first token the repository knows; text with only unknown tokens
        // gives false.
        Matcher matcher = emojiPattern.matcher(text);
        while (matcher.find()) {
            if (EmojiRepository.findEmoji(context, matcher.group()) != null) {
                return true;
            }
        }
        return false;
    }

    public static int dpToPx(Context context, int dp) {
        if (context == null) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 1dp at density 2.75 gives 3.25, which
        // becomes 3px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 截断包含表情的文本，表情按一个单位计算，避免把表情从中间截断。
     */
    public static String truncateWithEmoji(String content, int maxEmojiCount) {
        // 检测并截断带表情的文本
        if (TextUtils.isEmpty(content) || maxEmojiCount <= 0) {
            // Null or empty text, or a non-positive limit, comes back unchanged with no ellipsis.
            return content;
        }

        // find(currentIndex) resets the matcher and searches from that index. Only a match
        // starting exactly there counts as one unit, whether or not the repository knows the
        // token.
        Matcher matcher = emojiPattern.matcher(content);
        int length = content.length();
        int currentIndex = 0;
        // Counts every unit, meaning each bracketed token or each code point, not only emoji.
        int emojiCount = 0;

        // With a limit of 3 on "ab[x]cd": 'a' and 'b' make 2, then "[x]" makes 3 and moves to
        // index 5, so the next pass returns "ab[x]...". Text of exactly 3 units ends the loop and
        // returns without an ellipsis.
        while (currentIndex < length) {
            // 如果已经达到最大长度
            if (emojiCount >= maxEmojiCount) {
                // 截取到此处并添加省略号
                return content.substring(0, currentIndex) + "...";
            }

            // 尝试匹配表情
            if (matcher.find(currentIndex) && matcher.start() == currentIndex) {
                // 找到表情，移动到表情结束位置
                currentIndex = matcher.end();
            } else {
                // 普通字符，移动一个字符（注意emoji可能占用多个char）
                int codePoint = Character.codePointAt(content, currentIndex);
                // charCount steps over both halves of a surrogate pair, so a single Unicode emoji
                // counts once and is never split.
                currentIndex += Character.charCount(codePoint);
            }

            // 每遍历一个字符或表情增加计数
            ++emojiCount;
        }

        // 如果没有超过最大长度，返回原文
        return content;
    }

    /**
     * Returns 1dp in pixels; setEmojiText passes it on as the span's horizontal padding, not as
     * the image size.
     */
    public static int getEmojiSize(Context context){
        return EmojiSpanHelper.dpToPx(context, 1);
    }

    /**
     * Also 1dp; addEmojiSpans uses it as every span's vertical padding.
     */
    public static int getEmojiSpanSize(Context context){
        return EmojiSpanHelper.dpToPx(context, 1);
    }

    /**
     * 构建文本内的表情资源，并设置到 TextView。
     */
    public static void setEmojiText(TextView textView, CharSequence source) {
        if (textView == null) {
            return;
        }
        // Images are 20% larger than the text, so a 40px text size gives a 48px square.
        int emojiSize = (int) (textView.getTextSize() * 1.2f);
        int verticalPadding = EmojiSpanHelper.getEmojiSize(textView.getContext());
        textView.setText(buildEmojiText(textView.getContext(), source, emojiSize, verticalPadding));
    }

    public static CharSequence buildEmojiText(Context context, CharSequence source, int emojiSize, int emojiSpanSize) {
        if (context == null || TextUtils.isEmpty(source)) {
            // Null or empty source is returned as given.
            return source;
        }

        SpannableStringBuilder builder;
        // An existing SpannableStringBuilder is changed in place and returned, so the caller's
        // object gains the spans; any other type is copied first.
        if (source instanceof SpannableStringBuilder) {
            builder = (SpannableStringBuilder) source;
        } else {
            builder = new SpannableStringBuilder(source);
        }
        addEmojiSpans(context, builder, emojiSize, emojiSpanSize);
        return builder;
    }

    /**
     * 表情与文字上下居中
     */
    public static class EmojiImageSpan extends ImageSpan {
        /** Span 预留的左右空间。 */
        public int horizontalPadding;
        /**
         * Extra space added above and below the image when getSize widens the line metrics.
         */
        public int verticalPadding;

        public EmojiImageSpan(Drawable drawable, int horizontalPadding, int verticalPadding) {
            // ALIGN_BOTTOM goes to the base class, but the draw override ignores it and centres
            // the image itself.
            super(drawable, ALIGN_BOTTOM);
            // Negative paddings are clamped to zero.
            this.horizontalPadding = Math.max(0, horizontalPadding);
            this.verticalPadding = Math.max(0, verticalPadding);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            // Centres the image within the line's top to bottom: top 0, bottom 60 and a 48px image
            // give transY 6.
            int transY = top + (bottom - top - (rect.bottom - rect.top)) / 2;
            // Shifting by horizontalPadding leaves that space on the left; getSize adds the same
            // amount again on the right.
            canvas.translate(x + horizontalPadding, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();

            // fm is null when only the width is asked for. Otherwise the metrics are widened so
            // the padded image, centred on the text's middle, fits in the line.
            if (fm != null) {
                Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
                int textHeight = textFm.descent - textFm.ascent;
                int textCenter = textFm.ascent + textHeight / 2;

                int imageHeight = rect.bottom - rect.top;

                // With ascent -40, descent 10, a 48px image and padding 3: the centre is -15,
                // ascent becomes min(-40, -42) = -42 and descent max(10, 12) = 12.
                fm.ascent = Math.min(textFm.ascent, textCenter - imageHeight / 2 - verticalPadding);
                fm.top = Math.min(textFm.top, fm.ascent);
                fm.descent = Math.max(textFm.descent, textCenter + imageHeight / 2 + verticalPadding);
                fm.bottom = Math.max(textFm.bottom, fm.descent);
            }

            // Width is the image width plus padding on both sides.
            return rect.right + horizontalPadding * 2;
        }

    }
}
