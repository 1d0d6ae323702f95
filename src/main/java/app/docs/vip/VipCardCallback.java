package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;

import stats2.ResultCallback;

/**
 * 会员推荐文档回调
 */
public class VipCardCallback extends ResultCallback {
    private final VipCardLoader loader;

    public VipCardCallback(VipCardLoader vipCardLoader) {
        this.loader = vipCardLoader;
    }

    /**
     * Errors are ignored and the view is not told.
     */
    @Override
    public void onError(int code, Object data) {
    }

    @Override
    public void onSuccess(int code, Object data) {
        VipCardInfo.DataEntity cardData = (VipCardInfo.DataEntity) data;
        // Only a null result is dropped. An empty doc list still reaches the view.
        if (cardData != null)
            VipCardLoader.getView(this.loader).onFetchVipCardDataSuccess(cardData);
    }
}
