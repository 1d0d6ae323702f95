/*
 * Applies a download-progress update: with refresh set it reloads the current folder, otherwise it
 * only redraws the list.
 */
package com.baidu.chengpian.mydocument.offline.view;

public class ProgressUpdateRunnable implements Runnable {
    private final OffLineWenKuFragment fragment;
    private final boolean refresh;

    public ProgressUpdateRunnable(final OffLineWenKuFragment fragment, final boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        // If refresh is set but the presenter is null, it falls back to a redraw.
        if (this.refresh && this.fragment.presenter != null) {
            this.fragment.presenter.loadOfflineData(this.fragment.presenter.folderId);
        } else if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
