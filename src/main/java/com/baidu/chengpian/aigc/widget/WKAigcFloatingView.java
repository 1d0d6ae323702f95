/*
 * Puts a draggable assistant ball, with a first-level menu and an optional second-level popup
 * panel, over an Activity's content, and turns taps and menu choices into the shared h5Param
 * object that other services receive. One instance is found under the decor view by its tag, so
 * `with` and `show` reuse an attached ball and add a new one only when none is found. A position
 * moves from saved preferences (x, y and a corner code) through a corner callback, which sets
 * gravity, menu constraints, the stored direction and the guide anchor, and then through a posted
 * move of the magnet view. Menu clicks write scenes and action into h5Param, pass through an
 * id-range dispatcher and end in prepareH5Params, a route, or another service. The login listener
 * and the two dispatcher handlers are registered on attach and removed on detach.
 */
package com.baidu.chengpian.aigc.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.baidu.chengpian.R;
import com.baidu.chengpian.aigc.entity.BravoRioEntity;
import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuContentView;
import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuDirection;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.IFloatingDirectionChangeListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FloatBallMenuBean;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKAigcFloatingMenuView;
import app.util5.ActivityStackManager;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.FloatingAigcMagnetView;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.searchbox.afx.AlphaVideo;

import component.toolkit.utils.App;

import app.account.ServiceRegistry;
import app.actions.FloatBallMenuHistory;
import app.statusbar.StatusBarHelper;
import app.bravorio.BravoRioRequest;
import app.httpclient.HttpClientManager;
import stats2.ProtocolManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import evsaria.AigcGuidePopup;
import floatingmenu.FloatingMenuPopup;
import floatingmenu.FloatingMenuUtils;
import floatingmenu.FloatBallMenuItemState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WKAigcFloatingView extends FrameLayout implements View.OnClickListener, FloatingAigcMagnetView.MenuListener, ILoginListener, IFloatingDirectionChangeListener {
    /**
     * Tappable ball container: initView makes this view the click listener, it is the anchor for
     * the second-level popup, and scheduleLayoutRefresh posts its popup-direction check on it.
     */
    public View floatLayout;

    public static final String TAG = "WKAigcFloatingView";
    public static final String DEFAULT_POPUP_TEXT = "hi，我是你的文档助手\n帮你搞定文档辅助写作、润色、总结等";
    /**
     * Magnet view that reports drags and corner changes back through register(this); the
     * moveMagnet methods move it to absolute x/y positions.
     */
    public FloatingAigcMagnetView mIvAigcBoll;
    public WKAigcFloatingMenuView floatingMenuView;
    /**
     * Corner index stored by onAfterDirectionChanged: 1 left-top, 2 right-top, 3 right-bottom, 4
     * left-bottom, matching leftTop, rightTop, rightBotton and leftBottom; it is turned into a
     * popup direction by FloatingMenuUtils.directionFromIndex.
     */
    public int direction;
    /**
     * Request code handed to the login service on click; onLoginSuccess compares against it to
     * tell a login started by this ball from any other login.
     */
    public int randomId;

    /**
     * Switches statistics between the initiative and passive event ids and sets
     * h5Param.ballStatus; resetInitiative clears it after a click.
     */
    public boolean isInitiative;

    public static final int INTERVAL_AFX_ANIM = 14000;

    public static final int INTERVAL_AFX_ANIM_NO_STOP = 4000;
    public boolean isTfViewAi;
    public AigcGuidePopup guidePopup;
    /**
     * Posted 450 ms late by showFloatingMenuViewGuideIfNeeded after removing any queued copy, so
     * repeated calls restart the delay instead of stacking; hideFloatingMenuViewGuideIfNeeded
     * cancels it.
     */
    public Runnable guideRunnable = new ShowConditionRunnable(this);
    /**
     * Host Activity, cast from the constructor context and refreshed by show; it hosts logins, and
     * the menu handlers stop when it is null or finishing.
     */
    public Activity activity;
    /**
     * Latest response data; prepareH5Params copies its bubble query into h5Param.
     */
    public BravoRioEntity bravoRioEntity;
    /**
     * Parameter object shared by the menu views, popups and launch calls; isGuideBlocked and
     * doParseFloatingMenuItemConfig read its from field without a null check, so they expect it to
     * be set.
     */
    public BravoRioH5ParamEntity h5Param;
    /**
     * Pending bubble check; removeAigcBubbleTask drops it from TaskExecutor2 when a refresh
     * carries a collect or download action.
     */
    public Runnable bubbleTask;

    //显示在右下角
    public static final int INIT_MARGIN_BOTTOM_VALUE = 80;
    /**
     * Cached size in pixels; onLayout overwrites it after each layout, show writes an estimate
     * before the first one, and the reset methods fall back to measured size and then to screen
     * values.
     */
    public int viewHeight;
    public int viewWidth;

    //移动的时候
    public static final int INIT_MARGIN_BOTTOM_VALUE_MOVE = 80;

    /**
     * Second-level panel; showFloatingMenuView and showReaderAIGuide replace it with a newly built
     * popup, and isMenuShowing checks it.
     */
    public FloatingMenuPopup menuPopup;
    /**
     * Set through setPendingGuide and consumed by the next onAfterDirectionChanged, so the
     * auto-expand waits until the ball has settled on a corner.
     */
    public boolean pendingGuide = false;
    /**
     * Red-dot marker; a click or this ball's own login hides it and stores the current time under
     * the read-point key.
     */
    public TextView readPointView;
    /**
     * Its INVISIBLE state is one of the two signals isFloatingMenuHidden reads, and
     * refreshFloatingMenu toggles it together with the first-level menu.
     */
    public View moveJumpHelpView;
    /**
     * Action of the last refresh request; prepareH5Params turns collect or download into
     * ballClickStatus for an initiative ball in the reader scene.
     */
    public String lastAction;
    public FloatBallMenuItemState menuItemInfo;

    /**
     * 是否跳过自动展开
     */
    public boolean mSkipAutoExpand = false;

    /**
     * Registered for dispatcher events 259 and 263 in onAttachedToWindow and removed in
     * onDetachedFromWindow.
     */
    public EventHandler eventHandler = new GuideEventHandler(this);

    public WKAigcFloatingView(@NonNull Context context) {
        this(context, null);
    }

    public WKAigcFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and initView casts the context to Activity, so the view has to
     * be created with an Activity context or the cast throws ClassCastException.
     */
    public WKAigcFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public View allFloatView;
    public AlphaVideo afxVideo;
    /**
     * Bound to the main looper; playAfxFromFile and playAfxVideo queue message 1, and playAfxVideo
     * removes any queued 1 first, so no more than one start from that path waits in the queue.
     */
    public Handler handler = new AnimationHandler(this, Looper.getMainLooper());

    /**
     * Inflates the layout, looks up the child views once into fields, registers the magnet
     * listener, queues ResetRunnable on the background executor and picks the login request code.
     */
    private void initView(Context context) {
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.view_floating_aigc, this);
        // This tag is the lookup key that with, show, setLayoutParamsFolat and the visibility
        // checks use to find the ball in the decor view.
        setTag(TAG);
        mIvAigcBoll = (FloatingAigcMagnetView) findViewById(R.id.floating_magnet_view);
        mIvAigcBoll.register(this);
        if (WKConfig.getInstance().floatBallMoveEnabled) {
            // With moving enabled the ball starts hidden, and one of the moveMagnet methods makes
            // it visible after it has been moved to its target.
            mIvAigcBoll.setVisibility(View.INVISIBLE);
        }
        allFloatView = findViewById(R.id.aigc_all_float_view);

        afxVideo = findViewById(R.id.circle_aigc_guide_float_afx_view);
        guidePopup = new AigcGuidePopup(getContext(), this);

        readPointView = findViewById(R.id.circle_aigc_guide_readpoint);

        floatingMenuView = findViewById(R.id.v_floating_menu);
        moveJumpHelpView = findViewById(R.id.move_jump_help_view);

        floatLayout = findViewById(R.id.circle_aigc_guide_float_layout);
        floatLayout.setOnClickListener(this);
        ClickThrottle.setTouchAlphaFeedback(floatLayout);
        TaskExecutor2.execute(new ResetRunnable(this));

        // nextInt with an exclusive bound of Integer.MAX_VALUE yields 0 to MAX_VALUE-1, so the
        // request code is never negative.
        randomId = new Random().nextInt(Integer.MAX_VALUE);
    }

    /**
     * The check is queued with post so that getLocalVisibleRect reads the view after the move and
     * layout requested just before it have run.
     */
    public void checkVisiable(View view) {
        if (view == null) {
            return;
        }
        view.post(() -> checkViewVisible(view));
    }

    /**
     * 悬浮球不可见时回到默认位置
     */
    public final void checkViewVisible(View view) {
        try {
            // getLocalVisibleRect returns false when no part of the view is visible; then the ball
            // is reported and moved to the second default spot, and any exception is swallowed.
            if (view.getLocalVisibleRect(new Rect())) {
                LogUtils2.log("WKAigcFloatingView----------checkVisiable");
            } else {
                ProtocolManager.getInstance().getStatisticsService().addAct("8219", "act_id", "8219", "type", "走默认配置");
                resetToDefaultPosition2();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the attached ball found by tag, or a new unattached instance that a later show()
     * call adds to the content view.
     */
    public static WKAigcFloatingView with(@NonNull Activity activity) {
        //所有页面都有一个decorView
        View floatingView = activity.getWindow().getDecorView().findViewWithTag(TAG);
        if (floatingView instanceof WKAigcFloatingView) {
            return (WKAigcFloatingView) floatingView;
        } else {
            return new WKAigcFloatingView(activity);
        }
    }

    /**
     * Two paths: when a tagged ball already sits in the decor view, this only repositions it and
     * returns; otherwise it adds this view full-size with a status-bar top margin and an 80 dp
     * bottom margin, anchored end-bottom.
     */
    public void show() {
        LogUtils2.log("---WKAigcFloatingView-show1----");
        if (getContext() instanceof Activity) {
            if (ActivityUtils.isContextInvalid(getContext())) {
                return;
            }
            this.activity = (Activity) getContext();
            LogUtils2.log("---WKAigcFloatingView-show2----" + this.activity.getClass().getSimpleName());
            View floatView = ((Activity) getContext()).getWindow().getDecorView().findViewWithTag(TAG);
            if (floatView != null) {
                // Repositioning happens only when the ball is visible or the feature switch is on;
                // an h5Param that did not come from a tab click takes the posted saved-position
                // path, while a tab click or null params take the immediate restore.
                if (getVisibility() == VISIBLE || WKConfig.getInstance().floatingBallEnabled) {
                    if ((h5Param != null && !h5Param.isTabClick)) {
                        moveSavePosition();
                    } else {
                        restoreFloatPosition();
                    }
                }
                return;
            }

            // Activities excluded by DeviceUtils2 never get a ball attached.
            if (DeviceUtils2.isFloatingViewExcluded(this.activity)) {
                return;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(this.activity);
            // Both margin constants are 80, so the moving-enabled branch gives the same margin.
            int margin = DeviceUtils2.dpToPxGlobal(INIT_MARGIN_BOTTOM_VALUE);
            if (WKConfig.getInstance().floatBallMoveEnabled) {
                margin = DeviceUtils2.dpToPxGlobal(INIT_MARGIN_BOTTOM_VALUE_MOVE);
            }
            layoutParams.setMargins(0, statusBarHeight, 0, margin);
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            LogUtils2.log("---WKAigcFloatingView-show3----" + this.activity.getClass().getSimpleName());
            if (WKConfig.getInstance().floatingBallEnabled) {
                // Going from a hidden state to VISIBLE also runs refreshFloatingMenu through the
                // setVisibility override below.
                setVisibility(VISIBLE);
                moveSavePosition();
            } else {
                this.setVisibility(GONE);
            }
            this.activity.addContentView(this, layoutParams);
            // Estimated height before the first layout: with a 2400 px screen and a 240 px margin
            // this gives 2160, which onLayout later replaces with the real height.
            WKAigcFloatingView.this.viewHeight = DeviceUtils2.getScreenHeight(App.getInstance().app) - margin;
            boolean isFullScreen = ServiceRegistry.getInstance().getLoginService().isFullScreen((Activity) getContext());
            if (!isFullScreen) {
                // The default-source exposure statistic is skipped in full-screen activities, as
                // in showStatistics.
                reportFromStatistic("default");
            }
        }
    }

    /**
     * Does nothing while the ball is disabled; otherwise sends the initiative or passive exposure
     * event with VIP state and the given source.
     */
    public final void reportFromStatistic(String from) {
        if (!WKConfig.getInstance().floatingBallEnabled) {
            return;
        }
        if (isInitiative) {
            BdStatisticsService.getInstance().sendEvent("7886", "act_id", "7886", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "from", from, "supportPdoLog", "1");

        } else {
            BdStatisticsService.getInstance().sendEvent("8011", "act_id", "8011", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "from", from, "supportPdoLog", "1");

        }
    }

    /**
     * Reapplies the same margins as show, reading the status-bar height from the application
     * context, but only when a tagged ball is present; visibility and saved position are set
     * either way, and any exception is swallowed.
     */
    public void setLayoutParamsFolat() {
        try {
            if (ActivityUtils.isContextInvalid(getContext())) {
                return;
            }
            this.activity = (Activity) getContext();
            LogUtils2.log("---WKAigcFloatingView-show2----" + this.activity.getClass().getSimpleName());
            View floatView = ((Activity) getContext()).getWindow().getDecorView().findViewWithTag(TAG);
            if (floatView != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int marginTop = StatusBarHelper.getStatusBarHeight(App.getInstance().app);
                int margin = DeviceUtils2.dpToPxGlobal(INIT_MARGIN_BOTTOM_VALUE);
                layoutParams.setMargins(0, marginTop, 0, margin);
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                setLayoutParams(layoutParams);
            }
            if (WKConfig.getInstance().floatingBallEnabled) {
                setVisibility(VISIBLE);
                moveSavePosition();
            } else {
                this.setVisibility(GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View isIncept() {
        return null;
    }

    /**
     * Hands the animation video URL to the history store's download with a TextResultCallback;
     * playAfxFromFile, reachable through playAfxFile, is the method that plays a local file.
     */
    public final void showAfxAnimation() {
        final String url = "https://static.example/v1/na/app/ic_circle_aigc_float_afx_900_adr-1710842778889.mp4";
        ServiceRegistry.getInstance().getHistoryStore().download(activity, url, new TextResultCallback(this, url));

    }

    /**
     * 使用本地文件播放动效
     */
    public final void playAfxFromFile(String path) {
        // A null or empty path leaves the video untouched; otherwise the file becomes the source,
        // a start message is queued and the video is shown.
        if (afxVideo == null) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            afxVideo.setSourceFile(file);
            handler.sendEmptyMessage(1);
            afxVideo.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onLoginSuccess(int requestCode) {
        // Only a login started by this ball's click carries its randomId; that case reloads user
        // info and clears the red dot, while any other login refreshes the assistant state with
        // isLogin true and the current source or default.
        if (randomId == requestCode) {
            ServiceRegistry.getInstance().getCacheManager().refreshUserInfo(new MenuDataCallback(this));

            if (readPointView.getVisibility() == VISIBLE) {
                readPointView.setVisibility(GONE);
                PrefsStore.getInstance().putLong("key_aigc_float_read_point", System.currentTimeMillis());
            }
        } else {
            String from = h5Param == null ? "default" : h5Param.from;
            refreshBravoRioStatus(new BravoRioTransEntity.BravoRioTransEntityBuilder().setFrom(from).build(), true);

        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {
        // After logout the state is refreshed with the default source and isLogin false, whatever
        // scene the ball is in.
        String from = "default";
        refreshBravoRioStatus(new BravoRioTransEntity.BravoRioTransEntityBuilder().setFrom(from).build(), false);
    }

    /**
     * 文档助手悬浮球点击事件
     */
    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped before any statistic is sent.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        BdStatisticsService.getInstance().sendEvent("6450", "act_id", "6450", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "redDot", readPointView.getVisibility() == VISIBLE ? 1 : 0, "from", h5Param != null ? h5Param.from : "default", "isBallStatusInitiative", isInitiative);

        // A logged-out click starts a login tagged with randomId and stops here; onLoginSuccess
        // then recognises it by that code.
        if (!ProtocolManager.getInstance().getAccountService().isLogin()) {
            ServiceRegistry.getInstance().getLoginService().login(activity, randomId);
            resetInitiative();
            return;
        }
        isTfViewAi = false;
        WKConfig.getInstance().floatBallFirstClick = false;
        // The click fills h5Param but opens nothing; launchBravoRio is the method that prepares
        // and then opens the assistant.
        prepareH5Params(activity);
        if (readPointView.getVisibility() == VISIBLE) {
            readPointView.setVisibility(GONE);
            PrefsStore.getInstance().putLong("key_aigc_float_read_point", System.currentTimeMillis());
        }
        resetInitiative();
    }

    /**
     * Acts only while the ball is initiative: clears the flag and, when a guide popup exists,
     * dismisses it and clears the global guide-showing flag.
     */
    public final void resetInitiative() {
        if (isInitiative) {
            isInitiative = false;
            if (guidePopup != null) {
                guidePopup.dismiss();
                WKConfig.getInstance().aigcGuideShowing = false;
            }
        }
    }

    public final void dismissGuidePopup() {
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
    }

    /**
     * Builds and posts the status request for the given source, document and query;
     * BravoRioCallback receives the start time so it can measure the round trip.
     */
    public void refreshBravoRioStatus(BravoRioTransEntity transEntity, boolean isLogin) {
        String from = transEntity.mFrom;
        String docId = transEntity.mDocId;
        String fileName = transEntity.mTitle;
        String query = transEntity.mQuery;

        // tfState is "0" only when the switch, menu and bubble settings are all off; for example
        // switch off and menu on gives "1".
        String tfState = !WKConfig.getInstance().isAigcSwitchOn() && !WKConfig.getInstance().isAigcMenuOn() && !WKConfig.getInstance().isAigcBubbleOn() ? "0" : "1";

        lastAction = transEntity.mAction;
        if ("collect".equals(lastAction) || "download".equals(lastAction)) {
            removeAigcBubbleTask();
        }

        //网络变化触发时，记录已展示
        if (transEntity.isFromNetChange) {
            // showFloatingMenuViewGuideIfNeeded returns early until this key is true, so the
            // auto-expand cannot run before it is written.
            PrefsStore.getInstance().putBoolean("key_tfai_state_type_8260_shown", true);

        }
        BravoRioRequest bravoRioRequest = new BravoRioRequest(from, docId, fileName, query, tfState, lastAction);
        BdStatisticsService.getInstance().trackAction("8213");
        long startTime = System.currentTimeMillis();
        HttpClientManager.getInstance().post2(bravoRioRequest.buildUrl(tfState), bravoRioRequest.getParams(), new BravoRioCallback(this, startTime, from, transEntity, isLogin));
    }


    /**
     * 刷新悬浮菜单
     */
    public void refreshFloatingMenu(@NonNull BravoRioH5ParamEntity transEntity) {
        if (transEntity == null) {
            return;
        }

        if (!WKConfig.getInstance().floatingBallEnabled) {
            return;
        }

        LogUtils2.logInfo("WKAigcFloatingView--刷新悬浮球状态--refreshFloatingMenu--transEntity.from:" + transEntity.from);
        // 刷新悬浮菜单的状态
        if (floatingMenuView != null) {
            floatingMenuView.setBravoRioParams(transEntity);
            // Parameters and the click listener are set on every refresh, so the first-level menu
            // follows the current h5Param.
            floatingMenuView.setOnMenuItemClickListener(new MenuItemClickListener(this));
            if (floatingMenuView.checkShowCondition()) {
                // While the popup is open the first-level menu stays hidden (buildMenuPopupFor hid
                // it); the popup is dismissed only when its entity's source differs from the
                // current one.
                if (isMenuShowing()) {
                    BravoRioH5ParamEntity currentEntity = menuPopup.getEntity();
                    if (currentEntity != null && currentEntity.from != null && h5Param != null && h5Param.from != null) {
                        if (!currentEntity.from.equals(h5Param.from)) {
                            hideFloatingMenuViewGuideIfNeeded();
                        }
                    }
                } else {
                    floatingMenuView.setVisibility(VISIBLE);
                    moveJumpHelpView.setVisibility(VISIBLE);
                    floatingMenuView.refresh();
                }
            } else {
                floatingMenuView.setVisibility(GONE);
                moveJumpHelpView.setVisibility(INVISIBLE);
                hideFloatingMenuViewGuideIfNeeded();
            }
            // The auto-expand attempt runs at the end of each refresh whatever branch was taken,
            // and its own checks decide whether anything is posted.
            this.showFloatingMenuViewGuideIfNeeded();
        }
    }

    /**
     * 移除气泡检测任务
     */
    public void removeAigcBubbleTask() {
        if (bubbleTask != null) {
            TaskExecutor2.removeCallbacks(bubbleTask);

        }
    }

    /**
     * 初始化内参
     */
    public final void prepareH5Params(Activity activity) {

        // A missing parameter object is replaced with one whose source is default, so the steps
        // below can write into it.
        if (h5Param == null) {
            // 默认
            h5Param = new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder().setFrom("default").build();
        }

        // 默认参数
        if (bravoRioEntity != null) {
            BravoRioEntity.DataBean dataBean = bravoRioEntity.data;
            if (dataBean != null) {
                BravoRioEntity.DataBean.BubbleBean bubble = dataBean.bubble;
                if (bubble != null) {
                    // The bubble query is copied into both userChat and query in one chained
                    // assignment.
                    h5Param.userChat = h5Param.query = bubble.query;
                }
            }
        }

        if (isInitiative) {
            if ("reader".equals(h5Param.from)) {
                if ("collect".equals(lastAction)) {
                    h5Param.ballClickStatus = "collected";
                } else if ("download".equals(lastAction)) {
                    h5Param.ballClickStatus = "download";
                }
            }
        }

        if (isInitiative) {
            h5Param.ballStatus = "initiative";// 主动
        } else {
            h5Param.ballStatus = "passive";// 被动
        }

        // fromBall-恒定写-1
        h5Param.fromBall = "1";

        // 各个场景的scenes
        if ("reader".equals(h5Param.from)) {
            h5Param.scenes = "readerPageDefault";
        } else if ("homepage".equals(h5Param.from)) {
            h5Param.scenes = "frontPageDefault";
        } else if ("data_lib".equals(h5Param.from)) {
            h5Param.scenes = "dataBaseDefault";
        }

        // This test runs before action can be set to mainButton below, so fromMainButton records
        // whether the action was empty on entry.
        if (TextUtils.isEmpty(h5Param.action)) {
            h5Param.fromMainButton = 1;
        }

        // A list that is already set, such as the one handleMenuItemClick builds from the menu, is
        // kept; only a null list is replaced by the history list.
        if (h5Param.actionList == null) {
            h5Param.actionList = FloatBallMenuHistory.getInstance().getActionList();
        }

        if (floatingMenuView != null) {
            if (floatingMenuView.checkShowCondition()) {
                if (TextUtils.isEmpty(h5Param.action)) {
                    h5Param.action = "mainButton";
                }

                // The menu-click statistic and the mainButton default are applied only when the
                // first-level menu's show condition holds.
                BdStatisticsService.getInstance().sendEvent("8053", "act_id", "8053", "type", h5Param.from, "tfViewAI", PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0")

                );
            }
        }

        if (isInitiative) {
            BdStatisticsService.getInstance().sendEvent("7887", "act_id", "7887", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "from", h5Param.from);
        } else {
            BdStatisticsService.getInstance().sendEvent("8012", "act_id", "8012", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "from", h5Param.from);
        }
    }

    @Override
    public void move() {
        LogUtils2.log("------WKAigcFloatingView--滑动位置---move");

        //取消掉ai菜单
        if (floatingMenuView != null) {
            if (floatingMenuView.getVisibility() == VISIBLE) {
                floatingMenuView.setVisibility(INVISIBLE);
                floatingMenuView.setTag("INVISIBLE");
            }
        }
        onBeforeDirectionChange();
        if (guidePopup != null) {
            guidePopup.dismiss();
            guidePopup.setEnabled(true);
        }
    }

    @Override
    public void leftTop(boolean isMove) {
        LogUtils2.log("------WKAigcFloatingView--滑动位置---左上");
        setGravityForDirection(1);
        onDirectionChanged(1, isMove);
        onAfterDirectionChanged(1);
        if (guidePopup != null) {
            guidePopup.setAnchorPosition("lt");
        }
        reportDirectionChange("lt", isMove);
    }

    @Override
    public void rightTop(boolean isMove) {
        LogUtils2.log("------WKAigcFloatingView--滑动位置---右上");
        setGravityForDirection(2);
        onDirectionChanged(2, isMove);
        onAfterDirectionChanged(2);
        if (guidePopup != null) {
            guidePopup.setAnchorPosition("rt");
        }
        reportDirectionChange("rt", isMove);
    }

    @Override
    public void rightBotton(boolean isMove) {
        LogUtils2.log("---WKAigcFloatingView--mFloatFl定死位置---滑动位置---右下");
        setGravityForDirection(3);
        onDirectionChanged(3, isMove);
        onAfterDirectionChanged(3);
        if (guidePopup != null) {
            guidePopup.setAnchorPosition("rb");
        }
        reportDirectionChange("rb", isMove);
    }

    @Override
    public void leftBottom(boolean isMove) {
        LogUtils2.log("-----WKAigcFloatingView---滑动位置---左下");
        setGravityForDirection(4);
        onDirectionChanged(4, isMove);
        onAfterDirectionChanged(4);
        if (guidePopup != null) {
            guidePopup.setAnchorPosition("lb");
        }
        reportDirectionChange("lb", isMove);
    }

    /**
     * Returns early when the ball already has the target gravity, so no layout is requested; an
     * index outside 1 to 4 reapplies the current params unchanged.
     */
    public final void setGravityForDirection(int direction) {
        if (mIvAigcBoll == null) {
            return;
        }
        FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) mIvAigcBoll.getLayoutParams();
        switch (direction) {
            case 1:
                if (fp.gravity == (Gravity.LEFT | Gravity.TOP)) {
                    return;
                }
                fp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case 2:
                if (fp.gravity == (Gravity.RIGHT | Gravity.TOP)) {
                    return;
                }
                fp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case 3:
                if (fp.gravity == (Gravity.RIGHT | Gravity.BOTTOM)) {
                    return;
                }
                fp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case 4:
                if (fp.gravity == (Gravity.LEFT | Gravity.BOTTOM)) {
                    return;
                }
                fp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
        }
        mIvAigcBoll.setLayoutParams(fp);
    }

    /**
     * Starts the video and listens for logins and two dispatcher events for as long as the view is
     * attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils2.log("---WKAigcFloatingView---onAttachedToWindow---");
        ServiceRegistry.getInstance().getLoginService().addLoginListener(this);

        // playAfxVideo clears any queued start before adding one, so repeated attaches do not pile
        // up start messages.
        playAfxVideo(true);
        EventDispatcher.getInstance().addEventHandler(259, eventHandler);
        EventDispatcher.getInstance().addEventHandler(263, eventHandler);
    }


    /**
     * With play false this only removes queued starts; with a null video view nothing happens.
     */
    public void playAfxVideo(boolean play) {
        if (afxVideo != null) {
            handler.removeMessages(1);
            if (play) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Mirrors onAttachedToWindow so a detached ball keeps no login or dispatcher registration,
        // and also dismisses the guide popup.
        super.onDetachedFromWindow();
        LogUtils2.log("---WKAigcFloatingView---onDetachedFromWindow---");
        ServiceRegistry.getInstance().getLoginService().removeLoginListener(this);
        //退出 暂停播放
        playAfxVideo(false);
        EventDispatcher.getInstance().removeEventHandler(259, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(263, eventHandler);

        if (guidePopup != null) {
            guidePopup.dismiss();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshes the cached size after each layout so the saved-position checks and default
        // placement use the real size.
        this.viewHeight = getHeight();
        this.viewWidth = getWidth();
    }

    /**
     * In the collapsed state the menu follows the new corner even when hidden, animating only if
     * it was hidden by a drag (tag set) and this is a move, and is then set GONE when hidden or
     * empty; when expanded, a hidden menu is left alone.
     */
    public void onDirectionChanged(int endedDirection, boolean isMove) {
        if (floatingMenuView == null) {
            return;
        }

        if (floatingMenuView.isCollapsed()) {
            floatingMenuView.onDirectionChanged(endedDirection, isMove);
            applyDirectionConstraints(endedDirection, floatingMenuView.getTag() == null ? false : isMove);
            if ((isFloatingMenuHidden()) || !hasMenuItemsData()) {
                //收缩状态下菜单被隐藏，或者没有有效的菜单项时，隐藏掉悬浮菜单
                floatingMenuView.setVisibility(GONE);
            }
        } else {
            if (isFloatingMenuHidden()) {
                return;
            }
            floatingMenuView.onDirectionChanged(endedDirection, isMove);
            applyDirectionConstraints(endedDirection, isMove);
        }
    }

    /**
     * Lets the first-level menu prepare for a corner change unless it is hidden.
     */
    public void onBeforeDirectionChange() {
        if (floatingMenuView == null) {
            return;
        }

        if (isFloatingMenuHidden()) {
            return;
        }

        floatingMenuView.onBeforeDirectionChange();
    }

    public void onAfterDirectionChanged(int currentDirection) {
        // The corner index is stored before the pending guide runs, so popups built from it point
        // the right way.
        this.direction = currentDirection;
        // 方向变化后再显示悬浮菜单的首次引导
        if (pendingGuide) {
            showFloatingMenuViewGuideIfNeeded();
            pendingGuide = false;
        }
        if (floatingMenuView == null) {
            return;
        }
        // 如果隐藏了不进行显示处理
        if (isFloatingMenuHidden()) {
            return;
        }
        floatingMenuView.onAfterDirectionChanged(currentDirection);
    }

    /**
     * True when there are menu items and FloatingMenuPopup.shouldShow accepts the current params.
     */
    public boolean shouldPreventShowFloatTips() {
        return hasMenuItemsData() && FloatingMenuPopup.shouldShow(h5Param);
    }

    public final boolean isMenuShowing() {
        return menuPopup != null && menuPopup.isShowing();
    }

    /**
     * Returns true when a view tagged mConstraintGuide is visible in the decor view; otherwise
     * this returns false.
     */
    public final boolean isGuideBlocked() {
        if (activity != null) {
            // 校验主动引导气泡是否可见
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            View guide = rootView == null ? null : rootView.findViewWithTag("mConstraintGuide");
            if (guide != null && guide.getVisibility() == VISIBLE) {
                return true;
            }
        }

        if ("reader".equals(h5Param.from)) {
            String tfState = WKConfig.getInstance().getReaderGuideType();
            if ("1".equals(tfState)) {
            } else if ("2".equals(tfState)) {
            }
        }

        return false;
    }

    public final boolean hasMenuItemsData() {
        return WKFloatingMenuContentView.checkFloatingMenuItemsData(h5Param);
    }

    /**
     * && binds before ||, so this is true when the help view is INVISIBLE, or when the menu is
     * VISIBLE and still carries a tag; after move() the menu is INVISIBLE, so only the help view
     * decides.
     */
    public final boolean isFloatingMenuHidden() {
        return floatingMenuView != null && moveJumpHelpView != null && (moveJumpHelpView.getVisibility() == INVISIBLE || floatingMenuView.getVisibility() == VISIBLE && floatingMenuView.getTag() != null);
    }

    public final boolean isActivityAlive(Context context) {
        // False for a non-Activity context, and for an Activity that is finishing or destroyed.
        return (context instanceof Activity) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    private boolean isActivityTopAllowed() {
        // Reference equality: true only when this ball's Activity is the top of the stack.
        return activity != null && activity == ActivityStackManager.getInstance().getTopActivity();
    }

    /**
     * Builds a popup anchored to the ball container and pointed by the stored corner; as a side
     * effect the first-level menu is hidden, and DismissListener is set for the dismissal.
     */
    public final FloatingMenuPopup buildMenuPopupFor(@NonNull WKFloatingMenuContentView contentView) {
        FloatingMenuPopup popup = FloatingMenuPopup.create(getContext(), contentView);
        popup.setEntity(h5Param);

        WKFloatingMenuDirection menuDirection = FloatingMenuUtils.directionFromIndex(this.direction);

        popup.setAnchorView(floatLayout);
        popup.setDirection2(menuDirection);

        // 设置点击 item 的回调
        popup.setOnMenuItemClickListener(new MenuItemClickHandler(this));

        // 弹出二级面板时隐藏一级菜单
        floatingMenuView.setVisibility(View.INVISIBLE);

        popup.setOnDismissListener(new DismissListener(this));
        return popup;
    }

    /**
     * 显示悬浮菜单
     */
    public void showFloatingMenuView() {
        // Guards run in order: menu items exist, the Activity is alive and on top, and no popup is
        // already open; then icons are preloaded, a new popup is built and expanded, and any
        // exception is printed.
        try {
            if (!hasMenuItemsData()) {
                return;
            }
            if (!isActivityAlive(getContext())) {
                return;
            }
            if (!isActivityTopAllowed()) {
                return;
            }
            if (isMenuShowing()) {
                return;
            }

            // 在弹窗创建之前，预加载所有图标
            WKFloatingMenuContentView.preloadMenuIcons(h5Param);

            WKFloatingMenuContentView menuView = new WKFloatingMenuContentView(getContext());
            menuView.setBravoRioParams(this.h5Param);

            menuPopup = buildMenuPopupFor(menuView);
            menuPopup.expand();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

    }

    /**
     * Posting defers the show until the current message finishes, so checkMenuDirection's
     * dismissal completes before a new popup is built.
     */
    public void postShowFloatingMenuView() {
        if (floatLayout != null) {
            floatLayout.post(new ShowMenuRunnable(this));
        }
    }

    /**
     * 显示一级面板自动延时展开二级面板
     */
    public void showFloatingMenuViewGuideIfNeeded() {
        // A chain of early returns: skipAutoExpand, the reader scene with the guide disabled for a
        // non-edit document while the ball is enabled, a visible constraint guide, the shown key
        // not yet written, or a visible guide popup; otherwise icons are preloaded and the
        // runnable is rescheduled 450 ms ahead.
        try {
            if (h5Param != null && h5Param.skipAutoExpand) {
                return;
            }

            if (h5Param != null
                    && !h5Param.mEditDocType
                    && "reader".equals(h5Param.from)
                    && WKConfig.getInstance().isReaderGuideDisabled()
                    && WKConfig.getInstance().floatingBallEnabled) {
                return;
            }

            if (isGuideBlocked()) {
                return;
            }

            if (!PrefsStore.getInstance().getBoolean("key_tfai_state_type_8260_shown", false)) {
                LogUtils2.logTag(TAG, "showFloatingMenuViewGuideIfNeeded: return 1");
                return;
            }

            if (guidePopup != null && guidePopup.isShown()) {
                LogUtils2.logTag(TAG, "showFloatingMenuViewGuideIfNeeded: return 2");
                return;
            }
            LogUtils2.logTag(TAG, "showFloatingMenuViewGuideIfNeeded: 延迟800ms自动展开二级面板");
            // 展开二级面板前，再次批量预加载

            WKFloatingMenuContentView.preloadMenuIcons(h5Param);
            TaskExecutor2.removeCallbacks(guideRunnable);
            TaskExecutor2.postDelayed(guideRunnable, 450L);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * 显示阅读器场景的AI二级浮窗
     */
    public void showReaderAIGuide() {
        // Unlike showFloatingMenuView it skips the top-activity check and starts the popup's
        // auto-collapse timer instead of calling expand.
        if (!hasMenuItemsData()) {
            return;
        }
        if (!isActivityAlive(getContext())) {
            return;
        }

        if (isMenuShowing()) {
            return;
        }

        // 批量预加载所有二级菜单icon
        WKFloatingMenuContentView.preloadMenuIcons(h5Param);

        WKFloatingMenuContentView menuView = new WKFloatingMenuContentView(getContext());
        menuView.setBravoRioParams(this.h5Param);
        menuPopup = buildMenuPopupFor(menuView);

        menuPopup.restartAutoCollapse();
    }

    @Override
    public void hideMenu() {
        LogUtils2.log("----WKAigcFloatingView-开始移动---滑动位置---hide Menu");
        hideFloatingMenuViewGuideIfNeeded();
    }

    public void updataAigcBoll() {
        if (mIvAigcBoll != null) {
            mIvAigcBoll.updataAigcBoll();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        if (visibility == VISIBLE && oldVisibility != visibility) {
            refreshFloatingMenu(h5Param);
        }
    }

    //移动存储的位置
    public void moveSavePosition() {
        if (!WKConfig.getInstance().floatBallMoveEnabled) {
            return;
        }
        this.post(() -> moveToSavedPosition());
    }

    /**
     * 按保存的位置重新摆放悬浮球
     */
    public final void moveToSavedPosition() {
        if (this.viewHeight == 0) {
            this.viewHeight = getMeasuredHeight();
        }
        float saveX = PrefsStore.getInstance(App.getInstance().app).getFloat("floating_save_x1", 0);
        float saveY = PrefsStore.getInstance(App.getInstance().app).getFloat("floating_save_y", 0);
        String savePos = PrefsStore.getInstance(App.getInstance().app).getString("floating_save_pos", "rb");
        LogUtils2.log("--从新移动位置-WKAigcFloatingView-获取的值--保存的位置：saveX:" + saveX + "  saveY:" + saveY + " savePos:" + savePos + " mViewHeight:" + this.viewHeight);

        if (saveX <= 0 || saveY <= 0) {
            resetToDefaultPosition1();
            return;
        }
        if (saveY > this.viewHeight - DeviceUtils2.dpToPxGlobal(INIT_MARGIN_BOTTOM_VALUE)) {
            resetToDefaultPosition1();
            return;
        }
        //防止超出范围
        if (saveX > WKConfig.getInstance().screenWidth - DeviceUtils2.dpToPxGlobal(50)) {
            resetToDefaultPosition1();
            return;
        }
        this.setVisibility(View.VISIBLE);
        setMoveXY(saveX, saveY, savePos);
    }

    /**
     * Same steps as moveMagnetIntShow but without the visibility check; it is reached from
     * checkViewVisible through resetToDefaultPosition2, and another check here could start that
     * reset again for a spot that stays off-screen.
     */
    public final void moveMagnetIntSilent(int saveX, int saveY) {
        View ball = mIvAigcBoll;
        if (ball != null) {
            // A zero-duration animate() moves the ball to absolute parent coordinates; its
            // visibility is then switched off and back on, and the container views are shown.
            ball.animate().x(saveX).y(saveY).setDuration(0);
            ball.clearAnimation();
            this.clearAnimation();
            this.setAnimation(null);
            ball.setVisibility(View.GONE);
            allFloatView.setVisibility(View.VISIBLE);
            mIvAigcBoll.setVisibility(View.VISIBLE);
            floatLayout.setVisibility(View.VISIBLE);
            this.setVisibility(View.VISIBLE);
            scheduleLayoutRefresh();
        }
    }

    /**
     * Used by resetToDefaultPosition1: moves to integer coordinates, shows all layers and then
     * checks that the ball container is on screen.
     */
    public final void moveMagnetIntShow(int saveX, int saveY) {
        View ball = mIvAigcBoll;
        if (ball != null) {
            ball.animate().x(saveX).y(saveY).setDuration(0);
            ball.clearAnimation();
            this.clearAnimation();
            this.setAnimation(null);
            ball.setVisibility(View.GONE);
            allFloatView.setVisibility(View.VISIBLE);
            mIvAigcBoll.setVisibility(View.VISIBLE);
            floatLayout.setVisibility(View.VISIBLE);
            this.setVisibility(View.VISIBLE);
            checkVisiable(floatLayout);
            scheduleLayoutRefresh();
        }
    }

    /**
     * Used by restoreFloatPosition, which has already made this view visible, so unlike the others
     * this does not set the outer view visible.
     */
    public final void moveMagnetToSaved(float saveX, float saveY) {
        View ball = mIvAigcBoll;
        if (ball != null) {
            ball.animate().x(saveX).y(saveY).setDuration(0);
            mIvAigcBoll.clearAnimation();
            this.clearAnimation();
            this.setAnimation(null);
            mIvAigcBoll.setVisibility(View.GONE);
            mIvAigcBoll.setVisibility(View.VISIBLE);
            allFloatView.setVisibility(View.VISIBLE);
            floatLayout.setVisibility(View.VISIBLE);
            checkVisiable(floatLayout);
            scheduleLayoutRefresh();
        }
    }

    /**
     * Used by setMoveXY for a posted saved-position move, showing every layer and running the
     * on-screen check.
     */
    public final void moveMagnetFloatShow(float saveX, float saveY) {
        View ball = mIvAigcBoll;
        if (ball != null) {
            ball.animate().x(saveX).y(saveY).setDuration(0);
            mIvAigcBoll.clearAnimation();
            this.clearAnimation();
            this.setAnimation(null);
            mIvAigcBoll.setVisibility(View.GONE);
            allFloatView.setVisibility(View.VISIBLE);
            mIvAigcBoll.setVisibility(View.VISIBLE);
            floatLayout.setVisibility(View.VISIBLE);
            this.setVisibility(View.VISIBLE);
            checkVisiable(floatLayout);
            scheduleLayoutRefresh();
        }
    }

    /**
     * Posts the popup-direction check on the ball container so it runs after the move's layout
     * pass.
     */
    public final void scheduleLayoutRefresh() {
        if (floatLayout == null) {
            return;
        }
        floatLayout.post(() -> checkMenuDirection());
    }

    /**
     * 二级面板方向与悬浮球位置不一致时重新弹出
     */
    public final void checkMenuDirection() {
        // Dismisses and reopens an open popup whose position no longer matches the stored corner,
        // so it points toward the ball's new side.
        WKFloatingMenuDirection menuDirection = FloatingMenuUtils.directionFromIndex(direction);
        if (menuPopup != null && menuPopup.isShowing() && !menuPopup.isPositionUnchanged(menuDirection)) {
            LogUtils2.logWarn(TAG, "悬浮球位置改变导致悬浮球二级位置与现有悬浮球位置不匹配");
            menuPopup.dismiss();
            postShowFloatingMenuView();
        }
    }

    /**
     * Sends the default exposure statistic unless the Activity is full screen.
     */
    public void showStatistics() {
        boolean isFullScreen = ServiceRegistry.getInstance().getLoginService().isFullScreen(activity);
        if (!isFullScreen) {
            reportFromStatistic("default");
        }
    }

    public void hideFloatingMenuViewGuideIfNeeded() {
        // Cancels the pending auto-expand and dismisses the popup if one exists.
        if (guideRunnable != null) {
            TaskExecutor2.removeCallbacks(guideRunnable);
        }
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    public final void reportDirectionChange(String direction, boolean isMove) {
        // A tag left by move() marks a menu hidden by dragging; here it is shown again and the tag
        // cleared, and only user moves (isMove) send the corner statistic.
        if (floatingMenuView != null && floatingMenuView.getTag() != null) {
            floatingMenuView.setVisibility(VISIBLE);
            floatingMenuView.setTag(null);
        }
        if (isMove) {
            ProtocolManager.getInstance().getStatisticsService().addAct("8063", "act_id", "8063", "type", direction);
        }
    }

    /**
     * 从上次存储的位置显示
     */
    public final void restoreFloatPosition() {
        if (!WKConfig.getInstance().floatBallMoveEnabled) {
            return;
        }
        if (this.viewHeight == 0) {
            this.viewHeight = getMeasuredHeight();
        }
        float saveX = PrefsStore.getInstance(App.getInstance().app).getFloat("floating_save_x1", 0);
        float saveY = PrefsStore.getInstance(App.getInstance().app).getFloat("floating_save_y", 0);
        String savePos = PrefsStore.getInstance(App.getInstance().app).getString("floating_save_pos", "rb");
        LogUtils2.log("--不移动位置-WKAigcFloatingView-获取的值--保存的位置：x: " + "savePos:" + savePos + "left:" + getX() + "--getop:" + getY() + "  saveX:" + saveX + "  saveY:" + saveY + " mViewHeight: " + this.viewHeight);

        if (saveX <= 0 || saveY <= 0) {
            resetToDefaultPosition1();
            return;
        }
        if (saveY > this.viewHeight - DeviceUtils2.dpToPxGlobal(INIT_MARGIN_BOTTOM_VALUE)) {
            resetToDefaultPosition1();
            return;
        }
        //防止超出范围
        if (saveX > WKConfig.getInstance().screenWidth - DeviceUtils2.dpToPxGlobal(50)) {
            resetToDefaultPosition1();
        } else {
            this.setVisibility(View.VISIBLE);
            if ("lb".equals(savePos)) {
                leftBottom(false);
            } else if ("lt".equals(savePos)) {
                leftTop(false);
            } else if ("rt".equals(savePos)) {
                rightTop(false);
            } else {
                rightBotton(false);
            }
            if (mIvAigcBoll != null) {
                mIvAigcBoll.post(() -> moveMagnetToSaved(saveX, saveY));
            }
        }
    }

    /**
     * 摆放到默认的右下角位置
     */
    public final void resetToDefaultPosition1() {
        setVisibility(VISIBLE);
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }
        if (viewWidth == 0) {
            viewWidth = WKConfig.getInstance().screenWidth;
            viewHeight = WKConfig.getInstance().screenHeight * 7 / 10;
        }
        // Target is 50 dp in from the right and 80 dp up from the bottom: 1080 by 2160 px at 3 px
        // per dp gives (930, 1920).
        int saveX = viewWidth - DeviceUtils2.dpToPxGlobal(50);
        int saveY = viewHeight - DeviceUtils2.dpToPxGlobal(INIT_MARGIN_BOTTOM_VALUE);
        if (viewWidth > viewHeight) {
            return;
        }
        LogUtils2.log("--从新移动位置-WKAigcFloatingView-获取的值--走default:saveX:" + saveX + " saveY:" + saveY + " mViewWidth:" + viewWidth + "   mViewHeight: " + viewHeight);
        if (mIvAigcBoll != null) {
            mIvAigcBoll.setVisibility(INVISIBLE);
            rightBotton(false);
            LogUtils2.log("----1223434show3--WKAigcFloatingView--saveX" + saveX + "  saveY:" + saveY + "  width：" + mIvAigcBoll.getWidth());
            if (mIvAigcBoll != null) {
                mIvAigcBoll.post(() -> moveMagnetIntShow(saveX, saveY));
            }
        }
        ProtocolManager.getInstance().getStatisticsService().addAct("8200", "act_id", "8200", "type", "default1");
    }

    /**
     * 悬浮球不可见时摆放到右下角稍高的位置
     */
    public final void resetToDefaultPosition2() {
        setVisibility(VISIBLE);
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }
        if (viewWidth == 0) {
            viewWidth = WKConfig.getInstance().screenWidth;
            viewHeight = WKConfig.getInstance().screenHeight * 7 / 10;
        }
        int saveX = viewWidth - DeviceUtils2.dpToPxGlobal(50);
        int saveY = viewHeight - DeviceUtils2.dpToPxGlobal(100);
        LogUtils2.log("--从新移动位置-WKAigcFloatingView-获取的值--走default:saveX:" + saveX + " saveY:" + saveY + " mViewWidth:" + viewWidth + "   mViewHeight: " + viewHeight);
        if (mIvAigcBoll != null) {
            mIvAigcBoll.setVisibility(INVISIBLE);
            rightBotton(false);
            LogUtils2.log("----1223434show3--WKAigcFloatingView--saveX" + saveX + "  saveY:" + saveY + "  width：" + mIvAigcBoll.getWidth());
            if (mIvAigcBoll != null) {
                mIvAigcBoll.post(() -> moveMagnetIntSilent(saveX, saveY));
            }
        }
        ProtocolManager.getInstance().getStatisticsService().addAct("8200", "act_id", "8200", "type", "default2");
    }

    public final void applyTransEntity(BravoRioTransEntity transEntity, boolean isLogin) {
        // A null entity makes the ball visible and returns; otherwise only the statistic is sent.
        if (transEntity == null) {
            //兜底一下
            setVisibility(VISIBLE);
            return;
        }

        BdStatisticsService.getInstance().sendEvent("8318", "act_id", "8318", "supportPdoLog", "1");
    }

    /**
     * Run 100 ms after a menu click so the click's action is cleared; the next main-ball click
     * then starts with an empty action and gets fromMainButton.
     */
    public final void resetAction() {
        if (h5Param != null) {
            h5Param.action = "";
        }
    }

    /**
     * Rebuilds constraints so the menu and ball sit against the same horizontal side, with the
     * menu offset by half the 49 dp ball height from the top or bottom edge; 147 px at 3 px per dp
     * gives an offset of 73.
     */
    public final void applyDirectionConstraints(int endedDirection, boolean isTransition) {
        try {
            final int aigc_all_float_view_id = R.id.aigc_all_float_view;
            final int aigc_list_float_view_id = R.id.v_floating_menu;
            final int circle_aigc_guide_float_layout_id = R.id.circle_aigc_guide_float_layout;
            final int CIRCLE_AIGC_ITEM_HEIGHT = DeviceUtils2.dpToPxGlobal(49);
            final int CIRCLE_AIGC_ITEM_HEIGHT_HALF = CIRCLE_AIGC_ITEM_HEIGHT / 2;

            ConstraintLayout ctlView = findViewById(aigc_all_float_view_id);
            ConstraintSet cts = new ConstraintSet();
            cts.clone(ctlView);
            // ConstraintSet.clear removes every stored attribute for the id, visibility included,
            // so it is read first and written back after clearing.
            int visibility = cts.getVisibility(aigc_list_float_view_id);

            //清除约束
            cts.clear(aigc_list_float_view_id);
            cts.clear(circle_aigc_guide_float_layout_id);

            //设置可见
            cts.setVisibility(aigc_list_float_view_id, visibility);
            cts.constrainWidth(aigc_list_float_view_id, ConstraintSet.WRAP_CONTENT);
            cts.constrainHeight(aigc_list_float_view_id, ConstraintSet.WRAP_CONTENT);

            //为浮球设置宽高
            cts.constrainWidth(circle_aigc_guide_float_layout_id, CIRCLE_AIGC_ITEM_HEIGHT);
            cts.constrainHeight(circle_aigc_guide_float_layout_id, CIRCLE_AIGC_ITEM_HEIGHT);

            switch (endedDirection) {
                case 1:
                    cts.connect(aigc_list_float_view_id, ConstraintSet.START, aigc_all_float_view_id, ConstraintSet.START);
                    cts.connect(aigc_list_float_view_id, ConstraintSet.TOP, aigc_all_float_view_id, ConstraintSet.TOP, CIRCLE_AIGC_ITEM_HEIGHT_HALF);

                    cts.connect(circle_aigc_guide_float_layout_id, ConstraintSet.START, aigc_all_float_view_id, ConstraintSet.START);
                    cts.connect(circle_aigc_guide_float_layout_id, ConstraintSet.TOP, aigc_all_float_view_id, ConstraintSet.TOP);

                    break;
                case 2:
                    cts.connect(aigc_list_float_view_id, ConstraintSet.END, aigc_all_float_view_id, ConstraintSet.END);
                    cts.connect(aigc_list_float_view_id, ConstraintSet.TOP, aigc_all_float_view_id, ConstraintSet.TOP, CIRCLE_AIGC_ITEM_HEIGHT_HALF);

                    cts.connect(circle_aigc_guide_float_layout_id, ConstraintSet.END, aigc_all_float_view_id, ConstraintSet.END);
                    cts.connect(circle_aigc_guide_float_layout_id, ConstraintSet.TOP, aigc_all_float_view_id, ConstraintSet.TOP);
                    break;
                case 3:
                    cts.connect(aigc_list_float_view_id, ConstraintSet.END, aigc_all_float_view_id, ConstraintSet.END);
                    cts.connect(aigc_list_float_view_id, ConstraintSet.BOTTOM, aigc_all_float_view_id, ConstraintSet.BOTTOM, CIRCLE_AIGC_ITEM_HEIGHT_HALF);

                    cts.connect(circle_aigc_guide_float_layout_id, ConstraintSet.END, aigc_all_float_view_id, ConstraintSet.END);
                    cts.connect(circle_aigc_guide_float_layout_id, ConstraintSet.BOTTOM, aigc_all_float_view_id, ConstraintSet.BOTTOM);

                    break;
                case 4:
                    cts.connect(aigc_list_float_view_id, ConstraintSet.START, aigc_all_float_view_id, ConstraintSet.START);
                    cts.connect(aigc_list_float_view_id, ConstraintSet.BOTTOM, aigc_all_float_view_id, ConstraintSet.BOTTOM, CIRCLE_AIGC_ITEM_HEIGHT_HALF);

                    cts.connect(circle_aigc_guide_float_layout_id, ConstraintSet.START, aigc_all_float_view_id, ConstraintSet.START);
                    cts.connect(circle_aigc_guide_float_layout_id, ConstraintSet.BOTTOM, aigc_all_float_view_id, ConstraintSet.BOTTOM);


                    break;
            }
            cts.applyTo(ctlView);
            // The layout change is animated with TransitionManager only when isTransition is true;
            // any exception is printed.
            if (!isTransition) {
                return;
            }
            TransitionManager.beginDelayedTransition(ctlView);
        } catch (Exception ex) {
            ex.printStackTrace();

        }


    }

    /**
     * Ids 700 to 702 prepare the parameters; any other id of 700 or more does nothing here.
     */
    public final void handleMenu700(@NonNull FloatBallMenuBean.FBMenuItem menuItem) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (menuItem.mMenuId == 700
                || menuItem.mMenuId == 701
                || menuItem.mMenuId == 702) {
            prepareH5Params(activity);
        }
    }

    /**
     * Serves the 4xx, 5xx and 6xx families with identical offsets: 0 to 2 prepare, 3 also opens
     * the keyboard with preset text, 4 and 5 route to creation pages, 6 sets autoJumpFile, 7 to 22
     * and 25 route the prompt, and 23, 24 and 26 prepare; for example 517 routes a prompt, while
     * 427 and above do nothing.
     */
    public final void handleMenu400(@NonNull final FloatBallMenuBean.FBMenuItem menuItem) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (menuItem.mMenuId >= 400 && menuItem.mMenuId <= 402
                || menuItem.mMenuId >= 500 && menuItem.mMenuId <= 502
                || menuItem.mMenuId >= 600 && menuItem.mMenuId <= 602) {
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 403 || menuItem.mMenuId == 503 || menuItem.mMenuId == 603) {
            if (h5Param != null) {
                h5Param.callKeyboard = 1;
                h5Param.keyboardContent = "帮我写一篇文档，内容是：";
            }
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 404 || menuItem.mMenuId == 504 || menuItem.mMenuId == 604) {
            // 脑暴
            String jsonStr = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&action=brainstorming&from=home_floating_ball&scenes=frontPageDefault&source=newDoc&input=";
            ProtocolManager.getInstance().getRouter().route((Activity) getContext(), jsonStr);
        } else if (menuItem.mMenuId == 405 || menuItem.mMenuId == 505 || menuItem.mMenuId == 605) {
            // 写大纲
            String jsonStr = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&action=outline&from=home_floating_ball&scenes=frontPageDefault&source=newDoc&input=";
            ProtocolManager.getInstance().getRouter().route((Activity) getContext(), jsonStr);
        } else if (menuItem.mMenuId == 406 || menuItem.mMenuId == 506 || menuItem.mMenuId == 606) {
            // 自动跳转文件
            if (h5Param != null) {
                h5Param.autoJumpFile = "1";
            }
            prepareH5Params(activity);
        } else if (menuItem.mMenuId >= 407 && menuItem.mMenuId <= 422 || menuItem.mMenuId >= 507 && menuItem.mMenuId <= 522 || menuItem.mMenuId >= 607 && menuItem.mMenuId <= 622 || menuItem.mMenuId == 425 || menuItem.mMenuId == 525 || menuItem.mMenuId == 625) {
            routePrompt(menuItem.mPromptInfo);
        } else if (menuItem.mMenuId == 423 || menuItem.mMenuId == 523 || menuItem.mMenuId == 623) {
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 424 || menuItem.mMenuId == 524 || menuItem.mMenuId == 624 || menuItem.mMenuId == 426 || menuItem.mMenuId == 526 || menuItem.mMenuId == 626) {
            prepareH5Params(activity);
        }
    }

    /**
     * Every 3xx id just prepares the parameters.
     */
    public final void handleMenu300(@NonNull FloatBallMenuBean.FBMenuItem menuItem) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        prepareH5Params(activity);
    }

    /**
     * Handles every id from 1 to 99: 6 to 8, 25, 26 and 28 prepare, 1 opens the assistant with its
     * own parameters, 2 and 3 open the panel, 9 to 24 and 27 route a prompt, 4, 5 and other ids
     * only reach the history record.
     */
    public final void handleMenu1to24(@NonNull FloatBallMenuBean.FBMenuItem menuItem) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (menuItem.mMenuId == 6 || menuItem.mMenuId == 7 || menuItem.mMenuId == 8) {
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 1) {
            // This local variable hides the field, so the shared h5Param is left as it was.
            BravoRioH5ParamEntity h5Param = new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder().setFrom("default").build();
            h5Param.action = menuItem.mAction;
            h5Param.scenes = menuItem.mScenes;
            h5Param.actionList = FloatBallMenuHistory.getInstance().getActionList();
            ServiceRegistry.getInstance().getBravoRioService().openBravoRio(activity, h5Param);
        } else if (menuItem.mMenuId == 2) {
            String action = menuItem.mAction;
            String scenes = menuItem.mScenes;
            ServiceRegistry.getInstance().getActionHandler().openAigcPanel(activity, action, scenes, "", "newDoc");
        } else if (menuItem.mMenuId == 3) {
            String action = menuItem.mAction;
            String scenes = menuItem.mScenes;
            ServiceRegistry.getInstance().getActionHandler().openAigcPanel(activity, action, scenes, "", "newDoc");
        } else if (menuItem.mMenuId != 4 && menuItem.mMenuId != 5) {
            if ((menuItem.mMenuId >= 9 && menuItem.mMenuId <= 24) || menuItem.mMenuId == 27) {
                routePrompt(menuItem.mPromptInfo);
            } else if (menuItem.mMenuId == 26) {
                prepareH5Params(activity);
            } else if (menuItem.mMenuId == 25 || menuItem.mMenuId == 28) {
                prepareH5Params(activity);
            }
        }
        // Of the menu handlers, only this one records the click in FloatBallMenuHistory, and it
        // records every id that passes the Activity check.
        FloatBallMenuHistory.getInstance().record(menuItem.mMenuId, menuItem.mDocId);
    }

    /**
     * Same layout as the 4xx offsets, applied to ids 100 to 126.
     */
    public final void handleSecondaryMenu100(@NonNull FloatBallMenuBean.FBMenuItem menuItem) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (menuItem.mMenuId == 100 || menuItem.mMenuId == 101 || menuItem.mMenuId == 102) {
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 103) {
            if (h5Param != null) {
                h5Param.callKeyboard = 1;
                h5Param.keyboardContent = "帮我写一篇文档，内容是：";
            }
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 104) {
            // 脑暴
            String jsonStr = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&action=brainstorming&from=home_floating_ball&scenes=frontPageDefault&source=newDoc&input=";
            ProtocolManager.getInstance().getRouter().route((Activity) getContext(), jsonStr);
        } else if (menuItem.mMenuId == 105) {
            // 写大纲
            String jsonStr = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&action=outline&from=home_floating_ball&scenes=frontPageDefault&source=newDoc&input=";
            ProtocolManager.getInstance().getRouter().route((Activity) getContext(), jsonStr);
        } else if (menuItem.mMenuId == 106) {
            // 自动跳转文件
            if (h5Param != null) {
                h5Param.autoJumpFile = "1";
            }
            prepareH5Params(activity);
        } else if ((menuItem.mMenuId >= 107 && menuItem.mMenuId <= 122) || menuItem.mMenuId == 125) {
            routePrompt(menuItem.mPromptInfo);
        } else if (menuItem.mMenuId == 123) {
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 124 || menuItem.mMenuId == 126) {
            prepareH5Params(activity);
        }
    }

    /**
     * Layout shifted by one from the 1xx family: 200 to 203 prepare, 204 opens the keyboard, 205
     * and 206 route, 207 sets autoJumpFile, 208, 225, 226 and 228 prepare, and 209 to 224 and 227
     * route the prompt.
     */
    public final void handleSecondaryMenu200(@NonNull FloatBallMenuBean.FBMenuItem menuItem) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (menuItem.mMenuId == 200 || menuItem.mMenuId == 201 || menuItem.mMenuId == 202 || menuItem.mMenuId == 203) {
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 204) {
            if (h5Param != null) {
                h5Param.callKeyboard = 1;
                h5Param.keyboardContent = "帮我写一篇文档，内容是：";
            }
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 205) {
            // 脑暴
            String jsonStr = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&action=brainstorming&from=home_floating_ball&scenes=frontPageDefault&source=newDoc&input=";
            ProtocolManager.getInstance().getRouter().route((Activity) getContext(), jsonStr);
        } else if (menuItem.mMenuId == 206) {
            // 写大纲
            String jsonStr = "bdchengpian://chengpian/operation?type=194&is_need_login=true&isFocus=0&action=outline&from=home_floating_ball&scenes=frontPageDefault&source=newDoc&input=";
            ProtocolManager.getInstance().getRouter().route((Activity) getContext(), jsonStr);
        } else if (menuItem.mMenuId == 207) {
            // 自动跳转文件
            if (h5Param != null) {
                h5Param.autoJumpFile = "1";
            }
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 208) {
            prepareH5Params(activity);
        } else if ((menuItem.mMenuId >= 209 && menuItem.mMenuId <= 224) || menuItem.mMenuId == 227) {
            routePrompt(menuItem.mPromptInfo);
        } else if (menuItem.mMenuId == 225) {
            prepareH5Params(activity);
        } else if (menuItem.mMenuId == 226 || menuItem.mMenuId == 228) {
            prepareH5Params(activity);
        }
    }

    @NonNull
    public List<String> generatorMenuActions(FloatBallMenuBean.FBMenuItem fbMenuItem) {
        List<String> actionList = new ArrayList<>();
        if (fbMenuItem == null) {
            return actionList;
        }
        if (!TextUtils.isEmpty(fbMenuItem.mScenes) && h5Param != null && h5Param.mMenuList != null && !h5Param.mMenuList.isEmpty()) {
            for (FloatBallMenuBean.FBMenuItem item : h5Param.mMenuList) {
                if (fbMenuItem.mScenes.equals(item.mScenes)) {
                    if (!TextUtils.isEmpty(item.mAction) && !actionList.contains(item.mAction)) {
                        actionList.add(item.mAction);
                    }
                }
            }
        }
        return actionList;
    }

    /**
     * Hides the ball, applies the saved corner (unknown codes fall back to right-bottom), then
     * posts the move so it runs after the corner's layout change.
     */
    public void setMoveXY(float saveX1, float saveY1, String savePos) {
        final View ball = this.mIvAigcBoll;
        if (ball != null) {
            ball.setVisibility(View.INVISIBLE);
            if ("lb".equals(savePos)) {
                leftBottom(false);
            } else if ("lt".equals(savePos)) {
                leftTop(false);
            } else if ("rt".equals(savePos)) {
                rightTop(false);
            } else {
                rightBotton(false);
            }

            if (mIvAigcBoll != null) {
                LogUtils2.log("---WKAigcFloatingView-1223434show3----saveX" + saveX1 + "  saveY:" + saveY1 + "  width：" + mIvAigcBoll.getWidth());
                mIvAigcBoll.post(() -> moveMagnetFloatShow(saveX1, saveY1));
            }
        }
    }

    public final void handleMenuItemClick(FloatBallMenuItemState item) {
        if (item == null) {
            return;
        }
        FloatBallMenuBean.FBMenuItem menuItem = item.menuItem;
        // The item's scenes, action, action list and file type are written before dispatch, so
        // prepareH5Params keeps the non-null list and does not mark the call as a main-button
        // click.
        if (h5Param != null) {
            h5Param.scenes = menuItem.mScenes;
            h5Param.action = menuItem.mAction;
            h5Param.actionList = generatorMenuActions(menuItem);
            h5Param.fileOperationType = menuItem.mFileOperationType;
        }
        doParseFloatingMenuItemConfig(item);
        TaskExecutor2.postDelayed(() -> resetAction(), 100L);
    }

    public void doParseFloatingMenuItemConfig(FloatBallMenuItemState item) {
        FloatBallMenuBean.FBMenuItem menuItem = item.menuItem;
        if (menuItem == null) {
            return;
        }

        // Routes by hundreds: 700 and above, 400 to 699, the 300s, 200s, 100s and 1 to 99 each go
        // to a handler, and ids of 0 or below only reach the statistics.
        if (menuItem.mMenuId >= 700) {
            handleMenu700(menuItem);
        } else if (menuItem.mMenuId >= 600) {
            handleMenu400(menuItem);
        } else if (menuItem.mMenuId >= 500) {
            handleMenu400(menuItem);
        } else if (menuItem.mMenuId >= 400) {
            handleMenu400(menuItem);
        } else if (menuItem.mMenuId >= 300) {
            handleMenu300(menuItem);
        } else if (menuItem.mMenuId >= 200) {
            handleSecondaryMenu200(menuItem);
        } else if (menuItem.mMenuId >= 100) {
            handleSecondaryMenu100(menuItem);
        } else if (menuItem.mMenuId >= 1) {
            handleMenu1to24(menuItem);
        }

        // Per-source statistics read the stored tf state for homepage and reader but isTfViewAi
        // for data_lib and my_upload; the event after them is sent for every source.
        if ("homepage".equals(h5Param.from)) {
            Map<String, Object> extra_ = WKConfig.getInstance().extraData;
            String tfState = PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0");
            BdStatisticsService.getInstance().sendEventWithParams("8055", extra_, "act_id", "8055", "menuID", menuItem.mMenuId, "title", menuItem.mTitle, "order", menuItem.mOrder, "type", menuItem.mAction, "tfViewAI", tfState);
        } else if ("data_lib".equals(h5Param.from)) {
            Map<String, Object> extra_ = WKConfig.getInstance().extraData;
            BdStatisticsService.getInstance().sendEventWithParams("8057", extra_, "act_id", "8057", "menuID", menuItem.mMenuId, "title", menuItem.mTitle, "order", menuItem.mOrder, "type", menuItem.mAction, "tfViewAI", isTfViewAi ? "1" : "0");
        } else if ("reader".equals(h5Param.from)) {
            Map<String, Object> extra_ = WKConfig.getInstance().extraData;
            String tfState = PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0");
            BdStatisticsService.getInstance().sendEventWithParams("8059", extra_, "act_id", "8059", "menuID", menuItem.mMenuId, "title", menuItem.mTitle, "order", menuItem.mOrder, "type", menuItem.mAction, "tfViewAI", tfState);
        } else if ("my_upload".equals(h5Param.from)) {
            BdStatisticsService.getInstance().sendEvent("8100", "act_id", "8100", "type", menuItem.mAction, "tfViewAI", isTfViewAi ? "1" : "0");
        }


        Map<String, Object> extra_ = WKConfig.getInstance().extraData;

        String tfState = PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0");

        Integer type = WKConfig.getInstance().isVip() ? 1 : 0;

        BdStatisticsService.getInstance().sendEventWithParams("8407", extra_, "act_id", "8407", "menuID", menuItem.mMenuId, "title", menuItem.mTitle, "order", menuItem.mOrder, "type", menuItem.mAction, "tfViewAI", tfState, "from", h5Param.from, "isVip", type);
    }

    // Accessors for the listeners, runnables and callbacks of this view that live in their own classes.

    public static Activity getActivity(WKAigcFloatingView view) {
        return view.activity;
    }

    public static BravoRioH5ParamEntity getH5Param(WKAigcFloatingView view) {
        return view.h5Param;
    }

    public static BravoRioEntity getBravoRioEntity(WKAigcFloatingView view) {
        return view.bravoRioEntity;
    }

    public static void setBravoRioEntity(WKAigcFloatingView view, BravoRioEntity entity) {
        view.bravoRioEntity = entity;
    }

    public static AigcGuidePopup getGuidePopup(WKAigcFloatingView view) {
        return view.guidePopup;
    }

    public static WKAigcFloatingMenuView getFloatingMenuView(WKAigcFloatingView view) {
        return view.floatingMenuView;
    }

    public static int getRandomId(WKAigcFloatingView view) {
        return view.randomId;
    }

    public static boolean isTfViewAiOf(WKAigcFloatingView view) {
        return view.isTfViewAi;
    }

    public static void setTfViewAi(WKAigcFloatingView view, boolean tfViewAi) {
        view.isTfViewAi = tfViewAi;
    }

    public static boolean isInitiativeOf(WKAigcFloatingView view) {
        return view.isInitiative;
    }

    public static FloatBallMenuItemState getMenuItemInfo(WKAigcFloatingView view) {
        return view.menuItemInfo;
    }

    public static void setMenuItemInfo(WKAigcFloatingView view, FloatBallMenuItemState item) {
        view.menuItemInfo = item;
    }

    public static AlphaVideo getAfxVideo(WKAigcFloatingView view) {
        return view.afxVideo;
    }

    public static void setPendingGuide(WKAigcFloatingView view, boolean pending) {
        view.pendingGuide = pending;
    }

    public static FloatingMenuPopup getMenuPopup(WKAigcFloatingView view) {
        return view.menuPopup;
    }

    public static void setMenuPopup(WKAigcFloatingView view, FloatingMenuPopup popup) {
        view.menuPopup = popup;
    }

    public static boolean isMenuPopupShowing(WKAigcFloatingView view) {
        return view.menuPopup != null && view.menuPopup.isShowing();
    }

    public static View getFloatLayout(WKAigcFloatingView view) {
        return view.floatLayout;
    }

    public static Handler getHandler(WKAigcFloatingView view) {
        return view.handler;
    }

    public static boolean hasMenuItems(WKAigcFloatingView view) {
        return view.hasMenuItemsData();
    }

    public static boolean isActivityAlive(WKAigcFloatingView view, Context context) {
        return view.isActivityAlive(context);
    }

    public static void dismissGuidePopup(WKAigcFloatingView view) {
        view.dismissGuidePopup();
    }

    public static void handleMenuItemClick(WKAigcFloatingView view, FloatBallMenuItemState item) {
        view.handleMenuItemClick(item);
    }

    public static void playAfxFile(WKAigcFloatingView view, String path) {
        view.playAfxFromFile(path);
    }

    public static void onTransEntityUpdated(WKAigcFloatingView view, BravoRioTransEntity transEntity, boolean isLogin) {
        view.applyTransEntity(transEntity, isLogin);
    }

    /** Opens the doc assistant with the ball's parameters. */
    public static void launchBravoRio(WKAigcFloatingView view, Activity activity) {
        // Filling the parameters first means the opened assistant receives the defaults, scenes
        // and ball status.
        view.prepareH5Params(activity);
        ServiceRegistry.getInstance().getBravoRioService().openBravoRio(activity, view.h5Param);
    }

    public static void downloadAfxVideo(WKAigcFloatingView view) {
        view.showAfxAnimation();
    }

    public static boolean isInFloatingPage(WKAigcFloatingView view) {
        return view.isActivityTopAllowed();
    }

    public static FloatingMenuPopup buildMenuPopup(WKAigcFloatingView view, WKFloatingMenuContentView contentView) {
        return view.buildMenuPopupFor(contentView);
    }

    /** Opens the prompt's creation page; a menu item without a prompt does nothing. */
    private void routePrompt(FloatBallMenuBean.FBMenuItemPrompt promptInfo) {
        if (promptInfo != null) {
            // Prompt name and icon are URL-encoded so spaces or ampersands cannot break the query,
            // while id, image flag and intent are appended as they are; the view's context must be
            // an Activity for the cast.
            String jsonStr = "bdchengpian://chengpian/operation?type=199&is_need_login=true&promptId=" + promptInfo.mPromptID + "&promptName=" + Uri.encode(promptInfo.mPromptName) + "&promptThumbUrl=" + Uri.encode(promptInfo.mHeadIcon) + "&from=explore_ball&isImageGeneration=" + promptInfo.isImageGeneration + "&intent=" + promptInfo.intent;
            ProtocolManager.getInstance().getRouter().route((Activity) getContext(), jsonStr);
        }
    }
}
