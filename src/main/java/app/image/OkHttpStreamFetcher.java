/*
 * Glide DataFetcher that loads a GlideUrl through OkHttp and hands the response body to Glide as
 * an InputStream. loadData runs a blocking call with the URL's headers copied over. It keeps the
 * body and the wrapped stream in fields so that cleanup can close both after Glide is done.
 * Failures reach the callback as onLoadFailed.
 */
package app.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.load.model.GlideUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.bumptech.glide.util.ContentLengthInputStream;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
	public OkHttpClient client;
	public GlideUrl glideUrl;
	public InputStream stream;
	public ResponseBody responseBody;

	public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
		this.client = client;
		this.glideUrl = glideUrl;
	}

	@Override
	public Class<InputStream> getDataClass() {
		return null;
	}

	@Override
	public void cleanup() {
		// The wrapped stream is closed first, then the body; either may still be null if loadData
		// failed early.
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (IOException ignored) {
			// 忽略关闭异常
		}

		if (responseBody != null) {
			responseBody.close();
		}
	}

	@Override
	public void cancel() {

	}

	@Override
	public DataSource getDataSource() {
		return null;
	}

	@Override
	public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
		// 创建OkHttp请求
		Request.Builder builder = new Request.Builder().url(glideUrl.toStringUrl());

		// 添加请求头
		for (Map.Entry<String, String> entry : glideUrl.getHeaders().entrySet()) {
			// addHeader appends rather than replaces, so each entry from the GlideUrl is sent as
			// given.
			builder.addHeader(entry.getKey(), entry.getValue());
		}

		Request request = builder.build();
		Response response;
		try {
			// execute() blocks the calling thread until the response headers arrive or an
			// IOException ends the load.
			response = client.newCall(request).execute();
		} catch (IOException e) {
			e.printStackTrace();
			callback.onLoadFailed(e);
			return;
		}

		// 解析响应体
		responseBody = response.body();

		// A non-2xx status, for example 404, is reported as an IOException carrying that code, and
		// no stream is delivered.
		if (!response.isSuccessful()) {
			callback.onLoadFailed(new IOException("Request failed with code: " + response.code()));
			return;
		}

		// 获取流并传递给Glide
		long contentLength = responseBody.contentLength();
		// Glide's ContentLengthInputStream compares the bytes read against contentLength, so a
		// body that ends early surfaces as a read error.
		stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
		callback.onDataReady(stream);
	}
}
