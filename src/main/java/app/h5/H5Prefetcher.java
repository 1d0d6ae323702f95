/*
 * Sends a GET request built by CancelNotifyApi for a path relative to the host, and ignores the
 * reply. A nested holder keeps one shared instance, but the static prefetch method does not need
 * it.
 */
package app.h5;

import app.ai.api.CancelNotifyApi;
import app.httpclient.HttpClientManager2;

public class H5Prefetcher {
    public static boolean enabled = true;
    /** Set by the host's debug switch. */
    public static boolean debugMode;

    public H5Prefetcher() {
    }

    public static H5Prefetcher getInstance() {
        return PrefetcherHolder.getInstance();
    }

    public static void prefetch(String hrefExcludeHost) {
        CancelNotifyApi api = new CancelNotifyApi();
        // Both the URL and the query parameters come from the api object. The onSuccess method of
        // PrefetchCallback is empty.
        HttpClientManager2.getInstance().getWithParams(api.getUrl(), api.getParams(hrefExcludeHost), new PrefetchCallback());
    }

    public static class PrefetcherHolder {
        public static final H5Prefetcher INSTANCE = new H5Prefetcher();

        public static H5Prefetcher getInstance() {
            return INSTANCE;
        }
    }
}
