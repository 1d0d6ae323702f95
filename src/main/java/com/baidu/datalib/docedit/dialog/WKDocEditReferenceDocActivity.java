/*
 * Shows the editor's reference-document web page inside a transparent WebView placed in the
 * layout's RelativeLayout container, with a text-selection menu holding a single entry. The page
 * URL comes either from a caller-supplied URL or from LOAD_URL plus title, list type and an
 * optional log id. initViews must build the WebView and mAgentWeb before initData loads the URL,
 * and initData relies on getExtraData having filled docTitle, listType and extraUrl. A frame
 * rectangle set through setContainerFrame decides which touches are also handed to the half-screen
 * scroll listener. Entry, load and error events are logged through WkDocGCSM.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.util5.ActivityStackManager;
import app.config3.ApiConfig;
import app.docedit2.DocEditCallbacks;
import service.web.system.AgentWebView;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

public class WKDocEditReferenceDocActivity extends HadesBaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_INPUT = "input";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_DOC_ID = "docId";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_IS_PREVIEW = "isPreview";
    public static final String EXTRA_IDENTIFIER = "identifier";
    public static final String EXTRA_LIST_TYPE = "list_type";
    public static final String EXTRA_URL = "extra_url";

    /**
     * Built once when the class loads, from the configured base URL at that moment.
     */
    public static String LOAD_URL = ApiConfig.ApiEndpoints.baseUrl +
            "/h5-business/browse/wkeditorrecdoc";

    public RelativeLayout containerLayout;
    public String extraUrl;
    public String docTitle;
    public int listType;

    //  蒙层宽度
    public int frameWidth;
    //  蒙层高度
    public int frameHeight;
    //  蒙层左偏移量
    public int frameLeft;
    //  蒙层上偏移量
    public int frameTop;

    /**
     * Sends no EXTRA_URL, so initData builds the address from LOAD_URL, the title and the list
     * type.
     */
    public static void start(Activity activity, String title, int listType) {
        Intent intent = new Intent(activity, WKDocEditReferenceDocActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_LIST_TYPE, listType);
        activity.startActivity(intent);
    }

    /**
     * Sends only a URL, which initData loads as is; listType then falls back to 1.
     */
    public static void start(Activity activity, String extraUrl) {
        Intent intent = new Intent(activity, WKDocEditReferenceDocActivity.class);
        intent.putExtra(EXTRA_URL, extraUrl);
        activity.startActivity(intent);
    }

    /**
     * Example: title "a b" with listType 2 gives LOAD_URL?docTitle=a+b&listType=2, since
     * URLEncoder turns a space into "+". If docTitle is null, encode throws and the catch swallows
     * it, so no page is loaded.
     */
    private void initData() {
        notifyStartLoadUrl();
        try {
            //  直接传递url的情况
            if (!TextUtils.isEmpty(extraUrl)) {
                mAgentWeb.loadUrl(extraUrl);
            } else {
                String encodeTitle = URLEncoder.encode(docTitle, "utf-8");
                String url = LOAD_URL + "?docTitle=" + encodeTitle + "&listType=" + listType;
                String logId = WkDocGCSM.getInstance().getLogId();
                // logId is appended only when non-empty, so the page still loads without it.
                if (!TextUtils.isEmpty(logId)) {
                    url = url + "&logId=" + WkDocGCSM.getInstance().getLogId();
                }
                mAgentWeb.loadUrl(url);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs containerLayout to be set first. The WebView fills the container, and mAgentWeb wraps
     * it together with a client whose errors go to WebViewErrorListener.
     */
    private void initWebView() {
        webView = new CustomMenuHadesWebView(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        List<String> menuList = new ArrayList<>();
        menuList.add("复制");
        ((CustomMenuHadesWebView)webView).initMenuList(menuList,null);
        ((CustomMenuHadesWebView) webView).setActionSelectListener(new MenuActionListener(this));
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        containerLayout.addView(webView);
        CustomWebViewClient customWebViewClient = new CustomWebViewClient();
        customWebViewClient.setTitleListener(new WebViewErrorListener(this));
        // initData and the static getters rely on mAgentWeb being created here.
        mAgentWeb = new AgentWebView(webView, customWebViewClient, new CustomChromeClient());
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
    }

    // 供同包的监听类访问 mAgentWeb
    public static AgentWebView getAgentWeb(WKDocEditReferenceDocActivity activity) {
        return activity.mAgentWeb;
    }

    public static AgentWebView getAgentWebInstance(WKDocEditReferenceDocActivity activity) {
        return activity.mAgentWeb;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docTitle = intent.getStringExtra(EXTRA_TITLE);
        // Defaults to 1 when the extra is absent, as with the URL-only start.
        listType = intent.getIntExtra(EXTRA_LIST_TYPE, 1);
        extraUrl = intent.getStringExtra(EXTRA_URL);
    }

    @Override
    public int getLayoutResourceId() {
        // The orientation is locked to portrait only when IntentUtils2.isNotAndroid8() returns
        // true.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.layout_edit_doc_ai_creation;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        Rect aiContainerRect = new Rect();
        getDrawingRect(aiContainerRect);
        boolean isContains = aiContainerRect.contains(x, y);
        //  触摸点在容器区域外时，将事件转给半屏滚动监听
        if (DocEditCallbacks.getInstance().getHalfScreenScrollDataListener() != null
                && !isContains && frameWidth != 0 && frameHeight != 0) {
            DocEditCallbacks.getInstance().getHalfScreenScrollDataListener().onScrollTouch(ev);
        }
        // Runs after any forwarding, so the activity's normal dispatch happens in every case.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initViews() {
        containerLayout = (RelativeLayout) findViewById(R.id.activity_online_h5_layout);
        initWebView();
        initData();
    }

    /**
     * Finds an unfinished WKDocEditActivity on the activity stack and calls initListener on it.
     * The instanceof test also rejects null.
     */
    public final void initDocEditListener() {
        Activity activity = ActivityStackManager.getInstance().findUnfinishedActivity(WKDocEditActivity.class);
        if (activity != null && activity instanceof WKDocEditActivity) {
            ((WKDocEditActivity) activity).initListener();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WkDocGCSM.getInstance().logWithoutArgs("st_entry_heuristic_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time this page returns to the foreground, so the editor's listeners are set up
        // again each time.
        initDocEditListener();
    }

    @Override
    public void onLoadStart(String url) {

    }

    @Override
    public void onLoadFinish(boolean isSuccess, String url) {
        super.onLoadFinish(isSuccess, url);
    }

    @Override
    public void onProgressChanged(int newProgress, String url) {

    }

    @Override
    public void h5InitDone() {
        super.h5InitDone();
        WkDocGCSM.getInstance().logWithoutArgs("st_loaded_heuristic_page");
    }

    @Override
    public void onJsCallback(String event, String callBackKey, String body) {
        // Hands the event, key and body to an EvaluateJsRunnable that runs on the UI thread.
        runOnUiThread(new EvaluateJsRunnable(this, event, callBackKey, body));
    }

    public void finish() {
        super.finish();
        // Zero animation ids remove the close transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Fills r in pixels from the frame fields. The right and bottom edges are exclusive for
     * Rect.contains.
     */
    public void getDrawingRect(Rect r) {
        r.left = frameLeft;
        r.top = frameTop;
        r.right = frameLeft + frameWidth;
        r.bottom = frameTop + frameHeight;
    }

    /**
     * Arguments are in dp and are stored in pixels through dpToPxGlobal, so they compare directly
     * with touch coordinates.
     */
    public void setContainerFrame(int x, int y, int w, int h) {
        this.frameLeft = DeviceUtils2.dpToPxGlobal(x);
        this.frameTop = DeviceUtils2.dpToPxGlobal(y);
        this.frameWidth = DeviceUtils2.dpToPxGlobal(w);
        this.frameHeight = DeviceUtils2.dpToPxGlobal(h);
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the wrapper was never created.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

}
