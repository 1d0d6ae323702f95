// Stand-in for China Mobile's one-tap sign-in SDK class com.cmic.sso.sdk.util.NetworkMonitor (not served by any registry):
// switches a request onto the mobile data network. No such network is offered here: each request for one is answered
// with no network, which fails the sign-in.
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.net.Network;

public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance(Context context) {
        return INSTANCE;
    }

    public void requestNetwork(NetworkCallback callback) {
        callback.onAvailable(null);
    }

    public interface NetworkCallback {
        void onAvailable(Network network);
    }
}
