/*
 * Handles the server's config reply. It parses the JSON body into a response object. Only when the
 * status code is 0 and the reply carries a page config with a cache page list does it store that
 * config on the manager and register the default cache interceptor.
 */
package webview.cache;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfig;
import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfigResponse;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

class ConfigResponseCallback extends StatusCallback {

    private static final String TAG = "WebViewCache";

    private final WebCacheManager manager;

    ConfigResponseCallback(WebCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(int code, String body) {
        // Any parse or lookup failure is swallowed, so a bad reply leaves the manager's current
        // config in place.
        try {
            if (TextUtils.isEmpty(body)) {
                return;
            }
            LogUtils2.d(TAG, "WebView缓存配置：" + body);
            CachePageConfigResponse configResponse = JSON.parseObject(body, CachePageConfigResponse.class);
            if (configResponse.status.code != 0) {
                return;
            }
            CachePageConfig cachePageConfig = configResponse.cachePageConfig;
            if (cachePageConfig == null || cachePageConfig.cachePages == null) {
                return;
            }
            // The config must be stored before registerCache, because building the interceptor
            // reads its file extension list.
            WebCacheManager.setConfig(manager, cachePageConfig);
            manager.registerCache();
        } catch (Exception e) {
        }
    }
}
