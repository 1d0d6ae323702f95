// Stand-in for the ad conversion SDK's central manager (com.baidu.mobads.action.AppActivationManager):
// keeps the settings and session state that the carried SDK code reads; it reports nothing by itself.
package com.baidu.mobads.action;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.action.util.EncodeUtils2;
import com.baidu.mobads.action.util.SessionPrefs;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AppActivationManager {
    private static final AppActivationManager INSTANCE = new AppActivationManager();

    public String oaid = "";
    public int oaidStatus;
    public boolean armSupported;

    private Context context;
    private long appId;
    private String appKey;
    private long initTime;
    private boolean initialized;
    private boolean oaidDisabled;
    private boolean personalizedAdEnabled = true;
    private boolean privacyPending;
    private SecretKey secretKey;
    private long activeStart;

    public static AppActivationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context ctx, long appId, String appKey, BaiduAction.ActionCallback callback) {
        if (ctx == null) {
            if (callback != null) {
                callback.onFailure("context is null");
            }
            return;
        }
        if (!initialized) {
            this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            this.appId = appId;
            this.appKey = appKey;
            this.initTime = System.currentTimeMillis();
            String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
            this.armSupported = abi.startsWith("arm");
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(new AppLifecycleMonitor(this));
            }
            initialized = true;
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Context getContext() {
        return context;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public long getInitTime() {
        return initTime;
    }

    public synchronized SecretKey getSecretKey() {
        if (secretKey == null) {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(128);
                secretKey = generator.generateKey();
            } catch (Exception e) {
                secretKey = new SecretKeySpec(new byte[16], "AES");
            }
        }
        return secretKey;
    }

    public String getDeviceId() {
        return context == null ? "" : EncodeUtils2.getDeviceId(context);
    }

    public void setOaid(String oaid) {
        this.oaid = oaid == null ? "" : oaid;
    }

    public void setOaidDisabled(boolean disable) {
        this.oaidDisabled = disable;
    }

    public boolean isOaidDisabled() {
        return oaidDisabled;
    }

    public void setPersonalizedAdEnabled(boolean enable) {
        this.personalizedAdEnabled = enable;
    }

    public boolean isPersonalizedAdEnabled() {
        return personalizedAdEnabled;
    }

    public void setPrivacyPending(boolean pending) {
        this.privacyPending = pending;
    }

    public boolean isPrivacyPending() {
        return privacyPending;
    }

    public void setPrivacyStatus(int status) {
        if (context != null) {
            SessionPrefs.setPrivacyStatus(context, status);
        }
    }

    public void setActivateIntervalDays(Context ctx, int days) {
        if (ctx != null && days > 0) {
            SessionPrefs.setActivateIntervalTime(ctx, days * 86400000L);
        }
    }

    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityVisible(Activity activity) {
    }

    public boolean shouldReportRetain() {
        return false;
    }

    public void reportStartIfNeeded() {
    }

    public void checkAndTrack() {
    }

    public void resetActivationData() {
        activeStart = System.currentTimeMillis();
    }

    public void recordActiveTime() {
        if (activeStart == 0) {
            activeStart = System.currentTimeMillis();
        }
    }

    public void updateDurationStats() {
        if (context != null && activeStart > 0) {
            Long total = SessionPrefs.getDurationTime(context);
            long sum = (total == null ? 0 : total) + (System.currentTimeMillis() - activeStart);
            SessionPrefs.setDurationTime(context, sum);
            activeStart = 0;
        }
    }

    /** Closes the current active period into the stored duration. */
    public void reportAppDuration() {
        updateDurationStats();
    }
}
