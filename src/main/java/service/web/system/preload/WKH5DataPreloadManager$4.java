/*
 * Timeout task posted three seconds after an H5 request starts waiting on a preload that is still
 * in flight. It hands the waiting callback whatever is cached under the key.
 */
package service.web.system.preload;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class WKH5DataPreloadManager$4 implements Runnable {
    public final WKH5DataPreloadManager manager;
    public final WKH5DataPreloadConfigEntity.APIEntity apiConfig;
    public final String cacheKey;

    public WKH5DataPreloadManager$4(WKH5DataPreloadManager manager, WKH5DataPreloadConfigEntity.APIEntity apiConfig, String key) {
        this.manager = manager;
        this.apiConfig = apiConfig;
        this.cacheKey = key;
    }

    @Override
    public void run() {
        // If the response has already arrived, isFetching is false and its callback has already
        // been served, so nothing happens.
        if (this.apiConfig.isFetching) {
            WKH5DataPreloadManager.dispatchApiCallback(this.manager, this.apiConfig.url, this.cacheKey);
            LogUtils2.d("WKH5DataPreload", "预加载Api接口拦截 - 「拦截失败:拦截请求超时」：" + this.apiConfig.url);
        }
    }
}
