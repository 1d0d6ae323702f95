// Stand-in for China Mobile's one-tap sign-in SDK class com.cmic.sso.sdk.http.request.Request2 (not served by any
// registry): one request of the SDK. It asks for no network switch and is never retried.
package com.cmic.sso.sdk.http.request;

import android.net.Network;

public class Request2 {
    public String url;
    public Network network;

    public String getUrl() {
        return url;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public boolean needsNetworkSwitch() {
        return false;
    }

    public boolean canRetry() {
        return false;
    }
}
