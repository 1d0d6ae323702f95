package app.util4;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.chengpian.h5module.videoshare.view.service.WKVideoService;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import stats2.ProtocolManager;

// Polling interval: 3 seconds per task; PollTask gives up once more than 100 polls have been made (about 5 minutes)
public class VideoPollManager {
    // Holds metadata for a polling task
    public static class PollState {
        public Timer timer;
        public TimerTask task;
        public int pollCount;

        public PollState(Timer timer) {
            this.timer = timer;
        }

        public void setTask(TimerTask task) {
            this.task = task;
        }
    }

    // Tracks polling tasks keyed by doc id
    public static HashMap<String, PollState> tasks = new HashMap<>();

    /**
     * Cancel polling for a document id.
     *
     * @param docId doc id
     */
    public static void stopPolling(String docId) {
        cancelPolling(docId);
    }

    public static void cancelPolling(String docId) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        // Removal waits until the loop ends, because removing from the HashMap while iterating its
        // keySet would throw ConcurrentModificationException.
        boolean stopped = false;
        for (String key : tasks.keySet()) {
            if (docId.equals(key)) {
                if (tasks.get(key) != null) {
                    // Both the timer and the task are cancelled, and the count is reset to 0.
                    tasks.get(key).pollCount = 0;
                    if (tasks.get(key).timer != null) {
                        tasks.get(key).timer.cancel();
                    }
                    if (tasks.get(key).task != null) {
                        tasks.get(key).task.cancel();
                    }
                }
                stopped = true;
            }
        }
        // Only removes when a key matched, so unknown doc ids are a no-op.
        if (stopped) {
            tasks.remove(docId);
        }
    }

    /**
     * Start generating a video for the given doc id.
     *
     * @param docId doc id
     */
    public static void generateVideo(String docId) {
        // Starts WKVideoService with the doc id passed under the TAG_DOCID extra.
        Intent intent = new Intent(ProtocolManager.getInstance().getHostContextProvider().getContext(),
                WKVideoService.class);
        intent.setAction("ACTION_STORY_MEDIA_GEN_VIDEO");
        intent.putExtra("TAG_DOCID", docId);
        ProtocolManager.getInstance().getHostContextProvider().getContext().startService(intent);
    }

    /**
     * Start polling for the given doc id if not already polling.
     *
     * @param docId doc id
     */
    public static void startPolling(String docId) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        // Only one poller per doc id: a start for an id already tracked is ignored.
        for (String key : tasks.keySet()) {
            if (docId.equals(key)) {
                return;
            }
        }
        Timer timer = new Timer();
        PollState state = new PollState(timer);
        PollTask task = new PollTask(state, docId);
        // The first poll runs immediately (delay 0), then every 3000 ms on the timer's own thread.
        timer.schedule(task, 0, 3000);
        state.setTask(task);
        tasks.put(docId, state);
    }

}
