/*
 * Drives smooth scrolling to an adapter position for ScrollableGridLayoutManager, which creates
 * one of these for each smoothScrollToPosition call and passes itself in. The manager supplies the
 * direction, and the pace comes from the manager's speedFactor, read through its static accessor.
 * Each override first offers the call to the static $ic interceptor and returns that result when
 * it is non-null.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class GridPositionScroller extends LinearSmoothScroller {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Source of both the scroll direction and the speed factor; it is set once, in the
     * constructor.
     */
    public final ScrollableGridLayoutManager manager;

    public GridPositionScroller(ScrollableGridLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public PointF computeScrollVectorForPosition(int targetPosition) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, targetPosition);
            if (invokeI != null) {
                return (PointF) invokeI.objValue;
            }
        }
        // The sign of each vector component tells the base class which way to move until the
        // target view has been laid out.
        return this.manager.computeScrollVectorForPosition(targetPosition);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int getVerticalSnapPreference() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // The target's top edge ends flush with the parent's top.
        return SNAP_TO_START;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, displayMetrics);
            if (invokeL != null) {
                return invokeL.floatValue;
            }
        }
        // This is milliseconds per pixel, speedFactor divided by density: the default 0.2 at
        // density 2.0 gives 0.1 ms/px, so a 1000 px run takes roughly 100 ms, and a larger
        // speedFactor makes scrolling slower.
        return ScrollableGridLayoutManager.getSpeedFactor(this.manager) / displayMetrics.density;
    }
}
