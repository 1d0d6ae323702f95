/*
 * Carries a fetchResource request onto TaskExecutor2 so that ResourceCache.startDownload, which
 * blocks until every item finishes, runs off the caller's thread.
 */
package app.cache;

import java.util.List;

public final class ResourceDownloadTask implements Runnable {
    public final ResourceCache cache;
    public final String resourceId;
    public final int version;
    /**
     * Raw list; downloadPackage casts each element to String.
     */
    public final List urls;
    public final ResourceCallback callback;

    public ResourceDownloadTask(
            ResourceCache resourceCacheManager,
            String id,
            int version,
            List urlList,
            ResourceCallback callbackParent) {
        cache = resourceCacheManager;
        resourceId = id;
        this.version = version;
        urls = urlList;
        callback = callbackParent;
    }

    @Override
    public final void run() {
        ResourceCache.startDownload(cache, resourceId, version, urls, callback);
    }
}
