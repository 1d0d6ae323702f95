/*
 * Receives events from the event component and applies them to the main activity according to the
 * integer event type. Each event first passes a guard: a main activity instance must still exist
 * and this one must not be finishing. After that, a case either writes a field on the activity,
 * such as dialog flags, update info or startup state, or calls one of its refresh or display
 * methods. Unknown types fall through to the default and are ignored.
 */
package com.baidu.chengpian.main.view.activity;

import android.app.Activity;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.model.bean.StoryTipsEntity;
import com.baidu.chengpian.localwenku.view.widget.WkBaseTab;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.clientupdate.appinfo.ClientUpdateInfo;

import app.account.ServiceRegistry;

import app.util5.ActivityStackManager;

import storytips.StoryTipsManager;

/**
 * 类的作用<br>
 * 接受Event<br>
 */
public class ActivityEventListener implements EventHandler {

    private final MainFragmentActivity mainActivity;

    public ActivityEventListener(MainFragmentActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onEvent(Event event) {
        // Drops every event once no main activity is registered or this one is closing, so no case
        // below runs against a closing screen.
        if (MainFragmentActivity.peekInstance() == null || mainActivity.isFinishing()) {
            return;
        }

        switch (event.getType()) {
            case 284:
                if (mainActivity.tabIndicator != null) {
                    mainActivity.tabIndicator.updateTabTime();
                }
                break;
            case 30:
                // The flag is set before the cast, so a payload that is not a ClientUpdateInfo is
                // swallowed by the catch. It leaves updateInfo unchanged, but the dialog method is
                // still called.
                mainActivity.needNextDialog = true;
                try {
                    mainActivity.updateInfo = (ClientUpdateInfo) event.getData();
                } catch (Exception e) {
                }
                mainActivity.showUpgradeOrCommonDialog();
                break;
            case 36:
                // The same pattern as the case above: a wrongly typed payload keeps the previous
                // commonDialogEntity, and the dialog method still runs.
                mainActivity.pendingUpgradeDialog = true;
                try {
                    mainActivity.commonDialogEntity = (NewCommonDialogEntity) event.getData();
                } catch (Exception e) {
                }
                mainActivity.showUpgradeOrCommonDialog();
                break;
            case 92:
                mainActivity.scheduleAfterLaunch();
                break;
            case 333:
                try {
                    // The payload must be a boxed Integer. A null or non-Integer payload, or a
                    // null tabIndicator, throws inside the try and is silently ignored.
                    int visibility = (int) event.getData();
                    mainActivity.tabIndicator.setVisibility(visibility);
                } catch (Exception e) {
                }
                break;
            case 335:
                mainActivity.updateMineBackground();
                break;
            case 350:
                try {
                    float rate = (float) event.getData();
                    // Clamps the alpha into 0..1. For example, 1.4 becomes 1 and -0.2 becomes 0.
                    if (rate > 1) {
                        rate = 1;
                    } else if (rate < 0) {
                        rate = 0;
                    }
                    mainActivity.tabIndicator.setAlpha(rate);
                } catch (Exception e) {
                    LogUtils2.logError(e.getMessage());
                }
                break;
            case 325:
                Activity activity;
                activity = ActivityStackManager.getInstance().getTopActivity();
                // If the top activity is already finishing, the activity beneath it on the stack
                // is used instead.
                if (activity.isFinishing()) {
                    activity = ActivityStackManager.getInstance().getPreviousActivity();
                }

                if (activity instanceof MainFragmentActivity &&
                        event.getData() != null && event.getData() instanceof StoryTipsEntity.DataBean) {
                    StoryTipsEntity.DataBean bean = (StoryTipsEntity.DataBean) event.getData();
                    StoryTipsManager.getInstance().showTips(activity, bean);
                }
                break;
            case 1003:
                mainActivity.refreshUnreadDocs();
                break;
            case 1007:
                // These casts are not wrapped in try, so a null or wrongly typed payload here
                // throws out of onEvent.
                mainActivity.startupDone = (boolean) event.getData();
                break;
            case 1002:
                int currentItem = (int) event.getData();
                mainActivity.updateFindTabBadge(currentItem);
                break;
            case 70:
                // Selects the tab at WkBaseTab.mainTabPos and sets the status bar color for that
                // same position.
                mainActivity.setItem(WkBaseTab.mainTabPos, false);
                mainActivity.setStatusBarColor(WkBaseTab.mainTabPos);
                break;
            case 103:
                mainActivity.showOtherDialog(false);
                break;
            case 353:
                ServiceRegistry.getInstance().getAccountManager().refreshState(mainActivity);
                // reset label hint
                WKConfig.getInstance().labelHint = "";
                break;
            default:
                break;
        }
    }
}
