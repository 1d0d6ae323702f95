package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import stats2.LoginProvider;
import stats2.ProtocolManager;

/**
 * Small helpers shared by the modules: the state of an Activity, the sign-in state, URL pieces and
 * the parameters of the VIP pay page.
 */
public class CommonUtils2 {
    private static final String VIP_PAY_URL = "https://vip.example/san-home/vip_pay";

    /** True when the activity is null, finishing or destroyed. */
    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityInvalid(Activity activity) {
        return isActivityGone(activity);
    }

    /** True for a null context and for one that belongs to a finished Activity. */
    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        return base instanceof Activity && isActivityGone((Activity) base);
    }

    public static boolean isDestroyed(Context context) {
        return isContextInvalid(context);
    }

    /** True when the task's top Activity is the class named. */
    public static boolean isTopActivity(Activity activity, String className) {
        if (activity == null || TextUtils.isEmpty(className)) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = am == null ? null : am.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                    if (info != null && info.topActivity != null) {
                        return className.equals(info.topActivity.getClassName());
                    }
                }
            }
        } catch (RuntimeException e) {
            // Task information is not available to every caller.
        }
        return className.equals(activity.getClass().getName());
    }

    public static boolean isUserLogin() {
        ProtocolManager manager = ProtocolManager.getInstance();
        LoginProvider provider = manager == null ? null : manager.getLoginProvider();
        return provider != null && provider.isLogin();
    }

    /** "1" when a user is signed in, else "0". */
    public static String getLoginFlag() {
        return isUserLogin() ? "1" : "0";
    }

    /** The advertising id as reported, or "" when it is missing or all zeros. */
    public static String getRealOid(String oaid) {
        if (TextUtils.isEmpty(oaid) || oaid.replace("0", "").replace("-", "").isEmpty()) {
            return "";
        }
        return oaid;
    }

    public static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** Copies every entry as a string extra. */
    public static void putMapExtras(Intent intent, Map<String, String> extras) {
        if (intent == null || extras == null) {
            return;
        }
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }

    /** A short vibration, as feedback on a long press. */
    public static void vibrateDevice(Activity activity) {
        if (activity == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(30);
        }
    }

    /** MD5 (lower-case hex) of the parts joined with "_". */
    public static String buildSignHash(String moduleId, String voucherType, String version, String platform) {
        String joined = (moduleId == null ? "" : moduleId) + "_" + (voucherType == null ? "" : voucherType) + "_"
                + (version == null ? "" : version) + "_" + (platform == null ? "" : platform);
        return Md5Utils.md5String(joined, false);
    }

    /**
     * The query of the VIP pay page: the pay source and the position it is opened from, then the
     * document id and title when given, and the pay type.
     */
    public static String buildSourceParam(String docId, String docTitle, String paySource, String payPosition,
                                          int payType) {
        Uri.Builder builder = new Uri.Builder().appendQueryParameter("vipPaySource", paySource)
                .appendQueryParameter("payPos", payPosition);
        if (!TextUtils.isEmpty(docId)) {
            builder.appendQueryParameter("docId", docId);
        }
        if (!TextUtils.isEmpty(docTitle)) {
            builder.appendQueryParameter("docTitle", docTitle);
        }
        builder.appendQueryParameter("payType", String.valueOf(payType));
        return builder.build().getEncodedQuery();
    }

    public static String buildVipPayUrl(String docId, String docTitle, String paySource, String payPosition,
                                        int payType) {
        return VIP_PAY_URL + "?" + buildSourceParam(docId, docTitle, paySource, payPosition, payType);
    }
}
