/*
 * Pull-to-refresh handler. It reloads the notes without the full-screen loading view;
 * updateListState later completes the refresh header.
 */
package com.baidu.datalib.notes;

import com.aspsine.irecyclerview.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final WKDataLibNotesActivity activity;

    public RefreshListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.fetchMyNotes(false);
    }
}
