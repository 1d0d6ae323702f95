/*
 * Acts as the uncaught-exception handler and counts repeated identical crashes across process
 * runs, but only when a configured version limit covers the running app version. It finds the
 * resumed activity, compares its class name and full stack trace with the values saved in
 * PrefsStore, and raises a persisted counter. Once the counter reaches maxCount, it clears and
 * resets the session and empties the clipboard. Each tracked crash is reported as act 10263, and
 * control then goes to the previous default handler, or the process is killed.
 */
package crashrecovery;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import app.account.ServiceRegistry;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import stats2.ProtocolManager;

import service.web.system.preload.WKH5DataPreloadParsers;

import app.util5.PrefsStore;

public class DisasterRecoveryHandler implements Thread.UncaughtExceptionHandler {
    public Context context;
    /**
     * Captured when the object is built, so it is the handler that was installed before this one;
     * build this object before setting it as the default.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Read once, with a default of 0; at 0 or 1, a repeated crash meets count >= maxCount at once,
     * so cleanup runs on the second identical crash.
     */
    public int maxCount;

    public DisasterRecoveryHandler(Context context) {
        this.context = context.getApplicationContext();
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        maxCount = PrefsStore.getInstance().getInt("key_disaster_recovery_max_count", 0);
    }

    public final void clearClipboard() {//清粘贴板
        // Replaces the primary clip with empty plain text that has an empty label.
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", "");
        cbm.setPrimaryClip(clipData);
    }

    public final void resetSession() {
        ServiceRegistry.getInstance().getSettingsManager().resetSession();
    }

    public final void clearSession() {
        ServiceRegistry.getInstance().getSettingsManager().clearSession();
    }

    /**
     * Reads the hidden ActivityThread.mActivities map by reflection and returns the activity of
     * the first record whose paused flag is false; the map order decides which one wins when
     * several are unpaused.
     */
    public final Activity findResumedActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            for (Object record : ((Map) activitiesField.get(activityThread)).values()) {
                Class<?> recordClass = record.getClass();
                Field pausedField = recordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!((Boolean) pausedField.get(record)).booleanValue()) {
                    Field activityField = recordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 比较当前版本是否生效
     */
    public final boolean isLimitedVersion(String limitVersion) {
        // Parses limitVersion with VersionParser and checks whether the running app's version name
        // is in the result.
        String currentVersion = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext());
        WKH5DataPreloadParsers.VersionParser versionPaser = WKH5DataPreloadParsers.VersionParser.fromVersions(limitVersion);
        return versionPaser.contains(currentVersion);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils2.i("DisasterRecovery", "uncaughtException: defaultHandler = " + defaultHandler + ", myPid = " + Process.myPid() + ", maxCount = " + maxCount);
        LogUtils2.i("DisasterRecovery", "crashLimitAndroidVersion = " + WKConfig.getInstance().openText + ", isValidVersion = " + isLimitedVersion(WKConfig.getInstance().openText));
        //取得当前活动的Activity
        Activity activity = findResumedActivity();
        // With no resumed activity, nothing is compared, persisted or logged as an event.
        if (activity != null) {
            long timestamp = System.currentTimeMillis();
            LogUtils2.i("DisasterRecovery", "Current Activity: " + activity.getClass().getName());
            // The whole frame list as text is the crash identity and is compared by string
            // equality; its hashCode is only written to the log.
            String stackTrace = Arrays.toString(ex.getStackTrace());
            LogUtils2.i("DisasterRecovery", "uncaughtException: " + stackTrace + ", hashCode = " + stackTrace.hashCode());
            //判断本次异常是否处于某些Android版本，以及是否达到脏数据清理的条件
            if (!TextUtils.isEmpty(WKConfig.getInstance().openText) && isLimitedVersion(WKConfig.getInstance().openText)) {
                String lastActivity = PrefsStore.getInstance().getString("key_disaster_recovery_activity", "");
                String lastStackTrace = PrefsStore.getInstance().getString("key_disaster_recovery_stacktrace_hashcode", "");
                LogUtils2.i("DisasterRecovery", "uncaughtException: activity相等 = " + lastActivity.equals(activity.getClass().getName()) + ", hashCode = " + lastStackTrace.equals(stackTrace));
                // This flag is read here but is never written by this class, so the counter only
                // grows when something else has set it to true.
                boolean isInPeriod = PrefsStore.getInstance().getBoolean("key_disaster_recovery_statistics_period", false);
                LogUtils2.i("DisasterRecovery", "isInPeriod = " + isInPeriod);
                if (lastActivity.equals(activity.getClass().getName()) && lastStackTrace.equals(stackTrace) && isInPeriod) {
                    // Default 1, so a missing value becomes 2; with maxCount 3 the values go 1, 2,
                    // then 3 (cleanup, stored as 0), then 1 on the next identical crash.
                    int count = PrefsStore.getInstance().getInt("key_disaster_recovery_same_crash_count", 1);
                    count = count + 1;
                    LogUtils2.i("DisasterRecovery", "uncaughtException: count = " + count);
                    boolean isDeletedCache = false;
                    if (count >= maxCount) {
                        //执行脏数据清理
                        clearSession();
                        clearClipboard();
                        resetSession();
                        isDeletedCache = true;
                        // Reset so the counting starts over, and the event reports crashCount 0
                        // for the crash that triggered cleanup.
                        count = 0;
                    }
                    PrefsStore.getInstance().commitInt("key_disaster_recovery_same_crash_count", count);
                    ProtocolManager.getInstance().getLogger().addAct("10263", "act_id", "10263", "isDeletedCache",
                            isDeletedCache, "activityName", activity.getClass().getName(), "stackTrace", stackTrace,
                            "hashCode", lastStackTrace,
                            "crashCount", count, "timestamp", timestamp, "isValidVersion", 1,
                            "version", DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext()),
                            "limitVersion", WKConfig.getInstance().openText, "time", TimeUtils.formatDateTimeMillis(String.valueOf(timestamp)));
                } else {
                    // A different activity or trace, or the period flag being off, restarts the
                    // counter at 1.
                    LogUtils2.i("DisasterRecovery", "uncaughtException: 首次崩 count " + 1);
                    PrefsStore.getInstance().commitInt("key_disaster_recovery_same_crash_count", 1);
                    ProtocolManager.getInstance().getLogger().addAct("10263", "act_id", "10263", "isDeletedCache",
                            false, "activityName", activity.getClass().getName(), "stackTrace", stackTrace,
                            "hashCode", lastStackTrace,
                            "crashCount", 1, "timestamp", timestamp, "isValidVersion", 1,
                            "version", DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext()),
                            "limitVersion", WKConfig.getInstance().openText, "time", TimeUtils.formatDateTimeMillis(String.valueOf(timestamp)));
                }
                // Saved on both tracked paths so the next crash, which may happen in a new
                // process, can compare against this one.
                PrefsStore.getInstance().commitString("key_disaster_recovery_activity", activity.getClass().getName());
                PrefsStore.getInstance().commitString("key_disaster_recovery_stacktrace_hashcode", stackTrace);
            } else {
                // Outside the version limit the crash is only reported, with isValidVersion 0, and
                // no preference is written.
                ProtocolManager.getInstance().getLogger().addAct("10263", "act_id", "10263", "isDeletedCache",
                        false, "activityName", activity.getClass().getName(), "stackTrace", stackTrace,
                        "crashCount", 1, "timestamp", timestamp, "isValidVersion", 0,
                        "version", DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext()),
                        "limitVersion", WKConfig.getInstance().openText, "time", TimeUtils.formatDateTimeMillis(String.valueOf(timestamp)));
            }
        }
        //如果有defaultHandler则执行defaultHandler，没有则直接自杀
        if (defaultHandler != null) {
            // Hands the crash to the earlier handler after this handler's own work, so the normal
            // crash handling still happens.
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
            // Runs only if killProcess has not already ended the process, and exits with status
            // 10.
            System.exit(10);
        }
    }
}
