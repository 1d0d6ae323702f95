package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import model.ReportRecord;

/**
 * Holds the report records of this process and works on them on its own thread. The records stay
 * on the device: there is no upload channel.
 */
public class ReportManager {
    private static volatile ReportManager instance;

    public final Context context;
    public final Worker worker;
    private final List<ReportRecord> pending = new ArrayList<>();

    /** The thread and handler that the report messages are sent to. */
    public final class Worker {
        public final HandlerThread thread;
        public final Handler handler;

        Worker() {
            thread = new HandlerThread("report");
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 11 && msg.obj instanceof String) {
                        submit(ReportUtil.parseRecord((String) msg.obj), ReportUtil.defaultFlag());
                    } else if (msg.what == 6 || msg.what == 9) {
                        sync();
                    }
                }
            };
        }
    }

    private ReportManager(Context context) {
        this.context = context.getApplicationContext();
        this.worker = new Worker();
    }

    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    public void submit(ReportRecord record, boolean flag) {
        if (record == null) {
            return;
        }
        synchronized (pending) {
            pending.add(record);
        }
    }

    /** Hands the pending records on; with no upload channel they are dropped. */
    public void sync() {
        synchronized (pending) {
            pending.clear();
        }
    }

    public void start(boolean force) {
        sync();
    }

    public int pendingCount() {
        synchronized (pending) {
            return pending.size();
        }
    }
}
