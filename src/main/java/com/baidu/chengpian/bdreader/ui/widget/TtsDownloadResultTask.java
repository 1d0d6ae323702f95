/*
 * Runs on the main thread after a successful download and unzips the file into the resource
 * directory for the current user id. It then either completes the simulated progress or undoes it.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import component.toolkit.utils.toast.WenkuToast;

import tts.TtsResourceDownloader;
import account.AccountManager;

public class TtsDownloadResultTask implements Runnable {
    public final TtsDownloadCallback callback;

    public final String filePath;

    public TtsDownloadResultTask(TtsDownloadCallback callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // If unzipFile returns false, the task does the same as a network failure in
        // TtsDownloadCallback, with the same toast and error event.
        if (FileUtil.unzipFile(new java.io.File(filePath), TtsResourceDownloader.getInstance()
                .getResourcePath(AccountManager.getInstance().getUserInfo().getUid()))) {
            callback.downloadView.setDownloadFinished(true);
            // With the finished flag set, the next tick adds 5 to reach 100, and ProgressTicker
            // then posts ProgressCompleteTask. A ticker that stalled at 80 is restarted by the
            // call below.
            callback.downloadView.setProgress(95);
            callback.downloadView.startProgress();

            BdStatisticsService.getInstance().logEvent(
                    "7621",
                    "act_id", "7621",
                    "type", "success");
        } else {
            callback.downloadView.cancelTask();
            WenkuToast.showShort(callback.downloadView.getHostContext(), "网络异常，请稍后重试~");
            callback.downloadView.hideView();
            BdStatisticsService.getInstance().logEvent(
                    "7621",
                    "act_id", "7621",
                    "type", "error");
        }
    }
}
