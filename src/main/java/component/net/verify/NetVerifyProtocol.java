/*
 * Contract for the handler that NetVerifyUtil delegates to: it decides whether a request or
 * response needs verification, supplies a per-URL cookie value, and starts verification.
 */
package component.net.verify;

import android.os.Handler;

import component.net.callback.NetWorkCallback;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public interface NetVerifyProtocol {

    boolean isVerify(Request request);

    boolean isVerify(Response response);

    String getCookieYmgScsc(HttpUrl httpUrl);

    <T> boolean startVerify(OkHttpClient okHttpClient, Request request, Response response, Handler handler, NetWorkCallback<T> networkCallback);
}
