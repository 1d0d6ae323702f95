/*
 * Singleton dispatcher that sends each WebView call to an interceptor stored in that view's tag.
 * When a view has no tagged interceptor, the call falls back to a default built from a
 * WebViewCacheHandler.Builder. Until setDefaultInterceptor runs, untagged views get null responses
 * and getHttpClient returns null. currentInterceptor is one field shared by all views.
 */
package webview.cache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.h5module.R;

import okhttp3.OkHttpClient;

public class WebInterceptorManager implements WebResourceInterceptor {

	public WebResourceInterceptor defaultInterceptor;

	public WebResourceInterceptor currentInterceptor;

	public static WebInterceptorManager getInstance() {
		if (instance == null) {
			synchronized (WebInterceptorManager.class) {
				if (instance == null) {
					instance = new WebInterceptorManager();
				}
			}
		}
		return instance;
	}

	public static volatile WebInterceptorManager instance;

	public WebInterceptorManager() {

	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request, boolean isMainFrameIntercept) {
		WebResourceInterceptor interceptor = findInterceptor(webView);
		// Overwritten on every request, even with null, so it reflects only the most recent
		// lookup.
		currentInterceptor = interceptor;
		if (interceptor != null) {
			return interceptor.shouldInterceptRequest(webView, request, isMainFrameIntercept);
		}
		return null;
	}

	@Override
	public void release(WebView webView) {
		WebResourceInterceptor interceptor = findInterceptor(webView);
		if (interceptor != null) {
			interceptor.release(webView);
			// When the view had no interceptor of its own, the default is the one released here,
			// and then the tag is set to null.
			setInterceptor(webView, null);
		}
	}

	@Override
	public OkHttpClient getHttpClient() {
		// Always the default's client, whatever interceptor a view has of its own.
		if (defaultInterceptor != null) {
			return defaultInterceptor.getHttpClient();
		}
		return null;
	}


	@Nullable
	public WebResourceInterceptor findInterceptor(WebView view) {
		return resolveInterceptor(view, true);
	}

	public WebResourceInterceptor resolveInterceptor(WebView view, boolean usedDefault) {
		WebResourceInterceptor interceptor = null;
		if (view != null) {
			Object object = view.getTag(R.id.tag_key_webview_request_interceptor);
			if (object instanceof WebResourceInterceptor) {
				interceptor = (WebResourceInterceptor) object;
			}
		}
		// With usedDefault false, only the view's own interceptor or null is returned.
		if (interceptor == null && usedDefault) {
			interceptor = defaultInterceptor;
		}
		return interceptor;
	}

	/**
	 * A null builder keeps the existing default; each other call replaces it with a newly built
	 * one.
	 */
	public void setDefaultInterceptor(WebViewCacheHandler.Builder builder) {
		if (builder != null) {
			defaultInterceptor = builder.build();
		}
	}

	public void setInterceptor(WebView view, WebResourceInterceptor interceptor) {
		if (view != null) {
			currentInterceptor = interceptor;
			// Passing null clears the view's own choice, so later lookups fall back to the
			// default.
			view.setTag(R.id.tag_key_webview_request_interceptor, interceptor);
		}
	}

}
