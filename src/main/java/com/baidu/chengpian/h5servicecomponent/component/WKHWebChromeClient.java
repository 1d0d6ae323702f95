package com.baidu.chengpian.h5servicecomponent.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hides the loading layout once the page has loaded far enough and passes the progress on.
 */
public class WKHWebChromeClient extends WebChromeClient {
    /**
     * Progress from which a page counts as shown; hosts whose pages draw early may lower it.
     */
    public static int innerProgress = 100;

    public Context mContext;
    public ViewGroup loadingLayout;
    public View mEmptyView;
    public boolean isOutLink;
    public WebChromeClientListener listener;

    public WKHWebChromeClient(Context context, ViewGroup loadingLayout, View emptyView, boolean isOutLink) {
        this.mContext = context;
        this.loadingLayout = loadingLayout;
        this.mEmptyView = emptyView;
        this.isOutLink = isOutLink;
    }

    public static void setInnerProgress(int progress) {
        innerProgress = progress;
    }

    public void setListener(WebChromeClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= innerProgress && loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    public interface WebChromeClientListener {
        void onProgressChanged(int progress);
    }
}
