// Stand-in for the maker's network helper (com.baidu.android.common.net.ConnectManager), not served by
// any registry: it reports a direct connection without a proxy.
package com.baidu.android.common.net;

import android.content.Context;

public class ConnectManager {
    public ConnectManager(Context context) {
    }

    public boolean isWapNetwork() {
        return false;
    }

    public String getProxy() {
        return null;
    }

    public String getProxyPort() {
        return null;
    }
}
