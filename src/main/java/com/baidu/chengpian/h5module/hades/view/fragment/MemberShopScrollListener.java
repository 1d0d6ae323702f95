package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshhadesWebView;

/**
 * Passes each scroll change value to accessTranslateBackground for the fragment it was built with.
 */
public final class MemberShopScrollListener implements PullToRefreshhadesWebView.onScrollChangedListener {


    public final MemberShopItemFragment fragment;

    public MemberShopScrollListener(MemberShopItemFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void changed(float f) {
        MemberShopItemFragment.accessTranslateBackground(fragment, f);
    }

}
