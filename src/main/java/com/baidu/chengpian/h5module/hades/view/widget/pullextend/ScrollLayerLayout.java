/*
 * Hosts an optional pull-down layer above a content view in a vertical LinearLayout. Negative top
 * padding hides the layer, a negative scrollY reveals it, and -listSize means fully expanded.
 * onFinishInflate picks the layer, the content view and a nested RecyclerView or NestedScrollView.
 * onSizeChanged then sizes the content to the layout height and aligns padding and scroll with the
 * layer's sizes. onInterceptTouchEvent takes vertical drags once they pass the touch slop, unless
 * an inner or foreground scrollable can still move that way; onTouchEvent then drags the layout
 * and settles it open or closed on release. Settling moves run through a ScrollAnimator that
 * reposts every 10 ms and pushes pull distance and RESET or EXPEND state to the layer.
 */
package com.baidu.chengpian.h5module.hades.view.widget.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.hades.view.widget.pullextend.ILayerLayout.State;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtil;

public class ScrollLayerLayout extends LinearLayout {

    /**
     * 手指触摸的不拦截的view
     */
    private LayerLayout layerLayout;

    /**
     * 手指触摸向上滑动时候拦截的布局
     */
    private View contentView;

    /**
     * Animator for the current settle move. Every startScrollAnimation call stops it first, and
     * replaces it when the move has somewhere to go.
     */
    private ScrollAnimator scrollAnimator;

    /**
     * 用于判断滑动方向
     */
    private float downY;
    /**
     * onTouchEvent updates this on every move. onInterceptTouchEvent updates it only once a move
     * passes the touch slop, so small moves there are measured from the down point.
     */
    private float lastY;

    /**
     * 是否必须拦截
     */
    private boolean intercepting;

    /**
     * 布局高度
     */
    private int contentHeight;

    /**
     * Scroll distance that fully reveals the layer, read from the layer in updateLayerSize. The
     * layout is expanded at scrollY == -listSize, and the value is 0 when there is no layer.
     */
    private int listSize;

    /**
     * Stays 0 until onFinishInflate reads the scaled touch slop.
     */
    private int touchSlop;

    /**
     * 内容布局中的可滚动view 如果存在
     */
    private View innerScrollView;

    /**
     * 灵敏度
     */
    private float offsetRatio = 1.f;

    /**
     * 是否允许下拉刷新
     */
    private boolean pullRefreshEnabled = true;

    /**
     * 是否允许拦截concentView 的滑动事件
     */
    private boolean interceptEnabled = true;

    /** 控制状态颜色变化 */
    private BarColorListener tabListener;

    public ScrollLayerLayout(Context context) {
        this(context, null);
    }

    public ScrollLayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayerLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        // Vertical orientation stacks the layer above the content, so the negative top padding and
        // the negative scroll act on it.
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Gets the layer content height of the layout.
     *
     * @param scrollV the layout
     * @return the content height
     */
    public static int getContentHeight(ScrollLayerLayout scrollV) {
        // Static accessors like this one let LayerResetListener and the inner ScrollAnimator reach
        // the layout's private state by passing the instance.
        return scrollV.contentHeight;
    }

    /**
     * Gets the layer layout of the layout.
     *
     * @param scrollV the layout
     * @return the layer layout
     */
    public static LayerLayout getLayerLayout(ScrollLayerLayout scrollV) {
        return scrollV.layerLayout;
    }

    /**
     * Gets the listener that changes the status bar font color.
     *
     * @param scrollV the layout
     * @return the tab lister
     */
    public static BarColorListener getTabLister(ScrollLayerLayout scrollV) {
        return scrollV.tabListener;
    }

    /**
     * scrollY is the only scroll axis used: negative while the layer is pulled into view, 0 when
     * closed.
     */
    private int getScrollYValue() {
        return getScrollY();
    }

    public static void smoothScrollLayerTo(ScrollLayerLayout scrollV, int y, int duration) {
        // Even a duration of 0 goes through a posted ScrollAnimator, so the move happens after the
        // current call returns.
        scrollV.smoothScrollTo(y, duration);
    }

    public static void scrollLayerTo(ScrollLayerLayout scrollV, int x, int y) {
        // Unlike smoothScrollLayerTo, this jumps at once and sends no onPull or state update to
        // the layer.
        scrollV.scrollToCoords(x, y);
    }

    public static void expandLayer(ScrollLayerLayout scrollV, boolean isAnim) {
        scrollV.expandLayer(isAnim);
    }

    public static int getListSize(ScrollLayerLayout scrollV) {
        return scrollV.listSize;
    }

    /**
     * Do pull refreshing operation.
     */
    public void doPullRefreshing(final boolean refreshing, final long delay) {
        postDelayed(new PullRefreshingRunnable(this, refreshing), delay);
    }

    /**
     * Gets the smooth scroll duration.
     *
     * @return the smooth scroll duration
     */
    public long getSmoothScrollDuration() {
        // Used for settle animations from smoothScrollToY and animateScrollTo; expandLayer passes
        // the same 300 ms directly.
        return 300;
    }

    /**
     * Checks whether the inner scroll view leaves the move in the given direction to this layout.
     *
     * @return false if the inner scroll view can still scroll in that direction
     */
    protected final boolean canInnerScroll(float direction) {
        // The inner view is only consulted while the layout sits at scrollY 0; once the layer is
        // partly shown, true is returned. Example: the inner list is scrolled halfway and the
        // finger moves up (direction < 0), so the list can still scroll down and false keeps the
        // gesture with the list.
        if (innerScrollView != null && getScrollYValue() == 0) {
            if (innerScrollView instanceof RecyclerView) {
                RecyclerView recyclerV = (RecyclerView) innerScrollView;
                if ((recyclerV.canScrollVertically(1) && direction < 0) || (recyclerV.canScrollVertically(-1) && direction > 0)) {
                    return false;
                }
            } else if (innerScrollView instanceof NestedScrollView) {
                NestedScrollView scrollV = (NestedScrollView) innerScrollView;
                if ((scrollV.canScrollVertically(1) && direction < 0) || (scrollV.canScrollVertically(-1) && direction > 0)) {
                    LogUtil.d("活动view", "--------20------------deltaY:" + direction + "----getScrollYValue():" + getScrollYValue());

                    return false;
                }
            }
        }
        LogUtil.d("活动view", "--------21------------deltaY:" + direction + "----getScrollYValue():" + getScrollYValue());

        return true;
    }

    /**
     * Compares the event's raw screen x and y with the view's bounds from getLocationOnScreen. Points on an
     * edge count as inside.
     */
    private boolean isTouchInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getRawX() < x
                || ev.getRawX() > (x + view.getWidth())
                || ev.getRawY() < y
                || ev.getRawY() > (y + view.getHeight())) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isExpend() {
        return layerLayout != null && layerLayout.getState() == ILayerLayout.State.EXPEND;
    }

    public boolean isPullRefreshEnabled() {
        // Without a layer there is nothing to pull, so interception and pull-down handling are
        // both off.
        return pullRefreshEnabled && layerLayout != null;
    }

    /**
     * 判断是否是下拉触摸
     */
    public boolean isReadyForPullDown(float direction) {
        // 判断手势方向是否是下拉（pullY>0） 滑动距离是否为0（未触发子容器滑动）
        return getScrollYValue() < 0 || (getScrollYValue() == 0 && direction > 0);
    }

    /**
     * 判断是否是上拉触摸
     */
    public boolean isReadyForPullUp(float direction) {
        // 判断手势方向是否是上拉（pullY<0） 滑动距离是否为0（未触发子容器滑动）
        return getScrollYValue() > 0 || (getScrollYValue() == 0 && direction < 0);
    }

    /**
     * Initialize the value of {@link #touchSlop}.
     */
    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private final boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    private void expandLayer(final boolean animated) {
        // A 0 duration makes the animator jump to -listSize on its first run.
        animateScrollToY(-listSize, animated ? 300 : 0, 0);
    }

    /**
     * Update layerLayout size .
     */
    private void updateLayerSize() {
        int layerHeight = layerLayout != null ? layerLayout.getContentHeight() : 0;
        listSize = layerLayout != null ? layerLayout.getListSize() : 0;
        // A negative content height is clamped to 0, which also silences the layer callbacks that
        // require contentHeight != 0.
        this.contentHeight = (layerHeight < 0) ? 0 : layerHeight;

        // Only a partly open layout is re-aimed at the new expanded position; a closed one at 0
        // stays closed. Example: listSize grows from 500 to 600 while scrollY is -500, so it
        // animates to -600.
        if (getScrollYValue() != 0 && -listSize != getScrollYValue()) {
            smoothScrollToY(-listSize);
        }
        LogUtil.d("活动view", "--------------目前滑动距离："+getScrollYValue());

        // Top padding of -listSize shifts the children up, so the first listSize pixels sit above
        // the visible area until scrolling to -listSize brings them back.
        setPadding(getPaddingLeft(),
                -listSize,
                getPaddingRight(),
                0);
    }

    private void scrollByOffset(int x, int y) {
        scrollBy(x, y);
    }

    protected final void scrollToCoords(int x, int y) {
        scrollTo(x, y);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child roles depend on the count. With 2 children, a leading LayerLayout takes index 0
        // and the content index 1; otherwise index 0 is the content. With 3 children, index 1 is
        // always the content. Any other count leaves contentView null, and
        // refreshRefreshableViewSize needs it non-null.
        final int childCount = getChildCount();
        if (childCount == 2) {
            if (getChildAt(0) instanceof LayerLayout) {
                layerLayout = (LayerLayout) getChildAt(0);
                contentView = getChildAt(1);
            } else {
                contentView = getChildAt(0);
            }
        } else if (childCount == 3) {
            if (getChildAt(0) instanceof LayerLayout) {
                layerLayout = (LayerLayout) getChildAt(0);

            }
            contentView = getChildAt(1);
        }
        if (layerLayout != null) {
            layerLayout.setmResetLayout(new LayerResetListener(this));
        }
        // Searches two levels down for a RecyclerView or NestedScrollView. canInnerScroll uses it
        // to leave that list the drags it can still scroll.
        if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof RecyclerView || view instanceof NestedScrollView) {
                    innerScrollView = view;
                    break;
                } else if (view instanceof ViewGroup) {
                    for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) {
                        View grandchild = ((ViewGroup) view).getChildAt(j);
                        if (grandchild instanceof RecyclerView || grandchild instanceof NestedScrollView) {
                            innerScrollView = grandchild;
                            break;
                        }
                    }
                }
            }
        }
        // Update the value of touchSlop
        initTouchSlop(getContext());
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // When either switch is off, or there is no layer, every event passes to the children.
        if (!isInterceptEnabled()) {
            return false;
        }
        if (!isPullRefreshEnabled()) {
            return false;
        }
        final int action = event.getAction();
        // The end of a gesture clears the latch, so the next gesture starts uncaptured.
        if (action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_UP) {
            intercepting = false;

            return intercepting;
        }
        // Once a drag is captured, the rest of the gesture goes to onTouchEvent without re-running
        // the checks below.
        if (action != MotionEvent.ACTION_DOWN && intercepting) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = event.getY();
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive diff means the finger moved down (opening the layer); a negative diff
                // means it moved up.
                final float diff = (event.getY() - lastY);
                if (layerLayout != null && layerLayout.getFgChildScrollView() != null && layerLayout.getState() == State.EXPEND) {
                    if (layerLayout.getFgChildScrollView() instanceof RecyclerView) {
                        RecyclerView scrollV = (RecyclerView) layerLayout.getFgChildScrollView();
                        // The RecyclerView keeps the drag while it can scroll the way the finger
                        // pushes: finger up with more content below, or finger down with more
                        // above.
                        if ((scrollV.canScrollVertically(1) && diff < 0)
                                || (scrollV.canScrollVertically(-1) && diff > 0)) {
                            return false;
                        }
                    } else if (layerLayout.getFgChildScrollView() instanceof NestedScrollView) {
                        NestedScrollView scrollV = (NestedScrollView) layerLayout.getFgChildScrollView();
                        // distance is how many pixels of the child remain below the visible
                        // bottom. Example: child 2000, height 800, scrollY 1000 gives 200, so the
                        // NestedScrollView keeps the drag; at 0 it keeps only downward finger
                        // moves.
                        int scrollY = scrollV.getScrollY();
                        int offsetY = scrollV.getHeight() + scrollY;
                        final float distance = scrollV.getChildAt(0).getHeight() - offsetY;
                        if ((distance > 0) || (distance == 0 && diff > 0)) {

                            LogUtil.d("活动view", "---1----deltaY:" + diff + "-----" + "distance:" + distance);

                            return false;
                        }
                    } else if (layerLayout.getFgChildScrollView() instanceof WebView) {
                        // With a WebView, drags are taken over only when they land inside the
                        // layer's up view.
                        boolean insideContentV = isTouchInside(layerLayout.getUpView(), event);
                        if (!insideContentV) {
                            return false;
                        }
                    }
                }

                LogUtil.d("活动view", "--------2------------deltaY:" + diff + "----getScrollYValue():" + getScrollYValue());

                if (!canInnerScroll(diff)) {
                    return false;
                }
                final float absDiff = Math.abs(diff);
                LogUtil.d("活动view", "---3-absDiff：" + absDiff + "-----" + "mTouchSlop：" + touchSlop);

                // Past the slop the event is consumed and lastY moves on. Example: touchSlop 24
                // and a finger 30 px below the down point give diff 30 > 24, so the gesture is
                // captured.
                if (absDiff > touchSlop) {
                    lastY = event.getY();
                    if (isPullRefreshEnabled()) {
                        // The 0.5 px bound only matters when touchSlop is 0; otherwise any move
                        // past the slop already exceeds it.
                        intercepting = Math.abs(getScrollYValue()) > 0 || diff > 0.5f || diff < -0.5F;
                    }
                    return true;
                }
                break;
        }
        LogUtil.d("活动view", "---4--是否拦截：" + intercepting);
        return intercepting;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layerLayout != null) {
            // The layer gets the new height before updateLayerSize reads its list and content
            // sizes.
            layerLayout.restListSize(h);
        }
        updateLayerSize();
        // Sets the content view to exactly the layout height.
        refreshRefreshableViewSize(h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture this layout captured is settled. With scrollY < 0 (layer partly
                // shown), resetBottomLayerLayout picks open or closed.
                if (intercepting) {
                    intercepting = false;
                    if (isReadyForPullDown(0.0f)) {
                        resetBottomLayerLayout();
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = event.getY();
                intercepting = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // lastY advances on every move, so diff is the step since the last event, not the
                // total drag.
                final float diff = event.getY() - lastY;
                lastY = event.getY();
                // The step is divided by offsetRatio, which pullBottomLayer sets to 2 once the
                // layer is expanded, so further drag moves at half speed.
                if (isPullRefreshEnabled() && isReadyForPullDown(diff)) {
                    if (!canInnerScroll(diff)) {
                        return false;
                    }
                    pullBottomLayer(diff / offsetRatio);
                    handled = true;
                } else if (isReadyForPullUp(diff)) {
                    if (!canInnerScroll(diff)) {
                        return false;
                    }
                    if (layerLayout != null && contentHeight != 0) {
                        // 先将底层模块复位
                        layerLayout.setState(State.RESET);
                    }
                    handled = true;
                } else {
                    // Neither direction applies, so the capture is dropped and a later UP does not
                    // settle.
                    intercepting = false;
                }
                break;

        }
        return handled;
    }

    private void smoothScrollToY(final int y) {
        animateScrollToY(y, getSmoothScrollDuration(), 0);
    }

    public void pullBottomLayer(final float direction) {
        final int scrollYValue = getScrollYValue();
        // scrollY - direction is where the scroll would end, so a step that would cross 0 pins it
        // at 0 and resets the layer. Example: scrollY -10 and direction -15 give 5 >= 0.
        if (direction < 0 && scrollYValue - direction >= 0) {
            scrollToCoords(0, 0);
            if (layerLayout != null && contentHeight != 0) {
                layerLayout.setState(State.RESET);
                layerLayout.onPull(0);
            }
            return;
        }
        // Scroll moves opposite to the finger: a 20 px downward drag lowers scrollY by 20. The int
        // cast truncates, so steps under 1 px do nothing.
        scrollByOffset(0, -(int) direction);
        int absScrollY = Math.abs(getScrollYValue());
        if (layerLayout != null && contentHeight != 0) {
            // Example: listSize 600, scrollY -590 and a step of 20 give -610, so the state is
            // EXPEND and onUpPull receives -10.
            if (absScrollY >= listSize) {
                layerLayout.setState(State.EXPEND);
                setmOffsetRadio(2.f);
            } else {
                setmOffsetRadio(1.f);
            }
            layerLayout.onPull(absScrollY);
            layerLayout.onUpPull(listSize - absScrollY);
        }
    }

    public void pullOnlyBottomLayer(final float direct, boolean setTranslateY) {
        final int scrollYValue = getScrollYValue();
        // Same clamp at 0 as pullBottomLayer, though this method never scrolls the layout.
        if (direct < 0 && scrollYValue - direct >= 0) {
            scrollToCoords(0, 0);
            if (layerLayout != null && contentHeight != 0) {
                layerLayout.setState(State.RESET);
                layerLayout.onPull(0);
            }
            return;
        }
        int absDir = (int) Math.abs(direct);

        // Drags of 10 px or less give no offset; larger ones add a fixed 106 dp lead. Example: at
        // 3x density 106 dp is 318 px, so absDir 50 gives 368, which a listSize of 300 caps at 300
        // and marks EXPEND.
        int scroll = absDir > 10 ? absDir + DensityUtils2.dp2px(getContext(), 106.0F) : 0;
        if (layerLayout != null && contentHeight != 0) {
            if (scroll >= listSize) {
                scroll = listSize;
                layerLayout.setState(State.EXPEND);
                setmOffsetRadio(2.f);
            } else {
                setmOffsetRadio(1.f);
            }
            if (!setTranslateY) {
                layerLayout.setTranslationY(scroll);
            }
            // The layer callbacks get the raw drag distance, not the padded translation.
            layerLayout.onPull(absDir);
            layerLayout.onUpPull(listSize - absDir);
        }
    }

    /**
     * Smooth Scroll from the given value to position using the default duration.
     *
     * @param fromValue      The start value, or 0 to start from the current scroll position
     * @param newScrollValue The new layerLayout value
     */
    private void animateScrollTo(int fromValue, int newScrollValue) {
        startScrollAnimation(fromValue, newScrollValue, getSmoothScrollDuration(), 0);
    }

    /**
     * Smooth Scroll to position using the specific duration.
     *
     * @param newScrollYValue The new layerLayout value
     * @param duration        Duration of animation in milliseconds
     * @param delayMillis     The delay, in milliseconds. Specifying 0 or omitting a
     *                        delay will run the operation immediately.
     */
    private void animateScrollToY(int newScrollYValue, long duration, long delayMillis) {
        startScrollAnimation(0, newScrollYValue, duration, delayMillis);
    }

    private void startScrollAnimation(int fromValue, int newScrollValue, long duration, long delayMillis) {
        if (null != scrollAnimator) {
            scrollAnimator.stop();
        }

        // A nonzero fromValue is forced negative and used as the start; 0 means start from the
        // current scrollY. Example: fromValue 400 starts at -400.
        final int oldScrollValue = fromValue != 0 ? -Math.abs(fromValue) : getScrollYValue();
        System.out.println("-----------------this.getScrollYValue():"+this.getScrollYValue());
        // When the start equals the target, nothing is created or posted; the previous animator
        // has already been stopped.
        final boolean post = oldScrollValue != newScrollValue;

        if (post) {
            scrollAnimator = new ScrollAnimator(oldScrollValue, newScrollValue, duration);
        }

        if (post) {
            // Even with no delay the animator is posted, so its first run comes after this call
            // returns.
            if (delayMillis > 0) {
                postDelayed(scrollAnimator, delayMillis);
            } else {
                post(scrollAnimator);
            }
        }
    }

    /**
     * Helper method that just sets the height of the ContentView.
     *
     * @param newSize The new size to use
     */
    public void refreshRefreshableViewSize(int newSize) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();

        // The layout request is skipped when the height already matches.
        if (lp.height != newSize) {
            lp.height = newSize;
            contentView.requestLayout();
        }
    }

    /**
     * Register top status bar listor
     */
    public void registerTabUpdageLister(BarColorListener lister) {
        tabListener = lister;
    }

    public void reset() {
        if (layerLayout != null) {
            layerLayout.clickReset();
        }
    }

    public void resetBottomLayerLayout() {
        int scrollY = Math.abs(getScrollYValue());
        // Finger direction is checked first: a net upward drag of more than twice contentHeight
        // closes the layer. Otherwise the layer opens fully once at least contentHeight is shown.
        // Example: contentHeight 200, scrollY -250 and a net downward drag expand it to -listSize;
        // at -150 it closes.
        if (lastY - downY < 0 && Math.abs(lastY - downY) > contentHeight * 2) {
            smoothScrollToY(0);
        } else if (scrollY >= contentHeight) {
            smoothScrollToY(-listSize);
        } else {
            smoothScrollToY(0);
        }
    }

    /**
     * Scroll to target listSize
     *
     * @param fromScrollY the start value, or 0 to start from the current scroll position
     */
    public void scrollToBottom(int fromScrollY) {
        animateScrollTo(fromScrollY, -listSize);

        // Change status bar font color
        if (tabListener != null) {
            // The listener gets true here, while LayerResetListener passes false on a reset click.
            tabListener.changeBarFontColor(true);
        }

        // Set translation y of background layer to 0;
        if (layerLayout != null) {
            // Clears the translation that pullOnlyBottomLayer may have set.
            layerLayout.setTranslationY(0);
        }
    }

    /**
     * 是否允许拦截子容器触摸事件
     */
    public void setInterceptTouchEventEnabled(boolean enable) {
        this.interceptEnabled = enable;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    /**
     * Sets the drag sensitivity.
     *
     * @param offsetRatioLay the offset ratio
     */
    public void setmOffsetRadio(float offsetRatioLay) {
        // Divisor for drag steps in onTouchEvent; pullBottomLayer switches it between 1 and 2.
        offsetRatio = offsetRatioLay;
    }

    /**
     * Change the up view's visibility to visible;
     */
    public void showUpView() {
        if (layerLayout != null) {
            layerLayout.showUpView();
        }
    }

    private void smoothScrollTo(int y, int duration) {
        animateScrollToY(y, duration, 0);
    }

    /**
     * Listener that changes the status bar font color.
     */
    public interface BarColorListener {
        void changeBarFontColor(boolean blackColor);
    }

    private final class ScrollAnimator implements Runnable {
        private int startY;
        private int targetY;
        private int currentY;
        /**
         * -1 marks that the first run has not happened yet; that run only records the time, so
         * motion starts on the second run.
         */
        private long startTime;
        private long duration;
        private Interpolator interpolator;
        /**
         * Cleared by stop(); once false, the animator no longer reposts itself.
         */
        private boolean running;

        /**
         * Initial values
         */
        public ScrollAnimator(int startY, int targetY, long duration) {
            running = true;
            startTime = -1;
            currentY = -1;
            this.startY = startY;
            this.targetY = targetY;
            this.duration = duration;
            this.interpolator = new DecelerateInterpolator();
        }

        public void stop() {
            running = false;
            removeCallbacks(this);
        }

        @Override
        public void run() {
            // A non-positive duration jumps straight to the target with no layer callbacks.
            if (duration <= 0) {
                scrollLayerTo(ScrollLayerLayout.this, 0, targetY);
                return;
            }

            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {
                // Elapsed time is scaled to 0..1000 and clamped, so a late frame still lands
                // exactly on the target. Example: start -600, target 0, duration 300; at 150 ms
                // the value is 500, the decelerate curve gives 0.75, deltaY is -450, and currentY
                // is -150.
                final long normalizedTime = Math.max(Math.min((System.currentTimeMillis() - startTime) * 1000 / duration, 1000),
                        0);
                int deltaY = Math.round((startY - targetY)
                        * interpolator.getInterpolation(normalizedTime / 1000f));
                currentY = startY - deltaY;
                scrollLayerTo(ScrollLayerLayout.this, 0, currentY);
                LogUtil.d("活动view", "------------setScrollTo---mCurrentY: " + currentY);
                // The layer gets the pull distance on each step. Its state changes to RESET at 0
                // and to EXPEND at exactly listSize; positions in between keep the previous state.
                if (getLayerLayout(ScrollLayerLayout.this) != null && getContentHeight(ScrollLayerLayout.this) != 0) {
                    getLayerLayout(ScrollLayerLayout.this).onPull(Math.abs(currentY));
                    if (currentY == 0) {
                        getLayerLayout(ScrollLayerLayout.this).setState(State.RESET);
                    }
                    if (Math.abs(currentY) == getListSize(ScrollLayerLayout.this)) {
                        getLayerLayout(ScrollLayerLayout.this).setState(State.EXPEND);
                    }
                }
            }

            // If we're not at the target Y, keep going...
            if (running && targetY != currentY) {
                // Reposts every 10 ms until the curve returns 1 at normalized time 1000 and
                // currentY equals the target.
                postDelayed(this, 10);
            }
        }
    }

}
