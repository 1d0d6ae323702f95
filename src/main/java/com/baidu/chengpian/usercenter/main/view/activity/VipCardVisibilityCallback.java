/*
 * Listener for the "center" item query from refreshUserCenterConfig2. Success shows the new-user
 * VIP card and tracks its exposure; failure hides it. Both do nothing while the fragment has no
 * top view yet.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.tab2.StateListener;

public class VipCardVisibilityCallback implements StateListener {

    public final NewAdministrateFragment owner;

    public VipCardVisibilityCallback(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        if (NewAdministrateFragment.getTopView(owner) != null) {
            NewAdministrateFragment.getTopView(owner).setNewUserVipCardVisible(true);
            BdStatisticsService.getInstance().trackAction("8177");
        }
    }

    @Override
    public void onFailure() {
        if (NewAdministrateFragment.getTopView(owner) != null) {
            NewAdministrateFragment.getTopView(owner).setNewUserVipCardVisible(false);
        }
    }
}
