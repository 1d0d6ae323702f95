/*
 * Receives the result of an order query and reports it to the presenter's view. Success requires
 * status code 0 and a non-empty data list, and then only the first data element is passed on.
 */
package app.h5;

import stats2.ResultCallback;
import com.baidu.chengpian.h5module.model.extra.ExtraInfo;

public class ExtraInfoCallback extends ResultCallback {

    private final ExtraInfoPresenter presenter;

    public ExtraInfoCallback(ExtraInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int ret, Object error) {
        if (ExtraInfoPresenter.getView(presenter) != null) {
            ExtraInfoPresenter.getView(presenter).getExtraInfoFail();
        }
    }

    @Override
    public void onSuccess(int ret, Object msg) {
        // A message that is not ExtraInfo, or that fails any check below, produces no view call at
        // all, not even the failure call.
        if (msg != null && msg instanceof ExtraInfo) {
            ExtraInfo entity = (ExtraInfo) msg;
            if (entity.mStatus != null
                    && entity.mStatus.mCode == 0
                    && null != entity.mData
                    && entity.mData.size() > 0 && null != ExtraInfoPresenter.getView(presenter)) {
                ExtraInfoPresenter.getView(presenter).getExtraInfoSuccess(entity.mData.get(0));
            }
        }
    }
}
