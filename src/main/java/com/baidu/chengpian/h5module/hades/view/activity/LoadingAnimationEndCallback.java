/*
 * Runs when the short loading animation started by ReaderClickListener on an offline retry ends.
 * It clears the loading container and shows the empty view again so the user can retry.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

/**
 *
 * @Description:动画播放完毕回调
 */
public class LoadingAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {
    private final ReaderClickListener listener;

    public LoadingAnimationEndCallback(ReaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        // If either view is null, the activity's views are left as they are.
        if (this.listener.activity.loadingLayout == null || this.listener.activity.emptyView == null) {
            return;
        }
        this.listener.activity.loadingLayout.removeAllViews();
        this.listener.activity.loadingLayout.setVisibility(View.GONE);
        this.listener.activity.emptyView.setVisibility(View.VISIBLE);
    }
}
