/*
 * Adapts GetVideoPresenter's callback to CpVideoShareActivity by passing the success flag, video
 * data and result code straight to onVideoStatusResult.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.presenter.GetVideoPresenter;
import com.baidu.chengpian.h5module.videoshare.view.CpVideoShareActivity;

public final class CpVideoShareGetVideoListener implements GetVideoPresenter.GetVideoListener {
    public final CpVideoShareActivity activity;

    /**
     * 构造回调处理。
     */
    public CpVideoShareGetVideoListener(CpVideoShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Data and code go through as given, so interpreting a failure code or missing data is up to
     * the activity.
     */
    @Override
    public void onResult(final boolean success, final GetVideoEntity.DataBean data, final int code) {
        activity.onVideoStatusResult(success, data, code);
    }
}
