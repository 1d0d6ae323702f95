/*
 * Adapts the presenter's AI-function-limit callback to the static
 * WKDocEditActivity.handleAiFuncLimitWithState. It passes the limited flag and data bean
 * unchanged, along with the activity and StateListener fixed at construction, so each instance
 * serves one screen and state listener.
 */
package app.docedit;

import app.tab2.StateListener;
import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.presenter.DocEditPresenter;

public final class AiFuncLimitHandler implements DocEditPresenter.AiFuncLimitListener {

    public final WKDocEditActivity activity;
    public final StateListener state;

    public AiFuncLimitHandler(WKDocEditActivity activity, StateListener state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onAiFuncLimit(boolean limited, AiFuncLimitEntity.DataBean dataBean) {
        WKDocEditActivity.handleAiFuncLimitWithState(activity, state, limited, dataBean);
    }
}
