/*
 * Clears VideoDownloader.downloading; cancelPendingDownload schedules it 500 ms after cancelling
 * the tagged request.
 */
package app.util4;

/**
 * 重置下载状态标记任务
 * 功能：将下载中标记重置为未下载状态
 */
public class ResetFlagRunnable implements Runnable {

    @Override
    public void run() {
        // 重置下载状态标记
        VideoDownloader.downloading = false;
    }
}
