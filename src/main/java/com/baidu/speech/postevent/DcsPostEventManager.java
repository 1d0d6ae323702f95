/*
 * Queues outgoing dcs event posts and hands them to a fixed pool of worker tasks, each bound to
 * its own "dcs" EventManager. The first startPostEvent call builds the pool. Every call then
 * stamps a message id into the caller's map, wraps it with its stream and listener in a DcsEvent,
 * and puts it on the shared postEventsQueue that the workers take from. putLock serializes
 * initialization, id numbering and queue trimming. destroyPostEvent stops the workers and empties
 * the queue, so the next startPostEvent builds everything again.
 */
package com.baidu.speech.postevent;

import android.content.Context;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.IEventListener;
import com.baidu.speech.utils.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DcsPostEventManager {
    public static final String TAG = DcsPostEventManager.class.getSimpleName();

    public BlockingQueue<DcsEvent> postEventsQueue;

    public List<EventManager> postEventManagerList;
    public ExecutorService postEventExecutorService;

    public boolean initPostEvent;

    /**
     * Read only inside initPostEvent, so a new size set after the pool exists has no effect until
     * destroyPostEvent runs and the pool is built again.
     */
    public int postThreadSize;

    /**
     * Starts at -1 so the first id handed out is 0.
     */
    public int eventId;
    public Object putLock;


    private DcsPostEventManager() {
        postEventsQueue = new LinkedBlockingQueue<DcsEvent>();
        postEventManagerList = new ArrayList<EventManager>();
        initPostEvent = false;
        /** 线程数，可通过setPostEventThreadSize设定，默认3个*/
        postThreadSize = 3;
        eventId = -1;//起始值归0
        putLock = new Object();
    }

    /**
     * The JVM initializes this nested class, and so creates INSTANCE, only on the first
     * getInstance call, and does so once even with concurrent callers.
     */
    public static class DcsPostEventManagerHolder {
        public static final DcsPostEventManager INSTANCE = new DcsPostEventManager();

        private DcsPostEventManagerHolder() {
        }
    }

    public static DcsPostEventManager getInstance() {
        return DcsPostEventManagerHolder.INSTANCE;
    }


    /**
     * 初始化，创建线程池及dcs EventManager
     *
     * @param context
     */

    private void initPostEvent(Context context) {
        LogUtil.i(TAG, "initPostEvent");
        // Core and maximum sizes are equal, so the pool is fixed. Each task loops forever, so each
        // task holds one thread for the pool's lifetime.
        postEventExecutorService = new ThreadPoolExecutor(postThreadSize, postThreadSize, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        for (int i = 0; i < postThreadSize; i++) {
            EventManager dcsEventManager = EventManagerFactory.create(context, "dcs");
            postEventManagerList.add(dcsEventManager);
            // All tasks share postEventsQueue, but each manager reports to its own task's
            // listener, so a callback releases a permit only on the task that sent the event.
            DcsPostEventTask dcsPostEventTask = new DcsPostEventTask(postEventsQueue, dcsEventManager);
            dcsEventManager.registerListener(dcsPostEventTask.mDcsEventsListener);
            postEventExecutorService.execute(dcsPostEventTask);
        }
        initPostEvent = true;
    }

    /**
     * 销毁，清理线程池和dcs队列
     *
     */
    public void destroyPostEvent() {
        LogUtil.i(TAG, "destoryEventPost");
        if (postEventExecutorService != null) {
            // shutdownNow interrupts the workers, whose blocking take calls then throw and make
            // run return.
            postEventExecutorService.shutdownNow();
            postEventExecutorService = null;
        }
        postEventsQueue.clear();
        postEventManagerList.clear();
        initPostEvent = false;
    }

    /**
     * 设定线程池大小，默认大小为3
     *
     */
    public void setPostEventThreadSize(int size) {
        postThreadSize = size;
    }

    /**
     * 发送dcs请求
     *
     * @param context
     * @param responseJSON
     * @param dataStream
     * @param listener
     */
    public void startPostEvent(Context context, HashMap responseJSON, InputStream dataStream, IEventListener listener) {
        try {
            synchronized (putLock) {
                if (!initPostEvent) {
                    initPostEvent(context);
                }
                /**monitor responseJSON equals params from dcs*/
                eventId = (eventId + 1) % 1024;//循环使用0~1023
                String dcsMessageid = UUID.randomUUID() + "-" + eventId;
                // The caller's map is changed in place and gains both messageId and dcs_data.
                responseJSON.put("messageId", dcsMessageid);

                LogUtil.i(TAG, "startEventPost, dcsMessageid=" + dcsMessageid + "dataStream:" + dataStream);
                responseJSON.put("dcs_data", "stream");

                DcsEvent dcsEvent = new DcsEvent();
                dcsEvent.setParam(dcsMessageid, responseJSON, dataStream, listener);

                LogUtil.d(TAG, "eventQueue put begin");
                /** 控制队列长度，上限512*/
                if (postEventsQueue.size() >= 512) {
                    try {
                        LogUtil.i(TAG, "eventQueue clear");
                        for(DcsEvent dcs : postEventsQueue) {

                            InputStream stream = dcs.dataStream;
                            if(stream != null) {
                                stream.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postEventsQueue.clear();
                }
                // The queue is unbounded, so put does not block here.
                postEventsQueue.put(dcsEvent);
                LogUtil.d(TAG, "eventQueue put end");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
