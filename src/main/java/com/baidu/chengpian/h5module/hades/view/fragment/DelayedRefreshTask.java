package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * Ends the refresh indicator that was kept visible while no reload could run.
 */
public final class DelayedRefreshTask implements Runnable {

    public final MemberShopItemFragment fragment;

    public DelayedRefreshTask(MemberShopItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MemberShopItemFragment.accessCompleteRefresh(fragment);
    }
}
