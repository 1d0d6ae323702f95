// Stand-in for the maker's network helper (com.baidu.android.common.net.ProxyHttpClient), not served by
// any registry: a plain Apache HttpClient that connects directly.
package com.baidu.android.common.net;

import android.content.Context;

import org.apache.http.impl.client.DefaultHttpClient;

public class ProxyHttpClient extends DefaultHttpClient {
    public ProxyHttpClient(Context context, ConnectManager connectManager) {
        super();
    }

    public void close() {
        getConnectionManager().shutdown();
    }
}
