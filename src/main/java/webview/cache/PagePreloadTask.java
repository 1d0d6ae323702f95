/*
 * Background job, submitted by the manager's preloadCachePages, that walks the configured cache
 * pages and deletes every version folder except each page's current version.
 */
package webview.cache;

import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfig;

import java.util.List;

class PagePreloadTask implements Runnable {
    private final WebCacheManager manager;

    public PagePreloadTask(WebCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The config is read when the task runs, not when it was submitted.
        List<CachePageConfig.CachePageItemConfig> list = WebCacheManager.getConfig(manager).cachePages;
        for (CachePageConfig.CachePageItemConfig item : list) {
            // 删除无效的本地版本数据
            WebCacheManager.removeStaleVersionsFor(manager, item);
        }
    }
}
