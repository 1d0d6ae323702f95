/*
 * Supplies the pull-to-refresh header for LoadingLayout, showing a static loading image while the
 * user pulls and an animated one while refreshing. The base class calls the Impl hooks as the pull
 * state changes. onPullImpl and resetImpl show the static view, and refreshingImpl shows the
 * animated view and starts it. The refreshing flag stops refreshingImpl from restarting the
 * animation until a pull or reset clears it. The base's own progress view is hidden at setup.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingStaticView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

public class WenkuLoadingLayout extends LoadingLayout {

    /**
     * 替换进度条
     */
    public WenkuCommonLoadingView animateView;

    public WenkuCommonLoadingStaticView staticView;
    
    /**
     * True from the first refreshingImpl until the next onPullImpl or resetImpl; repeated
     * refreshing calls in between do nothing.
     */
    public boolean refreshing = false;

    public WenkuLoadingLayout(Context context, PullToRefreshBase.Mode mode,
                              PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        initViews();

        // 先把view状态重置为不可见,与onPull同步状态
        reset();
    }

    /**
     * Runs before the reset() call in the constructor, so resetImpl finds animateView set and can
     * switch the views.
     */
    public final void initViews() {
        // 替换加载动画
        animateView = (WenkuCommonLoadingView) findViewById(R.id.pull_to_refresh_animate);
        staticView = (WenkuCommonLoadingStaticView) findViewById(R.id.pull_to_refresh_static);
        animateView.setLoadingAnimation(false);
        animateView.setVisibility(View.INVISIBLE);
        staticView.setVisibility(View.VISIBLE);
        mHeaderProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getDefaultDrawableResId() {
        return 0;
    }

    @Override
    public int getLoadingLayout() {
        return R.layout.ptr_header_loadingview;
    }

    @Override
    public void initChildView() {
        // Registers the animated view as the base class's mLoadingView.
        mLoadingView = mInnerLayout.findViewById(R.id.pull_to_refresh_animate);
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    @Override
    public void onPullImpl(float scaleOfLayout) {
        // Every pull frame, whatever scaleOfLayout is, shows the static view and clears the flag.
        // Dragging again after a refresh therefore lets the next refreshingImpl start the
        // animation anew.
        staticView.setVisibility(View.VISIBLE);
        animateView.setVisibility(View.INVISIBLE);
        refreshing = false;
    }

    @Override
    public void pullToRefreshImpl() {
        // NO-OP
    }

    @Override
    public void refreshingImpl() {
        // Skips when the progress view or animated view is missing, or when a refresh is already
        // shown. For example, two refreshing calls in a row start the animation once.
        if (mHeaderProgress != null && animateView != null && !refreshing) {
            staticView.setVisibility(View.INVISIBLE);
            animateView.setVisibility(View.VISIBLE);
            animateView.setLoadingAnimation( true);
            
            refreshing = true;
        }
    }

    @Override
    public void releaseToRefreshImpl() {
        // NO-OP
    }

    @Override
    public void resetImpl() {
        // The flag is cleared even when the views are missing, so the next refreshing call is not
        // blocked.
        refreshing = false;
        if (mHeaderProgress != null && animateView != null) {
            staticView.setVisibility(View.VISIBLE);
            animateView.setVisibility(View.INVISIBLE);
            animateView.setLoadingAnimation(false);
        }
    }

}
