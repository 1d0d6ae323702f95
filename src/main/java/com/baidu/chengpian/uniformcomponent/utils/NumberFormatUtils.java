package com.baidu.chengpian.uniformcomponent.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Counts for display ("9999", "1.2万", "3.4亿"), ids as text, and query parameters added to URLs.
 */
public class NumberFormatUtils {

    /** Counts from 10,000 on are shown in 万 (ten thousands) and from 100,000,000 on in 亿, with one decimal. */
    public static String formatCount(long count) {
        if (count < 10000L) {
            return String.valueOf(Math.max(0L, count));
        }
        if (count < 100000000L) {
            return trim(String.format(Locale.ROOT, "%.1f", count / 10000.0)) + "万";
        }
        return trim(String.format(Locale.ROOT, "%.1f", count / 100000000.0)) + "亿";
    }

    private static String trim(String decimal) {
        return decimal.endsWith(".0") ? decimal.substring(0, decimal.length() - 2) : decimal;
    }

    public static String formatNumber(long count) {
        return formatCount(count);
    }

    /** An id or number held as text, without surrounding blanks; "" for null. */
    public static String formatNumber(String value) {
        return value == null ? "" : value.trim();
    }

    public static String format(String value) {
        return formatNumber(value);
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim());
    }

    /** Adds key=value to the URL's query; a URL that cannot take one is returned unchanged. */
    public static String addParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        try {
            return Uri.parse(url).buildUpon().appendQueryParameter(key, value == null ? "" : value).build().toString();
        } catch (RuntimeException e) {
            return url;
        }
    }

    public static String addUrlParam(String url, String key, String value) {
        return addParam(url, key, value);
    }

    public static String appendUrlParam(String url, String key, String value) {
        return addParam(url, key, value);
    }

    public static String appendShareParams(String url, String key, String value) {
        return addParam(url, key, value);
    }
}
