/*
 * Thread factory that names each new thread with its prefix plus a running count, and logs the
 * name.
 */
package com.baidu.tts.thread;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.concurrent.ThreadFactory;

public class NameThreadFactory implements ThreadFactory {
    public String prefix;
    public int threadCount;
    private static final String TAG = "NameThreadFactory";

    /**
     * @param prefix 线程名称的前缀
     */
    public NameThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        // The counter is incremented before naming, so with prefix "tts" the first thread is
        // "tts(1)" and the next is "tts(2)".
        threadCount++;
        String threadName = prefix + "(" + threadCount + ")";
        t.setName(threadName);
        LoggerProxy.d(TAG, "threadName=" + threadName);
        return t;
    }
}
