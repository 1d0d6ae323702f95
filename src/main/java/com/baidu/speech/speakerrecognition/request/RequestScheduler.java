/*
 * Runs speech requests on a dedicated HandlerThread, with at most three running at once. submit
 * wraps each SpeechRequest in a SpeechRequest2 and posts it as message 0. Message 1 frees a slot
 * and starts the oldest waiting task. Messages 2100 to 2204 are forwarded to the caller's handler
 * and shut the scheduler down. The task lists, runningCount and shutdown are shared between the
 * worker and shutdown(), guarded by lock.
 */
package com.baidu.speech.speakerrecognition.request;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.baidu.speech.speakerrecognition.publicutility.SpeechLogger;
import com.baidu.speech.speakerrecognition.utility.SharedConstants;

import java.util.Iterator;
import java.util.LinkedList;

public class RequestScheduler {
    public Context context;
    public Handler callbackHandler;
    public Handler workerHandler;
    public LinkedList<SpeechRequest2> waitingTasks;
    public LinkedList<SpeechRequest2> runningTasks;
    public int runningCount = 0;
    public HandlerThread workerThread;
    /**
     * Volatile so that submit, called on any thread, sees a shutdown made on the worker thread
     * without taking lock.
     */
    public volatile boolean shutdown = false;

    /**
     * Zero-length array used only as the monitor for the scheduling state.
     */
    public byte[] lock = new byte[0];

    public RequestScheduler(Context context, final Handler callbackHandler) {
        SpeechLogger.logD("SERVER: " + SharedConstants.sharedValue);
        this.context = context;
        this.callbackHandler = callbackHandler;
        waitingTasks = new LinkedList<SpeechRequest2>();
        runningTasks = new LinkedList<SpeechRequest2>();
        workerThread = new HandlerThread("requestScheduleThread");
        workerThread.start();
        // The thread is started first because HandlerThread.getLooper returns null for a thread
        // that has not started.
        initHandler();
    }

    private void initHandler() {
        workerHandler = new Handler(workerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                synchronized (lock) {
                    if(shutdown) {
                        return;
                    }

                    switch (msg.what) {
                        case 0:// prepared
                            SpeechRequest2 task = (SpeechRequest2) msg.obj;
                            // at most 3 tasks run at the same time, the rest wait
                            if (runningCount < 3) {
                                runningCount++;
                                task.send();
                                runningTasks.add(task);

                                // Only priority-1 tasks that start at once are reported to the
                                // caller, as message 102 with their params; such a task started
                                // later from the waiting list is not.
                                if (task.getParams().priority == 1) {
                                    callbackHandler.obtainMessage(102, task.getParams()).sendToTarget();
                                }
                            } else {
                                waitingTasks.add(task);
                            }
                            break;
                        case 1:// a running task is done, start the next waiting one
                            runningCount--;
                            // With 3 running and 2 waiting, one completion drops the count to 2,
                            // the first waiting task starts, and the count is back at 3.
                            if (runningCount < 3 && !waitingTasks.isEmpty()) {
                                SpeechRequest2 t = waitingTasks.remove();
                                runningCount++;
                                runningTasks.add(t);
                                t.send();
                            }
                            break;
                        case 2101:
                        case 2102:
                        case 2103:
                        case 2104:
                        case 2201:
                        case 2202:
                        case 2203:
                        case 2204:
                            workerHandler.removeCallbacksAndMessages(null);
                            // A copy is sent because the looper recycles msg after handleMessage
                            // returns.
                            callbackHandler.sendMessage(Message.obtain(msg));
                            // shutdown takes lock again on this thread, which works because Java
                            // monitors are reentrant.
                            shutdown();
                            break;
                        case 2100:
                        case 2200:
                            callbackHandler.sendMessage(Message.obtain(msg));
                            shutdown();
                            break;
                    }
                }
            }
        };
    }

    public void submit(SpeechRequest params) {
        if(shutdown) {
            return;
        }
        SpeechRequest2 task = new SpeechRequest2(context, params, workerHandler);
        workerHandler.obtainMessage(0, task).sendToTarget();
    }

    public void shutdown() {
        synchronized (lock) {
            shutdown = true;
            Iterator<SpeechRequest2> it = runningTasks.iterator();
            while (it.hasNext()){
                it.next().cancel();
            }
            waitingTasks.clear();
            // quit ends the worker looper without processing queued messages, so a shut-down
            // scheduler cannot be restarted.
            workerThread.quit();
        }
    }
}
