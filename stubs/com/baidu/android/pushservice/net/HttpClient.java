// Stand-in for the push SDK's HTTP client (com.baidu.android.pushservice.net). The push server is
// not reached: every request answers null, which callers treat as a failed attempt.
package com.baidu.android.pushservice.net;

import android.content.Context;

import com.baidu.android.pushservice.ServerConfig;

import java.util.Map;

public final class HttpClient {
    private HttpClient() {
    }

    public static HttpResponse request(Context context, String url, String method, Map<String, String> params,
            String userAgent, ServerConfig.RequestConfig config) {
        return null;
    }
}
