package component.toolkit.utils.logger.printer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import component.toolkit.utils.logger.adapter.ILogAdapter;

/**
 * Turns what Logger is given into text and hands it to the registered adapters.
 */
public interface IPrinter {

	void addAdapter(@NonNull ILogAdapter adapter);

	void clearLogAdapters();

	void e(@Nullable String tag, @Nullable String label, @Nullable Object object);

	void e(@Nullable String tag, @Nullable String label, @Nullable Throwable throwable);

	void w(@Nullable String tag, @Nullable String label, @Nullable Object object);

	void i(@Nullable String tag, @Nullable String label, @Nullable Object object);

	void json(@Nullable String tag, @Nullable String label, @Nullable String json);

	void xml(@Nullable String tag, @Nullable String label, @Nullable String xml);
}
