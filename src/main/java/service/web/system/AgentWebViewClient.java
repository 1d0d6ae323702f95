package service.web.system;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import service.interfaces.ServiceTransfer;
import service.web.panel.BasisView;
import service.web.panel.WebFlow;

public class AgentWebViewClient extends WebViewClient {
    public BasisView mBasisView;
    public WebFlow mWebFlow;

    public long loadTimeOut = 15 * 1000;
    public boolean conformFailed;

    // 页面加载超时后回调 onTimeOut
    public Runnable mTimeOutRunnable = new AgentWebViewClient$1(this);

    public Handler mHandler=new Handler();

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        conformFailed = true;
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (mWebFlow != null) {
            mWebFlow.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!url.startsWith("javascript")) {
            if (conformFailed) {
                mHandler.removeCallbacks(mTimeOutRunnable);
            }
            if (mWebFlow != null) {
                mWebFlow.onLoadFinish(conformFailed, url);
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        conformFailed = false;


        if (!url.startsWith("javascript")) {
            mHandler.removeCallbacks(mTimeOutRunnable);
            mHandler.postDelayed(mTimeOutRunnable, loadTimeOut);
            if (mWebFlow != null) {
                mWebFlow.onLoadStart(url);
                mWebFlow.onPageStarted(view,url,favicon);
            }
        }
    }

    public void removeTimeoutHandler() {
        mHandler.removeCallbacks(mTimeOutRunnable);
    }

    public void setBasisView(BasisView basisView) {
        this.mBasisView = basisView;
    }

    public void setWorkFlow(WebFlow workFlow) {
        this.mWebFlow = workFlow;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mWebFlow != null) {
            mWebFlow.onReceivedError(errorCode, description);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse result = ServiceTransfer.$().getBaseApi().shouldInterceptRequest(view,url);
        if (result!=null)return result;

        return super.shouldInterceptRequest(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse result = ServiceTransfer.$().getBaseApi().shouldInterceptRequest(view ,request);
        if (result!=null)return result;

        return super.shouldInterceptRequest(view, request);
    }

}
