/*
 * Receives the system's answers to the cellular request made in NetworkMonitor.doRequest and
 * passes them to that monitor. On success it caches the network, wakes the waiting callers, then
 * records the network's APN in SdkConfig; unavailability and loss both reset the monitor through
 * release.
 */
package com.baidu.sso.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.text.TextUtils;

public final class NetworkListener extends ConnectivityManager.NetworkCallback {
    private NetworkMonitor monitor;

    public NetworkListener(NetworkMonitor networkMonitor) {
        super();
        monitor = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        SdkLogger.log("Network onAvailable");
        NetworkMonitor.setNetwork(monitor, network);
        // Callers are answered before the APN is read, so they run before SdkConfig.setApn.
        NetworkMonitor.notifyResult(monitor, true, network);
        try {
            String apn = NetworkMonitor.getConnectivityManager(monitor).getNetworkInfo(NetworkMonitor.getNetwork(monitor)).getExtraInfo();
            if (!TextUtils.isEmpty(apn)) {
                SdkConfig.setApn(apn);
            }
        } catch (Exception e) {
            SdkLogger.logError();
        }
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        SdkLogger.log("Network onUnavailable");
        // Only this path reports failure to callers; onLost below resets state without answering
        // anyone.
        NetworkMonitor.notifyResult(monitor, false, null);
        monitor.release();
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        SdkLogger.log("Network onLost");
        monitor.release();
    }
}
