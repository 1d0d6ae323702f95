/*
 * Clears the manager's downloadView when the panel dialog is dismissed, so showBatchDownloadView
 * builds a new one next time.
 */
package com.baidu.chengpian.bdreader.batchdownload;

import android.content.DialogInterface;

/**
 * 批量下载对话框取消时取消引用的关联
 */
public class DownloadViewDismissListener implements DialogInterface.OnDismissListener {

    public final BundleSalesBatchDownloadManager manager;

    public DownloadViewDismissListener(BundleSalesBatchDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        manager.downloadView = null;
    }
}
