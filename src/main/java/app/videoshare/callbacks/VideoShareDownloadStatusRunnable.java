/*
 * Reports a DownloadVideoStatus to VideoShareActivity.onVideoDownloaded when run; nothing is
 * checked before the call, so a null activity throws NullPointerException when the task executes.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.DownloadVideoStatus;
import com.baidu.chengpian.h5module.videoshare.view.VideoShareActivity;

public final class VideoShareDownloadStatusRunnable implements Runnable {
    public final VideoShareActivity activity;
    public final DownloadVideoStatus status;

    /**
     * 构造下载状态回调。
     */
    public VideoShareDownloadStatusRunnable(VideoShareActivity activity, DownloadVideoStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        activity.onVideoDownloaded(status);
    }
}
