/*
 * Hands a GetVideoEntity.DataBean to CpVideoShareActivity.onVideoGenerated when run, so data
 * obtained in one place can be delivered later by whatever executes the Runnable.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.view.CpVideoShareActivity;

public final class CpVideoDataRunnable implements Runnable {
    public final CpVideoShareActivity activity;
    public final GetVideoEntity.DataBean data;

    /**
     * 保存 Activity 与视频数据。
     */
    public CpVideoDataRunnable(CpVideoShareActivity activity, GetVideoEntity.DataBean data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.onVideoGenerated(data);
    }
}
