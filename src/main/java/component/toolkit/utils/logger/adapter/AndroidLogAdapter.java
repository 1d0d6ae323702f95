/*
 * Adapter that accepts every priority and passes each message unchanged to a format strategy,
 * which defaults to a pretty-format strategy built with builder defaults; subclasses override
 * isLoggable to filter, as LoggerManager does.
 */
package component.toolkit.utils.logger.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import component.toolkit.utils.logger.strategy.IFormatStrategy;
import component.toolkit.utils.logger.strategy.PrettyFormatStrategy;
import component.toolkit.utils.logger.utils.Utils;

/**
 * 实现了adapter的必要接口
 * isloggable(默认是true) log(默认代理到formatStratege log方法) 可以定制开发模式在下才打印
 */
public class AndroidLogAdapter implements ILogAdapter {

	public @NonNull IFormatStrategy formatStrategy;

	public AndroidLogAdapter() {
		this.formatStrategy = PrettyFormatStrategy.newBuilder().build();
	}

	public AndroidLogAdapter(@NonNull IFormatStrategy formatStrategy) {
		// A null strategy is rejected here by checkNotNull.
		this.formatStrategy = Utils.checkNotNull(formatStrategy);
	}

	@Override
	public boolean isLoggable(int priority) {
		return true;
	}

	@Override
	public void log(int priority, @Nullable String tag, @Nullable String label, @NonNull String message) {
		formatStrategy.log(priority, tag, label, message);
	}
}
