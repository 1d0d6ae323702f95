/*
 * Hosts a draggable panel whose center function view moves between two vertical offsets: 0 when
 * expanded, and its measured height minus 30dp when collapsed. It filters touch events with
 * isDraggingAllowed against the screen bounds of draggableContent. Events that pass go to a
 * ViewDragHelper built on that content in onFinishInflate. Its callback captures only
 * centerFuncView, clamps the offset and snaps the view on release. The callback and the layout
 * code share expanded, dragOffset and dragState: collapseIfNeeded and expandIfNeeded flip expanded
 * and start a settle that computeScroll advances, onLayout re-applies the offset for the current
 * state, and an associated view toggles the state on click.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.datalib.R;

import java.util.Objects;

/**
 * 面板可拖拽，且有一个 居中功能按钮的 根布局
 */
public class DocEditDragLayout extends FrameLayout {
    public static final String TAG = "DocEditDragLayout";
    /**
     * Created in onFinishInflate with draggableContent as its parent, so it stays null until
     * inflation has run.
     */
    public ViewDragHelper dragHelper;
    public ViewGroup draggableContent;   // id: fl_draggable_content
    public View centerFuncView;   // id: view_center_func_new 居中功能按钮
    /**
     * Starts true, so the first layout places centerFuncView at offset 0 and the associated icon
     * shows the collapse image.
     */
    public boolean expanded = true;
    /**
     * Last state reported by the helper's callback; isMoving reads it so touches that leave the
     * allowed area keep reaching the helper during a drag or settle.
     */
    public int dragState;
    /**
     * Top of centerFuncView as last reported by the helper during a drag or settle; onViewReleased
     * compares it against the snap thresholds.
     */
    public int dragOffset;
    public MotionEvent lastMotionEvent;
    public View associatedView; // 关联的按钮 view，点击切换展开与收缩

    public DocEditDragLayout(Context context) {
        this(context, null);
    }

    public DocEditDragLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditDragLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DocEditDragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Restricts direct captures to centerFuncView; other children of the helper's parent
            // can't be dragged.
            return centerFuncView == child;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            dragOffset = top;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            super.onEdgeDragStarted(edgeFlags, pointerId);
            LogUtils2.d(TAG, "onEdgeDragStarted-edgeFlags:" + edgeFlags);
            if (expanded) {
                // 当前展开状态，从顶部边缘开始拖动
                if ((edgeFlags & ViewDragHelper.EDGE_TOP) != 0) {
                    // Edge tracking for both top and bottom is switched on in onFinishInflate, so
                    // only the edge that matches the current state starts a capture here.
                    dragHelper.captureChildView(centerFuncView, pointerId);
                }
            } else {
                // 当前收缩状态，从底部边缘开始拖动
                if ((edgeFlags & ViewDragHelper.EDGE_BOTTOM) != 0) {
                    dragHelper.captureChildView(centerFuncView, pointerId);
                }
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            dragState = state;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            try {
                // The same 30dp constant is used in collapseIfNeeded, onViewReleased and
                // layoutCenterFunc, so all four agree on the collapsed offset.
                final int activeTop = DeviceUtils2.dpToPxGlobal(30.0F);
                final int animTop = centerFuncView.getMeasuredHeight() - activeTop;

                // 限制在 [0, animTop] 区间内
                return Math.max(0, Math.min(top, animTop));
            } catch (Exception e) {
                // If the dp conversion or measurement throws, the proposed top is passed through
                // unclamped.
                return top;
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            try {
                int centerFuncHeight = centerFuncView.getMeasuredHeight();
                if (expanded) { // 展开状态
                    // The view collapses once it has been pulled down past a quarter of its
                    // height. For example, with a 300px view the threshold is 75: a release at 80
                    // collapses and a release at 60 slides back to 0.
                    if (dragOffset > centerFuncHeight / 4) {
                        collapseIfNeeded();
                    } else {
                        expandIfNeeded();
                    }
                } else { // 收缩状态
                    final int centerFuncTopLimit = DeviceUtils2.dpToPxGlobal(30.0F);
                    final int centerFuncTopActive = centerFuncHeight - centerFuncTopLimit;
                    // The view stays collapsed when the release offset is within one 30dp step of
                    // the collapsed offset, and expands otherwise. For example, with height 300
                    // and 30dp = 90px, the collapsed offset is 210 and the threshold is 120: a
                    // release at 150 stays collapsed and a release at 100 expands.
                    if (dragOffset == centerFuncTopActive
                            || dragOffset >= (centerFuncTopActive - centerFuncTopLimit)) {
                        collapseIfNeeded();
                    } else {
                        expandIfNeeded();
                    }
                }
            } catch (Exception e) {
                // ignore on error
            }
        }
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        updateCenterFuncIcon();
    }

    public void collapseIfNeeded() {
        try {
            if (Objects.nonNull(centerFuncView) && centerFuncView.getVisibility() == View.VISIBLE) {
                // The state flips before the slide starts, so the icon changes immediately and
                // onLayout keeps the collapsed offset even if a layout pass runs mid-animation.
                setExpanded(false);
                final int activeTop = DeviceUtils2.dpToPxGlobal(30.0F);
                final int animTop = centerFuncView.getMeasuredHeight() - activeTop;
                // smoothSlideViewTo returns true only when the view still has to move; the posted
                // invalidate then makes computeScroll keep stepping the settle.
                if (dragHelper.smoothSlideViewTo(centerFuncView, 0, animTop)) {
                    ViewCompat.postInvalidateOnAnimation(DocEditDragLayout.this);
                }
            }
        } catch (Exception e) {
            // ignore on error
        }
    }

    public void expandIfNeeded() {
        try {
            if (Objects.nonNull(centerFuncView) && centerFuncView.getVisibility() == View.VISIBLE) {
                setExpanded(true);
                // If the view already sits at offset 0, no frame is posted and the state flip only
                // updates the icon.
                if (dragHelper.smoothSlideViewTo(centerFuncView, 0, 0)) {
                    ViewCompat.postInvalidateOnAnimation(DocEditDragLayout.this);
                }
            }
        } catch (Exception e) {
            // ignore on error
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the running settle by one step and schedules the next frame until
        // continueSettling reports it is done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(DocEditDragLayout.this);
        }
    }

    public final void init() {

    }

    /**
     * A tap reports one tracking action here and, through setExpanded, a second one in
     * updateCenterFuncIcon.
     */
    public final void toggleExpanded(View ignore) {
        if (expanded) {
            collapseIfNeeded();
            BdStatisticsService.getInstance().trackAction("8609");
        } else {
            expandIfNeeded();
            BdStatisticsService.getInstance().trackAction("8607");
        }
    }

    /**
     * 判断是否可以拖动(适用于对MotionEvent有限制)
     */
    public boolean isDraggingAllowed(final MotionEvent me) {
        // Ratios 0 and 1 allow the whole measured height of draggableContent.
        return isDraggingAllowed(me, 0f, 1f);
    }

    /**
     * 判断是否可以拖动(适用于对MotionEvent有区域限制的场景)
     *
     * @param me         判断的事件
     * @param startRatio ratio of height where draggable area start
     * @param endRatio   ratio of height where draggable area finished
     */
    public boolean isDraggingAllowed(final MotionEvent me, final float startRatio,
                                     final float endRatio) {
        boolean draggingAllowed = false;
        try {
            if (draggableContent != null) {
                if (me != null) {
                    int[] draggableContentLocation = new int[2];
                    // getLocationOnScreen 会获取控件相对于整个屏幕左上角的坐标
                    draggableContent.getLocationOnScreen(draggableContentLocation);
                    int height = draggableContent.getMeasuredHeight();
                    int startY = draggableContentLocation[1];
                    // The band is strict on both ends. For example, with draggableContent at
                    // screen y 500, height 400 and ratios 0.25 to 1, the band runs from 600 to
                    // 900, and only raw y values from 601 to 899 are allowed.
                    int endY = startY + (int) (height * endRatio);
                    startY += (int) (height * startRatio);
                    int yOnScreen = (int) me.getRawY();
                    if (yOnScreen > startY && yOnScreen < endY) {
                        draggingAllowed = true;
                    }
                }
            }
        } catch (Exception e) {
            // ignore on error
        }
        // The result is false when draggableContent or the event is null, or when the location
        // lookup throws.
        return draggingAllowed;
    }

    public boolean isMoving() {
        return dragState == ViewDragHelper.STATE_SETTLING
                || dragState == ViewDragHelper.STATE_DRAGGING;
    }

    public final void updateCenterFuncIcon() {
        View updatedView = associatedView;
        // The icon only changes for a WKImageView; any other associated view still toggles the
        // state but shows no icon change.
        if (updatedView instanceof WKImageView) {
            WKImageView icon = (WKImageView) updatedView;
            if (expanded) {
                icon.setImageResource(R.drawable.ic_center_func_collapse);
                BdStatisticsService.getInstance().trackAction("8608");
            } else {
                icon.setImageResource(R.drawable.ic_center_func_expand);
                BdStatisticsService.getInstance().trackAction("8606");
            }
        }
    }

    public final void layoutCenterFunc() {
        try {
            if (Objects.nonNull(centerFuncView) && centerFuncView.getVisibility() == View.VISIBLE) {
                final int height = DeviceUtils2.dpToPxGlobal(30.0F);
                final int bottom = centerFuncView.getMeasuredHeight();
                // The view's measured height is kept: for example, with height 300 and 30dp =
                // 90px, collapsed bounds run from 210 to 510 and expanded bounds from 0 to 300.
                final int top = expanded ? 0 : bottom - height;
                centerFuncView.layout(
                        centerFuncView.getLeft(), top,
                        centerFuncView.getRight(), bottom + top);
            }
        } catch (Exception e) {
            // ignore on error
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        try {
            draggableContent = (ViewGroup) findViewById(R.id.fl_draggable_content);
            centerFuncView = findViewById(R.id.view_center_func_new);
            // This only works when the inflated layout has both ids; if anything throws, the
            // exception is swallowed and dragHelper stays null.
            dragHelper = ViewDragHelper.create(draggableContent, 1.0f, new DragCallback());
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP | ViewDragHelper.EDGE_BOTTOM);
        } catch (Exception e) {
            // ignore on error
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // Ending the gesture resets the helper so that a later edge drag or capture starts
            // clean.
            dragHelper.cancel();
            return false;
        } else {
            if (isDraggingAllowed(ev)) {
                if (action == MotionEvent.ACTION_MOVE
                        && centerFuncView != null && centerFuncView.getVisibility() == VISIBLE) {
                    if (isDraggingAllowed(ev)) {
                        lastMotionEvent = ev; // 记录事件
                    }
                }
                // The helper decides whether the gesture has become a drag of centerFuncView;
                // until it does, children keep receiving the events.
                return dragHelper.shouldInterceptTouchEvent(ev);
            } else {
                // Touches outside the allowed band abort any pending capture and are left to the
                // children.
                dragHelper.cancel();
                return false;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // super.onLayout places children at their layout positions, so the collapsed offset has to
        // be re-applied after every layout pass.
        layoutCenterFunc();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDraggingAllowed(event) || isMoving()) { // 拖动区域 or 正在拖动
            // Every event that gets here is consumed, including ones outside the band while a drag
            // or settle is in progress, so the view can follow the finger past the band.
            dragHelper.processTouchEvent(event);
            return true;
        } else { // 非拖动区域，可能属于内容区域触摸事件
            return super.onTouchEvent(event);
        }
    }

    /**
     * 关联的按钮 view，点击切换展开与收缩
     */
    public void setAssociatedView(View associatedView) {
        this.associatedView = associatedView;
        // The icon is set from the current state first, and the click toggle is attached only to a
        // non-null view.
        updateCenterFuncIcon();
        if (Objects.nonNull(this.associatedView)) {
            this.associatedView.setOnClickListener(v -> toggleExpanded(v));
        }
    }
}
