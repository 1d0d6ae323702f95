/*
 * Shows an H5 outline-editing page in a transparent, full-size web view inside a dialog-style
 * activity. A caller opens it with start, passing the outline as a JSON string. getExtraData
 * parses that string into pptOutline, and getPPTOutline returns it. initViews builds the web view
 * and its agent wrapper, then loads LOAD_URL, and the back key is handed to the page rather than
 * closing the activity. When sendPPTOutlineToChat is called, the outline is dispatched as an event
 * with code 270 and the activity finishes.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.config3.ApiConfig;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import service.web.system.AgentWebView;

public class PPTOutlineEditDialogActivity extends HadesBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key that carries the outline as an unparsed JSON string.
     */
    public static final String PARAM_NA_PPT_OUTLINE_OBJ = "NaPPTOutlineObj";

    public RelativeLayout rootLayout;
    public HadesWebview webView;
    public AgentWebView agentWebView;
    /**
     * Built once from the configured base URL and loaded only by initData.
     */
    public static final String LOAD_URL = ApiConfig.ApiEndpoints.baseUrl + "h5apptopic/browse/pptoutlineedit";

    public KeyboardHeightWatcher layoutHelper;
    public RelativeLayout outlineLayout;
    public JSONObject pptOutline;

    /**
     * Reports the load start before loading, and needs agentWebView, which initViews sets just
     * before calling this.
     */
    private void initData() {
        notifyStartLoadUrl();
        agentWebView.loadUrl(LOAD_URL);
    }

    // 通知H5页面处理返回键
    private void notifyWebBackPressed() {
        try {
            // Invokes a page-defined global function through a javascript: URL. A failure is
            // swallowed, leaving the back press with no effect.
            agentWebView.loadUrl("javascript:window.onAiCreationBackPressed();");
        } catch (Exception e) {

        }
    }

    public static void start(final Activity activity, String naPPTOutlineObj) {
        Intent intent = new Intent(activity, PPTOutlineEditDialogActivity.class);
        // The string is stored as given and is parsed only in getExtraData.
        intent.putExtra(PARAM_NA_PPT_OUTLINE_OBJ, naPPTOutlineObj);
        activity.startActivity(intent);
        // Zero animation resources turn off the open transition. finish does the same for the
        // close.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        try {
            String naPPTOutlineStr = intent.getStringExtra(PARAM_NA_PPT_OUTLINE_OBJ);
            // A null or empty extra leaves pptOutline null. Malformed JSON throws into the empty
            // catch, which also leaves it null.
            if (!TextUtils.isEmpty(naPPTOutlineStr)) {
                pptOutline = JSON.parseObject(naPPTOutlineStr);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_dialog_ppt_outline_h5;
    }

    @Override
    public JSONObject getPPTOutline() {
        // Logs an empty string when no outline was parsed.
        LogUtils2.d("-----PPTOutlineEditDialogActivity-----", "---getPPTOutline---" + (pptOutline == null ? "" : pptOutline.toJSONString()));
        return pptOutline;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void initViews() {
        super.initViews();

        rootLayout = findViewById(R.id.online_h5_root_outline);
        outlineLayout = findViewById(R.id.activity_outline_h5_layout);
        rootLayout.setOnClickListener(this);

        // Created in code and added to outlineLayout with MATCH_PARENT on both axes. The
        // transparent background lets the dialog layout show around the page.
        webView = new HadesWebview(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // 设置显示垂直滚动条
        webView.setVerticalScrollBarEnabled(true);
        // 设置滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        outlineLayout.addView(webView);

        CustomWebViewClient webViewClient = new CustomWebViewClient();
        CustomChromeClient webChromeClient = new CustomChromeClient();

        // This activity is registered as both the web flow and the bridge view of the agent
        // wrapper.
        agentWebView = new AgentWebView(webView, webViewClient, webChromeClient);
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);

        // Must come last, because initData calls loadUrl on agentWebView.
        initData();
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes the activity directly.
        notifyWebBackPressed();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutHelper = new KeyboardHeightWatcher();
        // attach uses rootLayout, so initViews must already have assigned it by this point.
        layoutHelper.attach(rootLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The watcher is detached from the same rootLayout it was attached to, then cleared so it
        // is not detached a second time.
        if (layoutHelper != null) {
            layoutHelper.detach(rootLayout);
        }
        layoutHelper = null;
        if (agentWebView != null) {
            agentWebView.destroy();
        }
    }

    @Override
    public void onJsCallback(final String callbackMethod, final String callbackArgument, final String callbackTag) {
        // runOnUiThread runs the runnable at once when already on the UI thread and queues it
        // otherwise, so the web view is only touched there.
        runOnUiThread(new EvaluateJsRunnable(this, callbackMethod, callbackArgument, callbackTag));
    }

    @Override
    public void onLoadFinish(boolean success, String loadFinishUrl) {
        super.onLoadFinish(success, loadFinishUrl);
        LogUtils2.d("-----PPTOutlineEditDialogActivity-----", "onLoadFinish");
    }

    @Override
    public void onLoadStart(String startLoadUrl) {
        LogUtils2.d("-----PPTOutlineEditDialogActivity-----", "onLoadStart");
    }

    @Override
    public void onProgressChanged(int i, String currentUrl) {
    }

    @Override
    public void sendPPTOutlineToChat(JSONObject outline) {
        super.sendPPTOutlineToChat(outline);
        LogUtils2.d("-----PPTOutlineEditDialogActivity-----", "---sendPPTOutlineToChat---" + (outline == null ? "" : outline.toJSONString()));
        try {
            // A null outline is sent as an empty string rather than null.
            String obj = outline == null ? "" : outline.toJSONString();
            EventDispatcher.getInstance().sendEvent(new Event(270, obj));
        } catch (Exception e) {

        }
        // Placed outside the try, so the activity closes even if sending the event throws.
        finish();
    }
}
