/*
 * Tracks every activity's lifecycle to tell when the app moves between foreground and background
 * and to report how long each page stayed visible. onActivityStarted and onActivityStopped keep a
 * count of started activities; its step from 0 to 1 or from 1 to 0 notifies the listener,
 * dispatches events and updates the static state in WKApplication. Each start stamps
 * foregroundStartTime and, when the main-page config flag is on, opens a UBC flow; each pause
 * turns the elapsed time into whole seconds, sends duration events and ends that flow. register
 * creates the single shared instance, kept in a static field.
 */
package com.baidu.chengpian.main.model.callback;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.launch.ColdLaunchTracker;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.main.screenshot.manager.ScreenShotListenManager;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.wxapi.WXEntryActivity;
import com.baidu.cp.tab.view.CpMainTabFragment;
import com.baidu.ubc.Flow;
import com.baidu.ubc.UBCManager;

import component.toolkit.utils.App;

import service.ServiceLocator;

import org.json.JSONObject;

import app.mivizo.DocTipsManager;

import app.util5.ActivityStackManager;

import app.account.ServiceRegistry;

import app.clipboard.ClipboardHelper;

/**
 * 检测应用切换到前台或者后台
 */
public class BaseTaskSwitch implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities started but not yet stopped; it reaches 0 only when none is visible, which is how
     * the background is detected.
     */
    public int startedCount;

    /**
     * Set by the first register call; unregisterFrom leaves it in place.
     */
    public static BaseTaskSwitch instance;

    public OnTaskSwitchListener listener;
    public boolean resumed;
    /**
     * True until a MainFragmentActivity is first resumed; it triggers one clipboard check then and
     * lets later foreground switches update the cold-launch mark.
     */
    public boolean mainNotYetShown;

    /**
     * Wall-clock milliseconds of the latest activity start; reportPageDuration measures from here.
     */
    public long foregroundStartTime;

    /**
     * UBC flow opened in beginPageFlow and ended in reportPageDuration; it keeps its old value
     * when no new flow is begun.
     */
    public Flow activityFlow;

    public BaseTaskSwitch() {
        startedCount = 0;
        resumed = true;
        mainNotYetShown = true;
        foregroundStartTime = 0;
    }

    public interface OnTaskSwitchListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Repeated calls return the existing instance, so the callbacks are registered with the
     * application at most once per instance.
     */
    public static BaseTaskSwitch register(Application app) {
        if (instance == null) {
            instance = new BaseTaskSwitch();
            app.registerActivityLifecycleCallbacks(instance);
        }

        return instance;
    }

    public static void unregisterFrom(Application app) {
        if (instance != null) {
            app.unregisterActivityLifecycleCallbacks(instance);
        }
    }

    public static BaseTaskSwitch getInstance() {
        return instance;
    }

    public final void reportResumed(@NonNull Activity activity) {

    }

    public final void reportResumedExtra(Activity activity) {

    }

    /**
     * The timestamp is taken before the config check, so page durations are measured even when
     * flow reporting is off; any exception from the service lookup or JSON building is swallowed
     * and leaves activityFlow unchanged.
     */
    public final void beginPageFlow(Activity activity) {
        foregroundStartTime = System.currentTimeMillis();
        try{
            WKConfig config = WKConfig.getInstance();
            if(!config.mainPageEnabled) return;
            UBCManager manager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
            JSONObject json = new JSONObject();
            JSONObject extJson = new JSONObject();
            extJson.put("page", activity.getClass().getSimpleName());
            extJson.put("fromRefer", config.keyword);
            extJson.put("channel_id", ChannelHelper.getInstance(App.getInstance().app).getChannelId());
            extJson.put("version", DeviceUtils2.getVersionName(App.getInstance().app));
            json.put("ext", extJson);
            activityFlow = manager.beginFlow("18", json);
        }catch(Exception ignored){
        }
    }

    public final void reportH5Duration(String page, long duration){
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        String url = "", path = "";
        if(topActivity instanceof CommonHadesH5Activity){
            CommonHadesH5Activity h5Activity = (CommonHadesH5Activity) topActivity;
            url = h5Activity.getJumpUrl();
            if(!TextUtils.isEmpty(url)){
                try{
                    path = Uri.parse(url).getEncodedPath();
                }catch (Exception ignored){

                }
            }
        }
        BdStatisticsService.getInstance().sendEvent("10313",
                "act_id", "10313",
                "className", page,
                "duration", duration,
                "h5Path", path,
                "h5Url", url
        );
    }

    /**
     * Durations are truncated to whole seconds: a start at 1000 ms and a pause at 3500 ms give 2,
     * while a pause at 1900 ms gives 0, which skips the events but still ends the flow.
     * LockScreenActivity, or a clock that has not moved past the start, skips everything.
     */
    public void reportPageDuration(String page) {
        long now = System.currentTimeMillis();
        if (now > foregroundStartTime && !"LockScreenActivity".equals(page)) {
            long duration = (now - foregroundStartTime) / 1000;
            if (duration > 0) {
                reportH5Duration(page, duration);
                BdStatisticsService.getInstance().sendEvent("app_foreground_info",
                        "act_id", "10051",
                        "pageTime", duration,
                        "page", page,
                        "startTime", foregroundStartTime,
                        "endTime", now);
                BdStatisticsService.getInstance().stop();
                LogUtils2.log("onActivityPaused-------------------------------时长interval:" + duration);
                // The simple class name picks one extra page-specific event; other pages send only
                // the generic ones above.
                if ("MainFragmentActivity".equals(page)) {
                    BdStatisticsService.getInstance().sendEvent("10053",
                            "act_id", "10053",
                            "pageTime", duration,
                            "startTime", foregroundStartTime,
                            "endTime", now);
                } else if ("OnlineH5Activity".equals(page)) {
                    BdStatisticsService.getInstance().sendEvent("8448",
                            "act_id", "8448",
                            "pageTime", duration,
                            "startTime", foregroundStartTime,
                            "endTime", now);
                }else if("NewAigcChatActivity".equals(page)){
                    BdStatisticsService.getInstance().sendEvent("10094",
                            "act_id", "10094",
                            "pageTime", duration,
                            "startTime", foregroundStartTime,
                            "endTime", now,
                            "skillID", ServiceRegistry.getInstance().getSettingsManager().getSkillId());
                }
            }

            // Flow ending does not depend on duration > 0, and the config flag is checked again
            // because it may have changed since the flow began.
            if(activityFlow == null) return;
            try{
                WKConfig config = WKConfig.getInstance();
                if(!config.mainPageEnabled) return;
                UBCManager manager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
                JSONObject json = new JSONObject();
                JSONObject extJson = new JSONObject();
                extJson.put("page", page);
                extJson.put("fromRefer", config.keyword);
                extJson.put("channel_id", ChannelHelper.getInstance(App.getInstance().app).getChannelId());
                extJson.put("version", DeviceUtils2.getVersionName(App.getInstance().app));
                json.put("ext", extJson);
                // The payload must be set before flowEnd closes the flow.
                manager.flowSetValueWithDuration(activityFlow, json.toString());
                manager.flowEnd(activityFlow);
            }catch(Exception ignored){
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Paired with removeFromPendingStack in onActivityDestroyed, so the pending stack holds
        // each activity only between creation and destruction.
        ActivityStackManager.getInstance().pushPendingActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destruction of any activity except WXEntryActivity clears the new-user flag.
        if(!(activity instanceof WXEntryActivity)){
            WKConfig.getInstance().newUserFlag = false;
        }
        ActivityStackManager.getInstance().removeFromPendingStack(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed = false;
        String className = activity.getClass().getSimpleName();
        LogUtils2.log("onActivityPaused------page:" + className);
        reportPageDuration(className);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // onActivityStopped sets flag when the count drops to 0, so this branch runs on the first
        // resume after the app returns from the background; clearing both fields keeps later
        // resumes out of it.
        if (WKApplication.background || WKApplication.flag) {
            WKApplication.background = false;
            WKApplication.flag = false;
            WKApplication.sAppState = 1;
            WKApplication.backToFrontTime = System.currentTimeMillis();

            WKConfig config = WKConfig.getInstance();
            if(config.mainPageEnabled) {
                ClipboardHelper.postClipboardCheck(activity);
            }
            LogUtils2.info("-----从后台进入前台---------------------activity：" + activity.getLocalClassName());
        } else {
            // Resumes inside a session count as state 0; the main tab's notification-setting
            // dialog opens only when its show count reaches exactly 2.
            WKApplication.sAppState = 0;

            if (activity instanceof MainFragmentActivity) {
                Fragment c = ((MainFragmentActivity) activity).getCurrentFragment();
                if (c instanceof CpMainTabFragment) {
                    CpMainTabFragment ctj = (CpMainTabFragment) c;
                    ctj.addShowCount();
                    if (ctj.getShowCount() == 2) {
                        ctj.doShowNotificationSettingDialog();
                    }
                }
            }
        }
        BdStatisticsService.getInstance().sendEvent(
                "activity_pv",
                "act_id", 6331,
                "type", activity.getClass().getSimpleName()
        );
        resumed = true;
        // The first main-page resume always gets a clipboard check, with no config check, unlike
        // the return-from-background check above.
        if (activity instanceof MainFragmentActivity && mainNotYetShown) {
            //第一次进入主页
            mainNotYetShown = false;
            ClipboardHelper.postClipboardCheck(activity);
        }
        reportResumed(activity);
        reportResumedExtra(activity);
        DocTipsManager.getInstance().onResume(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Every start re-stamps the time and begins a new flow, even when the app was already in
        // the foreground.
        beginPageFlow(activity);
        startedCount++;
        // Only the switch from 0 to 1 started activities counts as entering the foreground.
        if (startedCount == 1) {
            EventDispatcher.getInstance().sendEvent(new Event(92, null));
            if (listener != null) {
                listener.onForeground();
            }
            LogUtils2.logWithTag("onActivityStarted", "切换到了前台");
            EventDispatcher.getInstance().sendEvent(new Event(100003, 0));

            ServiceRegistry.getInstance().getSessionManager().onAppForeground();
            ScreenShotListenManager.getInstance().resume();

            // Skipped until the main page has been shown once, so the mark is updated only on
            // returns to the foreground after that.
            if( !mainNotYetShown){
                ColdLaunchTracker.updateMark();
            }
        }


    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Dropping to 0 marks the background (state 2) and sets flag so the next resume is treated
        // as coming back to the front; any other stop keeps state 0.
        startedCount--;
        if (startedCount == 0) {
            if (listener != null) {
                listener.onBackground();
            }
            EventDispatcher.getInstance().sendEvent(new Event(284, null));
            LogUtils2.logWithTag("onActivityStopped", "切换到了后台page");
            WKApplication.sAppState = 2;
            WKApplication.flag = true;
            ServiceRegistry.getInstance().getShelfManager().setAppForeground(false);
            ScreenShotListenManager.getInstance().pause();
        } else {
            WKApplication.sAppState = 0;
        }

        // Matches the DocTipsManager.onResume call in onActivityResumed and runs for every stop,
        // not only on the switch to the background.
        DocTipsManager.getInstance().onPause(activity);
    }



}
