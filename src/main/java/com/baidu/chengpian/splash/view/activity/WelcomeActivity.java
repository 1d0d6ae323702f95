/*
 * Launch screen that holds the first start behind privacy consent, then shows either a guide
 * layout or a countdown ad before opening MainFragmentActivity. initViews either shows the privacy
 * dialog and defers preloads, or goes straight to startAppFlow; PrivacyActionListener runs
 * startAppFlow later on agreement. startAppFlow binds views, reports start statistics and, on the
 * splash path, calls initSplashFlow, which creates the WelcomePresenter. The presenter calls back
 * loadAds, resetJumpTimer and showDefaultScreen, and the lifecycle hooks pause, resume and skip
 * its countdown. Skip, ad clicks and the default screen reach openMainActivity through the
 * startMainActivity variants.
 */
package com.baidu.chengpian.splash.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.audio.player.AudioPlayerManager;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKGrayFrameLayout;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.splash.model.WelcomeDataResponse;
import com.baidu.chengpian.splash.view.dialog.TipStartDialog;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.dialog.TipPrivacyDialog;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SignatureUtils;
import com.baidu.mobstat.StatService;
import com.tencent.tauth.Tencent;

import component.toolkit.utils.App;

import app.actions.PreloadCoordinator;
import app.analytics.AnalyticsTracker;
import app.account.ServiceRegistry;
import app.clipboard.ClickDebouncer;
import app.clipboard.ClipboardHelper;
import app.commondialog.UrlRouter;
import app.image.ImageLoader2;
import app.launch.LaunchTimingStats;
import launch.LaunchReporter;
import app.launch2.LaunchTracker;
import app.push.PushManager2;
import app.splash2.SplashStartTask;
import app.stat2.StatisticsApi;
import app.statusbar.StatusBarHelper;
import app.threadpool.ThreadPoolManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.welcome.WelcomePresenter;
import reader.prefs.ReaderCache;
import splash.SplashView;
import stats2.LoginProvider;
import stats2.ProtocolManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import service.passport.utils.PassportManager;

public class WelcomeActivity extends BaseActivity implements SplashView {

    /**
     * Ad call-to-action area. AdLoadCallback shows or hides it from showButton and gives it the ad
     * click listener.
     */
    public RelativeLayout jumpAdLayout;

    public WKTextView adJumpDesc;

    public ImageView wenkuLogo;

    public View channelLogo;

    public FrameLayout adsContainer;

    public ImageView adTagView;

    public RelativeLayout skipAdLayout;

    public WKTextView jumpSecondText;

    /**
     * Bound by both bindViews and initGuideViews. It is measured by LayoutChangeListener and
     * captured as a bitmap in openMainActivity.
     */
    public View rootLayout;

    /**
     * Made visible by openMainActivity when the signature check fails.
     */
    public View signTipView;

    /**
     * Created only when privacy consent is missing at launch; otherwise they stay null.
     */
    public TipStartDialog startDialog;
    public TipPrivacyDialog privacyDialog;

    public WKImageView welcomeAdsImage;

    /**
     * Filled from intent extras in getExtraData and read by handleShortcut.
     */
    public int aiInputType;
    public String aiInputUrl = "";

    public int countdownSeconds;

    /**
     * Set by checkTaskRedirect. onPause, onResume and onStop return early while it is true.
     */
    public boolean isTaskRedirect = false;

    /**
     * 从后台返回时展示广告而启动，结束时不再启动MainFragmentActivity
     */
    public boolean fromBackgroundAds = false;

    /**
     * 0 until LayoutChangeListener or getAdsHeight stores a height.
     */
    public int screenHeight = 0;

    public WelcomePresenter presenter;
    public boolean isSplashDone = false;

    /**
     * Guide mode flag. onCreate loads it from show_guide_activity, and openMainActivity also sets
     * it when the signature check fails.
     */
    public boolean showGuide = false;
    public boolean hasJumped = false;
    public boolean isResumed = false;

    public View.OnClickListener skipAdClickListener = new WelcomeActivity$SkipAdClickListener(this);

    /**
     * Opens a new splash instance for an ad shown on return from the background. The
     * from_background_ads extra makes openMainActivity finish without starting the main screen.
     * Launch failures are only printed.
     */
    public static void startBackgroundAdActivity(Activity act) {
        try {
            Intent intent = new Intent(act, WelcomeActivity.class);
            intent.putExtra("from_background_ads", true);
            act.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once per install, keyed by app_first_start_key (default true), it sends the first-start
     * events with the device and channel ids, then clears the key. Separately, it counts launches
     * in key_app_install_numbers, capped at 3: a stored 2 becomes 3, and 3 stays 3.
     */
    public final void recordFirstStart() {
        if (PrefsStore.getInstance(WKApplication.instance()).getBoolean("app_first_start_key", true)) {
            Context context = App.getInstance().app.getApplicationContext();
            String cuid2 = ProtocolManager.getInstance().getDeviceInfoProvider().getDeviceId(context);
            String cuid1 = ProtocolManager.getInstance().getDeviceInfoProvider().getChannelId(context);
            LogUtils2.log("----------------cuid1:" + cuid1 + "/n----cuid2:" + cuid2);
            Map<String, String> map = new HashMap<>();
            map.put("cuid1", cuid2);
            map.put("cuid2", cuid1);
            StatService.onEvent(context, "appFirstStart", "用户安装后，首次打开app统计", 1, map);
            BdStatisticsService.getInstance().sendEvent("app_first_start", "act_id", 6212);
            PrefsStore.getInstance(WKApplication.instance()).saveBoolean("app_first_start_key", false);
        }
        int times = PrefsStore.getInstance().getInt("key_app_install_numbers", 0);
        if (times < 3) {
            PrefsStore.getInstance().saveInt("key_app_install_numbers", times + 1);
        }
    }

    /**
     * Ends the guide. It commits show_guide_activity false before calling startMainActivity,
     * because openMainActivity returns early, without finishing, while that key is still true.
     */
    public final void completeGuide() {
        StatisticsApi.logEventId("guide_page_start", R.string.stat_guide_page_start);
        BdStatisticsService.getInstance().sendEvent("guide_page_start", "act_id", 5181);
        PrefsStore.getInstance(WKApplication.instance()).commitBoolean("show_guide_activity", false);
        startMainActivity();
    }

    /**
     * Height is screenHeight times a ratio: 0.825, or 0.875 for screens with an aspect ratio of at
     * least 2. If no height is stored yet, it takes the activity height and adds the navigation
     * bar when the device has one that is hidden; the result stays in the field for later calls.
     * Example: screenHeight 2000 on a 2.1 screen gives (int)(2000 × 0.875) = 1750. Any result
     * under 10, including 0 after an exception, falls back to 600.
     */
    public final int getAdsHeight() {
        int h = 0;
        try {
            double ratio = 0.825;
            float screenHeightAndWidth = DeviceUtils2.getScreenRatio(this);
            if (screenHeightAndWidth >= 2.0f) {
                ratio = 0.875;
            }
            if (screenHeight <= 0) {
                screenHeight = DeviceUtils2.getActivityHeight(this);
                try {
                    if (checkDeviceHasNavigationBar(this) && !isNavigationBarShow()) {
                        screenHeight += getNavigationBarHeight();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            h = (int) (screenHeight * ratio);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h < 10 ? 600 : h;
    }

    /**
     * Reads the platform dimension navigation_bar_height. A missing resource or any other failure
     * yields 0.
     */
    public final int getNavigationBarHeight() {
        try {
            Resources resources = this.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Only aiInputType 1 with a non-empty URL counts as a shortcut launch. It forwards the URL to
     * MainFragmentActivity with the shortcut action and returns true, so initSplashFlow finishes
     * this activity without a splash.
     */
    public final boolean handleShortcut() {
        if (aiInputType == 1 && !TextUtils.isEmpty(aiInputUrl)) {
            Intent intent = new Intent(this, MainFragmentActivity.class);
            intent.putExtra("ai_input_url", aiInputUrl);
            intent.setAction("com.baidu.action_shortcut");
            startActivity(intent);
            return true;
        }
        return false;
    }

    public final void startLogoDisplay() {
        boolean isUserPolicy = WKConfig.getInstance().isPrivacyJustAgreed;
        if (isUserPolicy) {
            showLogo(true);
        } else {
            showLogo(false);
        }
    }

    /**
     * Applies getAdsHeight to adsContainer, whose parameters are cast to RelativeLayout ones. Any
     * failure, such as a null container or another parameters type, is ignored and keeps the
     * inflated height.
     */
    public final void adjustAdsContainerHeight() {
        try {
            int adsHeight = getAdsHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adsContainer.getLayoutParams();
            layoutParams.height = adsHeight;
            adsContainer.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            // ignore
        }
    }

    public AlphaAnimation fadeInAnimation;

    /**
     * One-second fade from 0 to 1, which showAdViews runs on wenkuLogo. initSplashFlow creates it
     * before it creates the presenter.
     */
    public final void initFadeAnimation() {
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(1000);
    }

    /**
     * Guide-layout binding: it wires the two policy links and the go-to-main button, each with
     * touch alpha feedback. startAppFlow calls this instead of bindViews in guide mode, so the
     * splash view fields stay null there.
     */
    public final void initGuideViews() {
        rootLayout = findViewById(R.id.rl_root);
        WKTextView tvUserPolicy = (WKTextView) findViewById(R.id.guide_user_policy);
        WKTextView tvPrivacyPolicy = (WKTextView) findViewById(R.id.guide_privacy_policy);
        WKTextView goMainBtn = (WKTextView) findViewById(R.id.tv_jump_2_main);
        if (goMainBtn != null) {
            goMainBtn.setEnabled(true);
        }
        tvUserPolicy.setOnClickListener(new WelcomeActivity$UserPolicyClickListener(this));
        tvPrivacyPolicy.setOnClickListener(new WelcomeActivity$PrivacyPolicyClickListener(this));
        ClickUtils3.setTouchAlphaFeedback(tvUserPolicy);
        ClickUtils3.setTouchAlphaFeedback(tvPrivacyPolicy);
        ClickUtils3.setTouchAlphaFeedback(goMainBtn);
        goMainBtn.setOnClickListener(new WelcomeActivity$JumpClickListener(this));
    }

    public final void initTracking() {
        try {
            PushManager2.getInstance().start(getApplication());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * key_audio_is_close defaults to true; playback is aborted only when it reads false.
     */
    public final void stopBackgroundAudio() {
        boolean isMuted = PrefsStore.getInstance(App.getInstance().app).getBoolean("key_audio_is_close", true);
        if (!isMuted) {
            AudioPlayerManager.abort();
        }
    }

    public final void grantTencentPermission() {
        Tencent.setIsPermissionGranted(true);
    }

    /**
     * Splash path, with fade and presenter created first. A shortcut launch then finishes. A VIEW
     * intent that needs no ad goes straight to main, and no network shows the default screen,
     * which also goes to main. Only otherwise does it watch the root height, queue
     * handleFirstLaunch and start the presenter.
     */
    public final void initSplashFlow() {
        initFadeAnimation();

        if (skipAdLayout != null) {
            skipAdLayout.setOnClickListener(skipAdClickListener);
        }

        presenter = new WelcomePresenter(this);

        if (handleShortcut()) {
            finish();
        } else if (isUnhandledViewIntent(getIntent())) {
            startMainActivity();
        } else {
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                showDefaultScreen();
            } else {
                try {
                    rootLayout.addOnLayoutChangeListener(new WelcomeActivity$LayoutChangeListener(this));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                TaskExecutor2.execute(new WelcomeActivity$DelayedAdRunnable(this));
                if (presenter != null) {
                    presenter.start();
                }
            }
        }
    }

    /**
     * Splash-layout binding. It runs before initSplashFlow, which needs skipAdLayout and
     * rootLayout.
     */
    public final void bindViews() {
        rootLayout = findViewById(R.id.rl_root);
        welcomeAdsImage = (WKImageView) findViewById(R.id.welcome_ads);
        jumpAdLayout = (RelativeLayout) findViewById(R.id.rl_jump_ad_layout);
        adJumpDesc = (WKTextView) findViewById(R.id.tv_splash_ad_jump_button_desc);
        adTagView = (ImageView) findViewById(R.id.splash_ad_tag_view);
        wenkuLogo = (ImageView) findViewById(R.id.wkiv_wenku_logo);
        channelLogo = findViewById(R.id.wklv_channel_logo);
        skipAdLayout = (RelativeLayout) findViewById(R.id.skip_ad_layout);
        jumpSecondText = (WKTextView) findViewById(R.id.jump_second);
        adsContainer = (FrameLayout) findViewById(R.id.ads_container);
        signTipView = findViewById(R.id.tv_sign_tip);
    }

    /**
     * Catches a launcher tap (MAIN with LAUNCHER category) when this activity is not the task
     * root, meaning other activities sit below it in the task. It finishes and sets isTaskRedirect
     * so the lifecycle hooks leave the presenter alone. If isTaskRoot throws, the activity is
     * treated as root and the splash continues.
     */
    public final boolean checkTaskRedirect() {
        boolean isTaskRoot = true;
        try {
            isTaskRoot = isTaskRoot();
        } catch (Throwable e) {
            LogUtils2.logWithTag("WelcomeActivity", "isTaskRoot error:" + e);
        }
        if (!isTaskRoot) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    isTaskRedirect = true;
                    return true;
                }
            }
        }
        isTaskRedirect = false;
        return false;
    }

    /**
     * Returns true for an ACTION_VIEW intent whose data URL UrlRouter.shouldShowAd rejects, so
     * such links skip the ad. A VIEW intent without data, or any other action, returns false.
     */
    public final boolean isUnhandledViewIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                return !UrlRouter.getInstance().shouldShowAd(data.toString());
            }
        }
        return false;
    }

    /**
     * Sends event 7306 only for a launcher start where this activity is the task root. Unlike
     * checkTaskRedirect, an isTaskRoot failure counts as not root, so nothing is sent.
     */
    public final void reportLauncherStart() {
        boolean isTaskRoot = false;
        try {
            isTaskRoot = isTaskRoot();
        } catch (Throwable e) {
            LogUtils2.logWithTag("WelcomeActivity", "isTaskRoot error:" + e);
        }
        if (isTaskRoot) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    BdStatisticsService.getInstance().sendEvent("7306");
                }
            }
        }
    }

    /**
     * Reads the first plain-text clip item and branches on its URI-decoded form. No clip, a
     * non-text clip, empty text and any exception all go to requestGrowthAccept. Text not wrapped
     * in '*' at both ends goes to parseClipboard, and refer is then taken from WKConfig. Wrapped
     * text is read as JSON between the first and last '*': for example, *{"refer":"r1"}* gives
     * clipRefer r1. After any branch, the launch intent is parsed, and onAppLaunch gets refer and
     * the intent's data URI, with the pref id and tag passed as null.
     */
    public final void readClipboardRefer(boolean mIsAcceptNeed) {
        String refer = "";
        String clipboardPrefId = null;
        String clipContent;
        String uritag = null;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager.hasPrimaryClip()) {
                ClipData cd = clipboardManager.getPrimaryClip();
                String text = "text/plain";
                if (cd != null && clipboardManager.getPrimaryClipDescription().hasMimeType(text)
                        && cd.getItemAt(0) != null && cd.getItemAt(0).getText() != null) {
                    ReaderCache.getInstance().useCache = true;
                    clipContent = cd.getItemAt(0).getText().toString();
                    String decoded = Uri.decode(clipContent);
                    LogUtils2.logWithTag("剪贴板", "--欢迎界面开始读取剪贴板1-----剪贴板内容:" + clipContent);
                    if (TextUtils.isEmpty(decoded)) {
                        ClipboardHelper.requestGrowthAccept(this, mIsAcceptNeed);
                    } else if (!decoded.startsWith("*") || !decoded.endsWith("*")) {
                        ClipboardHelper.parseClipboard(this, clipboardManager, clipContent, mIsAcceptNeed);
                        refer = WKConfig.getInstance().refer;
                    } else {
                        // A lone '*' passes both checks and makes substring throw, and invalid
                        // JSON throws in the constructor; both land in the catch.
                        String json = decoded.substring(decoded.indexOf("*") + 1, decoded.lastIndexOf("*"));
                        JSONObject jobject = new JSONObject(json);
                        String clipRefer = null;
                        // A plain refer, taken only when the text has no surl, is reported but
                        // leaves refer empty. A wkRefer whose from equals bdchengpian also becomes
                        // the launch refer. Either match empties the clipboard.
                        if (json.contains("refer") && !decoded.contains("surl")) {
                            clipRefer = jobject.optString("refer");
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));

                        } else if (json.contains("wkRefer") && json.contains("from")
                                && "bdchengpian".equals(jobject.optString("from"))) {
                            clipRefer = jobject.optString("wkRefer");
                            refer = clipRefer;
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                        }
                        ClipboardHelper.sendJumpStat(clipRefer, null, null);
                    }
                } else {
                    ClipboardHelper.requestGrowthAccept(this, mIsAcceptNeed);
                }
            } else {
                ClipboardHelper.requestGrowthAccept(this, mIsAcceptNeed);
            }
        } catch (Exception e) {
            ClipboardHelper.requestGrowthAccept(this, mIsAcceptNeed);
        }
        LaunchTracker.getInstance().parseIntent(getIntent());
        Intent launchIntent = getIntent();
        clipContent = (launchIntent != null && launchIntent.getData() != null) ? launchIntent.getData().toString() : null;
        ClipboardHelper.onAppLaunch(this, mIsAcceptNeed, refer, clipboardPrefId, clipContent, uritag);
    }

    /**
     * Shared launch sequence, run from initViews when consent already exists, or from the privacy
     * dialog's agree. It binds the guide or splash views, then sends the start statistics. A
     * launcher relaunch onto an existing task stops here, after finishing. Otherwise it schedules
     * the logo task, then completes the guide or starts the splash flow, and reports the launch
     * and sets the Tencent permission flag last.
     */
    public final void startAppFlow() {
        BdStatisticsService.getInstance().sendEvent("10050");
        WKConfig.getInstance().isAppFlowStarted = true;
        AnalyticsTracker.setupTouchTracking(this);
        stopBackgroundAudio();
        initTracking();

        if (showGuide) {
            initGuideViews();
        } else {
            bindViews();
        }

        recordFirstStart();
        ClipboardHelper.reportNaStart();
        reportLauncherStart();

        if (checkTaskRedirect()) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("splash_pv", "act_id", 5538);
        startLogoDisplay();

        LogUtils2.log("--------------------------权限---------不请求权限----1");
        BdStatisticsService.getInstance().onPermissionsChecked();
        if (showGuide) {
            completeGuide();
        } else {
            initSplashFlow();
        }

        LaunchReporter.reportLaunch();
        grantTencentPermission();
    }

    /**
     * 立即或延迟1500ms执行启动任务
     */
    public final void showLogo(final boolean isTipStart) {
        // isTipStart is the just-agreed flag. Posting on the decor view runs the task on the UI
        // thread after the current message; the other branch waits 1500 ms on TaskExecutor2.
        SplashStartTask readThread = new SplashStartTask(this, isTipStart);
        if (isTipStart) {
            getWindow().getDecorView().post(readThread);
        } else {
            TaskExecutor2.executeDelayed(readThread, 1500);
        }
    }

    public final void setAdTagVisible(boolean show) {
        if (adTagView != null) {
            adTagView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The skip button becomes VISIBLE or INVISIBLE, keeping its space either way. Both logos are
     * always made visible and wenkuLogo fades in, so initFadeAnimation must have run first.
     */
    public final void showAdViews(boolean show) {
        View jumpSkipBtn = skipAdLayout;
        if (jumpSkipBtn != null) {
            if (show) {
                jumpSkipBtn.setVisibility(View.VISIBLE);
            } else {
                jumpSkipBtn.setVisibility(View.INVISIBLE);
            }
        }
        channelLogo.setVisibility(View.VISIBLE);
        wenkuLogo.setVisibility(View.VISIBLE);
        wenkuLogo.startAnimation(fadeInAnimation);
    }

    /**
     * Exit into the main screen. It first snapshots rootLayout into MainFragmentActivity.bitmap
     * and marks the ad end. While show_guide_activity is true, it returns without finishing. A
     * background-ad instance only finishes. Otherwise, a failed signature check shows signTipView,
     * sets showGuide and stays on this screen; an exception in the check is ignored. A passed
     * check forwards the launch intent's extras, its type as extra_data_type, its action and its
     * data to MainFragmentActivity.
     */
    public final void openMainActivity(String router, String url, boolean inside) {
        MainFragmentActivity.bitmap = BitmapUtil.captureView(rootLayout);
        LaunchTimingStats.markAdEnd();

        boolean showGuideKey = PrefsStore.getInstance(WKApplication.instance()).getBoolean("show_guide_activity", true);
        if (showGuideKey) {
            return;
        }

        if (fromBackgroundAds) {
            // 后台广告页只关闭自身，不启动MainFragmentActivity
        } else {
            try {
                String pCheck = "75e2d264a9f614985dbf5ffa85ae7165";
                if (!SignatureUtils.checkSignature(pCheck)) {
                    signTipView.setVisibility(View.VISIBLE);
                    showGuide = true;
                    return;
                } else {
                    signTipView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // 校验异常时继续启动
            }
            Intent intent = new Intent(WelcomeActivity.this, MainFragmentActivity.class);
            if (getIntent() != null) {
                Bundle bundle = new Bundle();
                if (getIntent().getExtras() != null) {
                    bundle.putAll(getIntent().getExtras());
                }
                if (getIntent().getType() != null) {
                    bundle.putString("extra_data_type", getIntent().getType());
                }
                intent.putExtras(bundle);
                if (!TextUtils.isEmpty(getIntent().getAction())) {
                    intent.setAction(getIntent().getAction());
                }
                if (getIntent().getData() != null) {
                    intent.setData(getIntent().getData());
                }
            }
            // A router takes precedence over a URL, and either one replaces the copied action with
            // a welcome-specific one. For example, startMainActivityAndRouter(r) sets
            // action_from_welcome_router and the from_welcome_AD_router extra r.
            if (router != null && !TextUtils.isEmpty(router)) {
                intent.setAction("com.baidu.action_from_welcome_router");
                intent.putExtra("from_welcome_AD_router", router);
            } else if (url != null && !TextUtils.isEmpty(url)) {
                intent.setAction("com.baidu.action_from_welcome_url");
                intent.putExtra("from_welcome_AD_Url", url);
                intent.putExtra("from_welcome_AD_Isinside", inside);
            }
            startActivity(intent);
        }
        finish();
        fromBackgroundAds = false;
    }

    /**
     * The framework bool config_showNavigationBar is the default. The qemu.hw.mainkeys system
     * property, read by reflection, overrides it: 1 means no bar and 0 means a bar. Any reflection
     * failure keeps the resource value.
     */
    public boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Throwable e) {

        }
        return hasNavigationBar;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations, so the splash leaves with no transition.
        overridePendingTransition(0, 0);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void getExtraData(Intent intent) {
        // A missing ai_input_url extra leaves aiInputUrl null, which handleShortcut treats as
        // empty.
        if (intent != null) {
            super.getExtraData(intent);
            aiInputType = intent.getIntExtra("ai_input_type", 0);
            aiInputUrl = intent.getStringExtra("ai_input_url");
            fromBackgroundAds = intent.getBooleanExtra("from_background_ads", false);
        }
    }

    @Override
    public int getLayoutResourceId() {
        // Depends on showGuide, which onCreate reads before calling super.onCreate.
        if (showGuide) {
            return R.layout.guide_page_5;
        }
        return R.layout.activity_launch;
    }

    @Override
    public Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    /**
     * Entry point of the flow. Without consent it creates both dialogs, wires their listeners,
     * defers the preload fetches and shows the privacy dialog; the rest waits for
     * PrivacyActionListener. With consent it resyncs a logged-in session, runs the preloads and
     * starts the flow directly.
     */
    @Override
    public void initViews() {
        super.initViews();
        LogUtils2.logWithTag("首页启动速度", Thread.currentThread() + "--------------application加载------------------------------WelcomeActivity-----开始加载");
        ThreadPoolManager.initIfAbsent(getApplicationContext());
        boolean isUserPolicy = WKConfig.getInstance().isPrivacyAgreed;
        if (!isUserPolicy) {
            startDialog = TipStartDialog.getDialog(this);
            privacyDialog = TipPrivacyDialog.getDialog(this);
            privacyDialog.setAnimId(com.baidu.chengpian.audio.R.anim.dialog_in_bottom);
            startDialog.setOnGetClickListener(new WelcomeActivity$StartDialogListener(this));
            privacyDialog.setOnActionClickListener(new WelcomeActivity$PrivacyActionListener(this));
            // The launch-time config fetches wait for the agreement, which flushes them.
            PreloadCoordinator.getInstance().markPending();

            if (privacyDialog != null) {
                privacyDialog.show();
                BdStatisticsService.getInstance().sendEvent("8668");
            }
        } else {
            // 冷启动时已登录则同步session
            LoginProvider mLoginProvider = ProtocolManager.getInstance().getLoginProvider();
            if (mLoginProvider != null && mLoginProvider.isLogin()) {
                PassportManager.getInstance().resyncSession();
            }
            PreloadCoordinator.getInstance().runPreload();
            startAppFlow();
        }
    }

    @Override
    public boolean isActivityFinishing() {
        return isFinishing();
    }

    /**
     * Compares the display's real height with its usable height. Any difference, for example 2340
     * against 2200, is taken as a visible navigation bar.
     */
    public boolean isNavigationBarShow() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        Point point = new Point();
        display.getRealSize(point);
        int realHeight = point.y;
        int var = realHeight - heightPixels;
        return var > 0;
    }

    /**
     * Opens the URL for a result with request code 10. A rapid repeat call or an empty URL does
     * nothing, and the ticks are cancelled only once a page has opened.
     */
    public void jumpToAdUrl(String url, boolean isInside) {
        if (ClickDebouncer.isRapidCall()) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            ServiceRegistry.getInstance().getSettingsManager().openUrlForResult(this, url, 10);
            if (presenter != null) {
                presenter.cancelPendingTicks();
            }
        }
    }

    /**
     * Goes straight to openMainActivity with inside set to false, with no debounce or tick cancel
     * of its own.
     */
    public void jumpToBrowser(String url) {
        startMainActivityAndUrl(url, false);
    }

    public void jumpToInsideAdsH5(String url) {
        if (ClickDebouncer.isRapidCall()) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            startMainActivityAndUrl(url, true);
            if (presenter != null) {
                presenter.cancelPendingTicks();
            }
        }
    }

    /**
     * Like jumpToAdUrl, but it opens an H5 page with a fixed title through openH5ForResult, also
     * using request code 10.
     */
    public void jumpToInsideH5(String url) {
        if (ClickDebouncer.isRapidCall()) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.putExtra("title", "捣谷");
            intent.putExtra("url", url);
            ServiceRegistry.getInstance().getSettingsManager().openH5ForResult(this, intent, 10);
            if (presenter != null) {
                presenter.cancelPendingTicks();
            }
        }
    }

    /**
     * Presenter callback with the ad to show. The countdown is 3 seconds unless showTime is
     * positive: showTime 5 gives 5, and 0 gives 3. The countdown restarts before the image load
     * begins. View setup waits for AdLoadCallback.onSuccess.
     */
    @Override
    public void loadAds(WelcomeDataResponse.DataBean.AdBean bean) {
        if (isFinishing()) {
            return;
        }
        if (bean == null) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("10003");

        countdownSeconds = 3;
        if (bean.showTime > 0) {
            countdownSeconds = bean.showTime;
        }
        if (presenter != null) {
            presenter.restartCountdown(countdownSeconds);
        }
        adjustAdsContainerHeight();

        ImageLoader2.getInstance().loadUrlWithListener(this, bean.imageUrl, welcomeAdsImage, new WelcomeActivity$AdLoadCallback(this, bean));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the request code used by jumpToAdUrl and jumpToInsideH5.
        if (resultCode == RESULT_OK && 10 == requestCode) {
            startMainActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // In guide mode, back exits the whole app. On the splash, onKeyDown consumes the key
        // before it gets here.
        if (showGuide) {
            WKApplication.getInstance().exit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate; getLayoutResourceId and the key, back and lifecycle handlers
        // all branch on it. It defaults to true when the key was never written.
        showGuide = PrefsStore.getInstance(WKApplication.instance()).getBoolean("show_guide_activity", true);
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // When splash_main_gray_switch is set, it swaps the window's content FrameLayout for
        // WKGrayFrameLayout. The id attribute arrives as '@' followed by a decimal resource id; it
        // is parsed and resolved by name to find android:id/content. Other views, a disabled
        // switch or any parsing failure fall through to the default inflation.
        try {
            if (PrefsStore.getInstance(App.getInstance().app).
                    getBoolean("splash_main_gray_switch", false)) {
                if ("FrameLayout".equals(name)) {
                    int n = attrs.getAttributeCount();
                    for (int i = 0; i < n; i++) {
                        String attrName = attrs.getAttributeName(i);
                        String attrValue = attrs.getAttributeValue(i);
                        if (attrName.equals("id")) {
                            int id = Integer.parseInt(attrValue.substring(1));
                            String idVal = this.getResources().getResourceName(id);
                            if ("android:id/content".equals(idVal)) {
                                return new WKGrayFrameLayout(context, attrs);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDestroy() {
        // Each dialog is dismissed and dropped only if still showing; one already hidden keeps its
        // reference.
        if (startDialog != null && startDialog.isShowing()) {
            startDialog.dismiss();
            startDialog = null;
        }
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the splash every key is consumed, back included. Only guide mode passes keys on.
        if (!showGuide) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // The countdown pauses with the activity, except after a task redirect or in guide mode,
        // where initSplashFlow never ran and presenter is null.
        if (isTaskRedirect) {
            return;
        }
        if (!showGuide) {
            if (presenter != null) {
                presenter.pause();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strings, @NonNull int[] ints) {
        // Request code 111 continues with the same branch as startAppFlow. It logs the grant or
        // shows a lack-of-permission toast, then completes the guide or starts the splash flow.
        if (i == 111) {
            BdStatisticsService.getInstance().onPermissionsChecked();
            if (ints != null && ints.length > 0 && PermissionsChecker.getInstance().allGranted(ints)) {
                LogUtils2.log("onRequestPermissionsResult:.....用户授权。。");
            } else {
                PermissionsChecker.getInstance().showPermissionLackToast();
            }
            if (showGuide) {
                completeGuide();
            } else {
                initSplashFlow();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (isTaskRedirect) {
            return;
        }
        if (!showGuide) {
            if (presenter != null) {
                presenter.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isTaskRedirect) {
            return;
        }
        // Leaving the foreground skips the countdown through the presenter.
        if (!showGuide) {
            if (presenter != null) {
                presenter.skipCountdown();
            }
        }
    }

    @Override
    public void resetJumpTimer(int remaining) {
        // Presenter tick callback. It returns early when the text already equals the bare number.
        // A positive value shows the count followed by the jump string, for example 3 plus that
        // suffix; zero or below shows 跳过.
        if (jumpSecondText == null || jumpSecondText.getText() == null) {
            return;
        }
        if (String.valueOf(remaining).equals(jumpSecondText.getText().toString())) {
            return;
        }
        if (remaining > 0) {
            String jumpStr = getResources().getString(R.string.jump);
            jumpSecondText.setText(remaining + jumpStr);
        } else {
            String jump = "跳过";
            jumpSecondText.setText(jump);
        }
    }

    /**
     * 适当填充statusBar空间，防止内容贴并入状态栏
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        StatusBarHelper.applyStatusBarPadding(this, findViewById(R.id.title_bar));
    }

    @Override
    public void showDefaultScreen() {
        // Used when there is no network: it cancels the ticks and goes to the main screen without
        // an ad.
        if (presenter != null) {
            presenter.cancelPendingTicks();
        }
        startMainActivity();
    }

    public void showFirstTimeLogo(Drawable artworkDrawable) {

    }

    /**
     * startMainActivity, startMainActivityAndRouter and startMainActivityAndUrl are thin entries
     * into openMainActivity that differ only in router, url and inside.
     */
    @Override
    public void startMainActivity() {
        openMainActivity(null, null, false);
    }

    public void startMainActivityAndRouter(String adRouter) {
        openMainActivity(adRouter, null, false);
    }

    public void startMainActivityAndUrl(String url, boolean inside) {
        openMainActivity(null, url, inside);
    }
}
