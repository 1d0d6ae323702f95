/*
 * Serves the welcome ad from a JSON response cached in preferences, then refreshes that cache over
 * the network for a later call. requestWelcomeAd answers the listener only from what was stored
 * earlier. It then starts a request whose WelcomeSaveCallback writes the new body back under
 * "welcome_info" through saveToPrefs. A freshly fetched ad is therefore first offered on the next
 * call, not the current one.
 */
package app.splash;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.splash.model.WelcomeDataResponse;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import component.toolkit.utils.DateUtils;

import stats2.ProtocolManager;

import app.base.AiCheckBase;

import adinfo.AdInfoRequest;

import app.httpclient.HttpClientManager2;

import app.util5.PrefsStore;

public class WelcomeAdManager {
    public WelcomeAdManager() {
    }

    /**
     * Static entry point that WelcomeSaveCallback uses to store a response through the manager it
     * holds.
     */
    public static void saveToPrefsFor(WelcomeAdManager manager, String key, String value) {
        manager.saveToPrefs(key, value);
    }

    public final void saveToPrefs(String key, String value) {
        PrefsStore.getInstance(WKApplication.instance()).saveString(key, value);

    }

    public void requestWelcomeAd(AiCheckBase l) {
        // A null listener returns at once, so the cache refresh at the end is skipped as well.
        if (l == null) {
            return;
        }
        String obj = PrefsStore.getInstance(WKApplication.instance()).getString("welcome_info", "");
        if (!TextUtils.isEmpty(obj)) {
            try {
                WelcomeDataResponse welcomeDataResponse = JSON.parseObject(obj, WelcomeDataResponse.class);
                // The cached ad is usable only when status code is 0 and data and ad are both
                // present; a missing level at any depth reports error -1.
                if (welcomeDataResponse == null || welcomeDataResponse.status == null || welcomeDataResponse.status.code != 0 || welcomeDataResponse.data == null || welcomeDataResponse.data.ad == null) {
                    l.onError(-1, "");
                } else {
                    String versionName = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());
                    Long dateToTime = DateUtils.formatDateToTime(welcomeDataResponse.data.ad.endTime, "yyyy-MM-dd HH:mm:ss");
                    boolean version_flag = DeviceUtils2.compareVersion(versionName, welcomeDataResponse.data.ad.appVer) >= 0;
                    // The ad needs an app version at least ad.appVer and a current time at or
                    // before endTime; an endTime that gives null counts as expired.
                    boolean is_expire = dateToTime != null && System.currentTimeMillis() <= dateToTime;
                    if (version_flag && is_expire) {
                        l.onSuccess(0, welcomeDataResponse.data.ad);
                    } else {
                        l.onError(-1, "");
                    }
                }
            } catch (Throwable ignored) {
                // Broken JSON or any other failure also ends in error, and the refresh below still
                // runs.
                l.onError(-1, "");
            }
        } else {
            l.onError(-1, "");
        }
        // Refresh the cached welcome info for the next launch
        AdInfoRequest request = new AdInfoRequest();
        // Runs whether or not a cached ad was served, so each non-null-listener call refetches.
        HttpClientManager2.getInstance().getWithParams(request.getAdInfoUrl(), request.getCommonParams(), new WelcomeSaveCallback(this));
    }
}
