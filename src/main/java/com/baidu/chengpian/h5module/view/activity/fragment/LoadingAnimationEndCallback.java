/*
 * Ends the offline retry animation started by EmptyViewClickListener: it clears and hides the
 * loading layout and shows the empty view again, reaching the fragment through the listener.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

public class LoadingAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {

    public final EmptyViewClickListener listener;

    public LoadingAnimationEndCallback(EmptyViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        // Both views are checked for null before use; when either is null, neither view is
        // changed.
        if (ClassifyItemFragment.getLoadingLayout(listener.fragment) != null &&
                ClassifyItemFragment.getEmptyView(listener.fragment) != null) {
            ClassifyItemFragment.getLoadingLayout(listener.fragment).removeAllViews();
            ClassifyItemFragment.getLoadingLayout(listener.fragment).setVisibility(View.GONE);
            ClassifyItemFragment.getEmptyView(listener.fragment).setVisibility(View.VISIBLE);
        }
    }
}
