/*
 * Polls the status of a batch of works: a caller registers a key, a list of document ids and a
 * listener, and the key gets a PollingTask that is handed to a small thread pool. The task's run
 * starts a RepeatingTask whose PollTimerTask gathers the ids not yet settled and sends them
 * together in one UserDocListRequest. BatchPollCallback parses the reply and marks ids whose
 * status is non-zero as seen. When any id is new, it hands the whole data bean to the key's
 * listeners on the main thread. Polling ends when the seen count reaches the id count, on
 * stopPolling or clearAll, or after a timer exception; tasks sit in an instance map and a static
 * map, and listeners are held per key in weak maps.
 */
package com.baidu.cpnewworks.manager;

import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.magihands.common.LogUtil;

import app.util5.RepeatingTask;
import app.util5.TaskExecutor2;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.request2.UserDocListRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 批量作品状态轮询管理器
 * <p>
 * 用于对列表作品执行批量状态轮询，包括：
 * - 支持一次请求携带多条 show_doc_id
 * - 单作品状态变化即时通知
 * - 所有作品状态终态后停止轮询
 * </p>
 */
public class WorkListStatusPollingManager {
    
    private static final String TAG = "WorkListStatusPollingManager";

    /** 线程池 */
    private ThreadPoolExecutor executor;

    /** 轮询任务映射 */
    private Map<String, PollingTask> pollingTasks;

    /** 静态共享轮询任务 */
    private static final Map<String, PollingTask> sPollingTasks = new ConcurrentHashMap<>();
    
    /** 监听器列表 */
    private Map<String, WeakHashMap<OnBatchWorkStatusChangeListener, Object>> listeners;
    
    /**
     * Holder idiom: the JVM initialises INSTANCE the first time getInstance touches this class, so
     * creation is lazy and happens once without explicit locking.
     */
    private static class SingletonHolder {
        private static final WorkListStatusPollingManager INSTANCE = new WorkListStatusPollingManager();
    }
    
    /**
     * Private, so getInstance's object is the only instance; the maps are ConcurrentHashMaps
     * because startPolling, stopPolling and network callbacks may reach them from different
     * threads.
     */
    private WorkListStatusPollingManager() {
        try {
            // Three threads and a queue bounded at 100; a submitted PollingTask only builds and
            // starts its timer, so a thread is held briefly. With three busy threads and 100
            // waiting tasks, the default policy throws RejectedExecutionException, which
            // startPolling's catch logs.
            executor = new ThreadPoolExecutor(
                    3,
                    3,
                    5, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(100)
            );
            // Lets even the core threads end after 5 seconds idle, so the pool keeps no threads
            // between bursts of startPolling calls.
            executor.allowCoreThreadTimeOut(true);
        } catch (Exception e) {
            LogUtil.e(TAG, "线程池初始化失败: " + e.getMessage());
            // Fallback pool with one thread; here allowCoreThreadTimeOut is not called, so that
            // thread stays alive once started.
            executor = new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>(100));
        }
        pollingTasks = new ConcurrentHashMap<>();
        listeners = new ConcurrentHashMap<>();
    }
    
    /** 获取全局实例 */
    public static WorkListStatusPollingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * The listener is a key in a WeakHashMap with a throwaway value, so this manager does not keep
     * it alive: once the caller drops it, it can be collected and disappears from the set. Adding
     * the same listener twice keeps one entry.
     */
    private void addListener(String key, OnBatchWorkStatusChangeListener listener) {
        try {
            if (listener == null || TextUtils.isEmpty(key) || listeners == null) {
                return;
            }
            WeakHashMap<OnBatchWorkStatusChangeListener, Object> set = listeners.get(key);
            if (set == null) {
                set = new WeakHashMap<>();
                listeners.put(key, set);
            }
            set.put(listener, new Object());
        } catch (Exception e) {
            LogUtil.e(TAG, "添加监听器异常: " + e.getMessage());
        }
    }

    /**
     * 开始轮询
     *
     * @param key        轮询任务唯一标识（建议与列表唯一）
     * @param requestIds 需要轮询的作品ID列表
     * @param listener   状态变化监听器
     */
    public void startPolling(String key, List<String> requestIds, OnBatchWorkStatusChangeListener listener) {
        // stopPolling must come before addListener: it removes every listener under the key, so
        // the reverse order would drop the listener just added. Afterwards the key has only the
        // new listener and a fresh task, and the copied id list is unaffected by later changes to
        // the caller's list.
        try {
            if (TextUtils.isEmpty(key) || requestIds == null || requestIds.isEmpty() || listener == null) {
                return;
            }
            // 先停止旧的任务
            stopPolling(key);
            // 添加监听器
            addListener(key, listener);
            // 创建新的轮询任务
            PollingTask task = new PollingTask(key, new ArrayList<>(requestIds));
            // 保存任务
            if (pollingTasks != null) {
                pollingTasks.put(key, task);
            }
            if (sPollingTasks != null) {
                sPollingTasks.put(key, task);
            }
            // 开始任务
            if (executor != null && !executor.isShutdown()) {
                // The task is in both maps before submission, so a stopPolling that arrives before
                // run executes sets cancelled and run then starts no timer.
                executor.submit(task);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "添加轮询任务异常: " + e.getMessage());
        }
    }

    /**
     * 清空所有轮询任务
     */
    public void clearAll() {
        // Cancels every task in the static map first, which also reaches entries stopPolling
        // cancelled but left there, then stops each key of the instance map and drops all listener
        // sets. Error and status callbacks already posted keep the listener sets they captured.
        try {
            // 停止所有轮询任务
            if (sPollingTasks != null && !sPollingTasks.isEmpty()) {
                // Keys are copied first so the loop walks a fixed snapshot while the maps change.
                ArrayList<String> keys = new ArrayList<>(sPollingTasks.keySet());
                for (String key : keys) {
                    PollingTask task = sPollingTasks.get(key);
                    if (task != null) {
                        task.cancelPolling();
                    }
                }
            }
            if (pollingTasks != null && !pollingTasks.isEmpty()) {
                ArrayList<String> keys = new ArrayList<>(pollingTasks.keySet());
                for (String key : keys) {
                    stopPolling(key);
                }
                pollingTasks.clear();
            }
            // 清空所有监听器
            if (listeners != null && !listeners.isEmpty()) {
                listeners.clear();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "清空轮询任务异常: " + e.getMessage());
        }
    }

    /**
     * Static and without a null check on the map, so callers must pass a non-null one; notifyError
     * checks this before posting. It loops over a copy because a callback or garbage collection
     * can change the weak map mid-loop.
     */
    private static void dispatchBatchError(WeakHashMap<OnBatchWorkStatusChangeListener, Object> listenerList,
                                          String key, int errorCode, String errorMessage) {
        try {
            ArrayList<OnBatchWorkStatusChangeListener> temp = new ArrayList<>(listenerList.keySet());
            for (OnBatchWorkStatusChangeListener l : temp) {
                if (l != null) {
                    l.onError(key, errorCode, errorMessage);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "执行失败回调异常: " + e.getMessage());
        }
    }

    /**
     * Calls listeners on the current thread; dispatchStatusUpdate arranges that this is the main
     * thread. Every listener receives the same bean: the reply's whole data, not only the changed
     * items.
     */
    private void dispatchStatusChanged(WeakHashMap<OnBatchWorkStatusChangeListener, Object> listenerList,
                                       String key, WorksListEntity.DataBean data) {
        try {
            if (listenerList == null || listenerList.isEmpty() || data == null) {
                return;
            }
            ArrayList<OnBatchWorkStatusChangeListener> temp = new ArrayList<>(listenerList.keySet());
            for (OnBatchWorkStatusChangeListener l : temp) {
                if (l != null) {
                    l.onStatusChanged(key, data);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "执行监听器回调异常: " + e.getMessage());
        }
    }

    /**
     * Target of the posted lambda in dispatchStatusUpdate; it behaves exactly like
     * dispatchStatusChanged.
     */
    private void notifyStatusChanged(WeakHashMap<OnBatchWorkStatusChangeListener, Object> lst,
                                     String key, WorksListEntity.DataBean data) {
        dispatchStatusChanged(lst, key, data);
    }
    
    /**
     * Unlike dispatchStatusUpdate, errors are always handed to TaskExecutor2.runOnMainThread
     * without checking the current looper. The set is looked up now, so a stopPolling after this
     * call does not stop the posted dispatch.
     */
    private void notifyError(String key, int errorCode, String errorMessage) {
        try {
            if (TextUtils.isEmpty(key) || listeners == null || listeners.isEmpty()) {
                return;
            }
            WeakHashMap<OnBatchWorkStatusChangeListener, Object> listenerList = listeners.get(key);
            if (listenerList == null || listenerList.isEmpty()) {
                return;
            }
            TaskExecutor2.runOnMainThread(() -> dispatchBatchError(listenerList, key, errorCode, errorMessage));
        } catch (Exception e) {
            LogUtil.e(TAG, "通知轮询失败异常: " + e.getMessage());
        }
    }
    
    /**
     * On the main looper the listeners run synchronously; from any other thread the call is posted
     * through TaskExecutor2, which keeps the listener interface's main-thread promise.
     */
    private void dispatchStatusUpdate(String key, WorksListEntity.DataBean data) {
        try {
            if (TextUtils.isEmpty(key) || data == null || listeners == null || listeners.isEmpty()) {
                return;
            }
            WeakHashMap<OnBatchWorkStatusChangeListener, Object> listenerList = listeners.get(key);
            if (listenerList == null || listenerList.isEmpty()) {
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatchStatusChanged(listenerList, key, data);
            } else {
                TaskExecutor2.runOnMainThread(() -> notifyStatusChanged(listenerList, key, data));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "通知监听器状态变化异常: " + e.getMessage());
        }
    }

    /**
     * 停止指定轮询任务
     *
     * @param key 轮询任务唯一标识
     */
    public void stopPolling(String key) {
        // Cancels and removes the instance-map task, cancels the static-map task while leaving its
        // entry, and drops the key's listener set. An unknown key changes nothing, and a second
        // call ends in the same state as the first.
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }

            // 停止任务
            if (pollingTasks != null && !pollingTasks.isEmpty() && pollingTasks.containsKey(key)) {
                PollingTask task = pollingTasks.get(key);
                if (task != null) {
                    task.cancelPolling();
                }
                pollingTasks.remove(key);
            }
            
            // 停止静态任务
            if (sPollingTasks != null && !sPollingTasks.isEmpty() && sPollingTasks.containsKey(key)) {
                PollingTask task = sPollingTasks.get(key);
                if (task != null) {
                    task.cancelPolling();
                }
            }
            
            if (listeners != null && !listeners.isEmpty()) {
                // 移除所有监听器
                listeners.remove(key);
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "移除轮询任务异常: " + e.getMessage());
        }
    }

    /**
     * 轮询任务
     * <p>
     * 每个任务负责对一组 show_doc_id 进行定时状态查询
     */
    private class PollingTask implements Runnable {
        /** 唯一标识 */
        private String key;
        /** 需要轮询的 id 列表 */
        private List<String> requestIds;
        /** 已经到达终态的 id 列表，防止重复通知 */
        private List<String> seenIds;
        /** 轮询次数 */
        private int pollCount = 0;

        /** 定时器 */
        private RepeatingTask timer;
        /** 是否已取消，取消后不再启动定时器 */
        private boolean cancelled;
        
        /**
         * A null or empty key becomes the empty string and the ids are copied again, so the task
         * owns its own list.
         */
        PollingTask(String key, List<String> requestIds) {
            this.key = TextUtils.isEmpty(key) ? "" : key;
            this.requestIds = requestIds == null ? new ArrayList<>() : new ArrayList<>(requestIds);
            this.pollCount = 0;
            this.seenIds = new ArrayList<>();
        }

        @Override
        public void run() {
            // Shares the task's lock with cancelPolling: either cancelled is seen here and no
            // timer starts, or the timer is stored before cancelPolling reads and cancels it.
            try {
                synchronized (this) {
                    if (cancelled) {
                        return;
                    }
                    // If run is invoked again, the old timer is cancelled first, so one task never
                    // drives two timers.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    timer = new RepeatingTask(3 * 1000L, new PollTimerTask(this));
                    timer.start();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "创建定时器任务异常: " + e.getMessage());
            }
        }

        /**
         * 定时器任务
         */
        private class PollTimerTask extends TimerTask {

            /**
             * The enclosing PollingTask passed in explicitly; it is the same object as
             * PollingTask.this.
             */
            private final PollingTask task;

            PollTimerTask(PollingTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Each tick re-derives the pending ids: for requestIds [a, b, c] with seenIds [b],
                // toPoll becomes [a, c], and empty ids are skipped. With nothing pending, the task
                // cancels itself and sends no request.
                try {
                    // 收集需要继续轮询的 id 列表
                    List<String> toPoll = new ArrayList<>();
                    if (task.requestIds != null && !task.requestIds.isEmpty()) {
                        for (String id : task.requestIds) {
                            if (!TextUtils.isEmpty(id) && !task.seenIds.contains(id)) {
                                toPoll.add(id);
                            }
                        }
                    }

                    // 如果没有需要轮询的 id，则停止任务
                    if (toPoll.isEmpty()) {
                        task.cancelPolling();
                        return;
                    }
                    // Counts requests sent since the last cancel; cancelPolling resets it to 0.
                    task.pollCount++;
                    task.requestBatch(toPoll);
                } catch (Exception e) {
                    // An exception in a tick cancels the task and reports error code -2 to the
                    // key's listeners.
                    LogUtil.e(TAG, "定时器任务执行异常: " + e.getMessage());
                    task.cancelPolling();
                    notifyError(task.key, -2, "轮询任务执行异常：" + e.getMessage());
                }
            }
        }

        /**
         * 取消轮询任务
         * <p>
         * 停止定时器任务，清理相关资源
         */
        void cancelPolling() {
            // The timer is swapped out under the lock but cancelled outside it, so the lock is not
            // held while RepeatingTask.cancel runs.
            try {
                RepeatingTask t;
                synchronized (this) {
                    cancelled = true;
                    t = timer;
                    timer = null;
                }
                if (t != null) {
                    t.cancel();
                }
                // Once cancelled, a later run of this task starts no timer; seenIds is reset as
                // well.
                pollCount = 0;
                if (seenIds != null) {
                    seenIds.clear();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "停止轮询任务异常: " + e.getMessage());
            }
        }
        
        /** 发起批量轮询请求 */
        private void requestBatch(List<String> ids) {
            // One request carries every pending id, and its reply goes to a BatchPollCallback
            // bound to this task. An exception while building or posting reports code -3 but does
            // not cancel the task.
            try {
                if (ids == null || ids.isEmpty()) {
                    return;
                }
                
                UserDocListRequest request = new UserDocListRequest(ids);
                
                HttpClientManager2.getInstance().postJson(TAG,
                        request.getUrl(),
                        request.getDocParams(),
                        new BatchPollCallback(this),
                        true
                );
            } catch (Exception e) {
                LogUtil.e(TAG, "发起轮询请求异常: " + e.getMessage());
                notifyError(key, -3, "发起请求异常：" + e.getMessage());
            }
        }

        /**
         * 批量轮询结果回调
         * <p>
         * 1. 校验返回数据结构
         * 2. 解析单个作品状态
         * 3. 对状态发生变化的作品触发监听器
         * 4. 所有作品到达终态后停止轮询
         */
        private class BatchPollCallback extends StatusCallback {
            private final PollingTask task;

            BatchPollCallback(PollingTask task) {
                this.task = task;
            }

            @Override
            public void onSuccess(int statusCode, String bodyString) {
                // An empty body, a status code other than 0 or an empty list returns without
                // notifying or cancelling; a parse exception is only logged.
                try {
                    if (TextUtils.isEmpty(bodyString)) {
                        return;
                    }
                    WorksListEntity entity = JSON.parseObject(bodyString, WorksListEntity.class);
                    WorksListEntity.StatusBean statusBean = entity != null ? entity.status : null;
                    if (statusBean == null || statusBean.code != 0) {
                        return;
                    }
                    WorksListEntity.DataBean data = entity.data;
                    if (data == null || data.list == null || data.list.isEmpty()) {
                        return;
                    }
                    List<WorksListEntity.ListEntity> changes = new ArrayList<>();
                    for (WorksListEntity.ListEntity item : entity.data.list) {
                        task.collectChangedEntity(item, changes);
                    }
                    if (!changes.isEmpty()) {
                        dispatchStatusUpdate(task.key, entity.data);
                    }

                    // 判断是否所有任务都完成了终态
                    if (task.seenIds.size() >= task.requestIds.size()) {
                        task.cancelPolling();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "解析轮询结果异常: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                super.onFailure(statusCode, errorMessage);
                LogUtil.e(TAG, "批量轮询请求失败: code=" + statusCode + ", msg=" + errorMessage);
                notifyError(task.key, statusCode, errorMessage);
            }
        }

        /**
         * 处理单条 ListEntity 数据
         * <p>
         * @param entity      单个作品数据
         * @param changed     状态发生变化的列表缓存
         */
        private void collectChangedEntity(WorksListEntity.ListEntity entity, List<WorksListEntity.ListEntity> changed) {
            // An item counts as changed only the first time its showDocId arrives with a status
            // other than 0; status 0 items stay pending and are requested again. Since seenIds is
            // checked first, an id repeated within one reply is recorded once.
            try {
                if (entity == null || TextUtils.isEmpty(entity.showDocId) || changed == null) {
                    return;
                }
                String docId = entity.showDocId;
                if (seenIds.contains(docId)) {
                    return;
                }
                if (entity.status == 0) {
                    return;
                }
                seenIds.add(docId);
                changed.add(entity);
            } catch (Exception e) {
                LogUtil.e(TAG, "处理单个作品数据异常: " + e.getMessage());
            }
        }
    }

    /**
     * 批量作品状态变化监听器
     * <p>
     * 回调均在主线程执行，调用方可直接更新 UI
     */
    public interface OnBatchWorkStatusChangeListener {
        /**
         * key is the startPolling key; dataBean is the full data of a reply holding at least one
         * newly settled item.
         */
        void onStatusChanged(String key, WorksListEntity.DataBean dataBean);
        /**
         * errorCode is -2 for a tick exception, -3 for a request-building exception, or the HTTP
         * status code from onFailure.
         */
        void onError(String key, int errorCode, String errorMessage);
    }
}
