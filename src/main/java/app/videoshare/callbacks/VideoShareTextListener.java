/*
 * Relays the share-text result from VideoSharePresenter to VideoShareActivity.postShareTextResult,
 * passing the success flag and ShareTextEntity through without inspecting them.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.ShareTextEntity;
import com.baidu.chengpian.h5module.videoshare.presenter.VideoSharePresenter;
import com.baidu.chengpian.h5module.videoshare.view.VideoShareActivity;

public final class VideoShareTextListener implements VideoSharePresenter.VideoShareListener {
    public final VideoShareActivity activity;

    /**
     * 构造回调处理。
     */
    public VideoShareTextListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls the activity directly on the caller's thread; any scheduling is up to
     * postShareTextResult.
     */
    @Override
    public void onResult(final boolean success, final ShareTextEntity entity) {
        activity.postShareTextResult(success, entity);
    }
}
