/*
 * Keeps web page state across instance-state saves. savePageState asks the page's
 * window.onSaveInstanceState for a string, and PageSaveCallback stores it through PrefsStore under
 * a cache key; restorePageState later hands that string to window.onRestoreInstanceState. The
 * static savedPages map, shared by all callers, records for each key whether a stored value
 * exists, and PrefsStore is read or cleared only when that flag is true. Keys must first come from
 * createPageKey, since save and restore skip keys absent from the map.
 */
package app.aigc.host;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util5.PrefsStore;

import java.util.HashMap;

import service.web.system.AgentWebView;

public class H5PageCache {

	// 页面缓存键 -> 是否已保存可恢复的数据
	private static HashMap<String, Boolean> savedPages = new HashMap<>();

	static void storePageValue(String cacheKey, String value) {
		storePageState(cacheKey, value);
	}

	static void handlePageValue(String cacheKey, String value) {
		clearPageIfFlagged(cacheKey, value);
	}

	public static void clearAllPageStates() {
		savedPages.clear();
		PrefsStore.getInstance().clearH5Cache();
	}

	/**
	 * A saved state takes precedence: with isOpenH5Cache true and key "page_key_5", that key is
	 * returned flagged true, and with an empty key a new time-based key flagged false is returned.
	 * A non-null saved state with caching off returns null without reading creationParams.
	 */
	public static String createPageKey(Bundle savedInstanceState, Bundle creationParams) {
		boolean isOpenH5Cache = false;
		if (savedInstanceState != null) {
			isOpenH5Cache = savedInstanceState.getBoolean("isOpenH5Cache", false);
			if (isOpenH5Cache) {
				String key = savedInstanceState.getString("keyH5CacheOnSaveInstanceState");
				if (TextUtils.isEmpty(key)) {
					key = "page_key_" + System.currentTimeMillis();
					savedPages.put(key, false);
				} else {
					savedPages.put(key, true);
				}

				return key;
			}
		} else if (creationParams != null) {
			isOpenH5Cache = creationParams.getBoolean("isOpenH5Cache", false);
			if (isOpenH5Cache) {
				String key = "page_key_" + System.currentTimeMillis();
				savedPages.put(key, false);

				return key;
			}
		}

		return null;
	}

	private static void clearPageIfFlagged(String cacheKey, String value) {
		if ("true".equals(value)) clearPageState(cacheKey);
	}

	private static void storePageState(String cacheKey, String value) {
		// Only non-empty values other than the literal "null" whose byte length is under 4096 are
		// stored; a rejected value leaves the flag false, because savePageState cleared it first.
		final int maxFileSize = 4096;

		if (!TextUtils.isEmpty(value) && !"null".equals(value) && value.getBytes().length < maxFileSize) {
			savedPages.put(cacheKey, true);
			PrefsStore.getInstance().saveH5String(cacheKey, value);
		}
	}

	public static void clearPageState(String cacheKey) {
		if (savedPages.containsKey(cacheKey) && savedPages.get(cacheKey)) {
			savedPages.put(cacheKey, false);
			PrefsStore.getInstance().removeH5Cache(cacheKey);
		}
	}

	public static void restorePageState(String cacheKey, AgentWebView wvAgent) {
		try {
			// The page's reply goes to PageRestoreCallback, and a reply of "true" clears the
			// stored state through handlePageValue.
			if (savedPages.containsKey(cacheKey) && savedPages.get(cacheKey)) {
				String h5String = PrefsStore.getInstance().getH5String(cacheKey);
				if (!TextUtils.isEmpty(h5String)) {
					wvAgent.evaluateJavascriptByFunctionNameAndParam(
							"window.onRestoreInstanceState", h5String, new PageRestoreCallback(cacheKey));
				}
			}
		} catch (Exception ignored) {
		}
	}

	public static void savePageState(String cacheKey, @NonNull Bundle outState, AgentWebView wvAgent) {
		try {
			if (savedPages.containsKey(cacheKey)) {
				outState.putBoolean("isOpenH5Cache", true);
				if (wvAgent != null) {
					// The previous stored value is dropped before a new one is requested, so a
					// reply that cannot be stored leaves nothing to restore.
					clearPageState(cacheKey);

					outState.putString("keyH5CacheOnSaveInstanceState", cacheKey);
					wvAgent.evaluateJavascriptByFunctionNameAndParam(
							"window.onSaveInstanceState", null, new PageSaveCallback(cacheKey));
				}
			}
		} catch (Exception ignored) {
		}
	}
}
