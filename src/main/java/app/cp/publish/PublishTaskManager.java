/*
 * Runs publish jobs on a small thread pool and reports their outcome. submit registers a
 * PublishTask and an optional weakly held ResultCallback under the entity's publishId, then queues
 * the task. Completion is funnelled through finishOnMainThread to finishTask on the main thread,
 * which drops both entries, invokes the callback once, broadcasts event 342 to handlers added with
 * addPublishListener, and sends statistics and toasts. An entity state of 2 is treated as success
 * and 3 as failure.
 */
package app.cp.publish;

import android.os.Looper;
import android.text.TextUtils;

import app.util5.TaskExecutor2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusChangeEntity;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import stats2.ResultCallback;

public class PublishTaskManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ThreadPoolExecutor executor;
    /**
     * Keyed by publishId; an entry lives from submit until finishTask removes it, and isIdle
     * reports whether any remain.
     */
    public Map<String, PublishTask> pendingTasks;
    /**
     * Callbacks are weakly held, so a callback collected before finishTask is silently skipped.
     */
    public Map<String, WeakReference<ResultCallback>> callbacks;

    public static class InstanceHolder {
        public static final PublishTaskManager INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            PublishTaskManager instance = null;
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // A Titan patch may take over the class initialization
            initialize: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1430672193, "Lkj/c$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1430672193, "Lkj/c$a;");
                            break initialize;
                        }
                    }
                }
                // If a patch marks the initialization as handled, this line is skipped and
                // INSTANCE stays null.
                instance = new PublishTaskManager(null);
            }
            INSTANCE = instance;
        }

        public static PublishTaskManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Delegates to the no-argument constructor; the tag argument is ignored and the holder passes
     * null.
     */
    public PublishTaskManager(PublishTaskManagerTag tag) {
        this();
    }

    public PublishTaskManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Uses at most three threads and a queue of 100. When the queue is full, execute throws
        // RejectedExecutionException, which submit catches.
        this.executor = new ThreadPoolExecutor(3, 3, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(100));
        // Lets even the three core threads exit after 30 idle seconds, so an idle manager holds no
        // threads.
        this.executor.allowCoreThreadTimeOut(true);
        this.pendingTasks = new HashMap<>();
        this.callbacks = new HashMap<>();
    }

    public static void onPublishDone(PublishTaskManager manager, String publishId, PublishEntity entity) {
        manager.finishTask(publishId, entity);
    }

    public static PublishTaskManager getInstance() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(65539, null)) != null) {
            return (PublishTaskManager) result.objValue;
        }
        return InstanceHolder.getInstance();
    }

    public boolean isIdle() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return result.booleanValue;
        }
        // A null map, as left when a patch replaces the constructor body, also counts as idle.
        return this.pendingTasks == null || this.pendingTasks.isEmpty();
    }

    public void addPublishListener(EventHandler eventHandler) {
        Interceptable interceptable = $ic;
        // Handlers receive event 342, which finishTask sends for every finished entity; null
        // handlers are ignored.
        if ((interceptable == null || interceptable.invokeL(1048576, this, eventHandler) == null) && eventHandler != null) {
            EventDispatcher.getInstance().addEventHandler(342, eventHandler);
        }
    }

    public boolean submit(PublishEntity publishEntity, ResultCallback resultCallback) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(1048577, this, publishEntity, resultCallback)) != null) {
            return result.booleanValue;
        }
        // Returns false without side effects for a null entity or a shut-down executor.
        if (publishEntity != null && !this.executor.isShutdown()) {
            try {
                PublishTask previousTask = this.pendingTasks.get(publishEntity.publishId);
                if (previousTask != null) {
                    // ThreadPoolExecutor.remove only drops a task still waiting in the queue; one
                    // already running is not stopped.
                    this.executor.remove(previousTask);
                }
                // Runs finishTask for this id before the new task is registered. On the main
                // thread this happens synchronously, clearing the previous task's map entries and
                // broadcasting event 342 for the entity; on other threads it is posted to run
                // later.
                finishOnMainThread(publishEntity);
                PublishTask publishTask = new PublishTask(publishEntity);

                // A second submit with the same publishId overwrites the pending task, and
                // overwrites the callback too when one is given.
                this.pendingTasks.put(publishEntity.publishId, publishTask);
                if (resultCallback != null) {
                    this.callbacks.put(publishEntity.publishId, new WeakReference<>(resultCallback));
                }
                this.executor.execute(publishTask);
                return true;
            } catch (Exception e) {
                publishEntity.state = 3;
                publishEntity.errorCode = -9;
                publishEntity.errorMsg = "添加发布任务异常：" + e.getMessage();
                cleanupTask(publishEntity);
            }
        }
        return false;
    }

    /**
     * Finishes an entity only when it is the exact object registered for its publishId and its
     * state is terminal (2 or 3). A stale entity, one replaced by a newer submit, or one still in
     * progress is ignored.
     */
    public void cleanupTask(PublishEntity publishEntity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, publishEntity) == null) {
            if (!(publishEntity == null || this.pendingTasks == null || this.pendingTasks.get(publishEntity.publishId) == null || this.pendingTasks.get(publishEntity.publishId).getPublishEntity() != publishEntity || (publishEntity.state != 2 && publishEntity.state != 3))) {
                finishOnMainThread(publishEntity);
            }
        }
    }

    /**
     * Collects the non-empty content of each non-null tag into a JSON array string, e.g. tags "a",
     * "" and "b" give ["a","b"]. With no entity or no tags the result is the empty string, while
     * tags that are all filtered out give [].
     */
    public final String buildTopicJson(PublishEntity publishEntity) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048578, this, publishEntity)) != null) {
            return (String) result.objValue;
        }
        if (publishEntity == null || publishEntity.tags == null || publishEntity.tags.isEmpty()) {
            return "";
        }
        ArrayList topics = new ArrayList();
        for (PublishEntity.Tag tag : publishEntity.tags) {
            if (tag != null && !TextUtils.isEmpty(tag.content)) {
                topics.add(tag.content);
            }
        }
        return JSON.toJSONString(topics);
    }

    public final void finishOnMainThread(PublishEntity publishEntity) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048582, this, publishEntity) == null) && publishEntity != null) {
            String publishId = publishEntity.publishId;
            // Compares the current thread with the main looper's thread so finishTask, which
            // touches the maps and shows toasts, runs on the main thread, either directly or
            // through a posted PublishNotifyTask.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                finishTask(publishId, publishEntity);
            } else {
                TaskExecutor2.postToMainThread(new PublishNotifyTask(this, publishId, publishEntity));
            }
        }
    }

    public final void finishTask(String publishId, PublishEntity publishEntity) {
        ResultCallback resultCallback;
        WeakReference<ResultCallback> weakReference;
        JSONObject payload;
        CommonStatusChangeEntity commonStatusChangeEntity;
        // Entries are removed before notifying, so each callback fires at most once per
        // registration.
        this.pendingTasks.remove(publishId);
        if ((weakReference = this.callbacks.get(publishId)) != null) {
            this.callbacks.remove(publishId);
            if ((resultCallback = weakReference.get()) != null) {
                // Any state other than 2 reaches the callback as onError with the entity's error
                // code and message.
                if (publishEntity.state == 2) {
                    resultCallback.onSuccess(0, publishEntity);
                } else {
                    resultCallback.onError(publishEntity.errorCode, publishEntity.errorMsg);
                }
            }
        }
        EventDispatcher.getInstance().sendEvent(new Event(342, publishEntity));
        // Beyond the callback and event 342, success also sends event 344 carrying the nid and
        // statistics event 10355, while failure sends 10356 with the error message. Other states
        // send neither.
        if (publishEntity.state == 2) {
            payload = new JSONObject();
            payload.put("nid", (Object) publishEntity.nid);
            commonStatusChangeEntity = new CommonStatusChangeEntity("CPCommunityRevisionPublishNotification", payload);
            EventDispatcher.getInstance().sendEvent(new Event(344, commonStatusChangeEntity));
            BdStatisticsService.getInstance().sendEvent("10355", "act_id", "10355", "source", publishEntity.actSource, "topicName", buildTopicJson(publishEntity));
        } else if (publishEntity.state == 3) {
            BdStatisticsService.getInstance().sendEvent("10356", "act_id", "10356", "source", publishEntity.actSource, "topicName", buildTopicJson(publishEntity), "errorMessage", publishEntity.errorMsg);
        }
        // Toasts appear only for entity types 5, 6 and 7, and only in state 2 or 3.
        if (publishEntity.type == 5 || publishEntity.type == 6 || publishEntity.type == 7) {
            if (publishEntity.state == 2) {
                WenkuToast.showCenterToast("发布成功啦~", false, true);
            } else if (publishEntity.state == 3) {
                WenkuToast.showCenterToast("内容发布失败了哦", false, true);
            }
        }
    }

    public void removePublishListener(EventHandler eventHandler) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048583, this, eventHandler) == null) && eventHandler != null) {
            EventDispatcher.getInstance().removeEventHandler(342, eventHandler);
        }
    }
}
