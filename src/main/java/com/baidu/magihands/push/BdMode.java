/*
 * Collects which vendor push proxies to enable and their credentials through chained setters, then
 * applies them to PushManager in startWork before starting the push service and creating reminder
 * channels. stopWork stops the service and lowers the launch task level. The static bduss helpers
 * upload the login token and pass the service's result code, through a BdussUploadListener, to a
 * log line and a statistics event.
 */
package com.baidu.magihands.push;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.clipboard.NotificationChannels;

import java.util.HashMap;

import stats2.ProtocolManager;

public class BdMode implements PushMode<BdMode> {

    /**
     * Holds vendor credentials keyed by the PushConstant parameter names; only the XM, MZ and OP
     * setters write to it, and startWork reads it.
     */
    public HashMap<String, String> channelParams;
    /**
     * The constructor puts all six channel keys in as false, so the unboxing enableMap.get calls
     * in startWork never meet a missing key.
     */
    public HashMap<String, Boolean> enableMap;
    public String apiKey;


    public BdMode() {
        channelParams = new HashMap<>();

        enableMap = new HashMap<>();
        enableMap.put(PushConstant.CHANNEL_HW, false);
        enableMap.put(PushConstant.CHANNEL_XM, false);
        enableMap.put(PushConstant.CHANNEL_MZ, false);
        enableMap.put(PushConstant.CHANNEL_OP, false);
        enableMap.put(PushConstant.CHANNEL_Vi, false);
        enableMap.put(PushConstant.CHANNEL_HO, false);
    }

    @Override
    public BdMode enableHWProxy(boolean isEnable) {

        enableMap.put(PushConstant.CHANNEL_HW, isEnable);
        return this;
    }

    @Override
    public BdMode enableHonorProxy(boolean isEnable) {
        enableMap.put(PushConstant.CHANNEL_HO, isEnable);
        return this;
    }

    @Override
    public BdMode setHWParam(String key, String value) {

        return null;
    }

    @Override
    public BdMode enableXMProxy(boolean isEnable) {
        enableMap.put(PushConstant.CHANNEL_XM, isEnable);
        return this;
    }

    /**
     * The values are only checked in startWork, where a null or empty id or key leaves the Xiaomi
     * proxy off even if it was enabled.
     */
    @Override
    public BdMode setXMParam(String appId, String appKey) {
        channelParams.put(PushConstant.XM_APP_ID, appId);
        channelParams.put(PushConstant.XM_APP_KEY, appKey);
        return this;
    }

    @Override
    public BdMode enableMZProxy(boolean isEnable) {
        enableMap.put(PushConstant.CHANNEL_MZ, isEnable);
        return this;
    }

    @Override
    public BdMode setMZParam(String appId, String appKey) {

        channelParams.put(PushConstant.MZ_APP_ID, appId);
        channelParams.put(PushConstant.MZ_APP_KEY, appKey);
        return this;
    }

    @Override
    public BdMode enableOPProxy(boolean isEnable) {

        enableMap.put(PushConstant.CHANNEL_OP, isEnable);
        return this;
    }

    @Override
    public BdMode setOPParam(String appKey, String appSecret) {
        channelParams.put(PushConstant.OP_APP_KEY, appKey);
        channelParams.put(PushConstant.OP_APP_SECRET, appSecret);
        return this;
    }

    @Override
    public BdMode enableViProxy(boolean isEnable) {
        enableMap.put(PushConstant.CHANNEL_Vi, isEnable);
        return this;
    }

    @Override
    public BdMode setViParam(String key, String value) {
        return null;
    }

    @Override
    public BdMode setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    @Override
    public void startWork(Context context) {

        // Resolves an application context once, so every proxy call and startWork below use the
        // same application-level context.
        Context applictionContext = context;
        if (!(context instanceof Application)) {
            applictionContext = context.getApplicationContext();
        }

        //使用华为推送proxy
        if (enableMap.get(PushConstant.CHANNEL_HW)) {
            PushManager.enableHuaweiProxy(applictionContext, true);
        }

        //使用小米推送proxy
        if (enableMap.get(PushConstant.CHANNEL_XM)) {
            String xmAppId = channelParams.get(PushConstant.XM_APP_ID);
            String xmAppKey = channelParams.get(PushConstant.XM_APP_KEY);
            // The proxy is turned on only when both credentials are non-empty; otherwise the
            // enable flag has no effect and nothing is reported.
            if (xmAppId != null && !TextUtils.isEmpty(xmAppId)
                    && xmAppKey != null && !TextUtils.isEmpty(xmAppKey)) {
                PushManager.enableXiaomiProxy(applictionContext, true, xmAppId, xmAppKey);
            }
        }

        //使用魅族推送proxy
        if (enableMap.get(PushConstant.CHANNEL_MZ)) {
            String mzAppId = channelParams.get(PushConstant.MZ_APP_ID);
            String mzAppKey = channelParams.get(PushConstant.MZ_APP_KEY);
            if (mzAppId != null && !TextUtils.isEmpty(mzAppId)
                    && mzAppKey != null && !TextUtils.isEmpty(mzAppKey)) {
                PushManager.enableMeizuProxy(applictionContext, true, mzAppId, mzAppKey);
            }
        }

        //使用OPPO推送proxy
        if (enableMap.get(PushConstant.CHANNEL_OP)) {
            String opAppKey = channelParams.get(PushConstant.OP_APP_KEY);
            String opAppSecret = channelParams.get(PushConstant.OP_APP_SECRET);
            if (opAppKey != null && !TextUtils.isEmpty(opAppKey)
                    && opAppSecret != null && !TextUtils.isEmpty(opAppSecret)) {
                PushManager.enableOppoProxy(applictionContext, true, opAppKey, opAppSecret);
            }
        }

        //使用VIVO推送proxy
        if (enableMap.get(PushConstant.CHANNEL_Vi)) {
            // The Vivo and Honor proxies, like Huawei's, are enabled without any stored
            // credentials.
            PushManager.enableVivoProxy(applictionContext, true);
        }

        if (enableMap.get(PushConstant.CHANNEL_HO)) {
            PushManager.enableHonorProxy(applictionContext, true);
        }
        
        // When a login token exists it is uploaded with action 1 before the service starts; this
        // upload uses the host provider's app context rather than the context resolved above.
        String bduss = ProtocolManager.getInstance().getLoginProvider().getBduss();
        if (!TextUtils.isEmpty(bduss)) {
            uploadBduss(ProtocolManager.getInstance().getHostProvider().getAppContext(), 1, bduss);
        }

        // Runs after all the proxy enable calls above, so the proxy flags are set by the time the
        // service is started with the configured apiKey.
        PushManager.startWork(applictionContext, 0, apiKey);

        // Level 0 is set on start and level 1 on stop.
        PushManager.setPushLaunchTaskLevel(0, applictionContext);

        NotificationChannels.createReminderChannels();
    }

    @Override
    public void stopWork(Context context) {

        // Resolves the application context the same way as startWork, though the launch task level
        // call below receives the context as passed in.
        if (context instanceof Application) {
            PushManager.stopWork(context);
        } else {
            PushManager.stopWork(context.getApplicationContext());
        }

        PushManager.setPushLaunchTaskLevel(1, context);

    }


    public static void createNotificationChannel(Context context, String id, String name) {
    }

    public static void deleteNotificationChannel(Context context, String channelId) {
    }


    /**
     * Writes the result code to the debug log and records a statistics event carrying the action,
     * the token and the result code.
     */
    public static void logBdussResult(int action, String bduss, int errorCode) {
        LogUtils2.d("BdMode", "******************PUSH回调结果:" + errorCode);
        BdStatisticsService.getInstance().logEvent("10486", "act_id", "10486", "action", action, "bduss", bduss, "result", errorCode);
    }

    public static void reportBdussResult(int action, String bduss, int errorCode) {
        logBdussResult(action, bduss, errorCode);
    }

    /**
     * The listener keeps the action and token so the asynchronous result can be reported with the
     * values that were uploaded.
     */
    public static void uploadBduss(Context context, int action, String bduss) {
        LogUtils2.d("BdMode", "******************PUSH上报Bduss:action=" + action);
        PushManager.uploadBduss(context, action, bduss, new BdussUploadListener(action, bduss));
    }

}
