/*
 * Load-more handler for the notes list, which starts the next page request through the activity.
 */
package com.baidu.datalib.notes;

import com.aspsine.irecyclerview.OnLoadMoreListener;

public class LoadMoreListener implements OnLoadMoreListener {
    public final WKDataLibNotesActivity activity;

    public LoadMoreListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // If the footer is already loading, the handler returns early so a second page request is
        // not started while one is in progress.
        if (this.activity.footerView.isRefreshing()) {
            return;
        }
        // The footer enters its loading state before the request; updateListState later sets it to
        // complete or error.
        this.activity.footerView.onStart();
        this.activity.loadMoreNotes();
    }
}
