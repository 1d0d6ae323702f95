/*
 * Builds GradientDrawable backgrounds from a NativeViewInfo.BorderStyle and provides the color and
 * fraction arithmetic behind them. createBackground reads fill, stroke, gradient and shape
 * settings and converts dp sizes to pixels. It picks a solid or gradient color array through
 * createGradientColors and passes everything to createGradientDrawable, which builds a
 * RatioCornerDrawable. applyAlpha is applied to every color, so the style's 0 to 1 alpha replaces
 * the color's own alpha byte. resolveFraction stands apart and scales one of two bases by a signed
 * fraction.
 */
package app.image2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.baidu.chengpian.render.model.NativeViewInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DrawableUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * @param full     比例为负时优先使用的基数
     * @param part     其余情况使用的基数
     * @param fraction [-1, 1]，比例
     * @param defValue 比例不在范围内或没有可用基数时返回
     */
    public static float resolveFraction(float full, float part, float fraction, float defValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65536, null, new Object[]{full, part, fraction, defValue});
            if (interceptResult != null) {
                return interceptResult.floatValue;
            }
        }
        float result;
        // The negated range test also sends NaN to defValue, as well as values such as 1.5.
        if (!(fraction >= -1f && fraction <= 1f)) {
            result = defValue;
        } else if (fraction < 0 && full > 0) {
            result = full * Math.abs(fraction);
        } else if (part > 0) {
            result = part * Math.abs(fraction);
        } else {
            result = defValue;
        }
        return result;
    }

    public static Drawable createBackground(Context context, NativeViewInfo.BorderStyle borderStyle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65537, null, context, borderStyle);
            if (interceptResult != null) {
                return (Drawable) interceptResult.objValue;
            }
        }
        // A null style or one with empty params yields null, so callers must handle having no
        // background.
        if (borderStyle == null || borderStyle.getParams().length() <= 0) {
            return null;
        }
        String type = borderStyle.getStringAttr("round_rect");
        int color = borderStyle.getColor(-1);
        float alpha = borderStyle.getAlpha(1.0f);
        // The fill becomes fully transparent when the params hold neither an "ap" nor a "co"
        // entry; otherwise the style alpha is applied to the color.
        int fillColor = applyAlpha(color, TextUtils.isEmpty(borderStyle.getParams().optString("ap","")) && TextUtils.isEmpty(borderStyle.getParams().optString("co","")) ? 0 : alpha);
        int
                strokeColor = applyAlpha(borderStyle.getStrokeColor(-1), borderStyle.getStrokeAlpha(1.0f));
        // The stroke width defaults to 0 dp, which converts to 0 px and leaves the drawable
        // without a stroke.
        int borderWidth = DensityUtils2.INSTANCE.dpToPx(context, (float) borderStyle.getStrokeWidth(0.0));

        int[] colors = {fillColor};

        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

        // Gradient type 1 runs top to bottom and 2 runs left to right; any other value keeps the
        // single fill color.
        if (borderStyle.getGradientType() == 1) {
            colors = createGradientColors(borderStyle);
        } else if (borderStyle.getGradientType() == 2) {
            colors = createGradientColors(borderStyle);
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        }

        if ("round_rect".equals(type)) {
            // Radii are eight dp values, an x and y pair per corner, as setCornerRadii expects; a
            // shorter array is replaced by all zeros.
            float[] radius = borderStyle.getCornerRadii(new float[8]);
            float ratio = borderStyle.getCornerRatio(-2f);
            if (radius.length < 8) {
                radius = new float[8];
            }
            // Each radius is converted to whole pixels in place, because dpToPx returns an int.
            for (int i = 0; i < 8; i++) {
                float dpRadius = radius[i];
                radius[i] = DensityUtils2.INSTANCE.dpToPx(context, dpRadius);
            }
            return createGradientDrawable(GradientDrawable.RECTANGLE, orientation, colors, strokeColor, borderWidth, radius, ratio);
        } else if ("oval".equals(type)) {
            // Ovals ignore radii and always get the default ratio of -2.
            return createGradientDrawable(GradientDrawable.OVAL, orientation, colors, strokeColor, borderWidth, null, -2f);
        } else {
            // Any shape type other than round_rect or oval produces no drawable.
            return null;
        }
    }

    /**
     * @param shape       GradientDrawable.RECTANGLE:矩形; GradientDrawable.OVAL:圆形; GradientDrawable.LINE:直线
     * @param colors      背景颜色集
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param radius      圆角半径
     */
    public static Drawable createGradientDrawable(int shape,
                                                  GradientDrawable.Orientation orientation, int[] colors, int strokeColor,
                                                  int strokeWidth, float[] radius, float ratio) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65538, null, new Object[]{shape, orientation, colors, strokeColor, strokeWidth, radius, ratio});
            if (interceptResult != null) {
                return (Drawable) interceptResult.objValue;
            }
        }
        GradientDrawable drawable;
        if (colors == null) {
            // A null color array falls back to solid white.
            colors = new int[]{Color.WHITE};
        }
        drawable = new RatioCornerDrawable(orientation, colors, ratio);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // With one color the drawable gets a solid fill; with two or three, the colors given to
        // the constructor form a linear gradient along orientation.
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        }
        // A stroke is added only for a positive width.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        drawable.setShape(shape);
        // Corner radii apply only to rectangles and only when at least eight values are given.
        if (shape == GradientDrawable.RECTANGLE && radius != null && radius.length >= 8) {
            drawable.setCornerRadii(radius);
        }
        return drawable;
    }

    public static int[] createGradientColors(NativeViewInfo.BorderStyle borderStyle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65539, null, borderStyle);
            if (interceptResult != null) {
                return (int[]) interceptResult.objValue;
            }
        }
        int[] colors;
        int startColor = applyAlpha(borderStyle.getStartColor(-1), borderStyle.getStartAlpha(1));
        int centerColor = applyAlpha(borderStyle.getCenterColor(-1), borderStyle.getCenterAlpha(1));
        int endColor = applyAlpha(borderStyle.getEndColor(-1), borderStyle.getEndAlpha(1));
        // The center color is used only when its string form is non-empty, which gives either a
        // two-stop or a three-stop gradient.
        if (TextUtils.isEmpty(borderStyle.getCenterColorString())) {
            colors = new int[]{startColor, endColor};
        } else {
            colors = new int[]{startColor, centerColor, endColor};
        }
        return colors;
    }

    /**
     * 根据alpha透明度，获得新color
     *
     * @param color 原始颜色
     * @param alpha 透明度，0 - 1
     */
    public static int applyAlpha(int color, float alpha) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65540, null, new Object[]{color, alpha});
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Alpha is clamped to 0..1 first, so out-of-range style values cannot overflow the alpha
        // byte.
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        // Rounds to the nearest step, so 0.5 becomes 127.5 + 0.5 = 128, which is 0x80.
        int newAlpha = (int) (alpha * 255f + 0.5f);
        // Keeps the low 24 RGB bits and replaces only the alpha byte, so 0xFF112233 with alpha 0.5
        // becomes 0x80112233.
        color = color & 0xFF_FF_FF | newAlpha << 24;
        return color;
    }
}
