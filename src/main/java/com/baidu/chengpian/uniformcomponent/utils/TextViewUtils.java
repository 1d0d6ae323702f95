package com.baidu.chengpian.uniformcomponent.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Fits text into a given width.
 */
public class TextViewUtils {

    /**
     * Shows text cut with an ellipsis so that it fills at most maxLines lines of width pixels,
     * followed by suffix (when not null) in suffixColor. With keepSuffixOnFit false the suffix is
     * only added when the text had to be cut.
     */
    public static void setTextWithinWidth(TextView textView, CharSequence text, int width, int maxLines,
                                          String suffix, int suffixColor, boolean keepSuffixOnFit) {
        if (textView == null) {
            return;
        }
        CharSequence source = text == null ? "" : text;
        if (width <= 0 || maxLines <= 0) {
            textView.setText(source);
            return;
        }
        TextPaint paint = textView.getPaint();
        float suffixWidth = TextUtils.isEmpty(suffix) ? 0 : paint.measureText(suffix);
        float available = Math.max(0, (float) width * maxLines - suffixWidth);
        CharSequence fitted = TextUtils.ellipsize(source, paint, available, TextUtils.TruncateAt.END);
        boolean cut = fitted.length() < source.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(fitted);
        if (!TextUtils.isEmpty(suffix) && (cut || keepSuffixOnFit)) {
            int start = builder.length();
            builder.append(suffix);
            if (suffixColor != 0) {
                builder.setSpan(new ForegroundColorSpan(suffixColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setMaxLines(maxLines);
        textView.setText(builder);
    }
}
