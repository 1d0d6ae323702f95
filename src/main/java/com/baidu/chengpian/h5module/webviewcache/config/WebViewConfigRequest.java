/*
 * Builds the request for the web view config: the host's common parameters plus "appname", and a
 * URL made from the appcp host and a fixed path.
 */
package com.baidu.chengpian.h5module.webviewcache.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class WebViewConfigRequest {

    public String appName;

    public WebViewConfigRequest(@NonNull String appName) {
        this.appName = appName;
    }

    public Map<String, String> getCommonParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // An empty appName leaves the map without an "appname" key; otherwise the value is written
        // into the map the host provider returned.
        if (!TextUtils.isEmpty(appName)) {
            params.put("appname", appName);
        }

        return params;
    }

    public String getConfigUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/webview/getwebviewconf";
    }
}
