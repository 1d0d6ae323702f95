package app.aigc.host;

import android.webkit.ValueCallback;

final class PageSaveCallback implements ValueCallback {

	/**
	 * 缓存键
	 */
	private final String cacheKey;

	/**
	 * 构造
	 *
	 * @param cacheKey 缓存键
	 */
	PageSaveCallback(String cacheKey) { this.cacheKey = cacheKey; }

	/**
	 * 接收页面保存值
	 *
	 * @param value JS 返回值
	 */
	@Override
	public void onReceiveValue(Object value) {
		// The result is cast to String. It is stored only if non-empty, not "null", and under 4096
		// bytes.
		H5PageCache.storePageValue(cacheKey, (String) value);
	}
}
