/*
 * Delivers a GetVideoEntity.DataBean to VideoShareActivity.onVideoUrlReceived when run; it is the
 * VideoShareActivity counterpart of the data task that targets CpVideoShareActivity.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.view.VideoShareActivity;

public final class VideoShareDataRunnable implements Runnable {
    public final VideoShareActivity activity;
    public final GetVideoEntity.DataBean data;

    /**
     * 构造函数。
     */
    public VideoShareDataRunnable(VideoShareActivity activity, GetVideoEntity.DataBean data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.onVideoUrlReceived(data);
    }
}
