package com.baidu.chengpian.uniformcomponent.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity broadcast receiver that tells one listener whether the network is up and, when it
 * is, whether it is Wi-Fi.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface INetworkStateListener {
        void onNetStateReceived(boolean isNetAvailable);

        void onNetTypeReceived(boolean isWifi);
    }

    public INetworkStateListener listener;

    public void setListener(INetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        INetworkStateListener l = listener;
        if (l == null || intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkInfo info = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        boolean available = info != null && info.isConnected();
        l.onNetStateReceived(available);
        if (available) {
            l.onNetTypeReceived(info.getType() == ConnectivityManager.TYPE_WIFI);
        }
    }
}
