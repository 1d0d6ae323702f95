/*
 * Ends the offline retry animation started by EmptyViewClickListener: it clears and hides the
 * fragment's loading layout and shows the error view again, reaching the fragment through the
 * listener it was built with.
 */
package com.baidu.wkcircle.main;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

class LoadingEndCallback implements H5LoadingView.AnimationEndCallBack {
    LoadingEndCallback(EmptyViewClickListener emptyViewClickListener) {
        this.emptyViewClickListener = emptyViewClickListener;
    }

    @Override
    public void onAnimationEnd() {
        // If either view is null, nothing is changed.
        if (emptyViewClickListener.fragment.loadingLayoutOf(emptyViewClickListener.fragment) == null || emptyViewClickListener.fragment.errorViewOf(emptyViewClickListener.fragment) == null) {
            return;
        }

        emptyViewClickListener.fragment.loadingLayoutOf(emptyViewClickListener.fragment).removeAllViews();
        emptyViewClickListener.fragment.loadingLayoutOf(emptyViewClickListener.fragment).setVisibility(View.GONE);
        emptyViewClickListener.fragment.errorViewOf(emptyViewClickListener.fragment).setVisibility(View.VISIBLE);
    }

    private final EmptyViewClickListener emptyViewClickListener;
}
