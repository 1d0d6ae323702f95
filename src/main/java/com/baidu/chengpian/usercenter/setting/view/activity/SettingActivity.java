/*
 * Drives the settings screen. initViews finds the views, attaches click and switch listeners,
 * creates the SettingsPresenter and registers login and type-30 event listeners, and onDestroy
 * removes both again. Each onResume scrolls to the top and re-reads login state, cache size, the
 * upgrade hint and the system notification permission, relying on views initViews has already
 * found. Clicks are routed by view id in onClick. Logout and push-switch confirmations run through
 * small helper classes that hold this activity and reach its dialogs and pushEnabled through
 * static accessors.
 */
package com.baidu.chengpian.usercenter.setting.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.dialog.CpUserFoDialog;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ExceptionLogger;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.about.view.AboutActivity;
import com.baidu.chengpian.usercenter.netspeed.view.activity.NetSpeedCheckActivity;
import com.baidu.sofire.xclient.privacycontrol.PrvDataManager;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.usercenter.settings.SettingsPresenter;

import app.cache.ui.CacheSettingsView;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import app.push.NotificationUtils;
import app.push.PushManager2;

import app.privacy.PrivacyControlHelper;

import reader.prefs.ReaderCache;

import app.stat2.StatisticsApi;

import app.config3.ApiConfig;

public class SettingActivity extends BaseActivity implements CacheSettingsView, View.OnClickListener, ILoginListener {
    /**
     * Router URI opened by the goods-protocol row; the query ends with url=, so the agreement page
     * address built from the configured host becomes that parameter's value.
     */
    public static final String ROUTER_PUBLISH_PROTOCOL = "bdchengpian://chengpian/" + "operation" + "?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=false&disableBounce=1&isHideLoadingByH5=0&url=" + ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/publishgoodsagreement";

    /**
     * Created near the end of initViews and null before that, which the guards in initData,
     * openAccount, onClick and releaseAndFinish cover; its view is cleared in onDestroy.
     */
    public SettingsPresenter accountHelper;
    public RelativeLayout accountLayout;
    public RelativeLayout privacySettingLayout;
    public ToggleButton pushSwitch;
    public ToggleButton sugSwitch;
    public RelativeLayout sugSwitchLayout;
    public RelativeLayout goodsProtocolLayout;
    public WKImageView upgradeRedPoint;
    public WKTextView upgradeDescView;
    public LinearLayout loginBottomLayout;
    public ScrollView rootScrollView;
    public MessageDialog logoutDialog;
    /**
     * Created lazily by PushSwitchListener and reused for every later turn-off.
     */
    public MessageDialog pushDialog;
    public WKTextView titleView;
    public View netSpeedCheckLayout;
    public View newToolsLayout;

    /**
     * Last system notification permission read by refreshPushSwitch; PushSwitchListener compares
     * toggle changes against it.
     */
    public boolean pushEnabled;

    /**
     * Registered for event type 30 in initViews and removed in onDestroy; the same instance must
     * be used for both calls.
     */
    public EventHandler eventHandler = new SettingEventHandler(this);

    public SettingActivity() {
    }

    /**
     * These static accessors let the helper classes in this package read and replace the push
     * state and dialog, and trigger the logout.
     */
    public static boolean isPushEnabled(SettingActivity activity) {
        return activity.pushEnabled;
    }

    public static MessageDialog getPushDialog(SettingActivity activity) {
        return activity.pushDialog;
    }

    public static void setPushDialog(SettingActivity activity, MessageDialog dialog) {
        activity.pushDialog = dialog;
    }

    public static void finishActivity(SettingActivity activity) {
        activity.releaseAndFinish();
    }

    /**
     * Does nothing, leaving the screen open, when accountHelper is null. Otherwise it logs out
     * only a logged-in account, but always refreshes state, unbinds and clears auth, then scrolls
     * to the top before finishing.
     */
    private void releaseAndFinish() {
        if (accountHelper != null) {
            if (accountHelper.isLoggedIn()) {
                accountHelper.logout();
            }
            accountHelper.refreshLoginState();//刷新登录状态
            accountHelper.unbindThirdPartyAccounts(); // 绑定平台帐号解绑
            accountHelper.clearPassAuth();
            rootScrollView.fullScroll(ScrollView.FOCUS_UP);
            finish();
        }
    }

    /**
     * Login is started with source 5, which onLoginSuccess matches: tapping while logged out calls
     * gotoLogin(this, 5), and a later onLoginSuccess(5) posts LoginSuccessRunnable to open account
     * management.
     */
    private void openAccount() {
        if (accountHelper != null) {
            if (!accountHelper.isLoggedIn()) {
                accountHelper.gotoLogin(this, 5);
            } else {
                accountHelper.openAccountManage(this);
            }
        }
    }

    /**
     * pushEnabled is assigned before setChecked so PushSwitchListener sees matching values and
     * returns early instead of opening settings or the dialog. Push is started only when it is
     * enabled and not already running, and stopped otherwise; failures are printed, not rethrown.
     */
    private void refreshPushSwitch() {
        pushEnabled = NotificationUtils.isEnabled(ProtocolManager.getInstance().getHostProvider().getContext());
        pushSwitch.setChecked(pushEnabled);
        if (pushEnabled) {
            try {
                if (!PushManager2.getInstance().isPushStarted()) {
                    PushManager2.getInstance().start(getApplicationContext());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                PushManager2.getInstance().stopPush();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void bindPushSwitch() {
        pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
    }

    /**
     * Bound to the sug switch by method reference in initViews; persists the new state under
     * main_sug_switch.
     */
    public final void saveSugSwitch(CompoundButton buttonView, boolean isChecked) {
        PrefsStore.getInstance(getApplicationContext()).saveBoolean("main_sug_switch", isChecked);
    }

    /**
     * Returns early while sugSwitchLayout is still null, as can happen when onCreate calls this.
     * The row's visibility follows ReaderCache.enableSync, while the toggle shows the saved
     * preference, which defaults to on when nothing was saved.
     */
    public final void refreshSugSwitch() {
        if (sugSwitchLayout == null) {
            return;
        }

        boolean isChecked = PrefsStore.getInstance(getApplicationContext()).getBoolean("main_sug_switch", true);

        if (ReaderCache.getInstance().enableSync) {
            sugSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            sugSwitchLayout.setVisibility(View.GONE);
        }
        sugSwitch.setChecked(isChecked);
    }

    /**
     * Runs on every onResume. Login state, cache size and the upgrade hint need the presenter and
     * are skipped without it; the push switch and the goods-protocol row, shown only when
     * ReaderCache.ready, are refreshed regardless.
     */
    private void initData() {
        if (accountHelper != null) {
            accountHelper.refreshLoginState();//刷新登录状态
            accountHelper.calculateCacheSize();
            refreshUpgradeRedPoint();
        }
        refreshPushSwitch();
        if (ReaderCache.getInstance().ready) {
            goodsProtocolLayout.setVisibility(View.VISIBLE);
        } else {
            goodsProtocolLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The entry stays hidden in both branches; a click listener is attached only when WKConfig
     * reports hasTitle.
     */
    public final void initNewToolsEntry() {
        newToolsLayout = findViewById(R.id.wk_new_tools_rel);
        if (WKConfig.getInstance().hasTitle) {
            newToolsLayout.setVisibility(View.GONE);
            newToolsLayout.setOnClickListener(this);
        } else {
            newToolsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * A non-empty upgrade description from the shelf manager shows only the red point; the
     * description text stays hidden either way. The null checks cover calls made before the views
     * are found.
     */
    public final void refreshUpgradeRedPoint() {
        if (upgradeRedPoint != null && upgradeDescView != null) {
            if (ServiceRegistry.getInstance().getShelfManager().getUpgradeDesc().isEmpty()) {
                upgradeRedPoint.setVisibility(View.GONE);
                upgradeDescView.setVisibility(View.GONE);
            } else {
                upgradeRedPoint.setVisibility(View.VISIBLE);
                upgradeDescView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void initViews() {
        accountLayout = (RelativeLayout) findViewById(R.id.account_layout);
        privacySettingLayout = (RelativeLayout) findViewById(R.id.privacy_setting);
        upgradeRedPoint = (WKImageView) findViewById(R.id.iv_upgrade_red_point);
        upgradeDescView = (WKTextView) findViewById(R.id.update_textview_desc);
        loginBottomLayout = (LinearLayout) findViewById(R.id.layout_login_bottom);
        rootScrollView = (ScrollView) findViewById(R.id.sv_root);
        titleView = (WKTextView) findViewById(R.id.title);
        netSpeedCheckLayout = findViewById(R.id.net_speed_check_layout);
        pushSwitch = (ToggleButton) findViewById(R.id.total_push_switch);
        // Bound here, so the setChecked in refreshPushSwitch also reaches the listener and relies
        // on its equality guard.
        bindPushSwitch();
        sugSwitchLayout = (RelativeLayout) findViewById(R.id.rl_sug_switch);
        sugSwitch = (ToggleButton) findViewById(R.id.total_sug_switch);
        // Refreshing before the listener is attached keeps this initial setChecked from writing
        // the preference back.
        refreshSugSwitch();
        sugSwitch.setOnCheckedChangeListener(this::saveSugSwitch);
        goodsProtocolLayout = (RelativeLayout) findViewById(R.id.goods_protocol_layout);
        initNewToolsEntry();
        accountLayout.setOnClickListener(this);
        privacySettingLayout.setOnClickListener(this);
        goodsProtocolLayout.setOnClickListener(this);
        findViewById(R.id.cache_clear_layout).setOnClickListener(this);
        findViewById(R.id.version_update_layout).setOnClickListener(this);
        findViewById(R.id.about_layout).setOnClickListener(this);
        findViewById(R.id.score_layout).setOnClickListener(this);
        findViewById(R.id.logout_textview).setOnClickListener(this);
        findViewById(R.id.permission_layout).setOnClickListener(this);
        findViewById(R.id.privacy_double_list_user_rel).setOnClickListener(this);
        findViewById(R.id.privacy_double_list_third_rel).setOnClickListener(this);

        ImageView backButton = (ImageView) findViewById(R.id.backbutton);
        backButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.btn_back_2);
        // 13dp horizontal and 10dp vertical padding, converted to pixels.
        backButton.setPadding(DeviceUtils2.dpToPxGlobal(13.0F), DeviceUtils2.dpToPxGlobal(10.0F), DeviceUtils2.dpToPxGlobal(13.0F), DeviceUtils2.dpToPxGlobal(10.0F));
        backButton.setOnClickListener(this);
        findViewById(R.id.feedback_layout).setOnClickListener(this);
        View titleBar = findViewById(R.id.title_bar);
        // The height is set to 38dp only when the title bar already has layout params.
        if (titleBar.getLayoutParams() != null) {
            titleBar.getLayoutParams().height = DeviceUtils2.dpToPxGlobal(38.0F);
        }

        findViewById(com.baidu.chengpian.uniformcomponent.R.id.title_split).setVisibility(View.GONE);


        netSpeedCheckLayout.setOnClickListener(this);

        titleView.setText("设置");
        // The network speed check row stays hidden unless the net_check_show preference was saved
        // as true.
        if (PrefsStore.getInstance(getApplicationContext()).getBoolean("net_check_show", false)) {
            netSpeedCheckLayout.setVisibility(View.VISIBLE);
        } else {
            netSpeedCheckLayout.setVisibility(View.GONE);
        }

        accountHelper = new SettingsPresenter(this);
        // Both registrations are undone in onDestroy; the id 30 must match the type
        // SettingEventHandler filters on.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        EventDispatcher.getInstance().addEventHandler(30, eventHandler);
    }

    @Override
    public void isLogin(boolean isLogin, String portrait) {
        if (loginBottomLayout == null) {
            return;
        }
        if (isLogin) {
            loginBottomLayout.setVisibility(View.VISIBLE);
        } else {
            loginBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // statId stays -1 unless the cache, version, rating, about or logout branch sets it; it is
        // logged once after the chain.
        int statId = -1;
        int id = v.getId();
        if (id == R.id.account_layout) {
            openAccount();
            // type is 1 only when a presenter exists and reports logged in, otherwise 0.
            BdStatisticsService.getInstance().logEvent("goto_setting_account", "act_id", 5365, "type",
                    ((accountHelper != null && accountHelper.isLoggedIn()) ? 1 : 0));
        } else if (id == R.id.cache_clear_layout) {
            if (accountHelper != null) {
                accountHelper.clearCache();
            }
            statId = R.string.stat_setting_clearcache;
            BdStatisticsService.getInstance().logEvent("goto_setting_clear_cache", "act_id", 5367);
        } else if (id == R.id.version_update_layout) {//版本更新
            // A rapid repeat tap returns before both the update check and its statistics.
            if (ClickThrottle.isRapidTap()) {
                return;
            }
            ServiceRegistry.getInstance().getShelfManager().checkVersionUpdate(this);
            statId = R.string.stat_setting_version;
            BdStatisticsService.getInstance().logEvent("goto_setting_check_update", "act_id", 5369);
        } else if (id == R.id.score_layout) {//五星好评鼓励
            try {
                // Opens the store listing for this package. If no app handles the market URI, the
                // error is reported and the stat is still logged.
                final String url = "market://details?id=" + getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Throwable e) {
                ExceptionLogger.getInstance().reportException(new String[]{"score_layout:", e.getMessage()});
            }
            statId = R.string.stat_setting_androidmarket;
            BdStatisticsService.getInstance().logEvent("goto_setting_score", "act_id", 5390);
        } else if (id == R.id.about_layout) {
            try {
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
            } catch (Throwable e) {
                ExceptionLogger.getInstance().reportException(new String[]{"about_layout:", e.getMessage()});
            }
            statId = R.string.stat_setting_about;
            BdStatisticsService.getInstance().logEvent("goto_setting_about", "act_id", 5377);
        } else if (id == R.id.logout_textview) {
            // This only shows the confirmation; logging out happens when LogoutConfirmCallback
            // receives the positive click.
            showLogoutDialog();
            statId = R.string.stat_setting_logout;
            BdStatisticsService.getInstance().logEvent("unlogin_click", "act_id", 5136, "type", 1);
        } else if (id == R.id.backbutton) {
            finish();
        } else if (id == R.id.feedback_layout) {
            CpUserFoDialog cpUserFoDialog = new CpUserFoDialog(SettingActivity.this);
            cpUserFoDialog.show();
            BdStatisticsService.getInstance().logEvent("goto_feedback", "act_id", 5258);
        } else if (id == R.id.permission_layout) {
            BdStatisticsService.getInstance().logEvent("setting_permission_click", "act_id", 5048);
            PermissionsChecker.getInstance().showNotificationGuide(getThis());

        } else if (id == R.id.net_speed_check_layout) {
            Intent intent = new Intent(this, NetSpeedCheckActivity.class);
            startActivity(intent);
        } else if (id == R.id.wk_new_tools_rel) {
            WenkuToast.showShort(this, "捣谷实验室");
        } else if (id == R.id.privacy_setting) {
            startActivity(new Intent(this, PrivacySettingActivity.class));
        } else if (id == R.id.privacy_double_list_user_rel) {
            PrivacyControlHelper.openDoubleListUserPage(this);
        } else if (id == R.id.privacy_double_list_third_rel) {
            PrvDataManager.gotoDoubleListThirdPage(this);
        } else if (id == R.id.goods_protocol_layout) {
            ServiceRegistry.getInstance().getShelfManager().openRouter(SettingActivity.this, ROUTER_PUBLISH_PROTOCOL);
        }
        if (-1 != statId) {
            StatisticsApi.logEventId("setting_action", statId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved enableSync flag is restored before the sug row is refreshed, so
        // its visibility matches what onSaveInstanceState stored.
        if (savedInstanceState != null) {
            ReaderCache.getInstance().enableSync = savedInstanceState.getBoolean("sugSwitch");
            refreshSugSwitch();
        }
        // Sent on each creation, including recreation.
        BdStatisticsService.getInstance().sendEvent("10491", "act_id", "10491");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();//取消登录回调的监听
        // Undoes the registrations made in initViews so the shelf manager and dispatcher stop
        // calling this activity; the presenter's view is cleared too.
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(30, eventHandler);

        if (accountHelper != null) {
            accountHelper.setView(null);
        }
    }

    @Override
    public void onLoginSuccess(int from) {
        // Only logins started by openAccount (source 5) go on to account management; the state is
        // refreshed first so isLoggedIn reflects the new login.
        if (from == 5) {
            if (accountHelper != null) {
                accountHelper.refreshLoginState();
                if (accountHelper.isLoggedIn()) {
                    TaskExecutor2.runOnMainThread(new LoginSuccessRunnable(this));
                }
            }
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume returns the scroll position to the top and reloads the screen's data.
        rootScrollView.fullScroll(ScrollView.FOCUS_UP);
        initData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putBoolean("sugSwitch", ReaderCache.getInstance().enableSync);
    }

    @Override
    public void setCacheSize() {
    }

    @Override
    public void clearCacheFinish() {
        // The toast is skipped when the activity is no longer active; otherwise it is posted
        // through TaskExecutor2.runOnMainThread.
        if (isActive) {
            TaskExecutor2.runOnMainThread(new CacheClearedToast(this));
        }
    }

    public void showLogoutDialog() {
        try {
            // A dialog already on screen is kept and no second one opens; otherwise a fresh dialog
            // is built each time. Any error while building or showing it is swallowed.
            if (logoutDialog != null && logoutDialog.isShowing()) {
                return;
            } else {
                logoutDialog = new MessageDialog(this);
            }
            logoutDialog.showTitle(true);
            logoutDialog.setTitle("退出登录");
            logoutDialog.setMessageText(getString(R.string.wenku_error_need_logout_body));
            logoutDialog.setListener(new LogoutConfirmCallback(this));
            logoutDialog.show();
        } catch (Throwable e) {
        }

    }
}
