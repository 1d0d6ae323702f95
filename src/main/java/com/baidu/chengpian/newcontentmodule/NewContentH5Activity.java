/*
 * Hosts a web page inside a pull-to-refresh web view and overlays a floating audio-player control
 * on it. initViews finds the views, binds to the playback service, registers a player callback and
 * a login listener, then loads the default URL when the network is up; onDestroy undoes those
 * registrations. Native state reaches the page as javascript:window.naEvent calls carrying a small
 * JSON object. Player callbacks, the service connection and taps all lead to updateFloatPlayButton
 * and showFloatingView, which keep the floating cover, icon and animation in step. Apart from
 * onBridgeReady and the constructors, each method first offers its call to the static $ic hook and
 * to MagiRain, and returns early when either takes it over.
 */
package com.baidu.chengpian.newcontentmodule;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5servicecomponent.component.PullToRefreshWebView;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebChromeClient;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebView;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebViewEvent;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.h5servicecomponent.widget.protocol.BridgeView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newcontentmodule.activity.PlayerActivity;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;
import com.baidu.chengpian.newcontentmodule.player.service.PlayModel;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.HashMap;
import java.util.Map;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import callback.ModelCallback;

import account.AccountManager;

import services.ServiceLocator;

import request.AudioListRequester;

import playback.PlayCallbackAdapter;
import playback.PlaybackUtils;


import common.PlayerStatus;

import ue.UrlConstants;

import imageloader.ImageLoader;

import gift.GiftDialogHelper;

/**
 * The one instance serves as its own bridge view, web-view event sink, click listener, event
 * handler and login listener, so the web view, the login service and every button all call back
 * into it.
 */
public class NewContentH5Activity extends BaseActivity implements EventHandler, BridgeView, View.OnClickListener, WKHWebViewEvent, ILoginListener {

    /**
     * Static hook read at the top of the methods: when it is set and returns a non-null
     * InterceptResult, that result replaces the method body.
     */
    public static Interceptable $ic;
    //Interceptable 标志符
    public transient /* synthetic */ FieldHolder $fh;
    //通用传递参数
    public Map<String, Object> argMap = new HashMap<>();

    // PullToRefreshWebView
    public PullToRefreshWebView refreshView;
    /**
     * Not created here: initViews takes it from refreshView.getRefreshableView(), so it is null
     * until initViews has run.
     */
    public WKHWebView webView;
    public RelativeLayout rootLayout;
    // 空页面
    public NetworkErrorView emptyView;
    // 加载页面
    public RelativeLayout loadingLayout;
    // 标题背景栏
    public RelativeLayout titleRoot;
    // 返回按钮
    public WKImageView backButton;
    //标题文字
    public WKTextView titleText;

    //右侧按钮
    public WKImageView rightButton;
    //右侧标题
    public WKTextView rightTitle;

    //默认Url
    public String defaultUrl;

    /**
     * Binding returned by PlaybackUtils.bindToService in initPlay; onDestroy passes it back to
     * unbindFromService and clears its context field so the binding no longer points at this
     * activity.
     */
    public PlaybackUtils.PlayerBinding playListener;

    /**
     * The player callback registered in initPlay. onDestroy unregisters it.
     */
    public PlayerEventCallback playerCallback;

    // 悬浮按钮
    public View voiceView;
    /**
     * Round cover image of the current play model, filled by updateFloatPlayButton; tapping it
     * opens PlayerActivity.
     */
    public CircleImageView floatingButton;
    public ImageView playerCloseView;
    /**
     * Play/pause toggle whose drawable is swapped by showFloatBtn and pauseFloatBtn.
     */
    public ImageView floatPlayerView;
    public ImageView floatPlayAnimView;
    /**
     * Frame animation read from floatPlayAnimView's drawable in initViews; showFloatBtn starts it
     * and pauseFloatBtn stops it.
     */
    public AnimationDrawable playAnimation;
    /**
     * Requester for play model data used by reloadDataForLogin; onDestroy nulls it, and
     * reloadDataForLogin rebuilds it when it finds null.
     */
    public AudioListRequester playerHelper;

    /**
     * Handler on the main looper that schedules the pull-to-refresh timeout.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending timeout for the latest pull; it is kept so the next pull can cancel it before
     * posting its own.
     */
    public Runnable refreshTask = null;

    /**
     * Share payload that onClick copies into a WenkuBook when the right-hand share button is
     * tapped.
     */
    public String shareTitle = "示例应用";
    public String shareDesc = "千里之行，始于足下";
    public String sharePicUrl = "https://img.example/static/logo.png";
    public String shareUrl = "https://library.example";

    /**
     * Drawable id of the right-hand button; onClick shares only when it equals nc_ic_right_share,
     * so with the initial -1 a tap does nothing.
     */
    public int rightIconRes = -1;

    public boolean viewsReady = true;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutResourceId() {
        // A non-null InterceptResult from $ic supplies the return value; otherwise MagiRain may
        // take the call over, and only when neither does is the layout id below returned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048592, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/NewContentH5Activity",
                "getLayoutResourceId", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return R.layout.fragment_new_content;
    }


    /**
     * 事件分发使用的CODE
     */
    public int eventCode = 112;

    /**
     * {@inheritDoc}
     */
    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048597, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "initViews", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        viewsReady = true;
        defaultUrl = UrlConstants.NEW_CONTENT_URL;
        // Every lookup below assumes the layout from getLayoutResourceId holds these ids; a
        // missing id surfaces as a NullPointerException once a listener is set on it.
        rootLayout = (RelativeLayout) findViewById(R.id.online_h5_root);

        refreshView = (PullToRefreshWebView) findViewById(R.id.activity_online_h5_layout);
        backButton = (WKImageView) findViewById(R.id.online_h5_title_back_button);
        titleText = (WKTextView) findViewById(R.id.online_h5_title_text);
        titleRoot = (RelativeLayout) findViewById(R.id.online_h5_title_root);
        emptyView = (NetworkErrorView) findViewById(R.id.activity_online_h5_empty_view);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        rightButton = (WKImageView) findViewById(R.id.online_h5_right_btn);
        rightTitle = (WKTextView) findViewById(R.id.online_h5_right_title);
        floatingButton = (CircleImageView) findViewById(R.id.floatingBtn);

        voiceView = findViewById(R.id.activity_online_vocice_view);
        playerCloseView = (ImageView) findViewById(R.id.iv_player_close_view);
        floatPlayerView = (ImageView) findViewById(R.id.iv_player_view);
        floatPlayAnimView = (ImageView) findViewById(R.id.iv_float_play_anim_play);
        // The cast requires floatPlayAnimView's drawable in the layout to be an AnimationDrawable;
        // any other drawable throws ClassCastException here.
        playAnimation = (AnimationDrawable) floatPlayAnimView.getDrawable();

        // All seven views share onClick, which tells them apart by id or by reference.
        emptyView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        floatPlayerView.setOnClickListener(this);
        floatingButton.setOnClickListener(this);
        floatPlayAnimView.setOnClickListener(this);
        playerCloseView.setOnClickListener(this);
        // The floating panel gets a listener that does nothing, which makes the panel clickable so
        // taps on its empty area stop at the panel itself.
        voiceView.setOnClickListener(new PlayerClickListener(this));

        playerHelper = new AudioListRequester();
        // Runs before the page is requested, so the service connection can redraw the floating
        // button as soon as it connects.
        initPlay(this);

        // Registered here and removed in onDestroy; login and logout then pause playback and
        // reload the play model through reloadDataForLogin.
        ServiceLocator.getInstance().getLoginService().addLoginListener(this);
        // Hardware acceleration is requested for the window on every device except the one model
        // named by the literal string.
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Only a pull from the top starts a refresh, and over-scroll is turned off while pulling.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setPullToRefreshOverScrollEnabled(false);
        // The web view belongs to the refresh container and must be taken from it before the
        // configuration below can be applied.
        webView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(new PullRefreshListener(this));

        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Hands the empty and loading views to the web view, with this activity as the receiver of
        // its page events.
        webView.setConfiguration(emptyView, loadingLayout, false, this);
        // Progress reaching 100 ends a running pull refresh; see WebProgressListener.
        webView.setProgressListener(new WebProgressListener(this));
        if (webView != null) {
            // Without network the page is not requested and the empty view is shown instead;
            // tapping it retries through onClick.
            if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                webView.loadUrl(defaultUrl);
            }
        }
    }


    /**
     * Shows the gift dialog once the page bridge is ready; unlike the other methods it has no $ic
     * or MagiRain check.
     */
    public void onBridgeReady() {
        GiftDialogHelper.show(this);
    }

    /**
     * 下拉刷新把事件触发转移到JSbridge
     */
    private void webViewPullToRefresh() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65541, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "webViewPullToRefresh", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Sends the pulldown event to the page, which carries out the refresh itself. Traced: the
        // JSON is {"type":"pulldown"}, so the loaded URL is
        // javascript:window.naEvent('{"type":"pulldown"}'); the JSON holds only double quotes, so
        // it fits inside the single-quoted script string.
        if (webView != null) {
            JSONObject md = new JSONObject();
            md.put("type", "pulldown");
            webView.loadUrl("javascript:window.naEvent('" + md.toString() + "');");
        }
    }

    /**
     * 功能描述:<br> 拦截事件分发
     *
     * @param event
     * @return boolean
     * @params [event]
     */
    @Override
    public boolean needInterceptAction(Event event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048599, this, event);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{event},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "needInterceptAction", "Z",
                "Lcom/baidu/chengpian/eventcomponent/Event;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // The base body answers true for every event, so onEvent returns before forwarding to the
        // uniform service unless a hook changes the answer.
        return true;
    }

    /**
     * 登录成功通知
     *
     * @param loginType
     */
    @Override
    public void onLoginSuccess(int loginType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048576, this, loginType) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{loginType},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onLoginSuccess", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // 切换账号的时候，如果正在播放，先暂停
        if (PlaybackUtils.isPlaying()) {
            PlaybackUtils.pause();
        }
        // The page is told it is back in view (a "returnView" event) before the play model is
        // reloaded for the new account.
        notifyH5LifeCycle(true);
        reloadDataForLogin();
    }

    /**
     * 登录失败通知
     */
    @Override
    public void onLoginFailed() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048612, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onLoginFailed", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * 登出成功通知
     */
    @Override
    public void onLogoutSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onLogoutSuccess", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Logout mirrors login: any playback is paused and the play model reloaded, but no event
        // is sent to the page.
        if (PlaybackUtils.isPlaying()) {
            PlaybackUtils.pause();
        }
        reloadDataForLogin();
    }

    //登录状态变化后重新加载播放数据
    public void reloadDataForLogin() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "reloadDataForLogin", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // A reload needs both a play model and a current track; if either is null nothing is
        // requested.
        PlayModel currentModel = PlaybackUtils.getPlayModel();
        if (currentModel == null) {
            return;
        }
        MusicTrack currentTrack = PlaybackUtils.getCurrentTrack();
        if (currentTrack == null) {
            return;
        }

        // The model's playlist id and the current track's title are the two request keys; if
        // either is null or empty, for example an empty title, the request below is skipped.
        String md5 = currentModel.getPlaylistId();
        String cdgID = currentTrack.title;
        // Rebuilt when null so the request below always has a requester.
        if (playerHelper == null) {
            playerHelper = new AudioListRequester();
        }
        if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(cdgID)) {
            // The reply arrives in PlayModelLoadCallback, which installs a PlayModel through
            // PlaybackUtils.setPlayModel or shows a toast on failure.
            playerHelper.requestPlayModel(md5, cdgID, new PlayModelLoadCallback(this));
        }
    }

    /**
     * Called from initViews with the activity as context; ties the floating control to the
     * playback service.
     */
    public void initPlay(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, context) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{context},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "initPlay", "V",
                "Landroid/content/Context;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The connection redraws the floating button on connect; the returned binding is kept so
        // onDestroy can unbind it.
        playListener = PlaybackUtils.bindToService(context, new PlayServiceConnection(this));
        // Kept in a field so onDestroy unregisters the same instance that was registered here.
        playerCallback = new PlayerEventCallback(this);
        PlaybackUtils.registerCallback(playerCallback);

    }

    /**
     * Decides whether the floating panel is visible; called after each page load and on every
     * resume that has network.
     */
    public void showFloatingView(boolean isForce) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048585, this, isForce) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{isForce},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "showFloatingView", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // isPlaying here means a track exists and the call is not forced. Traces: isForce=false
        // with a current track gives true and shows the panel; isForce=false with no track gives
        // false and hides it; isForce=true shows it whatever the track. In every case
        // PlayerStatus.isFloatViewEnabled() must also be true, otherwise hideFloatingView runs.
        boolean isPlaying = true;
        if (isForce || PlaybackUtils.getCurrentTrack() == null) {
            isPlaying = false;
        }
        if (PlayerStatus.isFloatViewEnabled() && (isForce || isPlaying)) {
            // Visibility changes only from GONE, so an INVISIBLE panel keeps that state.
            if (voiceView != null && voiceView.getVisibility() == View.GONE) {
                voiceView.setVisibility(View.VISIBLE);
            }
        } else {
            hideFloatingView();
        }
    }

    public void hideFloatingView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "hideFloatingView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Only a VISIBLE panel is changed to GONE; an INVISIBLE one is left as it is.
        if (voiceView != null && voiceView.getVisibility() == View.VISIBLE) {
            voiceView.setVisibility(View.GONE);
        }
    }

    public void startPlayAnim() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048586, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "startPlayAnim", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Does nothing while no animation has been read from the layout.
        if (playAnimation != null) {
            playAnimation.start();
        }
    }

    public void stopPlayAnim() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048598, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "stopPlayAnim", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (playAnimation != null) {
            playAnimation.stop();
        }
    }

    /**
     * Redraws the floating button from the current play model and playback state; called on
     * service connect and from each player callback, so every redraw reads fresh state rather than
     * the event that caused it.
     */
    public void updateFloatPlayButton() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048603, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "updateFloatPlayButton", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The cover URL comes from the current play model; with no model, or a null or empty URL,
        // the nc_place_holder_album drawable is set directly, and the same id is passed to
        // displayImage when a URL exists.
        String url = null;
        PlayModel currentModel = PlaybackUtils.getPlayModel();
        if (currentModel != null) {
            url = currentModel.getCoverUrl();
        }
        if (!TextUtils.isEmpty(url)) {
            if (floatingButton != null) {
                ImageLoader.getInstance().displayImage(AccountManager.getInstance().getAppProvider().getAppContext(), url, R.drawable.nc_place_holder_album,
                        floatingButton);
            }
        } else {
            if (floatingButton != null) {
                floatingButton.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources().getDrawable(R.drawable.nc_place_holder_album));
            }
        }
        // The icon and animation follow PlaybackUtils.isPlaying() at the moment of the call,
        // whichever callback triggered it.
        if (PlaybackUtils.isPlaying()) {
            showFloatBtn();
        } else {
            pauseFloatBtn();
        }
    }

    public void showFloatBtn() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048584, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "showFloatBtn", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Swaps in nm_floating_player_icon and starts the animation; pauseFloatBtn swaps in the
        // other drawable and stops it, so the two always change together.
        if (floatPlayerView != null) {
            floatPlayerView.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources().getDrawable(R.drawable.nm_floating_player_icon));
        }
        startPlayAnim();
    }

    public void pauseFloatBtn() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048582, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "pauseFloatBtn", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (floatPlayerView != null) {
            floatPlayerView.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources().getDrawable(R.drawable.nm_floating_player_playing_icon));
        }
        stopPlayAnim();
    }

    @Override
    public void showErrorView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048611, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "showErrorView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // H5Tools switches from the loading layout to the empty view.
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    @Override
    public void pageLoadingError(WebView view, int error) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048610, this, view, error) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view, error},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "pageLoadingError", "V",
                "Landroid/webkit/WebView;I")) {
            MagiRain.doElseIfBody();
        }
    }


    /**
     * Sends the page a lifecycle event; called from onResume, onPause and onLoginSuccess.
     */
    public void notifyH5LifeCycle(boolean isResume) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048581, this, isResume) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{isResume},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "notifyH5LifeCycle", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // isResume=true sends {"type":"returnView"} and false sends {"type":"onPauseView"}, in the
        // same javascript:window.naEvent('...') form used for pull refresh; nothing is sent before
        // initViews has set webView.
        if (webView != null) {
            JSONObject obj = new JSONObject();
            String event = isResume ? "returnView" : "onPauseView";
            try {
                obj.put("type", event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.loadUrl("javascript:window.naEvent('" + obj.toString() + "')");
        }
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048604, this, v) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{v},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }

        int id = v.getId();
        // Retry from the empty view: with network the default URL is loaded again; without it the
        // empty view is replaced by a short loading animation, and LoadingAnimationEndCallback
        // brings the empty view back when it ends.
        if (id == R.id.activity_online_h5_empty_view) {
            if (NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                if (webView != null) {
                    webView.loadUrl(defaultUrl);
                }
            } else {
                emptyView.setVisibility(View.GONE);
                H5LoadingView loadingView = new H5LoadingView(AccountManager.getInstance().getAppProvider().getAppContext());
                // Old children are removed first, so repeated taps leave a single loading view in
                // the layout.
                loadingLayout.removeAllViews();
                loadingLayout.addView(loadingView);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.startLoadingShort(new LoadingAnimationEndCallback(this));
            }
        } else if (id == R.id.online_h5_right_btn) {
            if (rightIconRes == R.drawable.nc_ic_right_share) {
                // A fresh WenkuBook is filled from the four share fields on each tap.
                WenkuBook mBook = new WenkuBook();
                mBook.shareUrl = shareUrl;
                mBook.mTitle = shareTitle;
                mBook.shareDes = shareDesc;
                mBook.shareSmallPicUrl = sharePicUrl;
                ServiceLocator.getInstance().getUniformService().share(this, mBook, 1);
            }
        } else if (floatingButton == v || v == floatPlayAnimView) {
            startActivity(new Intent(this, PlayerActivity.class));
        } else if (v == floatPlayerView) {
            // With no current track the toggle is ignored; otherwise playback and the icon are
            // flipped together, so the icon changes at once as well as when the player callback
            // arrives.
            MusicTrack musicTrack = PlaybackUtils.getCurrentTrack();
            if (musicTrack == null) {
                return;
            }
            if (PlaybackUtils.isPlaying()) {
                PlaybackUtils.pause();
                pauseFloatBtn();
            } else {
                PlaybackUtils.play();
                showFloatBtn();
            }
        } else if (v == playerCloseView) {
            // Closing turns the float view off in the shared PlayerStatus, so later
            // showFloatingView calls hide the panel until it is enabled again; any playback is
            // paused too.
            PlayerStatus.setFloatViewEnabled(false);
            if (PlaybackUtils.isPlaying()) {
                PlaybackUtils.pause();
            }
            hideFloatingView();
        } else if (v.getId() == R.id.online_h5_title_back_button) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048605, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onDestroy", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Undoes what initViews and initPlay set up: the service binding is released and its
        // context cleared, the player callback unregistered and the login listener removed, so
        // none of them call into a destroyed activity.
        super.onDestroy();
        playerHelper = null;
        PlaybackUtils.unbindFromService(playListener);
        if (playListener != null) {
            playListener.context = null;
        }
        playListener = null;
        if (playerCallback != null) {
            PlaybackUtils.unregisterCallback(playerCallback);
            playerCallback = null;
        }
        ServiceLocator.getInstance().getLoginService().removeLoginListener(this);
    }


    @Override
    public void onEvent(Event event) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048606, this, event) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{event},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onEvent", "V",
                "Lcom/baidu/chengpian/eventcomponent/Event;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Events reach the uniform service, tagged with eventCode, only when needInterceptAction
        // answers false.
        if (needInterceptAction(event)) {
            return;
        }
        ServiceLocator.getInstance().getUniformService().onEvent(this, event, eventCode);
    }

    @Override
    public View getEmptyView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048589, this);
            if (invokeV != null) {
                return (View) invokeV.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/NewContentH5Activity",
                "getEmptyView", "Landroid/view/View;", "")) {
            return (View) MagiRain.doReturnElseIfBody();
        }
        return emptyView;
    }

    @Override
    public ViewGroup getLoadingView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048593, this);
            if (invokeV != null) {
                return (ViewGroup) invokeV.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/NewContentH5Activity",
                "getLoadingView", "Landroid/view/ViewGroup;", "")) {
            return (ViewGroup) MagiRain.doReturnElseIfBody();
        }
        return loadingLayout;
    }

    @Override
    public WKTextView[] getTitleView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048595, this);
            if (invokeV != null) {
                return (WKTextView[]) invokeV.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/NewContentH5Activity",
                "getTitleView", "[Lcom/baidu/chengpian/base/view/widget/WKTextView;", "")) {
            return (WKTextView[]) MagiRain.doReturnElseIfBody();
        }
        // A new one-element array is built on each call.
        return new WKTextView[]{titleText};
    }

    @Override
    public WKTextView getFortuneTextView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return (WKTextView) invokeV.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/NewContentH5Activity",
                "getFortuneTextView", "Lcom/baidu/chengpian/base/view/widget/WKTextView;", "")) {
            return (WKTextView) MagiRain.doReturnElseIfBody();
        }
        // The base body returns null, so callers must cope with no such view on this screen.
        return null;
    }

    @Override
    public WebView getWebView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048596, this);
            if (invokeV != null) {
                return (WebView) invokeV.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/NewContentH5Activity",
                "getWebView", "Landroid/webkit/WebView;", "")) {
            return (WebView) MagiRain.doReturnElseIfBody();
        }
        return webView;
    }


    @Override
    public void onPageStart(WebView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048607, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onPageStart", "V",
                "Landroid/webkit/WebView;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void netOnPageFinished(WebView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048602, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "netOnPageFinished", "V",
                "Landroid/webkit/WebView;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Once a page finishes loading, the panel appears if a track exists and the float view is
        // enabled.
        showFloatingView(false);
    }

    @Override
    public void netInvalid(WebView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048601, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "netInvalid", "V",
                "Landroid/webkit/WebView;")) {
            MagiRain.doElseIfBody();
        }

    }

    @Override
    public void netConnectTimeout(WebView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048600, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "netConnectTimeout", "V",
                "Landroid/webkit/WebView;")) {
            MagiRain.doElseIfBody();
        }
    }


    @Override
    public Map<String, Object> getArgs() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048588, this);
            if (invokeV != null) {
                return (Map<String, Object>) invokeV.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/NewContentH5Activity",
                "getArgs", "Ljava/util/Map;", "")) {
            return (Map<String, Object>) MagiRain.doReturnElseIfBody();
        }

        return argMap;
    }

    @Override
    public <T> T getArg(String key, T defVal) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048587, this, key, defVal);
            if (invokeLL != null) {
                return (T) invokeLL.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{key, defVal},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "getArg", "Ljava/lang/Object;",
                "Ljava/lang/String;Ljava/lang/Object;")) {
            return (T) MagiRain.doReturnElseIfBody();
        }

        // A key that is absent or mapped to null yields defVal; any other value is cast unchecked
        // to T, so a value of the wrong type fails with ClassCastException where the caller uses
        // it. Example: getArg("openRefresh", false) gives false when argMap has no such key.
        Object value = argMap.get(key);
        if (value == null) {
            return defVal;
        }
        return (T) value;
    }

    @Override
    public int getFromType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048591, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "getFromType", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return 0;
    }

    @Override
    public Activity getMContext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048594, this);
            if (invokeV != null) {
                return (Activity) invokeV.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/NewContentH5Activity",
                "getMContext", "Landroid/app/Activity;", "")) {
            return (Activity) MagiRain.doReturnElseIfBody();
        }
        return this;
    }

    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048609, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onResume", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onResume();
        // Without network only the empty view is shown: the page gets no resume event and the
        // floating panel is not re-evaluated.
        if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // A true "openRefresh" argument reloads the current page on every resume; when the key
            // is absent it defaults to false.
            boolean openRefresh = getArg("openRefresh", false);
            if (openRefresh) {
                if (getWebView() != null) {
                    getWebView().reload();
                }
            }
            // The page hears "returnView" and the panel is re-evaluated, since playback may have
            // changed while another screen was in front.
            notifyH5LifeCycle(true);
            showFloatingView(false);
        }
    }

    @Override
    public void onPause() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048608, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity", "onPause", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onPause();
        // The page is sent "onPauseView" on every pause, whatever the network state.
        notifyH5LifeCycle(false);
    }

    /**
     * Turns a pull from the top into a page-side refresh and ends the spinner in one of three
     * ways: at once when offline, at progress 100, or after a 10-second timeout.
     */
    public static class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<WKHWebView> {

        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Through this field the listener reaches the activity's refreshView, mainHandler and
         * refreshTask.
         */
        public final NewContentH5Activity activity;

        public PullRefreshListener(final NewContentH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<WKHWebView> refreshView) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048576, this, refreshView) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{refreshView},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$2", "onPullDownToRefresh", "V",
                    "Lcom/baidu/chengpian/uniformcomponent/ui/widget/pulltorefresh/PullToRefreshBase;")) {
                MagiRain.doElseIfBody();
                return;
            }

            // The pulldown event is sent first whether or not there is network; offline, the
            // spinner is then stopped right away.
            if (refreshView.getRefreshableView() != null) {
                activity.webViewPullToRefresh();
                if (!NetworkUtils2.isNetworkAvailable(activity)) {
                    activity.refreshView.onRefreshComplete();
                } else {
                    // Any earlier timeout is removed before the new one is posted, so only the
                    // latest pull has a live timeout; 10 * 1000 gives a delay of 10000 ms.
                    activity.mainHandler.removeCallbacks(activity.refreshTask);
                    activity.refreshTask = new RefreshTimeoutTask(this);
                    activity.mainHandler.postDelayed(activity.refreshTask, 10 * 1000);
                }
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<WKHWebView> refreshView) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048577, this, refreshView) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{refreshView},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$2", "onPullUpToRefresh", "V",
                    "Lcom/baidu/chengpian/uniformcomponent/ui/widget/pulltorefresh/PullToRefreshBase;")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    /**
     * Runs on mainHandler once the timeout expires and hands the completion to RefreshCompleteTask
     * through MainThreadHandler.
     */
    public static class RefreshTimeoutTask implements Runnable {

        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Kept so the completion task can reach the activity through listener.activity.
         */
        public final PullRefreshListener listener;

        public RefreshTimeoutTask(PullRefreshListener listener) {
            this.listener = listener;

        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$2$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            MainThreadHandler.post(new RefreshCompleteTask(this));
        }

    }

    public static class RefreshCompleteTask implements Runnable {

        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * The completion task reaches the activity through timeoutTask.listener.activity.
         */
        public final RefreshTimeoutTask timeoutTask;

        public RefreshCompleteTask(RefreshTimeoutTask timeoutTask) {
            this.timeoutTask = timeoutTask;
        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$2$1$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The spinner is ended only if it is still refreshing, so a refresh already finished
            // at progress 100 is not completed a second time.
            if (timeoutTask.listener.activity.refreshView != null && timeoutTask.listener.activity.refreshView.isRefreshing()) {
                timeoutTask.listener.activity.refreshView.onRefreshComplete();
            }
        }

    }

    /**
     * Watches page load progress reported by the web view's chrome client, set in initViews.
     */
    public static class WebProgressListener implements WKHWebChromeClient.WebChromeClientListener {

        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public final NewContentH5Activity activity;

        public WebProgressListener(final NewContentH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(int progress) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(1048576, this, progress) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{progress},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$3", "onProgressChanged", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }

            // Only a full load of 100 ends a pull refresh; lower progress values are ignored.
            if (progress == 100) {
                if (activity.refreshView != null && activity.refreshView.isRefreshing()) {
                    activity.refreshView.onRefreshComplete();
                }
            }
        }

    }

    /**
     * Runs after the short loading animation of an offline retry: it clears and hides the loading
     * layout and shows the empty view again, and changes nothing if either view is null.
     */
    public static class LoadingAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {

        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public final NewContentH5Activity activity;

        public LoadingAnimationEndCallback(final NewContentH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$4", "onAnimationEnd", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }

            if (activity.loadingLayout != null && activity.emptyView != null) {
                activity.loadingLayout.removeAllViews();
                activity.loadingLayout.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * On connect the floating button is redrawn from the current model and playback state; a
     * disconnect changes nothing beyond the hook checks.
     */
    public static class PlayServiceConnection implements ServiceConnection {

        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public final NewContentH5Activity activity;

        public PlayServiceConnection(final NewContentH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeLL(1048576, this, className, service) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{className, service},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$5", "onServiceConnected", "V",
                    "Landroid/content/ComponentName;Landroid/os/IBinder;")) {
                MagiRain.doElseIfBody();
                return;
            }
            activity.updateFloatPlayButton();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048577, this, className) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{className},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$5", "onServiceDisconnected", "V",
                    "Landroid/content/ComponentName;")) {
                MagiRain.doElseIfBody();
            }
        }

    }

    /**
     * Each override calls the adapter's method first, then redraws the floating button, so
     * completion, queue moves, pause, start and end of the whole queue all lead to the same state
     * check.
     */
    public static class PlayerEventCallback extends PlayCallbackAdapter {

        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public final NewContentH5Activity activity;

        public PlayerEventCallback(final NewContentH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompletion(MusicTrack musicInfo) throws RemoteException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048576, this, musicInfo) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{musicInfo},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$6", "onCompletion", "V",
                    "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onCompletion(musicInfo);
            activity.updateFloatPlayButton();
        }

        @Override
        public void onQueuePositionChanged(int position) throws RemoteException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(1048577, this, position) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{position},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$6", "onQueuePositionChanged", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onQueuePositionChanged(position);
            activity.updateFloatPlayButton();
        }

        @Override
        public void onPaused(String fromTAG) throws RemoteException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, fromTAG) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{fromTAG},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$6", "onPaused", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onPaused(fromTAG);
            activity.updateFloatPlayButton();
        }

        @Override
        public void onStarting(String fromTAG) throws RemoteException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, fromTAG) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{fromTAG},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$6", "onStarting", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onStarting(fromTAG);
            activity.updateFloatPlayButton();
        }

        @Override
        public void onCompletionAll() throws RemoteException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$6", "onCompletionAll", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onCompletionAll();
            activity.updateFloatPlayButton();
        }

    }

    /**
     * Receives the reply to the request made in reloadDataForLogin.
     */
    public static class PlayModelLoadCallback implements ModelCallback {

        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public final NewContentH5Activity activity;

        public PlayModelLoadCallback(final NewContentH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(int taskcode, int reqType, long data, Object object) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeCommon(1048576, this, new Object[]{taskcode, reqType, data, object}) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{taskcode, reqType, data, object},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$7", "onSuccess", "V",
                    "IIJLjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }

            // A result that is not a PlayModel, null included, is dropped without any message.
            if (!(object instanceof PlayModel)) {
                return;
            }
            PlayModel model = (PlayModel) object;
            PlaybackUtils.setPlayModel(model, false);
        }

        @Override
        public void onFailure(int taskcode, String message) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(1048577, this, taskcode, message) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{taskcode, message},
                    "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$7", "onFailure", "V",
                    "ILjava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // On failure a long toast is shown and the current play model is left unchanged.
            WenkuToast.showLong(AccountManager.getInstance().getAppProvider().getAppContext(), "加载播放数据失败");
        }

    }

}
