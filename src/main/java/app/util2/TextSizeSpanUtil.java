package app.util2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class TextSizeSpanUtil {

    public static SpannableString applyAbsoluteSizeSpan(String text, int start, int end, int sizeDip) {
        // Null for empty text, non-positive size, or a range that is empty or outside [0, length].
        if (TextUtils.isEmpty(text) || sizeDip <= 0 || start >= end || start < 0 || end > text.length()) {
            return null;
        }
        SpannableString spannableString = new SpannableString(text);
        // Size in dp; the span is exclusive at both ends, so text inserted at the edges stays unsized.
        spannableString.setSpan(new AbsoluteSizeSpan(sizeDip, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
