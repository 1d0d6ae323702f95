/*
 * Posted by onTabChange 500 ms ahead: starts the top view's button animation and sets the
 * delayed-refresh flag so later tab changes stop posting it.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

public class VipCardAnimationTask implements Runnable {

    public final NewAdministrateFragment owner;

    public VipCardAnimationTask(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NewAdministrateFragment.getTopView(owner).btnAnimationStart();
        NewAdministrateFragment.setDelayedRefresh(owner, true);
    }
}
