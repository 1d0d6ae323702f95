package wallet.coupon.unlock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Colours of the coupon row templates: each template (coupon_list_show_formwork) has a text colour
 * and a pair of background colours drawn as a gradient.
 */
public final class CouponStyleUtils {

    private static final int[][] BACKGROUNDS = {
            {0xFFFFF4EF, 0xFFFFE8DD},
            {0xFFEFF5FF, 0xFFDDE9FF},
            {0xFFFFF8E8, 0xFFFFEDC4},
    };

    private static final int[] TEXT_COLORS = {0xFFF73F31, 0xFF3D7BF7, 0xFFB8741A};

    private CouponStyleUtils() {
    }

    private static int indexOf(int style) {
        return style >= 0 && style < TEXT_COLORS.length ? style : 0;
    }

    public static int getTextColor(Context context, int style) {
        return TEXT_COLORS[indexOf(style)];
    }

    public static int[] getColorStyle(Context context, int style) {
        return BACKGROUNDS[indexOf(style)].clone();
    }

    /**
     * A rounded gradient from the first to the last colour; radiusDp 0 uses the default 8dp.
     */
    public static Drawable createBackground(Context context, int[] colors, int radiusDp) {
        int[] fill = colors == null || colors.length == 0 ? new int[]{Color.WHITE, Color.WHITE} : colors;
        if (fill.length == 1) {
            fill = new int[]{fill[0], fill[0]};
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, fill);
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        drawable.setCornerRadius((radiusDp == 0 ? 8 : radiusDp) * density);
        return drawable;
    }
}
