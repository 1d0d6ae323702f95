/*
 * Static entry point that forwards settings and queries to the AppActivationManager singleton and
 * reports user actions. init must succeed first, because until then logAction only logs a hint and
 * reports nothing. While no OAID is known, logAction also starts a background OAID lookup,
 * provided the lookup is enabled and the device supports ARM. That lookup stores its result on the
 * manager through OaidFetchCallback.
 */
package com.baidu.mobads.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.action.report.ActionReporter;
import com.baidu.mobads.action.util.ActionValidator;
import com.baidu.mobads.action.util.EncodeUtils2;
import com.baidu.mobads.action.util.Logger2;
import com.bun.miitmdid.core.MdidSdkHelper;

import org.json.JSONObject;

public class BaiduAction {
    /**
     * Passing true stops logAction from starting the background OAID lookup.
     */
    public static void disenableMiit(boolean disable) {
        AppActivationManager.getInstance().setOaidDisabled(disable);
    }

    /**
     * Sets the manager's personalized-ad flag.
     */
    public static void enableBackgroundRequest(boolean enable) {
        AppActivationManager.getInstance().setPersonalizedAdEnabled(enable);
    }

    /**
     * Sets the manager's privacy-pending flag.
     */
    public static void enableClip(boolean enable) {
        AppActivationManager.getInstance().setPrivacyPending(enable);
    }

    public static String getCuid() {
        return AppActivationManager.getInstance().getDeviceId();
    }

    public static String getOaid() {
        // Reads the manager's field directly, so it reflects whatever setOaid or OaidFetchCallback
        // last stored.
        return AppActivationManager.getInstance().oaid;
    }

    public static void init(Context context, long appId, String appKey) {
        init(context, appId, appKey, null);
    }

    public static void logAction(String actionType) {
        logAction(actionType, null);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppActivationManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * interval is passed to the manager as a number of days.
     */
    public static void setActivateInterval(Context context, int interval) {
        AppActivationManager.getInstance().setActivateIntervalDays(context, interval);
    }

    public static void setOaid(String oaid) {
        AppActivationManager.getInstance().setOaid(oaid);
    }

    /**
     * Static flag, so it switches debug logging for all callers at once.
     */
    public static void setPrintLog(boolean printLog) {
        Logger2.debugEnabled = printLog;
    }

    public static void setPrivacyStatus(int status) {
        AppActivationManager.getInstance().setPrivacyStatus(status);
    }

    public static void touchClip(Activity activity) {
        AppActivationManager.getInstance().onActivityVisible(activity);
    }

    public static void init(Context context, long appId, String appKey, ActionCallback actionCallback) {
        AppActivationManager.getInstance().init(context, appId, appKey, actionCallback);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        AppActivationManager manager = AppActivationManager.getInstance();
        // The lookup runs only while the manager has a context and an empty OAID, so later calls
        // skip it once an OAID is stored.
        if (manager != null && manager.getContext() != null && TextUtils.isEmpty(manager.oaid)) {
            if (!manager.isOaidDisabled() && manager.armSupported) {
                try {
                    // references the MIIT SDK before starting the OAID lookup
                    int sdkVersionCode = MdidSdkHelper.SDK_VERSION_CODE;
                    // A new thread starts on each qualifying call, so calls made before the first
                    // result arrives can each start another lookup.
                    new Thread(new OaidFetchTask(manager)).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Logger2.logError(manager.isOaidDisabled() ? "logAction 客户禁用oaid sdk"
                        : "logAction 当前系统非ARM架构");
            }
        }
        // An uninitialized manager reports nothing; the call only logs a hint.
        if (!manager.isInitialized()) {
            Logger2.logInfo("BaiduAction未进行初始化，请先调用BaiduAction的init方法成功初始化SDK后，再调用其他数据上报方法！");
        } else if (ActionValidator.validateEventType(actionType) && ActionValidator.validateActionParams(actionParam)) {
            String action = ActionValidator.normalizeActionType(actionType);
            // After validation and normalization, the start-app type is dropped here and only
            // other actions are reported.
            if (!ActionValidator.isStartApp(action)) {
                ActionReporter.reportActions(new ActionRecord(action, actionParam));
            }
        }
    }

    /**
     * Callback passed to init; onFailure receives a message describing the failure.
     */
    public interface ActionCallback {

        void onComplete();

        void onFailure(String message);
    }
}
