/*
 * Delivers a DownloadVideoStatus to CpVideoShareActivity.onDownloadStatus when run; both
 * references are final and set in the constructor, so running the task again reports the same
 * status object.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.DownloadVideoStatus;
import com.baidu.chengpian.h5module.videoshare.view.CpVideoShareActivity;

public final class CpVideoDownloadStatusRunnable implements Runnable {
    public final CpVideoShareActivity activity;
    public final DownloadVideoStatus status;

    /**
     * 保存 Activity 与下载状态。
     */
    public CpVideoDownloadStatusRunnable(CpVideoShareActivity activity, DownloadVideoStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        activity.onDownloadStatus(status);
    }
}
