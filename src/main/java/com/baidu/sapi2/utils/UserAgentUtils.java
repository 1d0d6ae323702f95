/*
 * Builds the user agent string sent by the SDK. Fixed markers, app name, version name, device
 * model and OS release are joined with underscores, the whole string is URL-encoded as UTF-8, and
 * the configured custom agent is appended after a space only for packages matching the authorized
 * pattern list. Any exception is logged, and the value built up to that point is returned; it
 * starts as an empty string.
 */
package com.baidu.sapi2.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.SapiContext;

import java.net.URLEncoder;
import java.util.List;

public class UserAgentUtils implements NoProguard {

    public static final String TAG = "UserAgentUtils";

    public static String getUaInfo(Context context, SapiConfiguration config) {
        String sdkUA = "";
        try {
            String model = Build.MODEL;
            String systemVersion = Build.VERSION.RELEASE;

            // Null becomes empty here; concatenating null would otherwise insert the text "null".
            if (TextUtils.isEmpty(model)) {
                model = "";
            }

            if (TextUtils.isEmpty(systemVersion)) {
                systemVersion = "";
            }

            sdkUA = "Sapi_9.15.1.20_Android_" + SapiUtils.getAppName(context) + "_" + SapiUtils.getVersionName(context) + "_" + model + "_" + systemVersion + "_Sapi";
            // Encoding turns spaces into '+', so a model of "Pixel 7" appears as "Pixel+7".
            sdkUA = URLEncoder.encode(sdkUA, "utf-8");
            if (isValidPackage(context) && !TextUtils.isEmpty(config.userAgent)) {
                sdkUA = sdkUA + " " + config.userAgent;
            }
            Log.w(TAG, "sdkUA: " + sdkUA);
        } catch (Exception e) {
            Log.e(TAG, "getUaInfo error: " + e.getMessage());
        }
        return sdkUA;
    }

    public static boolean isValidPackage(Context context) {
        List<String> packageNameForUA = SapiContext.getInstance().getAuthorizedPackagesForUA();
        for (String packageName : packageNameForUA) {
            // Each entry is a regular expression that must match the whole package name; the first
            // match returns true, and an empty list gives false.
            if (context.getPackageName().matches(packageName)) {
                return true;
            }
        }
        return false;
    }
}
