/*
 * Forwards activity lifecycle callbacks to statistics services, but only while WKConfig's
 * mainPageEnabled flag is on. handleInterception reports a page start or end for a target treated
 * as a Fragment, and returns a status code that the next call is expected to pass back in. A
 * pending URL route is resumed after one specific activity result, or after a login reporting uid
 * 13.
 */
package app.event;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.pushservicecomponent.manager.OffStatisticsManager;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;

import app.account.ServiceRegistry;
import app.commondialog.UrlRouter;
import app.launch2.DailyLaunchTracker;
import app.stat2.StatisticsApi;
import stats2.ActivityCallback;

public class AppEventListener implements ActivityCallback, ILoginListener {
    public AppEventListener() {
    }

    @Override
    public void onActivityCreate(Activity activity) {
    }

    @Override
    public void onActivityResume(Activity activity) {
        if (!WKConfig.getInstance().mainPageEnabled) return;

        // All four calls share one try, so a throw from an earlier call skips the later ones; for
        // example, if recordResume throws, flush and the daily launch record do not run.
        try {
            BdStatisticsService.getInstance().onActivityReady(activity);
            StatisticsApi.recordResume(activity);
            OffStatisticsManager.getInstance().flush();
            DailyLaunchTracker.getInstance().recordDailyLaunch();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityDestroy(Activity activity) {
    }

    @Override
    public void onActivityStop(Activity activity) {
    }

    @Override
    public void onTouchEvent(MotionEvent ev, Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
        // Does nothing while mainPageEnabled is off. Unlike the resume path, exceptions here
        // propagate to the caller.
        if (!WKConfig.getInstance().mainPageEnabled) return;
        BdStatisticsService.getInstance().onActivityResumed(activity);
        StatisticsApi.recordPause(activity);
    }

    @Override
    public int handleInterception(Object target, boolean result, int status) {
        // 1 表示页面已开始统计，2 表示已结束；状态未变化时直接返回
        if (status == 1 && result) {
            return status;
        } else if (status == 2 && !result) {
            return status;
        }
        // If the cast or the statistics call throws, the incoming status is returned unchanged;
        // for example, status 0 with result true and a non-Fragment target returns 0.
        int resultCode = status;
        if (result) {
            try {
                StatisticsApi.startPage(((Fragment) target).getContext(),target.getClass().getSimpleName());
                resultCode = 1;
                // The pv event is sent only after startPage succeeded, and resultCode is already
                // 1, so a failure here still returns 1.
                BdStatisticsService.getInstance().sendEvent("activity_pv", "act_id", 6331, "type", target.getClass().getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                StatisticsApi.endPage(((Fragment)target).getContext(),target.getClass().getSimpleName());
                resultCode = 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultCode;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The null check on data comes before getIntExtra, and a missing ActionType extra reads as
        // 0, so it does not match 13.
        if (requestCode == 5
                && resultCode == 1
                && data != null
                && data.getIntExtra("ActionType", 0) == 13) {
            UrlRouter.getInstance().resumePendingRoute(activity);
        }
    }

    @Override
    public void onLoginSuccess(int uid) {
        // The route resumes on the activity reported by the shelf manager, since no activity is
        // passed to this callback.
        if (uid == 13) UrlRouter.getInstance().resumePendingRoute(ServiceRegistry.getInstance().getShelfManager().getCurrentActivity());
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
    }
}
