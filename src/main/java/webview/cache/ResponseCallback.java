/*
 * Adapts OkHttp's two callback methods into a single onResult. A failure passes null, so
 * subclasses cannot see the IOException.
 */
package webview.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 将OkHttp回调统一为单个结果回调，失败时传入null
 */
public abstract class ResponseCallback implements Callback {
	@Override
	public void onFailure(@NonNull Call call, @NonNull IOException e) {
		onResult(null);
	}

	@Override
	public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
		onResult(response);
	}

	/**
	 * A non-null response is passed straight through, so the subclass receives it open.
	 */
	public abstract void onResult(@Nullable Response response);
}
