/*
 * Extends the grid layout manager with a switch that stops scrolling and with smooth scrolls run
 * by GridPositionScroller. Each constructor sets speedFactor to 0.2 and scrollEnabled to true
 * after the super call. The scroller later reads speedFactor through getSpeedFactor to pace each
 * pixel. Every instance method here first offers the call to the static $ic interceptor and skips
 * its own body when that hook returns a non-null result.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ScrollableGridLayoutManager extends GridLayoutManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This is read when a scroller computes its pace, and each smooth scroll builds a new
     * scroller, so a changed value applies to scrolls that start afterwards.
     */
    public float speedFactor;
    /**
     * When false, both canScroll methods report false whatever the orientation, so RecyclerView
     * treats the list as unscrollable on either axis.
     */
    public boolean scrollEnabled;

    public ScrollableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.speedFactor = 0.2f;
        this.scrollEnabled = true;
    }

    public ScrollableGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.speedFactor = 0.2f;
        this.scrollEnabled = true;
    }

    public ScrollableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.speedFactor = 0.2f;
        this.scrollEnabled = true;
    }

    @Override
    public boolean canScrollHorizontally() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Both conditions must hold: the switch must be on, and the base class must confirm the
        // orientation is horizontal.
        return this.scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return this.scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048578, this, scrollEnabled) == null) {
            this.scrollEnabled = scrollEnabled;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048579, this, recyclerView, state, position) == null) {
            GridPositionScroller scroller = new GridPositionScroller(this, recyclerView.getContext());
            // -1 is RecyclerView.NO_POSITION; such a call does nothing, although the scroller has
            // already been built.
            if (position != -1) {
                // An IllegalArgumentException from setting the target or starting the scroll is
                // printed and swallowed, so the call returns without scrolling.
                try {
                    scroller.setTargetPosition(position);
                    startSmoothScroll(scroller);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Static accessor used by GridPositionScroller.calculateSpeedPerPixel; unlike the instance
     * methods, it bypasses $ic.
     */
    public static float getSpeedFactor(ScrollableGridLayoutManager manager) {
        return manager.speedFactor;
    }
}
