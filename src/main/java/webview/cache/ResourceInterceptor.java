/*
 * Callback given to the cache handler builder. It answers blacklist checks and handles resources
 * after they are saved. When the matching page config has no version, an MD5 of the saved bytes
 * becomes its version, which also deletes other version folders synchronously. Otherwise old
 * versions are pruned on a background task. Both paths end by rechecking whether the page's cache
 * folder is ready.
 */
package webview.cache;

import android.text.TextUtils;

import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfig;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import app.web.util.HttpHeaders;
import component.toolkit.utils.LogUtils;

class ResourceInterceptor implements ResourceHandler {
    private final WebCacheManager manager;

    public ResourceInterceptor(WebCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean intercept(String url) {
        // Delegates to the manager's substring blacklist check on the full URL.
        return WebCacheManager.isUrlBlacklisted(manager, url);
    }

    @Override
    public void save(String url, byte[] data) {
        try {
            if (url == null) {
                return;
            }
            String cachePath = HttpHeaders.getPath2(url);
            CachePageConfig.CachePageItemConfig config = manager.findConfigByPath(cachePath);
            // 版本更新
            if (config == null || TextUtils.isEmpty(config.version)) {
                // When no config matches at all, the steps below still run, but updateVersion and
                // checkCacheAvailable both find no config and return early.
                if (data == null) {
                    return;
                }
                // The digest of the response bytes becomes the page version and, later, the name
                // of its versioned subfolder.
                String version = Md5Utils.md5Bytes(data, true);
                if (TextUtils.isEmpty(version)) {
                    return;
                }
                WebCacheManager.applyVersion(manager, url, version);
                WebCacheManager.refreshAvailability(manager, url);
                return;
            }
            // 清理旧版本缓存
            WebCacheManager.triggerPreload(manager);
            // 检查缓存数据
            WebCacheManager.refreshAvailability(manager, url);
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage());
        }
    }
}
