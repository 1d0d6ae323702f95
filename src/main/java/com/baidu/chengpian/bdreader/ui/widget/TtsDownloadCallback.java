/*
 * Receives the result of the speech resource download for one ListenDownloadView. On failure it
 * resets the panel, shows a short toast, fades the panel out and logs an error event. On success
 * it passes the file path to TtsDownloadResultTask, posted to the main thread.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;
import http.HttpCallback;

public class TtsDownloadCallback extends HttpCallback {
    public final ListenDownloadView downloadView;

    public TtsDownloadCallback(ListenDownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public void onFailure(int code, String error) {
        downloadView.cancelTask();
        WenkuToast.showShort(downloadView.getHostContext(), "网络异常，请稍后重试~");
        downloadView.hideView();
        BdStatisticsService.getInstance().logEvent(
                "7621",
                "act_id", "7621",
                "type", "error");
    }

    @Override
    public void onSuccess(String filePath) {
        // Unzipping and all view updates happen in the posted task, not in this callback.
        MainThreadHandler.post(new TtsDownloadResultTask(this, filePath));
    }
}
