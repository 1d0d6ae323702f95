/*
 * Builds a pretty-format strategy that shows thread info and two stack frames, and wraps it in an
 * Android adapter whose output depends only on the debug flag. It then registers that adapter with
 * Logger and logs the given init message at info level through it.
 */
package component.toolkit.utils.logger;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import component.toolkit.utils.logger.adapter.AndroidLogAdapter;
import component.toolkit.utils.logger.strategy.PrettyFormatStrategy;

/**
 * 封装的输出,主要实现 仅debug模式下输出,log分级输出, 使用logger的初始化及输出的tag
 */
public class LoggerManager {

	private LoggerManager() {

	}

	/**
	 * 初始化api
	 *
	 * @param isDebug        是否是开发模式
	 * @param tag            当前业务线的tag
	 */

	public static void initialize(final boolean isDebug, @Nullable String tag, @Nullable String initMessage) {

		// An empty or null tag falls back to "CTD_LOGGER"; the two stack frames shown start at
		// offset zero.
		PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
				.showThreadInfo(true)
				.methodCount(2)
				.methodOffset(0)
				.tag(TextUtils.isEmpty(tag) ? "CTD_LOGGER" : tag)
				.build();

		final AndroidLogAdapter adapter = new AndroidLogAdapter(formatStrategy) {
			@Override
			public boolean isLoggable(int logLevel) {
				// The priority is ignored, so every level is either accepted or refused together.
				return isDebug;
			}
		};
		Logger.addLogAdapter(adapter);
		showLoggerInitSuccessMsg(initMessage);
	}

	public static void showLoggerInitSuccessMsg(String initMsg) {
		Logger.i(initMsg);
	}
}
