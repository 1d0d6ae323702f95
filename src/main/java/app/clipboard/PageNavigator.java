/*
 * Starts pages from an activity and a params map: a common player, a cp player, two settings
 * screens, and PPT creation and preview. gotoCommonPlay first checks playUrl with
 * isPlayUrlTrusted, which matches the URL's host against an allowlist, and drops the request if it
 * fails. The other entry points forward their parameters without such a check.
 */
package app.clipboard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.h5module.jalvilix.CommonPlayActivity;
import com.baidu.chengpian.h5module.jalvilix.CpPlayActivity;
import com.baidu.chengpian.h5module.hades.view.activity.CreatePPTActivity;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewV2Activity;
import com.baidu.chengpian.h5module.view.activity.ThemeSelectedV2Activity;
import com.baidu.chengpian.shared.KmpSettingActivity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.usercenter.setting.view.activity.SettingActivity;

import java.util.HashMap;

/**
 * Page navigation helpers for player, settings and PPT pages.
 */
public class PageNavigator {
    /**
     * Default allowed host list for playUrl, used when no dynamic list is configured.
     * Only URLs whose host equals one of these, or ends with "." plus one of these, are trusted.
     */
    public static String[] TRUSTED_HOSTS = {
            "vendor.example",
            "vendor-int.example",
            "static.vendor-cdn.example",
            "bj.bcebos.com"
    };

    public static boolean isPlayUrlTrusted(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) return false;
        if ((playUrl.startsWith("/") && !playUrl.startsWith("//")) || playUrl.startsWith("file://")) return true;
        try {
            String host = new java.net.URI(playUrl).getHost();
            if (TextUtils.isEmpty(host)) return false;
            host = host.toLowerCase(java.util.Locale.US);
            // A non-empty list in ReaderCache replaces TRUSTED_HOSTS entirely rather than adding
            // to it, and its entries are compared as stored, without lowercasing.
            java.util.List<String> dyn = reader.prefs.ReaderCache.getInstance().commonPlayWhiteList;
            String[] allowlist = (dyn != null && !dyn.isEmpty())
                    ? dyn.toArray(new String[0])
                    : TRUSTED_HOSTS;
            for (String trusted : allowlist) {
                if (host.equals(trusted) || host.endsWith("." + trusted)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A malformed URI ends up here and falls through to false.
            LogUtils2.info("isPlayUrlTrusted parse error: " + e);
        }
        return false;
    }


    public static void gotoCommonPlay(Activity activity, HashMap<String, String> params) {
        // params must be non-null; a missing playUrl reads as null and fails the host check.
        String playUrl = params.get("playUrl");
        if (!isPlayUrlTrusted(playUrl)) {
            LogUtils2.info("gotoCommonPlayPage blocked untrusted playUrl: " + playUrl);
            return;
        }
        String from = params.get("from");
        String makeSame = params.get("makeSame");
        boolean isSUPlanscape = false;
        try {
            String isSUPlanscapeStr = params.get("isSuplanscape");
            // Only the exact string "1" turns a flag on; if the key is absent or holds any other
            // value, the flag stays false.
            isSUPlanscape = "1".equals(isSUPlanscapeStr);
        } catch (Exception e) {
         // ignored
        }
        boolean isHideProgressBar = false;
        try {
            String isHideProgressBarStr = params.get("hideProgressBar");
            isHideProgressBar = "1".equals(isHideProgressBarStr);
        } catch (Exception e) {
            LogUtils2.info("gotoCommonPlayPage isHideProgressBar e:" + e);
        }
        // The activity is checked only at this point, so a rejected URL is logged even when the
        // activity is null or finishing.
        if (null != activity && !activity.isFinishing()) {
            CommonPlayActivity.start(activity, playUrl, from, isSUPlanscape, makeSame, isHideProgressBar);
        }
    }

    public static void gotoKmpSetting(Activity activity) {
        if (null != activity) {
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity,
                        KmpSettingActivity.class));
            }
        }
    }

    public static void gotoSettings(Activity activity) {
        if (null != activity) {
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity,
                        SettingActivity.class));
            }
        }
    }

    public static void gotoCpPlay(Activity activity, HashMap<String, String> params) {
        String docId = params.get("docId");
        String token = params.get("shareToken");
        String from = params.get("from");
        if (null != activity && !activity.isFinishing()) {
            CpPlayActivity.start(activity, docId, token, from);
        }
    }


    /**
     * Copies the params into the intent as extras through ActivityUtil before starting the page;
     * unlike the methods above, there is no null or finishing check.
     */
    public static void gotoCreatePpt(@NonNull Activity activity, HashMap<String, String> params) {
        Intent intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);
        CreatePPTActivity.start(activity, intent);

    }

    public static void gotoPptPreview(@NonNull Activity activity, HashMap<String, String> params) {
        Intent intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);
        PPTPreviewV2Activity.start(activity, intent);
        // When the caller is the theme selection page, that page is finished after the preview
        // starts.
        if (activity instanceof ThemeSelectedV2Activity) {
            activity.finish();
        }
    }
}
