/*
 * Wraps an OkHttp Cache's internal cache so that the logId query parameter is stripped before
 * every lookup, store, removal and update. Requests that differ only in logId therefore share one
 * cache entry. replaceInternalCache must be called after construction: it reads the Cache's
 * internalCache field by reflection, keeps it as the delegate and puts this forwarder in its
 * place. Until that succeeds the delegate is null, so get and put return null and the other calls
 * do nothing.
 */
package webview.cache;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

/**
 * 缓存转发（处理logId）
 * <p>
 * 在原始的cache系统外增加一层转发，用于去除logId
 */
public class CacheForwarder implements InternalCache {

	public Cache cache;

	public InternalCache delegate;

	public CacheForwarder(@NonNull Cache cache) {
		this.cache = cache;

	}


	@NonNull
	public Cache getCache() {
		return cache;
	}

	public void replaceInternalCache() {
		//hack: 通过反射替换Cache内部的internalCache
		try {
			Field field = cache.getClass().getDeclaredField("internalCache");
			field.setAccessible(true);
			setDelegate(field.get(cache));
			// The old value is read before the field is overwritten. In the reverse order the
			// forwarder would become its own delegate and recurse endlessly.
			field.set(cache, this);
		} catch (Exception e) {
			//ignore
		}
	}


	/**
	 * 处理请求，去除动态变化的参数
	 */
	public final Request stripLogId(@NonNull Request request) {
		String key = "logId";
		List<String> list = Arrays.asList(key);
		return removeQueryParams(request, list);
	}

	/**
	 * 去除参数
	 */
	public final Request removeQueryParams(@NonNull Request request, List<String> params) {
		HttpUrl.Builder builder = request.url().newBuilder();
		if (params != null && !params.isEmpty()) {
			for (String param : params) {
				// Removes every occurrence of each name. A null or empty list still rebuilds an
				// equal request.
				builder.removeAllQueryParameters(param);
			}
		}
		HttpUrl httpUrl = builder.build();
		return request.newBuilder().url(httpUrl).build();
	}

	/**
	 * 将response中的request替换为去除logId后的request
	 */
	public final Response stripResponseParams(@NonNull Response response) {
		// Only the request inside the response is rewritten, so the entry is stored under the same
		// stripped URL that get looks up.
		Request request = stripLogId(response.request());
		return response.newBuilder().request(request).build();
	}

	public final void setDelegate(Object delegate) {
		// A value that is not an InternalCache is ignored and the previous delegate is kept.
		if (delegate instanceof InternalCache) {
			this.delegate = (InternalCache) delegate;
		}
	}

	/**
	 * 转发
	 */
	@Override
	public Response get(Request request) throws IOException {
		if (delegate != null) {
			return delegate.get(stripLogId(request));
		}
		return null;
	}

	/**
	 * 转发
	 */
	@Override
	public CacheRequest put(Response response) throws IOException {
		if (delegate != null) {
			Response strippedResponse = stripResponseParams(response);
			return delegate.put(strippedResponse);
		}
		return null;
	}

	/**
	 * 转发
	 */
	@Override
	public void remove(Request request) throws IOException {
		if (delegate != null) {
			delegate.remove(stripLogId(request));
		}
	}

	/**
	 * 转发
	 */
	@Override
	public void update(Response cached, Response network) {
		if (delegate != null) {
			// Both responses are stripped so their requests agree with the stripped cache key.
			delegate.update(stripResponseParams(cached), stripResponseParams(network));
		}
	}

	/**
	 * 转发
	 */
	@Override
	public void trackConditionalCacheHit() {
		if (delegate != null) {
			delegate.trackConditionalCacheHit();
		}
	}

	/**
	 * 转发
	 */
	@Override
	public void trackResponse(CacheStrategy cacheStrategy) {
		if (delegate != null) {
			delegate.trackResponse(cacheStrategy);
		}
	}
}
