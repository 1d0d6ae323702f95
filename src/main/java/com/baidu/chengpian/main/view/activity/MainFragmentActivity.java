/*
 * Runs the app's main tabbed screen. initViews finds the layout views, builds the tab fragments
 * through the tab indicator and places them in a pager through the inner adapter. It then creates
 * the presenter, routes the launching intent, registers event handlers, the login listener and a
 * connectivity receiver, and posts several delayed tasks. Intents at creation and in onNewIntent
 * both go through routeIntent, which picks URL routing, push handling or tab selection by intent
 * action. The back key goes to the current fragment first, then to returning to the main tab, then
 * to the exit dialog. onDestroy removes the same thirteen event ids, the login listener and the
 * receiver that startup registered.
 */
package com.baidu.chengpian.main.view.activity;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.account2.AccountHelper;

import app.aigc.history.AigcDocEditAiHistoryManager;

import app.analytics.AnalyticsTracker;

import app.actions.AigcConfigPreloader;
import app.actions.LaunchConfig;
import app.actions.LaunchConfigLoader;
import app.actions.SkinConfigManager;
import app.actions.SmallFlowConfigLoader;
import app.actions.UpdateManager;

import cashier.ParamHandler;
import cashier.PayDispatcher;

import exception.catcher.ExceptionCatcher;

import app.clipboard.ClipboardHelper;

import com.alibaba.fastjson.JSON;
import com.baidu.abymg.Entrance;
import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.audio.player.PlayActivity;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.listener.OnBackEventListener;
import com.baidu.chengpian.base.model.bean.PrivateDocBean;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.TabViewPager;
import com.baidu.chengpian.base.view.widget.WKGrayFrameLayout;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.localwenku.view.widget.MainTabIndicator;
import com.baidu.chengpian.localwenku.view.widget.WkBaseTab;
import com.baidu.chengpian.main.exit.model.entity.CircleRetainInfoEntity;
import com.baidu.chengpian.main.exit.view.ExitMessageDialog;
import com.baidu.chengpian.main.model.callback.BaseTaskSwitch;
import com.baidu.chengpian.main.presenter.MainPresenter;
import com.baidu.chengpian.main.view.widget.RoleChatPushTipsView;
import com.baidu.chengpian.uniformcomponent.receiver.NetBroadcastReceiver;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.listener.VoiceListener;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.model.RoleChatPushEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SearchHotRecommendWordEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.service.NetworkStateReceiver;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.NewCommonTipTwoBtnDialog;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ExpiryConfig;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimerConfig;
import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.cp.tab.view.CpMainTabFragment;

import app.commondialog.CommonDialogManager2;
import app.commondialog.UrlRouter;
import app.commondialog.UserStateManager;

import component.toolkit.helper.SkinHp;
import component.toolkit.utils.App;
import component.toolkit.utils.DateUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import galberen.SkillTabCallback;

import app.stats3.DailyStatsCollector;

import app.mivizo.DocTipsManager;

import app.aigc.host.H5PageCache;

import app.httpclient.HttpClientManager2;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import app.launch2.LaunchTracker;

import app.tab2.LinkImportCallback;

import maintask.AfterLaunchTask;
import maintask.DeferredInitTask;
import maintask.DelayedCheckTask;
import app.chat.MainActivityRoleChatListener;

import app.config3.PageTracker;

import payment.PaymentHost;

import app.pay2.ServiceHolder;

import app.permission.PermissionChecker;
import app.permission.PermissionRequest2;

import app.h5.H5Prefetcher;

import stats2.ProtocolManager;

import app.push.NotificationUtils;
import app.push.PushManager2;

import reader.prefs.ReaderCache;

import app.account.ServiceRegistry;

import service.appupgrade.lc.manager.LcPlatform;
import service.appupgrade.lc.view.UpgradeDialog;
import service.passport.utils.LoginSdkHelper;

import app.share5.ShareManager;

import app.stat2.StatisticsApi;

import app.main.MainTabHost;

import app.launch.LaunchTimingStats;

import app.voice.VoiceResourceManager;

public class MainFragmentActivity extends BaseFragmentActivity implements MainTabHost, NetworkStateReceiver.INetworkStateListener,
        VoiceListener, LinkImportCallback, ILoginListener, PayDispatcher, View.OnClickListener, LcPlatform.OnNeedShowNextComDialogListener,
        NetBroadcastReceiver.NetChangeListener {
    /**
     * Intent extra key that routeIntent reads for the main-tab action; when the extra is absent
     * the current tabPosition is kept as the default.
     */
    public static final String TAB_POSITION = "tab";
    public static final String TAB_VIP_INDEX = "index";
    public static final String PARAM_ACTIVITY = "activity";

    /**
     * Tab fragments in pager order. initViews replaces this list with the one the tab indicator
     * builds, and the adapter reads it directly, so the pager's page count follows this list's
     * size.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public MainPagerAdapter pagerAdapter;
    public TabViewPager viewPager;
    public MainTabIndicator tabIndicator;
    public RelativeLayout rootView;
    /**
     * Assigned in the constructor, so it points at the most recently constructed activity;
     * onDestroy does not clear it, and showNetInfo checks it before showing a toast.
     */
    public static MainFragmentActivity instance;
    public ImageView backgroundView;
    public RelativeLayout speakSearchLayout;
    public RoleChatPushTipsView rolePushTipsView;

    public String pendingSource;
    public ClientUpdateInfo updateInfo;
    public NewCommonDialogEntity commonDialogEntity;
    public boolean needNextDialog = false; //是否需要显示下个弹窗
    /**
     * Checked together with needNextDialog in showUpgradeOrCommonDialog; the dialog logic runs
     * only while both are true.
     */
    public boolean pendingUpgradeDialog = false;
    public UpgradeDialog upgradeDialog;
    /**
     * Stays -1 until setTab or a main-tab intent sets it; routeIntent uses it as the fallback when
     * the tab extra is missing.
     */
    public int tabPosition = -1;
    public MainPresenter presenter;
    /**
     * When non-null during initViews, it is drawn full-size over the speak-search layout, and a
     * ClearBitmapTask is posted one second later.
     */
    public static Bitmap bitmap;
    public static boolean mLayerClickShow;
    public boolean usergiftShown = true;
    public String routerBack;

    public boolean backToMainTab;
    /**
     * Set to true in initViews after the base setup runs; it is static, so it stays true across
     * later instances.
     */
    public static boolean mMainActivityCreated;

    /**
     * Filled from the "router_id" extra in getExtraData; it is 0 when the extra is missing.
     */
    public long routerId;

    public boolean dialogActionHandled = true;
    public NewCommonTipTwoBtnDialog twoButtonDialog = null;
    public MessageDialog messageDialog = null;

    public View voiceView;
    public boolean voiceSearchShown = false;
    public boolean notificationPromptShown = false;
    public boolean versionChanged;
    /**
     * Becomes true when a VIEW intent's URI text contains "/privateDoc"; routeIntent never resets
     * it.
     */
    public boolean privateDocRequested = false;
    public boolean startupDone = true;
    /**
     * One handler instance is registered for every event id in registerEventHandlers, and the same
     * instance is passed to the removals in onDestroy, so both lists must name the same ids.
     */
    public EventHandler eventHandler = new ActivityEventListener(this);
    /**
     * Created and registered in initNetReceiver, and unregistered in onDestroy through
     * unregisterNetReceiver.
     */
    public NetBroadcastReceiver netReceiver;
    public boolean tabReady = false;
    /**
     * Gates showRolePushTips. onPause clears it; markRoleTipReady sets it from onResume, when the
     * guide preference is false, or after permission request 111 is granted.
     */
    public boolean roleTipReady = false;

    public static final int Guide_REQUEST_CODE = 11;

    /**
     * 是否通过桌面快捷方式启动
     */
    public boolean shortcutLaunch = false;

    /**
     * Page name that updateTabParams derives from the tab position and then passes to the
     * assistant and translator builders; it starts as the home page name.
     */
    public String tabPageName = "homepage";

    /**
     * Wall-clock time of the last setItem call, written even when the pager or indicator is still
     * null.
     */
    public static long CURRENT_TAB_TIME = 0;

    @Override
    public FragmentActivity getContext() {
        return this;
    }

    /**
     * Assigns the static instance during construction, before onCreate runs, so peekInstance and
     * getInstance can return an activity that is not yet fully initialized.
     */
    public MainFragmentActivity() {
        super();
        instance = this;
    }

    public static MainFragmentActivity peekInstance() {
        return instance;
    }

    /**
     * Passes a skill name to the fragment at the galbeRenPos index when that fragment implements
     * SkillTabCallback. An empty name, an empty fragment list or an index outside 0..size-1 makes
     * it return without doing anything.
     */
    private void switchToSkillTab(String skill) {
        if (TextUtils.isEmpty(skill) || fragments == null || fragments.isEmpty()) {
            return;
        }
        int index = WkBaseTab.galbeRenPos;
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(WkBaseTab.galbeRenPos);
        if (fragment instanceof SkillTabCallback) {
            ((SkillTabCallback) fragment).switchSkillTab(skill);
        }
    }

    /**
     * Clears the receiver's listener and then unregisters it. Any Throwable is swallowed, so a
     * receiver that is null or was never registered does not break onDestroy.
     */
    private void unregisterNetReceiver() {
        try {
            netReceiver.setNetChangeListener(null);
            unregisterReceiver(netReceiver);
        } catch (Throwable ignored) { }
    }

    public static MainFragmentActivity getInstance() {
        return instance;
    }

    /**
     * True only when UiModeManager reports MODE_NIGHT_YES; automatic or other modes count as day.
     * Any exception, such as a missing service, gives false.
     */
    private boolean isNightMode(Context context) {
        boolean isNight = false;
        try {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            int nightMode = uiModeManager.getNightMode();
            if (nightMode == UiModeManager.MODE_NIGHT_YES) {
                isNight = true;
            }
        } catch (Exception e) {

        }
        return isNight;
    }

    public static void setIsToCamera(boolean isToCamera) {

    }

    /**
     * Listens only for the connectivity-change action. A registration failure is swallowed, and
     * the activity then receives no onNetChange calls.
     */
    private void registerNetReceiver() {
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            registerReceiver(netReceiver, netFilter);
        } catch (Throwable ignored) { }

    }

    /**
     * Four guards run before the prompt. The device must be at API 33 or higher, where
     * notification posting is a runtime permission. The prompt must not have run yet in this
     * instance, searchEnabled must be on, and notifications must currently be off.
     */
    public final void checkNotificationPrompt() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (notificationPromptShown) {
            return;
        }
        if (!WKConfig.searchEnabled) {
            return;
        }
        if (NotificationUtils.isNotificationEnabled(this)) {
            return;
        }
        // The flag is set before the task is posted, so a second call in the same instance posts
        // nothing more.
        notificationPromptShown = true;
        TaskExecutor2.postDelayed(new InitTask(this), 800L);
    }

    /**
     * Chooses a branch by intent action; an unknown or null action falls through to the final
     * scheduleReset without routing. Launch tracking parses the intent first, and scheduleReset
     * runs after every branch.
     */
    public final void routeIntent(Intent intent) {
        LaunchTracker.getInstance().parseIntent(intent);

        ClipboardHelper.reportNaStart();
        LogUtils2.debug("MainFragmentActivity", "routerJump:action:" + intent.getAction());
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            LogUtils2.info("----------routerJump111-----------------------wap调起");
            Uri uri = intent.getData();
            LogUtils2.debug("MainFragmentActivity", "dealWapJump:uri:" + uri);
            // Routes the full URI text and reports the call source; reportOpenFromWap still runs
            // when the URI is null.
            if (uri != null) { //处理wap调起相关
                String param = uri.toString();
                if (!TextUtils.isEmpty(param) && param.contains("/privateDoc")) {
                    privateDocRequested = true;
                }

                UrlRouter.getInstance().routeWithFromType(MainFragmentActivity.this, param);
                reportWapCall(uri);
            }
            reportOpenFromWap();

            Bundle args = intent.getExtras();

            if (args != null) {
                // getInt returns 0 when the key is absent, so only an explicit sourceType of 4
                // opens the player.
                int sourceType = args.getInt("sourceType");
                if (sourceType == 4) {
                    PlayActivity.start(this);
                }
            }

        } else if ("com.baidu.action_push".equals(intent.getAction())) {
            LogUtils2.info("----------routerJump111-----------------------push");
            // A missing push extra makes resultData null. The dereference below then throws, and
            // the catch block logs it without routing.
            try {
                PushModel resultData = (PushModel) intent
                        .getSerializableExtra("push_action_extra");

                // When routerMsg is empty the presenter handles the whole intent. Otherwise the
                // router opens the message and stores the PushModel under the returned page id, so
                // the opened page can look it up.
                if (TextUtils.isEmpty(resultData.action.routerMsg)) {
                    presenter.handlePushIntent(this, intent);
                } else {
                    long pageId = UrlRouter.getInstance().routeFromPush(this, resultData.action.routerMsg);
                    UrlRouter.getInstance().putPageObject(pageId, resultData);
                    UrlRouter.getInstance().onPushClicked(resultData);
                }

                // This runs on both branches above, followed by recordRouterBack and
                // handleBackHome on the same routerMsg.
                LaunchTracker.getInstance().handleUriLaunch(resultData.action.routerMsg);

                recordRouterBack(resultData);
                handleBackHome(resultData.action.routerMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("com.baidu.action_main_tab".equals(intent.getAction())) {
            // The skill tab is switched before setItem, so the fragment gets the skill even when
            // the tab is already selected.
            tabPosition = intent.getIntExtra(TAB_POSITION, tabPosition);
            String skillTab = intent.getStringExtra("skillTab");
            switchToSkillTab(skillTab);
            setItem(tabPosition, false);
            LogUtils2.debug("MainFragmentActivity", "routerJump:tabId:" + tabPosition);
        } else if ("com.baidu.action_openbook".equals(intent.getAction())) {
            presenter.shouldShowExitDialog();
        } else if ("com.baidu.action_shortcut".equals(intent.getAction())) {
            String aiInputUrl = intent.getStringExtra("ai_input_url");
            UrlRouter.getInstance().routeUrlIfReady(this, aiInputUrl);

            // Defaults to true, so a shortcut intent without this extra still moves to the main
            // tab and sets the status bar for it.
            boolean toMainAi = intent.getBooleanExtra("ai_goto_ai_page", true);
            if (toMainAi) {
                setItem(WkBaseTab.mainTabPos, false);
                setStatusBarColor(WkBaseTab.mainTabPos);
            }
        } else if ("com.baidu.action_local_wenku".equals(intent.getAction())) {
            setItem(WkBaseTab.userPos, false);
        } else if ("com.action.wenku.mywenku".equals(intent.getAction())) {
            String param = intent.getStringExtra("download_notification_router");
            if (!TextUtils.isEmpty(param)) {
                UrlRouter.getInstance().routeUrlIfReady(this, param);
            }
        } else if ("com.baidu.action_from_welcome_router".equals(intent.getAction())) {
            String param = intent.getStringExtra("from_welcome_AD_router");
            if (!TextUtils.isEmpty(param)) {
                UrlRouter.getInstance().routeUrlIfReady(this, param);
            }
        } else if ("com.baidu.action_from_welcome_url".equals(intent.getAction())) {
            boolean isInside = intent.getBooleanExtra("from_welcome_AD_Isinside", false);
            String param = intent.getStringExtra("from_welcome_AD_Url");
            if (!TextUtils.isEmpty(param)) {
                // The cache module is fetched only when the ad URL is marked as not internal; the
                // page opens either way.
                if (!isInside) {
                    ProtocolManager.getInstance().getCacheModule();
                }
                ServiceRegistry.getInstance().getSettingsManager().openPage(this, param);
            }
        }
        // Runs for every action, including those that matched no branch.
        LaunchTracker.getInstance().scheduleReset();
    }

    /**
     * Acts only when both needNextDialog and pendingUpgradeDialog are set. If the current fragment
     * is not the main-tab fragment, it turns off H5 prefetching and returns without showing
     * anything.
     */
    public final void showUpgradeOrCommonDialog() {
        if (needNextDialog && pendingUpgradeDialog) {
            if (getCurrentFragment() != null && !(getCurrentFragment() instanceof CpMainTabFragment)) {
                H5Prefetcher.getInstance().enabled = false;
                return;
            }
            // True when the stored time of the last upgrade dialog falls on today's date. This
            // limits the upgrade dialog to one showing per calendar day; a stored 0 counts as a
            // different day.
            boolean isSame = DateUtils.isSameDate(PrefsStore.getInstance().getLong("key_update_dialog_show_time", 0L), System.currentTimeMillis());
            // A popup of type 4 with extra info is parsed into an update entity, gets the popup
            // name as its title, and goes to UpdateManager ahead of both other cases.
            if (commonDialogEntity != null && commonDialogEntity.mData != null && commonDialogEntity.mData.mPopupType == 4 && !TextUtils.isEmpty(commonDialogEntity.mData.extraInfo)) {
                CommonDialogEntity.DataEntity entity = JSON.parseObject(commonDialogEntity.mData.extraInfo, CommonDialogEntity.DataEntity.class);
                entity.title = commonDialogEntity.mData.mName;
                UpdateManager.getInstance().handleUpdateEntity(entity);
            } else if (updateInfo == null || isSame) {
                // Reached when no update info exists or the upgrade dialog already showed today.
                // For example, with update info present and a stored time from yesterday, the
                // upgrade branch runs and saves now; a second call the same day comes here
                // instead.
                if (commonDialogEntity != null && commonDialogEntity.mData != null) {
                    CommonDialogManager2.getInstance().show(this, commonDialogEntity);
                }
            } else {
                // Prevents a second upgrade dialog over one that is still showing; the show time
                // is saved only when a new dialog opens.
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    return;
                }
                upgradeDialog = new UpgradeDialog(this, updateInfo);
                upgradeDialog.setOnDismissListener(new ActivityDismissListener(this));
                upgradeDialog.show();
                PrefsStore.getInstance().commitLong("key_update_dialog_show_time", System.currentTimeMillis());
            }
        }
    }

    /**
     * Does nothing until initViews has set tabIndicator.
     */
    public final void updateFindTabBadge(int count) {
        if (tabIndicator != null) {
            tabIndicator.setFindTabNum(count);
        }
    }

    /**
     * 是否是桌面快捷方式的启动方式
     */
    public final void updateShortcutFlag(Intent intent) {
        // A null intent leaves the previous flag as it was; any non-null intent sets it from
        // whether its action is the shortcut action.
        if (intent != null) {
            if ("com.baidu.action_shortcut".equals(intent.getAction())) {
                shortcutLaunch = true;
            } else {
                shortcutLaunch = false;
            }
        }
    }

    public final void setBackgroundVisibility(int visible) {
        if (backgroundView != null) {
            backgroundView.setVisibility(visible);
        }
    }

    /**
     * Does nothing until initViews has set tabIndicator; onTabChange and logout pass 0 to clear
     * the badge.
     */
    public final void updateMineTabBadge(int badge) {
        if (tabIndicator != null) {
            tabIndicator.setMineTabNum(badge);
        }
    }

    /**
     * Runs only when the entrance switch is on. The two ids are set only when init returns 1, and
     * entranceReady records that result for other code.
     */
    public final void initEntrance() {
        if (WKConfig.getInstance().entranceEnabled) {
            String accessKey = "YOUR_ENTRANCE_APP_KEY";
            int ret = Entrance.init(this, accessKey);
            if (ret == 1) {
                WKConfig.getInstance().entranceReady = true;
                String baidu = HttpClientManager2.getInstance().getBaiduId();
                Entrance.setID("BAIDUID", baidu);
                String cuid = StatisticsApi.getCuid(this);
                Entrance.setID("CUID", cuid);
            }
        }
    }

    /**
     * Page duration is reported and the tab time updated before the dialog shows. Any exception
     * from reporting or showing is logged, and the dialog then does not appear.
     */
    public final void showExitDialog() {
        ExitMessageDialog dialog = new ExitMessageDialog(this);
        dialog.setConfEntity(presenter.getExitConf());
        dialog.setListener(new ExitDialogListener(this));
        dialog.setMessageText(getString(R.string.exit_question));
        try {
            resetTaskSwitch();
            BdStatisticsService.getInstance().sendEvent("exit_dialog_show", "act_id", 5802);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a DelayedCheckTask two seconds later. onResume and showRoleChatPush both call this,
     * and each call posts another task.
     */
    public final void scheduleDelayedCheck() {
        TaskExecutor2.postDelayed(new DelayedCheckTask(this), 2000L);
    }

    /**
     * Keeps routerBack only when the push route contains the type-108 operation route and
     * routerBack is not empty. openPendingRouter uses it on the next restart.
     */
    public final void recordRouterBack(@NonNull PushModel resultData) {
        if (!TextUtils.isEmpty(resultData.action.routerMsg)
                && resultData.action.routerMsg.contains("bdchengpian://chengpian/operation?type=108")
                && !TextUtils.isEmpty(resultData.action.routerBack)) {
            routerBack = resultData.action.routerBack;
        }
    }

    /**
     * Reports this activity's page duration and updates the tab time; showExitDialog calls it
     * right before showing.
     */
    public final void resetTaskSwitch() {
        BaseTaskSwitch.getInstance().reportPageDuration("MainFragmentActivity");
        if (tabIndicator != null) {
            tabIndicator.updateTabTime();
        }
    }

    /**
     * 如果路由中包含backHome=1，返回首页
     */
    public final void handleBackHome(@NonNull String data) {
        // Parses the URI only when both "type=1008" and "backHome" appear in the text. For
        // example, "...type=1008&backHome=1" selects the main tab, while backHome=0 changes
        // nothing. Parse errors are ignored.
        if (!TextUtils.isEmpty(data)) {
            try {
                if (data.contains("type=1008") && data.contains("backHome")) {
                    Uri uri = Uri.parse(data);
                    String back = uri.getQueryParameter("backHome");
                    if (!TextUtils.isEmpty(back) && "1".equals(back)) {
                        setItem(WkBaseTab.mainTabPos, false);
                    }
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * Maps the position to a page name; any position other than the main, galbeRen and square
     * tabs, the user tab included, gets the last name. The assistant opens on every call. The
     * translator opens only when transEnabled is on and show is true; onResume passes false and
     * opens the translator itself afterwards.
     */
    public final void updateTabParams(int position, boolean show) {
        if (position == WkBaseTab.mainTabPos) {
            tabPageName = "homepage";
        } else if (position == WkBaseTab.galbeRenPos) {
            tabPageName = "data_lib";
        } else if (position == WkBaseTab.squareTabPos) {
            tabPageName = "msg_tab";
        } else {
            tabPageName = "my_tab";
        }
        ServiceRegistry.getInstance().getShelfManager().openAssistant(this,
                new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder()
                        .setFrom(tabPageName)
                        .setTabClick(show)
                        .build());
        if (WKConfig.getInstance().transEnabled && show) {
            ServiceRegistry.getInstance().getShelfManager().openTranslator(this,
                    new BravoRioTransEntity.BravoRioTransEntityBuilder()
                            .setFrom(tabPageName)
                            .build());
        }
    }

    /**
     * Acts only when the user tab is current. tabIndicator is used without a null check, so this
     * needs initViews to have run; the login and logout callbacks call it.
     */
    public final void updateStatusBarForUser() {
        if (tabIndicator.getCurrentPage() == WkBaseTab.userPos) {
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                setStatusBarFontColor(true);
            } else {
                setStatusBarFontColor(true);
            }
        }
    }

    /**
     * An empty or different saved version counts as a change and is overwritten with the current
     * one, so the next launch compares equal. versionChanged becomes true only for such a change
     * while searchEnabled is off. For example, saved "1.0", current "1.1" and search off give
     * true, and the next launch gives false.
     */
    public final void checkAppVersionChange() {
        String savedVersion = PrefsStore.getInstance(WKApplication.instance()).getString("key_app_version_name", "");
        String currentVersion = DeviceUtils2.getVersionName(WKApplication.instance());
        if (!TextUtils.isEmpty(savedVersion) && TextUtils.equals(savedVersion, currentVersion)) {
            versionChanged = false;
        } else {
            if (!WKConfig.searchEnabled) {
                versionChanged = true;
            } else {
                versionChanged = false;
            }
            PrefsStore.getInstance(WKApplication.instance()).saveString("key_app_version_name", currentVersion);
        }
    }

    public final void uploadDailyStats() {
        DailyStatsCollector.uploadDailyStats();
    }

    /**
     * The result comes back asynchronously through RemoteConfigCallback, which holds this
     * activity.
     */
    public final void loadRemoteConfig() {
        ServiceRegistry.getInstance().getConfigService().fetchConfig(new RemoteConfigCallback(this));
    }

    public final void handleConfigResult(boolean result) {
    }

    /**
     * Handles the back key in three steps. A current fragment that implements OnBackEventListener
     * can consume the press. Otherwise backToMainTab sends the user to the main tab once.
     * Otherwise the exit dialog opens. Back events, ACTION_UP included, are always consumed, so
     * the system never finishes the activity on back.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (action == KeyEvent.ACTION_DOWN) {
                // getCurrentFragment can return null when the fragment list is empty; instanceof
                // is false for null, so the press goes on to the next steps.
                Fragment fragment = getCurrentFragment();
                if (fragment instanceof OnBackEventListener) {
                    if (((OnBackEventListener) fragment).onBackEvent()) {
                        return true;
                    }
                } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // Popping the back stack does not end handling; the same press still goes on
                    // to the main-tab or exit-dialog step.
                    getSupportFragmentManager().popBackStack();
                }
                // The flag is cleared before switching, so only the first back press after it was
                // set returns to the main tab.
                if (backToMainTab) {
                    backToMainTab = false;
                    setItem(WkBaseTab.mainTabPos, false);
                    return true;
                }
                showExitDialog();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Posts a PendingTask 600 ms later; initViews calls this once.
     */
    public final void scheduleRetainCheck() {
        TaskExecutor2.postDelayed(new PendingTask(this), 600L);
    }

    public final void handleIntentShortcut(Intent intent) {
        updateShortcutFlag(intent);
    }

    /**
     * Records whether a network exists at startup before the receiver is registered. onNetChange
     * treats true as already connected and false as a reconnect that needs data reloaded.
     */
    public final void initNetReceiver() {
        if (!NetworkUtils2.isNetworkAvailable(App.getInstance().app)) {
            WKConfig.getInstance().networkAvailable = false;
        } else {
            WKConfig.getInstance().networkAvailable = true;
        }
        netReceiver = new NetBroadcastReceiver();
        netReceiver.setNetChangeListener(this);
        registerNetReceiver();
    }

    /**
     * Ignores both arguments and opens the exit dialog.
     */
    public void getCircleRetainInfo(boolean isToAddGroup, CircleRetainInfoEntity.DataBean.InfoBean data) {
        showExitDialog();
    }

    /**
     * Reads the fragment for the pager's current index through the adapter. It is null when the
     * fragment list is empty and needs initViews to have created the pager and adapter.
     */
    public Fragment getCurrentFragment() {
        return pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * The base class reads its extras first. routerId defaults to 0 when the intent has no router
     * id; onNewIntent calls this again for each new intent.
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        routerId = intent.getLongExtra("router_id", 0L);
    }

    /**
     * Returns null for new users, for intents whose action is not VIEW, and for VIEW intents
     * without data. Otherwise the router extracts the download carry value from the URI text.
     */
    public String getGiftParms() {
        boolean isNewUser = UserStateManager.getInstance().isNewUser();
        if (isNewUser) {
            return null;
        }

        String carry = null;
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String parms = uri.toString();
                carry = UrlRouter.getInstance().extractDownloadCarry(parms);
            }
        }
        return carry;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.main;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public void goImportPage() {

    }

    /**
     * When notifications are enabled, the second start method is tried first, and the application
     * context is used for the plain start only when that returns false. When notifications are
     * disabled, push is stopped. Errors in either path are logged and do not propagate.
     */
    public final void initPushSdk() {
        boolean isOn = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getContext());
        if (isOn) {
            try {
                if (!PushManager2.getInstance().startPush2()) {
                    PushManager2.getInstance().start(this.getApplicationContext());
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        } else {
            try {
                PushManager2.getInstance().stopPush();
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public void hideScreenshotGuideView() {

    }

    /**
     * Sets fixed values each time initViews runs, so any value set before it is overwritten.
     */
    public final void initOfflineFlags() {
        WKConfig.getInstance().autoSaveEnabled = true;
        WKConfig.getInstance().debugMode = false;
        LogUtils2.debug("QaTools", "离线开关状态：" + WKConfig.getInstance().autoSaveEnabled);
        LogUtils2.debug("QaTools", "钱包支付debug开关" + WKConfig.getInstance().debugMode);
    }

    /**
     * The order of calls matters. Views are looked up before scheduleDisasterReset uses rootView.
     * Fragments exist before the adapter and the offscreen limit are set. The presenter exists
     * before routeIntent, whose push and open-book branches call it.
     */
    @Override
    public void initViews() {
        super.initViews();

        ServiceRegistry.getInstance().getCacheManager().init();

        mMainActivityCreated = true;
        viewPager = (TabViewPager) findViewById(R.id.viewpage);
        tabIndicator = (MainTabIndicator) findViewById(R.id.tab_indicator);
        rootView = (RelativeLayout) findViewById(R.id.rl_root);
        backgroundView = (ImageView) findViewById(R.id.iv_background);
        speakSearchLayout = (RelativeLayout) findViewById(R.id.speak_search_view_layout);
        rolePushTipsView = (RoleChatPushTipsView) findViewById(R.id.view_role_chat_push);

        scheduleDisasterReset();

        if (bitmap != null) {
            speakSearchLayout.setVisibility(View.VISIBLE);
            speakSearchLayout.removeAllViews();
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            speakSearchLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The full-screen bitmap view is posted with a one-second delay, so the
            // ClearBitmapTask runs after first layout.
            imageView.postDelayed(new ClearBitmapTask(this), 1000L);
        }

        initOfflineFlags();

        fragments = tabIndicator.initMainTab();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the number of fragments keeps every tab's fragment attached
        // while the user switches between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setScrollable(false);
        tabIndicator.setViewPager(viewPager);

        initNetReceiver();

        presenter = new MainPresenter(this);
        presenter.init();

        // The timing log covers the steps from the version check through initPassportCallback,
        // converted from nanoseconds to milliseconds by dividing by 1,000,000.
        long restBegin = System.nanoTime();
        //判断新版本
        checkAppVersionChange();
        presenter.selectMainTab();
        routeIntent(getIntent());
        handleIntentShortcut(getIntent());
        registerEventHandlers();
        initPassportCallback();
        long start = System.nanoTime();
        LogUtils2.debug("首页启动速度", Thread.currentThread() + "-----首页其余-------耗时:" + (start - restBegin) / 1000000L);
        loadLayerBackground();

        scheduleRetainCheck();
        scheduleBootCheck();
        reportDarkMode(getApplication());
        AnalyticsTracker.logEvent("REGISTER");
        initEntrance();
        TaskExecutor2.post(new DeferredInitTask(this));

        // 如果登录状态，标记已经显示登录
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            PrefsStore.getInstance().saveBoolean("sigin_tf_login_show", true);
        }
        checkNotificationPrompt();
        scheduleLoginPrompt();
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }


    /**
     * True while this activity's upgrade dialog is showing, or while the common dialog manager
     * reports a dialog on screen.
     */
    public boolean isShowCommonDialogOrUpgradeDialog() {
        return (upgradeDialog != null && upgradeDialog.isShowing()) || CommonDialogManager2.getInstance().isShowing();
    }

    /**
     * Does nothing when the tips view is missing. Otherwise it hands over the data and schedules
     * the two-second delayed check; the view is not shown here.
     */
    public final void showRoleChatPush(RoleChatPushEntity roleChat) {
        if (rolePushTipsView != null) {
            rolePushTipsView.setData(roleChat);
            scheduleDelayedCheck();
        }
    }

    /**
     * Downloads voice resources if they are missing, then resets the presenter's cached state
     * before the message, unread-document, daily-stats and role-chat loads.
     */
    public final void refreshAllData() {
        VoiceResourceManager.getInstance().downloadIfMissing(ProtocolManager.getInstance().getHostProvider().getContext());

        refreshPresenterState();
        refreshPresenter();
        refreshUnreadDocs();
        uploadDailyStats();
        refreshPresenterDocs();
    }

    /**
     * Only status -1 and -2 produce a toast, each with its own message; any other status shows
     * nothing.
     */
    public void linkImportFailed(int status) {
        if (status == -1) {
            WenkuToast.showShort(WKApplication.instance(), "保存失败，请稍后再试");
        } else if (status == -2) {
            WenkuToast.showShort(WKApplication.instance(), "保存失败，不支持该链接类型");
        }
    }

    public final void resumePresenter() {
        if (presenter != null) {
            presenter.reportNotifySwitch();
        }
    }

    /**
     * Shows the tips only when the view exists, roleTipReady is set and no document tip is
     * showing, so a tip from the other manager has priority.
     */
    public final void showRolePushTips() {
        if (rolePushTipsView == null) {
            return;
        }
        if (!roleTipReady) {
            return;
        }
        if (DocTipsManager.getInstance().isTipsShowing()) {
            return;
        }
        rolePushTipsView.show();
    }

    @Override
    public boolean needStrictMode() {
        return false;
    }

    /**
     * 每天上报一次通知权限开关状态
     */
    public final void reportNotificationPermission() {
        // The stored timestamp is compared by calendar date and saved before the event is sent.
        // For example, a report at 09:00 blocks further reports until midnight passes; a stored 0
        // never counts as the same day.
        long lastUploadTimestamp = PrefsStore.getInstance().getLong("key_open_notification_permission_Status_last_act_timestamp", 0L);
        boolean isSameDay = DateUtils.isSameDate(lastUploadTimestamp, System.currentTimeMillis());
        if (isSameDay) {
            return;
        }
        boolean isOpen = NotificationUtils.isNotificationEnabled(WKApplication.instance());
        int status = isOpen ? 1 : 0;
        PrefsStore.getInstance().saveLong("key_open_notification_permission_Status_last_act_timestamp", System.currentTimeMillis());
        BdStatisticsService.getInstance().sendEvent("10014"
                , "act_id", "10014", "type", status);
    }

    /**
     * The three share request codes go to the share manager. Code 1110 passes the picked URI to
     * the download manager when data is present. The superclass is called for every code, after
     * this handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils2.debug("MainFragmentActivity", "onActivityResult:requestCode:" + requestCode + ":resultCode:" + resultCode);
        switch (requestCode) {
            case 10001:
            case 10103:
            case 10104:
                ShareManager.getInstance().onActivityResult(data, resultCode);
                break;
            case 1110:
                if (data != null) {
                    Uri selectedOpenPdfUri = data.getData();
                    ServiceRegistry.getInstance().getDownloadManager().openUriPicker(this, selectedOpenPdfUri);
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets needNextDialog and then tries to show a dialog, which still needs pendingUpgradeDialog
     * to be true.
     */
    @Override
    public void onApkNoNeedUpdateButNeedShowNextComDialog() {
        needNextDialog = true;
        showUpgradeOrCommonDialog();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * H5 page states are cleared only on a fresh start; a recreation with saved state keeps them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            H5PageCache.clearAllPageStates();
        }
        BdStatisticsService.getInstance().sendEvent("10052"
                , "act_id", "10052",
                "isNewUser", UserStateManager.getInstance().isNewUser());
    }

    /**
     * When the gray splash mode is on, the FrameLayout whose id resolves to android:id/content is
     * replaced by WKGrayFrameLayout. The id attribute loses its first character and the rest is
     * parsed as a resource id. Parse or lookup failures are logged and normal inflation is used.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        try {
            if (WKConfig.getInstance().isSplashMainGray() && "FrameLayout".equals(name)) {
                int n = attrs.getAttributeCount();
                for (int i = 0; i < n; i++) {
                    String attrName = attrs.getAttributeName(i);
                    String attrValue = attrs.getAttributeValue(i);
                    if (attrName.equals("id")) {
                        int id = Integer.parseInt(attrValue.substring(1));
                        String idVal = getResources().getResourceName(id);
                        if ("android:id/content".equals(idVal)) {
                            return new WKGrayFrameLayout(context, attrs);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Undoes the startup registrations. The voice view is detached, the login listener removed,
     * and the same thirteen event ids used in registerEventHandlers are unregistered with the
     * shared handler.
     */
    @Override
    public void onDestroy() {
        if (voiceView != null) {
            ServiceRegistry.getInstance().getSettingsManager().detachView(voiceView);
        }
        LoginSdkHelper.removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(30, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(36, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(70, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(103, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(325, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(333, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(1002, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(1003, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(284, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(350, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(92, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(335, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(353, eventHandler);


        // Each fragment is removed in its own transaction with commitAllowingStateLoss, because
        // onDestroy can run after the state is saved. Clearing the list and notifying the adapter
        // then brings the page count to 0.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragments.get(i));
                ft.commitAllowingStateLoss();
            }
            fragments.clear();
        }

        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }

        // HTTP requests are cancelled, the exception catcher is stopped and the receiver is
        // unregistered in one guarded block; any Throwable is ignored before super.onDestroy.
        try {
            HttpClientManager2.getInstance().cancelAll();
            HttpClientManager2.getInstance().cancelAllClients();

            ExceptionCatcher.getInstance().stop();

            unregisterNetReceiver();
        } catch (Throwable ignored) { }

        super.onDestroy();
    }

    @Override
    public void onFail(int errorcode, String errorString) {
    }

    @Override
    public boolean onInterceptPayment() {
        return false;
    }

    @Override
    public void onLoginFailed() {

    }

    /**
     * Broadcasts a login event, refreshes the status bar for the user tab, and syncs cached data;
     * the login action code is passed on to ActionCallback.
     */
    @Override
    public void onLoginSuccess(int action) {
        EventDispatcher.getInstance().sendEvent(new Event(100001, 0));
        updateStatusBarForUser();
        ServiceRegistry.getInstance().getCacheManager().syncData(false, new ActionCallback(this, action));
    }

    /**
     * Clears the logged-in user's state. It sends two logout events, resets the menu index, AI
     * history, expiry and timer configs, zeroes both tab badges, empties the reader cache and
     * marks it not ready, refreshes account state and clears the label hint.
     */
    @Override
    public void onLogoutSuccess() {
        EventDispatcher.getInstance().sendEvent(new Event(53, 0));
        EventDispatcher.getInstance().sendEvent(new Event(100002, 0));
        updateStatusBarForUser();
        WKConfig.getInstance().menuIndex = 0;
        AigcDocEditAiHistoryManager.getInstance().clearHistory();
        ExpiryConfig.getInstance().reset();

        TimerConfig.getInstance().release();

        updateFindTabBadge(0);
        updateMineTabBadge(0);

        ReaderCache.getInstance().clear();
        FileUtil.postFileEvent(ReaderCache.tempDir);
        ReaderCache.getInstance().ready = false;

        ServiceRegistry.getInstance().getAccountManager().refreshState(this);
        WKConfig.getInstance().labelHint = "";
    }

    /**
     * The network state is broadcast to other components first. A state of -1 marks the network as
     * unavailable; any other value is handled as connected.
     */
    @Override
    public void onNetChange(int netState) {
        EventDispatcher.getInstance().sendEvent(new Event(293, netState));

        if (netState != -1) {//网络可用
            LogUtils2.warn("网络恢复，判断要不要加载数据-------");
            // A flag that is still true means the network was present since startup, so nothing is
            // reloaded.
            if (WKConfig.getInstance().networkAvailable) {
                LogUtils2.warn("网络恢复，请做有网路后的操作-----不加载---第一次启动，有网络，不加载");
                //第一次启动，且有网络，不额外处理
            } else {
                LogUtils2.warn("网络恢复，确定加载数据");
                // Reloads configs and reinitializes the presenter while readerMode is at most 5,
                // or whenever transEnabled is on, and raises readerMode on each reload. Starting
                // from 0, reloads happen for values 0 through 5, six times in all.
                // networkAvailable is not set back to true here, so later reconnects take this
                // path again up to that limit.
                if (WKConfig.readerMode <= 5 || WKConfig.getInstance().transEnabled) {
                    WKConfig.readerMode++;
                    // An exception in any reload step is swallowed and skips the steps after it.
                    try {
                        SkinConfigManager.getInstance().fetchConfig();
                        SmallFlowConfigLoader.getInstance().refreshConfig();
                        LaunchConfigLoader.getInstance().fetchConfig(false);
                        LaunchConfig.getInstance().refresh(false);
                        LaunchConfigLoader.getInstance().fetchSecurityUrlList();
                        AigcConfigPreloader.getInstance().fetchConfigs();

                        presenter.init();
                        EventDispatcher.getInstance().sendEvent(new Event(188, "init_get_network"));
                        DocTipsManager.getInstance().fetchTaskStatus();
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            WKConfig.getInstance().networkAvailable = false;
            LogUtils2.error("网络异常，请稍后重试");
        }
    }

    /**
     * Presenter resume work runs only when the network is available and initViews has created the
     * presenter.
     */
    @Override
    public void onNetStateReceived(boolean isNetAvailable) {
        if (isNetAvailable && presenter != null) {
            presenter.onResumeHook();
        }
    }

    /**
     * Shows a Wi-Fi or mobile-network toast; showNetInfo skips it while the activity is finishing.
     */
    @Override
    public void onNetTypeReceived(boolean isWifi) {
        showNetInfo(isWifi ? R.string.in_wifi_network : R.string.in_2g3g_network);
    }

    /**
     * getExtraData and setIntent run before routing, so getIntent in later code, such as
     * getGiftParms, sees the new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        getExtraData(intent);
        setIntent(intent);

        LogUtils2.debug("MainFragmentActivity", "onNewIntent:");

        String keyword = intent.getStringExtra("search_keywords");
        String action = intent.getAction();
        LogUtils2.info("keyword = " + keyword + ", action = " + action);
        // A SEARCH intent that carries non-empty keywords starts a search; the intent is still
        // routed below.
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(keyword)
                && action.equals("android.intent.action.SEARCH")) {
            ServiceRegistry.getInstance().getSettingsManager().searchWith(this, keyword, 1);
        }

        presenter.handleAladdinIntent(intent);

        // Cleared unconditionally, so a shortcut intent that reaches an existing activity leaves
        // the flag false; only initViews sets it from the intent.
        shortcutLaunch = false;

        routeIntent(intent);
    }

    /**
     * Clearing roleTipReady stops role tips until onResume or a permission grant sets it again.
     */
    @Override
    public void onPause() {
        roleTipReady = false;
        hideScreenshotGuideView();
        super.onPause();
    }

    /**
     * Code 9999 is the notification request from requestNotificationPermission. The base result
     * handling and the settings manager then see every code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 9999) {
            PermissionChecker.getInstance().dispatchResult(requestCode, permissions, grantResults, this);
        }
        onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        ServiceRegistry.getInstance().getSettingsManager().onPermissionResult(requestCode, permissions, grantResults);
        // For code 111, a full grant marks role tips ready. The first denial shows a toast and
        // sets voiceSearchShown, and later denials show the dialog. The dialog also shows on the
        // first denial when the voice search view was already opened, since that sets the same
        // flag.
        if (requestCode == 111) {
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                markRoleTipReady();
            } else {
                if (voiceSearchShown) {
                    PermissionsChecker.getInstance().showPermissionLackDialog(this);
                } else {
                    voiceSearchShown = true;
                    PermissionsChecker.getInstance().showPermissionLackToast();
                }
            }
        }
    }

    /**
     * Runs the pending back route that a push stored, each time the activity comes back from
     * stopped.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        openPendingRouter();
    }

    /**
     * Push init runs only when the main tab is current. Role tips become ready once the guide
     * preference is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        LaunchTimingStats.reportLaunchTiming();

        TimerConfig.getInstance().release();

        int tabIndex = tabIndicator.getCurrentPage();
        if (tabIndex == WkBaseTab.mainTabPos) {
            initPushSdk();
        }

        boolean flag = PrefsStore.getInstance(WKApplication.instance()).getBoolean("show_guide_activity", true);
        if (!flag) {
            markRoleTipReady();
        }

        // Raises the shared page step counter before the show event, then records "index" as the
        // upper page, so the next page reports this one as its referrer.
        PageTracker.stepLength++;
        PageTracker.logPageInfo("6311首页");
        BdStatisticsService.getInstance().sendEvent("find_doc_show_core", "act_id", 6311, "na_url", "index",
                "na_url_param", "", "na_refer", PageTracker.upperPage, "na_refer_param", PageTracker.upperParams,
                "step", PageTracker.stepLength, "action", "show", "visit_id", PageTracker.visitId);
        PageTracker.setUpperPage("index", "");

        // Passes false so the assistant is updated without the translator; the translator is
        // opened right after with the same page name.
        updateTabParams(tabIndex, false);

        // 传输doc-assistant到H5小助手模块
        ServiceRegistry.getInstance().getShelfManager().openTranslator(this,
                new BravoRioTransEntity.BravoRioTransEntityBuilder()
                        .setFrom(tabPageName)
                        .build());
        scheduleDelayedCheck();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(String reponse) {
    }

    /**
     * Status bar, push init for position 0, the two tab events and the unread timestamp are
     * handled first. On the user tab the mine badge is cleared and the background loaded and
     * shown; every other tab hides the background.
     */
    public void onTabChange(int position) {
        AccountHelper.dismissDialog(this);
        ClipboardHelper.reportNaStart();
        setStatusBarColor(position);
        if (position == 0) {
            initPushSdk();
        }
        EventDispatcher.getInstance().sendEvent(new Event(116, null));
        EventDispatcher.getInstance().sendEvent(new Event(334, position));
        saveUnreadDocTimestamp();
        if (tabIndicator != null && tabIndicator.getCurrentPage() == WkBaseTab.userPos) {
            updateMineTabBadge(0);
            updateMineBackground();
            setBackgroundVisibility(View.VISIBLE);
        } else {
            setBackgroundVisibility(View.GONE);
        }

    }

    public void openPrivateDoc(PrivateDocBean privateDocBean) {
    }

    /**
     * Shows the debug toast only when the install helper finds a push app id.
     */
    public final void showPushDebugToast() {
        boolean show = ApkInstallHelper.hasPushAppId(getApplicationContext());
        if (show) {
            WenkuToast.showShort(WKApplication.instance(), "当前是Push Debug版本");
        }
    }

    /**
     * The held payment service is cleared on cancel and on failure; a failure with an order number
     * also shows that number as a toast.
     */
    @Override
    public void payCancel(PaymentHost paymentHost) {
        ServiceHolder.getInstance().setService(null);
    }

    @Override
    public void payFailed(PaymentHost paymentHost) {
        ServiceHolder.getInstance().setService(null);
        if (paymentHost != null && !TextUtils.isEmpty(paymentHost.getOrderNo())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), paymentHost.getOrderNo());
        }
    }

    @Override
    public void paySuccess(PaymentHost paymentHost) {

    }

    /**
     * Sets the gate that showRolePushTips checks; onPause clears it again.
     */
    public final void markRoleTipReady() {
        roleTipReady = true;
    }

    /**
     * When the layer preference is true, which is also its default, the two skin background URLs
     * are preloaded so later views can load them faster.
     */
    public final void loadLayerBackground() {
        boolean pref = PrefsStore.getInstance(WKApplication.instance()).getBoolean("key_show_data_lib_layer_view", true);
        if (pref) {
            ImageLoader2.getInstance().preloadUrl(SkinHp.get().getDocBg());
            ImageLoader2.getInstance().preloadUrl(SkinHp.get().getAvBg());

        }
    }

    @Override
    public void reOrder(PaymentHost paymentHost) {
    }

    @Override
    public void refreshFindTabUnReadMsgNum(int num) {
        updateFindTabBadge(num);
    }

    /**
     * The badge changes only while the user tab is not current, because viewing that tab clears
     * the badge in onTabChange; the timestamp is saved in both cases.
     */
    @Override
    public void refreshMineTabUnReadDocNum(int unreadCount) {
        if (tabIndicator != null && tabIndicator.getCurrentPage() != WkBaseTab.userPos) {
            updateMineTabBadge(unreadCount);
        }
        saveUnreadDocTimestamp();
    }

    public void refreshSearchHintText(List<SearchHotRecommendWordEntity.WordEntity> hotWords) {

    }

    @Override
    public void registReceiver() {

    }

    /**
     * Does nothing before initViews creates the presenter; refreshAllData calls it first so the
     * loads after it start from reset state.
     */
    public final void refreshPresenterState() {
        if (presenter != null) {
            presenter.resetCachedState();
        }
    }

    /**
     * Updates the pager without animation when smoothScroll is false, and moves the indicator's
     * selection to match; each part is skipped when its view is null.
     */
    @Override
    public void setItem(int position, boolean smoothScroll) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        if (tabIndicator != null) {
            tabIndicator.selectedOnlineTab(position);
            tabIndicator.selected();
        }
        CURRENT_TAB_TIME = System.currentTimeMillis();
    }


    /**
     * Sets the status bar font for the given tab position; any Throwable from the status bar calls
     * is ignored.
     */
    @Override
    public void setStatusBarColor(int position) {
        try {
            if (position == WkBaseTab.mainTabPos) {
                setStatusBarFontColor(true);
            } else if (position == WkBaseTab.POSITION_VIP_CHANNEL || position == WkBaseTab.galbeRenPos) {
                setStatusBarFontColor(true);
            } else if (position == WkBaseTab.userPos) {
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    setStatusBarFontColor(true);
                } else {
                    setStatusBarFontColor(true);
                }
            } else {
                setStatusBarFontColor(true);
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * Only stores the tab; it does not switch pages. routeIntent later uses the value as the
     * default for a main-tab intent.
     */
    @Override
    public void setTab(int tab) {
        tabPosition = tab;
    }

    /**
     * Posts to the UI thread, so callers on background threads can call it.
     */
    public void showContinueReadTip(final SimpleDocInfoEntity.DataBean docBean) {
        TaskExecutor2.postToUi(new SetTitleTask(this, docBean));
    }

    /**
     * Shows the toast only when the static instance is set and this activity is not finishing.
     */
    public void showNetInfo(int info) {
        if (instance != null && !isFinishing()) {
            WenkuToast.showShort(WKApplication.instance(), info);
        }
    }

    /**
     * Passes an empty action, so usergiftShown becomes false whatever haveDialog is.
     */
    public void showOtherDialog(boolean haveDialog) {
        dealDialogAction("");
    }

    public void showPrivateDocDialog(PrivateDocBean privateDocBean, String privateDocUrl,
                                     String authKey) {
    }

    public void showScreenshotGuideView(int num) {
    }

    /**
     * The voice view is created once and reused. The listener is bound on every call, and the
     * click statistics are sent only when a view exists.
     */
    public void showSpeakVoiceSearchView() {
        voiceSearchShown = true;
        hideScreenshotGuideView();
        if (voiceView == null) {
            voiceView = ServiceRegistry.getInstance().getSettingsManager().createVoiceView(this);
        }
        if (voiceView != null) {
            ServiceRegistry.getInstance().getSettingsManager().bindVoiceListener(voiceView, this);
            StatisticsApi.logEventId("voice_click",
                    com.baidu.chengpian.h5module.R.string.stat_voice_click);
            BdStatisticsService.getInstance().sendEvent("voice_click"
                    , "act_id", 5066);
        }
    }

    /**
     * A non-empty itemId from the config is loaded as an image URL with a fade; otherwise the
     * bundled top background is used.
     */
    public final void updateMineBackground() {
        if (backgroundView == null) {
            return;
        }
        String background = WKConfig.getInstance().itemId;
        if (!TextUtils.isEmpty(background)) {
            ImageLoader2.getInstance().loadUrlWithFade(this, background, backgroundView, true);
        } else {
            backgroundView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.bg_pain_wall_mine_top);
        }
    }

    /**
     * A user who is not logged in, with a presenter present, has the URL kept through setTabName
     * and is sent to login with request code 5. A logged-in user, or a call while the presenter is
     * null, sends the import request at once.
     */
    @Override
    public void toLinkImport(String url) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && presenter != null) {
            presenter.setTabName(url);
            AccountHelper.loginWithRequestCode(getContext(), 5);
        } else {
            ServiceRegistry.getInstance().getDownloadManager().requestWithCallback(this, url);
        }
    }

    /**
     * Writes only while the user tab is current, and only when the reader cache's appId is not
     * null. refreshUnreadDocs reads this value back, or an empty string if none was ever saved.
     */
    public final void saveUnreadDocTimestamp() {
        if (tabIndicator == null) {
            return;
        }
        if (tabIndicator.getCurrentPage() == WkBaseTab.userPos) {
            String appid = ReaderCache.getInstance().appId;
            if (appid != null) {
                PrefsStore.getInstance().saveString("key_unread_doc_timestamp", appid);
            }
        }
    }

    /**
     * Registers the shared handler for thirteen event ids; onDestroy removes this same list, so an
     * id added here must be added there too.
     */
    public final void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(30, eventHandler);
        EventDispatcher.getInstance().addEventHandler(36, eventHandler);
        EventDispatcher.getInstance().addEventHandler(70, eventHandler);
        EventDispatcher.getInstance().addEventHandler(103, eventHandler);
        EventDispatcher.getInstance().addEventHandler(325, eventHandler);
        EventDispatcher.getInstance().addEventHandler(333, eventHandler);
        EventDispatcher.getInstance().addEventHandler(1002, eventHandler);
        EventDispatcher.getInstance().addEventHandler(1003, eventHandler);
        EventDispatcher.getInstance().addEventHandler(284, eventHandler);
        EventDispatcher.getInstance().addEventHandler(350, eventHandler);
        EventDispatcher.getInstance().addEventHandler(92, eventHandler);
        EventDispatcher.getInstance().addEventHandler(335, eventHandler);
        EventDispatcher.getInstance().addEventHandler(353, eventHandler);
    }

    /**
     * Posts the StatisticsTask after 1.5 s, but only for a user who is already logged in.
     */
    public final void scheduleLoginPrompt() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }

        TaskExecutor2.postDelayed(new StatisticsTask(this), 1500L);
    }

    public final void scheduleAfterLaunch() {
        TaskExecutor2.post(new AfterLaunchTask(this));
    }

    /**
     * Adds the login listener that onDestroy removes and starts a login request whose result goes
     * to WeixinLoginCallback.
     */
    public final void initPassportCallback() {
        LoginSdkHelper.addLoginListener(this);
        ProtocolManager.getInstance().getLoginProvider().requestLogin(new WeixinLoginCallback(this));
    }

    /**
     * Sends "1" for night mode and "0" otherwise, using isNightMode's strict check.
     */
    public final void reportDarkMode(Context context) {
        boolean isNightMode = isNightMode(context);
        String nightMode = "0";
        if (isNightMode) {
            nightMode = "1";
        }
        BdStatisticsService.getInstance().sendEvent("7555",
                "act_id", "7555", "type", nightMode);
    }

    /**
     * The delay is read in seconds, with 2 as the default. For example, 2 becomes 2 × 1000 = 2000
     * ms; multiplying by a long keeps large values from overflowing int. rootView must already be
     * set.
     */
    public final void scheduleDisasterReset() {
        int delay = PrefsStore.getInstance().getInt(
                "key_disaster_recovery_reset_after_delay", 2);
        rootView.postDelayed(
                new ResetStatisticsTask(this), delay * 1000L);
    }

    /**
     * Posts the PostInitTask 300 ms after initViews.
     */
    public final void scheduleBootCheck() {
        TaskExecutor2.postDelayed(new PostInitTask(this), 300L);
    }

    /**
     * Routes the saved back URL only when the route-back config is non-empty and not "0". The URL
     * is then cleared, so each push back route opens at most once.
     */
    public final void openPendingRouter() {
        String action = WKConfig.getInstance().getRouteBack();
        if (!TextUtils.isEmpty(action) && !"0".equals(action) && !TextUtils.isEmpty(routerBack)) {
            UrlRouter.getInstance().routeUrlIfReady(this, routerBack);
            routerBack = null;
        }
    }

    /**
     * 上报WAP调起统计信息
     */
    public final void reportWapCall(Uri uri) {
        // The flags keep their defaults when the URI is null or reading its parameters throws.
        boolean isAutoCall = false;
        String agid = "";
        String page = "";
        if (uri != null) {
            try {
                // Parameter names are compared without case. The loop stops at the first
                // wkAutoCall equal to "1", so agid or page not yet visited stay empty. The channel
                // event needs both agid and page; for example, agid alone sends no channel event.
                for (String key : uri.getQueryParameterNames()) {
                    if (!TextUtils.isEmpty(key) && "wkAutoCall".equalsIgnoreCase(key)) {
                        String value = uri.getQueryParameter(key);
                        if ("1".equalsIgnoreCase(value)) {
                            isAutoCall = true;
                            break;
                        }
                    } else if (!TextUtils.isEmpty(key) && "agid".equalsIgnoreCase(key)) {
                        agid = uri.getQueryParameter(key);
                    } else if (!TextUtils.isEmpty(key) && "page".equalsIgnoreCase(key)) {
                        page = uri.getQueryParameter(key);
                    }
                }
            } catch (Throwable ignored) { }
        }

        if (isAutoCall) {
            BdStatisticsService.getInstance().sendEvent("call_app_from_wap_auto", "act_id", 5634);
        } else {
            BdStatisticsService.getInstance().sendEvent("call_app_from_wap_hand", "act_id", 5633);
        }
        if (!TextUtils.isEmpty(agid) && !TextUtils.isEmpty(page)) {
            BdStatisticsService.getInstance().sendEvent("huawei_ability_call_page"
                    , "act_id", 5978, "from_channel", agid, "page_id", page);
        }
    }

    /**
     * 上报从WAP下载页打开应用
     */
    public final void reportOpenFromWap() {
        // Logs the open-from-download-page event twice: once through the string-resource
        // statistics and once through the act-id service.
        StatisticsApi.logEventId("open_app_from_wap_down ",
                R.string.stat_open_app_from_wap_down);
        BdStatisticsService.getInstance().sendEvent("open_app_from_wap_down ",
                "act_id", 5094);
    }

    @Override
    public void cancelOrder(PaymentHost paymentHost) {
    }

    /**
     * Loads the unread message count when the presenter exists; the result comes back through
     * refreshFindTabUnReadMsgNum.
     */
    public final void refreshPresenter() {
        if (presenter != null) {
            presenter.loadUnReadMsgNum();
        }
    }

    /**
     * Passes the stored unread-doc value to the presenter, or an empty string when none was saved;
     * the count comes back through refreshMineTabUnReadDocNum.
     */
    public final void refreshUnreadDocs() {
        if (presenter != null) {
            String timestamp = PrefsStore.getInstance().getString("key_unread_doc_timestamp", "");
            presenter.loadUnReadDocNum(timestamp);
        }
    }

    /**
     * Only the two user-gift actions set usergiftShown; any other action, an empty one included,
     * clears it and hides the screenshot guide.
     */
    public void dealDialogAction(String action) {
        if ("usergift".equals(action) || "usergift_small".equals(action)) {
            usergiftShown = true;
        } else {
            usergiftShown = false;
            hideScreenshotGuideView();
        }
    }

    @Override
    public void dispatch(PaymentHost paymentHost, Trade trade, PaymentPattern pattern, ParamHandler paramHandler) {

    }

    /**
     * Loads role-chat push info; MainActivityRoleChatListener receives the result for this
     * activity.
     */
    public final void refreshPresenterDocs() {
        if (presenter != null) {
            presenter.loadRoleChatPushInfo(new MainActivityRoleChatListener(this));
        }
    }

    /**
     * Requests the notification permission with code 9999, which onRequestPermissionsResult sends
     * to the permission checker; the rationale step is turned off.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final void requestNotificationPermission() {
        PermissionRequest2.create()
                .setPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"})
                .setRequestCode(9999)
                .setRationaleEnabled(false)
                .setListener(new NotificationPermissionCallback(this))
                .requestPermissions();
    }


    /**
     * Reads the outer fragments list on every call, so clearing that list in onDestroy and calling
     * notifyDataSetChanged empties the pager. FragmentPagerAdapter calls getItem only for
     * positions whose fragment the manager has not attached yet.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns null while the list is empty; getCount is then 0, so the pager does not ask for
         * items.
         */
        @Override
        public Fragment getItem(int index) {
            return fragments != null && fragments.size() != 0 ? fragments.get(index) : null;
        }

        /**
         * Uses the fragment class's simple name as the page title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getClass().getSimpleName();
        }
    }

}
