package component.toolkit.utils.logger.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * How a message is laid out and written.
 */
public interface IFormatStrategy {

	void log(int priority, @Nullable String tag, @Nullable String label, @NonNull String message);
}
