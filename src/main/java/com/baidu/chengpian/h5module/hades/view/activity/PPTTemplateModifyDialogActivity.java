/*
 * Hosts an H5 PPT template-selection page in a dialog-style activity that slides in and out at the
 * bottom. The start method packs the document id, template id, title, markdown and source into the
 * intent, and getExtraData copies them into fields. initViews builds a transparent HadesWebview
 * inside contentLayout, wraps it in an AgentWebView and calls initData to load the page. The page
 * reads title, markdown and source back through getCommonParams and getPreloadPageParams, while a
 * loading overlay covers it until onLoadFinish or stopLoading.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.config3.ApiConfig;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import service.web.system.AgentWebView;

public class PPTTemplateModifyDialogActivity extends HadesBaseActivity implements
        View.OnClickListener {
    /**
     * Base page address without query parameters; initData appends the ids, while getLoadUrl
     * returns it bare.
     */
    public static final String LOAD_URL;
    public static final String MARK_DOWN_CONTENT = "markdown_content";
    public static final String THEME_PPT_ID = "id";
    public static final String THEME_PPT_TPL_ID = "tplId";
    public static final String THEME_PPT_TITLE = "title";
    public static final String THEME_PPT_SOURCE = "source";
    public String docId2;
    public String templateId;
    public RelativeLayout rootLayout;
    public RelativeLayout contentLayout;
    public KeyboardHeightWatcher outlineHelper;
    public String markdownContent;
    public String pptTitle;
    public String pptSource;
    public RelativeLayout loadingLayout;
    public WenkuCommonLoadingView loadingView;
    public NetworkErrorView errorView;
    static {
        LOAD_URL = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/ppteditortplselection";
    }

    private void initData() {
        // When offline, only the error view is shown and nothing loads; tapping it calls initData
        // again to retry.
        if (NetworkUtils2.isNetworkAvailable(this)) {
            notifyStartLoadUrl();
            setLoading(true);
            errorView.setVisibility(View.GONE);
            setLoading(true);
            // For docId2 "d1" and templateId "t1" this yields LOAD_URL + "?docId=d1&tplId=t1".
            String fullUrl = LOAD_URL + "?docId=" + docId2 + "&"+"tplId="+templateId;
            mAgentWeb.loadUrl(fullUrl);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadStart(String url) {
        LogUtils2.d("-----PPTTemplateModifyDialogActivity-----", "onLoadStart");
    }

    /**
     * 执行js
     */
    private void evaluateJs(String result, String functionName,
                           String value) {
        // Guards calls that arrive before initViews creates the AgentWebView or after it is
        // destroyed.
        if (mAgentWeb != null) {
            mAgentWeb.evaluateJavascript(result, functionName, value, null);
        }
    }

    @Override
    public void onProgressChanged(int newProgress, String url) {
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        super.onLoadFinish(success, url);
        LogUtils2.d("-----PPTTemplateModifyDialogActivity-----",
                "onLoadFinish");
        setLoading(false);
    }

    /**
     * 设置加载状态
     */
    private void setLoading(boolean isloading) {
        // Only loadingLayout is checked before both views are used, so both must come from the
        // same layout.
        if (loadingLayout != null) {
            loadingView.showLoadingView(isloading);
            loadingLayout.setVisibility(isloading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Callers launch the page here so that the extra keys match what getExtraData and
     * getPreloadPageParams read back.
     */
    public static void start(Activity activity, String docId, String tplId, String title , String markdown,
                             String source) {
        Intent intent = new Intent(activity, PPTTemplateModifyDialogActivity.class);
        intent.putExtra(THEME_PPT_ID, docId);
        intent.putExtra(THEME_PPT_TPL_ID,tplId);
        intent.putExtra(THEME_PPT_TITLE,title);
        intent.putExtra(MARK_DOWN_CONTENT, markdown);
        intent.putExtra(THEME_PPT_SOURCE, source);
        activity.startActivity(intent);
        // Bottom slide-in, paired with the bottom slide-out in finish.
        activity.overridePendingTransition(R.anim.anim_activity_bottom_in, R.anim.none);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.none, R.anim.anim_activity_bottom_out);
    }

    @Override
    public void onClick(View v) {
        int   i = v.getId();
         // Clicks on rootLayout also arrive here but match no branch and do nothing.
         if(i == R.id.error_view){
            initData();
        }
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_dialog_ppt_outline_h5;
    }

    @Override
    public String getLoadUrl() {
        return LOAD_URL;
    }

    @Override
    public String getPreloadPageParams(String paramKey) {
        Intent intent = getIntent();
        /**h5预加载时获取传递的参数**/
        if (intent != null) {
            // The page asks for the markdown under "mdoutline"; any other key is looked up as an
            // intent extra of the same name, so "id" returns the document id.
            if ("mdoutline".equals(paramKey))
                return intent.getStringExtra(MARK_DOWN_CONTENT);
            else
                return intent.getStringExtra(paramKey);
        }
        return null;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        markdownContent = intent.getStringExtra(MARK_DOWN_CONTENT);
        docId2 = intent.getStringExtra(THEME_PPT_ID);
        templateId = intent.getStringExtra(THEME_PPT_TPL_ID);
        pptTitle = intent.getStringExtra(THEME_PPT_TITLE);
        pptSource = intent.getStringExtra(THEME_PPT_SOURCE);
    }


    @Override
    public String getCommonParams(boolean load, String load_url, String title, JSONObject data) {
        JSONObject json = new JSONObject();
        json.put("title",pptTitle );
        json.put("content", markdownContent);
        json.put("source", pptSource);
        return json.toJSONString();
    }

    @Override
    public void onJsCallback(final String functionName, final String callbackId, final String args) {
        // The bridge callback can arrive off the main thread, and Android requires WebView calls
        // on the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // Forwards the three values in their received order, so functionName becomes the
                // script argument and callbackId the function name.
                evaluateJs(functionName, callbackId, args);
            }
        });
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void initViews() {
        super.initViews();

        rootLayout = findViewById(R.id.online_h5_root_outline);
        contentLayout = findViewById(R.id.activity_outline_h5_layout);
        loadingLayout = findViewById(R.id.rl_loading);
        loadingView = findViewById(R.id.loading_view);
        errorView = findViewById(R.id.error_view);
        errorView.setOnClickListener(this);
        rootLayout.setOnClickListener(this);


        // Created in code rather than in the layout and added to contentLayout, filling it
        // completely.
        webView = new HadesWebview(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        contentLayout.addView(webView);

        /** 以下为 WebView 配置**/
        CustomWebViewClient customWebViewClient = new CustomWebViewClient();
        // The activity serves as the web-flow and bridge listener, which routes load events and JS
        // callbacks back to the overrides above.
        mAgentWeb = new AgentWebView(webView, customWebViewClient, new CustomChromeClient(), this);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
        /** WebView 配置完成**/

        initData();

    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Hides the overlay so a cancelled load does not leave the spinner showing.
        setLoading(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outlineHelper = new KeyboardHeightWatcher();
        // Attaches to rootLayout, which onDestroy later detaches from the same view.
        outlineHelper.attach(rootLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (outlineHelper != null) {
            outlineHelper.detach(rootLayout);
        }
        // Cleared so the watcher is not reused after detaching; the web view is destroyed next to
        // release its resources.
        outlineHelper = null;
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }

    }


}
