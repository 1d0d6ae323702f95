/*
 * Applies the presenter's record-pack purchase result to two alternative views of the owner
 * fragment. When the call succeeded and the entity is open, the vip view is shown, the non-vip
 * view is hidden and a statistics action is tracked. In every other case the vip view is hidden
 * and the non-vip view is shown.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpnewworks.entity.RecordPackPurChaseInfoEntity;
import com.baidu.cpnewworks.presenter.NewMyWorksTabPresenter;

public class PurchaseListener implements NewMyWorksTabPresenter.OnGetPurChaseListener {
    private final CpNewMyWorksTabFragment owner;

    public PurchaseListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        super();
        owner = cpNewMyWorksTabFragment;
    }

    @Override
    public void onPurChaseResult(boolean success, RecordPackPurChaseInfoEntity recordPackPurChaseInfoEntity) {
        if (success && recordPackPurChaseInfoEntity != null && recordPackPurChaseInfoEntity.isOpen) {
            // Both branches act only when the vip view exists. Without it the non-vip view keeps
            // its state and nothing is tracked.
            if (CpNewMyWorksTabFragment.getVipView(owner) != null) {
                CpNewMyWorksTabFragment.getVipView(owner).setVisibility(View.VISIBLE);
                // The non-vip view is checked on its own, so a missing non-vip view still lets the
                // vip view change and the action be tracked.
                if (CpNewMyWorksTabFragment.getNonVipView(owner) != null) {
                    CpNewMyWorksTabFragment.getNonVipView(owner).setVisibility(View.GONE);
                }
                BdStatisticsService.getInstance().trackAction("10504");
                return;
            }
            return;
        }
        if (CpNewMyWorksTabFragment.getVipView(owner) != null) {
            CpNewMyWorksTabFragment.getVipView(owner).setVisibility(View.GONE);
            if (CpNewMyWorksTabFragment.getNonVipView(owner) != null) {
                CpNewMyWorksTabFragment.getNonVipView(owner).setVisibility(View.VISIBLE);
            }
        }
    }
}
