/*
 * Loads a promotional page config stored as JSON in preferences and returns it only when it
 * applies right now. loadConfig parses the JSON and then keeps the entity only if its version
 * ranges include the app version, the current time lies between its start and end, and linkurl is
 * non-empty. Otherwise, including on empty input or any parse error, it returns a fresh default
 * entity. The app version name is looked up when first needed and cached in appVersion.
 */
package app.vip;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.usercenter.operations.sevenvipconfig.model.entity.DrateMexConfigEntity;

import java.util.Date;

import app.util5.PrefsStore;

import stats2.ProtocolManager;

public class DrateMexConfigLoader {
    /**
     * Cached once non-empty. If the lookup yields empty, it is retried on each check.
     */
    public String appVersion;

    public DrateMexConfigLoader() {

    }

    /**
     * 比较版本号的大小,一般用来比较大小版本号大小。
     * 如果v1>v2返回正数，v1<v2返回负数，相等返回0。
     */
    public static int compareVersion(String v1, String v2) {
        // A null on either side counts as equal.
        if (v1 == null || v2 == null) {
            return 0;
        }
        String[] arrayV1 = v1.split("\\.");
        String[] arrayV2 = v2.split("\\.");

        int result = 0;
        int subCount = Math.min(arrayV1.length, arrayV2.length);
        for (int i = 0; i < subCount; ++i) {
            // A longer segment is greater, so compareVersion("7.10","7.9") gives 1. Segments of
            // equal length are compared as strings, which matches numeric order for digit-only
            // segments.
            int subV1 = arrayV1[i].length() - arrayV2[i].length();
            if (subV1 != 0) {
                result = subV1;
            } else {
                result = arrayV1[i].compareTo(arrayV2[i]);
            }
            if (result != 0) {
                break;
            }
        }
        if (result == 0) {
            // When all shared segments are equal, the version with more segments is greater, so
            // "7.1.0" vs "7.1" gives 1.
            result = arrayV1.length - arrayV2.length;
        }
        return result;
    }

    public DrateMexConfigEntity loadConfig() {
        DrateMexConfigEntity result = new DrateMexConfigEntity();
        try {
            String json = readConfigJson();
            if (TextUtils.isEmpty(json)) {
                return result;
            }

            result = JSON.parseObject(json, DrateMexConfigEntity.class);
            if (result != null) {
                // Called on the parsed entity before its version and time checks.
                result.convertTime();
            }
            if (result != null) {
                boolean isVersionMatched = isVersionMatched(result);
                boolean isWithinTimeRange = isWithinTimeRange(result);
                // All three conditions must hold, or the default entity replaces the parsed one.
                if (!isVersionMatched || !isWithinTimeRange || TextUtils.isEmpty(result.linkurl)) {
                    result = new DrateMexConfigEntity();
                }
            } else {
                result = new DrateMexConfigEntity();
            }
        } catch (Throwable ignore) {
            // 解析失败时返回默认配置
        }
        return result;
    }

    public final String readConfigJson() {
        // A missing key yields "", which loadConfig treats as no config.
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                .getString("seven_vip_page_config", "");
    }


    /**
     * 时间周期是否在有效范围内
     */
    public final boolean isWithinTimeRange(DrateMexConfigEntity config) {
        // A missing bound means the config is never in range.
        if (config == null || config.startTime == null || config.endTime == null) {
            return false;
        }
        boolean isWithinTimeRange = false;
        Date now = new Date();
        // Both ends are inclusive.
        if (config.startTime.getTime() <= now.getTime() && now.getTime() <= config.endTime.getTime()) {
            isWithinTimeRange = true;
        }
        return isWithinTimeRange;
    }

    /**
     * 是否匹配app当前版本
     */
    public final boolean isVersionMatched(DrateMexConfigEntity config) {
        if (config == null) {
            return false;
        }
        // No version restriction matches every app version.
        if (TextUtils.isEmpty(config.version)) {
            return true;
        }

        if (TextUtils.isEmpty(appVersion)) {
            appVersion = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());
        }
        if (TextUtils.isEmpty(appVersion)) {
            // If the app version is unknown, the config is accepted.
            return true;
        }

        // The format is "min,max" pairs separated by ';'. A version made only of semicolons splits
        // to an empty array and reaches the final return true.
        String[] subConfigVersionList = config.version.split("[;]");
        if (subConfigVersionList.length > 0) {
            for (int i = 0; i < subConfigVersionList.length; i++) {
                if (TextUtils.isEmpty(subConfigVersionList[i])) {
                    continue;
                }
                String[] subVersionArray = subConfigVersionList[i].split(",");
                if (subVersionArray.length < 2) {
                    // Entries with fewer than two parts, or with an empty bound, are skipped.
                    continue;
                }

                String minVersion = subVersionArray[0];
                String maxVersion = subVersionArray[1];
                if (!TextUtils.isEmpty(minVersion) && !TextUtils.isEmpty(maxVersion)) {
                    int subMinVersion = compareVersion(minVersion, appVersion);
                    int subMaxVersion = compareVersion(maxVersion, appVersion);
                    // Either bound order is accepted. With app "3.6", the pair "3.5,4.0" gives -1
                    // and 1, and so does "4.0,3.5" in reverse, so both match.
                    if ((subMinVersion <= 0 && subMaxVersion >= 0) || (subMinVersion >= 0 && subMaxVersion <= 0)) {
                        return true;
                    }
                }
            }
            // At least one entry was present, but none contained the app version.
            return false;
        }
        return true;
    }

}
