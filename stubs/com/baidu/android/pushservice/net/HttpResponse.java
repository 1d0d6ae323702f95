// Stand-in for the push SDK's HTTP response (com.baidu.android.pushservice.net).
package com.baidu.android.pushservice.net;

import java.io.InputStream;

public class HttpResponse {
    public int statusCode;
    public InputStream body;

    public int getStatusCode() {
        return statusCode;
    }

    public InputStream getBody() {
        return body;
    }
}
