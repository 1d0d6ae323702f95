/*
 * Decides for each link whether the panel's WebView loads it or another app opens it, and clears
 * the activity's loading state when a page finishes. It holds the activity only to start intents
 * and to reach its loading and empty views.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

/**
 * 外链页的 WebViewClient：网页、javascript 链接及本地页面内的 file 链接在页内加载，其他链接交给外部应用打开
 */
public class ExternalLinkWebViewClient extends WebViewClient {

    public final ExternalLinkActivity activity;

    public ExternalLinkWebViewClient(ExternalLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String currentUrl = view.getUrl();
        // A file: link, matched without regard to case, is dropped unless the current page is
        // itself a file: page; a file link tapped on an https page does nothing.
        if (url.regionMatches(true, 0, "file:", 0, 5)
                && (currentUrl == null || !currentUrl.regionMatches(true, 0, "file:", 0, 5))) {
            return true;
        }
        // Web URLs, javascript: links and permitted file: links are loaded in this view.
        if (NetworkUtils2.isUrl(url)||url.startsWith("javascript:")
                ||url.startsWith("file:")) {
            try {
                view.loadUrl(url);
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }
            return false;
        } else {
            // Any other scheme, such as tel:, goes to an ACTION_VIEW intent, and returning true
            // keeps the WebView from loading it.
            try {
                // 使用Intent启动外链的Activity
                Uri content_url = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hides the loading view through the activity's static accessors once a page ends.
        H5Tools.getInstance().dismissLoading(ExternalLinkActivity.getLoadingLayout(activity), ExternalLinkActivity.getEmptyView(activity));
    }

}
