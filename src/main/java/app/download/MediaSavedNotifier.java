/*
 * Runnable posted by saveToMediaStore. It logs the task's outputUri, read at run time, and hands
 * it to the listener's onSuccess; without a listener it does nothing.
 */
package app.download;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class MediaSavedNotifier implements Runnable {

    public final DownloadTask downloadTask;

    public MediaSavedNotifier(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        if (DownloadTask.getListener(downloadTask) != null){
            LogUtils2.debug("---安卓11---文件下载成功--DOWNLOAD："+DownloadTask.getOutputUri(downloadTask));
            DownloadTask.getListener(downloadTask).onSuccess(DownloadTask.getOutputUri(downloadTask));
        }
    }
}
