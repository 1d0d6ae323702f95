/*
 * Runnable posted by saveToFile after the body has been fully written. It logs the saved file's
 * absolute path and passes it to the listener's onSuccess, doing nothing when there is no
 * listener.
 */
package app.download;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.File;

public class FileSavedNotifier implements Runnable {

    public final DownloadTask downloadTask;
    public final File file;

    public FileSavedNotifier(DownloadTask downloadTask, File file) {
        this.downloadTask = downloadTask;
        this.file = file;
    }

    @Override
    public void run() {
        if (DownloadTask.getListener(downloadTask) != null){
            LogUtils2.debug("---安卓11---文件下载成功--DEFAULT："+file.getAbsolutePath());
            DownloadTask.getListener(downloadTask).onSuccess(file.getAbsolutePath());
        }
    }
}
