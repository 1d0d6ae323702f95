/*
 * Polls a server for finished document-generation tasks and shows a tips view on top of the
 * foreground activity. One shared instance comes from InstanceHolder, and its constructor
 * registers a handler that replays held-back tips when event 1004 arrives. onResume starts polling
 * through fetchTaskStatus, which schedules a repeating RetryRequestTask. Each successful reply
 * saves its timestamp and sends it as the "t" parameter on later polls, and any task list goes to
 * showTipsInActivity. That method either attaches the view and sends event 1003, or stores the
 * data in pendingData when the activity is finishing. onPause stops polling after a 2-second delay
 * unless onResume cancels that stop first.
 */
package app.mivizo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.model.DocGenerateCompletedEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.DocGenerateCompletedTipsView;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.api2.NotificationRequest;
import app.community.DocActivity;
import app.request3.BaseTimerTask;
import app.request3.NetRequest;
import app.request3.RetryRequestTask;
import app.request3.TaskScheduler;
import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import reader.prefs.ReaderCache;


import java.util.Stack;

public class DocTipsManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Runs cancelRequest. onPause posts it with a 2000 ms delay, and onResume removes it so a
     * quick pause and resume keeps the poll alive.
     */
    public Runnable cancelTask;
    /**
     * Tips held back because the top activity was finishing or destroyed. showPendingTips consumes
     * it, and a successful attach clears it.
     */
    public DocGenerateCompletedEntity.DataBean pendingData;
    /**
     * The current polling task, or null. fetchTaskStatus replaces it and cancelRequest clears it,
     * so at most one task is kept here.
     */
    public RetryRequestTask task;
    /**
     * The cached view from getOrCreateView. Its dismiss listener sets it back to null, so the next
     * show builds a fresh view.
     */
    public DocGenerateCompletedTipsView tipsView;
    public EventHandler eventHandler;

    /**
     * The marker argument is ignored and only selects this delegating form, which InstanceHolder
     * calls with null.
     */
    public DocTipsManager(UiConstants marker) {
        this();
    }

    /**
     * If the interceptor takes over initialisation, the handler, the cancel task and event
     * registration are all skipped.
     */
    public DocTipsManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.eventHandler = new EventHandler() {
            public static Interceptable $ic;

            @Override
            public void onEvent(Event event) {
                Interceptable interceptable2 = $ic;
                // Only events of type 1004 trigger a replay of held-back tips, and only when no
                // interceptor handled the call.
                if ((interceptable2 == null || interceptable2.invokeL(1048576, this, event) == null) && event.getType() == 1004) {
                    DocTipsManager.this.showPendingTips();
                }
            }
        };
        this.cancelTask = new Runnable() {
            public static Interceptable $ic;

            @Override
            public void run() {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeV(1048576, this) == null) {
                    DocTipsManager.this.cancelRequest();
                }
            }
        };
        // Must run after eventHandler is assigned, or a null handler would be registered for event
        // 1004.
        registerEventHandler();
    }

    /**
     * Used by ConfigUrlProvider as the token for each notification request.
     */
    public static String getServerUrl() {
        return getServerHost();
    }

    public static void setTipsView(DocTipsManager docTipsManager, DocGenerateCompletedTipsView docGenerateCompletedTipsView) {
        docTipsManager.tipsView = docGenerateCompletedTipsView;
    }

    /**
     * Called from the polling task's result callback so the reply timestamp is stored both on that
     * request and in preferences.
     */
    public static void recordTimestamp(DocTipsManager docTipsManager, NetRequest netRequest, long timestamp) {
        docTipsManager.putSuccessTimestamp(netRequest, timestamp);
    }

    /**
     * Holder for the shared instance. The JVM builds it the first time this class is initialised,
     * which is the first getInstance call.
     */
    public static class InstanceHolder {
        public static Interceptable $ic;
        public static final DocTipsManager instance;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            DocTipsManager created = null;
            // Titan may take over the class initialisation and skip creating the instance
            init:
            {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(1717910104, "Lu8/b$e;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // With bit 1 set, initialisation is handed off and the default instance is
                        // never created, so instance stays null.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(1717910104, "Lu8/b$e;");
                            break init;
                        }
                    }
                }
                created = new DocTipsManager(null);
            }
            instance = created;
        }

        public static DocTipsManager getInstance() {
            return instance;
        }
    }

    public static DocTipsManager getInstance() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(65541, null)) == null) ? InstanceHolder.getInstance() : (DocTipsManager) result.objValue;
    }

    public static String getServerHost() {
        return WKConfig.getInstance().serverHost;
    }

    /**
     * Returns false whenever the live top activity's simple class name is "ForceUpdateActivity".
     * Otherwise the global docTipsEnabled flag decides, including when no activity is live.
     */
    public final boolean canShow() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            Activity topActivity = getTopActivity();
            if (topActivity == null || !"ForceUpdateActivity".equals(topActivity.getClass().getSimpleName())) {
                return WKConfig.docTipsEnabled;
            }
            return false;
        }
        InterceptResult result = interceptable.invokeV(1048576, this);
        if (result != null) {
            return result.booleanValue;
        }
        Activity topActivity = getTopActivity();
        if (topActivity == null || !"ForceUpdateActivity".equals(topActivity.getClass().getSimpleName())) {
            return WKConfig.docTipsEnabled;
        }
        return false;
    }

    /**
     * Builds the view from the activity given on the first call and reuses it until it is
     * dismissed. Later calls with another activity still get the cached view.
     */
    public final DocGenerateCompletedTipsView getOrCreateView(@NonNull Activity activity) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048577, this, activity)) != null) {
            return (DocGenerateCompletedTipsView) result.objValue;
        }
        if (this.tipsView == null) {
            DocGenerateCompletedTipsView view = DocGenerateCompletedTipsView.of(activity);
            view.setOnDismissListener(new DocGenerateCompletedTipsView.OnDismissListener() {
                public static Interceptable $ic;

                @Override
                public void onDismiss() {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeV(1048576, this) == null) {
                        DocTipsManager.this.tipsView = null;
                    }
                }
            });
            this.tipsView = view;
        }
        return this.tipsView;
    }

    @Nullable
    public final String getCurrentDocId() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            Activity topActivity = getTopActivity();
            if (topActivity instanceof DocActivity) {
                return ((DocActivity) topActivity).getDocId();
            }
            return null;
        }
        InterceptResult result = interceptable.invokeV(1048578, this);
        if (result != null) {
            return (String) result.objValue;
        }
        Activity topActivity = getTopActivity();
        if (topActivity instanceof DocActivity) {
            return ((DocActivity) topActivity).getDocId();
        }
        return null;
    }

    @Nullable
    public final Activity getTopActivity() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (Activity) result.objValue;
        }
        Stack<Activity> activityStack = ActivityStackManager.getInstance().getActivityStack();
        if (activityStack != null && !activityStack.isEmpty()) {
            for (int size = activityStack.size() - 1; size >= 0; size--) {
                Activity activity = activityStack.get(size);
                if (!CommonUtils2.isActivityGone(activity)) {
                    return activity;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * 0 before any successful reply has been saved, so the first request asks from timestamp 0.
     */
    public final long getLastSuccessTimestamp() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048580, this)) == null) ? PrefsStore.getInstance().getLong("key_get_notification_success_timestamp", 0L) : result.longValue;
    }

    /**
     * Only payloads with exactly one task are checked against ReaderCache tags. Null data or
     * several tasks count as not handled, so they are shown.
     */
    public final boolean isDocAlreadyHandled(DocGenerateCompletedEntity.DataBean dataBean) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048581, this, dataBean)) != null) {
            return result.booleanValue;
        }
        if (dataBean == null || dataBean.taskList == null || dataBean.taskList.size() != 1) {
            return false;
        }
        String docId = dataBean.taskList.get(0).docId;
        return ReaderCache.getInstance().hasTag(docId);
    }

    /**
     * True only when both ids are non-empty and equal. Example: current doc "a" with a single task
     * for "a" gives true; two tasks leave taskDocId empty, giving false.
     */
    public final boolean isCurrentDoc(DocGenerateCompletedEntity.DataBean dataBean) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048582, this, dataBean)) != null) {
            return result.booleanValue;
        }
        String currentDocId = getCurrentDocId();
        String taskDocId = "";
        if (dataBean != null && dataBean.taskList != null && dataBean.taskList.size() == 1) {
            taskDocId = dataBean.taskList.get(0).docId;
        }
        if (TextUtils.isEmpty(currentDocId) || TextUtils.isEmpty(taskDocId)) {
            return false;
        }
        return TextUtils.equals(currentDocId, taskDocId);
    }

    public boolean isTipsShowing() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
            return result.booleanValue;
        }
        DocGenerateCompletedTipsView docGenerateCompletedTipsView = this.tipsView;
        return docGenerateCompletedTipsView != null && docGenerateCompletedTipsView.isShowing();
    }

    /**
     * Acts only when the application state is 1. It first cancels a pending delayed stop, then
     * starts a new poll when there is no task or the existing task reports it should not run.
     */
    public void onResume(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, activity) == null) {
            if (WKApplication.sAppState == 1) {
                TaskExecutor2.remove(this.cancelTask);
                RetryRequestTask retryRequestTask = this.task;
                if (retryRequestTask == null || !retryRequestTask.shouldRun()) {
                    fetchTaskStatus();
                }
            }
        }
    }

    /**
     * Acts only when the application state is 2, scheduling the stop 2 seconds later rather than
     * stopping at once.
     */
    public void onPause(Activity activity) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048585, this, activity) == null) && WKApplication.sAppState == 2) {
            TaskExecutor2.postDelayed(this.cancelTask, 2000L);
        }
    }

    public final void registerEventHandler() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            EventDispatcher.getInstance().addEventHandler(1004, this.eventHandler);
        }
    }

    /**
     * Adds the timestamp to the live request, so later periodic runs of the same request send the
     * new "t". It is also persisted so a fresh fetchTaskStatus starts from it.
     */
    public final void putSuccessTimestamp(NetRequest netRequest, long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLJ(1048587, this, netRequest, timestamp) == null) {
            netRequest.addParam("t", String.valueOf(timestamp));
            PrefsStore.getInstance().saveLong("key_get_notification_success_timestamp", timestamp);
        }
    }

    public void showTips(DocGenerateCompletedEntity.DataBean dataBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048588, this, dataBean) == null) {
            showTipsInActivity(dataBean, true);
        }
    }

    /**
     * Shows nothing when there is no live activity, when the tips concern the doc already open, or
     * when the single doc is already tagged in ReaderCache. Any exception is swallowed, leaving
     * pendingData unchanged.
     */
    public void showTipsInActivity(DocGenerateCompletedEntity.DataBean dataBean, boolean animate) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048589, this, dataBean, animate) == null) {
            try {
                Activity topActivity = getTopActivity();
                if (topActivity == null || isCurrentDoc(dataBean) || isDocAlreadyHandled(dataBean)) {
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) topActivity.getWindow().getDecorView();
                // Prefers a tips view already attached to this activity's decor view under the
                // tag, so the same window never holds two.
                DocGenerateCompletedTipsView docGenerateCompletedTipsView = (DocGenerateCompletedTipsView) viewGroup.findViewWithTag("DocGenerateCompletedTipsView");
                if (docGenerateCompletedTipsView == null) {
                    docGenerateCompletedTipsView = getOrCreateView(topActivity);
                }
                // Identical tips already showing are left alone rather than restarted.
                if (docGenerateCompletedTipsView.isAttachedToWindow() && docGenerateCompletedTipsView.isShowing() && docGenerateCompletedTipsView.isSameGenerateCompletedTips(dataBean)) {
                    return;
                }
                // The view is detached first because adding a view that still has a parent throws
                // IllegalStateException.
                docGenerateCompletedTipsView.removeFromParent();
                // Keep the data to show it later when the activity cannot take the tips now
                if (topActivity.isFinishing() || topActivity.isDestroyed()) {
                    this.pendingData = dataBean;
                    return;
                }
                // Cleared before attaching so tips already on screen are not replayed by a later
                // 1004 event.
                this.pendingData = null;
                viewGroup.addView(docGenerateCompletedTipsView);
                docGenerateCompletedTipsView.setCurrActivityDocId(getCurrentDocId());
                docGenerateCompletedTipsView.setData(dataBean);
                docGenerateCompletedTipsView.show(animate);
                notifyTipsShown();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Broadcasts event 1003 with no payload once the tips are on screen.
     */
    public final void notifyTipsShown() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048590, this) == null) {
            EventDispatcher.getInstance().sendEvent(new Event(1003, null));
        }
    }

    /**
     * The held-back data is consumed once: it is set to null after the show attempt whatever that
     * attempt did.
     */
    public void showPendingTips() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048591, this) == null) && this.pendingData != null) {
            showTips(this.pendingData);
            this.pendingData = null;
        }
    }

    /**
     * Does nothing when canShow is false. Otherwise it cancels any existing task before creating a
     * new one, so two polls never overlap through this field.
     */
    public void fetchTaskStatus() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048592, this) == null) {
            if (!canShow()) {
                return;
            }
            BaseTimerTask baseTimerTask = this.task;
            if (baseTimerTask != null) {
                baseTimerTask.cancelTask();
                this.task = null;
            }
            // The request asks for notifications after the last saved success timestamp.
            NotificationRequest notificationRequest = new NotificationRequest(getLastSuccessTimestamp());
            final NetRequest netRequest = new NetRequest("GET", notificationRequest.getUrl(), notificationRequest.buildParams(), new ConfigUrlProvider());
            RetryRequestTask retryRequestTask = new RetryRequestTask(netRequest) {
                public static Interceptable $ic;

                @Override
                public void onResult(Object result) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, result) == null) {
                        try {
                            DocGenerateCompletedEntity docGenerateCompletedEntity = JSON.parseObject((String) result, DocGenerateCompletedEntity.class);
                            // Only replies with status code 0 and a data object are used. A
                            // non-empty task list is shown, while an empty one replays any
                            // held-back tips. Parse errors, including a missing status, are
                            // ignored.
                            if (docGenerateCompletedEntity.status.code == 0 && docGenerateCompletedEntity.data != null) {
                                DocTipsManager.recordTimestamp(DocTipsManager.this, netRequest, docGenerateCompletedEntity.data.t);
                                if (docGenerateCompletedEntity.data.taskList != null && !docGenerateCompletedEntity.data.taskList.isEmpty()) {
                                    DocTipsManager.this.showTips(docGenerateCompletedEntity.data);
                                    return;
                                }
                                DocTipsManager.this.showPendingTips();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            };
            this.task = retryRequestTask;
            // Repeats every 10 seconds with no practical run limit, so polling continues until
            // cancelRequest or the next fetchTaskStatus cancels it.
            retryRequestTask.setPeriodMillis(10000L);
            this.task.setMaxRuns(Integer.MAX_VALUE);
            TaskScheduler.getInstance().schedule(this.task);
        }
    }

    /**
     * Stops the polling task and clears the field. It does nothing when there is no task.
     */
    public void cancelRequest() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048593, this) == null) {
            BaseTimerTask baseTimerTask = this.task;
            if (baseTimerTask != null) {
                baseTimerTask.cancelTask();
                this.task = null;
            }
        }
    }
}
