/*
 * Keeps one PollState per hostId and polls a conversion-status endpoint for the files queued under
 * that host. addEntity appends a file, resets the counters and starts a Timer that runs
 * PollTimerTask every INTERVAL ms. Each tick runs poll, which checks the stop limits, posts the
 * docId and parseInfo of every queued file, and hands the answer to ConvertStatusCallback. That
 * callback reports finished files through handleEntity, removes them, then reports the batch
 * through notifyListeners. Polling ends, with leftover entities cancelled and the timer dropped,
 * when a limit is hit, the list empties or cancelHost runs.
 */
package com.baidu.chengpian.sso.multiupload;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.httpclient.HttpClientManager2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.sso.net.CpConvertResultAction2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

public class UploadPollingFetchManager {

    /**
     * The single instance is built when SharedManagerHolder is first initialised, on the first
     * call here.
     */
    public static UploadPollingFetchManager getSharedManager() {
        return SharedManagerHolder.getManagerInstance();
    }

    /**
     * Holds the class lock, while addEntity also takes the instance lock. An entity with an empty
     * mHostId is dropped silently.
     */
    public static void enqueue(@NonNull final UploadFileEntity entity) {
        synchronized (UploadPollingFetchManager.class) {
            getSharedManager().addEntity(entity);
        }
    }

    /**
     * These static forwarders give ConvertStatusCallback and PollTimerTask access to the instance
     * methods.
     */
    public static void reportEntity(UploadPollingFetchManager manager, UploadFileEntity entity) {
        manager.handleEntity(entity);
    }

    public static void removeEntitiesFor(UploadPollingFetchManager manager, List<UploadFileEntity> entityList) {
        manager.removeEntities(entityList);
    }

    public static void notifyListenersFor(UploadPollingFetchManager manager, String hostId,
            List<UploadFileEntity> entityList) {
        manager.notifyListeners(hostId, entityList);
    }

    public static void pollFor(UploadPollingFetchManager manager, String hostId) {
        manager.poll(hostId);
    }

    /**
     * 按 hostId 维护的轮询状态信息
     */
    public static class PollState {

        /**
         * Files still being polled for this host, in insertion order. The request body is built
         * from this list and the callback iterates it.
         */
        public List<UploadFileEntity> entities;
        public List<OnFileStatusListener> listeners;
        /**
         * Null while no polling runs; a non-null timer stops scheduleTask from scheduling a second
         * time.
         */
        public Timer timer;

        public String hostId;
        /**
         * Requests sent since the last append, compared with POLL_COUNT_THRESHOLD in poll.
         */
        public int pollCount;
        /**
         * 轮询请求失败的次数
         */
        public int failCount;

        public PollState(@NonNull String hostId) {
            entities = new ArrayList<>();
            listeners = new ArrayList<>();
            pollCount = 0;
            failCount = 0;
            this.hostId = hostId;
        }

        /**
         * Static forwarders to the instance methods below, taking the state explicitly.
         */
        public static void stopTimer(PollState state) {
            state.cancelTimer();
        }

        public static void notifyEntityChanged(PollState state, UploadFileEntity entity) {
            state.fireEntityChanged(entity);
        }

        public static void notifyEntitiesChanged(PollState state, List<UploadFileEntity> entityList) {
            state.fireEntitiesChanged(entityList);
        }

        public static int getPollCount(PollState state) {
            return state.pollCount;
        }

        public static int getFailCount(PollState state) {
            return state.failCount;
        }

        public static void incrementPollCount(PollState state) {
            state.bumpPollCount();
        }

        public static void incrementFailCount(PollState state) {
            state.bumpFailCount();
        }

        public static void removeEntity(PollState state, UploadFileEntity entity) {
            state.detachEntity(entity);
        }

        public static boolean isEmpty(PollState state) {
            return state.checkEmpty();
        }

        public static void clearEntities(PollState state) {
            state.clearAll();
        }

        public static void removeEntitiesOf(PollState state, List<UploadFileEntity> entityList) {
            state.removeEntitiesFrom(entityList);
        }

        public static String getHostId(PollState state) {
            return state.hostId;
        }

        public static void startTimer(PollState state, TimerTask task) {
            state.scheduleTask(task);
        }

        /**
         * 取消实体
         *
         * @param entity 准备删除（取消）的文件
         */
        public final void detachEntity(@NonNull final UploadFileEntity entity) {
            // The entity is cancelled, and turned from "1" to "3", before it leaves the list.
            cancelEntity(entity);
            markStatusStopped(entity);
            entities.remove(entity);
        }

        public final void resetCounters() {
            // appendEntity calls this right after adding, so the list is never empty here and both
            // counters restart at zero. A host at pollCount 120 therefore gets a fresh window of
            // about five minutes.
            if (entities.isEmpty()) {
                return;
            }
            pollCount = 0;
            failCount = 0;
        }

        public final void markStatusStopped(@NonNull final UploadFileEntity entity) {
            // Only a pending "1" changes; a "2" or "3" already set by the callback is kept.
            if ("1".equals(entity.mDocStatus)) {
                entity.mDocStatus = "3";
            }
        }

        public final void scheduleTask(@NonNull TimerTask task) {
            // With delay 0 the first poll runs at once, then every 2000 ms on the Timer's own
            // thread.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(task, 0, UploadPollingFetchManager.INTERVAL);
            }
        }

        public final void cancelTimer() {
            if (timer != null) {
                timer.cancel();
                // A cancelled Timer cannot schedule again, so it is dropped and the next
                // scheduleTask builds a new one.
                timer = null;
            }
        }

        public final void replaceStatus(@NonNull String oldStatus, @NonNull String newStatus) {
            for (UploadFileEntity entity : entities) {
                if (oldStatus.equals(entity.mDocStatus)) {
                    entity.mDocStatus = newStatus;
                }
            }
        }

        public final void updatePendingStatus(@NonNull String newStatus) {
            replaceStatus("1", newStatus);
        }

        public final void appendEntity(@NonNull final UploadFileEntity entity) {
            entities.add(entity);
            resetCounters();
        }

        public final void cancelEntities(List<UploadFileEntity> toBeRemoved) {
            if (toBeRemoved.isEmpty()) {
                return;
            }
            for (UploadFileEntity entity : toBeRemoved) {
                cancelEntity(entity);
            }
        }

        public final void cancelEntity(@NonNull final UploadFileEntity entity) {
            // isCancel is set even without a handler. Nulling the handler after release means a
            // later cancel of the same entity skips it.
            entity.isCancel = true;
            if (null != entity.mOssHandler) {
                entity.mOssHandler.cancelUpload();
                entity.mOssHandler.release();
                entity.mOssHandler = null;
            }
        }

        public final void fireEntitiesChanged(@NonNull List<UploadFileEntity> entityList) {
            for (OnFileStatusListener listener : listeners) {
                listener.onEntitiesChanged(entityList);
            }
        }

        public final void fireEntityChanged(@NonNull UploadFileEntity entityList) {
            for (OnFileStatusListener listener : listeners) {
                listener.onEntityChanged(entityList);
            }
        }

        public List<UploadFileEntity> getEntityList() {
            return entities;
        }

        public final void bumpFailCount() {
            failCount++;
        }

        public final void bumpPollCount() {
            pollCount++;
        }

        public final boolean checkEmpty() {
            return entities.isEmpty();
        }

        public final void removeEntitiesFrom(List<UploadFileEntity> toBeRemoved) {
            // A null or empty list does nothing, so no entity is cancelled.
            if (null == toBeRemoved || toBeRemoved.isEmpty()) {
                return;
            }
            // The entities are cancelled before removeAll takes them out of the list by equals.
            cancelEntities(toBeRemoved);
            entities.removeAll(toBeRemoved);
        }

        public final void clearAll() {
            // Every entity is cancelled, pending ones end as "3", and then the list is emptied.
            cancelEntities(entities);
            updatePendingStatus("3");
            entities.clear();
        }
    }

    public interface OnFileStatusListener {

        /**
         * 转换结束后回调文件列表，包含转换成功和转换失败的文件
         *
         * @param entityList 转换结束的文件列表
         */
        void onEntitiesChanged(@NonNull List<UploadFileEntity> entityList);

        /**
         * 单个文件转换结束时回调
         *
         * @param entity 转换结束的文件
         */
        void onEntityChanged(@NonNull UploadFileEntity entity);
    }

    public static class SharedManagerHolder {

        public static final UploadPollingFetchManager sharedManager = new UploadPollingFetchManager();

        public static UploadPollingFetchManager getManagerInstance() {
            return sharedManager;
        }
    }

    /**
     * States are created on demand by getOrCreateState, keyed by hostId.
     */
    public Map<String, PollState> pollStates;

    public UploadPollingFetchManager() {
        pollStates = new WeakHashMap<>();
    }

    /**
     * 通过调用该APi添加轮询实体
     *
     * @param entity 待添加转换文件
     */
    public synchronized void addEntity(@NonNull final UploadFileEntity entity) {
        if (TextUtils.isEmpty(entity.mHostId)) {
            return;
        }
        PollState state = getOrCreateState(entity.mHostId);
        // Appending resets the counters; startTimer does nothing if this host's timer already
        // runs.
        state.appendEntity(entity);
        startTimer(state);
    }

    /**
     * Both run directly on the calling thread while holding this manager's lock.
     */
    public synchronized void removeEntityAsync(@NonNull final UploadFileEntity entity) {
        removeEntity(entity);
    }

    public synchronized void cancelHostAsync(@NonNull String hostId) {
        cancelHost(hostId);
    }

    /**
     * 获取JSON序列化对象
     *
     * @return 最终提交给服务端的2-Tuple JSON
     */
    @NonNull
    public final JSONArray toJsonArray(@NonNull String hostId) {
        JSONArray jsonArray = new JSONArray();

        try {
            // This creates a state when none exists, so an unknown hostId yields an empty array.
            List<UploadFileEntity> list = getOrCreateState(hostId).getEntityList();

            for (UploadFileEntity entity : list) {
                JSONObject object = new JSONObject();
                // Each element has the form {"docId": mFileId, "parseInfo": mParseInfo}. If an
                // exception occurs, the elements built so far are returned.
                object.put("docId", entity.mFileId);
                object.put("parseInfo", entity.mParseInfo);
                jsonArray.add(object);
            }
        } catch (Exception ignored) {
        }

        return jsonArray;
    }

    private static final long INTERVAL = 2000L;

    /**
     * (1000 * 60 * 5) / 2000 = 150 polls, about five minutes at INTERVAL.
     */
    private static final long POLL_COUNT_THRESHOLD = (1000 * 60 * 5) / INTERVAL;

    /**
     * Polling stops once more than ten failures have been counted.
     */
    private static final long FAIL_COUNT_THRESHOLD = 10L;

    public final void logStopReason(String reason) {

    }

    @NonNull
    public final PollState getOrCreateState(@NonNull String hostId) {
        PollState state = pollStates.get(hostId);
        if (null == state) {
            state = new PollState(hostId);
            pollStates.put(hostId, state);
        }
        return state;
    }

    public final void cancelUpload(@NonNull String hostId) {
        if (!TextUtils.isEmpty(hostId)) {
            UploadManager.getInstance().notifyListeners(hostId);
        }
    }

    public final void poll(@NonNull String hostId) {
        final PollState state = getOrCreateState(hostId);
        // pollCount starts at 0 and rises after this check, so requests go out at counts 0 to 150.
        // That makes 151 requests, and the 152nd tick, about 302 s in, stops polling.
        if (PollState.getPollCount(state) > POLL_COUNT_THRESHOLD) {
            stopPolling(state);
            logStopReason("停止轮询：已达到轮询阀值：" + POLL_COUNT_THRESHOLD + "次");
            return;
        }

        // failCount returns to zero only in resetCounters on append, so successful polls in
        // between do not clear earlier failures. The tick after the 11th counted failure stops
        // polling.
        if (PollState.getFailCount(state) > FAIL_COUNT_THRESHOLD) {
            stopPolling(state);
            logStopReason("停止轮询：已达到连续失败阀值：" + FAIL_COUNT_THRESHOLD + "次");
            return;
        }

        // An empty list stops the timer here instead of sending a request with an empty array.
        if (PollState.isEmpty(state)) {
            // no server request is allowed because entity array is empty
            stopPolling(state);
            return;
        }

        // The count rises before the request, so it counts requests attempted, failed ones
        // included.
        PollState.incrementPollCount(state);

        final CpConvertResultAction2 action = new CpConvertResultAction2(
                toJsonArray(PollState.getHostId(state)));

        // The callback gets the same PollState, so its counters and removals apply to this host.
        HttpClientManager2.getInstance().postRawBodySync(action.getRequestUrl(),
                action.buildRequestBody(), new ConvertStatusCallback(this, state));
    }

    public final void removeEntities(List<UploadFileEntity> entityList) {
        synchronized (this) {
            if (null == entityList || entityList.isEmpty()) {
                return;
            }
            // 根据第一个文件确定 hostId
            final PollState state = getOrCreateState(entityList.get(0).mHostId);
            PollState.removeEntitiesOf(state, entityList);
        }
    }

    /**
     * 取消该 hostId 下的所有实体并停止轮询。
     */
    public void cancelHost(@NonNull String hostId) {
        synchronized (this) {

            if (TextUtils.isEmpty(hostId)) {
                return;
            }

            // An unknown hostId gets a fresh, empty state. Clearing then marks pending entities
            // "3" before the timer stops.
            PollState state = getOrCreateState(hostId);

            PollState.clearEntities(state);

            stopPolling(state);
        }
    }

    /**
     * <p>移除单个实体，实体列表为空时停止轮询。</p>
     *
     * @param entity 待移除文件数据
     */
    public void removeEntity(@NonNull final UploadFileEntity entity) {
        synchronized (this) {
            if (TextUtils.isEmpty(entity.mHostId)) return;

            PollState state = getOrCreateState(entity.mHostId);
            PollState.removeEntity(state, entity);

            // Removing the last entity stops the timer at once instead of on the next tick.
            if (PollState.isEmpty(state)) {
                stopPolling(state);
            }
        }
    }

    public final void startTimer(@NonNull PollState state) {
        // A new task is built on each call, but scheduleTask ignores it while a timer exists.
        PollState.startTimer(state, new PollTimerTask(this, state));
    }

    public final void stopPolling(@NonNull final PollState state) {
        // Leftover entities are cancelled and pending ones marked "3". Then the timer stops and
        // UploadManager is told about the host.
        if (!PollState.isEmpty(state)) {
            PollState.clearEntities(state);
        }
        PollState.stopTimer(state);
        cancelUpload(PollState.getHostId(state));
    }

    public final void notifyListeners(@NonNull String hostId,
            @Nullable List<UploadFileEntity> entityList) {
        // The flag only guards the notification; no counter is reset here. A null or empty list
        // sends nothing.
        boolean shouldResetCounters = null != entityList && !entityList.isEmpty();
        if (shouldResetCounters) {
            cancelUpload(hostId);
            // 此时，成功返回的实体可能是多个，通知接口应结合类型给出最合适的通知内容。
            PollState.notifyEntitiesChanged(getOrCreateState(hostId), entityList);
        }
    }

    /**
     * 通知单个文件的转换结果
     *
     * @param entity 已转换的单个文件
     */
    public final void handleEntity(@NonNull final UploadFileEntity entity) {
        // Listeners are told first. Only an entity whose status is "2", which the callback sets
        // when a convertURL arrives, also sends statistics event 10081 with its id, extension and
        // size.
        PollState.notifyEntityChanged(getOrCreateState(entity.mHostId), entity);
        // 单文件转换成功打点统计
        if (TextUtils.equals("2", entity.mDocStatus)) {
            BdStatisticsService.getInstance().sendEvent("10081",
                    "act_id", "10081",
                    "docId", entity.mFileId, "ext", entity.mFileExt,
                    "size", entity.mFileSize);
        }
    }

}
