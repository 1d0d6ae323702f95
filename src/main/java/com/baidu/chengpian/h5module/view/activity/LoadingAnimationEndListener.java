/*
 * When the loading animation ends, replaces the online activity's loading layout with its empty
 * view. It reaches the activity through the wrapped EmptyViewClickListener.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

public class LoadingAnimationEndListener implements H5LoadingView.AnimationEndCallBack {
    public final EmptyViewClickListener listener;

    public LoadingAnimationEndListener(EmptyViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        // Both views must exist. If either is null nothing changes, so the layout is never cleared
        // without the empty view being shown.
        if (!(this.listener.activity.loadingLayout == null || this.listener.activity.emptyView == null)) {
            this.listener.activity.loadingLayout.removeAllViews();
            this.listener.activity.loadingLayout.setVisibility(View.GONE);
            this.listener.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
