/*
 * Forwards type-30 events from the EventDispatcher, which SettingActivity registers it with, to
 * the shelf manager's upgrade handling, using the activity as context. It ignores null events,
 * other types and a finishing activity.
 */
package com.baidu.chengpian.usercenter.setting.view.activity;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

import app.account.ServiceRegistry;

public class SettingEventHandler implements EventHandler {
    public final SettingActivity activity;

    public SettingEventHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        if (!activity.isFinishing() && event != null && event.getType() == 30) {
            ServiceRegistry.getInstance().getShelfManager().handleUpgradeEvent(activity, event.getData());
        }
    }
}
