/*
 * Network interceptor added by getAsyncWithSign to a client derived from cancelClient. It passes
 * the request on unchanged and rebuilds the response around a ProgressResponseBody, giving it the
 * listener, dir + name joined with no separator, and true as the last argument.
 */
package app.httpclient;

import app.download.BaseCallback2;
import progress.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UploadProgressInterceptor implements Interceptor {

    public final BaseCallback2 listener;
    public final String dir;
    public final String name;
    public final HttpClientManager2 outer;

    public UploadProgressInterceptor(HttpClientManager2 outer, BaseCallback2 listener, String dir, String name) {

        this.outer = outer;
        this.listener = listener;
        this.dir = dir;
        this.name = name;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), listener, dir + name, true)).build();
    }
}
