package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * Ends a refresh still in progress once loading stopped.
 */
public final class StopRefreshTask implements Runnable {

    public final MemberShopItemFragment fragment;

    public StopRefreshTask(MemberShopItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MemberShopItemFragment.accessCompleteRefreshIfRefreshing(fragment);
    }
}
