/*
 * Adapts GetVideoPresenter.GetVideoListener for VideoShareActivity, forwarding the success flag,
 * video data and result code unchanged to onGetVideoResult.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.presenter.GetVideoPresenter;
import com.baidu.chengpian.h5module.videoshare.view.VideoShareActivity;

public final class VideoShareGetVideoListener implements GetVideoPresenter.GetVideoListener {
    public final VideoShareActivity activity;

    /**
     * 记录 Activity。
     */
    public VideoShareGetVideoListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    /**
     * No thread switch happens here; the activity method runs on whichever thread the presenter
     * calls back from.
     */
    @Override
    public void onResult(final boolean success, final GetVideoEntity.DataBean data, final int code) {
        activity.onGetVideoResult(success, data, code);
    }
}
