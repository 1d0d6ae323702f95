/*
 * Gates a Baidu action-tracking SDK behind a channel allow-list and forwards events to it. The
 * channel is read once when the class loads, and init, setupTouchTracking and logEvent each return
 * early unless that channel is listed. init configures the SDK, setupTouchTracking passes it the
 * device OAID and sets the shared sInitialized flag, and logEvent sends actions only after that
 * flag is set and WKConfig.mainPageEnabled is true.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.mobads.action.BaiduAction;

import java.util.Arrays;

import stats2.ProtocolManager;

public class AnalyticsTracker {
    /**
     * While this stays empty, isAllowed returns false and every method here does nothing.
     */
    public static String[] ALLOWED_CHANNELS = new String[] {};

    public static boolean sInitialized = false;
    /**
     * Falls back to an empty string when no host provider is registered at class-load time.
     */
    public static String sChannel = ProtocolManager.getInstance().getHostProvider() == null ? "" : ChannelHelper.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getChannelId();

    public static void init(Context context) {
        if (!isAllowed()) return;

        BaiduAction.disenableMiit(true);
        BaiduAction.enableClip(false);
        BaiduAction.setPrintLog(false);
        BaiduAction.init(context, 0L, "YOUR_BAIDU_ACTION_SECRET_KEY");
        BaiduAction.setActivateInterval(context, 7);
    }

    public static boolean isAllowed() {
        return Arrays.asList(ALLOWED_CHANNELS).contains(sChannel);
    }

    /**
     * Exceptions from the SDK are caught and printed, so event logging never throws to callers.
     */
    public static void logEvent(String eventName) {
        try {
            if (!isAllowed()) return;
            if (WKConfig.mainPageEnabled &&
                    sInitialized) {
                BaiduAction.logAction(eventName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setupTouchTracking(Activity activity) {
        try {
            if (!isAllowed()) return;
            if (WKConfig.mainPageEnabled) {
                if (!TextUtils.isEmpty(DeviceUtils2.getOaid())) {
                    if (activity != null) {
                        BaiduAction.setOaid(CommonUtils2.getRealOid(DeviceUtils2.getOaid()));
                        BaiduAction.touchClip(activity);
                        BaiduAction.onRequestPermissionsResult(1024, new String[]{"default"}, new int[]{PackageManager.PERMISSION_GRANTED});
                        BaiduAction.setPrivacyStatus(1);
                        sInitialized = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
