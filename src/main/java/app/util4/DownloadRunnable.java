/*
 * Holds a title and a path until run, which passes both to VideoDownloader.enqueueDownload;
 * downloadOrDelay schedules it 1000 ms after cancelling an active download.
 */
package app.util4;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 视频下载延迟执行任务
 * 功能：启动实际的下载任务
 */
public class DownloadRunnable implements Runnable {
    public final String title;    // 文档ID
    public final String path;     // 视频URL

    public DownloadRunnable(String title, String path) {
        this.title = title;
        this.path = path;
    }

    @Override
    public void run() {
        // 执行实际的下载任务
        LogUtils2.log("下载任务线程-------3" + Thread.currentThread());
        VideoDownloader.enqueueDownload(title, path);
    }
}
