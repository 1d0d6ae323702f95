/*
 * Receives web callbacks for the reference-document page. Only received WebView errors have an
 * effect: each is logged as an error event with its code and message. The SSL, upload and title
 * callbacks do nothing.
 */
package com.baidu.datalib.docedit.dialog;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

/**
 * WebView 错误处理监听器.
 * 监听 WebView 错误事件并上报统计数据.
 */
public class WebViewErrorListener implements WebViewTitleListener {

    /** 宿主 Activity */
    public final WKDocEditReferenceDocActivity hostActivity;

    /**
     * 创建 WebView 错误监听器.
     *
     * @param activity 宿主 Activity
     */
    public WebViewErrorListener(WKDocEditReferenceDocActivity activity) {
        this.hostActivity = activity;
    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError error) {
    }

    @Override
    public void uploadWebError(int errorCode, String errorMsg) {
    }

    @Override
    public void onReceiveWebViewError(int errorCode, String errorMsg) {
        // Passes code and message as alternating name and value arguments under errorCode and
        // errorMsg.
        WkDocGCSM.getInstance().logIfReady("st_error_heuristic_page",
                "errorCode", errorCode,
                "errorMsg", errorMsg);
    }

    @Override
    public void setTitle(String title) {
    }
}
