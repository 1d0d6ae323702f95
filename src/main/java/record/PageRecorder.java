package record;

import android.os.SystemClock;

/**
 * Records when the reader screen started showing pages, so reading time can be measured from it,
 * and the page it stands on.
 */
public class PageRecorder {
    private static final PageRecorder INSTANCE = new PageRecorder();

    private long startTime;
    private int pid;

    public static PageRecorder getInstance() {
        return INSTANCE;
    }

    /** The page the reader stands on, as the layout engine numbers it. */
    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPid() {
        return pid;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since start, or 0 before the first start. */
    public long elapsed() {
        return startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
    }
}
