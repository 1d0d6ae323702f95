/*
 * Runs when the short shimmer started by EmptyViewClickListener ends, clearing the loading layout
 * and showing the empty view again so the user can tap to retry.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

public class ShimmerAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {

    private final EmptyViewClickListener owner;

    public ShimmerAnimationEndCallback(EmptyViewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd() {
        // Both views stay null until the fragment's initViews has run; then nothing changes.
        if (VipChannelH5Fragment.getLoadingLayout(owner.fragment) != null && VipChannelH5Fragment.getEmptyView(owner.fragment) != null) {
            VipChannelH5Fragment.getLoadingLayout(owner.fragment).removeAllViews();
            VipChannelH5Fragment.getLoadingLayout(owner.fragment).setVisibility(View.GONE);
            VipChannelH5Fragment.getEmptyView(owner.fragment).setVisibility(View.VISIBLE);
        }
    }
}
