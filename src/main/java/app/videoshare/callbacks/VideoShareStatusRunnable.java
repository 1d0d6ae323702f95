/*
 * Delivers a GetVideoStatus to VideoShareActivity.onVideoStatusReady when run, keeping it in a
 * final field so the value passed is the one given at construction.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.GetVideoStatus;
import com.baidu.chengpian.h5module.videoshare.view.VideoShareActivity;

public final class VideoShareStatusRunnable implements Runnable {
    public final VideoShareActivity activity;
    public final GetVideoStatus status;

    /**
     * 设置状态对象。
     */
    public VideoShareStatusRunnable(VideoShareActivity activity, GetVideoStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        activity.onVideoStatusReady(status);
    }
}
