/*
 * Listens for broadcasts and, for the system-dialog-close broadcast, reads its "reason" extra and
 * compares it with the home key, recent apps, lock and assist values. Exceptions raised while
 * reading or comparing are printed rather than thrown.
 */
package com.baidu.chengpian.bdreader.ui.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IMyNoteWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            try {
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String local = "";
                    try {
                        local = intent.getStringExtra("reason");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Comparing from the literal side keeps a null reason from throwing.
                    if ("homekey".equals(local) || "recentapps".equals(local) || "lock".equals(local)) {
                    } else if ("assist".equals(local)) {
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
