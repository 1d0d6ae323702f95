/*
 * Advances the panel's progress by 5 per tick and reschedules itself until the maximum is reached,
 * then posts ProgressCompleteTask to the main thread.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import ReaderServices.MainThreadHandler;

public class ProgressTicker implements Runnable {
    public final ListenDownloadView downloadView;

    public ProgressTicker(ListenDownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public void run() {
        // Progress holds at 80 until the download has finished
        if (downloadView.isDownloadFinished() || downloadView.getProgress() != 80) {
            downloadView.setProgress(downloadView.getProgress() + 5);
            downloadView.getProgressBar().setProgress(downloadView.getProgress());
            if (downloadView.getProgress() < downloadView.getMaxProgress()) {
                downloadView.startProgress();
            } else {
                MainThreadHandler.post(new ProgressCompleteTask(this));
            }
        }
    }
}
