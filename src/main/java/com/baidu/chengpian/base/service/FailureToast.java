/*
 * Main-thread runnable posted by DownloadTask when creating the download record throws; it shows
 * the short download-service-failed hint using the application context.
 */
package com.baidu.chengpian.base.service;

import com.baidu.chengpian.datatransferservicecomponent.R;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

/**
 * 失败提示.
 */
public class FailureToast implements Runnable {
    public final DownloadTask task;

    /**
     * Instantiates a new Failure toast.
     *
     * @param task 提示的任务
     */
    public FailureToast(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WenkuToast.showShort(
                AccountManager.getInstance().getAppService()
                        .getAppContext(),
                R.string.hint_download_service_failed);
    }
}
