package readerutils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.chengpian.bdreader.ui.ReaderRects;

import component.toolkit.utils.DensityUtils;

/**
 * Pixel sizes for the reader's page views: dp values, the screen width, and layout rects in dp
 * turned into screen rects with the page padding added.
 */
public final class ReaderDisplayUtils {

    private ReaderDisplayUtils() {
    }

    public static float dp2px(Context context, float dp) {
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        return dp * density;
    }

    public static int dp2pxInt(Context context, float dp) {
        return Math.round(dp2px(context, dp));
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static Rect toScreenRect(Context context, Rect dpRect, Point paddingOffset) {
        return ReaderRects.rectToPx(context, dpRect, paddingOffset);
    }
}
