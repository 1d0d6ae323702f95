// Stand-in for Stetho's OkHttp network interceptor (not served by a registry): with no DevTools
// connection to report to, it hands each request on unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
