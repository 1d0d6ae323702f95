/*
 * Reports the result of sending a token to the presenter's view. Status code 0 with a data bean
 * delivers its tradeId, and any other status goes to the failure path.
 */
package app.h5;

import stats2.ResultCallback;
import com.baidu.chengpian.h5module.model.extra.ExtraUpload;

public class ExtraUploadCallback extends ResultCallback {
    private final ExtraUploadPresenter presenter;

    public ExtraUploadCallback(ExtraUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int ret, Object error) {
        if (ExtraUploadPresenter.getView(presenter) != null) {
            ExtraUploadPresenter.getView(presenter).getExtraUploadFail();
        }
    }

    @Override
    public void onSuccess(int ret, Object msg) {
        if (msg != null && msg instanceof ExtraUpload) {
            ExtraUpload entity = (ExtraUpload) msg;
            if (entity.mStatus != null && entity.mStatus.mCode == 0 && entity.dataBean != null) {
                if (ExtraUploadPresenter.getView(presenter) != null) {
                    ExtraUploadPresenter.getView(presenter).getExtraUploadSuccess(entity.dataBean.tradeId);
                }
            } else {
                // A bad status reuses onError, so the view gets the same failure call as a
                // transport error; a message that is not ExtraUpload is ignored.
                onError(-1, "");
            }
        }
    }
}
