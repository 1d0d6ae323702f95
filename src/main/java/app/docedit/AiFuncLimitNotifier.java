/*
 * Forwards the presenter's AI-function-limit callback to the static
 * WKDocEditActivity.handleAiFuncLimit, pairing the flag and data bean with the activity captured
 * at construction; unlike AiFuncLimitHandler it carries no StateListener.
 */
package app.docedit;

import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.presenter.DocEditPresenter;

public final class AiFuncLimitNotifier implements DocEditPresenter.AiFuncLimitListener {

    public final WKDocEditActivity activity;

    public AiFuncLimitNotifier(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAiFuncLimit(boolean limited, AiFuncLimitEntity.DataBean dataBean) {
        WKDocEditActivity.handleAiFuncLimit(activity, limited, dataBean);
    }
}
