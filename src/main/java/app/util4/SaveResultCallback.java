/*
 * Receives the outcome of the HTTP download started by VideoDownloader.downloadTempVideo and turns
 * it into DownloadVideoStatus events sent with code 326. On success the path is wrapped in a
 * SaveFileRunnable and queued on TaskExecutor2, which calls back into notifySaveResult to copy the
 * file into the gallery. A failure forwards the client's message with status 2. Both onFailure and
 * every branch of notifySaveResult clear VideoDownloader.downloading, so a later downloadOrDelay
 * starts at once instead of cancelling and delaying.
 */
package app.util4;

import android.text.TextUtils;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.videoshare.bean.DownloadVideoStatus;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.BaseCallback2;
import app.util5.TaskExecutor2;
import component.toolkit.utils.App;

/**
 * 保存结果回调
 * 功能：处理视频文件的保存结果，并通知下载状态
 */
public class SaveResultCallback extends BaseCallback2 {
    public final String docId;     // 视频文档ID

    public SaveResultCallback(String docId) {
        this.docId = docId;
    }

    /**
     * 报告保存结果
     */
    public static void reportSaveResult(String path, String docId) {
        notifySaveResult(path, docId);
    }

    /**
     * 通知保存结果
     * 处理不同的保存结果状态：
     * 1. 保存成功
     * 2. 保存相册失败
     * 3. 保存文件失败
     */
    public static void notifySaveResult(String path, String docId) {
        // A null or empty path skips the gallery copy entirely and reports 保存文件失败 with status 2.
        if (!TextUtils.isEmpty(path)) {
            // 保存到相册
            if (VideoDownloader.saveToGallery(App.getInstance().app, path, docId)) {
                // 保存成功，发送成功事件
                EventDispatcher
                        .getInstance()
                        .sendEvent(new Event(
                                326,
                                new DownloadVideoStatus(docId, 0, "", VideoDownloader.getSavedUri())));
                LogUtils2.log("下载任务线程-------9"+Thread.currentThread());
            } else {
                // 保存失败，发送失败事件
                EventDispatcher
                        .getInstance()
                        .sendEvent(new Event(
                                326,
                                new DownloadVideoStatus(docId, 2, "保存相册失败")));
                LogUtils2.log("下载任务线程-------10"+Thread.currentThread());

            }
            // The flag is cleared only after the gallery copy has finished, so downloadOrDelay
            // keeps treating the download as active while the file is still being copied.
            VideoDownloader.downloading = false;
        } else {
            // 保存文件失败
            EventDispatcher
                    .getInstance()
                    .sendEvent(new Event(
                            326,
                            new DownloadVideoStatus(docId, 2, "保存文件失败")));
            VideoDownloader.downloading = false;
            LogUtils2.log("下载任务线程-------11"+Thread.currentThread());
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // 处理下载失败
        VideoDownloader.downloading = false;
        // The message from the HTTP client is passed through unchanged as the failure text, with
        // status 2 as in the other failure branches.
        EventDispatcher
                .getInstance()
                .sendEvent(new Event(
                        326,
                        new DownloadVideoStatus(docId, 2, message)));
    }

    @Override
    public void onSuccess(String path) {
        LogUtils2.log("下载任务线程-------6"+Thread.currentThread());
        // The gallery save is not done in this callback; it is queued on TaskExecutor2, and the
        // flag stays set until notifySaveResult runs.
        TaskExecutor2.execute(new SaveFileRunnable(path, docId));
    }
}
