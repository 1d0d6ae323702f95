/*
 * Shows a web page in a WKHWebView and surrounds it with a floating audio-player bar, an optional
 * reader footer for font size and night mode, a one-time tip dialog for subject pages, and renewal
 * overlays. Intent extras are read first in getExtraData. initViews then finds the views, binds
 * the playback service, creates the web view and calls loadNormalPage. Page callbacks, playback
 * callbacks and lifecycle events update the floating bar or post naEvent messages into the page.
 * Helper listener classes read and change this activity's state through the static accessors at
 * the end of the class.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.view.protocol.OnMoreMenuClickListener;
import com.baidu.chengpian.h5module.view.widget.CommonH5HeaderView;
import com.baidu.chengpian.h5module.view.widget.RenewalView;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebView;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebViewEvent;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5BaseActivity;
import com.baidu.chengpian.h5servicecomponent.widget.protocol.BridgeEvent;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newcontentmodule.R;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;
import com.baidu.chengpian.newcontentmodule.player.service.PlayModel;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;
import com.baidu.magirain.method.MagiRain;

import ReaderServices.PreferenceHelper;

import network.NetworkClient;

import account.AccountManager;

import services.ServiceLocator;

import com.baidu.chengpian.h5module.view.widget.MenuMoreDialog;
import com.baidu.chengpian.h5module.view.widget.ExchangeVipDialog;
import com.baidu.chengpian.h5module.view.widget.SubjectTipDialog;

import request.AudioListRequester;

import playback.PlayCallbackAdapter;
import playback.PlaybackUtils;

import app.ai.api.NaviPmutexRequest;

import app.h5.HtmlLoadManager;

import bridge.WebBridgeEvent;

import app.share5.ShareManager;

import imageloader.ImageLoader;


import app.base.AiCheckBase;

import common.PlayerStatus;

import ue.UrlConstants;

/**
 * Plays three roles for the H5 base activity. It is an EventHandler, the WKHWebViewEvent sink for
 * its own web view, and a login listener. It registers itself as the login listener in initViews
 * and removes itself in onDestroy.
 */
public class H5VoiceActivity extends H5BaseActivity implements EventHandler, WKHWebViewEvent, ILoginListener {

    public CommonH5HeaderView headerView;
    public WKHWebView webView;
    public RelativeLayout loadingLayout;

    public RelativeLayout rootLayout;
    public RelativeLayout contentLayout;
    public NetworkErrorView emptyView;
    public CircleImageView floatingButton;

    // 播放配置开始
    public PlayCallbackAdapter playStatusListener;
    /**
     * Binding returned by PlaybackUtils.bindService in initPlay. onDestroy unbinds it, clears its
     * listener and sets the field to null.
     */
    public PlaybackUtils.PlayerBinding playCallback;
    // 播放配置结束

    public View floatingView;      // 浮窗布局
    /**
     * Frame animation taken from playAnimView's drawable in initViews. It is null until then, so
     * startPlayAnim and stopPlayAnim check for null.
     */
    public AnimationDrawable playAnim;
    public ImageView playerCloseView;
    public ImageView playAnimView;
    public ImageView playerView;
    public String categoryId;
    public String title;
    public String url;

    /**
     * Stays -1 unless the intent supplies h5_right_resource_id. loadNormalPage overwrites it with
     * the reader "more" icon when isReadPage is set.
     */
    public int rightResourceId = -1;
    /**
     * When true, initViews puts the header into card mode and lets the web content run under it.
     * netOnPageFinished then pads the page body by the header height.
     */
    public boolean hasSpecialHeader = false;
    //阅读器阅读页面相关设置
    public View footerView;
    public SeekBar fontSeekBar;
    public View footerSeekBar;
    public boolean isReadPage;
    public boolean isSubjectPage;
    public GuideWindow subjectGuideWindow;
    public boolean nightMode;
    /**
     * Reader font size read from preferences with a default of 3. The same value is pushed to
     * fontSeekBar as its progress.
     */
    public int fontSize;
    public boolean shouldLoadPage2 = true;
    /**
     * Set by getExtraData and cleared by the next onResume. This lets the first resume after
     * launch skip the returnView notification.
     */
    public boolean extraDataLoaded = false;
    public AudioListRequester statisticsHelper;
    public MenuMoreDialog exchangeDialog;
    public RenewalView renewalView;

    /**
     * True only on subject pages whose tip flag was not yet stored. showSubjectTipDialog clears it
     * once the dialog has been shown.
     */
    public boolean showSubjectTip;
    public String shareTitle;
    public String shareDes;
    public String sharePicUrl;
    public String shareClickUrl;

    public H5VoiceActivity() {
    }

    private void dealH5Command() {
        // When MagiRain.interceptMethod returns true, doElseIfBody runs and the body below is
        // skipped. Most instance methods in this class open with the same guard.
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "dealH5Command", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // titleRightClickType comes from the base activity. Type 1 opens url in a new web page.
        // Type 2 requests a VIP exchange. Any other value does nothing.
        int clickType = this.titleRightClickType;
        if (clickType == 1) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String rightTitleText = headerView.getRightTitleText();
            ServiceLocator.getInstance().getWebService().openWebPage(this, rightTitleText, url, true);
            // The click is logged with the header's right-title text and the URL opened.
            rightTitleClickStatis(rightTitleText, url);
        } else if (clickType == 2) {
            // 未登录时先登录
            if (!AccountManager.getInstance().getUserService().isLogin()) {
                // Login uses act id 18, which onLoginSuccess routes to handleLoginSuccess. The
                // exchange request is not sent on this call; the method returns here.
                ServiceLocator.getInstance().getAccountService().login(this, 18);
                return;
            }
            NaviPmutexRequest request = new NaviPmutexRequest();
            // RenewalCallback gets this activity, so the response can update its UI. The click
            // statistic below is sent as soon as the request is issued, without waiting for the
            // reply.
            NetworkClient.getInstance().request(request.getUrl(), request.getParams(),
                    new RenewalCallback(this));
            exchangeDialogClick();
        }
    }

    private void exchangeDialogClick() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "exchangeDialogClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Sends one statistics event under act id 5379 for each exchange click.
        BdStatisticsService.getInstance().sendEvent("exhcnage_vip_click", "act_id", 5379);
    }

    private void hideMenu() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "hideMenu", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A GONE footer is not animated again. A visible one fades from alpha 1 to 0 over 200 ms,
        // and the listener class handles the end of the fade.
        if (footerView != null && footerView.getVisibility() != View.GONE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(footerView, "alpha", 1.0f, 0.0f);
            animator.setDuration(200L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new H5VoiceActivity$HideMenuAnimatorListener(this));
            animator.start();
        }
    }

    private void hideSubjectGuideView() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "hideSubjectGuideView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (subjectGuideWindow != null && subjectGuideWindow.isWindowShow()) {
            subjectGuideWindow.dismiss();
            // Setting the field to null makes any later call a no-op until a new guide window is
            // assigned.
            subjectGuideWindow = null;
        }
    }

    // 读取阅读页字号与夜间模式设置
    private void initReaderSetting() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "initReaderSetting", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Both values come from app-wide preferences, so they carry over between pages and
        // launches. The font size defaults to 3 and night mode defaults to off.
        fontSize = PreferenceHelper.getInstance(AccountManager.getInstance().getCommonService().getAppContext())
                .getInt("h5_reader_font_size", 3);
        nightMode = PreferenceHelper.getInstance(AccountManager.getInstance().getCommonService().getAppContext())
                .getBoolean("h5_reader_is_night_mode", false);
        // footerSeekBar, headerView and fontSeekBar must already be found. initViews does this
        // before loadNormalPage calls here.
        if (nightMode) {
            footerSeekBar.setBackgroundColor(getResources().getColor(R.color.color_1D1D1F));
        } else {
            footerSeekBar.setBackgroundColor(getResources().getColor(R.color.color_F7F8F2));
        }
        headerView.setNightMode(nightMode);
        fontSeekBar.setProgress(fontSize);
    }

    private void loadNormalPage() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "loadNormalPage", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A title reported by getPageTitle wins over the "title" extra. If both are empty, the
        // header title is left unchanged.
        if (!TextUtils.isEmpty(getPageTitle())) {
            headerView.setTitleText(getPageTitle());
        } else if (!TextUtils.isEmpty(title)) {
            headerView.setTitleText(title);
        }
        webView.setDownloadListener(new DownloadStartListener(this));
        // With no network, the empty view replaces the loading layout and nothing is loaded. The
        // reader setup below still runs in that case.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            // The raw url is passed through NetworkClient.buildUrl before loading. HtmlLoadManager
            // is told the header type that getExtraData read.
            webView.loadUrl(NetworkClient.getInstance().buildUrl(url));
            HtmlLoadManager.getInstance().startLoadPage(headerTYpe);
        }
        if (isReadPage) {
            // Reader pages always get the reader "more" icon, whatever h5_right_resource_id asked
            // for. They then apply the stored font and night settings.
            rightResourceId = R.drawable.nc_h5_reader_more;
            headerView.setReadMode(rightResourceId);
            initReaderSetting();
        }
    }

    private void retryStatistic() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "retryStatistic", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Logs a retry tap under act id 5027 with page 0.
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0);
    }

    private void rightTitleClickStatis(String rightTitleText, String clickUrl) {
        if (MagiRain.interceptMethod(this, new Object[]{rightTitleText, clickUrl},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "rightTitleClickStatis", "V", "Ljava/lang/String;Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Logs the right-title tap under act id 5386. The title text goes in "type" and the target
        // URL goes in "type1".
        BdStatisticsService.getInstance().sendEvent("vip_help_click", "act_id", 5386, "type", rightTitleText,
                "type1", clickUrl);
    }

    private void shareClickStatis(int shareType, String shareChannel) {
        if (MagiRain.interceptMethod(this, new Object[]{shareType, shareChannel},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "shareClickStatis", "V", "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Share statistics from the title-bar share action use act id 5233. The numeric share type
        // goes in type1 and the channel goes in type2.
        BdStatisticsService.getInstance().sendEvent("h5_title_right_share_click", "act_id", 5233, "type1", shareType,
                "type2", shareChannel);
    }

    private void shareRightButtonClickStatis(String shareType) {
        if (MagiRain.interceptMethod(this, new Object[]{shareType},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "shareRightButtonClickStatis", "V", "Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Logs the right-button share under act id 5584, with the share type in type2.
        BdStatisticsService.getInstance().sendEvent("share", "act_id", 5584, "type2", shareType);
    }

    private void showExchangeVipDialog() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "showExchangeVipDialog", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A finishing activity cannot host a new dialog, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        ExchangeVipDialog dialog = new ExchangeVipDialog(this);
        dialog.setListener(new H5VoiceActivity$ExchangeVipDialogListener(this));
        dialog.show();
    }

    private void showMenu() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "showMenu", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The view must be VISIBLE before the fade, or the 0-to-1 alpha animation would not be
        // seen. The fade lasts 200 ms with linear timing, matching hideMenu.
        if (footerView == null) {
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(footerView, "alpha", 0.0f, 1.0f);
        animator.setDuration(200L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void showRenewalView(RenewalView.RenewalType type) {
        if (MagiRain.interceptMethod(this, new Object[]{type},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "showRenewalView", "V",
                "Lcom/baidu/chengpian/h5module/view/widget/RenewalView$RenewalType;")) {
            MagiRain.doElseIfBody();
            return;
        }
        AiCheckBase listener;
        // Each of the three known types builds a fresh RenewalView, adds it to rootLayout and gets
        // a LoadingCallback. For any other type, the method returns without touching renewalView.
        if (type == RenewalView.RenewalType.RENEWAL_TYPE_SERVICE) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_SERVICE);
            rootLayout.addView(renewalView);
            listener = new LoadingCallback(this);
        } else if (type == RenewalView.RenewalType.RENEWAL_TYPE_VIP) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_VIP);
            rootLayout.addView(renewalView);
            listener = new LoadingCallback(this);
        } else if (type == RenewalView.RenewalType.RENEWAL_TYPE_MOBILE) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_MOBILE);
            rootLayout.addView(renewalView);
            listener = new LoadingCallback(this);
        } else {
            return;
        }
        // The back key removes this view again in dispatchKeyEvent.
        renewalView.setListener(listener);
    }

    // 题库页面首次返回且无做题记录时弹出使用提示框
    private boolean showSubjectTipDialog() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "showSubjectTipDialog", "Z", "")) {
            // An intercepted call returns the value from doReturnElseIfBody instead of running the
            // checks below.
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        if (showSubjectTip) {
            String lastQuestionTitle = PreferenceHelper.getInstance(AccountManager.getInstance().getCommonService()
                    .getAppContext()).getString("tikuLastQuestionTitle", null);
            String lastQuestionUrl = PreferenceHelper.getInstance(AccountManager.getInstance().getCommonService()
                    .getAppContext()).getString("tikuLastQuestionUrl", null);
            // All three conditions must hold: no saved last question title, no saved last question
            // URL, and no stored shown flag. For example, a user with a saved question URL never
            // sees the dialog, and showSubjectTip stays true.
            if (lastQuestionTitle == null && lastQuestionUrl == null
                    && !PreferenceHelper.getInstance(AccountManager.getInstance().getCommonService().getAppContext())
                    .getBoolean("subject_tip_window_show", false)) {
                new SubjectTipDialog(this, R.style.nc_TransparentDialog).show();
                // The flag is persisted before returning, so the dialog appears at most once
                // across launches. Clearing showSubjectTip also stops further checks in this
                // session.
                PreferenceHelper.getInstance(AccountManager.getInstance().getCommonService().getAppContext())
                        .putBoolean("subject_tip_window_show", true);
                showSubjectTip = false;
                return true;
            }
        }
        return false;
    }

    public void startPlayAnim() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "startPlayAnim", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (playAnim != null) {
            playAnim.start();
        }
    }

    public void stopPlayAnim() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "stopPlayAnim", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (playAnim != null) {
            playAnim.stop();
        }
    }

    @Override
    public void onLoginSuccess(int actId) {
        if (MagiRain.interceptMethod(this, new Object[]{actId},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "onLoginSuccess", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Casts the bridgeEvent field to WebBridgeEvent. The page's share helper is told about
        // every successful login before the act-id branch.
        WebBridgeEvent webBridgeEvent = (WebBridgeEvent) bridgeEvent;
        webBridgeEvent.shareHelper.notifyLoginSuccess(getWebView());
        // Act id 18 is the one dealH5Command uses. Act id 9 passes "1" to the page. Act id 28
        // refreshes the web view's cookies for the loaded URL. Other ids get only the notification
        // above.
        if (actId == 18) {
            webBridgeEvent.handleLoginSuccess(getMContext());
        } else if (actId == 9) {
            webBridgeEvent.shareHelper.notifyLoginWithData(getWebView(), "1");
        } else if (actId == 28) {
            if (webView != null) {
                webView.refreshCookie(getLoadUrl());
            }
        }

    }

    // 更新浮窗播放按钮
    public void updateFloatPlayButton() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "updateFloatPlayButton", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The cover comes from the current PlayModel. A missing model or an empty cover URL falls
        // back to the placeholder album drawable.
        PlayModel playModel = PlaybackUtils.getPlayModel();
        String coverUrl = null;
        if (playModel != null) {
            coverUrl = playModel.getCoverUrl();
        }
        if (!TextUtils.isEmpty(coverUrl)) {
            if (floatingButton != null) {
                ImageLoader.getInstance().displayImage(AccountManager.getInstance().getCommonService().getAppContext(),
                        coverUrl, R.drawable.nc_place_holder_album, floatingButton);
            }
        } else {
            if (floatingButton != null) {
                floatingButton.setImageDrawable(AccountManager.getInstance().getCommonService().getAppContext()
                        .getResources().getDrawable(R.drawable.nc_place_holder_album));
            }
        }

        // Playing state picks the icon and starts the wave animation through showFloatBtn. Any
        // other state goes through pauseFloatBtn, which stops the animation.
        if (PlaybackUtils.isPlaying()) {
            showFloatBtn();
        } else {
            pauseFloatBtn();
        }
    }

    @Override
    public void onLoginFailed() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "onLoginFailed", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "onLogoutSuccess", "V", "")) {
            MagiRain.doElseIfBody();

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (MagiRain.interceptMethod(this, new Object[]{event},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "dispatchKeyEvent", "Z", "Landroid/view/KeyEvent;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        int code = event.getKeyCode();
        int keyAction = event.getAction();
        // Any key event closes the subject guide window, not only the back key.
        hideSubjectGuideView();
        if (code == KeyEvent.KEYCODE_BACK) {
            switch (keyAction) {
                // Only ACTION_DOWN of the back key is handled here, and in order. The subject tip
                // dialog is tried first, then removal of a renewal overlay. Either one consumes
                // the key. The matching ACTION_UP and all other keys go to the base class.
                case KeyEvent.ACTION_DOWN:
                    // 按下KEYCODE_BACK
                    if (isSubjectPage && showSubjectTipDialog()) {
                        return true;
                    }
                    // 存在续费视图时，返回键先将其移除
                    if (renewalView != null) {
                        rootLayout.removeView(renewalView);
                        renewalView = null;
                        return true;
                    }
                    break;

                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "finish", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Clears the ShareManager handler when the activity finishes. onDestroy clears it again.
        ShareManager.getInstance().clearHandler();
        super.finish();
    }

    @Override
    public BridgeEvent getBridgeEvent() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getBridgeEvent", "Lcom/baidu/chengpian/h5servicecomponent/widget/protocol/BridgeEvent;", "")) {
            return (BridgeEvent) MagiRain.doReturnElseIfBody();
        }
        // A new WebBridgeEvent is built on each call. onLoginSuccess later casts bridgeEvent to
        // this type.
        return new WebBridgeEvent();
    }

    @Override
    public View getEmptyView() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getEmptyView", "Landroid/view/View;", "")) {
            return (View) MagiRain.doReturnElseIfBody();
        }
        return emptyView;
    }

    @Override
    public void getExtraData(Intent intent) {
        if (MagiRain.interceptMethod(this, new Object[]{intent},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getExtraData", "V", "Landroid/content/Intent;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.getExtraData(intent);
        extraDataLoaded = true;
        // 112 is the default header type when the intent has none. loadNormalPage passes this
        // value to HtmlLoadManager.
        headerTYpe = intent.getIntExtra("headerType", 112);
        categoryId = intent.getStringExtra("categoryId");
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        hasSpecialHeader = intent.getBooleanExtra("specialHeader", false);

        // An empty "url" extra falls back to "openurl". Both may be missing, and then url stays
        // empty and no subject check runs.
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("openurl");
        }

        //判断是否是题库页面，若是，判断是否弹出使用提示框
        if (!TextUtils.isEmpty(url)) {
            // A page counts as a subject page when its URL contains UrlConstants.SUBJECT_URL. The
            // tip becomes pending only if the shown flag was never stored.
            isSubjectPage = url.contains(UrlConstants.SUBJECT_URL);
            if (isSubjectPage) {
                showSubjectTip = !PreferenceHelper.getInstance(AccountManager.getInstance().getCommonService()
                        .getAppContext()).getBoolean("subject_tip_window_show", false);
            }
        }

        isReadPage = intent.getBooleanExtra("is_read_page", false);
        rightResourceId = intent.getIntExtra("h5_right_resource_id", -1);
        // A fresh AudioListRequester is made for each call of getExtraData.
        statisticsHelper = new AudioListRequester();
        // The header's share button shares these; the page title and URL stand in for missing ones.
        shareTitle = intent.getStringExtra("shareTitle");
        shareDes = intent.getStringExtra("shareDes");
        sharePicUrl = intent.getStringExtra("sharePicUrl");
        shareClickUrl = intent.getStringExtra("shareUrl");

    }

    @Override
    public WKTextView getFortuneTextView() {

        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getFortuneTextView", "Lcom/baidu/chengpian/base/view/widget/WKTextView;", "")) {
            return (WKTextView) MagiRain.doReturnElseIfBody();
        }
        return headerView.getFortuneTextView();
    }

    @Override
    public boolean needInterceptAction(Event e) {
        if (MagiRain.interceptMethod(this, new Object[]{e},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "needInterceptAction", "Z", "Lcom/baidu/chengpian/eventcomponent/Event;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Always reports true, for every event passed in.
        return true;
    }

    @Override
    public int getLayoutResourceId() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getLayoutResourceId", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return R.layout.voice_activity_common_h5;
    }

    @Override
    public ViewGroup getLoadingView() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getLoadingView", "Landroid/view/ViewGroup;", "")) {
            return (ViewGroup) MagiRain.doReturnElseIfBody();
        }
        return loadingLayout;
    }

    @Override
    public Activity getMContext() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getMContext", "Landroid/app/Activity;", "")) {
            return (Activity) MagiRain.doReturnElseIfBody();
        }
        return this;
    }

    @Override
    public WKTextView[] getTitleView() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getTitleView", "[Lcom/baidu/chengpian/base/view/widget/WKTextView;", "")) {
            return (WKTextView[]) MagiRain.doReturnElseIfBody();
        }
        return headerView.getTitleTextView();
    }

    @Override
    public WebView getWebView() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "getWebView", "Landroid/webkit/WebView;", "")) {
            return (WebView) MagiRain.doReturnElseIfBody();
        }
        return webView;
    }

    public void hideFloatingView() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "hideFloatingView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (floatingView != null && floatingView.getVisibility() == View.VISIBLE) {
            floatingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "initViews", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The base setup runs before any lookups. Every view found below must exist in
        // voice_activity_common_h5, or the casts and listener calls that follow fail.
        super.initViews();
        rootLayout = (RelativeLayout) findViewById(R.id.nc_online_h5_root);
        contentLayout = (RelativeLayout) findViewById(R.id.nc_activity_online_h5_layout);
        headerView = (CommonH5HeaderView) findViewById(R.id.nc_online_h5_title_root);
        emptyView = (NetworkErrorView) findViewById(R.id.nc_activity_online_h5_empty_view);
        floatingButton = (CircleImageView) findViewById(R.id.floatingBtn);
        playAnimView = (ImageView) findViewById(R.id.iv_float_play_anim_play);
        floatingView = findViewById(R.id.nc_h5_activity_online_vocice_view);
        playerCloseView = (ImageView) findViewById(R.id.iv_player_close_view);
        playerView = (ImageView) findViewById(R.id.iv_player_view);
        // 设置动画收听动画
        playAnim = (AnimationDrawable) playAnimView.getDrawable();
        loadingLayout = (RelativeLayout) findViewById(R.id.nc_loadingLayout);
        footerView = findViewById(R.id.nc_h5_reader_footer);
        fontSeekBar = (SeekBar) findViewById(R.id.nc_font_size_progress);
        footerSeekBar = findViewById(R.id.nc_h5_reader_footer_seek_bar);
        WKImageView fontSizeMinus = (WKImageView) findViewById(R.id.nc_h5_reader_font_minus);
        WKImageView fontSizePlus = (WKImageView) findViewById(R.id.nc_h5_reader_font_plus);
        // The same buttonClickListener serves the retry view, footer, font buttons and player
        // controls. It must tell them apart by view.
        emptyView.setOnClickListener(buttonClickListener);
        footerView.setOnClickListener(buttonClickListener);
        fontSizeMinus.setOnClickListener(buttonClickListener);
        fontSizePlus.setOnClickListener(buttonClickListener);
        playerView.setOnClickListener(buttonClickListener);
        floatingButton.setOnClickListener(buttonClickListener);
        playerCloseView.setOnClickListener(buttonClickListener);
        playAnimView.setOnClickListener(buttonClickListener);
        // Clicks on the floating container itself go to EmptyClickListener, away from the views
        // beneath it.
        floatingView.setOnClickListener(new EmptyClickListener(this));
        ServiceLocator.getInstance().getAccountService().addLoginListener(this);
        // 初始化播放器信息
        initPlay(this);

        // The window is hardware accelerated on every device except the one model string compared
        // here, case-insensitively.
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        // The web view is created in code, not taken from the layout. It is given the empty and
        // loading views so it can switch between them, then fills contentLayout.
        webView = new WKHWebView(this, emptyView, loadingLayout, false, this);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        contentLayout.addView(webView);
        webView.setOnTouchListener(new TouchListener(this));
        // In card mode the BELOW rule is cleared so the content starts under the header. Header
        // height is later restored as page padding in netOnPageFinished, and the header follows
        // scrolling through the callback.
        if (hasSpecialHeader) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setOnScrollChangedCallback(headerView);
            headerView.setCardMode();
            RelativeLayout.LayoutParams contentLayoutLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            contentLayoutLayoutParams.addRule(RelativeLayout.BELOW, 0);
        }
        // These listener fields are set in field initializers. They already exist when initViews
        // hands them out.
        headerView.setBtnListener(headerBtnListener, false);
        fontSeekBar.setOnSeekBarChangeListener(fontSeekListener);
        // Loading comes last because it needs the web view, the header and the reader footer views
        // set up above.
        loadNormalPage();

    }

    // 初始化音频播放器信息
    public void initPlay(Context mContext) {
        if (MagiRain.interceptMethod(this, new Object[]{mContext},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "initPlay", "V", "Landroid/content/Context;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // PlayerServiceConnection and PlayerEventCallback both hold this activity. onDestroy
        // reverses both registrations.
        playCallback = PlaybackUtils.bindService(mContext, new PlayerServiceConnection(this));
        playStatusListener = new PlayerEventCallback(this);
        PlaybackUtils.addPlayCallback(playStatusListener);

    }

    public void notifyH5LifeCycle(boolean isReturnPage) {
        if (MagiRain.interceptMethod(this, new Object[]{isReturnPage},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "notifyH5LifeCycle", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Posts {"type":"onPauseView"} when leaving, or {"type":"returnView"} when coming back, to
        // window.naEvent. Nothing is sent before the web view exists.
        if (webView != null) {
            JSONObject obj = new JSONObject();
            String type;
            if (!isReturnPage) {
                type = "onPauseView";
            } else {
                type = "returnView";
            }

            try {
                obj.put("type", type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.loadUrl("javascript:window.naEvent('" + obj.toString() + "')");
        }

    }

    @Override
    public void netConnectTimeout(WebView webView) {
        if (MagiRain.interceptMethod(this, new Object[]{webView},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "netConnectTimeout", "V", "Landroid/webkit/WebView;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // After a connection timeout, the floating bar is shown or hidden from the current track,
        // the same as after a finished page.
        showAllFloatingView(false);

    }

    @Override
    public void netInvalid(WebView webView) {
        if (MagiRain.interceptMethod(this, new Object[]{webView},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "netInvalid", "V", "Landroid/webkit/WebView;")) {
            MagiRain.doElseIfBody();

        }
    }

    @Override
    public void netOnPageFinished(WebView webView) {
        if (MagiRain.interceptMethod(this, new Object[]{webView},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "netOnPageFinished", "V", "Landroid/webkit/WebView;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (hasSpecialHeader) {
            if (headerView != null) {
                // headerMaxHeight is in pixels and converted to dip for the CSS padding. The
                // script ends with "void 0" so it evaluates to undefined.
                webView.loadUrl("javascript:document.body.style.paddingTop=\"" + DensityUtils2.px2dip(getApplicationContext(), headerView.headerMaxHeight) + "px\"; void 0");
            }
        }
        showAllFloatingView(false);

    }

    public void pauseFloatBtn() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "pauseFloatBtn", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Swaps the player icon and stops the wave animation. showFloatBtn does the reverse.
        if (playerView != null) {
            playerView.setImageDrawable(AccountManager.getInstance().getCommonService().getAppContext().getResources()
                    .getDrawable(R.drawable.nm_floating_player_playing_icon));
        }
        stopPlayAnim();
    }

    @Override
    public void onDestroy() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "onDestroy", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The base class is destroyed first. Then login and playback registrations are undone,
        // dialogs and guide windows closed, and the web view is destroyed and detached from
        // contentLayout last.
        super.onDestroy();
        ServiceLocator.getInstance().getAccountService().removeLoginListener(this);
        PlaybackUtils.unbindService(playCallback);
        // The listener on the binding is cleared, so later service callbacks no longer reach this
        // activity.
        if (playCallback != null) {
            playCallback.listener = null;
        }

        playCallback = null;
        if (playStatusListener != null) {
            PlaybackUtils.removePlayCallback(playStatusListener);
            playStatusListener = null;
        }

        if (isSubjectPage) {
            hideSubjectGuideView();
        }
        if (headerView != null) {
            headerView.setBtnListener(null, false);
        }
        if (exchangeDialog != null) {
            exchangeDialog.dismiss();
            exchangeDialog = null;
        }
        ShareManager.getInstance().clearHandler();
        H5Tools.getInstance().destroyWebView(webView, contentLayout);
    }

    @Override
    public void onPageStart(WebView webView) {
        if (MagiRain.interceptMethod(this, new Object[]{webView},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "onPageStart", "V", "Landroid/webkit/WebView;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onPause() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "onPause", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onPause();
        // Runs after the base onPause so the page learns it is leaving the foreground.
        notifyH5LifeCycle(false);
    }

    @Override
    public void onResume() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "onResume", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onResume();
        // Example: launch calls getExtraData, which sets the flag, and the first onResume only
        // clears it. A return from another screen finds it false and sends returnView.
        if (!extraDataLoaded) {
            notifyH5LifeCycle(true);
        }
        extraDataLoaded = false;
    }

    // 同步音频播放状态
    public void putPlayStatusToH5() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "putPlayStatusToH5", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Sends {"type":"togglePlay","data":{"isPlay":"1" or "0","chapterId":...}} to
        // window.naEvent. The chapterId holds the current track's title, or "" when there is no
        // track or the title is empty. The JSON is escaped with WebViewUtils.escapeJs before being
        // put inside the quoted script.
        if (webView != null) {
            String isPlayString = "0";
            if (PlaybackUtils.isPlaying()) {
                isPlayString = "1";
            }

            String sid = "";
            MusicTrack track = PlaybackUtils.getCurrentTrack();
            if (track != null) {
                if (!TextUtils.isEmpty(track.title)) {
                    sid = track.title;
                }
            }

            JSONObject tojs = new JSONObject();
            try {
                tojs.put("type", "togglePlay");

                JSONObject dataJson = new JSONObject();
                dataJson.put("isPlay", isPlayString);
                dataJson.put("chapterId", sid);
                tojs.put("data", dataJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.loadUrl("javascript:window.naEvent('" + WebViewUtils.escapeJs(tojs.toString()) + "')");
        }

    }

    @Override
    public void pageLoadingError(WebView webView, int errorCode) {
        if (MagiRain.interceptMethod(this, new Object[]{webView, errorCode},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "pageLoadingError", "V", "Landroid/webkit/WebView;I")) {
            MagiRain.doElseIfBody();

        }
    }

    @Override
    public void showErrorView() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "showErrorView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    public void showAllFloatingView(boolean forceShowBtn) {
        if (MagiRain.interceptMethod(this, new Object[]{forceShowBtn},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "showAllFloatingView", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The result works out to forceShowBtn or a current track existing. For example, with no
        // force and a track present, the bar shows if PlayerStatus.isAvailable(). With no track,
        // or an unavailable player, it is hidden.
        boolean isPlaying = !forceShowBtn && PlaybackUtils.getCurrentTrack() != null;
        isPlaying = forceShowBtn || isPlaying;
        boolean isExist = PlayerStatus.isAvailable();

        if (isExist && (forceShowBtn || isPlaying)) {
            // The bar is only switched from GONE to VISIBLE. A view in any other state is left as
            // it is.
            if (floatingView != null && floatingView.getVisibility() == View.GONE) {
                floatingView.setVisibility(View.VISIBLE);
            }
        } else {
            hideFloatingView();
        }

    }

    public void showFloatBtn() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity",
                "showFloatBtn", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (playerView != null) {
            playerView.setImageDrawable(AccountManager.getInstance().getCommonService().getAppContext().getResources()
                    .getDrawable(R.drawable.nm_floating_player_icon));
        }
        startPlayAnim();
    }

    /**
     * Font seek bar listener. It can reach fontSize and nightMode through the static accessors
     * below.
     */
    public SeekBar.OnSeekBarChangeListener fontSeekListener = new H5VoiceActivity$FontSizeSeekListener(this);

    public OnMoreMenuClickListener moreMenuClickListener = new H5VoiceActivity$MoreMenuClickListener(this);

    // 头部点击事件监听
    public CommonH5HeaderView.HeaderBtnListener headerBtnListener = new H5VoiceActivity$HeaderBtnListener(this);

    /**
     * Shared click listener for all footer and floating-player views registered in initViews.
     */
    public View.OnClickListener buttonClickListener = new ButtonClickListener(this);

    /**
     * These static accessors let the listener and callback classes read and change this activity's
     * private state and call its private methods. Every bridge-event getter returns the same
     * bridgeEvent field.
     */
    static BridgeEvent getBridgeEventForCommand(H5VoiceActivity a) { return a.bridgeEvent; }
    static BridgeEvent getBridgeEventForLogin(H5VoiceActivity a) { return a.bridgeEvent; }
    static BridgeEvent getBridgeEventForNetwork(H5VoiceActivity a) { return a.bridgeEvent; }
    static BridgeEvent getBridgeEventForPlay(H5VoiceActivity a) { return a.bridgeEvent; }
    static BridgeEvent getBridgeEventForReader(H5VoiceActivity a) { return a.bridgeEvent; }
    static BridgeEvent getBridgeEventForRetry(H5VoiceActivity a) { return a.bridgeEvent; }
    static BridgeEvent getBridgeEventForShare(H5VoiceActivity a) { return a.bridgeEvent; }
    static RelativeLayout getContentLayout(H5VoiceActivity a) { return a.contentLayout; }
    static RelativeLayout getRootLayout(H5VoiceActivity a) { return a.rootLayout; }
    static RelativeLayout getLoadingLayout(H5VoiceActivity a) { return a.loadingLayout; }
    static NetworkErrorView getNetworkErrorView(H5VoiceActivity a) { return a.emptyView; }
    static WKHWebView getH5WebView(H5VoiceActivity a) { return a.webView; }
    static CommonH5HeaderView getHeaderView(H5VoiceActivity a) { return a.headerView; }
    static CircleImageView getFloatingButton(H5VoiceActivity a) { return a.floatingButton; }
    static ImageView getPlayAnimView(H5VoiceActivity a) { return a.playAnimView; }
    static ImageView getPlayerCloseView(H5VoiceActivity a) { return a.playerCloseView; }
    static ImageView getPlayerView(H5VoiceActivity a) { return a.playerView; }
    static View getFooterView(H5VoiceActivity a) { return a.footerView; }
    static View getFooterSeekBarView(H5VoiceActivity a) { return a.footerSeekBar; }
    static SeekBar getFontSizeSeekBar(H5VoiceActivity a) { return a.fontSeekBar; }
    static OnMoreMenuClickListener getMoreMenuClickListener(H5VoiceActivity a) { return a.moreMenuClickListener; }
    static MenuMoreDialog getExchangeDialog(H5VoiceActivity a) { return a.exchangeDialog; }
    static void setExchangeDialog(H5VoiceActivity a, MenuMoreDialog dialog) { a.exchangeDialog = dialog; }
    static RenewalView getRenewalView(H5VoiceActivity a) { return a.renewalView; }
    static void setRenewalView(H5VoiceActivity a, RenewalView view) { a.renewalView = view; }
    static int getFontSize(H5VoiceActivity a) { return a.fontSize; }
    static void setFontSize(H5VoiceActivity a, int size) { a.fontSize = size; }
    /**
     * These accessors step the font size by one with no range check here. Callers must keep the
     * value in the seek bar's range.
     */
    static void incrementFontSize(H5VoiceActivity a) { a.fontSize++; }
    static void decrementFontSize(H5VoiceActivity a) { a.fontSize--; }
    static boolean isNightMode(H5VoiceActivity a) { return a.nightMode; }
    static void setNightMode(H5VoiceActivity a, boolean night) { a.nightMode = night; }
    static boolean isSubjectPage(H5VoiceActivity a) { return a.isSubjectPage; }
    static String getUrl(H5VoiceActivity a) { return a.url; }
    /**
     * An empty share title falls back to the "title" extra, which may itself be null.
     */
    static String getShareTitle(H5VoiceActivity a) { return TextUtils.isEmpty(a.shareTitle) ? a.title : a.shareTitle; }
    static String getShareDes(H5VoiceActivity a) { return a.shareDes; }
    static String getSharePicUrl(H5VoiceActivity a) { return a.sharePicUrl; }
    static String getShareClickUrl(H5VoiceActivity a) {
        // An empty shareClickUrl falls back to the URL the web view currently shows. If the web
        // view is null, the empty or null shareClickUrl is returned as is.
        return TextUtils.isEmpty(a.shareClickUrl) && a.webView != null ? a.webView.getUrl() : a.shareClickUrl;
    }
    static void invokeDealH5Command(H5VoiceActivity a) { a.dealH5Command(); }
    static void invokeHideMenu(H5VoiceActivity a) { a.hideMenu(); }
    static void invokeShowMenu(H5VoiceActivity a) { a.showMenu(); }
    static void invokeHideSubjectGuideView(H5VoiceActivity a) { a.hideSubjectGuideView(); }
    static void invokeRetryStatistic(H5VoiceActivity a) { a.retryStatistic(); }
    static void invokeShareClickStatis(H5VoiceActivity a, int shareType, String channel) { a.shareClickStatis(shareType, channel); }
    static void invokeShareRightButtonClickStatis(H5VoiceActivity a, String shareType) { a.shareRightButtonClickStatis(shareType); }
    static void invokeShowExchangeVipDialog(H5VoiceActivity a) { a.showExchangeVipDialog(); }
    static void invokeShowRenewalView(H5VoiceActivity a, RenewalView.RenewalType type) { a.showRenewalView(type); }
    /**
     * Returns true when the tip dialog was shown, so a caller can treat the back press as
     * consumed.
     */
    static boolean invokeSubjectTipDialog(H5VoiceActivity a) { return a.showSubjectTipDialog(); }

}
