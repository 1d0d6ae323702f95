/*
 * Holds one book fixed at bind time and, when the download icon is tapped, hands that book and the
 * adapter's context to the presenter's updateDownloadProgress.
 */
package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

class DownloadClickListener implements View.OnClickListener {
    private final OfflineRecyclerAdapter adapter;
    private final WenkuBook book;

    DownloadClickListener(OfflineRecyclerAdapter offlineRecyclerAdapter, WenkuBook book) {
        this.adapter = offlineRecyclerAdapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        adapter.getPresenter().updateDownloadProgress(book, adapter.getContext());
    }
}
