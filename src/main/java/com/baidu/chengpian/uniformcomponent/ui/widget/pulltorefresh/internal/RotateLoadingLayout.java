/*
 * Provides a pull-to-refresh header variant of LoadingLayout that names its layout and default
 * arrow image by resource id, takes its animated child from the inflated inner layout, and
 * prepares an endless rotation in the constructor. Every method first checks the static $ic hook:
 * if it is null, or its invoke call returns null, the method's own body runs; otherwise the hook's
 * result is used and the body is skipped. resetImpl passes control on to resetAnimation.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

@SuppressLint("ViewConstructor")
public class RotateLoadingLayout extends LoadingLayout {
    /**
     * Shared by all instances; while it stays null every method below runs its own body, and once
     * set, any non-null result it returns takes the place of that body.
     */
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    /**
     * Built once per instance in the constructor and kept for the object's life; being public,
     * code outside this class can start or cancel it on a view.
     */
    public Animation rotateAnimation;

    public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        // Two full turns per cycle, pivoting on the view's own centre. 720 degrees over 1200 ms is
        // 600 degrees per second.
        this.rotateAnimation = new RotateAnimation(0.0f, 720.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateAnimation.setInterpolator(LoadingLayout.linearInterpolator);
        this.rotateAnimation.setDuration(1200L);
        // The rotation only ends when it is cancelled or cleared.
        this.rotateAnimation.setRepeatCount(Animation.INFINITE);
        this.rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    /**
     * Reached from resetImpl, and runs only when the interceptor does not claim the call.
     */
    public final void resetAnimation() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public int getDefaultDrawableResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // With no intercepted result the header's default image is R.drawable.ptr_refresh_arrow; a
        // non-null InterceptResult supplies its intValue instead.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? R.drawable.ptr_refresh_arrow : invokeV.intValue;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public int getLoadingLayout() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Names the header layout; initChildView looks for R.id.pull_to_refresh_animate inside it,
        // so a replacement layout must keep that id.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? R.layout.ptr_header_loadingview : invokeV.intValue;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void initChildView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // mInnerLayout must already hold the inflated layout when this runs; if the id is
            // absent, findViewById returns null and mLoadingView ends up null.
            this.mLoadingView = this.mInnerLayout.findViewById(R.id.pull_to_refresh_animate);
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, imageDrawable) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void onPullImpl(float scaleOfLayout) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048581, this, scaleOfLayout) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void pullToRefreshImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void refreshingImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void releaseToRefreshImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout
    public void resetImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Resetting reuses resetAnimation, so all reset work for the rotation sits in that one
            // method.
            resetAnimation();
        }
    }
}
