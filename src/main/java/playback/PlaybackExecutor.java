package playback;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A small thread pool for the player's background work; its queue holds queueSize tasks, and a
 * task that finds it full runs on the caller's thread.
 */
public class PlaybackExecutor extends ThreadPoolExecutor {
    public PlaybackExecutor(int coreSize, int maxSize, long keepAlive, TimeUnit unit, int queueSize,
            ThreadFactory threadFactory) {
        super(coreSize, maxSize, keepAlive, unit, new ArrayBlockingQueue<>(queueSize), threadFactory,
                new CallerRunsPolicy());
    }
}
