package timeformat;

import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

/**
 * Time labels of circle posts and comments.
 */
public class MediaBinder {

    /**
     * A seconds or milliseconds timestamp as "n分钟前", "n小时前" or a yyyy-MM-dd date.
     */
    public static String formatTime(long time) {
        return TimeUtils.getTimeAgo(String.valueOf(time));
    }

    /**
     * A length in seconds as "mm:ss" or "hh:mm:ss"; null reads as zero.
     */
    public static String formatDuration(Long seconds) {
        return TimeUtils.formatDuration(seconds == null ? 0 : seconds.intValue());
    }
}
