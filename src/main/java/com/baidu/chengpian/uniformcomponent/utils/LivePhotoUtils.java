/*
 * Wraps the MiLivePhotoTools SDK so that live-photo creation and the support check only run on
 * devices that DeviceUtils2 accepts; on other devices both return false. Both entry points take
 * their context from the ProtocolManager host provider. Both catch any Throwable, so errors such
 * as missing SDK classes or linkage errors also end as false, and both report results and errors
 * as act events through logActEvent.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.xiaomi.livephoto.MiLivePhotoTools;
import stats2.ProtocolManager;

public class LivePhotoUtils {
    public static void logActEvent(String message) {
        // Records message as an act event with id 10299 through the ProtocolManager logger.
        ProtocolManager.getInstance().getLogger().addAct("10299", "act_id", "10299", "massage", message);
    }

    public static boolean createLivePhoto(String outPutPath, String imagePath, String videoPath) {
        boolean success = false;
        try {
            if (DeviceUtils2.isXiaomiDevice() || DeviceUtils2.isRedmiDevice()) {
                Context activityContext = ProtocolManager.getInstance().getHostProvider().getContext();
                // Without a host context the method returns false before the SDK is called.
                if (activityContext == null) {
                    return false;
                }
                // The SDK's result is both logged as an act event and returned.
                success = MiLivePhotoTools.muxLivephoto(activityContext, imagePath, videoPath, 0, outPutPath);
                logActEvent("SDK 返回生成结果为" + success);
            }
        } catch (Throwable e) {
            LogUtils2.log("CpLivePhotoUtil--createLivePhoto--error:" + e.getMessage());
            logActEvent("createLivePhoto error:" + e.getMessage());
        }
        return success;
    }

    public static boolean isSupportLivePhoto() {
        boolean supportLive = false;
        try {
            Context activityContext = ProtocolManager.getInstance().getHostProvider().getContext();
            if (DeviceUtils2.isXiaomiDevice() || DeviceUtils2.isRedmiDevice()) {
                // Support needs both the SDK's device check and a recent enough gallery app. The
                // gallery check only runs when the SDK check passes, and a null context makes it
                // return false through its own catch.
                supportLive = MiLivePhotoTools.isDeviceSupportLivePhoto() && isMiuiGalleryInstalled(activityContext);
            }
        } catch (Throwable e) {
            LogUtils2.log("CpLivePhotoUtil--isSupportLivePhoto--error:" + e.getMessage());
            logActEvent("isSupportLivePhoto error:" + e.getMessage());
        }
        return supportLive;
    }

    public static boolean isMiuiGalleryInstalled(Context context) {
        boolean isInstalled = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and the
            // catch turns that into false.
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.miui.gallery", 0);
            if (pi != null) {
                int versionCode = pi.versionCode;
                // Only version codes strictly above 407621 count, so an older gallery reads as not
                // installed.
                isInstalled = versionCode > 407621;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInstalled;
    }
}
