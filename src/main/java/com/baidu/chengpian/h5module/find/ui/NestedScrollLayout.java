/*
 * Lays out a header as the first child above the other children and scrolls the whole layout
 * vertically between minScrollY and maxScrollY, where maxScrollY is the header height plus
 * headMargin, so the header can be pushed off the top until the layout is "sticked".
 * dispatchTouchEvent reads each gesture and decides whether to move this layout through the
 * clamped scrollBy/scrollTo pair or leave the drag to children. It also toggles touchLocked on a
 * child ViewPagerLayout and interception on a nested InterceptTouchViewPager. On release it starts
 * a Scroller fling; computeScroll drives that fling and, once the header is fully hidden during an
 * upward fling, passes the rest to the TabChangeHost helper. currentScrollY, written only by
 * scrollTo, is the state the sticked and head-top checks read, and onMeasure must run before
 * touches because it sets maxScrollY.
 */
package com.baidu.chengpian.h5module.find.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import tab.TabChangeHost;

import com.baidu.chengpian.base.view.widget.InterceptTouchViewPager;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.AccountManager;

public class NestedScrollLayout extends LinearLayout {
    /**
     * Recomputed on every onMeasure as header height plus headMargin; scrollBy and scrollTo clamp
     * to it.
     */
    public int maxScrollY = 0; // 最大可滚动距离
    /**
     * Not reassigned in this class, so the lower clamp stays at 0 unless set from outside.
     */
    public int minScrollY = 0; // 最小滚动距离
    /**
     * Receives the leftover part of an upward fling from computeScroll once the header is fully
     * hidden.
     */
    public TabChangeHost scrollHelper;
    public VelocityTracker velocityTracker;
    public View headView;
    /**
     * Copy of maxScrollY from onMeasure, used as the bottom edge of the header zone in
     * checkIsClickHead.
     */
    public int measuredHeight;
    /**
     * Set only by scrollTo after clamping, so pixel moves made through superScrollTo do not change
     * it.
     */
    public int currentScrollY; //当前滚动y
    /**
     * Scroller position at the previous computeScroll frame; the downward-fling path scrolls by
     * the difference from it.
     */
    public int lastComputedY; // 上一次惯性滚动的y
    /**
     * Set via setRefreshing(float); any nonzero value makes an upward drag that is not at either
     * header edge go to children with nestedConsume set.
     */
    public float refreshOffset;
    public boolean refreshing; //头部刷新
    public int animatorTime; // 动画弹回时间
    public Scroller scroller; // 滚动控制类
    /**
     * Static, so shared by every instance; set on each ACTION_DOWN.
     */
    public static boolean touchActive;
    public int touchSlop;//最小触发子view滚动的距离
    public int minFlingVelocity; // 触发惯性滑动的最小速度
    public int maxFlingVelocity; // 惯性滑动的最大速度
    public float downX;
    public float downY;
    public float lastY;
    public float lastRawY;
    public boolean scrollingUp;//是否是向上滑动
    public boolean dragStarted;//突破最小值的临界值
    public boolean actionCancelled;//NestedCancel
    public boolean verticalDrag;
    public boolean clickHead;
    /**
     * 1 for a fling with the finger moving up (positive velocity), 2 for the finger moving down;
     * assigned on ACTION_UP only when the speed passes minFlingVelocity.
     */
    public int flingState;
    public boolean pendingFling;
    public boolean directionPending; //true -> false after direction decided
    public InterceptTouchViewPager interceptViewPager;
    public OnScrollListener scrollListener;
    public int headMargin;
    /**
     * Once true in a gesture, later moves take the nested branch; reset on each ACTION_DOWN.
     */
    public boolean nestedConsume;
    /**
     * Last direct child of type ViewPagerLayout found in onFinishInflate; its touchLocked flag is
     * cleared at the start of every dispatched event and set again per branch.
     */
    public ViewPagerLayout viewPagerLayout;


    public NestedScrollLayout(Context context) {
        super(context);
        init(context);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NestedScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * headMargin defaults to 8dp, converted with the application context; slop and fling limits
     * come from the platform's scaled ViewConfiguration values.
     */
    private void init(Context context) {
        headMargin = DensityUtils2.dp2px(AccountManager.getInstance().getApp().getAppContext(), 8.0F);
        scrollHelper = new TabChangeHost();
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }


    /**
     * Runs each frame while the scroller is active; invalidate at the end requests the next frame,
     * and the early returns stop the chain.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // Upward fling: move the layout with the scroller until the header is fully hidden,
            // then hand the rest to the helper.
            if (flingState == 1) {
                if (isSticked()) {
                    // Remaining distance, e.g. finalY 900 with currY 320 gives 580 pixels for the
                    // child to absorb.
                    int yVelocity = scroller.getFinalY() - currY;
                    // Time left in the fling, so the child continues from the point where the
                    // layout stopped.
                    int duration = calcDuration(scroller.getDuration(), scroller.timePassed());
                    scrollHelper.flingChild(getScrollerVelocity(yVelocity, duration),
                            yVelocity, duration);
                    // Stopping the scroller ends the computeScroll chain so this layout does not
                    // keep driving the fling itself.
                    scroller.forceFinished(true);
                    return;
                } else {
                    // scrollTo clamps, so an overshoot stops at maxScrollY and the next frame sees
                    // isSticked and hands off.
                    scrollTo(0, currY);
                }
            } else if ((scrollHelper.isChildFlinging() || pendingFling)) {
                // Delta since last frame, e.g. lastComputedY 400 and currY 370 gives -30, moving
                // the layout 30 pixels toward the header.
                int yVelocity = currY - lastComputedY;
                scrollTo(0, getScrollY() + yVelocity);
                // At minScrollY the header is fully shown, so the fling is stopped.
                if (currentScrollY <= minScrollY) {
                    scroller.forceFinished(true);
                    return;
                }
            }
            invalidate();
            lastComputedY = currY;
        }
    }

    /**
     * Milliseconds left in the scroller's run: total duration minus elapsed time.
     */
    private int calcDuration(int duration, int timePassed) {
        return duration - timePassed;
    }

    /**
     * Handles every event here rather than in onInterceptTouchEvent, so the layout sees moves even
     * when a child consumes them; it always passes the event to super and returns true, except
     * when ACTION_UP is rewritten as a cancel below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Cleared for every event and set again only by the move branches that claim the drag.
        if (viewPagerLayout != null){
            viewPagerLayout.touchLocked = false;
        }
        float x = ev.getX();
        float y = ev.getY();
        float rawY = ev.getRawY();
        // shiftY holds the horizontal distance from the down point and shiftX the vertical one;
        // the rest of the method uses them that way.
        int shiftY = (int) Math.abs(x - downX);
        int shiftX = (int) Math.abs(y - downY);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                nestedConsume = false;
                dragStarted = false;
                directionPending = true;
                actionCancelled = false;
                verticalDrag = true;
                downX = x;
                downY = y;
                lastY = y;
                lastRawY = ev.getRawY();
                // Records whether the touch lands on the header area in content coordinates;
                // ACTION_UP uses it to decide whether to cancel the children's gesture.
                checkIsClickHead((int) y, measuredHeight, getScrollY());
                initOrResetVelocityTracker(); // 重置速度跟踪器
                velocityTracker.addMovement(ev); // 添加触摸事件到速度跟踪器中
                scroller.forceFinished(true); // 停止当前滚动
                break;

            case MotionEvent.ACTION_MOVE:
                initVelocityTrackerIfNotExists(); // 如果未初始化，则初始化速度跟踪器
                velocityTracker.addMovement(ev);//添加滚动行为到滚动跟踪器
                // Positive when the finger moves up, e.g. lastY 500 to y 480 gives 20, which
                // scrollBy turns into 20 more pixels of scroll.
                float shiftMoveY = lastY - y;
                // Decide scroll direction
                if (directionPending) {
                    // Don't allow dragging in both directions
                    if (shiftY >= touchSlop && shiftY > shiftX) {
                        // Horizontal distance passed the slop first, so vertical handling stays
                        // off for the rest of this gesture.
                        directionPending = false;
                        verticalDrag = false;
                    } else if (shiftX >= touchSlop && shiftX > shiftY) {
                        // verticalDrag already defaults to true on ACTION_DOWN, so this mainly
                        // ends the pending state.
                        directionPending = false;
                        verticalDrag = true;
                    }
                }

                // Direction is updated only once the drag is latched or the vertical distance
                // dominates past the slop; small movement before that keeps the old value.
                if (dragStarted || (shiftX >= touchSlop && shiftX > shiftY)) {
                    //判断手指是向上滑动还是向下滑动
                    if (ev.getRawY() - lastRawY > 0) {
                        scrollingUp = false;
                    } else {
                        scrollingUp = true;
                    }
                }

                // dragStarted latches: after the first qualifying vertical move, every later move
                // in the gesture is handled here even if the finger drifts sideways.
                if (dragStarted || (verticalDrag && shiftX >= touchSlop && shiftX > shiftY)) {
                    dragStarted = true;

                    if (refreshing) {// 如果正在刷新，不滚动自身
                        Logger.d("NestedScrollLayout", "---------------------------nested:-----0000");
                        // Marked cancelled so ACTION_UP sends children a cancel, and the pager is
                        // locked while refreshing.
                        this.actionCancelled = true;
                        this.nestedConsume = false;
                        if (viewPagerLayout != null) {
                            viewPagerLayout.touchLocked = true;
                        }
                        requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Only when the header is fully hidden and no fling is running do children
                        // get the drag untouched (final else).
                        if (!isSticked() || scrollHelper.isChildFlinging() || pendingFling) {
                            if (!nestedConsume){
                                // Finger moving down.
                                if (!scrollingUp){
                                    // Header already fully shown: nothing left to scroll, but the
                                    // gesture is still marked cancelled.
                                    if (isHeadTop()) {
                                        Logger.d("NestedScrollLayout", "---------------------------nested:-----888888");
                                        this.actionCancelled = true;
                                        this.nestedConsume = false;
                                        requestDisallowInterceptTouchEvent(false);
                                        if (viewPagerLayout != null) {
                                            viewPagerLayout.touchLocked = true;
                                        }
                                    } else {
                                        this.actionCancelled = true;
                                        this.nestedConsume = false;
                                        Logger.d("NestedScrollLayout", "---------------------------nested:-----999999");
                                        // Negative shiftMoveY scrolls the layout back toward the
                                        // header; scrollBy clamps at minScrollY.
                                        scrollBy(0, (int) shiftMoveY);
                                        requestDisallowInterceptTouchEvent(false);
                                        if (viewPagerLayout != null) {
                                            viewPagerLayout.touchLocked = true;
                                        }
                                    }
                                } else {
                                    // Finger moving up with the header fully shown: this layout
                                    // starts hiding the header.
                                    if (isHeadTop()) {
                                        Logger.d("NestedScrollLayout", "---------------------------nested:-----66666");
                                        this.actionCancelled = true;
                                        this.nestedConsume = false;
                                        scrollBy(0, (int) shiftMoveY);
                                        if (viewPagerLayout != null) {
                                            viewPagerLayout.touchLocked = true;
                                        }
                                        requestDisallowInterceptTouchEvent(false);
                                    } else {
                                        // Header fully hidden: keep the pager unlocked and let
                                        // children scroll.
                                        if (getScrollY() == maxScrollY) {
                                            if (viewPagerLayout != null) {
                                                viewPagerLayout.touchLocked = false;
                                            }
                                            requestDisallowInterceptTouchEvent(false);
                                            Logger.d("NestedScrollLayout", "---------------------------nested:-----11111");
                                        } else {
                                            // With a nonzero refreshOffset, ancestors are asked
                                            // not to intercept and nestedConsume is set, so this
                                            // and later moves leave scrolling to children.
                                            if (Math.abs(refreshOffset) > 0) {
                                                requestDisallowInterceptTouchEvent(true);
                                                if (viewPagerLayout != null) {
                                                    viewPagerLayout.touchLocked = false;
                                                }
                                                Logger.d("NestedScrollLayout", "---------------------------nested:-----22222");
                                                this.nestedConsume = true;
                                            } else {
                                                this.nestedConsume = false;
                                                Logger.d("NestedScrollLayout", "---------------------------nested:-----33333");
                                                this.actionCancelled = true;
                                                scrollBy(0, (int) shiftMoveY);
                                                if (viewPagerLayout != null) {
                                                    viewPagerLayout.touchLocked = true;
                                                }
                                                requestDisallowInterceptTouchEvent(false);
                                            }
                                        }
                                    }

                                }
                            } else {
                                // Same consume rule while already consuming; without a refresh
                                // offset the layout scrolls itself in either direction, clamped by
                                // scrollBy.
                                if (Math.abs(refreshOffset) > 0){
                                    requestDisallowInterceptTouchEvent(true);
                                    if (viewPagerLayout != null) {
                                        viewPagerLayout.touchLocked = false;
                                    }
                                    Logger.d("NestedScrollLayout", "---------------------------nested:-----101010");
                                    this.nestedConsume = true;
                                } else {
                                    if (!scrollingUp){
                                        Logger.d("NestedScrollLayout", "---------------------------nested:-----11---1-1");
                                        this.nestedConsume = false;
                                        scrollBy(0, (int) shiftMoveY);
                                        if (viewPagerLayout != null) {
                                            viewPagerLayout.touchLocked = true;
                                        }
                                    } else {
                                        Logger.d("NestedScrollLayout", "---------------------------nested:-----=====1122222");
                                        this.nestedConsume = false;
                                        scrollBy(0, (int) shiftMoveY);
                                        if (viewPagerLayout != null) {
                                            viewPagerLayout.touchLocked = true;
                                        }
                                    }
                                }

                            }
                        } else {
                            // Header hidden and no fling: the children scroll and the pager stays
                            // unlocked.
                            if (viewPagerLayout != null) {
                                viewPagerLayout.touchLocked = false;
                            }
                            Logger.d("NestedScrollLayout", "---------------------------nested:-----!!!!!!!!");
                        }
                    }
                }
                // Saved after the branches so the next shiftMoveY measures one move, not the
                // distance since ACTION_DOWN.
                lastY = y;
                lastRawY = rawY;
                // 未吸顶且纵向滑动超过阈值时由ViewPager拦截触摸
                if (interceptViewPager != null) {
                    // Re-evaluated on each move, so reaching the sticked position turns
                    // interception off again.
                    if (!isSticked() && shiftX >= touchSlop) {
                        interceptViewPager.setInterceptTouchEvent(true);
                    } else {
                        interceptViewPager.setInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (viewPagerLayout != null) {
                    viewPagerLayout.touchLocked = false;
                }
                requestDisallowInterceptTouchEvent(false);
                Logger.d("NestedScrollLayout", "-----------------------------nested--:--shiftY:" + shiftX + "--shiftX:" + shiftY + "--mTouchSlop:" + touchSlop + "--!isHeadTop():" + !isHeadTop() + "--updown:" + verticalDrag);
                // Only a gesture still marked vertical whose vertical distance beat the horizontal
                // one can fling.
                if (verticalDrag && shiftX > shiftY) {
                    if (shiftX >= touchSlop) {
                        boolean edgeFling = false;
                        // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity); // 计算当前速度
                        // Negated so a finger moving up (negative tracker velocity) gives a
                        // positive scroll velocity, e.g. tracker -2400 gives 2400 and flingState
                        // 1.
                        float velocity = -velocityTracker.getYVelocity();
                        if (Math.abs(velocity) > minFlingVelocity) {
                            // 1: 手指上滑, 2: 手指下滑
                            flingState = velocity > 0 ? 1 : 2;
                            // An edge fling pushes where the layout cannot go: up while already
                            // sticked, or down while not sticked and at scrollY 0.
                            if (flingState == 1 && isSticked()
                                    || (!isSticked() && getScrollY() == 0 && flingState == 2)) {
                                edgeFling = true;
                            }

                            // Unbounded Y range; scrollTo in computeScroll does the clamping, and
                            // the part past maxScrollY is what flingChild receives.
                            scroller.fling(0, /*startX*/getScrollY(),/*startY*/
                                    0, /*velocityX*/(int) velocity, /*velocityY*/
                                    0, 0, /*minX, maxX*/
                                    -Integer.MAX_VALUE, Integer.MAX_VALUE); /*minY, maxY*/
                            // Advances once so the first computeScroll delta is measured from the
                            // current scroll position.
                            scroller.computeScrollOffset();
                            lastComputedY = getScrollY();
                            invalidate();
                        }
                        // Children get ACTION_CANCEL instead of ACTION_UP when this layout claimed
                        // the drag, or when a non-edge fling began on the header or while not
                        // sticked, so the drag does not also register as a tap; the action is
                        // restored afterwards because the caller owns the event.
                        if (!edgeFling && (clickHead || !isSticked()) || actionCancelled) {
                            Logger.d("NestedScrollLayout", "------------nested----up:---1---actionCancle:" + actionCancelled);
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            boolean b = super.dispatchTouchEvent(ev);
                            ev.setAction(MotionEvent.ACTION_UP);
                            return b;
                        } else {
                            Logger.d("NestedScrollLayout", "---ccc------nested----up:--2----actionCancle:" + actionCancelled);
                        }
                    } else {
                        Logger.d("NestedScrollLayout", "-------------nested----up:---3---actionCancle:" + actionCancelled);
                    }
                } else {
                    Logger.d("NestedScrollLayout", "-------------------nested--up:----4--actionCancle:" + actionCancelled);
                }

                // Cleared so the next gesture's velocity starts fresh.
                initOrResetVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                initOrResetVelocityTracker();
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }


    /**
     * True when the touch, shifted by the current scroll into content coordinates, falls within
     * the header plus margin; e.g. y 100 with scrollY 150 gives 250, inside a 304-pixel header
     * zone.
     */
    private void checkIsClickHead(int y, int measuredHeight, int scrollY) {
        clickHead = y + scrollY <= measuredHeight;
    }

    /**
     * Depth-first search from this layout; each match overwrites the field, so the last
     * InterceptTouchViewPager in child order wins, and a matched pager's own children are not
     * searched.
     */
    private void findInterceptTouchViewPager(View v) {
        if (v instanceof InterceptTouchViewPager) {
            interceptViewPager = (InterceptTouchViewPager) v;
        } else if (v instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) v;
            for (int i = 0; i < vp.getChildCount(); i++) {
                findInterceptTouchViewPager(vp.getChildAt(i));
            }
        }
    }


    /**
     * Called on ACTION_DOWN, up and cancel so each gesture's velocity starts empty.
     */
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Covers a move that arrives without a preceding ACTION_DOWN in this view.
     */
    private void initVelocityTrackerIfNotExists() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Ignores both arguments and returns the scroller's current velocity, or 0 before the scroller
     * exists.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private int getScrollerVelocity(int yVelocity, int duration) {
        if (scroller == null) {
            return 0;
        }
        return (int) scroller.getCurrVelocity();
    }

    /**
     * The boolean overload sets the flag that stops this layout from scrolling itself during a
     * drag.
     */
    public void setRefreshing(boolean val) {
        this.refreshing = val;
    }

    /**
     * The float overload only stores refreshOffset; it does not change the refreshing flag.
     */
    public void setRefreshing(float offset) {
        this.refreshOffset = offset;
    }

    /**
     * Add OnScrollListener
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Compares the tracked currentScrollY, not getScrollY(), so superScrollTo changes do not
     * count; it logs on every call and runs several times per move.
     */
    public boolean isSticked() {
        Logger.d("NestedScrollLayout", "---------------------------mCurY:-----mCurY：" + currentScrollY + "----maxY:" + maxScrollY);
        return currentScrollY == maxScrollY;
    }

    public TabChangeHost getHelper() {
        return scrollHelper;
    }

    public int getMaxY() {
        return maxScrollY;
    }

    /**
     * Pixels still to scroll before the header is fully hidden.
     */
    public int getMoveTop() {
        return maxScrollY - getScrollY();
    }

    /**
     * Duration of the last return animation, set in startAnimator; 0 until it runs.
     */
    public int getAnimatorTime() {
        return animatorTime;
    }

    /**
     * True when the header is fully shown.
     */
    public boolean isHeadTop() {
        return currentScrollY == minScrollY;
    }


    /**
     * 直接滚动到scrollY最大值.
     */
    public void scrollToTop() {
        scrollTo(0, maxScrollY);
    }

    /**
     * 滚回原始位置并启动回弹动画
     */
    public void smoothScrolltoOriginal() {
        // scrollTo(0, 0) right after the start records 0 in currentScrollY and notifies the
        // listener at once; the animator's frames then set the pixel offset from startScrollY down
        // to 0 through superScrollTo.
        startAnimator();
        scrollTo(0, 0);
    }

    @Override
    public void onFinishInflate() {
        // headView is assigned in onMeasure, so at inflate time this runs only if it was set
        // beforehand.
        if (headView != null && !headView.isClickable()) {
            headView.setClickable(true);
        }
        int count = getChildCount();
        // Only direct children are checked, and a later ViewPagerLayout replaces an earlier one.
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null && view instanceof ViewPagerLayout) {
                viewPagerLayout = (ViewPagerLayout) view;
            }
        }
        findInterceptTouchViewPager(this);
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        headView = getChildAt(0);
        // The first child is always treated as the header and measured alone first, so its height
        // is known before super.onMeasure measures all children.
        measureChildWithMargins(headView, widthMeasureSpec, 0, 0, 0);
        maxScrollY = headView.getMeasuredHeight() + headMargin; // 获取最大滚动距离
        measuredHeight = maxScrollY;
        // The layout is made taller than its given space by maxScrollY, so after hiding the header
        // the other children still fill the viewport; e.g. 1000 available, 280 header, 24 margin
        // gives maxScrollY 304 and an exact height of 1304.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxScrollY, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Clamps the target rather than the delta: e.g. maxScrollY 300, scrollY 280, y 50 gives target
     * 330, cut to 300, so only 20 is passed on; View.scrollBy then calls the overridden scrollTo.
     */
    @Override
    public void scrollBy(int x, int y) {
        int oldy = getScrollY(); // 获取初始滚动y
        y = y + oldy;
        if (y < maxScrollY) {
            if (y <= minScrollY) {
                y = minScrollY;
            }
        } else {
            y = maxScrollY;
        }
        super.scrollBy(x, y - oldy);
    }

    /**
     * Every self-scroll ends here: the value is clamped into minScrollY to maxScrollY, stored in
     * currentScrollY and sent to the listener before the view moves, even when it does not change.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (y >= maxScrollY) {
            y = maxScrollY;
        } else if (y <= minScrollY) {
            y = minScrollY;
        }
        currentScrollY = y;
        if (scrollListener != null) {
            scrollListener.onScrolled(y, maxScrollY);
        }
        super.scrollTo(x, y);
    }

    /**
     * requestLayout makes onMeasure recompute maxScrollY with the new margin.
     */
    public void setHeadMargin(int headMargin){
        this.headMargin = headMargin;
        requestLayout();
    }

    private void startAnimator() {
        int startScrollY = getScrollY();
        // Duration scales with how much of the header is hidden, up to 300 ms at maxScrollY: e.g.
        // scrollY 150 of 300 gives 150 ms. With both at 0 the float 0/0 is NaN and the int cast
        // gives 0.
        float duration = startScrollY * 300.0F / (maxScrollY * 1.0F);
        animatorTime = (int) duration;
        // Animates from 0 up to startScrollY; the listener subtracts the value, so the offsets run
        // from startScrollY down to 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, startScrollY);
        animator.setDuration(animatorTime);
        animator.addUpdateListener(new ScrollUpdateListener(startScrollY));
        animator.start();
    }

    /**
     * Receives the clamped scrollY and the current maxScrollY on every scrollTo call, but not on
     * the return animation's frames.
     */
    public interface OnScrollListener {
        void onScrolled(int curY, int maxY);
    }

    /**
     * Holds the start offset for one return animation.
     */
    private class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final int startScrollY;

        public ScrollUpdateListener(int startScrollY) {
            this.startScrollY = startScrollY;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Integer offset = startScrollY - ((Integer) animation.getAnimatedValue());
            superScrollTo(offset);
        }
    }

    /**
     * Calls View.scrollTo directly, skipping this class's clamp, the currentScrollY update and the
     * listener.
     */
    private void superScrollTo(int offset) {
        super.scrollTo(0, offset);
    }
}
