/*
 * Handles the preload-channel config reply. It pulls the scene data entry for the cache config out
 * of the raw string and parses it directly as a page config. If the result has a cache page list,
 * it stores it on the manager and registers the default cache interceptor.
 */
package webview.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfig;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.net.callback.NetWorkCallback;

class ConfigStringCallback extends NetWorkCallback<String> {
    private static final String TAG = "WebViewCache";

    private final WebCacheManager manager;

    ConfigStringCallback(WebCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String configString) {
        try {
            if (TextUtils.isEmpty(configString)) {
                return;
            }
            // Unlike the server reply there is no status code to check. Any parse or extraction
            // failure is dropped silently by the catch below.
            String bodyString = SceneDataParser.extractSceneData(configString, "CPWebCacheConfig");
            LogUtils2.d(TAG, "WebView缓存配置：" + bodyString);
            CachePageConfig config = JSON.parseObject(bodyString, CachePageConfig.class);
            if (config == null || config.cachePages == null) {
                return;
            }
            WebCacheManager.setConfig(manager, config);
            manager.registerCache();
        } catch (Exception e) {
        }
    }
}
