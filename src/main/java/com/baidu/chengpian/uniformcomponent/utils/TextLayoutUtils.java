/*
 * Fits text into a TextView within a line limit, truncating with "..." and an optional colored
 * suffix. setEllipsizedText measures the text with buildLayout, a StaticLayout that copies the
 * view's paint, spacing, padding, break and hyphenation settings at a given width. If the text
 * exceeds limitLines, it cuts the content at the end of the last allowed line. It then shortens
 * the content one character at a time until the trimmed layout fits.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 文本按行数截断工具
 */
public class TextLayoutUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * 超过 limitLines 行时截断文本，并在末尾追加 "..." 和 ellipsis
     *
     * @param sotaLimit 为 true 时先把 ellipsis 拼接到原文后再计算行数
     */

    public static void setEllipsizedText(TextView view, String content, int textMaxWidth, int limitLines, String ellipsis, int ellipsisColor, boolean sotaLimit) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65537, null, new Object[]{view, content, textMaxWidth, limitLines, ellipsis, ellipsisColor, sotaLimit}) != null) {
            return;
        }

        String newContent = content;
        // With sotaLimit the suffix counts toward the line limit, and it is also shown when no
        // truncation happens.
        if (sotaLimit && !TextUtils.isEmpty(ellipsis)) {
            newContent = content + ellipsis;
        }

        StaticLayout layout = buildLayout(view, newContent, textMaxWidth);
        int size = layout.getLineCount();
        if (size > limitLines) {
            String ellipsisText = ellipsis;
            if (ellipsis == null) {
                ellipsisText = "";
            }
            // getLineEnd of line limitLines - 1 is the offset just past the last allowed line;
            // limitLines 2 gives the end of the second line. The clamp to content.length() - 1
            // keeps the substring inside content and cuts at least one character.
            int end = layout.getLineEnd(limitLines - 1);
            if (end > content.length() - 1) {
                end = content.length() - 1;
            }
            String ellText = content.substring(0, end) + "..." + ellipsisText;
            StaticLayout trimmedLayout = buildLayout(view, ellText, textMaxWidth);

            // Appending "..." and the suffix can push text onto an extra line, so characters are
            // removed until it fits. The loop stops at an empty prefix even if the result still
            // overflows.
            while (end > 0 && trimmedLayout.getLineCount() > limitLines) {
                end--;
                ellText = content.substring(0, end) + "..." + ellipsisText;
                trimmedLayout = buildLayout(view, ellText, textMaxWidth);
            }

            // A zero color is treated as no color, so plain text is set. Otherwise the span covers
            // only the suffix at the string's end, and the spanned text is also stored as the
            // view's tag.
            if (TextUtils.isEmpty(ellipsisText) || ellipsisColor == 0) {
                view.setText(ellText);
            } else {
                SpannableStringBuilder spb = new SpannableStringBuilder(ellText);
                spb.setSpan(new ForegroundColorSpan(ellipsisColor), spb.length() - ellipsisText.length(), spb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(spb);
                view.setTag(spb);
            }
        } else {
            view.setText(newContent);
        }
    }

    public static StaticLayout buildLayout(TextView tv, String text, int maxWidth) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLI = interceptable.invokeLLI(65536, null, tv, text, maxWidth);
            if (invokeLLI != null) {
                return (StaticLayout) invokeLLI.objValue;
            }
        }
        // Line counts match what the view would draw at maxWidth only because every layout setting
        // is copied from it. StaticLayout.Builder needs API 23.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .setBreakStrategy(tv.getBreakStrategy())
                .setHyphenationFrequency(tv.getHyphenationFrequency());

        // setJustificationMode and getJustificationMode need API 26.
        builder.setJustificationMode(tv.getJustificationMode());
        return builder.build();
    }
}
