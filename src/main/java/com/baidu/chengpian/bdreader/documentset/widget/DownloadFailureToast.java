/*
 * Delayed second half of a batch-download completion that had at least one success. It hides the
 * batch info view and loading indicator, then opens the local entrance with the view's host
 * context. When some items failed, it also shows a long toast with the failed and downloaded
 * counts.
 */
package com.baidu.chengpian.bdreader.documentset.widget;

import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.readermodule.R;

import component.toolkit.utils.toast.WenkuToast;

import services.ServiceLocator;

public class DownloadFailureToast implements Runnable {
    public final BatchDownloadListener listener;
    public final int failedCount;
    public final int downloadedCount;

    public DownloadFailureToast(BatchDownloadListener listener, int failedCount, int downloadedCount){
        this.listener = listener;
        this.failedCount = failedCount;
        this.downloadedCount = downloadedCount;
    }

    @Override
    public void run() {
        //隐藏动画
        DocumentSetManager.getInstance().hideBatchDownloadInfoView();
        DocumentSetManager.getInstance().hideBatchDownloadLoading();

        ServiceLocator.getInstance().getLocalEntranceService().openLocalEntrance(listener.downloadView.getHostContext(), "from_type_download_finish");

        //部分下载失败toast提示
        if(failedCount > 0){
            // Arguments fill the string's placeholders in order failed then downloaded, e.g.
            // failedCount 2 and downloadedCount 8 pass (2, 8).
            WenkuToast.showLong(listener.downloadView.getHostContext().getResources().getString(R.string.document_set_batch_download_failed_tips, failedCount, downloadedCount));
        }
    }

}
