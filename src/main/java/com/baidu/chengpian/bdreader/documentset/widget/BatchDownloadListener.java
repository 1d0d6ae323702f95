/*
 * Receives the per-item and completion callbacks of a batch download run by DocumentSetManager.
 * Each success marks the book as downloaded, and also the reader's current book when the IDs
 * match. Each failure message is stored on the owning download view. On completion with at least
 * one success, it refreshes the bookshelf and schedules DownloadFailureToast. With no success, it
 * hides the loading UI at once and falls back to a generic failure text. The view's error message
 * is the state shared between the item callbacks and onComplete.
 */
package com.baidu.chengpian.bdreader.documentset.widget;

import android.text.TextUtils;

import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import book.BookManager;

import services.ServiceLocator;

public class BatchDownloadListener implements DocumentSetManager.OnBatchDownloadListener {
    /**
     * Holds the error message and host context; DownloadFailureToast reaches the context through
     * this field.
     */
    public final ReaderDocumentSetDownloadView downloadView;

    public BatchDownloadListener(ReaderDocumentSetDownloadView downloadView){
        this.downloadView = downloadView;
    }

    @Override
    public void onDownloadItemListener(WenkuBook book, int state, Object extra) {
        // Only state 0 with a non-null book counts as success; any other state, or a null book,
        // takes the failure branch.
        if(state == 0 && book != null){//下载成功
            book.mDownloaded = 1;

            WenkuBook b = BookManager.getInstance().getCurrentBook();
            // The current book may be a different object from the downloaded one, so matching by
            // mWkId keeps the open book's flag in step.
            if (b != null && b.mWkId.equals(book.mWkId)) {
                b.mDownloaded = 1;
            }
        }else{//下载失败
            if(extra instanceof String){
                String errorMsg = (String)extra;
                if(!TextUtils.isEmpty(errorMsg)){
                    // Each non-empty message overwrites the previous one, so only the last
                    // reported failure is kept.
                    downloadView.setErrorMessage(errorMsg);
                }
            }
        }
    }

    @Override
    public void onComplete(int downloadedCount, int failedCount) {
        if(downloadedCount > 0){
            ServiceLocator.getInstance().getBookshelfService().refresh();

            //下载数量较多时延时更长
            long delay = 1000;
            // For example, 10 downloads wait 1500 ms and 9 wait 1000 ms.
            if(downloadedCount >= 10){
                delay = 1500;
            }
            // In this branch, hiding the loading UI and the partial-failure toast wait for the
            // runnable, so the loading stays visible until the delay ends.
            MainThreadHandler.postDelayed(new DownloadFailureToast(BatchDownloadListener.this, failedCount, downloadedCount), delay);
        }else{
            //隐藏动画
            DocumentSetManager.getInstance().hideBatchDownloadInfoView();
            DocumentSetManager.getInstance().hideBatchDownloadLoading();

            //无一下载成功的toast提示
            if(TextUtils.isEmpty(downloadView.getErrorMessage())){
                downloadView.setErrorMessage(downloadView.getHostContext().getResources().getString(R.string.document_set_batch_download_all_failed_tips));
            }
        }

        //错误信息的toast提示
        if(!TextUtils.isEmpty(downloadView.getErrorMessage())){
            WenkuToast.showLong(downloadView.getErrorMessage());
        }
    }
}
