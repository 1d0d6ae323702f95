// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: puts the tracking
// script into a WebView page.
package com.baidu.mobstat;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public interface WebViewBridge {
    void inject(Activity activity, WebView view, String script, JSONObject extra, boolean force);
}
