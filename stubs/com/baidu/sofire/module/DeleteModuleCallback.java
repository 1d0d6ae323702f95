// Stand-in for the maker's security SDK report queue (com.baidu.sofire.module). Nothing is sent to
// the maker's servers: queued items are dropped when the queue is reset.
package com.baidu.sofire.module;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.sofire.config.AppConfigManager;

import java.util.ArrayList;
import java.util.List;

public class DeleteModuleCallback {
    private static volatile DeleteModuleCallback instance;

    public final Worker worker = new Worker();
    private final List<AppConfigManager> queue = new ArrayList<>();

    public static final class Worker {
        public final Handler handler;

        Worker() {
            HandlerThread thread = new HandlerThread("sofire-report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static DeleteModuleCallback getInstance(Context context) {
        if (instance == null) {
            synchronized (DeleteModuleCallback.class) {
                if (instance == null) {
                    instance = new DeleteModuleCallback();
                }
            }
        }
        return instance;
    }

    public void report(AppConfigManager item, boolean flag) {
        synchronized (queue) {
            queue.add(item);
        }
    }

    public void reset() {
        synchronized (queue) {
            queue.clear();
        }
    }
}
