/*
 * Sends structured click events through BdStatisticsService. Each method turns null or empty
 * fields into "default" and then sends an event id followed by key/value pairs.
 */
package app.aigc.host;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/**
 * 结构化上报
 *
 */
public class StatisticsReporter {

    private static class SingletonHolder {
        private final static StatisticsReporter instance = new StatisticsReporter();
    }

    /**
     * Holder idiom: one instance, created on first use.
     */
    public static StatisticsReporter getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 结构化数据上报
     *
     * @param from     从哪里来
     * @param location 页面位置
     * @param action   行为动作
     */
    public void reportLocationClick(@NonNull String from, @NonNull String location, @NonNull String action) {
        // NonNull is only an annotation, and TextUtils.isEmpty treats null as empty. So a null or
        // "" from is sent as "default".
        if (TextUtils.isEmpty(from)) {
            from = "default";
        }
        if (TextUtils.isEmpty(location)) {
            location = "default";
        }
        if (TextUtils.isEmpty(action)) {
            action = "default";
        }
        // The event id comes first, then alternating keys and values, with act_id repeating the id
        // "8301".
        BdStatisticsService.getInstance().sendEvent("8301", "act_id", "8301",
                "from", from,
                "location", location,
                "action", action);
    }

    public void reportPageClick(@NonNull String page, @NonNull String from, @NonNull String location, @NonNull String action) {
        if (TextUtils.isEmpty(page)) {
            page = "default";
        }
        if (TextUtils.isEmpty(from)) {
            from = "default";
        }
        if (TextUtils.isEmpty(location)) {
            location = "default";
        }
        if (TextUtils.isEmpty(action)) {
            action = "default";
        }
        // Same layout as reportLocationClick, under id "8320", with page added as the first pair.
        BdStatisticsService.getInstance().sendEvent("8320", "act_id", "8320",
                "page", page,
                "from", from,
                "location", location,
                "action", action);
    }
}
