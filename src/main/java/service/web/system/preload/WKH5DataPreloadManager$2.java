/*
 * Network callback for a preload sent as a JSON post to the sync recall path. It keeps the API
 * config, cache key and start time captured at send time, and forwards both outcomes to the
 * manager's handleResponse.
 */
package service.web.system.preload;

import component.net.callback.NetWorkCallback;

public class WKH5DataPreloadManager$2 extends NetWorkCallback<String> {
    public final WKH5DataPreloadManager manager;
    public final WKH5DataPreloadConfigEntity.APIEntity apiConfig;
    public final long apiPreloadStartTime;
    public final String cacheKey;

    public WKH5DataPreloadManager$2(WKH5DataPreloadManager manager, WKH5DataPreloadConfigEntity.APIEntity apiConfig, String key, long startTime) {
        this.manager = manager;
        this.apiConfig = apiConfig;
        this.cacheKey = key;
        this.apiPreloadStartTime = startTime;
    }

    @Override
    public void onSuccess(String apiResponse) {
        WKH5DataPreloadManager.dispatchResponse(this.manager, true, apiResponse, this.apiConfig, this.cacheKey, this.apiPreloadStartTime);
    }

    @Override
    public void onFail(Exception e) {
        // On failure it passes an empty body, so handleResponse still clears isFetching and
        // answers any waiting callback with status -1.
        WKH5DataPreloadManager.dispatchResponse(this.manager, false, "", this.apiConfig, this.cacheKey, this.apiPreloadStartTime);
    }
}
