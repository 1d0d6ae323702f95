/*
 * Extends the agent WebView client to route custom-scheme links, pass load and SSL errors to a
 * title listener and to the host's error reporting, hide one element on pages from a particular
 * domain, and track page scale. shouldOverrideUrlLoading tries its handlers in order: the parent
 * for ordinary, javascript: and file: URLs, then the protocol dispatcher, then H5DeeplinkManager,
 * and finally the parent again. When the renderer dies, a RenderGoneTask is posted to mHandler; it
 * calls back into handleRenderGone, which tells mWebFlow.
 */
package app.web;

import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.h5servicecomponent.tools.H5DeeplinkManager;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import java.net.URI;

import stats2.ProtocolManager;

import service.web.system.AgentWebChromeClient;
import service.web.system.AgentWebViewClient;
import service.web.system.protocol.ProtocolDispatcher;

public class CustomWebViewClient extends AgentWebViewClient {
    public float scale = 1;
    public WebViewTitleListener titleListener;

    /**
     * Returns true only when the scheme matches the custom one and the host names a key in
     * JS_HANDLERS. In that case the whole Uri is dispatched with mBasisView. For example, a link
     * with host foo is dispatched only if JS_HANDLERS contains foo.
     */
    public final boolean handleDeepLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if ("bdchengpian".equals(scheme)) {
            String method = uri.getHost();
            if (AgentWebChromeClient.JS_HANDLERS.containsKey(method)) {
                ProtocolDispatcher.dispatch(mBasisView, uri);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reached through RenderGoneTask on mHandler's looper; it does nothing while no web flow is
     * attached.
     */
    public final void handleRenderGone(WebView view) {
        if (mWebFlow != null) {
            mWebFlow.onRenderProcessGone(view);
        }
    }

    public void setTitleListener(WebViewTitleListener listener) {
        titleListener = listener;
    }

    /**
     * Newer error callback. The parent runs first, then the listener gets the code and
     * description, and a null description becomes the text "null" through String.valueOf. This
     * overload does not call reportWebError.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (titleListener != null && error != null) {
            titleListener.onReceiveWebViewError(error.getErrorCode(), String.valueOf(error.getDescription()));
        }

    }

    /**
     * Legacy error callback. The listener's uploadWebError and the host's reportWebError both run
     * before the parent's handling.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (titleListener != null) {
            titleListener.uploadWebError(errorCode, description);
        }

        reportWebError(errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    public static void notifyRenderGone(CustomWebViewClient client, WebView view) {
        client.handleRenderGone(view);
    }

    public final void reportWebError(int errorCode, String description, String failingUrl) {
        ProtocolManager.getInstance().getHostProvider().reportWebError(errorCode, description, failingUrl);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
        URI uri = null;

        // A URL that java.net.URI cannot parse is logged and skipped, which leaves uri null.
        try {
            uri = new URI(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (uri != null && webView != null) {
            String host = uri.getHost();
            // Matches any host that contains the domain string. The script runs again for every
            // matching resource, and each run appends a new style element.
            if (host != null && host.contains(".baidu.com")) {

                StringBuilder builder = new StringBuilder();
                builder.append("javascript:");
                builder.append("var style = document.createElement('style'); style.innerHTML = '.wkWapX { display: none;}'; document.head.appendChild(style);");
                webView.loadUrl(builder.toString());
            }

        }
    }

    /**
     * When a listener is set, it alone decides what happens with the SslErrorHandler and the
     * parent is skipped. Without a listener, the parent's handling applies.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (titleListener != null) {
            titleListener.setSSLError(handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }

    }

    /**
     * Returning true tells the WebView that the crash is handled, so the app process is not
     * killed. The follow-up is posted instead of run here, and it is dropped when mHandler is
     * null.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (mHandler != null) {
            mHandler.post(new RenderGoneTask(this, view));
        }

        return true;
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        // scale starts at 1 and then holds the newest value after each change, for code that reads
        // the public field.
        scale = newScale;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs that NetworkUtils2.isUrl accepts go straight to the parent.
        if (NetworkUtils2.isUrl(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            // Any Throwable thrown during the custom handling, such as a failing deep-link call,
            // falls back to the parent.
            try {
                if (url.startsWith("javascript:") || url.startsWith("file:")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (handleDeepLink(url)) {
                    return true;
                } else {
                    // Links the manager claims are opened with the view's context and consumed, so
                    // the WebView does not load them.
                    if (H5DeeplinkManager.getInstance().isNeedDeepLink(url)) {
                        H5DeeplinkManager.getInstance().openCustomerDeepLink(view.getContext(), url);
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
            } catch (Throwable e) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
