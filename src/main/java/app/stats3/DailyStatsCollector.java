/*
 * Keeps per-day event counts as JSON maps in the key-value store and reports them later.
 * recordReached adds one to the day's "all" total, and also adds one to a per-event count when the
 * event is a single-point event. uploadDailyStats reads back the maps for the seven days before
 * today and sends each as one log action. It then deletes that day's key so the data is not sent
 * again.
 */
package app.stats3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util5.KeyValueStore;
import reader.prefs.ReaderCache;
import stats2.ProtocolManager;

public class DailyStatsCollector {

    /**
     * Only these events get their own counter besides the shared "all" total.
     */
    public static final List<String> singlePointEvents = Arrays.asList("na_start",
            "app_foreground_info"
    );//需要记录单个事件数量的单点打点

    public static List<String> recentDates(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> dateKeys = new ArrayList<>();
        LocalDate now = Instant.ofEpochMilli(currentTimeMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Starting at one excludes today: count 3 yields yesterday, two days ago and three days
        // ago, newest first, and count 0 or less gives an empty list.
        for (int i = 1; i < count + 1; i++) {
            LocalDate past = now.minusDays(i);
            String dateString = past.format(formatter);
            dateKeys.add(dateString);
        }
        return dateKeys;
    }

    public static final TypeReference<Map<String, Integer>> intMapType = new TypeReference<Map<String, Integer>>() {
    };
    public static final TypeReference<Map<String, Object>> objectMapType = new TypeReference<Map<String, Object>>() {
    };

    /**
     * A parse exception becomes an empty map, and callers still check separately for a null
     * result.
     */
    public static <K, V> Map<K, V> parseMap(String text, TypeReference<Map<K, V>> reference) {
        try {
            return JSON.parseObject(text, reference);
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    public static String toJson(Map<String, Integer> map) {
        try {
            return JSON.toJSONString(map);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Calls with reached set to false change nothing, and any exception in the body is only
     * logged.
     */
    public static void recordReached(String event, boolean reached, long millis) {
        if (!reached) return;
        try {
            String dateString = StringFormatUtils.formatDate(millis);
            String content = KeyValueStore.getInstance().getString(dateString, "");
            Map<String, Integer> counts = parseMap(content, intMapType);
            if (counts == null) counts = new HashMap<>();
            // A missing total counts as zero. For example, stored {"all":4,"na_start":2} with
            // event na_start becomes {"all":5,"na_start":3}, and any other event gives
            // {"all":5,"na_start":2}.
            int totalCount = counts.get("all") == null ? 0 : counts.get("all");
            totalCount++;
            counts.put("all", totalCount);
            LogUtils2.log("----到达率统计，当前打点计数---" + dateString + "：" + totalCount);
            if (singlePointEvents.contains(event)) {
                int eventCount = counts.get(event) != null ? counts.get(event) : 0;
                eventCount++;
                counts.put(event, eventCount);
                LogUtils2.log("----到达率统计，单点打点计数---" + event + "：" + eventCount);
            }
            KeyValueStore.getInstance().putString(dateString, toJson(counts));
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
    }

    public static void uploadDailyStats() {
        // Nothing is uploaded or deleted unless the reader cache's showHints flag is set.
        if (!ReaderCache.getInstance().showHints) {
            return;
        }
        try {
            List<String> recentDates = recentDates(7);
            if (recentDates.isEmpty()) return;
            for (String date : recentDates) {
                String content = KeyValueStore.getInstance().getString(date, "");
                Map<String, Object> counts = parseMap(content, objectMapType);
                // A day whose text parses to null is skipped, and its key is kept.
                if (counts == null) continue;
                LogUtils2.log("----到达率统计，上传打点总数---" + date + "：" + counts);
                ProtocolManager.getInstance().getLogger()
                        .addActWithExt("10425", counts, "act_id", "10425", "supportPdoLog", "1", "ts", String.valueOf(System.currentTimeMillis()), "recordDate", date);
                // The removal comes after the send, so a day whose send throws keeps its data, and
                // the catch below ends the loop for the remaining days.
                KeyValueStore.getInstance().remove(date);
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
    }
}
