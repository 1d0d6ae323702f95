/*
 * Shows a shared H5 page in a WebView for preview, with a loading overlay, a back button and a
 * share panel that the page can reveal. Callers launch it through a start overload, which puts the
 * page URL and a width fraction into the intent; getExtraData reads them, and initViews builds the
 * views and then the WebView. The WebView either starts loading under a 15-second timeout or, when
 * offline or without a URL, shows the overlay and posts a task to run after 2000 ms. The timeout
 * message runs on a main-looper Handler that reaches the activity through a weakly held callback,
 * and it is cancelled when the share-image report arrives or the activity is destroyed. Later
 * callbacks reveal the share panel, hide the overlay, or toast and close the page.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import app.account.ServiceRegistry;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import component.toolkit.utils.ScreenUtils;

import java.lang.ref.WeakReference;

import service.web.system.AgentWebView;
import service.web.system.AgentWebViewClient;

import stats2.Task2;

public class CpWebSharePreviewActivity extends HadesBaseActivity {

    public static final String TAG = "CpWebSharePreviewActivity";

    /**
     * 页面加载超时时间
     */
    public static final long LOADING_TIMEOUT_DURATION = 15000L;

    /**
     * The only message code TimeoutCallback acts on; startLoadTimeout posts it and
     * cancelLoadTimeout clears it.
     */
    public static final int MSG_WHAT_TIMEOUT = 1;

    /**
     * 分享H5页面链接
     */
    public static final String EXTRA_PREVIEW_URL = "previewUrl";

    /**
     * 分享H5页面宽度占屏幕宽度的比例
     */
    public static final String EXTRA_PREVIEW_WIDTH = "previewWidth";

    /**
     * Held strongly here because CallbackHandler keeps only a weak reference to it, so the
     * callback stays reachable for as long as the activity is.
     */
    public Handler.Callback callback = new TimeoutCallback(this);

    /**
     * Bound to the main looper, so the timeout toast and finish run on the UI thread whichever
     * thread schedules them.
     */
    public Handler handler = new CallbackHandler(callback, Looper.getMainLooper());

    public String previewUrl;

    /**
     * Fraction of the screen width given to the WebView; only values strictly between 0 and 1
     * narrow it, anything else means full width.
     */
    public float previewWidth;

    public View statusBarView;

    public ImageView backButton;

    public TextView titleView;

    public ConstraintLayout rootLayout;
    public ConstraintLayout topBarLayout;

    public CornersRelativeLayout containerLayout;

    public RelativeLayout shareContainer;

    public RelativeLayout loadingContainer;

    public LottieAnimationView loadingAnimation;

    public TextView loadingMessageView;

    public RelativeLayout webViewContainer;

    /**
     * 开始分享H5页面
     *
     * @param context 调用内容提供上下文
     * @param bundle  参数包
     */
    public static void start(@NonNull Context context, @NonNull Bundle bundle) {
        // A Bundle without this key yields 0f, which initWebView treats as full width.
        String previewUrl = bundle.getString(EXTRA_PREVIEW_URL);
        float previewWidth = bundle.getFloat(EXTRA_PREVIEW_WIDTH);
        // A null or empty URL starts nothing, so callers get no feedback in that case.
        if (previewUrl != null && !TextUtils.isEmpty(previewUrl)) {
            start(context, previewUrl, previewWidth);
        }
    }

    /**
     * 开始分享H5页面
     *
     * @param context    调用内容提供上下文
     * @param previewUrl H5页面链接
     */
    public static void start(@NonNull Context context, @NonNull String previewUrl) {
        start(context, previewUrl, 1.0f);
    }

    /**
     * 开始分享H5页面
     *
     * @param context    调用内容提供上下文
     * @param previewUrl H5页面链接
     * @param percent    H5内容页面宽度占屏幕宽度的比例
     */
    public static void start(@NonNull Context context, @NonNull String previewUrl, float percent) {
        Intent intent = new Intent(context, CpWebSharePreviewActivity.class);
        intent.putExtra(EXTRA_PREVIEW_URL, previewUrl);
        intent.putExtra(EXTRA_PREVIEW_WIDTH, percent);
        context.startActivity(intent);
    }

    /**
     * 获取内容区域布局ID
     *
     * @return 内容区域布局ID
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public int getLayoutResourceId() {
        // Locks the page to portrait only when IntentUtils2.isNotAndroid8() reports true;
        // otherwise the orientation is left alone.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_web_share_preview_layout;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        super.initViews();
        rootLayout = findViewById(R.id.cl_root_container);
        statusBarView = findViewById(R.id.v_status_bar);
        setStatusBarViewHeight(statusBarView);
        topBarLayout = findViewById(R.id.v_top_bar);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back_btn);
        backButton.setOnClickListener(new BackClickListener(this));
        containerLayout = findViewById(R.id.crl_container);
        webViewContainer = findViewById(R.id.fl_webView_container);
        shareContainer = findViewById(R.id.rl_share_container);
        loadingContainer = findViewById(R.id.rl_loading_container);
        loadingAnimation = findViewById(com.baidu.chengpian.uniformcomponent.R.id.animation_view);
        loadingAnimation.setAnimation("lottie/common_dialog_loading.json");
        loadingAnimation.setRepeatCount(100);
        loadingMessageView = findViewById(R.id.tv_loading_message);
        // Must run last, because initWebView adds the WebView to webViewContainer and shows the
        // overlay through loadingContainer, both found above. It also reads previewUrl and
        // previewWidth, so getExtraData must already have set them.
        initWebView();
    }

    /**
     * 获取参数
     *
     * @param intent 意图
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        previewUrl = intent.getStringExtra(EXTRA_PREVIEW_URL);
        // Defaults to 1.0f, which gives a full-width WebView.
        previewWidth = intent.getFloatExtra(EXTRA_PREVIEW_WIDTH, 1.0f);
    }

    /**
     * WebView初始化
     */
    private void initWebView() {
        webView = new HadesWebview(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        RelativeLayout.LayoutParams layoutParams;
        // For example, a 1080 px screen with previewWidth 0.8 gives a width of (int) 864.0 = 864
        // px, centred by the rule below. A value of 0, or 1 or more, keeps MATCH_PARENT.
        if (previewWidth > 0 && previewWidth < 1) {
            int width = (int) (ScreenUtils.getScreenWidth() * previewWidth);
            layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        webView.setLayoutParams(layoutParams);

        webViewContainer.addView(webView);

        AgentWebViewClient webViewClient = new CustomWebViewClient();
        webViewClient.setWorkFlow(CpWebSharePreviewActivity.this);

        // The returned wrapper is kept in mAgentWeb, which loadUrl, JsCallbackRunnable and
        // onDestroy all go through.
        mAgentWeb = new AgentWebView(webView, webViewClient, new CustomChromeClient(), false,
                true);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);

        //禁止长按弹出菜单
        webView.setOnLongClickListener(new WebLongClickListener(this));

        String loadingMessage = getString(R.string.common_share_loading_message);
        // Takes the loading path only when there is a network and a URL. The timeout is armed
        // before loadUrl, so a page that never reports its share image still closes after
        // LOADING_TIMEOUT_DURATION.
        if (NetworkUtils2.isNetworkAvailable(this) && !TextUtils.isEmpty(previewUrl)) {
            notifyStartLoadUrl();
            startLoadTimeout();
            showLoadingMessage(loadingMessage);
            mAgentWeb.loadUrl(previewUrl);
        } else {
            // On the offline or no-URL path no timeout is armed; the overlay stays up until the
            // posted task runs.
            showLoadingAndRun(loadingMessage, new CpWebSharePreviewCallback(this));
        }
    }

    /**
     * 返回键监听器
     */
    public static class BackClickListener implements View.OnClickListener {
        public final CpWebSharePreviewActivity activity;

        public BackClickListener(CpWebSharePreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            finishActivityFor(this.activity);
        }
    }

    /**
     * 页面加载超时回调
     */
    public static class TimeoutCallback implements Handler.Callback {

        public final CpWebSharePreviewActivity activity;

        public TimeoutCallback(CpWebSharePreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_WHAT_TIMEOUT) {
                ToastUtils2.showCenterToast("页面加载超时，请稍后再试");
                finishActivityFor(activity);
            }
            // Returns true for every message, including unknown codes, so no message is passed on
            // to other handling.
            return true;
        }
    }

    /**
     * webView长按监听器
     */
    public static class WebLongClickListener implements View.OnLongClickListener {

        public final CpWebSharePreviewActivity activity;

        public WebLongClickListener(CpWebSharePreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            // Consuming the long press stops the WebView's own long-press handling, such as the
            // text selection menu.
            return true;
        }
    }

    /**
     * 分享业务事件处理
     *
     * @param funName 业务名称
     * @param key     业务回调类型
     * @param job     业务参数
     * @return true：处理成功，false：未处理
     */
    @Override
    public boolean commonShareAction(String funName, String key, JSONObject job) {
        try {
            if (null == job) {
                return false;
            }
            // The raw job is forwarded to the settings manager before it is parsed, so it is
            // forwarded even when the parse below fails and the method returns false.
            ServiceRegistry.getInstance().getSettingsManager().postMessage(this, job, funName, key);

            H5ShareBean shareBean = job.toJavaObject(H5ShareBean.class);
            if (shareBean != null) {
                // The share panel is revealed only when both directType and isHideShareView are 0
                // and the panel is still GONE, so repeated actions do not trigger repeated
                // layouts. A null bean still returns true.
                if (shareBean.directType == 0) {
                    if (shareBean.isHideShareView == 0) {
                        if (shareContainer.getVisibility() == View.GONE) {
                            shareContainer.setVisibility(View.VISIBLE);
                            shareContainer.requestLayout();
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    /**
     * 销毁时取消超时消息并释放WebView
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLoadTimeout();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

    /**
     * 获取WebView
     */
    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * 获取分享区域高度，无效时取默认值
     */
    @Override
    public JSONObject getShareLayoutHeight() {
        JSONObject job = new JSONObject();
        if (shareContainer != null) {
            // The measured height is 0 until the panel has been laid out. That case, and a GONE
            // panel, fall back to 210 dp.
            int height = DeviceUtils2.pxToDp(this, shareContainer.getMeasuredHeight());
            if (height <= 0) {
                height = 210;
            }
            job.put("height", height);
        }
        return job;
    }

    /**
     * 在主线程执行JS回调
     */
    @Override
    public void onJsCallback(String callbackName, String job, String jsonCallback) {
        // Posted to the UI thread because WebView methods must be called there.
        runOnUiThread(new JsCallbackRunnable(this, callbackName, job, jsonCallback));
    }

    /**
     * JS回调执行任务
     */
    public static class JsCallbackRunnable implements Runnable {

        public final CpWebSharePreviewActivity activity;

        public final String js;
        public final String name;
        public final String data;

        /**
         * The three strings are stored in the order received, as js, name and data, and run passes
         * them to evaluateJavascript in that same order.
         */
        public JsCallbackRunnable(CpWebSharePreviewActivity activity, String js, String name, String data) {
            this.activity = activity;
            this.js = js;
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            // Skips the call when mAgentWeb is null, so a callback that arrives without a wrapper
            // does nothing.
            if (getAgentWeb(activity) != null) {
                getAgentWebInstance(activity).evaluateJavascript(js, name, data, null);
            }
        }
    }

    /**
     * 页面开始加载时触发，此处不处理
     */
    @Override
    public void onLoadStart(String loadUrl) {
    }

    /**
     * 页面加载进度，此处不处理
     */
    @Override
    public void onProgressChanged(int newProgress, String url) {

    }

    /**
     * 页面结束加载时触发
     */
    @Override
    public void onLoadFinish(boolean result, String aimUrl) {
        super.onLoadFinish(result, aimUrl);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 通过此回调方法，可以知道分享图片是否准备好
     */
    @Override
    public void onSharePicLoadDone(boolean isMainPic, int imgCount) {
        super.onSharePicLoadDone(isMainPic, imgCount);
        // Cancelled first so the timeout cannot close a page that has already reported. The
        // overlay is then hidden on both branches, and only a main-picture report keeps the page
        // open.
        cancelLoadTimeout();
        hideLoadingView();
        if (isMainPic) {
            topBarLayout.setVisibility(View.VISIBLE);
            rootLayout.setBackgroundColor(Color.parseColor("#413D39"));
        } else {
            finishActivity();
        }
    }

    /**
     * 页面加载出错时提示并结束页面
     */
    @Override
    public void onReceivedError(int errorCode, String msg) {
        super.onReceivedError(errorCode, msg);
        ToastUtils2.showCenterToast("页面加载失败，请稍后再试");
        finishActivity();
    }

    /**
     * 提示加载失败并结束页面
     */
    public static void showLoadFailureFor(CpWebSharePreviewActivity activity) {
        activity.showLoadFailure();
    }

    /**
     * 隐藏加载动画然后执行某种操作
     */
    public static void hideLoadingThenFor(CpWebSharePreviewActivity activity, Task2 task) {
        activity.hideLoadingThen(task);
    }

    /**
     * 结束页面
     */
    public static void finishActivityFor(CpWebSharePreviewActivity activity) {
        activity.finishActivity();
    }

    /**
     * 获取AgentWebView
     */
    public static AgentWebView getAgentWeb(CpWebSharePreviewActivity activity) {
        return activity.mAgentWeb;
    }

    /**
     * 获取AgentWebView
     */
    public static AgentWebView getAgentWebInstance(CpWebSharePreviewActivity activity) {
        return activity.mAgentWeb;
    }

    public static class CallbackHandler extends Handler {

        public WeakReference<Handler.Callback> callbackRef;

        public CallbackHandler(Handler.Callback callback, Looper looper) {
            super(looper);
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // If the callback has been collected, the message is dropped without any action.
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().handleMessage(msg);
            }
        }
    }

    public final void showLoadFailure() {
        ToastUtils2.showCenterToast("页面加载失败，请稍后再试");
        finishActivity();
    }

    public final void hideLoadingThen(Task2 task) {
        hideLoadingView();
        if (task != null) {
            task.call();
        }
    }

    public final void startLoadTimeout() {
        Message msg = Message.obtain(handler, MSG_WHAT_TIMEOUT);
        handler.sendMessageDelayed(msg, LOADING_TIMEOUT_DURATION);
    }

    public final void cancelLoadTimeout() {
        // A null token removes every pending message and callback on this handler, not just
        // MSG_WHAT_TIMEOUT.
        handler.removeCallbacksAndMessages(null);
    }

    private void finishActivity() {
        // The guard matters because several paths can close the page (back button, timeout, load
        // error, share-image report), and only the first one calls finish. The zero transitions
        // close the page without an animation.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // A null or empty title leaves the previous text in titleView unchanged.
        if (title != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public final void showLoadingAndRun(@NonNull String message, Task2 task) {
        if (loadingContainer != null) {
            showLoadingMessage(message);
            // Posts on the overlay view rather than on the handler, so cancelLoadTimeout does not
            // remove this delayed task. Nothing is posted when loadingContainer is null.
            loadingContainer.postDelayed(new CpWebSharePreviewRunnable(this, task), 2000);
        }
    }

    public final void showLoadingMessage(@NonNull String message) {
        if (loadingContainer != null) {
            // The text is set only when the overlay goes from GONE to VISIBLE, so a second call
            // while it is showing does not change the message.
            if (loadingContainer.getVisibility() == View.GONE) {
                loadingContainer.setVisibility(View.VISIBLE);
                if (loadingAnimation != null) {
                    loadingAnimation.playAnimation();
                }
                loadingMessageView.setText(message);
            }
        }
    }

    private void hideLoadingView() {
        // Acts only when the overlay is visible, so calling this again after the overlay is hidden
        // does nothing.
        if (loadingContainer != null && loadingContainer.getVisibility() == View.VISIBLE) {
            loadingContainer.setVisibility(View.GONE);
            if (loadingAnimation != null) {
                loadingAnimation.cancelAnimation();
            }
        }
    }
}
