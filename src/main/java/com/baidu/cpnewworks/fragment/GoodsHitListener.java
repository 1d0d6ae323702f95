/*
 * Applies the presenter's goods white-list result to the owner fragment's hit view. The view is
 * shown, and a statistics action is tracked, only when the call succeeded and the entity reports
 * isHit. Otherwise it is hidden.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.GoodsIsHitWhiteUserInfoEntity;
import com.baidu.cpnewworks.presenter.NewMyWorksTabPresenter;

public class GoodsHitListener implements NewMyWorksTabPresenter.OnGetGoodsIshHitListener {
    private final CpNewMyWorksTabFragment owner;

    public GoodsHitListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        super();
        owner = cpNewMyWorksTabFragment;
    }

    @Override
    public void onGoodsHitResult(boolean success, GoodsIsHitWhiteUserInfoEntity goodsIsHitWhiteUserInfoEntity) {
        // All three conditions must hold. A failed call or a null entity falls through to the
        // hiding branch below.
        if (success && goodsIsHitWhiteUserInfoEntity != null && goodsIsHitWhiteUserInfoEntity.isHit) {
            if (CpNewMyWorksTabFragment.getHitView(owner) != null) {
                CpNewMyWorksTabFragment.getHitView(owner).setVisibility(View.VISIBLE);
                // Tracking happens only when the view exists, so a missing view means the action
                // is never recorded.
                BdStatisticsService.getInstance().trackAction("10506");
                return;
            }
            return;
        }
        if (CpNewMyWorksTabFragment.getHitView(owner) != null) {
            CpNewMyWorksTabFragment.getHitView(owner).setVisibility(View.GONE);
        }
    }
}
