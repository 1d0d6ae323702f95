/*
 * Builds view backgrounds and layout parameters from JSON style objects whose sizes are given in
 * dp. buildBackground copies the colour and four corner radii into a style entity. createDrawable
 * turns that entity into colours, an orientation and eight pixel radii, and createGradient
 * assembles a FractionGradientDrawable from them. parseColor accepts standard colour strings or a
 * dash-separated rgba form and defaults to white. createLayoutParams and applyMargins convert
 * sizes and margins to pixels.
 */
package ui.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaStyleEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class EltaTiaDrawables {

    /**
     * Recomputes the corner radius from the bounds and the fraction when the outline is requested.
     */
    public static class FractionGradientDrawable extends GradientDrawable {
        /**
         * Radius as a share of size: a negative value measures against width and a positive one
         * against height. Any value outside -1..1 turns recomputation off.
         */
        private float fraction;
        /**
         * True only while getOutline changes the radius, so invalidateSelf can skip the redraw
         * that this change requests.
         */
        private boolean updating = false;

        public FractionGradientDrawable(Orientation orientation, @ColorInt int[] colors, float fraction) {
            super(orientation, colors);
            this.fraction = fraction;
        }

        @Override
        public void invalidateSelf() {
            if (!updating) {
                // 更新圆角期间不触发重绘
                super.invalidateSelf();
            }
        }

        @Override
        public void getOutline(@NonNull Outline outline) {
            // If computeRadius falls back to -1 because there is no positive width or height to
            // measure, the radius set earlier stays in place.
            if(this.fraction>=-1&&this.fraction<=1){
                float radius = computeRadius(getBounds().width(), getBounds().height(), fraction, -1);
                if (radius >= 0) {
                    updating = true;
                    // 更新圆角
                    setCornerRadius(radius);
                    updating = false;
                }
            }
            super.getOutline(outline);
        }
    }

    /**
     * Returns width*|fraction| for a negative fraction when width is positive, otherwise
     * height*|fraction| if height is positive, otherwise defaultRadius. For a 200x40 box, -0.5
     * gives 100, 0.5 gives 20, -0.5 with zero width gives 20, and 1.5 gives the default.
     */
    public static float computeRadius(float width, float height, float fraction, float defaultRadius) {
        if (fraction >= -1 && fraction <= 1) {
            if (fraction < 0 && width > 0) {
                return width * Math.abs(fraction);
            } else if (height > 0) {
                return height * Math.abs(fraction);
            }
        }
        return defaultRadius;
    }

    /**
     * Only bgColor and borderRadius are read. A borderRadius array of any length other than four
     * is dropped, which leaves the corners square.
     */
    public static Drawable buildBackground(final Context context, final JSONObject styles) {
        EltaTiaStyleEntity styleEntity = new EltaTiaStyleEntity();
        styleEntity.bgColor = styles.getString("bgColor");
        JSONArray styleBorderRadius = styles.getJSONArray("borderRadius");
        float[] bordRadius = null;
        if (styleBorderRadius != null && styleBorderRadius.size() == 4) {
            bordRadius = new float[styleBorderRadius.size()];
            for (int i = 0; i < styleBorderRadius.size(); i++) {
                bordRadius[i] = styleBorderRadius.getFloatValue(i);
            }
        }
        styleEntity.borderRadius = bordRadius;
        return EltaTiaDrawables.createDrawable(context, styleEntity);
    }

    /**
     * Returns null for a null style. Otherwise it returns a rectangle with no visible border,
     * since the border width is fixed at zero.
     */
    public static Drawable createDrawable(Context context, EltaTiaStyleEntity style) {
        if (style != null) {
            int bgColor = parseColor(style.bgColor);
            int borderColor = parseColor("#FFFFFF");
            int borderWidth = 0;
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            int[] gradientColors = new int[]{bgColor};
            // Gradient colours are read only when an orientation string is set; without one, the
            // drawable uses bgColor alone. Unknown names keep TOP_BOTTOM.
            if (!TextUtils.isEmpty(style.orientation)) {
                switch (style.orientation) {
                    case "left_right": {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                    }
                    case "right_left": {
                        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                        break;
                    }
                    case "bottom_top": {
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                        break;
                    }
                    case "top_bottom":
                    default: {
                        break;
                    }
                }
                gradientColors = resolveGradientColors(style, bgColor);
            }
            // 0 is GradientDrawable.RECTANGLE, the only shape for which createGradient applies
            // corner radii.
            int shape = 0;
            float[] radii = new float[8];
            // Expands [top-left, top-right, bottom-right, bottom-left] into x/y pairs before dp
            // conversion. For example, [4, 8, 0, 0] becomes [4,4,8,8,0,0,0,0].
            if (style.borderRadius != null && style.borderRadius.length == 4) {
                radii[0] = style.borderRadius[0];
                radii[1] = style.borderRadius[0];
                radii[2] = radii[3] = style.borderRadius[1];
                radii[4] = radii[5] = style.borderRadius[2];
                radii[6] = radii[7] = style.borderRadius[3];
            }
            for (int i = 0; i < radii.length; i++) {
                radii[i] = DeviceUtils2.dpToPx(context, radii[i]);
            }
            // -2 lies outside -1..1, so the drawable keeps these per-corner radii instead of
            // recomputing one radius from its bounds.
            float fraction = -2f;
            return createGradient(shape, orientation, gradientColors, borderColor, borderWidth,
                    radii, fraction, style.gradientOffsets);
        }
        return null;
    }

    public static Drawable createGradient(int shape, GradientDrawable.Orientation ori, @Nullable int[] colors,
                                           int strokeColor, int strokeWidth, @Nullable float[] radius, float fraction,
                                           @Nullable float[] gradientOffsets) {
        if (colors == null) {
            colors = new int[]{0xffffffff};
        }
        GradientDrawable drawable = new FractionGradientDrawable(ori, colors, fraction);
        // Offsets are applied before the single-colour check below, so a one-colour array still
        // ends as a solid fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && gradientOffsets != null) {
            // gradientOffsets 仅支持 api 29 及以上
            GradientHelper.setGradientColors(drawable, colors, gradientOffsets);
        }
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (colors.length == 1) {
            // 单一颜色时直接设置纯色
            drawable.setColor(colors[0]);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        drawable.setShape(shape);
        // Radii are applied only to rectangles and only when all eight values are present; shorter
        // arrays are ignored.
        if (shape == GradientDrawable.RECTANGLE && radius != null && radius.length >= 8) {
            // 设置8个float变量 (四个角)
            // 圆角大小依次为 左上, 右上, 右下, 左下
            drawable.setCornerRadii(radius);
        }
        return drawable;
    }

    /**
     * bgColor字段保存颜色, gradientBgColors字段保存渐变色数组
     * 如果gradientBgColors有值则优先gradientBgColors否则则用bgColor
     */
    public static int[] resolveGradientColors(EltaTiaStyleEntity styleEntity, int bgColor) {
        // An empty array counts as absent and yields the single bgColor. Otherwise each entry goes
        // through parseColor.
        if (styleEntity.gradientBgColors != null && styleEntity.gradientBgColors.length > 0) {
            int[] gradientColors = new int[styleEntity.gradientBgColors.length];
            for (int i = 0; i < styleEntity.gradientBgColors.length; i++) {
                gradientColors[i] = parseColor(styleEntity.gradientBgColors[i]);
            }
            return gradientColors;
        } else {
            return new int[]{bgColor};
        }
    }

    public static RelativeLayout.LayoutParams createLayoutParams(JSONObject styles) {
        // A zero width maps to WRAP_CONTENT; getIntValue also gives zero for a missing key. Any
        // other value is treated as dp. Height follows the same rule.
        int width = styles.getIntValue("width");
        if (width == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            width = DeviceUtils2.dpToPxGlobal(styles.getIntValue("width"));
        }
        int height = styles.getIntValue("height");
        if (height != 0) {
            height = DeviceUtils2.dpToPxGlobal(styles.getIntValue("height"));
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * The rgba form is "rgba" followed by four dash-separated parts, with alpha as a 0..1
     * fraction. For example, "rgba255-0-0-0.5" yields red 255 and alpha (int)(0.5*255)=127.
     * Unparseable numbers give white.
     */
    @ColorInt
    public static int parseColor(@Nullable final String colorString) {
        // 如果是rgba的颜色固定格式, 则需要对格式做一些转化
        if (colorString != null && colorString.contains("rgba")) {
            try {
                String[] splits = colorString.replace("rgba", "").split("-");
                int r = Integer.parseInt(splits[0]);
                int g = Integer.parseInt(splits[1]);
                int b = Integer.parseInt(splits[2]);
                int a = (int) (Float.parseFloat(splits[3]) * 255);
                return Color.argb(a, r, g, b);
            } catch (NumberFormatException ignore) {
                // #FFFFFF default bg color
                return Color.parseColor("#FFFFFF");
            }
        }
        // Other strings go to Color.parseColor, which throws IllegalArgumentException on formats
        // it cannot read. Null becomes white.
        return Color.parseColor(colorString == null ? "#FFFFFF" : colorString);
    }

    /**
     * 设置外边距
     * 获取到的是dp单位, 转换成px后放到margin里
     */
    public static void applyMargins(ViewGroup.MarginLayoutParams layoutParams, final JSONObject styles) {
        // Positions that are not filled stay 0, so a missing or short margins array leaves those
        // sides at zero.
        int[] buttonMargins = new int[4];
        try {
            JSONArray jsonArray = styles.getJSONArray("margins");
            if (jsonArray != null) {
                // More than four entries overflow this array, and the catch below then leaves the
                // layout params untouched.
                for (int i = 0; i < jsonArray.size(); i++) {
                    buttonMargins[i] = jsonArray.getIntValue(i);
                }
            }
            // The JSON order is top, right, bottom, left, while setMargins takes left, top, right,
            // bottom. So [8, 4, 8, 2] dp becomes left 2, top 8, right 4, bottom 8.
            layoutParams.setMargins(
                    DeviceUtils2.dpToPxGlobal(buttonMargins[3]),
                    DeviceUtils2.dpToPxGlobal(buttonMargins[0]),
                    DeviceUtils2.dpToPxGlobal(buttonMargins[1]),
                    DeviceUtils2.dpToPxGlobal(buttonMargins[2]));
        } catch (Exception ignore) {
            // ignore
        }
    }
}
