/*
 * Forwards the share-text result from VideoSharePresenter to the held CpVideoShareActivity,
 * passing the success flag and ShareTextEntity to postShareTextResult without checking either.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.ShareTextEntity;
import com.baidu.chengpian.h5module.videoshare.presenter.VideoSharePresenter;
import com.baidu.chengpian.h5module.videoshare.view.CpVideoShareActivity;

public final class CpShareTextListener implements VideoSharePresenter.VideoShareListener {
    public final CpVideoShareActivity activity;

    /**
     * 构造回调处理。
     */
    public CpShareTextListener(CpVideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean success, final ShareTextEntity entity) {
        activity.postShareTextResult(success, entity);
    }
}
