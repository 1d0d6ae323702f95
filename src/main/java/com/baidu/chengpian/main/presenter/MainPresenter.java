package com.baidu.chengpian.main.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.localwenku.view.widget.WkBaseTab;
import com.baidu.chengpian.main.exit.model.entity.ExitConfEntity;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.uniformcomponent.model.RoleChatPushEntity;

import app.commondialog.UrlRouter;
import app.exit.ExitConfigManager;
import app.main.MainTabHost;
import app.push.NotificationUtils;

/**
 * Presenter of the main screen: picks the start tab, routes push and search launches, holds the
 * exit-dialog config, the tab badges and a link that waits for login.
 */
public class MainPresenter {

    public interface OnGetRoleChatPushInfoListener {
        void onRoleChatPushInfo(RoleChatPushEntity roleChatPushEntity);
    }

    public final MainTabHost view;
    public final ExitConfigManager exitConfigManager = new ExitConfigManager();
    public int unReadMsgNum;
    public int unReadDocNum;
    public String unReadDocTimestamp;
    /** A link to import once the user has logged in. */
    public String pendingLink;
    public RoleChatPushEntity roleChatPush;

    public MainPresenter(MainTabHost view) {
        this.view = view;
    }

    public void init() {
        view.registReceiver();
        exitConfigManager.fetchExitConfig();
    }

    public ExitConfEntity getExitConf() {
        return exitConfigManager.getExitConfig();
    }

    /**
     * True when the exit config carries an operation dialog that may show now.
     */
    public boolean shouldShowExitDialog() {
        ExitConfEntity conf = getExitConf();
        return conf != null && conf.commonConf != null && conf.commonConf.isShowDialog();
    }

    /**
     * Opens the tab the launch intent names ("tab"), else the home tab.
     */
    public void selectMainTab() {
        int tab = WkBaseTab.mainTabPos;
        Intent intent = view.getContext() != null ? view.getContext().getIntent() : null;
        if (intent != null && intent.hasExtra("tab")) {
            tab = intent.getIntExtra("tab", tab);
        }
        view.setTab(tab);
        view.setItem(tab, false);
        view.setStatusBarColor(tab);
    }

    /**
     * A push without a router opens the link its action message carries, if any.
     */
    public void handlePushIntent(Activity activity, Intent intent) {
        PushModel push = (PushModel) intent.getSerializableExtra("push_action_extra");
        if (push == null || push.action == null) {
            return;
        }
        String link = push.action.message;
        if (!TextUtils.isEmpty(link)) {
            UrlRouter.getInstance().routeUrlIfReady(activity, link);
        }
    }

    /**
     * A start from a search result card carries its route as "router" extra; the intent's data is
     * routed by the activity's routeIntent.
     */
    public void handleAladdinIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String route = intent.getStringExtra("router");
        if (!TextUtils.isEmpty(route) && view.getContext() != null) {
            UrlRouter.getInstance().routeUrlIfReady(view.getContext(), route);
        }
    }

    public void loadUnReadMsgNum() {
        view.refreshFindTabUnReadMsgNum(unReadMsgNum);
    }

    /**
     * The badge counts documents newer than the timestamp the user tab stored on its last visit.
     */
    public void loadUnReadDocNum(String timestamp) {
        if (!TextUtils.equals(timestamp, unReadDocTimestamp)) {
            unReadDocTimestamp = timestamp;
            unReadDocNum = 0;
        }
        view.refreshMineTabUnReadDocNum(unReadDocNum);
    }

    /**
     * Hands over the role-chat push the presenter holds, if it should be shown.
     */
    public void loadRoleChatPushInfo(OnGetRoleChatPushInfoListener listener) {
        RoleChatPushEntity push = roleChatPush;
        if (listener != null && push != null && Boolean.TRUE.equals(push.show)) {
            listener.onRoleChatPushInfo(push);
        }
    }

    public void onResumeHook() {
        loadUnReadMsgNum();
        loadUnReadDocNum(unReadDocTimestamp);
    }

    public void reportNotifySwitch() {
        boolean on = NotificationUtils.isNotificationEnabled(view.getContext());
        BdStatisticsService.getInstance().sendEvent("notify_switch", "act_id", "notify_switch",
                "type", on ? 1 : 0);
    }

    public void resetCachedState() {
        unReadMsgNum = 0;
        unReadDocNum = 0;
        roleChatPush = null;
    }

    public void setTabName(String link) {
        pendingLink = link;
    }

    public String getCallback() {
        return pendingLink;
    }
}
