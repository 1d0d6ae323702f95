/*
 * Shows a security H5 page as a dialog-style activity. initViews builds a HadesWebview, puts it
 * into the container, wraps it in an AgentWebView and loads the URL, then wires the two close
 * listeners. The page's load start and finish callbacks show and hide the loading layout. Taps on
 * the root area or the close icon end in finish(). When aiCheckResult has reported a passed check,
 * finish() first sends Event 80 carrying true. JS callbacks are posted to the UI thread through
 * JsCallbackRunnable.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import app.config3.ApiConfig;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import service.web.system.AgentWebChromeClient;
import service.web.system.AgentWebView;

/**
 * 以弹窗形式加载 security H5 页面
 */
public class AccessActivity extends HadesBaseActivity {
    public RelativeLayout rootLayout;
    public RelativeLayout containerLayout;
    public ImageView closeIcon;

    /**
     * Set only by aiCheckResult and read in finish() to decide whether the event is sent.
     */
    public boolean aiChecked = false;

    /**
     * 供同包的回调类访问 mAgentWeb
     */
    public static AgentWebView agentWebOf(AccessActivity activity) {
        return activity.mAgentWeb;
    }

    public static AgentWebView agentWebFrom(AccessActivity activity) {
        return activity.mAgentWeb;
    }

    @Override
    public void aiCheckResult(boolean checked) {
        super.aiCheckResult(checked);
        // Must be assigned before finish() below, because finish() reads it to decide on sending
        // the event.
        aiChecked = checked;
        finish();
    }

    @Override
    public void finish() {
        // Every close path goes through here, including both listeners and aiCheckResult, but only
        // a passed check sends the event.
        if (aiChecked) {
            EventDispatcher.getInstance().sendEvent(
                    new Event(80, true));
        }
        super.finish();
        // Called after super.finish() so the default exit animation is replaced by a fade-in and a
        // slide out to the bottom.
        overridePendingTransition(android.R.anim.fade_in,
                com.baidu.chengpian.uniformcomponent.R.anim.pull_to_refresh_slide_out_to_bottom);
    }

    @Override
    public int getLayoutResourceId() {
        // Besides returning the layout, this getter locks portrait orientation whenever
        // IntentUtils2.isNotAndroid8 is true.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_dialog_access;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * 初始化事件
     */
    public final void initEvent() {
        // Both the root area and the close icon dismiss the dialog in the same way.
        rootLayout.setOnClickListener(new CloseRootListener(this));
        closeIcon.setOnClickListener(new CloseIconListener(this));
    }


    @Override
    public void initViews() {
        super.initViews();

        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        containerLayout = (RelativeLayout) findViewById(R.id.rl_container);
        closeIcon = (ImageView) findViewById(R.id.iv_close);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        // The web view is created in code rather than inflated, then added at child index 0 so it
        // is drawn beneath the container's other children.
        webView = new HadesWebview(this);
        webView.setVerticalScrollBarEnabled(true);//垂直滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条覆盖在内容区域内

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        containerLayout.addView(webView, 0);

        CustomWebViewClient webViewClient = new CustomWebViewClient();
        AgentWebChromeClient chromeClient = new CustomChromeClient();
        chromeClient.setWorkFlow(this);

        mAgentWeb = new AgentWebView(webView, webViewClient, chromeClient);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);

        // The URL is sanHomeUrl plus "security", with the spam_data extra appended unencoded as
        // the query; for example, an extra of "a=1" gives base + "security?a=1", while a missing
        // or empty extra gives just base + "security".
        StringBuilder builder = new StringBuilder();
        builder.append(ApiConfig.ApiEndpoints.sanHomeUrl).append("security");
        Intent intent = getIntent();
        if (intent != null) {
            String spamData = intent.getStringExtra("spam_data");
            if (!TextUtils.isEmpty(spamData)) {
                builder.append("?").append(spamData);
            }
        }
        notifyStartLoadUrl();
        mAgentWeb.loadUrl(builder.toString());
        // Runs last, because the listeners need rootLayout and closeIcon to have been looked up
        // already.
        initEvent();
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onJsCallback(String function, String uuid, String params) {
        // WebView calls must run on the UI thread, so the callback is handed over as a Runnable.
        runOnUiThread(new JsCallbackRunnable(this, function, uuid, params));
    }

    @Override
    public void onLoadFinish(boolean isIntercept, String url) {
        super.onLoadFinish(isIntercept, url);
        // Hidden both here and in stopLoading, so the loading layout is cleared whichever way
        // loading ends.
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    @Override
    public void onLoadStart(String url) {
        H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, webView);
    }

    /**
     * Progress is ignored; only the start and finish callbacks drive the loading layout.
     */
    @Override
    public void onProgressChanged(int progress, String currentUrl) {
    }

    @Override
    public void stopLoading() {
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }
}
