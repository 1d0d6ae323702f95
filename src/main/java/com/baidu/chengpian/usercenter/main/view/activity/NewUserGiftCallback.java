/*
 * Result listener passed to the shelf manager by onVipCardClick. Both outcomes show a centered
 * toast and hide the new-user VIP card when a top view exists; success also reloads user info.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import app.tab2.StateListener;

public class NewUserGiftCallback implements StateListener {

    public final NewAdministrateFragment owner;

    public NewUserGiftCallback(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ToastUtils2.showCenterToast("领取成功");
        if (NewAdministrateFragment.getTopView(owner) != null) {
            NewAdministrateFragment.getTopView(owner).setNewUserVipCardVisible(false);
            // User info reloads only on success and only when the top view exists.
            owner.refreshUserInfo(false);
        }
    }

    @Override
    public void onFailure() {
        ToastUtils2.showCenterToast("该礼包为新人专享，领取失败");
        if (NewAdministrateFragment.getTopView(owner) != null) {
            NewAdministrateFragment.getTopView(owner).setNewUserVipCardVisible(false);
        }
    }
}
