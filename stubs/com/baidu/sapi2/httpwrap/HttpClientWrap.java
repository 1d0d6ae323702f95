// Stands in for the HTTP client of the maker's sign-in SDK (sapi2), which no registry serves. Nothing is
// sent to a server: every request is answered at once as a network failure.
package com.baidu.sapi2.httpwrap;

import com.baidu.pass.http.HttpHashMap;
import com.baidu.pass.http.PassHttpClientRequest;
import com.baidu.pass.http.ReqPriority;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;

public class HttpClientWrap {
    public static final int ERROR_NO_NETWORK = -201;

    public PassHttpClientRequest post(String url, ReqPriority priority, HttpHashMap params, List<HttpCookie> cookies,
                                      String userAgent, HttpHandlerWrap handler) {
        return fail(handler);
    }

    public PassHttpClientRequest post(String url, HttpHashMap params, List<HttpCookie> cookies, String body,
                                      HttpHandlerWrap handler) {
        return fail(handler);
    }

    private static PassHttpClientRequest fail(HttpHandlerWrap handler) {
        if (handler != null) {
            handler.onStart();
            handler.onFailure(new IOException("no network service"), ERROR_NO_NETWORK, null);
            handler.onFinish();
        }
        return new PassHttpClientRequest();
    }
}
