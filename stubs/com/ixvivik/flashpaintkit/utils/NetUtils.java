// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.utils.NetUtils (not served by any registry): whether
// the device has a connected network.
package com.ixvivik.flashpaintkit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
