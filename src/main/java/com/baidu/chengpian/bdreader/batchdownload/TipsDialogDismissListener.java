/*
 * Clears the manager's tipsDialog when the tips dialog is dismissed, so showBatchDownloadTips
 * creates and configures a new dialog next time.
 */
package com.baidu.chengpian.bdreader.batchdownload;

import android.content.DialogInterface;

/**
 * 批量下载提示框取消时取消引用的关联
 */
public class TipsDialogDismissListener implements DialogInterface.OnDismissListener {

    public final BundleSalesBatchDownloadManager manager;

    public TipsDialogDismissListener(BundleSalesBatchDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        manager.tipsDialog = null;
    }
}
