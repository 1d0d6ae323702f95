package component.toolkit.utils.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import component.toolkit.utils.logger.adapter.ILogAdapter;
import component.toolkit.utils.logger.printer.IPrinter;
import component.toolkit.utils.logger.printer.LoggerPrinter;
import component.toolkit.utils.logger.utils.Utils;

/**
 * Logger 类 执行log 及切换log实现的类
 */
public final class Logger {

	/**
	 * Every static method reads this field on each call, so replacing it with printer() redirects
	 * all later logging. Adapters are handed to whichever printer is current when addLogAdapter
	 * runs.
	 */
	public static @NonNull
	IPrinter printer = new LoggerPrinter();

	private Logger() {
		// Empty constructor
	}

	public static void addLogAdapter(@NonNull ILogAdapter adapter) {
		// The adapter is registered on the printer that is current now. Set a custom printer
		// before adding adapters so they reach it.
		printer.addAdapter(Utils.checkNotNull(adapter));
	}

	public static void clearLogAdapters() {
		printer.clearLogAdapters();
	}

	/**
	 * Log an error message.
	 */
	public static void e(@NonNull Object object) {
		// Overloads are chosen by static type. A Throwable held in an Object variable lands here,
		// not in e(Throwable).
		e(null, null, object);
	}

	/**
	 * Log an error message.
	 */
	public static void e(final @Nullable String label, final @NonNull Object object) {
		// A null tag is passed. The argument named label fills the label slot, not the tag.
		e(null, label, object);
	}

	/**
	 * Log an error message.
	 */
	public static void e(final @Nullable String tag, final @Nullable String label, final @NonNull Object object) {
		printer.e(tag, label, object);
	}

	public static void w(@Nullable Object message) {
		w(null, null, message);
	}

	public static void w(@Nullable String label, @Nullable Object message) {
		w(null, label, message);
	}

	public static void w(@Nullable String tag, @Nullable String label, @Nullable Object message) {
		printer.w(tag, label, message);
	}

	/**
	 * Log an info message.
	 */
	public static void i(@Nullable Object message) {
        i(null, null, message);
	}

	public static void i(@Nullable String label, @Nullable Object message) {
		i(null, label, message);
	}

	public static void i(@Nullable String tag, @Nullable String label, @Nullable Object message) {
		printer.i(tag, label, message);
	}


	/**
	 * Logs at info level.
	 */
	public static void log(@Nullable String tag, @Nullable String label, @Nullable Object message) {
		// Same as i(tag, label, message). There is no separate level for this entry point.
		i(tag, label, message);
	}


	/**
	 * Log an error message with exception.
	 *
	 * @param throwable Throwable to be logged.
	 */
	public static void e(@Nullable Throwable throwable) {
		e(null, null, throwable);
	}

	/**
	 * Log an error message with exception.
	 *
	 * @param tag       Used to identify the source of a log message.  It usually identifies
	 *                  the class or activity where the log call occurs.
	 * @param throwable Throwable to be logged.
	 */
	public static void e(@Nullable String tag, @Nullable Throwable throwable) {
		e(null, tag, throwable);
	}

	/**
	 * Log an error message with exception.
	 *
	 * @param tag       Used to identify the source of a log message.  It usually identifies
	 *                  the class or activity where the log call occurs.
	 * @param label     labels.
	 * @param throwable Throwable to be logged.
	 */
	public static void e(@Nullable String tag, @Nullable String label, @Nullable Throwable throwable) {
		printer.e(tag, label, throwable);
	}

	public static void json(@Nullable String tag, @Nullable String label, @Nullable String json) {
		printer.json(tag, label, json);
	}

	public static void xml(@Nullable String tag, @Nullable String label, @Nullable String xml) {
		printer.xml(tag, label, xml);
	}

	public static void xml(@Nullable String label, @Nullable String xml) {
		xml(null, label, xml);
	}

	public static void xml(@Nullable String xml) {
		xml(null, null, xml);
	}

	public static void json(@Nullable String label, @Nullable String json) {
		json(null, label, json);
	}

	public static void json(@Nullable String json) {
		json(null, null, json);
	}

	public static void printer(@NonNull IPrinter mPrinter) {
		// Swapping printers does not carry over adapters added through addLogAdapter.
		printer = Utils.checkNotNull(mPrinter);
	}


}
