/*
 * Runnable for the end of a document delete: it hides the delete loading container, stops its
 * loading view, tells the fragment the delete succeeded, and then resets the page type.
 */
package com.baidu.datalib.detail.download.fragment;

import android.view.View;

public class DeleteDocsSuccessTask implements Runnable {
    public final MyDownloadTabFragment fragment;

    public DeleteDocsSuccessTask(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        MyDownloadTabFragment.getDeleteLoadingContainer(this.fragment).setVisibility(View.GONE);
        MyDownloadTabFragment.getDeleteLoadingView(this.fragment).showLoadingView(false);
        this.fragment.onDeleteDocsSuccess();
        MyDownloadTabFragment.invokeResetPageType(this.fragment);
    }
}
