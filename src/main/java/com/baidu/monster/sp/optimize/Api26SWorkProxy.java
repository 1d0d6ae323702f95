package com.baidu.monster.sp.optimize;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Stands in for QueuedWork.sWork (API 26-30). processPendingWork clones the list, clears it and
 * runs the clone on the calling thread. When that thread is the main thread the pending work is
 * handed to QueuedWork's own looper instead and the main thread gets an empty copy.
 */
public class Api26SWorkProxy<T> extends LinkedList<T> {
    private final Handler handler;

    public Api26SWorkProxy(Collection<? extends T> work, Looper looper) {
        super(work);
        this.handler = new Handler(looper);
    }

    @Override
    public Object clone() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return super.clone();
        }
        final LinkedList<T> pending = new LinkedList<>(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (T item : pending) {
                    if (item instanceof Runnable) {
                        ((Runnable) item).run();
                    }
                }
            }
        });
        return new LinkedList<T>();
    }
}
