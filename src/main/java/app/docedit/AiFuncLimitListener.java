/*
 * Relays the presenter's AI-feature limit result to the edit activity, tagged with the feature
 * that was asked about. The constructor fixes the activity and the feature type. onAiFuncLimit
 * then passes both, with the limit flag and data bean, to a static handler on the activity.
 */
package app.docedit;

import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.presenter.DocEditPresenter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiFuncLimitListener implements DocEditPresenter.AiFuncLimitListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;
    /**
     * Lets one activity serve several features: this captured type tells the handler which
     * feature's limit came back.
     */
    public final DocEditPresenter.FuncType funcType;

    public AiFuncLimitListener(WKDocEditActivity activity, DocEditPresenter.FuncType funcType) {
        this.activity = activity;
        this.funcType = funcType;
    }

    @Override
    public final void onAiFuncLimit(boolean isLimit, AiFuncLimitEntity.DataBean dataBean) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means the call was handled, so the forward below
        // is skipped.
        if (interceptable == null || interceptable.invokeZL(1048576, this, isLimit, dataBean) == null) {
            WKDocEditActivity.onAiFuncLimit(activity, funcType, isLimit, dataBean);
        }
    }
}
