/*
 * Receives the result of the presenter's purchase query and opens a goods-pack page through the
 * shelf manager. The boolean z is not checked: the page opens for any result whenever the purchase
 * host activity is still alive. The entity only supplies the activityId and channel values placed
 * in the query string.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.cpnewworks.entity.RecordPackPurChaseInfoEntity;
import com.baidu.cpnewworks.presenter.NewMyWorksTabPresenter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.ServiceRegistry;

public class MyWorksTabPurchaseListener implements NewMyWorksTabPresenter.OnGetPurChaseListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;

    public MyWorksTabPurchaseListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {cpNewMyWorksTabFragment};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = cpNewMyWorksTabFragment;
    }

    @Override // com.baidu.cpnewworks.presenter.NewMyWorksTabPresenter.OnGetPurChaseListener
    public void onPurChaseResult(boolean z, RecordPackPurChaseInfoEntity recordPackPurChaseInfoEntity) {
        Interceptable interceptable = $ic;
        // Liveness is checked on the purchase host, while navigation uses the navigation host that
        // the fragment returns separately.
        if ((interceptable == null || interceptable.invokeZL(1048576, this, z, recordPackPurChaseInfoEntity) == null) && !ActivityUtil.isActivityGone(CpNewMyWorksTabFragment.getPurchaseHost(this.fragment))) {
            // A null entity yields empty activityId and fromKey values instead of an exception.
            // For activityId 12 and channel abc, the URL ends in activityId=12&fromKey=abc, with
            // both values appended exactly as they are.
            ServiceRegistry.getInstance().getShelfManager().openUrl(CpNewMyWorksTabFragment.getNavigationHost(this.fragment), "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isHideLoadingByH5=1&is_need_login=false&openurl=https://app.example/naflowerv3/browse/goodspack?fromPage=mywork&activityId=" + (recordPackPurChaseInfoEntity != null ? recordPackPurChaseInfoEntity.activityId : "") + "&fromKey=" + (recordPackPurChaseInfoEntity != null ? recordPackPurChaseInfoEntity.channel : ""));
        }
    }
}
