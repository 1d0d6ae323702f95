/*
 * Static helpers for parsing render configuration JSON into native drawing values. They read
 * arrays, objects, floats, strings and colors from a JSONObject, returning defaults instead of
 * throwing, scale coordinate arrays by screen density, and map a style's font code to a Typeface.
 * Color values without a leading '#' are looked up in the CacheSettings registered under a cache
 * name in CacheRegistry, and named fonts come from RenderConfigManager under that same cache name,
 * so those must be registered before parsing or the defaults are returned. No state is kept
 * between calls.
 */
package com.baidu.chengpian.render.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import app.config.ElementStyle;

import app.image2.ScreenUtils2;

import app.render2.CacheRegistry;
import app.render2.CacheSettings;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeParseUtils {

    public interface TraversalListener {
    }

    /**
     * 将数组的每个点进行尺寸适配
     *
     * @param array 待适配的数组
     */
    public static void scaleByDensity(Context context, float[] array) {
        // Density is read once per call and each element is multiplied in place. With density 3.0,
        // {10, 4.5} becomes {30, 13.5}, and a second call on the same array scales it again.
        float scale = ScreenUtils2.getDensity(context);

        for (int i = 0; i < array.length; i++) {
            array[i] *= scale;
        }
    }

    /**
     * 判断第一位是否是1
     *
     * @param flags 标志位值
     * @return 是否第一位是1
     */
    public static boolean isFlagBitSet(int flags) {
        // Tests only the lowest bit, ignoring all higher bits: 5 (binary 101) gives true and 4
        // (binary 100) gives false.
        return (flags & 0x01) == 1;
    }

    /**
     * Returns the array stored under keyName, or parses it when the value is a string holding
     * array text such as "[1,2]". A missing key or an empty string yields null, and so does text
     * that fails to parse, because the exception is swallowed.
     */
    public static JSONArray getJsonArray(JSONObject json, String keyName) {
        JSONArray result = null;

        try {
            result = json.optJSONArray(keyName);

            if (result == null) {
                String jsonArrayString = json.optString(keyName);
                if (!TextUtils.isEmpty(jsonArrayString)) {
                    result = new JSONArray(jsonArrayString);
                }
            }
        } catch (Throwable mayNotArray) {
        }

        return result;
    }

    /**
     * Same two-step lookup as getJsonArray, but for objects: a real JSONObject is used directly,
     * and a string holding object text is parsed. A missing key, an empty string or unparsable
     * text gives null.
     */
    public static JSONObject getJsonObject(JSONObject json, String keyName) {
        JSONObject result = null;

        try {
            result = json.optJSONObject(keyName);

            if (result == null) {
                String jsonObjectString = json.optString(keyName);
                if (!TextUtils.isEmpty(jsonObjectString)) {
                    result = new JSONObject(jsonObjectString);
                }
            }
        } catch (Throwable mayNotArray) {
        }

        return result;
    }

    /**
     * Fills an int[], float[] or String[] in place and returns that same instance. Copying happens
     * only when the JSON array has at least as many elements as the target: a target of length 3
     * with [1,2,3,4] receives 1,2,3 and ignores 4, while [1,2] leaves the target unchanged. Other
     * target types, a null json or an empty key also return the target untouched.
     */
    public static <T> T fillArrayFromJson(JSONObject json, String keyName, T dataArray) {
        if (json != null && !TextUtils.isEmpty(keyName)) {
            try {
                JSONArray array = getJsonArray(json, keyName);
                if (array != null) {
                    if (dataArray instanceof int[] && array.length() >= ((int[]) dataArray).length) {
                        // int array
                        for (int i = 0; i < ((int[]) dataArray).length; i++) {
                            ((int[]) dataArray)[i] = array.optInt(i);
                        }
                    } else if (dataArray instanceof float[] && array.length() >= ((float[]) dataArray).length) {
                        // float array
                        for (int i = 0; i < ((float[]) dataArray).length; i++) {
                            ((float[]) dataArray)[i] = (float) array.optDouble(i);
                        }
                    } else if (dataArray instanceof String[] && array.length() >= ((String[]) dataArray).length) {
                        // string array
                        for (int i = 0; i < ((String[]) dataArray).length; i++) {
                            ((String[]) dataArray)[i] = array.optString(i);
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return dataArray;
    }

    /**
     * A value starting with '#' is parsed as hex; any other value is treated as a color name in
     * the cache's CacheSettings, falling back to transparent. Returns 0 when no settings are
     * registered, when hex parsing fails, or when colorValue is null, since the resulting
     * exception is caught.
     */
    public static int parseColorValue(String cacheName, String colorValue) {
        try {
            if (!colorValue.startsWith("#")) {
                // 不是16进制颜色值，取全局颜色
                CacheSettings cacheSetting = CacheRegistry.INSTANCE.getSettings(cacheName);
                if (cacheSetting != null) {
                    return cacheSetting.getColorValue(colorValue, Color.TRANSPARENT);
                }
            } else {
                return Color.parseColor(colorValue);
            }
        } catch (Throwable throwable) {

        }
        return 0;
    }

    /**
     * Resolves colors the same way as parseColorValue but falls back to defaultColor. A missing or
     * empty entry, absent cache settings, an unknown name or malformed hex all return
     * defaultColor.
     */
    public static int getColorFromJson(String cacheName, JSONObject json, String needColor, int defaultColor) {
        if (json != null && !TextUtils.isEmpty(needColor)) {
            try {
                String commonColor = json.optString(needColor);
                if (TextUtils.isEmpty(commonColor)) {
                    return defaultColor;
                }

                if (!commonColor.startsWith("#")) {
                    // 不是16进制颜色值，取全局颜色
                    CacheSettings cacheSetting = CacheRegistry.INSTANCE.getSettings(cacheName);
                    if (cacheSetting != null) {
                        return cacheSetting.getColorValue(commonColor, defaultColor);
                    }
                } else {
                    return Color.parseColor(commonColor);
                }
            } catch (Throwable throwable) {

            }
        }

        return defaultColor;
    }

    public static float getFloatFromJson(JSONObject json, String needFloat, float defaultValue) {
        if (json != null && !TextUtils.isEmpty(needFloat)) {
            try {
                // The has() check sends an absent key to defaultValue. A present but non-numeric
                // value also yields defaultValue, through optDouble's fallback.
                if (json.has(needFloat)) {
                    return (float)json.optDouble(needFloat, defaultValue);
                } else {
                    return defaultValue;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static String getStringFromJson(JSONObject json, String needString, String defaultValue) {
        if (json != null && !TextUtils.isEmpty(needString)) {
            try {
                // An absent key returns defaultValue without consulting optString.
                if (json.has(needString)) {
                    return json.optString(needString, defaultValue);
                } else {
                    return defaultValue;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Chooses a typeface from the code returned by style.getTf(defaultTypefaceStyle). Codes 1 and
     * 5 give bold, 2 italic and 3 bold-italic, while 4, 6, 7 and 8 each load a named font through
     * RenderConfigManager for cacheName; any other positive code gives Typeface.DEFAULT. A null
     * style, or a code of 0 or below, uses the default typeface in defaultTypefaceStyle.
     */
    public static Typeface getTypefaceForStyle(String cacheName, ElementStyle style, int defaultTypefaceStyle) {
        Typeface typeface = null;
        if (style != null && style.getTf(defaultTypefaceStyle) > 0) {
            switch (style.getTf(defaultTypefaceStyle)) {
                case 1:
                case 5:
                    // bolt font
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    break;
                case 2:
                    typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
                    break;
                case 3:
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
                    break;
                case 4:
                    typeface = RenderConfigManager.Companion.getInstance().getTypeface(cacheName, "dinalternate.ttf");
                    break;
                case 6:
                    typeface = RenderConfigManager.Companion.getInstance().getTypeface(cacheName, "FZHanZhenGuangBiaoS-GB");
                    break;
                case 7:
                    typeface = RenderConfigManager.Companion.getInstance().getTypeface(cacheName, "baidunumber-Medium");
                    break;
                case 8:
                    typeface = RenderConfigManager.Companion.getInstance().getTypeface(cacheName, "FZAiLiMaMaNum-GB");
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
        } else {
            typeface = Typeface.defaultFromStyle(defaultTypefaceStyle);
        }
        return typeface;
    }
}
