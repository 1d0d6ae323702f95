package network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback.JsonCallback;
import http.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The reader's HTTP client: form requests whose text answer goes to a {@link JsonCallback}, and
 * file downloads reported to an {@link HttpCallback}. Requests run on OkHttp's threads and every
 * callback runs on the main thread. The OkHttp client is built on the first request, so creating
 * this object makes no connection. Requests made with a tag can be cancelled together.
 */
public class NetworkClient {

    /** Error number reported when no HTTP answer came (no network, timeout, cancel…). */
    public static final int ERROR_NO_RESPONSE = -1;

    private static final long TIMEOUT_SECONDS = 30;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OkHttpClient client;

    private static final class Holder {
        private static final NetworkClient INSTANCE = new NetworkClient();
    }

    public static NetworkClient getInstance() {
        return Holder.INSTANCE;
    }

    NetworkClient() {
    }

    /**
     * The OkHttp client, built on first use.
     */
    public OkHttpClient getClient() {
        OkHttpClient current = client;
        if (current == null) {
            synchronized (this) {
                current = client;
                if (current == null) {
                    current = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                    client = current;
                }
            }
        }
        return current;
    }

    // ---- text requests ----

    /**
     * Posts params as a form to url; the answer's text goes to callback.
     */
    public void request(String url, Map<String, ?> params, JsonCallback callback) {
        sendRequest(null, url, params, callback, false);
    }

    public void sendRequest(String url, Map<String, ?> params, JsonCallback callback) {
        sendRequest(null, url, params, callback, false);
    }

    public void post(String url, Map<String, ?> params, JsonCallback callback) {
        sendRequest(null, url, params, callback, false);
    }

    public void postRequest(String url, Map<String, ?> params, JsonCallback callback) {
        sendRequest(null, url, params, callback, false);
    }

    public void postString(String url, Map<String, ?> params, JsonCallback callback) {
        sendRequest(null, url, params, callback, false);
    }

    /**
     * @param tag   marks the request for {@link #cancelRequests(Object)}; may be null
     * @param isGet true sends a GET with params in the query, false posts them as a form
     */
    public void sendRequest(Object tag, String url, Map<String, ?> params, JsonCallback callback, boolean isGet) {
        Request request;
        try {
            request = isGet ? buildGet(tag, url, params) : buildPost(tag, url, params);
        } catch (IllegalArgumentException e) {
            deliverFailure(callback, ERROR_NO_RESPONSE, "bad url: " + url);
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliverFailure(callback, ERROR_NO_RESPONSE, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int code = response.code();
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliverFailure(callback, code, String.valueOf(e.getMessage()));
                    return;
                }
                if (response.isSuccessful()) {
                    deliverSuccess(callback, code, body);
                } else {
                    deliverFailure(callback, code, body);
                }
            }
        });
    }

    private static Request buildPost(Object tag, String url, Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        if (tag != null) {
            builder.tag(Object.class, tag);
        }
        return builder.build();
    }

    private static Request buildGet(Object tag, String url, Map<String, ?> params) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        if (tag != null) {
            builder.tag(Object.class, tag);
        }
        return builder.build();
    }

    private void deliverSuccess(JsonCallback callback, int code, String body) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(code, body));
        }
    }

    private void deliverFailure(JsonCallback callback, int code, String error) {
        if (callback != null) {
            mainHandler.post(() -> callback.onFailure(code, error));
        }
    }

    // ---- downloads ----

    /**
     * Downloads url into dir/fileName, writing to a temporary file first so a broken download
     * leaves no partial file.
     *
     * @param overwrite false reports an existing file at once instead of downloading again
     */
    public void downloadFile(String url, String dir, String fileName, boolean overwrite, HttpCallback callback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            deliverDownloadFailure(callback, ERROR_NO_RESPONSE, "missing url or target");
            return;
        }
        final File target = new File(dir, fileName);
        if (!overwrite && target.isFile() && target.length() > 0) {
            if (callback != null) {
                mainHandler.post(() -> callback.onSuccess(target.getAbsolutePath()));
            }
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            deliverDownloadFailure(callback, ERROR_NO_RESPONSE, "bad url: " + url);
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliverDownloadFailure(callback, ERROR_NO_RESPONSE, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        deliverDownloadFailure(callback, response.code(), response.message());
                        return;
                    }
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        deliverDownloadFailure(callback, ERROR_NO_RESPONSE, "cannot create " + parent);
                        return;
                    }
                    File temp = new File(target.getPath() + ".tmp");
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                        temp.delete();
                        deliverDownloadFailure(callback, ERROR_NO_RESPONSE, "cannot write " + target);
                        return;
                    }
                    if (callback != null) {
                        mainHandler.post(() -> callback.onSuccess(target.getAbsolutePath()));
                    }
                } catch (IOException e) {
                    deliverDownloadFailure(callback, ERROR_NO_RESPONSE, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void deliverDownloadFailure(HttpCallback callback, int code, String error) {
        if (callback != null) {
            mainHandler.post(() -> callback.onFailure(code, error));
        }
    }

    // ---- cancel and urls ----

    /**
     * Cancels the queued and running requests made with tag.
     */
    public void cancelRequests(Object tag) {
        OkHttpClient current = client;
        if (tag == null || current == null) {
            return;
        }
        for (Call call : current.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag(Object.class))) {
                call.cancel();
            }
        }
        for (Call call : current.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag(Object.class))) {
                call.cancel();
            }
        }
    }

    /**
     * The url a page is loaded from: relative paths ("//host/…") get the https scheme and
     * surrounding blanks are dropped.
     */
    public String buildUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }
        return trimmed;
    }

    public String buildRequestUrl(String url) {
        return buildUrl(url);
    }
}
