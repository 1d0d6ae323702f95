/*
 * Hosts a web-based purchase landing page for one item and drives the native dialogs and network
 * steps that page asks for. initViews builds a web view from the intent extras, wires it to the
 * web bridge and loads the page. Bridge callbacks then either open a choice list whose pick is
 * sent back to the page as JSON, or run the redeem-key flow. For template "2" that flow is an
 * upload step, then an info fetch, then a blocking tip dialog; template "3" shows a different tip
 * dialog at once. Each dialog field holds at most one live instance, and onDestroy dismisses all
 * three.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.dialog.ValviRexTipOneDialog;
import com.baidu.chengpian.h5module.hades.view.dialog.ValviRexTipTwoDialog;
import com.baidu.chengpian.h5module.hades.view.dialog.NaSelectDialog;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.model.extra.ExtraInfo;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;

import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

import app.classify.view.ExtraInfoCallback;
import app.classify.view.ExtraUploadCallback;
import app.config3.ApiConfig;
import app.h5.ExtraInfoPresenter;
import app.h5.ExtraUploadPresenter;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import stats2.ProtocolManager;
import service.web.system.AgentWebChromeClient;
import service.web.system.AgentWebView;

public class ValviRexDetailActivity extends HadesBaseActivity implements ExtraInfoCallback, ExtraUploadCallback {


    /**
     * Both presenters are created at the end of initViews with this activity as their callback, so
     * they stay null until initViews has run.
     */
    public ExtraInfoPresenter uploadHelper;
    public ExtraUploadPresenter cdKeyHelper;

    public RelativeLayout containerLayout;
    public ImageView closeButton;
    public TextView titleView;

    public String tpl;

    public String title;

    public String url;

    public float price;

    public String goodsId;

    /**
     * Each dialog field is replaced, never stacked: the old instance is dismissed and cleared
     * before a new one is built.
     */
    public ValviRexTipOneDialog tipOneDialog;
    public ValviRexTipTwoDialog tipTwoDialog;
    public NaSelectDialog naSelectDialog;

    /**
     * The detail page's callback that ValviRexView keeps; it declares no calls of its own.
     */
    public interface DetailCallback {
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_one;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();

        containerLayout = (RelativeLayout) findViewById(R.id.rl_container);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        // The web view is built in code rather than taken from the layout; getWebView returns it,
        // so it is null before this line runs.
        webView = new HadesWebview(this);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // Index 0 makes the web view the first child, so the layout draws it beneath the close
        // button, title and loading views.
        containerLayout.addView(webView, 0);

        // Hardware acceleration is requested for every device model except this one exact model
        // string, compared without regard to case.
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        CustomWebViewClient webViewClient = new CustomWebViewClient();
        AgentWebChromeClient chromeClient = new CustomChromeClient();
        chromeClient.setWorkFlow(this);
        mAgentWeb = new AgentWebView(webView, webViewClient, chromeClient);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);

        // Example: goodId "g1", goodType "t" and tpl "2" give baseUrl +
        // "san-home/pay_landing_detail?goodsId=g1&goodsType=t&goodsTpl=2&na_uncheck=1"; an empty
        // extra simply leaves out its pair.
        StringBuilder startUrlBuilder = new StringBuilder();
        startUrlBuilder.append(ApiConfig.ApiEndpoints.baseUrl + "san-home/pay_landing_detail?");

        Intent intent = getIntent();
        // With no intent, the URL keeps only the base path and "?", and title, url and goodsId
        // stay null.
        if (intent != null) {
            goodsId = intent.getStringExtra("goodId");
            if(!TextUtils.isEmpty(goodsId)) {
                startUrlBuilder.append("goodsId=").append(goodsId);
            }

            String goodsType = intent.getStringExtra("goodType");
            if(!TextUtils.isEmpty(goodsType)) {
                startUrlBuilder.append("&goodsType=").append(goodsType);
            }

            tpl = intent.getStringExtra("tpl");
            if(!TextUtils.isEmpty(tpl)) {
                startUrlBuilder.append("&goodsTpl=").append(tpl);
            }
            startUrlBuilder.append("&na_uncheck=1");

            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            // A price extra of 1.5 becomes 150.0; a missing extra yields 0.
            price = intent.getFloatExtra("price", 0f) * 100; // 转成分
        }

        String finalUrl = startUrlBuilder.toString();
        titleView.setText(title);
        notifyStartLoadUrl();
        mAgentWeb.loadUrl(finalUrl);

        initEvent();

        // These presenters call back into getExtraUploadSuccess/Fail and getExtraInfoSuccess/Fail
        // on this activity.
        uploadHelper = new ExtraInfoPresenter(this);
        cdKeyHelper = new ExtraUploadPresenter(this);
    }

    @Override
    public void onDestroy() {

        // Showing dialogs are dismissed before the activity is torn down so their windows are not
        // left attached to a finished activity.
        if (naSelectDialog != null) {
            if (naSelectDialog.isShowing()) {
                naSelectDialog.dismiss();
            }
            naSelectDialog = null;
        }
        if (null != tipOneDialog) {
            if (tipOneDialog.isShowing()) {
                tipOneDialog.dismiss();
            }
            tipOneDialog = null;
        }
        if (null != tipTwoDialog) {
            if (tipTwoDialog.isShowing()) {
                tipTwoDialog.dismiss();
            }
            tipTwoDialog = null;
        }

        super.onDestroy();
    }

    private void initEvent() {
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void pay(String orderId, String traceId) {
    }

    @Override
    public void naSelect(String code, String name, String title, String desc, List<String> menus, String naExtra) {
        // The base class handles the request first; then any earlier choice dialog is closed so
        // only one list is on screen.
        super.naSelect(code, name, title, desc, menus, naExtra);

        if (naSelectDialog != null) {
            if (naSelectDialog.isShowing()) {
                naSelectDialog.dismiss();
            }
            naSelectDialog = null;
        }
        naSelectDialog = new NaSelectDialog(ValviRexDetailActivity.this, R.style.na_select_dialog, title, desc
                , naExtra, menus);
        naSelectDialog.show();
        // The listener keeps this call's code and name, so the pick is sent back to the script
        // that asked for it, even if a later request replaces the dialog.
        naSelectDialog.setOnListClickListener(new ListClickListener(this, code, name));
    }

    /**
     * Static nested class holding an explicit activity reference instead of an implicit outer one.
     */
    static class ListClickListener implements NaSelectDialog.OnListClickListener {
        private final ValviRexDetailActivity activity;
        private final String code;
        private final String name;

        public ListClickListener(ValviRexDetailActivity activity, String code, String name) {
            this.activity = activity;
            this.code = code;
            this.name = name;
        }

        @Override
        public void onSelected(String content, String flag) {
            // The pick is sent to the page as a JSON object such as {"content":"A","flag":"1"}.
            JSONObject resultObj = new JSONObject();
            resultObj.put("content", content);
            resultObj.put("flag", flag);
            // Script evaluation on the web view has to run on the UI thread, so the result is
            // posted there rather than run on the caller's thread.
            activity.runOnUiThread(new JsonEvaluateRunnable(this, resultObj));
        }

        static class JsonEvaluateRunnable implements Runnable {
            private final ListClickListener listener;
            private final JSONObject json;

            public JsonEvaluateRunnable(ListClickListener listener, JSONObject json) {
                this.listener = listener;
                this.json = json;
            }

            @Override
            public void run() {
                // The agent may be null, for example if bridge setup has not happened yet, so
                // evaluation is skipped in that case.
                if (getAgentWebForCheck(listener.activity) != null) {
                    getAgentWebForEvaluate(listener.activity).evaluateJavascript(listener.code, listener.name, json.toJSONString(), null);
                }
            }
        }
    }

    @Override
    public void showPayLandingGoodsCDKey(String payNo, String bankCard, String cardNum, String ordId, String authToken, String goodId, String goodName, String tpl) {
        // the branch depends on the template passed in the start intent
        if("3".equals(this.tpl)) {
            // The tip here cannot be closed by touching outside it or by the back key.
            if(null != tipTwoDialog) {
                if(tipTwoDialog.isShowing()) {
                    tipTwoDialog.dismiss();
                }
                tipTwoDialog = null;
            }
            tipTwoDialog = new ValviRexTipTwoDialog(ValviRexDetailActivity.this, R.style.na_select_dialog);
            tipTwoDialog.setCanceledOnTouchOutside(false);
            tipTwoDialog.setCancelable(false);
            tipTwoDialog.show();

            // The same event id and key are sent from getExtraInfoSuccess, but here the goods id
            // comes from the callback argument.
            BdStatisticsService.getInstance().sendEvent("6435", "act_id", 6435,
                    "goodsId", goodId);
        }
        else if("2".equals(this.tpl)) {
            // Without a login there is no uid for the upload, so the user gets a toast and nothing
            // is sent.
            if(!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                WenkuToast.show("请先进行登陆");
                return;
            }
            // Step one of the key flow: success arrives in getExtraUploadSuccess, which starts the
            // info fetch.
            cdKeyHelper.uploadExtraInfo(ordId, authToken, goodId, ProtocolManager.getInstance().getLoginProvider().getUid());
        }
    }


    @Override
    public void getExtraInfoSuccess(ExtraInfo.DataBean data) {
        if(null != tipOneDialog) {
            if(tipOneDialog.isShowing()) {
                tipOneDialog.dismiss();
            }
            tipOneDialog = null;
        }
        // Step two result: the returned title, token and description fill a blocking tip dialog.
        tipOneDialog = new ValviRexTipOneDialog(ValviRexDetailActivity.this, R.style.na_select_dialog, data.title, data.token, data.desc);
        tipOneDialog.setCanceledOnTouchOutside(false);
        tipOneDialog.setCancelable(false);
        tipOneDialog.show();

        // The goods id logged here is the one read from the start intent, not one from the server
        // data.
        BdStatisticsService.getInstance().sendEvent("6435", "act_id", 6435,
                "goodsId", goodsId);
    }

    @Override
    public void getExtraInfoFail() {
        WenkuToast.show("服务器异常，请到我的消息查看相关信息");
    }

    @Override
    public void getExtraUploadSuccess(String url) {
        // An empty URL ends the flow quietly: no info fetch, no dialog and no toast.
        if(!TextUtils.isEmpty(url)) {
            uploadHelper.loadExtraInfo(url);
        }
    }

    @Override
    public void getExtraUploadFail() {
        WenkuToast.show("服务器异常，请稍后重试");
    }

    /**
     * Posted by onJsCallback so the bridge's evaluate request runs on the UI thread whatever
     * thread delivered it.
     */
    private static class JsCallbackRunnable implements Runnable {
        private final ValviRexDetailActivity activity;
        private final String script;
        private final String arg1;
        private final String arg2;

        public JsCallbackRunnable(ValviRexDetailActivity activity, String script, String arg1, String arg2){
            this.activity = activity;
            this.script = script;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }
        @Override
        public void run() {
            // Skips the call when the agent is null, like the list-pick runnable.
            if (getAgentWebForNullCheck(activity) != null) {
                getAgentWebForJsCallback(activity).evaluateJavascript(script, arg1, arg2, null);
            }
        }
    }


    private static class CloseClickListener implements View.OnClickListener {
        private final ValviRexDetailActivity activity;

        public CloseClickListener(ValviRexDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Closing only finishes the activity; onDestroy then dismisses any open dialogs.
            activity.finish();
        }
    }

    @Override
    public void onLoadFinish(boolean isReady, String url) {
        super.onLoadFinish(isReady, url);
        // The same overlay-hiding call is used by stopLoading, so a finished load and a stopped
        // load leave the view in the same state.
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    @Override
    public void onJsCallback(String script, String arg1, String arg2) {
        // Only stores the three arguments and posts them; nothing is evaluated on the calling
        // thread.
        runOnUiThread(new JsCallbackRunnable(this, script, arg1, arg2));
    }

    @Override
    public void onProgressChanged(int progress, String url) {
    }

    @Override
    public void stopLoading() {
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    @Override
    public void onLoadStart(String url) {
        // Shows the loading overlay over the web view; onLoadFinish or stopLoading hides it again.
        H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, webView);
    }

    /**
     * These four helpers each return the activity's current mAgentWeb; the static runnables read
     * it at run time, so they see whatever value it has when they run.
     */
    private static AgentWebView getAgentWebForNullCheck(ValviRexDetailActivity activity) {
        return activity.mAgentWeb;
    }

    private static AgentWebView getAgentWebForJsCallback(ValviRexDetailActivity activity) {
        return activity.mAgentWeb;
    }

    private static AgentWebView getAgentWebForCheck(ValviRexDetailActivity activity) {
        return activity.mAgentWeb;
    }

    private static service.web.system.AgentWebView getAgentWebForEvaluate(ValviRexDetailActivity activity) {
        return activity.mAgentWeb;
    }
}
