/*
 * Forwards a non-null VIP card result from the fetchRecommend request to the loader's view, and
 * ignores errors and null results. The view is read through getView when the callback runs.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;

import stats2.ResultCallback;

/**
 * 会员推荐文档回调
 */
public class VipCardCallback extends ResultCallback {
    private final VipCardLoader loader;

    public VipCardCallback(VipCardLoader paramVipCardLoader) {
        this.loader = paramVipCardLoader;
    }

    @Override
    public void onError(int paramInt, Object paramObject) {
    }

    @Override
    public void onSuccess(int paramInt, Object paramObject) {
        VipCardInfo.DataEntity localDataEntity = (VipCardInfo.DataEntity) paramObject;
        if (localDataEntity != null)
            VipCardLoader.getView(this.loader).onFetchVipCardDataSuccess(localDataEntity);
    }
}
