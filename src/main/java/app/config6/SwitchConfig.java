/*
 * Holds process-wide switches and a string override table that callers query with fallbacks.
 * TempHttpSwitch reads a flag and a timestamp from AppQuickConfig to decide whether a temporary
 * HTTP window is still open. The boolean switches are static fields written together by
 * setSwitches and read by the getters.
 */
package app.config6;

import android.annotation.SuppressLint;

import com.baidu.pyramid.annotation.tekes.StableApi;

import app.prefs.SharedPreferencesWrapper;

import java.util.HashMap;

/**
 * 开关配置及配置覆盖表
 */
@StableApi
@SuppressLint("BDOfflineUrl")
public class SwitchConfig {

    public static class TempHttpSwitch {
        /**
         * 是否处于临时使用http的有效期内（6天）
         */
        public static boolean isTempHttpEnabled() {
            SharedPreferencesWrapper preferences = AppQuickConfig.getInstance();
            if (preferences.getInt("key_tmp_use_http", 0) == 0) {
                return false;
            }
            long lastTmpHttpTs = preferences.getLong("key_last_tmp_http_ts", 0L);
            long diffTs = Math.abs(System.currentTimeMillis() - lastTmpHttpTs);
            // 6 * 24 * 3600 * 1000 = 518,400,000 ms, which is six days and still within int range;
            // because of Math.abs, a stored timestamp in the future counts by its distance too.
            return diffTs < 6 * 24 * 3600 * 1000;
        }
    }

    private static boolean debugEnabled;
    private static boolean logEnabled;
    private static boolean traceEnabled;
    private static boolean testEnabled;

    /**
     * 配置覆盖表
     */
    private static HashMap<String, String> overrides;

    public static boolean getBooleanOverride(String key, boolean defValue) {
        // With no override table, or no entry for the key, the caller's default comes back; a
        // present value other than "true" (any case) parses to false.
        if (overrides == null) {
            return defValue;
        }

        String value = overrides.get(key);
        if (value == null) {
            return defValue;
        }

        return Boolean.parseBoolean(value);
    }

    public static String getStringOverride(String key, String defValue) {
        if (overrides == null) {
            return defValue;
        }

        String value = overrides.get(key);
        if (value == null) {
            return defValue;
        }

        return value;
    }

    public static void setSwitches(boolean newDebug, boolean newLog, boolean newTrace, boolean newTest) {
        debugEnabled = newDebug;
        logEnabled = newLog;
        traceEnabled = newTrace;
        testEnabled = newTest;
    }

    /**
     * 是否启用测试代码
     */
    public static boolean isTestEnabled() {
        return testEnabled;
    }

    /**
     * 是否开启跟踪
     */
    public static boolean isTraceEnabled() {
        return traceEnabled;
    }
}
