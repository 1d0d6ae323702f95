/*
 * Ends the offline retry started by FragmentEmptyViewClickListener: when the short shimmer
 * finishes, it clears and hides the loading layout and shows the empty view again.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

public class FragmentEmptyViewAnimationEndListener implements H5LoadingView.AnimationEndCallBack {
    public final FragmentEmptyViewClickListener listener;

    public FragmentEmptyViewAnimationEndListener(FragmentEmptyViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        // The fragment is reached through the click listener; if either view is null nothing
        // changes.
        if (this.listener.fragment.loadingLayout != null && FindDocItemFragment.getEmptyViewOf(this.listener.fragment) != null) {
            this.listener.fragment.loadingLayout.removeAllViews();
            this.listener.fragment.loadingLayout.setVisibility(View.GONE);
            FindDocItemFragment.getEmptyViewOf(this.listener.fragment).setVisibility(View.VISIBLE);
        }
    }
}
