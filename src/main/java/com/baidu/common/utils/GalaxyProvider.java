/*
 * Declares a broadcast receiver whose onReceive returns without reading the context or the intent.
 */
package com.baidu.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GalaxyProvider extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
