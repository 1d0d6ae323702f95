package component.toolkit.utils.logger.utils;

import androidx.annotation.Nullable;

/**
 * Small checks and conversions for the logger.
 */
public final class Utils {

	private Utils() {
	}

	public static <T> T checkNotNull(@Nullable T obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		return obj;
	}
}
