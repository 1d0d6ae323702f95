/*
 * Retry handler for the network error view. It reloads the notes and shows the full-screen loading
 * view while the request runs.
 */
package com.baidu.datalib.notes;

import android.view.View;

public class NetworkRetryClickListener implements View.OnClickListener {
    public final WKDataLibNotesActivity activity;

    public NetworkRetryClickListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.fetchMyNotes(true);
    }
}
