package component.toolkit.utils.logger.strategy;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Writes each message to logcat under the configured tag, optionally preceded by the thread name and
 * the calling methods.
 */
public class PrettyFormatStrategy implements IFormatStrategy {

	/** Frames of this logger (the strategy, adapter, printer and Logger) above the caller. */
	private static final int MIN_STACK_OFFSET = 5;

	public final int methodCount;
	public final int methodOffset;
	public final boolean showThreadInfo;
	@NonNull
	public final String tag;

	private PrettyFormatStrategy(@NonNull Builder builder) {
		methodCount = builder.methodCount;
		methodOffset = builder.methodOffset;
		showThreadInfo = builder.showThreadInfo;
		tag = builder.tag;
	}

	@NonNull
	public static Builder newBuilder() {
		return new Builder();
	}

	@Override
	public void log(int priority, @Nullable String onceOnlyTag, @Nullable String label, @NonNull String message) {
		String logTag = onceOnlyTag == null || onceOnlyTag.isEmpty() ? tag : tag + "-" + onceOnlyTag;
		StringBuilder header = new StringBuilder();
		if (showThreadInfo) {
			header.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
		}
		StackTraceElement[] trace = Thread.currentThread().getStackTrace();
		int start = MIN_STACK_OFFSET + methodOffset;
		for (int i = 0; i < methodCount && start + i < trace.length; i++) {
			StackTraceElement element = trace[start + i];
			header.append(element.getClassName()).append('.').append(element.getMethodName())
					.append(" (").append(element.getFileName()).append(':').append(element.getLineNumber())
					.append(")\n");
		}
		String body = label == null || label.isEmpty() ? message : label + ": " + message;
		Log.println(priority, logTag, header + body);
	}

	public static class Builder {
		int methodCount = 2;
		int methodOffset = 0;
		boolean showThreadInfo = true;
		@NonNull
		String tag = "CTD_LOGGER";

		private Builder() {
		}

		@NonNull
		public Builder methodCount(int val) {
			methodCount = val;
			return this;
		}

		@NonNull
		public Builder methodOffset(int val) {
			methodOffset = val;
			return this;
		}

		@NonNull
		public Builder showThreadInfo(boolean val) {
			showThreadInfo = val;
			return this;
		}

		@NonNull
		public Builder tag(@Nullable String val) {
			if (val != null) {
				tag = val;
			}
			return this;
		}

		@NonNull
		public PrettyFormatStrategy build() {
			return new PrettyFormatStrategy(this);
		}
	}
}
