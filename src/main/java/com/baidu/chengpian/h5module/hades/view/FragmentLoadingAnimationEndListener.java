/*
 * Ends the offline branch of loadNetWorkData: when the short shimmer finishes it empties and hides
 * the loading layout and shows the empty view, doing nothing if either view is null.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

public class FragmentLoadingAnimationEndListener implements H5LoadingView.AnimationEndCallBack {
    public final FindDocItemFragment fragment;

    public FragmentLoadingAnimationEndListener(FindDocItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd() {
        if (this.fragment.loadingLayout != null && FindDocItemFragment.getEmptyViewOf(this.fragment) != null) {
            this.fragment.loadingLayout.removeAllViews();
            this.fragment.loadingLayout.setVisibility(View.GONE);
            FindDocItemFragment.getEmptyViewOf(this.fragment).setVisibility(View.VISIBLE);
        }
    }
}
