/*
 * Static helper that forwards a cursor query to TextPaint.getTextRunCursor, passing the text,
 * context range, direction, offset and cursor option through unchanged.
 */
package androidx.compose.ui.text.android.selection;

import android.text.TextPaint;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextRunCursor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TextRunCursor() {
    }

    /**
     * There is no interceptor check, so the result is exactly what the platform call returns.
     */
    public static int getTextRunCursor(TextPaint textPaint, CharSequence charSequence, int contextStart, int contextEnd, boolean isRtl, int offset, int cursorOpt) {
        return textPaint.getTextRunCursor(charSequence, contextStart, contextEnd, isRtl, offset, cursorOpt);
    }
}
