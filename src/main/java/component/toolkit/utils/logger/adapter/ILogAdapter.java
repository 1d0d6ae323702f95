package component.toolkit.utils.logger.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Where the printer hands a formatted message: the adapter says whether a priority is logged and
 * writes the message.
 */
public interface ILogAdapter {

	boolean isLoggable(int priority);

	void log(int priority, @Nullable String tag, @Nullable String label, @NonNull String message);
}
