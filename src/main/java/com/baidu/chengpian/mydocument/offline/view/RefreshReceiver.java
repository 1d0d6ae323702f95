/*
 * Forwards each download-percent broadcast to the fragment, which posts the update for later
 * handling.
 */
package com.baidu.chengpian.mydocument.offline.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver extends BroadcastReceiver {
    private final OffLineWenKuFragment fragment;

    public RefreshReceiver(final OffLineWenKuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        // A missing extra counts as false, so the list is only redrawn, not reloaded.
        boolean refersh = intent.getBooleanExtra("refresh_offline_wenku", false);
        this.fragment.updateProgress(refersh);
    }
}
