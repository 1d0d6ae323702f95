/*
 * Shows a small draggable floating button, as a full-screen transparent overlay added to an
 * Activity's content below the status bar. Drags go through ViewDragHelper: the inner container
 * follows the finger as a ball, and on release it settles against the edge or edges picked by
 * trackingEdges, then switches to a half-round style facing that side. Every attached instance is
 * held in one static list, and the last settled position is kept in static fractions. After a
 * settle, the other instances slide to match and the fractions are refreshed, so a view shown
 * later comes back at the same place. An optional exclusive rectangle marks an area the button is
 * pushed up out of, and event 198 toggles visibility by the cached history count.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.history.store2.FloatingDocHistoryRepository;
import app.statusbar.StatusBarHelper;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

public class WKFloatingView extends FrameLayout implements EventHandler {
    public static final String TAG = "WKFloatingView";
    public static final int FLOATING_STYLE_BALL = 0;
    public static final int FLOATING_STYLE_ROUND_LEFT = 1;
    public static final int FLOATING_STYLE_ROUND_RIGHT = 2;
    public static final int FLOATING_EDGE_NONE = 0;
    public static final int FLOATING_EDGE_LEFT = 1;
    public static final int FLOATING_EDGE_RIGHT = 2;
    public static final int FLOATING_EDGE_HORIZONTAL = 3;

    public int trackingEdges = FLOATING_EDGE_NONE;
    public boolean draggable = true;
    public View.OnClickListener clickListener;
    public ViewGroup floatingBall;
    public ViewGroup floatingRound;
    public ImageView roundBackground;
    public ImageView floatingIcon;
    public ViewDragHelper dragHelper;
    /**
     * Gap kept between the bottom of the container and the top of exclusiveRect when
     * clampVerticalPosition lifts the container above that rectangle.
     */
    public int exclusiveMargin = DeviceUtils2.dpToPxGlobal(0.0F);
    /**
     * Held in this view's coordinates, meaning screen coordinates shifted up by the status bar
     * height; null means there is no area to avoid.
     */
    public @Nullable Rect exclusiveRect;

    /**
     * The only part that is dragged and positioned; its margins hold its resting place and
     * ViewDragHelper moves it during drags and settles.
     */
    public View internalContainer;
    public FloatingViewManager floatingManager;

    public WKFloatingView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public WKFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WKFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public WKFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        // Inflating with this as root makes the layout's views direct children, which
        // isTouchOnChild and ViewDragHelper rely on; the tag set next is how with() finds an
        // attached instance again.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        setTag(TAG);
        internalContainer = findViewById(R.id.internal_container);
        floatingBall = findViewById(R.id.sc_floating_ball);
        floatingRound = findViewById(R.id.cl_floating_round);
        roundBackground = findViewById(R.id.iv_floating_round_bg);
        floatingIcon = findViewById(R.id.iv_floating_icon);
        // The wrapper reads clickListener at click time, so onClickListener() can be called after
        // construction and still take effect.
        internalContainer.setOnClickListener(new FloatingClickListener(this));
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        floatingManager = new FloatingViewManager(this);
    }

    public static WKFloatingView with(@NonNull Activity activity) {
        // Searches the whole decor view by tag, so an instance already added by show() is reused
        // instead of stacking a second overlay; a new instance is not attached until show() is
        // called.
        View floatingView = activity.getWindow().getDecorView().findViewWithTag(TAG);
        return floatingView instanceof WKFloatingView ? (WKFloatingView) floatingView : new WKFloatingView(activity);
    }

    public WKFloatingView trackingFloatingEdges(int edges) {
        setTrackingFloatingEdges(edges);
        return this;
    }

    public WKFloatingView draggable(boolean draggable) {
        setDraggable(draggable);
        return this;
    }

    public WKFloatingView onClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        floatingManager.register(this);
        // Registration happens only while attached, so the shared instance list never holds a
        // detached view that could be slid into sync.
        EventDispatcher.getInstance().addEventHandler(198, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        floatingManager.unregister(this);
        EventDispatcher.getInstance().removeEventHandler(198, this);
    }

    @LayoutRes
    public int getLayoutResId() {
        return R.layout.view_floating;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setExclusiveRect(Rect exclusiveRect) {
        if (exclusiveRect != null) {
            // Shifts the caller's Rect in place, because this overlay starts below the status bar
            // while the given coordinates are screen-based; if the container now overlaps the
            // rectangle it is slid away at once.
            exclusiveRect.offset(0, -StatusBarHelper.getStatusBarHeight(getContext()));
            this.exclusiveRect = exclusiveRect;
            smoothSlideViewToAvoidingExclusiveRect(internalContainer);
        } else {
            this.exclusiveRect = null;
        }
    }

    public void clearExclusiveRect() {
        setExclusiveRect(null);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 198) {
            // Visible only while the history repository reports at least one cached entry; with
            // zero it becomes INVISIBLE, which keeps its place in layout.
            if (FloatingDocHistoryRepository.getInstance().getCachedCount() > 0) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.INVISIBLE);
            }
        }
    }

    public void show() {
        // The first call adds this view to the Activity content at full size with a top margin of
        // the status bar height; any later call, or a non-Activity context, only re-applies the
        // saved position.
        if (getContext() instanceof Activity && getParent() == null) {
            Activity activity = (Activity) getContext();
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, StatusBarHelper.getStatusBarHeight(activity), 0, 0);
            activity.addContentView(this, params);
        } else {
            restorePosition();
        }
    }

    public void hide() {
        // Only hides; the view stays attached and registered, so a later show() goes to
        // restorePosition rather than adding it again.
        if (getContext() instanceof Activity && getParent() != null) {
            setVisibility(INVISIBLE);
        }
    }

    public void setTrackingFloatingEdges(int edges) {
        this.trackingEdges = edges;
    }

    public final void restorePosition() {
        try {
            // Offsets are fractions of the free space, not pixels. With a 1080x1800 canvas, a
            // 200x200 container and offsets (1, 0.5), left is 880 and top is 800, and the
            // right-side style is chosen because 1 > 0.5.
            float[] offsets = getOffsets();
            float offsetX = offsets[0];
            float offsetY = offsets[1];
            applyEdgeStyle(offsetX > 0.5f ? FLOATING_EDGE_RIGHT : FLOATING_EDGE_LEFT);
            int childViewWidth = internalContainer.getWidth();
            int childViewHeight = internalContainer.getHeight();
            int canvasWidth = getWidth();
            int canvasHeight = getHeight();
            int currentLeft = (int) ((canvasWidth - childViewWidth) * offsetX);
            int currentTop = (int) ((canvasHeight - childViewHeight) * offsetY);
            // Sets the position through margins rather than a drag, so it takes effect on the next
            // layout pass and does not animate.
            setViewMargins(internalContainer, currentLeft, currentTop, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean intersectsExclusive(Rect rect) {
        if (exclusiveRect != null && rect != null) {
            return Rect.intersects(exclusiveRect, rect);
        }
        return false;
    }

    public final boolean overlapsExclusive(@NonNull View visibleView) {
        Rect frame = new Rect();
        visibleView.getHitRect(frame);
        return intersectsExclusive(frame);
    }

    /**
     * First keeps the top inside 0..canvasHeight-childHeight, then tests a band with the
     * rectangle's horizontal extent at that top. For example, height 1000, child 100 and top 950
     * clamp to 900; a rectangle spanning 800..1000 intersects that band, so top becomes 800 minus
     * exclusiveMargin minus 100.
     */
    public final int clampVerticalPosition(@NonNull View visibleChildView) {
        int top = visibleChildView.getTop();
        int canvasHeight = getHeight();
        int childHeight = visibleChildView.getHeight();
        int minTop = 0;
        int maxTop = canvasHeight - childHeight;
        top = Math.max(minTop, Math.min(maxTop, top));
        if (exclusiveRect != null) {
            Rect rect = new Rect();
            rect.left = exclusiveRect.left;
            rect.top = top;
            rect.right = exclusiveRect.right;
            rect.bottom = top + visibleChildView.getHeight();
            if(intersectsExclusive(rect)){
                top = Math.max(minTop, Math.min(maxTop, exclusiveRect.top - exclusiveMargin - visibleChildView.getHeight()));
            }
        }
        return top;
    }

    public void syncLocation(int currentLeft, int currentTop) {
        if (internalContainer != null) {
            // smoothSlideViewTo returns true while motion is still needed; the invalidate starts
            // the computeScroll loop that drives the slide.
            if (dragHelper.smoothSlideViewTo(internalContainer, currentLeft, currentTop)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    public void computeExclusiveRect(@NonNull View removedView) {
        try {
            int[] location = new int[2];
            // Screen coordinates are used here, which is why setExclusiveRect subtracts the status
            // bar height afterwards.
            removedView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + removedView.getWidth();
            int bottom = top + removedView.getHeight();
            Rect targetRect = new Rect(left, top, right, bottom);
            setExclusiveRect(targetRect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setViewMargins(View v, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // Layout params of any other type are left untouched and the position is silently not
        // applied.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            v.requestLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (draggable) {
            // While draggable, interception is left to ViewDragHelper, so a touch that starts on
            // the container becomes a drag once it passes the touch slop, and a plain tap still
            // reaches the container's click listener.
            return dragHelper.shouldInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggable) {
            dragHelper.processTouchEvent(event);
        }
        // Touches that miss every child return false, so this full-screen overlay does not swallow
        // touches meant for the content below it.
        return isTouchOnChild(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the current settle or slide; without this loop smoothSlideViewTo and
        // settleCapturedViewAt would never move the view.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-applies the saved fractions whenever this overlay's bounds change, for example on
        // first layout or rotation; the margin change it makes does not change this view's own
        // bounds, so the call does not repeat.
        if (changed) {
            restorePosition();
        }
    }

    public final boolean isTouchOnChild(MotionEvent ev) {
        // Hit rects are in this view's coordinates, the same space as the event's x and y.
        for (int i = 0; i < getChildCount(); i++) {
            Rect frame = new Rect();
            View child = getChildAt(i);
            child.getHitRect(frame);
            if (frame.contains((int) ev.getX(), (int) ev.getY())) {
                return true;
            }
        }
        return false;
    }

    public final boolean isOnLeftHalf(@NonNull View visibleView) {
        // Compares the child's centre with the canvas centre: with width 1080, left 300 and child
        // width 200, the centre 400 is below 540, so the child counts as on the left half.
        return (visibleView.getLeft() + visibleView.getWidth() * 0.5) < getWidth() * 0.5;
    }

    private View getInternalFloatingView() {
        return internalContainer;
    }

    public final void applyEdgeStyle(int edgeStyle) {
        // Posted rather than run directly, so the style change happens on a later pass of the UI
        // thread's message queue and not inside the touch or drag callback that asked for it.
        post(new EdgeStyleApplier(this, edgeStyle));
    }

    public static float[] getOffsets() {
        // Returns a fresh array each call, so callers cannot change the shared fractions through
        // it.
        return new float[]{FloatingViewManager.offsetX, FloatingViewManager.offsetY};
    }

    private View.OnClickListener getClickListener() {
        return clickListener;
    }

    private ViewGroup getFloatingBall() {
        return floatingBall;
    }

    private ViewGroup getFloatingRound() {
        return floatingRound;
    }

    private ImageView getRoundBackground() {
        return roundBackground;
    }

    private ImageView getFloatingIcon() {
        return floatingIcon;
    }

    private View getInternalContainer() {
        return internalContainer;
    }

    private int getTrackingEdges() {
        return trackingEdges;
    }

    public static class FloatingViewManager {
        // Last settled position as fractions of the free space, shared by all floating views.
        public static float offsetX = 1F;
        public static float offsetY = 0.5F;
        /**
         * Static and shared by every floating view in the process; register skips duplicates and
         * null, so each attached view appears once.
         */
        public static List<WKFloatingView> instances = new ArrayList<>();
        public WKFloatingView floatingView;

        public FloatingViewManager(@NonNull WKFloatingView floatingView) {
            this.floatingView = floatingView;
        }

        public void register(WKFloatingView floatingView) {
            if (floatingView != null && !instances.contains(floatingView)) {
                instances.add(floatingView);
            }
        }

        public void unregister(WKFloatingView floatingView) {
            if (floatingView != null) {
                instances.remove(floatingView);
            }
        }

        public void syncAllFloatingViews() {
            // With more than one registered view, every other view is told to follow this
            // manager's view; a single view skips straight to the offset update.
            if (instances.size() > 1) {
                for (WKFloatingView currentFloatingView : instances) {
                    if (currentFloatingView != floatingView) {
                        scheduleSync(currentFloatingView, floatingView);
                    }
                }
            }
            scheduleOffsetUpdate();
        }

        public void scheduleOffsetUpdate() {
            // The 600 ms delay gives the current settle animation time to finish before its end
            // position is read.
            floatingView.postDelayed(new UpdateOffsetsTask(this), 600);
        }

        public void scheduleSync(@NonNull WKFloatingView targetFloatingView, @NonNull WKFloatingView baseFloatingView) {
            // Posted on the base view after the same delay, so the target reads the base
            // container's settled left and top.
            baseFloatingView.postDelayed(new SyncLocationTask(this, baseFloatingView, targetFloatingView), 600);
        }
    }

    public class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child may be captured; in practice that is the inflated layout's content, so
            // every drag moves the container.
            return true;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // ViewDragHelper only allows settleCapturedViewAt during this release callback, so the
            // edge moves must be started from here.
            smoothViewToFloatingEdge(releasedChild, getTrackingEdges());
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // The drag ranges equal the free space around the container; ViewDragHelper needs them
            // above zero to treat a drag on a clickable child as a drag rather than a click.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Positions are passed through unchanged, so the container can be dragged partly
            // off-screen; it is pulled back into range only when it settles.
            return left;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return top;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // FLOATING_EDGE_LEFT and FLOATING_EDGE_RIGHT have the same values, 1 and 2, as the
            // round-left and round-right styles, so passing an edge constant selects the matching
            // half-round style.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                applyEdgeStyle(FLOATING_STYLE_BALL);
            } else if (state == ViewDragHelper.STATE_IDLE) {
                if (isOnLeftHalf(getInternalContainer())) {
                    applyEdgeStyle(FLOATING_EDGE_LEFT);
                } else {
                    applyEdgeStyle(FLOATING_EDGE_RIGHT);
                }
            }
        }
    }

    public void smoothViewToFloatingEdge(@NonNull View targetView, int trackingFloatingEdges) {
        // With FLOATING_EDGE_NONE or any other value the released view stays where it was dropped,
        // unclamped and not synced.
        switch (trackingFloatingEdges) {
            case FLOATING_EDGE_LEFT:
                smoothViewToLeft(targetView);
                break;
            case FLOATING_EDGE_RIGHT:
                smoothViewToRight(targetView);
                break;
            case FLOATING_EDGE_HORIZONTAL:
                if (isOnLeftHalf(targetView)) {
                    smoothViewToLeft(targetView);
                } else {
                    smoothViewToRight(targetView);
                }
                break;
            default:
                break;
        }
    }

    public void smoothViewToLeft(@NonNull View targetView) {
        // Moves the container flush to the left and only keeps its top inside the canvas; unlike
        // the right-edge move, it does not consult exclusiveRect.
        int finalLeft = 0;
        int currentTopMargin = targetView.getTop();
        int canvasHeight = getHeight();
        int childHeight = targetView.getHeight();
        int maxMarginTop = canvasHeight - childHeight;
        int finalTop = Math.max(0, Math.min(maxMarginTop, currentTopMargin));
        // Valid only while a view is captured and being released, so it is reached through
        // onViewReleased; when motion starts, the other instances are synced and the offsets are
        // saved.
        if (dragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(this);
            floatingManager.syncAllFloatingViews();
        }
    }

    public void smoothViewToRight(@NonNull View targetView) {
        int canvasWidth = getWidth();
        int childWidth = targetView.getWidth();
        int finalLeft = canvasWidth - childWidth;
        // The right edge is placed at canvasWidth-childWidth and the top also steers clear of
        // exclusiveRect.
        int finalTop = clampVerticalPosition(targetView);
        if (dragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(this);
            floatingManager.syncAllFloatingViews();
        }
    }

    public void smoothSlideViewToAvoidingExclusiveRect(@NonNull View visibleChildView) {
        // Overlap is tested on internalContainer. If it overlaps, the view slides to the right
        // edge at a top that clears the rectangle; smoothSlideViewTo works without a capture, so
        // this can run outside a drag.
        if (overlapsExclusive(internalContainer)) {
            int finalLeft = 0;
            int canvasWidth = getWidth();
            int childWidth = visibleChildView.getWidth();
            finalLeft = canvasWidth - childWidth;
            int finalTop = clampVerticalPosition(visibleChildView);
            if (dragHelper.smoothSlideViewTo(visibleChildView, finalLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(this);
                floatingManager.syncAllFloatingViews();
            }
        }
    }

    private static class FloatingClickListener implements View.OnClickListener {

        private final WKFloatingView floatingView;

        public FloatingClickListener(WKFloatingView floatingView) {
            this.floatingView = floatingView;
        }

        @Override
        public void onClick(View v) {
            // A null listener makes taps do nothing, without failing.
            if (floatingView.getClickListener() != null) {
                floatingView.getClickListener().onClick(v);
            }
        }
    }

    private static class EdgeStyleApplier implements Runnable {
        private final int edgeStyle;
        private final WKFloatingView floatingView;

        public EdgeStyleApplier(WKFloatingView draggableFloatingView, int edgeStyle) {
            this.floatingView = draggableFloatingView;
            this.edgeStyle = edgeStyle;
        }

        @Override
        public void run() {
            // The ball and the half-round views swap visibility, and they stay in layout as
            // INVISIBLE so the container's size does not change between styles.
            if (edgeStyle == FLOATING_STYLE_BALL) {
                floatingView.getFloatingBall().setVisibility(View.VISIBLE);
                floatingView.getFloatingRound().setVisibility(View.INVISIBLE);
            } else if (edgeStyle == FLOATING_STYLE_ROUND_LEFT) {
                Drawable leftBackground = ResourcesCompat.getDrawable(floatingView.getContext().getResources(), R.drawable.ic_floating_container_left, null);
                floatingView.getRoundBackground().setImageDrawable(leftBackground);
                // Moves the icon 6 dp to the left inside the left-edge background; the right style
                // moves it the same distance the other way.
                floatingView.getFloatingIcon().setTranslationX(-DeviceUtils2.dpToPxGlobal(6.0F));
                floatingView.getFloatingRound().setVisibility(View.VISIBLE);
                floatingView.getFloatingBall().setVisibility(View.INVISIBLE);
            } else if (edgeStyle == FLOATING_STYLE_ROUND_RIGHT) {
                Drawable rightBackground = ResourcesCompat.getDrawable(floatingView.getContext().getResources(), R.drawable.ic_floating_container_right, null);
                floatingView.getRoundBackground().setImageDrawable(rightBackground);
                floatingView.getFloatingIcon().setTranslationX(DeviceUtils2.dpToPxGlobal(6.0F));
                floatingView.getFloatingRound().setVisibility(View.VISIBLE);
                floatingView.getFloatingBall().setVisibility(View.INVISIBLE);
            }
        }
    }

    private static class SyncLocationTask implements Runnable {
        private final FloatingViewManager manager;
        private final WKFloatingView source;
        private final WKFloatingView target;

        public SyncLocationTask(FloatingViewManager manager, WKFloatingView baseFloatingView, WKFloatingView targetFloatingView) {
            this.manager = manager;
            this.source = baseFloatingView;
            this.target = targetFloatingView;
        }

        @Override
        public void run() {
            try {
                // Reads the source's current left and top, which by then should be its settled
                // position, and slides the target container there.
                View visibleView = source.getInternalFloatingView();
                if (visibleView != null) {
                    target.syncLocation(visibleView.getLeft(), visibleView.getTop());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class UpdateOffsetsTask implements Runnable {
        private final FloatingViewManager manager;

        public UpdateOffsetsTask(FloatingViewManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            try {
                int canvasHeight = manager.floatingView.getHeight();
                View visibleChildView = manager.floatingView.getInternalFloatingView();
                int left = visibleChildView.getLeft();
                // Saves the top as a fraction of the vertical free space: top 800 with height 1800
                // and a 200-high child gives 0.5.
                float top = visibleChildView.getTop() * 1f / (canvasHeight - visibleChildView.getHeight());
                // Any left greater than zero counts as the right edge, so the saved horizontal
                // fraction is only ever 0 or 1, and restorePosition then redraws at that edge.
                FloatingViewManager.offsetX = left > 0 ? 1f : 0f;
                FloatingViewManager.offsetY = top;
                manager.floatingView.restorePosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
