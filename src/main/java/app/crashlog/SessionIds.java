package app.crashlog;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.AppContextHolder;
import app.stat2.StatisticsApi;

public class SessionIds {

    public static String sessionId;

    static {
        // The name is the device's CUID. Every '#' is stripped from it so the value splits into
        // exactly two parts, the name and the class-load time in millis; "a#b" becomes "ab#1234".
        sessionId = StatisticsApi.getCuid(AppContextHolder.getContext()).replaceAll("#", "") + "#" + System
                .currentTimeMillis();
    }

    /**
     * 获得当前sessionId值
     *
     * @return 当前sessionId值
     */
    public static final String getSessionId() {
        return sessionId;
    }


    /**
     * sessionId解析的类。
     * sessionId的格式：{longId}#{timestamp}
     *
     * <p>timestamp是首次加载该类时的系统时间。
     */
    public final static class SessionTag {

        public String name;

        public long timestamp;

        public SessionTag(@NonNull String name, long timestamp) {
            this.name = name;
            this.timestamp = timestamp;
        }

        /**
         * 解析sessionId字符串为SessionTag类。
         *
         * @param id 字符串类型的sessionId
         * @return sessionId的解析类
         */
        public static SessionTag parse(@NonNull String id) {
            // Returns null for empty input, a part count other than two, an empty name, or a
            // timestamp that is unparseable or not above zero.
            SessionTag tag = null;

            // 参数检查，字符串是否为空？
            if (id != null && !TextUtils.isEmpty(id)) {
                // 按分隔号“#”拆分
                String[] parts = id.split("#");
                // split drops trailing empty strings, so "abc#" yields one part and is rejected.
                if (parts != null && parts.length == 2 && !TextUtils.isEmpty(parts[0])) {
                    long timeTag = 0;
                    try {
                        timeTag = Long.valueOf(parts[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (timeTag > 0) {
                        tag = new SessionTag(parts[0], timeTag);
                    }
                }

            }
            return tag;
        }

        /**
         * 格式化SessionTag类为字符串。
         *
         * @param tag 要格式化的tag
         * @return 字符串类型的tag
         */
        public static String format(@NonNull SessionTag tag) {
            // A timestamp of 0 is accepted here although parse rejects it, so "x#0" does not round
            // trip.
            if (tag != null && !TextUtils.isEmpty(tag.name) && tag.timestamp >= 0) {
                return tag.name.replaceAll("#", "") + "#" + tag.timestamp;
            } else {
                return null;
            }
        }
    }
}
