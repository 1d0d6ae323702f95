/*
 * Lets the user close an activity by dragging its content to the left off the screen, reporting
 * progress as a fraction of the view's width. attachToActivity must run first: it moves the
 * window's content under this layout and only then creates the ViewDragHelper, which the touch and
 * computeScroll overrides use without a null check. Touch events flow through
 * onInterceptTouchEvent and onTouchEvent into the helper, whose DragCallback limits movement,
 * reports progress and decides on release whether to snap back or slide out. Both the drag path
 * and the animated path end in finishActivitySafely.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class SwipeBackLayout extends FrameLayout {
    public static Interceptable $ic;
    public ViewDragHelper dragHelper;
    public transient FieldHolder $fh;
    public View contentView;
    public View dragView;
    /**
     * Receives drag progress as a fraction of the width, and the exit animation's frame values;
     * may be null.
     */
    public OnDragProgressListener dragProgressListener;
    /**
     * Coordinates of the previous intercepted touch event, kept to compare horizontal and vertical
     * movement between events.
     */
    public int lastX;
    public int lastY;

    public interface OnDragProgressListener {
        void onDragProgress(float f);
    }

    public SwipeBackLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }

    public final void init(@NonNull Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, context) == null) {
            return;
        }
    }

    /**
     * Reparents the decor view's first child under this layout and puts this layout in its place.
     * The child must be removed before addView, since a view that already has a parent cannot be
     * added. Any failure, such as a first child that is not a ViewGroup, is swallowed and leaves
     * the helper unset.
     */
    public void attachToActivity(@NonNull Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, activity) == null) {
            try {
                Window window = activity.getWindow();
                ViewGroup viewGroup = (ViewGroup) window.getDecorView();
                ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(0);
                viewGroup.removeView(viewGroup2);
                addView(viewGroup2);
                viewGroup.addView(this);
                this.contentView = viewGroup2;
                setupDragHelper();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Chooses what can be dragged. If a tagged view with a parent exists, the helper works in that
     * parent with sensitivity 0.25, and a click on the parent also closes the page. Otherwise the
     * whole content is dragged within this layout at sensitivity 0.5.
     */
    public final void setupDragHelper() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            View findDraggableView = findDraggableView();
            this.dragView = findDraggableView;
            if (findDraggableView == null || findDraggableView.getParent() == null) {
                this.dragView = this.contentView;
                this.dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback());
            } else {
                ViewGroup viewGroup = (ViewGroup) this.dragView.getParent();
                this.dragHelper = ViewDragHelper.create(viewGroup, 0.25f, new DragCallback());
                viewGroup.setOnClickListener(this::onBackClick);
            }
            // Flag 2 is ViewDragHelper.EDGE_RIGHT, so edge drags reaching onEdgeDragStarted begin
            // only at the right edge.
            this.dragHelper.setEdgeTrackingEnabled(2);
        }
    }

    public void finishActivityWithAnimation() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048578, this) == null) && this.dragView != null) {
            int measuredWidth = this.dragView.getMeasuredWidth();
            // Slides the view left by its full width in 300 ms; SettleUpdateListener sends each
            // frame's value to the progress listener.
            this.dragView.animate().x(-measuredWidth).setDuration(300L).setUpdateListener(new SettleUpdateListener(this));
            // Finishing at 350 ms, after the 300 ms slide, keeps the activity alive until the view
            // has left the screen.
            this.dragView.postDelayed(this::finishActivitySafely, 350L);
        }
    }

    public void setOnDragProgressListener(OnDragProgressListener onDragProgressListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, onDragProgressListener) == null) {
            this.dragProgressListener = onDragProgressListener;
        }
    }

    public class DragCallback extends ViewDragHelper.Callback {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Last left offset seen while dragging; clampViewPositionHorizontal keeps it between minus
         * the view's width and 0.
         */
        public int currentLeft;

        public DragCallback() {
            this.currentLeft = 0;
        }

        @Override // androidx.customview.widget.ViewDragHelper.Callback
        public boolean tryCaptureView(@NonNull View view, int i) {
            InterceptResult invokeLI;
            Interceptable interceptable = $ic;
            if (interceptable == null || (invokeLI = interceptable.invokeLI(1048581, this, view, i)) == null) {
                // Only the chosen drag view may be captured; touches on any other child are
                // ignored.
                return SwipeBackLayout.this.dragView == view;
            }
            return invokeLI.booleanValue;
        }

        @Override // androidx.customview.widget.ViewDragHelper.Callback
        public void onViewReleased(@NonNull View view, float xvel, float yvel) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeCommon(1048580, this, new Object[]{view, Float.valueOf(xvel), Float.valueOf(yvel)}) == null) {
                super.onViewReleased(view, xvel, yvel);
                int measuredWidth = SwipeBackLayout.this.dragView.getMeasuredWidth();
                // Release is decided by distance alone, not velocity. With width 1080, a left of
                // -200 is under 270, so the view slides back to 0; a left of -300 slides it to
                // -1080.
                if (Math.abs(this.currentLeft) < measuredWidth / 4) {
                    if (SwipeBackLayout.this.dragHelper.smoothSlideViewTo(SwipeBackLayout.this.dragView, 0, 0)) {
                        // smoothSlideViewTo only starts the settle; this redraw makes
                        // computeScroll advance it frame by frame.
                        ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
                        return;
                    }
                    return;
                }
                if (SwipeBackLayout.this.dragHelper.smoothSlideViewTo(SwipeBackLayout.this.dragView, -measuredWidth, 0)) {
                    ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
                }
            }
        }

        @Override // androidx.customview.widget.ViewDragHelper.Callback
        public int clampViewPositionHorizontal(@NonNull View view, int left, int dx) {
            InterceptResult invokeLII;
            Interceptable interceptable = $ic;
            if (interceptable == null || (invokeLII = interceptable.invokeLII(1048576, this, view, left, dx)) == null) {
                // Allows only leftward movement of up to one width. With width 1080, left 50 gives
                // 0, left -400 stays -400 and left -2000 gives -1080.
                return Math.max(-SwipeBackLayout.this.dragView.getMeasuredWidth(), Math.min(0, left));
            }
            return invokeLII.intValue;
        }

        @Override // androidx.customview.widget.ViewDragHelper.Callback
        public int getViewHorizontalDragRange(@NonNull View view) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable == null || (invokeL = interceptable.invokeL(1048577, this, view)) == null) {
                // A non-zero range lets the helper treat horizontal moves as drags when checking
                // touch slop.
                return SwipeBackLayout.this.dragView.getMeasuredWidth();
            }
            return invokeL.intValue;
        }

        @Override // androidx.customview.widget.ViewDragHelper.Callback
        public void onViewPositionChanged(@NonNull View view, int left, int top, int dx, int dy) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeCommon(1048579, this, new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(dx), Integer.valueOf(dy)}) == null) {
                super.onViewPositionChanged(view, left, top, dx, dy);
                this.currentLeft = left;
                int measuredWidth = SwipeBackLayout.this.dragView.getMeasuredWidth();
                // Fraction of the width moved: a left of -540 on a 1080-wide view gives 0.5.
                float progress = (Math.abs(left) * 1.0f) / measuredWidth;
                if (SwipeBackLayout.this.dragProgressListener != null) {
                    SwipeBackLayout.this.dragProgressListener.onDragProgress(progress);
                }
                // The view has been dragged almost fully off screen
                if (measuredWidth - Math.abs(this.currentLeft) < 4) {
                    // With width 1080, a left of -1077 leaves 3 pixels, which is under 4, so the
                    // activity finishes without waiting for the settle to reach -1080.
                    finishActivitySafely();
                }
            }
        }

        @Override // androidx.customview.widget.ViewDragHelper.Callback
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeII(1048578, this, edgeFlags, pointerId) == null) {
                super.onEdgeDragStarted(edgeFlags, pointerId);
                // Captures the drag view even when the edge touch did not land on it, using the
                // pointer that started the edge drag.
                SwipeBackLayout.this.dragHelper.captureChildView(SwipeBackLayout.this.dragView, pointerId);
            }
        }
    }

    public final void finishActivitySafely() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            try {
                // Assumes the layout's context is the activity itself; otherwise the cast fails,
                // the exception is swallowed and nothing closes.
                Activity activity = (Activity) getContext();
                if (!ActivityUtil.isActivityGone(activity)) {
                    activity.finish();
                    // Zero animation resources suppress the window's exit transition, since the
                    // content has already slid away.
                    activity.overridePendingTransition(0, 0);
                }
            } catch (Exception e) {
            }
        }
    }

    @Nullable
    public final View findDraggableView() {
        View findViewWithTag;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (View) invokeV.objValue;
        }
        // Searches the content subtree for the view tagged tag_swipe_draggable. Returns null
        // before attachToActivity sets contentView, or when no view carries the tag.
        if (this.contentView == null || (findViewWithTag = this.contentView.findViewWithTag("tag_swipe_draggable")) == null) {
            return null;
        }
        return findViewWithTag;
    }

    public final void onBackClick(View view) {
        // Taps that ClickThrottle.isQuickDoubleTap flags are ignored rather than starting another
        // exit animation.
        if (!ClickThrottle.isQuickDoubleTap()) {
            finishActivityWithAnimation();
        }
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int abs;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048584, this, motionEvent)) != null) {
            return invokeL.booleanValue;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Stop dragging when the move is more vertical than horizontal
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && (abs = Math.abs(x - this.lastX)) < Math.abs(y - this.lastY)) {
            // A move from (100,100) to (103,120) has dx 3 under dy 20, so any drag in progress is
            // cancelled.
            this.dragHelper.abort();
        }
        // Stored for every action, including DOWN, so the next MOVE is compared with the previous
        // event.
        this.lastX = x;
        this.lastY = y;
        return this.dragHelper.shouldInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048585, this, motionEvent)) != null) {
            return invokeL.booleanValue;
        }
        this.dragHelper.processTouchEvent(motionEvent);
        // Returning true keeps the rest of the gesture coming to this layout, so the helper sees
        // every move and the release.
        return true;
    }

    @Override // android.view.ViewGroup, android.view.View
    public void computeScroll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            super.computeScroll();
            // continueSettling returns true while a settle from smoothSlideViewTo is still moving,
            // so another frame is requested until it stops.
            if (this.dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }
}
