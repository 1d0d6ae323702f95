package webview.cache;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

/**
 * The cache operations the HTTP client performs on a response cache: look up, store, remove and
 * update entries, and count hits.
 */
public interface InternalCache {

	Response get(Request request) throws IOException;

	CacheRequest put(Response response) throws IOException;

	void remove(Request request) throws IOException;

	void update(Response cached, Response network);

	void trackConditionalCacheHit();

	void trackResponse(CacheStrategy cacheStrategy);
}
