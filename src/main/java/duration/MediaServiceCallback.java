package duration;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/**
 * Reports how long a document was read, in seconds, and keeps the total of this process.
 */
public class MediaServiceCallback {
    private static final MediaServiceCallback INSTANCE = new MediaServiceCallback();

    private long totalSeconds;

    public static MediaServiceCallback getInstance() {
        return INSTANCE;
    }

    public synchronized void reportReadDuration(String docId, String title, long seconds) {
        if (seconds <= 0) {
            return;
        }
        totalSeconds += seconds;
        BdStatisticsService.getInstance().addAct("read_duration", "doc_id", docId, "title", title, "duration", seconds);
    }

    public synchronized long getTotalSeconds() {
        return totalSeconds;
    }
}
