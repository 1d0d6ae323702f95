// Stand-in for the ad conversion SDK's request callback (com.baidu.mobads.action.http).
package com.baidu.mobads.action.http;

public interface HttpCallback {
    void onResponse(HttpResponse2 response);

    void onFailure(Throwable e);
}
