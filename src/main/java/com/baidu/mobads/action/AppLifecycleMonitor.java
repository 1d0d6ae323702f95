/*
 * Counts activity starts and stops to tell whether any activity of the app is visible, and turns
 * those transitions into foreground and background events for the given AppActivationManager.
 * Configuration changes such as rotation are counted separately, so a recreated activity does not
 * look like leaving and re-entering the app. Going to the background records active time and, when
 * personalized ads are enabled, schedules a BackgroundTimeoutTask 30 seconds later. Coming back
 * before it fires cancels it. Android delivers these callbacks on the main thread, where the
 * counters and handler are updated.
 */
package com.baidu.mobads.action;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mobads.action.util.Logger2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Handler delayHandler;
    public AppActivationManager sessionManager;
    /**
     * needsResume starts true, so the first foreground entry always reports start and runs
     * checkAndTrack; the flag is then cleared.
     */
    public volatile boolean needsResume;
    /**
     * startedCount is the number of activities started but not yet stopped. At zero or below, the
     * app is treated as backgrounded.
     */
    public int startedCount;
    /**
     * changingConfigCount goes negative while an activity stopped for a configuration change waits
     * to be restarted. This balances that stop against the next start.
     */
    public int changingConfigCount;

    public AppLifecycleMonitor(AppActivationManager sessionManager) {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = sessionManager;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.startedCount = 0;
        this.changingConfigCount = 0;
        this.sessionManager = sessionManager;
        this.needsResume = true;
    }

    /**
     * Static accessor that BackgroundTimeoutTask uses to reach the manager through the monitor it
     * holds.
     */
    public static AppActivationManager getSessionManager(AppLifecycleMonitor monitor) {
        return monitor.sessionManager;
    }

    /**
     * Only the interceptor hook runs here; with no patch the callback does nothing, the same as
     * the resumed, paused and save-state callbacks.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048576, this, activity, savedInstanceState);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, activity) == null) {
            // The check runs before the increment, so it sees the count without this activity.
            // With one activity, the first start sees 0, fires onEnterForeground and raises the
            // count to 1.
            if (this.startedCount <= 0) {
                onEnterForeground(activity);
            }
            // After a rotation, the old instance's stop leaves changingConfigCount at -1 and
            // startedCount at 1. The new instance's start then skips the foreground event, moves
            // changingConfigCount back to 0 and leaves startedCount at 1.
            if (this.changingConfigCount < 0) {
                this.changingConfigCount++;
            } else {
                this.startedCount++;
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048579, this, activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048578, this, activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, activity) == null) {
            // Stops caused by a configuration change do not lower startedCount, so a rotation
            // never triggers onEnterBackground.
            if (activity.isChangingConfigurations()) {
                this.changingConfigCount--;
            } else {
                this.startedCount--;
                // The test is <= 0 rather than == 0, so background still fires if stops outnumber
                // counted starts.
                if (this.startedCount <= 0) {
                    onEnterBackground();
                }
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048580, this, activity, outState);
        }
    }

    private void onEnterForeground(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, this, activity) == null) {
            Logger2.logDebug("App Enter Foreground");
            if (this.sessionManager.isPrivacyPending()) {
                this.sessionManager.onActivityVisible(activity);
            }
            // Start is reported on the first entry, or whenever the manager says retain reporting
            // is due. Otherwise, returning before the timeout cancels the pending background task
            // and resets activation data.
            if (this.needsResume || this.sessionManager.shouldReportRetain()) {
                this.sessionManager.reportStartIfNeeded();
                this.sessionManager.checkAndTrack();
                this.needsResume = false;
            } else if (this.delayHandler != null) {
                // Passing null removes every callback and message on this handler, which includes
                // the pending BackgroundTimeoutTask.
                this.delayHandler.removeCallbacksAndMessages(null);
                this.sessionManager.resetActivationData();
            }
        }
    }

    private void onEnterBackground() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            Logger2.logDebug("App Enter Background");
            // Active time and duration stats are recorded on every background transition, before
            // any delayed work is scheduled.
            this.sessionManager.recordActiveTime();
            this.sessionManager.updateDurationStats();
            // Only when personalized ads are enabled is a fresh Handler created, bound to the
            // calling thread's Looper, and stored in delayHandler for later cancellation.
            if (this.sessionManager.isPersonalizedAdEnabled()) {
                // runs the background task after 30 seconds unless the app returns first
                this.delayHandler = new Handler();
                this.delayHandler.postDelayed(new BackgroundTimeoutTask(this), 30000L);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, activity) == null) {
            // Any destroyed activity clears pending handler work, so a timeout scheduled on
            // backgrounding is dropped if an activity is destroyed within the 30 seconds.
            if (this.delayHandler != null) {
                this.delayHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
