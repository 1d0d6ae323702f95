/*
 * Static helpers for Android screens: gzip-and-Base64 compression, URL host parsing, typed Intent
 * extras from a string map, decoding and caching an id from a dash-separated base32 segment,
 * building a pay URL and an MD5 sign, keyboard and activity state checks, and shake and vibration
 * effects. Every method first asks the static Interceptable $ic, and if one is installed and
 * returns a non-null result, that result is returned, or for void methods the body is skipped,
 * instead of the local logic. getRealOid keeps state across calls in PrefsStore, and putMapExtras
 * depends on isIntegerString to choose int extras.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import codec.Base32Decoder;
import compat.TaskInfoHelper;
import app.config3.ApiConfig;
import app.config3.PageTracker;
import app.util5.PrefsStore;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class ActivityUtil {
    /**
     * Static hook checked at the top of every method, each call passing its own numeric id from
     * 65536 upward; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Returns "" for null or empty input and also when compression or encoding throws, so callers
     * cannot tell a failure from empty input.
     */
    public static String compressToBase64(String input) {
        InterceptResult result;
        String encoded = "";
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65536, null, input)) != null) {
            return (String) result.objValue;
        }
        if (input == null || input.isEmpty()) {
            return "";
        }
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            // The gzip stream must be closed by the try block before toByteArray is read, because
            // closing writes the remaining compressed data and the gzip trailer.
            try (GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream)) {
                gzipStream.write(input.getBytes("UTF-8"));
            }
            // Flag 2 is Base64.NO_WRAP, so the result is a single line with no line breaks.
            encoded = Base64.encodeToString(byteStream.toByteArray(), 2);
        } catch (Exception ignored) {
        }
        return encoded;
    }

    /**
     * Any exception from parsing, including a malformed or null referer, yields "" instead of a
     * host.
     */
    public static String getUrlHost(String referer) {
        InterceptResult result;
        String host;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, referer)) != null) {
            return (String) result.objValue;
        }
        try {
            host = new URL(referer).getHost();
        } catch (Exception e) {
            e.printStackTrace();
            host = "";
        }
        return host;
    }

    /**
     * Fills the given Intent, or a new one when it is null, and returns it so the call can be
     * chained; a null map leaves the Intent as it was.
     */
    public static Intent putMapExtras(Intent intent, Map<String, String> extras) {
        InterceptResult result;
        Intent target;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65538, null, intent, extras)) != null) {
            return (Intent) result.objValue;
        }
        if (intent == null) {
            target = new Intent();
        } else {
            target = intent;
        }
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                // Checks run in a fixed order: exact "true"/"false" become booleans, then
                // int-parsable values become ints, so {"page":"3"} stores int 3 while "3000000000"
                // overflows int and falls through to a String.
                if ("true".equals(entry.getValue()) || "false".equals(entry.getValue())) {
                    target.putExtra(entry.getKey(), Boolean.parseBoolean(entry.getValue()));
                } else if (isIntegerString(entry.getValue())) {
                    target.putExtra(entry.getKey(), Integer.parseInt(entry.getValue()));
                } else if ("key_router_page_params_only_for_android".equals(entry.getKey())) {
                    String param = extras.get("key_router_page_params_only_for_android");
                    if (!TextUtils.isEmpty(param)) {
                        Bundle extra_params = new Bundle();
                        extra_params.putString("key_router_page_params_only_for_android", param);
                        target.putExtras(extra_params);
                    }
                } else {
                    target.putExtra(entry.getKey(), entry.getValue());
                }
            }
        }
        return target;
    }

    /**
     * A non-empty cached value wins over the argument, so once one decode succeeds, later calls
     * return that value whatever outerOid is passed.
     */
    public static String getRealOid(String outerOid) {
        InterceptResult result;
        String strOid = "";
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65539, null, outerOid)) != null) {
            return (String) result.objValue;
        }
        PrefsStore sp = PrefsStore.getInstance();
        String cacheOid = sp.getString("key_last_cached_real_oid", "");
        if (!TextUtils.isEmpty(cacheOid)) {
            return cacheOid;
        }
        if (TextUtils.isEmpty(outerOid)) {
            return "";
        }
        // Only the second dash-separated segment is used, e.g. "a-b-c" decodes "b"; input with no
        // dash returns "".
        String[] split = outerOid.split("-");
        if (split == null || split.length <= 1) {
            return "";
        }
        String innerOid = split[1];
        if (TextUtils.isEmpty(innerOid)) {
            return "";
        }
        // Decoding uses the 32-letter base32 alphabet with "=" padding; a null result from the
        // decoder returns "" and nothing is cached.
        Base32Decoder base32 = new Base32Decoder("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=", false, false);
        byte[] base32Byte = base32.decode(innerOid);
        if (base32Byte == null) {
            return "";
        }
        try {
            strOid = new String(base32Byte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only a non-empty decoded string is cached, so a failed charset conversion leaves the
        // cache untouched.
        if (!TextUtils.isEmpty(strOid)) {
            PrefsStore.getInstance().saveString("key_last_cached_real_oid", strOid);
        }
        return strOid;
    }

    /**
     * The flag is "1" exactly when PageTracker.referer is non-empty, otherwise "0".
     */
    public static String getLoginFlag() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(65540, null)) != null) {
            return (String) result.objValue;
        }
        if (!TextUtils.isEmpty(PageTracker.referer)) {
            return "1";
        }
        return "0";
    }

    public static String buildVipPayUrl(String oid, String from1, String vipPaySource, String btnClickSource, int selectArea) {
        String url;
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeCommon(65541, null, new Object[]{oid, from1, vipPaySource, btnClickSource, Integer.valueOf(selectArea)})) != null) {
            return (String) result.objValue;
        }
        // Parameters are concatenated as given with no URL encoding, so a null argument appears as
        // the text "null"; btnClickSource is appended only when it is non-empty.
        if (TextUtils.isEmpty(btnClickSource)) {
            String baseUrl = ApiConfig.ApiEndpoints.vipPayUrl;
            url = baseUrl + "?vipPaySource=" + vipPaySource + "&docID=" + oid + "&readerFrom=" + from1 + "&screen=" + DeviceUtils2.getScreenResolution() + "&selectArea=" + selectArea;
        } else {
            url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + vipPaySource + "&docID=" + oid + "&readerFrom=" + from1 + "&screen=" + DeviceUtils2.getScreenResolution() + "&selectArea=" + selectArea + "&btnClickSource=" + btnClickSource;
        }
        return url;
    }

    public static String extractMarkedText(String input) {
        int index;
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65542, null, input)) != null) {
            return (String) result.objValue;
        }
        // The prefix is six characters long, so the result is the text between the prefix and the
        // first terminator character; requiring index > 6 rejects input with no terminator or with
        // nothing between them, and null is returned then.
        if (!TextUtils.isEmpty(input) && input.startsWith("$hi\u54c8\u55bd\uff1a") && (index = input.indexOf("\u3002")) > 6) {
            String rstName = input.substring(6, index);
            if (!TextUtils.isEmpty(rstName)) {
                return rstName;
            }
        }
        return null;
    }

    /**
     * Exceptions, including a null activity, are swallowed; the keyboard is hidden only when there
     * is a focused view, an input manager and a window token.
     */
    public static void hideSoftKeyboard(Activity context) {
        InputMethodManager imm;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65543, null, context) == null) {
            try {
                imm = (InputMethodManager) context.getSystemService("input_method");
            } catch (Exception ignored) {
                imm = null;
            }
            try {
                View focusView = context.getCurrentFocus();
                if (focusView == null) {
                    return;
                }
                IBinder windowToken = focusView.getWindowToken();
                if (imm == null) {
                    return;
                }
                if (windowToken == null) {
                    return;
                }
                imm.hideSoftInputFromWindow(windowToken, 0);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Compares the class name of the top component of the first running task with activityName; a
     * null context, empty name, empty task list or null component gives false.
     */
    public static boolean isTopActivity(Activity context, String activityName) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65544, null, context, activityName)) != null) {
            return result.booleanValue;
        }
        if (context == null || TextUtils.isEmpty(activityName)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list == null || list.size() <= 0) {
            return false;
        }
        ComponentName cn = TaskInfoHelper.getTopComponent(list.get(0));
        if (cn == null || !activityName.equals(cn.getClassName())) {
            return false;
        }
        return true;
    }

    /**
     * Null or non-Activity contexts count as gone; an Activity counts as alive only while it is
     * neither finishing nor destroyed.
     */
    public static boolean isActivityGone(Context context) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65545, null, context)) != null) {
            return result.booleanValue;
        }
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Any parse failure, including null, empty or out-of-int-range text, returns false after
     * printing the stack trace.
     */
    public static boolean isIntegerString(String value) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65546, null, value)) != null) {
            return result.booleanValue;
        }
        try {
            Integer.parseInt(value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String buildSignHash(String module_id, String voucher_type, String page, String platform) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLLLL(65547, null, module_id, voucher_type, page, platform)) != null) {
            return (String) result.objValue;
        }
        // Parameters are appended in fixed alphabetical key order, each as key followed by value,
        // between two copies of the salt; the uppercase MD5 of that string is returned, so
        // changing the order changes the sign.
        StringBuilder localparams = new StringBuilder();
        localparams.append("SIGN_SALT_PLACEHOLDER");
        localparams.append("module_id").append(module_id);
        localparams.append("page").append(page);
        localparams.append("platform").append(platform);
        localparams.append("voucher_type").append(voucher_type);
        localparams.append("SIGN_SALT_PLACEHOLDER");
        return Md5Util.md5(localparams.toString()).toUpperCase();
    }

    /**
     * With isOnePattern only the rotation wiggle plays; otherwise the view first slides in from
     * its measured width, then wiggles.
     */
    public static void shakeView(View view, boolean isOnePattern) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(65548, null, view, isOnePattern) == null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{-5.0f, 0.0f, 5.0f, 0.0f});
            // Repeat count 2 plays the -5 to 5 degree wiggle three times, 300 ms each, about 900
            // ms in total.
            animator.setRepeatCount(2);
            animator.setDuration(300L);
            if (isOnePattern) {
                animator.start();
                return;
            }
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getMeasuredWidth(), 0.0f});
            translationAnimator.setDuration(500L);
            // The 500 ms delay matches the slide duration, so the wiggle begins only once the view
            // has reached its place.
            animator.setStartDelay(500L);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(translationAnimator, animator);
            set.start();
        }
    }

    /**
     * Plays one 50 ms pulse; repeat index -1 means the pattern does not repeat.
     */
    @SuppressLint({"MissingPermission"})
    public static void vibrateDevice(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65549, null, activity) == null) {
            ((Vibrator) activity.getSystemService("vibrator")).vibrate(new long[]{0, 50, 0, 0}, -1);
        }
    }
}
