/*
 * Extends the linear layout manager with a switch that stops scrolling, smooth scrolls run by
 * LinearPositionScroller, and a layout pass that cannot throw. Each constructor sets speedFactor
 * to 0.4 and scrollEnabled to true after the super call. The scroller later reads speedFactor
 * through getSpeedFactor to pace each pixel. Every instance method here first offers the call to
 * the static $ic interceptor and skips its own body when that hook returns a non-null result.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ScrollableLinearLayoutManager extends LinearLayoutManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This is read when a scroller computes its pace, and each smooth scroll builds a new
     * scroller, so a changed value applies only to scrolls that start afterwards.
     */
    public float speedFactor;
    /**
     * When false, both canScroll methods report false whatever the orientation, so RecyclerView
     * treats the list as unscrollable on either axis.
     */
    public boolean scrollEnabled;

    public ScrollableLinearLayoutManager(Context context) {
        super(context);
        this.speedFactor = 0.4f;
        this.scrollEnabled = true;
    }

    public ScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.speedFactor = 0.4f;
        this.scrollEnabled = true;
    }

    public ScrollableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.speedFactor = 0.4f;
        this.scrollEnabled = true;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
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

    @Override // androidx.recyclerview.widget.LinearLayoutManager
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

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, recycler, state) == null) {
            // Any Exception from the base layout is printed and not rethrown, so it never reaches
            // RecyclerView's layout pass; the children may be left only partly laid out.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048579, this, scrollEnabled) == null) {
            this.scrollEnabled = scrollEnabled;
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048580, this, recyclerView, state, position) == null) {
            LinearPositionScroller scroller = new LinearPositionScroller(this, recyclerView.getContext());
            // -1 is RecyclerView.NO_POSITION; such a call does nothing, although the scroller has
            // already been built.
            if (position != -1) {
                // An IllegalArgumentException from setting the target or starting the scroll is
                // dropped without even a stack trace, unlike the grid manager, so the call ends
                // silently without scrolling.
                try {
                    scroller.setTargetPosition(position);
                    startSmoothScroll(scroller);
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }

    /**
     * Static accessor used by LinearPositionScroller.calculateSpeedPerPixel; unlike the instance
     * methods, it bypasses $ic.
     */
    public static float getSpeedFactor(ScrollableLinearLayoutManager manager) {
        return manager.speedFactor;
    }
}
