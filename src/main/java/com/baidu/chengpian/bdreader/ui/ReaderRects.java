package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Turns a rectangle of the layout engine, in dp and relative to the text area, into screen pixels
 * of the page, shifting it by the page padding offset (also in dp).
 */
public final class ReaderRects {

    private ReaderRects() {
    }

    public static Rect rectToPx(Context context, Rect dpRect, Point paddingOffset) {
        if (dpRect == null) {
            return new Rect();
        }
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        int dx = paddingOffset != null ? paddingOffset.x : 0;
        int dy = paddingOffset != null ? paddingOffset.y : 0;
        return new Rect(
                Math.round((dpRect.left + dx) * density),
                Math.round((dpRect.top + dy) * density),
                Math.round((dpRect.right + dx) * density),
                Math.round((dpRect.bottom + dy) * density));
    }

    public static Rect convertRect(Context context, Rect dpRect, Point paddingOffset) {
        return rectToPx(context, dpRect, paddingOffset);
    }
}
