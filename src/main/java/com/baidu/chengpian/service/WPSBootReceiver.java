/*
 * A broadcast receiver whose onReceive returns at once, taking no action on any intent.
 */
package com.baidu.chengpian.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WPSBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
