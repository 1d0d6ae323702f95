/*
 * Hosts a WebView that loads a question-result page, either from an unzipped local cache copy of
 * index.html or from a remote URL, and feeds it the question set through setQuestionDetail.
 * AgentWebView reports back through onLoadStart, onLoadFinish, stopLoading and onProgressChanged,
 * which drive the loading view and the pageFinished flag. sendQuestionDetail is called from both
 * sides and runs only once both the content and a finished page exist, so the two may arrive in
 * either order. captureWebView takes a screenshot through a JavaScript handshake: it hides the
 * page's feedback button, waits, measures the content, draws the bitmap and shows the button
 * again.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.InnerHadesWebview;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.widget.OuterScrollView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.config3.ApiConfig;
import app.config4.ResourceRegistry;
import app.hybrid.HybridCacheManager;
import app.util5.TaskExecutor2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import component.toolkit.utils.FileUtils;

import java.io.File;
import java.util.List;

import service.web.system.AgentWebView;

/**
 * AgentWebView is given this object as its web flow and its bridge, so page events and JavaScript
 * bridge calls arrive at the overrides below.
 */
public class QuestionQueryFragment extends HadesBaseFragment implements WebViewTitleListener {

    private AgentWebView agentWebView;
    private RelativeLayout h5Container;
    private InnerHadesWebview webView;
    private CustomWebViewClient webFlowController;
    private RelativeLayout loadingView;
    private View errorView;
    private OuterScrollView parentScrollView;

    private String dataKey;
    private String questionExtra;
    private String questionContent;
    /**
     * Each new load clears this flag, so the stored question is sent again once per page load.
     */
    private boolean contentSent = false; // 是否已发送过题目内容
    private boolean pageFinished = false; // 页面是否load完成
    private boolean loadFailed = false;

    // Screenshots are capped at four window heights
    private static int maxCaptureHeight = DeviceUtils2.getWindowHeight(ProtocolManager.getInstance().getHostProvider().getAppContext()) * 4;
    /**
     * Retries only from the error view, and only when the network is up.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.question_query_error_view) {
                if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                    loadNetWorkData();
                } else {
                    showErrorView();
                }
            }
        }
    };

    /**
     * The parent scroll view and key are stored before any views exist, and initViews applies them
     * to the WebView it creates.
     */
    public static QuestionQueryFragment getFragment( OuterScrollView parentView,
                                                    String dataKey) {
        QuestionQueryFragment fragment = new QuestionQueryFragment();
        fragment.setData(parentView, dataKey);
        return fragment;
    }

    /**
     * Clears the load flags first, so a question set during the load waits for the new page. The
     * cached copy is used only when a version is unzipped, autoSaveOn is set and the file exists.
     * Any exception falls back to the remote URL.
     */
    private void loadNetWorkData() {
        notifyStartLoadUrl();
        if (agentWebView != null) {
            pageFinished = false;
            contentSent = false;
            loadFailed = false;

            try {
                String version = HybridCacheManager.getInstance().getUnzippedVersion("12226");
                if (!TextUtils.isEmpty(version) && WKConfig.getInstance().autoSaveOn) {
                    String webroot = ResourceRegistry.BASE_SCHEME + version + ResourceRegistry.HOST;
                    // For version v the file read is filesDir/hybrid_cache/v/index.html.
                    File file = new File(mContext.getFilesDir(), "hybrid_cache" + File.separator + version + "/index.html");
                    if (file.exists() && file.isFile()) {
                        String string = FileUtils.readFile(file);
                        // The base URL BASE_SCHEME + version + HOST lets relative links in the
                        // cached HTML resolve. The MIME type and history URL are passed as null.
                        webView.loadDataWithBaseURL(webroot, string, null, "utf-8",null);
                    } else {
                        agentWebView.loadUrl(ApiConfig.ApiEndpoints.questionResultUrl);
                    }
                } else {
                    agentWebView.loadUrl(ApiConfig.ApiEndpoints.questionResultUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
                agentWebView.loadUrl(ApiConfig.ApiEndpoints.questionResultUrl);
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_question_query_layout;
    }

    @Override
    public void answerLoadFinished() {

    }

    /**
     * The page's return value to hideFeedBackBtn(true) is used as the delay before capturing. For
     * example, "300" waits 300 ms, and a non-numeric result falls back to 0. Nothing happens when
     * the WebView is not yet created.
     */
    public void captureWebView(final ResultCallback callback) {
        if (webView == null) {
            return;
        }

        try {
            webView.evaluateJavascript("hideFeedBackBtn(true)", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    int waitTime = 0;
                    try {
                        waitTime = Integer.parseInt(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    captureWebViewDelayed(callback, waitTime);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the page for its content height through getContentRect(). The fractional result is
     * rounded up, so "812.3" becomes 813, and is then converted with dpToPx. If that gives 0, the
     * WebView's own content height times the client scale is used instead, rounded to nearest:
     * 1000 × 2.5 + 0.5 gives 2500. The height is capped at maxCaptureHeight. Success passes 1 when
     * capped and 0 otherwise.
     */
    private void captureWebViewDelayed(final ResultCallback callback, int waitTime) {
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.evaluateJavascript("getContentRect()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String contentHeight) {
                            if (callback == null) {
                                return;
                            }

                            int contentHeightInt = 0;
                            try {
                                contentHeightInt = (int) Math.ceil(Float.parseFloat(contentHeight));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            contentHeightInt = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), contentHeightInt);
                            // Falls back to a scale of 1 when no web client exists.
                            float scale = webFlowController != null ? webFlowController.scale : 1;
                            int width = webView.getWidth();
                            int contentHeight2 = contentHeightInt > 0 ? contentHeightInt : (int) (webView.getContentHeight() * scale + 0.5);

                            boolean capped = false;
                            if (contentHeight2 > maxCaptureHeight) {
                                contentHeight2 = maxCaptureHeight;
                                capped = true;
                            }

                            // A zero width, for example before layout, or a zero height reports
                            // error code -1 instead of creating an empty bitmap.
                            if (width > 0 && contentHeight2 > 0) {
                                // RGB_565 uses two bytes per pixel and has no alpha, which halves
                                // memory against ARGB_8888 for tall captures.
                                Bitmap bitmap = Bitmap.createBitmap(width, contentHeight2, Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(bitmap);
                                webView.draw(canvas);
                                callback.onSuccess(capped ? 1 : 0, bitmap);
                            } else {
                                callback.onError(-1, null);
                            }

                            // The feedback button is shown again whether the capture succeeded or
                            // failed.
                            try {
                                webView.evaluateJavascript("hideFeedBackBtn(false)",null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, waitTime);
    }

    /**
     * Runs only when content is set, the page has finished and nothing was sent since the last
     * load. The flag is set before the script runs, so repeated calls do nothing. The keys bdjson
     * and actk are removed from the extra data before it reaches the page.
     */
    private void sendQuestionDetail() {
        if (TextUtils.isEmpty(questionContent) || contentSent || !pageFinished) {
            return;
        }

        contentSent = true;
        JSONObject extra = JSON.parseObject(questionExtra);
        extra.remove("bdjson");
        extra.remove("actk");

        try {
            // questionContent is pasted into the script unquoted, so it must be a JavaScript
            // literal such as JSON. For example, {"q":"x"} and an extra of {"a":1} give
            // setContentData({"q":"x"}, {"a":1}).
            String js = "setContentData(" + questionContent + ", " + extra.toJSONString() + ")";
            webView.evaluateJavascript(js, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPageReady() {
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * Builds the WebView in code to fill the container. It attaches the scroll parent if setData
     * came first, wires the client and agent, and then loads the page or shows the error view,
     * depending on the network.
     */
    @Override
    public void initViews() {
        super.initViews();

        h5Container = (RelativeLayout) mContainer.findViewById(R.id.question_query_h5_layout);
        errorView = mContainer.findViewById(R.id.question_query_error_view);
        loadingView = (RelativeLayout) mContainer.findViewById(R.id.question_query_loading);

        errorView.setOnClickListener(errorClickListener);
        webView = new InnerHadesWebview(mContext);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (parentScrollView != null) {
            webView.setParentScrollView(parentScrollView);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        h5Container.addView(webView);
        webFlowController = new CustomWebViewClient();
        webFlowController.setTitleListener(this);
        // The WebView and its client must exist before the agent that wraps them is created.
        agentWebView = new AgentWebView(webView, webFlowController, new CustomChromeClient());
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);

        //初始化显示网络错误
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            showErrorView();
        } else {
            loadNetWorkData();
        }
    }

    @Override
    public boolean notNeedRefrush() {
        return false;
    }

    /**
     * The agent is destroyed before H5Tools tears down the WebView and detaches it from its
     * container.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWebView != null) {
            agentWebView.destroy();
        }
        H5Tools.getInstance().destroyWebView(webView, h5Container);
    }

    /**
     * Removing the timeout handler stops a pending load timeout from firing once the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (agentWebView != null) {
            agentWebView.removeTimeoutHandler();
        }
        H5Tools.getInstance().dismissLoading(loadingView, errorView);
        super.onDestroyView();
    }

    /**
     * Bridge callbacks may come from a non-UI thread, so the reply script is posted to the UI
     * thread, where WebView calls belong. Callbacks arriving without a context are dropped.
     */
    @Override
    public void onJsCallback(final String name, final String type, final String data) {
        if (mContext == null) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (agentWebView != null) {
                    agentWebView.evaluateJavascript(name, type, data, null);
                }
            }
        });
    }

    /**
     * A successful load marks the page finished and sends any question already waiting. A failed
     * load shows the error view instead.
     */
    @Override
    public void onLoadFinish(boolean isError, String url) {
        super.onLoadFinish(isError, url);
        if (agentWebView != null) {
            agentWebView.removeTimeoutHandler();
        }
        if (!isError) {
            pageFinished = true;
            sendQuestionDetail();
            onPageReady();
        } else {
            showErrorView();
        }
    }

    /**
     * Every navigation clears the flags, so the question is sent again to the new page.
     */
    @Override
    public void onLoadStart(String url) {
        pageFinished = false;
        contentSent = false;
        loadFailed = false;

        H5Tools.getInstance().showLoading(mContext, loadingView, errorView, webView);
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    /**
     * Reaching 100 percent only hides the loading view and does not mark the page finished; only
     * onLoadFinish and stopLoading do that.
     */
    @Override
    public void onProgressChanged(int newProgress, String url) {
        if (newProgress == 100) {
            H5Tools.getInstance().dismissLoading(loadingView, errorView);
            onPageReady();
        }
    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    /**
     * Can be called before or after initViews, since the WebView gets the scroll parent here if it
     * already exists.
     */
    public void setData( OuterScrollView parentView, String dataKey) {
        this.parentScrollView = parentView;
        this.dataKey = dataKey;
        if (webView != null) {
            webView.setParentScrollView(parentView);
        }
    }

    /**
     * The values are kept after sending, so a page reload receives the same question again once it
     * finishes.
     */
    public void setQuestionDetail(String questionContent, String questionExtra) {
        this.questionContent = questionContent;
        this.questionExtra = questionExtra;
        sendQuestionDetail();
    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError error) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showActionSheet(String msg, List<String> btns, String cancel, String defaultBtn, String destructive) {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Acts only while the fragment is added and visible, and treats the stop as a finished page,
     * so a waiting question is still sent.
     */
    @Override
    public void stopLoading() {
        if (isAdded() && isVisible()) {
            H5Tools.getInstance().dismissLoading(loadingView, errorView);
            pageFinished = true;
            sendQuestionDetail();
            onPageReady();
        }
    }

    @Override
    public void textParseFinished(JSONObject textInfo) {

    }

    @Override
    public void uploadWebError(int errorCode, String description) {
        // -12 and -2 match WebViewClient's ERROR_BAD_URL and ERROR_HOST_LOOKUP, and other error
        // codes are ignored here.
        if (isAdded() && isVisible() && (errorCode == -12 || errorCode == -2)) {
            showErrorView();
        }
    }
}
