/*
 * Handles the end of the short loading animation that a retry click plays while offline, swapping
 * the activity's loading container back out for the network error view.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

/**
 * H5 网络错误点击重试动画结束后的回调
 */
public class AnimationEndListener implements H5LoadingView.AnimationEndCallBack {
    /**
     * 点击重试监听
     */
    private final RetryClickListener retryListener;

    /**
     * 构造函数
     *
     * @param retryListener 点击监听
     */
    public AnimationEndListener(RetryClickListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void onAnimationEnd() {
        // Both views must exist; the loading container is emptied and hidden only when the error
        // view is there to take its place.
        if (retryListener.activity.getLoadingView() != null) {
            if (retryListener.activity.getNetworkErrorView() != null) {
                retryListener.activity.getLoadingView().removeAllViews();
                retryListener.activity.getLoadingView().setVisibility(View.GONE);
                retryListener.activity.getNetworkErrorView().setVisibility(View.VISIBLE);
            }
        }
    }
}
