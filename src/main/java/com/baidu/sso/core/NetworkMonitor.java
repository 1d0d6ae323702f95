/*
 * Shares one cellular network among callers across the SDK. A caller passes a ResultCallback to
 * request; if a network is cached it is answered at once, otherwise it joins a waiting list and,
 * unless a request is already open, a cellular internet request is registered with a
 * NetworkListener. The listener stores the network and calls notifyCallbacks, which answers and
 * empties the list; release unregisters the listener and clears the state so the next request
 * starts over. Methods that change the list or the registration lock the instance.
 */
package com.baidu.sso.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NetworkMonitor {
    public static NetworkMonitor instance = null;
    /**
     * Network from the last successful request; while non-null, doRequest answers callers at once.
     */
    public Network network;
    /**
     * Listener registered with the system for the open request, or null when none is open.
     */
    public ConnectivityManager.NetworkCallback networkCallback;
    public ConnectivityManager connectivityManager;
    /**
     * Callers waiting for the open request; emptied after each notification and on release.
     */
    public List<ResultCallback> callbacks;
    /**
     * Cancelled and cleared whenever callers are notified or the monitor is released.
     */
    public Timer timeoutTimer;

    public NetworkMonitor() {
        network = null;
        networkCallback = null;
        connectivityManager = null;
        callbacks = new ArrayList<>();
        timeoutTimer = null;
    }

    public static Network getNetwork(NetworkMonitor monitor) {
        return monitor.network;
    }

    public static Network setNetwork(NetworkMonitor monitor, Network network) {
        monitor.network = network;
        return network;
    }

    /**
     * The second null check, inside the lock, stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Static bridge that NetworkListener uses to reach notifyCallbacks.
     */
    public static void notifyResult(NetworkMonitor monitor, boolean success, Network network) {
        monitor.notifyCallbacks(success, network);
    }

    public static ConnectivityManager getConnectivityManager(NetworkMonitor monitor) {
        return monitor.connectivityManager;
    }

    public interface ResultCallback {
        /**
         * network is the cached Network on success and null on failure.
         */
        void onResult(boolean success, Object network);
    }

    public final void request(Context context, ResultCallback callback) {
        doRequest(context, callback);
    }

    public final void addCallback(ResultCallback callback) {
        try {
            synchronized (this) {
                callbacks.add(callback);
            }
        } catch (Exception e) {
            SdkLogger.logError();
        }
    }

    /**
     * Callbacks run under the lock in the order they were added, and the list is then emptied so
     * no caller is answered twice.
     */
    public final void notifyCallbacks(boolean success, Network network) {
        try {
            synchronized (this) {
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
                for (ResultCallback callback : callbacks) {
                    callback.onResult(success, network);
                }
                callbacks.clear();
            }
        } catch (Exception e) {
            SdkLogger.logError();
        }
    }

    /**
     * Unregisters only when both the manager and the listener are set; afterwards network,
     * listener and waiting list are all empty, so the next doRequest registers anew.
     */
    public final void release() {
        try {
            synchronized (this) {
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
                if (connectivityManager != null && networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                connectivityManager = null;
                networkCallback = null;
                network = null;
                callbacks.clear();
            }
        } catch (Exception e) {
            SdkLogger.logError();
        }
    }

    /**
     * NetworkRequest needs API 21; the instance lock is reentrant, so the nested synchronized
     * blocks in addCallback and notifyCallbacks do not block this thread.
     */
    @TargetApi(21)
    public final void doRequest(Context context, ResultCallback callback) {
        synchronized (this) {
            if (network != null) {
                callback.onResult(true, network);
                return;
            }
            addCallback(callback);
            // A request is already pending; this callback is served by its result.
            if (networkCallback != null && callbacks.size() >= 2) {
                return;
            }
            try {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                NetworkRequest request = builder.build();
                networkCallback = new NetworkListener(this);
                // Timeout handed to requestNetwork is 2000 or 3000 ms: a configured 2500 gives
                // 2000, while 3000 or 5000 gives 3000.
                int timeOut = SdkConfig.getTimeout() < 3000 ? 2000 : 3000;
                // The system answers through NetworkListener, with onAvailable on success or
                // onUnavailable once the timeout passes.
                connectivityManager.requestNetwork(request, networkCallback, timeOut);
            } catch (Exception e) {
                SdkLogger.logError();
                // If setup throws, every waiting caller, this one included, is answered with
                // false.
                notifyCallbacks(false, null);
            }
        }
    }
}
