/*
 * Factory hook for when the page's WebView is rebuilt. bind re-attaches the touch listener through
 * the activity, which reads its own webView field and does nothing while that field is null.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;

import service.web.system.AgentWebView;
import webview.WebViewFactory;

public class WebViewRebuildConfigImpl extends WebViewFactory {
    private final RoleChatH5Activity activity;

    public WebViewRebuildConfigImpl(RoleChatH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(HadesWebview webView, AgentWebView mAgentWebView) {
        // WebView重建后重新绑定触摸监听
        activity.bindWebViewTouchListener();
        
    }
}
