package app.aigc.host;

import android.webkit.ValueCallback;

final class PageRestoreCallback implements ValueCallback {

	/**
	 * 缓存键
	 */
	private final String cacheKey;

	/**
	 * 构造
	 *
	 * @param cacheKey 缓存键
	 */
	PageRestoreCallback(String cacheKey) { this.cacheKey = cacheKey; }

	/**
	 * 接收页面恢复值
	 *
	 * @param value JS 返回值
	 */
	@Override
	public void onReceiveValue(Object value) {
		// The result is cast to String; if the script returns "true", the saved state for this key
		// is cleared.
		H5PageCache.handlePageValue(cacheKey, (String) value);
	}
}
