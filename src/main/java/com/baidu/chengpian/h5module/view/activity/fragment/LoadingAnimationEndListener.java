/*
 * Ends the offline retry path: when the short loading animation started by RetryClickListener
 * finishes, it empties and hides the loading layout and shows the error view again, reaching both
 * views through the fragment held by that retry listener.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

class LoadingAnimationEndListener implements H5LoadingView.AnimationEndCallBack {

    private final RetryClickListener retryListener;

    LoadingAnimationEndListener(RetryClickListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void onAnimationEnd() {
        // Both views are first set in the fragment's initViews; if either is still null, the end
        // of the animation changes nothing.
        if (retryListener.fragment.loadingLayout == null || retryListener.fragment.emptyErrorView == null) {
            return;
        }

        retryListener.fragment.loadingLayout.removeAllViews();
        retryListener.fragment.loadingLayout.setVisibility(View.GONE);
        retryListener.fragment.emptyErrorView.setVisibility(View.VISIBLE);
    }
}
