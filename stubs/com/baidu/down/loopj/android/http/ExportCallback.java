// Stand-in for the download SDK's network-proxy probe (com.baidu.down.loopj.android.http), not served
// by any registry: it reports a direct connection (no proxy).
package com.baidu.down.loopj.android.http;

import android.content.Context;

public class ExportCallback {
    public ExportCallback(Context context) {
    }

    public boolean isProxyEnabled() {
        return false;
    }

    public String getProxyHost() {
        return null;
    }

    public String getProxyPort() {
        return null;
    }

    public CheckResultCallback getProxyConfig() {
        return null;
    }
}
