/*
 * Hosts a content view over a CpLayerLayout drawer, and a vertical drag slides the content down by
 * setting its translationY to show the drawer. onFinishInflate picks the drawer, the content view
 * and a RecyclerView or NestedScrollView nested in the content. onInterceptTouchEvent and
 * dealWithTopView decide whether a drag belongs to this layout or to those scrollers. onTouchEvent
 * feeds each step to pullBottomLayer, and on release resetBottomLayerLayout animates the content
 * open or closed. mCurrentScrollY is the shared offset; setScrollTo and ScrollRunnable apply it
 * and report progress to the drawer and a TabUpdateListener.
 */
package com.baidu.cpnewworks.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.LogUtil;

import account.AccountManager;

public class CpScrollLayerLayout extends FrameLayout {

    //正在拦截Touch事件
    public boolean mIsIntercepting;

    //拉取背景layout view
    public CpLayerLayout mBottomLayerView;

    //显示内容的layout view
    public View mRefreshableView;
    /**
     * Scrollable list found inside the content view by onFinishInflate; dealWithTopView checks
     * whether it can still scroll before claiming a drag, and null means every drag is claimed.
     */
    public View mScrollChildView;
    /**
     * Drawer content height, set by updateSizes and clamped to zero or more; pulling past it
     * expands the drawer, and a value of 0 turns off every drawer state update.
     */
    public int mBotLayerHeight;
    /**
     * Full drawer travel, taken from the drawer's list size; it is the open target for
     * smoothScrollTo and the maximum passed to onPullProgress.
     */
    public int mScreenHeight;
    /**
     * Touch slop set in onFinishInflate; a move must exceed it before onInterceptTouchEvent claims
     * the gesture.
     */
    public int mTouchSlop;
    /**
     * Y of the last consumed event, which deltas are measured from; onInterceptTouchEvent moves it
     * only after the slop is passed, so small moves add up.
     */
    public float mLastY;
    /**
     * Y at ACTION_DOWN; resetBottomLayerLayout compares it with mLastY to measure the whole
     * gesture.
     */
    public float mCurY;
    //拉动背景layout高度的偏移系数，默认=1.0f
    public float mOffsetRatio = 1.0f;

    //是否允许下拉刷新
    public boolean mPullRefreshEnabled = true;
    /**
     * When false, onInterceptTouchEvent never intercepts.
     */
    public boolean mInterceptTouchEnabled = true;
    /**
     * Current content offset in pixels: 0 is rest, positive is pulled down toward the open drawer,
     * and negative comes only from scrollToBottomView's target.
     */
    public float mCurrentScrollY = 0;
    /**
     * Copy of mScreenHeight; ScrollRunnable compares the absolute offset with it to detect full
     * travel.
     */
    public int mBottomViewHeight;
    /**
     * The one in-flight animation; startScroll cancels it before starting another.
     */
    public ScrollRunnable mScrollRunnable;

    //tab改变监听器
    public TabUpdateListener mTabUpdateListener;
    //是否为下拉到底部抽屉
    public boolean mScrollToBottom;

    public CpScrollLayerLayout(Context context) {
        this(context, null);
    }

    public CpScrollLayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpScrollLayerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 拉取刷新
     *
     * @param isExpand            是否为展开的状态
     * @param delayMillisInterval
     */
    public void doPullRefreshing(final boolean isExpand, long delayMillisInterval) {
        postDelayed(new PullRefreshTask(this, isExpand), delayMillisInterval);
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    /**
     * Fixed 300 ms duration used by smoothScrollTo.
     */
    public long getSmoothScrollDuration() {
        return 300;
    }

    public boolean isExpend() {
        return mBottomLayerView != null && mBottomLayerView.getState() == ICpLayerLayout.State.EXPEND;
    }

    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled && mBottomLayerView != null;
    }

    /**
     * 向下拉动判断
     *
     * @param delta
     * @return
     */
    public boolean isReadyForPullDown(float delta) {
        // True while already pulled down, or at rest with a downward step; e.g. offset 0 with
        // delta +5 is ready, offset 0 with delta -5 is not.
        return mCurrentScrollY > 0 || (mCurrentScrollY == 0 && delta > 0);
    }

    /**
     * 向上推动判断
     *
     * @param delta
     * @return
     */
    public boolean isReadyForPullUp(float delta) {
        return mCurrentScrollY < 0 || (mCurrentScrollY == 0 && delta < 0);
    }


    /**
     * 判断 mRefreshableView 在 上滑 下滑 时 是否消费该 touch 事件
     * <p>
     * 文章列表不能 上滑, 直接就 反映到 首层view 上
     * mRefreshableView 向上 ( 向下 ) 滑动必须在文章列表 滑到底部才能 生效
     * 如果文章列表能 正常滚动, 就在 onInterceptTouchEvent 中
     * 不拦截 这几个 方向的 滑动即可
     *
     * @param deltaY
     * @return true 消耗 touch 事件(消耗则不会让子view滚动,但是消费者只是第一层)，false 不消耗(消耗则会分发到子view，同时不会传递给更上层)
     * <p>
     * 目前改为返回true，表示消费事件，不再向子view分发
     */
    public final boolean dealWithTopView(float deltaY) {

        // Without a scroll child there is nothing to hand the drag to, so it is always claimed.
        if (mScrollChildView == null) {
            return true;
        }

        LogUtil.d("活动view", "--------dealWithTopView--deltaY:" + deltaY + "--mCurrentScrollY:" + mCurrentScrollY);
        if (deltaY < 0) { //手指向上滑动
            // On an upward drag, an offset content view is moved back by this layout, while at
            // rest the list scrolls as usual.
            if (mCurrentScrollY != 0) {  //底部首层有偏移，不再向子view分发事件
                LogUtil.d("活动view", "--------向上滑动，首层有偏移，拦截--deltaY:" + deltaY);
                return true;
            } else {  //底部首层无偏移，向子view分发事件
                LogUtil.d("活动view", "--------向上滑动，首层无偏移，不拦截--deltaY:" + deltaY);
                return false;
            }
        } else { //手指向下滑动
            // On a downward drag, the list keeps it only while it can still scroll toward its top;
            // once at the top, the drag falls through to the final return and pulls the drawer.
            if (mScrollChildView instanceof RecyclerView) {
                RecyclerView childRecyclerView = (RecyclerView) mScrollChildView;
                if (childRecyclerView.canScrollVertically(-1)) {  //子view可滚动
                    LogUtil.d("活动view", "--------向下滑动，子视图能滚动，不拦截--deltaY:" + deltaY);
                    return false;
                }
            } else if (mScrollChildView instanceof NestedScrollView) {
                NestedScrollView childNestedScrollView = (NestedScrollView) mScrollChildView;
                //子view可滚动
                if (childNestedScrollView.canScrollVertically(-1)) {
                    LogUtil.d("活动view", "--------向下滑动，子视图能滚动，不拦截--deltaY:" + deltaY);
                    return false;
                }
            }
        }

        //子view不能滚动，直接消费事件
        LogUtil.d("活动view", "--------22------------deltaY:" + deltaY + "----getScrollYValue():" + mCurrentScrollY + " (拦截)");
        return true;
    }

    /**
     * 判断touch事件是否发生在某view内
     *
     * @param v  某view
     * @param ev 触摸事件
     * @return
     */
    public final boolean isTouchInView(View v, MotionEvent ev) {
        // Compares the raw screen coordinates with the view's on-screen bounds, edges included;
        // e.g. a view at y 200 with height 100 accepts rawY from 200 to 300.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getRawX() < x) {
            return false;
        } else if (ev.getRawX() > (x + v.getWidth())) {
            return false;
        } else if (ev.getRawY() < y) {
            return false;
        } else if (ev.getRawY() > (y + v.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * Cast truncates toward zero, e.g. 12.7 gives 12 and -12.7 gives -12.
     */
    private int getScrollYValue() {
        return (int) mCurrentScrollY;
    }

    public final void initTouchSlop(Context context) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
    }

    public final boolean isInterceptTouchEnabled() {
        return mInterceptTouchEnabled;
    }

    public final void scrollToBottomView(final boolean toBottom) {
        // The target is the negative full travel; with toBottom false the duration is 0, so
        // ScrollRunnable jumps there in a single posted run.
        int to = -mBottomViewHeight;
        animateScrollTo(to, toBottom ? 300 : 0, 0);
    }

    private void setScrollTo(int to) {
        // The offset becomes visible only through translationY, so the content view's layout
        // position never changes.
        mCurrentScrollY = to;
        if (mRefreshableView != null) {
            mRefreshableView.setTranslationY(mCurrentScrollY);
        }
    }

    public final void updateSizes() {
        // With no drawer, both heights stay 0.
        int botLayerHeight = 0, screenHeight = 0;
        if (mBottomLayerView != null) {
            botLayerHeight = mBottomLayerView.getContentHeight();
        }

        if (mBottomLayerView != null) {
            screenHeight = mBottomLayerView.getListSize();
        }

        mBotLayerHeight = botLayerHeight >= 0 ? botLayerHeight : 0;
        mScreenHeight = screenHeight;
        mBottomViewHeight = mScreenHeight;

        // An offset content view follows a size change to the new full height, e.g. offset 800
        // with a new height of 900 animates to 900; at offset 0 nothing moves.
        if (Math.abs(mCurrentScrollY) != 0 && mScreenHeight != (int) mCurrentScrollY) {
            smoothScrollTo(mScreenHeight);
        }
        LogUtil.d("活动view", "--------------目前滑动距离：" + mCurrentScrollY + ", mBotLayerHeight:" + mBotLayerHeight
                + ", mScreenHeight:" + mScreenHeight);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final int childCount = getChildCount();

        // With two children, a drawer at index 0 makes index 1 the content, and otherwise index 0
        // is the content and no drawer is set. With three children, index 1 is the content and
        // index 2 is not used. Other counts leave both fields null.
        if (childCount == 2) {
            if (getChildAt(0) instanceof CpLayerLayout) {
                mBottomLayerView = (CpLayerLayout) getChildAt(0);
                mRefreshableView = getChildAt(1);
            } else {
                mRefreshableView = getChildAt(0);
            }
        } else if (childCount == 3) {
            if (getChildAt(0) instanceof CpLayerLayout) {
                mBottomLayerView = (CpLayerLayout) getChildAt(0);
            }
            mRefreshableView = getChildAt(1);
        }

        if (mBottomLayerView != null) {
            // The drawer's reset click comes back through LayerResetHandler, which scrolls this
            // layout to 0.
            mBottomLayerView.setmResetLayout(new LayerResetHandler(this));
        }
        // Searches the content's direct children, then one level of grandchildren, for a
        // RecyclerView or NestedScrollView; deeper ones are not found.
        if (mRefreshableView instanceof ViewGroup) {
            ViewGroup refreshCmp = (ViewGroup) mRefreshableView;
            for (int i = 0; i < refreshCmp.getChildCount(); i++) {
                View cmpChild = refreshCmp.getChildAt(i);
                if (cmpChild instanceof RecyclerView || cmpChild instanceof NestedScrollView) {
                    mScrollChildView = cmpChild;
                    break;
                } else if (cmpChild instanceof ViewGroup) {
                    for (int j = 0; j < ((ViewGroup) cmpChild).getChildCount(); j++) {
                        View child = ((ViewGroup) cmpChild).getChildAt(j);
                        if (child instanceof RecyclerView || child instanceof NestedScrollView) {
                            mScrollChildView = child;
                            break;
                        }
                    }
                }
            }
        }
        initTouchSlop(getContext());
    }

    /**
     * @param event
     * @return true表示拦截
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isInterceptTouchEnabled()) {
            return false;
        }
        if (!isPullRefreshEnabled()) {
            return false;
        }
        final int action = event.getAction();
        // Release or cancel ends any interception and passes the event on to children.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsIntercepting = false;
            return false;
        }
        // While intercepting, later events are claimed, except a move that dealWithTopView hands
        // back to the scroll child, which ends interception.
        if (action != MotionEvent.ACTION_DOWN && mIsIntercepting) {
            //正在拦截时，若首层不再消费事件则取消拦截
            if (action == MotionEvent.ACTION_MOVE) {
                float deltaY = event.getY() - mLastY;
                //此class消费事件
                if (!dealWithTopView(deltaY)) {
                    LogUtil.d("活动view", "---取消拦截，传递给子视图---deltaY:" + deltaY);
                    mIsIntercepting = false;
                    return false;
                }
            }
            return true;

        } else {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Both anchors reset, so the new gesture's deltas and its total travel start
                    // from the touch point.
                    mCurY = event.getY();
                    mLastY = event.getY();
                    mIsIntercepting = false;
                    if (mTabUpdateListener != null) {
                        mTabUpdateListener.onTouchDown();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float deltaY = event.getY() - mLastY;

                    // While the drawer is expanded, a drag its own scroller can follow is left to
                    // it: a RecyclerView that can scroll in the drag's direction, a
                    // NestedScrollView not yet at its bottom (or at it with a downward drag), or
                    // any touch outside the up view when it is a WebView.
                    if (mBottomLayerView != null && mBottomLayerView.getFgChildScrollView() != null && mBottomLayerView.getState() == ICpLayerLayout.State.EXPEND) {
                        if (mBottomLayerView.getFgChildScrollView() instanceof RecyclerView) {
                            RecyclerView recyclerView = (RecyclerView) mBottomLayerView.getFgChildScrollView();
                            if ((recyclerView.canScrollVertically(1) && deltaY < 0) || (recyclerView.canScrollVertically(-1) && deltaY > 0)) {
                                return false;
                            }
                        } else if (mBottomLayerView.getFgChildScrollView() instanceof NestedScrollView) {
                            NestedScrollView bottomScroll = (NestedScrollView) mBottomLayerView.getFgChildScrollView();
                            int scrollY = bottomScroll.getScrollY();
                            // How far the content lies below the viewport bottom; e.g. child
                            // height 2000, scrollY 1200 and view height 800 give 0, the bottom.
                            float distance = bottomScroll.getChildAt(0).getHeight() - (scrollY + bottomScroll.getHeight());
                            if (distance > 0 || (distance == 0 && deltaY > 0)) {
                                LogUtil.d("活动view", "---1----deltaY:" + deltaY + "-----distance:" + distance);
                                return false;
                            }
                        } else if (mBottomLayerView.getFgChildScrollView() instanceof WebView) {
                            if (!isTouchInView(mBottomLayerView.getUpView(), event)) {
                                return false;
                            }
                        }
                    }

                    LogUtil.d("活动view", "--------2------------deltaY:" + deltaY + "----getScrollYValue():" + getScrollYValue());
                    if (!dealWithTopView(deltaY)) {
                        return false;
                    }

                    final float absDiff = Math.abs(deltaY);
                    LogUtil.d("活动view", "---3-absDiff：" + absDiff + "-----mTouchSlop：" + mTouchSlop);
                    // Moves within the slop are not claimed and leave mLastY in place, so they add
                    // up; e.g. with slop 16, positions 10 then 20 px below the down point give
                    // deltas 10 then 20, and the second intercepts.
                    if (absDiff > mTouchSlop) {
                        mLastY = event.getY();

                        if (isPullRefreshEnabled()) {
                            // The flag routes later events of this gesture through the
                            // intercepting branch above; this event is claimed either way and goes
                            // on to onTouchEvent.
                            mIsIntercepting = Math.abs(mCurrentScrollY) > 0 || deltaY > 0.5f || deltaY < -0.5f;
                        }

                        return true;
                    }

                    break;
                default:
                    break;
            }
            LogUtil.d("活动view", "---4--是否拦截：" + mIsIntercepting);
            return mIsIntercepting;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs first, so updateSizes reads the drawer's list size after the drawer has seen the
        // new height.
        if (mBottomLayerView != null) {
            mBottomLayerView.restListSize(h);
        }

        updateSizes();
        // The content view is sized to this layout's new height.
        refreshRefreshableViewSize(h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurY = event.getY();
                mLastY = event.getY();
                mIsIntercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Unlike interception, mLastY advances on every move here, so each delta is the
                // step since the previous event.
                final float deltaY = event.getY() - mLastY;

                mLastY = event.getY();
                if (isPullRefreshEnabled() && isReadyForPullDown(deltaY)) {
                    if (!dealWithTopView(deltaY)) {
                        LogUtil.d("活动view", "---onTouchEvent---取消拦截---");
                        mIsIntercepting = false;
                        return false;
                    }
                    // Past the expand threshold pullBottomLayer sets mOffsetRatio to 2, so the
                    // content then follows at half speed; e.g. a 20 px step moves it 10 px.
                    pullBottomLayer(deltaY / mOffsetRatio);
                } else if (isReadyForPullUp(deltaY)) {
                    if (!dealWithTopView(deltaY)) {
                        LogUtil.d("活动view", "---onTouchEvent---取消拦截---");
                        mIsIntercepting = false;
                        return false;
                    }
                    /*
                     * 此刻只有拉取背景显示的时候才消费事件
                     * 且不与isPullRefreshEnabled()同步
                     *
                     */
                    if (mBottomLayerView != null && mBotLayerHeight != 0) {
                        mBottomLayerView.setState(ICpLayerLayout.State.RESET);
                    }
                } else {
                    // E.g. offset 0 with delta 0, or pull disabled with no push-up, declines the
                    // event.
                    mIsIntercepting = false;
                    return false;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a gesture this layout was driving settles the drawer; isReadyForPullDown(0)
                // holds only for a positive offset, so at rest or when negative nothing animates.
                if (mIsIntercepting) {
                    mIsIntercepting = false;
                    if (isReadyForPullDown(0)) {
                        resetBottomLayerLayout();
                    }
                }

                break;
            default:
                break;
        }
        return false;
    }

    public final void smoothScrollTo(int y) {
        long duration = getSmoothScrollDuration();
        long delayMillis = 0;
        animateScrollTo(y, duration, delayMillis);
    }

    /**
     * 进行首页背景下拉
     *
     * @param delta
     */
    public void pullBottomLayer(final float delta) {
        float oldTop = mCurrentScrollY;
        // 累加
        if (delta < 0 && (oldTop + delta) <= 0) {
            setScrollTo(0);
            if (mBottomLayerView != null && mBotLayerHeight != 0) {
                mBottomLayerView.setState(ICpLayerLayout.State.RESET);
                mBottomLayerView.onPull(0);
            }
            return;
        } else {
            mCurrentScrollY = (oldTop + delta);
            setScrollTo((int) mCurrentScrollY);
        }

        // Progress uses the absolute offset, truncated to whole pixels.
        final int scrollY = Math.abs(getScrollYValue());
        if (mTabUpdateListener != null) {
            mTabUpdateListener.onPullProgress(scrollY, mScreenHeight);
        }

        LogUtil.d("活动view", "------------pullBottomLayer---scrollY:" + scrollY + ", mBotLayerHeight:" + mBotLayerHeight
                + ", mScreenHeight:" + mScreenHeight + ", mBottomViewHeight:" + mBottomViewHeight);

        if (mBottomLayerView != null && mBotLayerHeight != 0) {

            /**
             * 更新 首页 状态
             */
            if (scrollY >= mBotLayerHeight) {
                mBottomLayerView.setState(ICpLayerLayout.State.EXPEND);
                setmOffsetRadio(2f);
            } else {
                setmOffsetRadio(1f);
            }
            /**
             * 更新抽屉状态
             */
            LogUtil.d("活动view", "------------调用 mBottomLayerView.onPull---scrollY:" + scrollY);
            mBottomLayerView.onPull(scrollY);
            // onUpPull gets the distance left to full travel; e.g. height 1000 and offset 320 give
            // 680.
            mBottomLayerView.onUpPull(mScreenHeight - scrollY);

        }
    }

    public final void startScroll(int from, int to, long duration, long delayMillis) {

        if (mScrollRunnable != null) {
            mScrollRunnable.cancel();
        }

        // A nonzero from is used as the start. A from of 0 means the current offset is used instead.
        int oldScrollValue = from != 0 ? from : getScrollYValue();
        // When already at the target, no runnable is created or posted, and mScrollRunnable still
        // holds the cancelled previous one.
        boolean post = oldScrollValue != to;

        if (post) {
            mScrollRunnable = new ScrollRunnable(oldScrollValue, to, duration);
        }

        if (post) {
            if (delayMillis > 0) {
                postDelayed(mScrollRunnable, delayMillis);
            } else {
                post(mScrollRunnable);
            }
        }
    }

    public final void animateScrollTo(int y, long duration, long delayMillis) {

        // Passing 0 as from makes startScroll begin at the current offset.
        startScroll(0, y, duration, delayMillis);
    }

    /**
     * Animates the offset from mStartY to mEndY with a DecelerateInterpolator, posting itself
     * again every 10 ms until it lands on the target or is cancelled.
     */
    public final class ScrollRunnable implements Runnable {
        public long mDuration;
        public int mEndY;
        public Interpolator mInterpolator;
        public boolean mRunning = true;
        /**
         * -1 means not started; the first timed run only records the clock.
         */
        public long mStartTime = -1;
        /**
         * -1 until the first frame, so the first run normally posts again.
         */
        public int mCurrentY = -1;
        public int mStartY;

        public ScrollRunnable(int startY, int endY, long duration) {
            mStartY = startY;
            mEndY = endY;
            mDuration = duration;
            mInterpolator = new DecelerateInterpolator();
        }

        public void cancel() {
            mRunning = false;
            // Clearing mRunning stops a run already in progress from posting again, and
            // removeCallbacks drops a queued one.
            removeCallbacks(this);
        }

        @Override
        public void run() {

            /**
             * Only set mStartTime if this is the first time we're starting,
             * else actually calculate the Y delta
             */
            if (mDuration <= 0) {
                // set Y
                setScrollTo(mEndY);
                // A zero or negative duration returns before the progress, drawer and finish code,
                // so onScrollFinished is not called.
                return;
            } else if (mStartTime == -1) {
                // The first timed run moves nothing; the post below then starts the frames.
                mStartTime = System.currentTimeMillis();
            } else {

                /**
                 * We do do all calculations in long to reduce software float
                 * calculations. We use 1000 as it gives us good accuracy and
                 * small rounding errors
                 */
                long normalizedTime = (1000 * (System.currentTimeMillis() - mStartTime)) / mDuration;
                // Maps elapsed time to 0..1000; e.g. 150 ms into 300 ms gives 500, and anything
                // past the duration clamps to 1000, so the last frame lands exactly on mEndY.
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

                // E.g. start 0, end 900 and t 0.5: the decelerate curve 1-(1-t)^2 gives 0.75,
                // deltaY = round(-900 * 0.75) = -675, so mCurrentY is 675.
                final int deltaY = Math.round((mStartY - mEndY)
                        * mInterpolator.getInterpolation(normalizedTime / 1000f));
                mCurrentY = mStartY - deltaY;
                setScrollTo(mCurrentY);

                if (mTabUpdateListener != null) {
                    mTabUpdateListener.onPullProgress(mCurrentY, mScreenHeight);
                }

                if (mBottomLayerView != null && mBotLayerHeight != 0) {
                    mBottomLayerView.onPull(Math.abs(mCurrentY));
                    if (mCurrentY == 0) {
                        mBottomLayerView.setState(ICpLayerLayout.State.RESET);
                    }
                    // Expanded is set only when the absolute frame equals full travel, which the
                    // clamped last frame reaches when mEndY is plus or minus mBottomViewHeight.
                    if (Math.abs(mCurrentY) == mBottomViewHeight) {
                        mBottomLayerView.setState(ICpLayerLayout.State.EXPEND);
                    }
                }
            }

            /**
             * If we're not at the target Y, keep going...
             */
            if (mRunning && (mEndY != mCurrentY)) {
                CpScrollLayerLayout.this.postDelayed(this, 10);
            } else {
                LogUtil.d("活动view", "------------动画完成---mScrollToY:" + mEndY + ", mBottomViewHeight:" + mBottomViewHeight + ", mTabUpdageLister:" + (mTabUpdateListener != null));
                // Fires only for animations that end at full travel in either direction, and
                // passes the flag last set by scrollToBottom or reset.
                if (Math.abs(mEndY) == mBottomViewHeight && mTabUpdateListener != null) {
                    mTabUpdateListener.onScrollFinished(mEndY, mScrollToBottom);
                }
            }
        }
    }

    public void refreshRefreshableViewSize(int refreshableViewHeight) {
        // We need to set the correct height of the Refreshable View. To do
        // this we set the layout_height of the view so that it fills the
        // correct amount of space
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRefreshableView
                .getLayoutParams();

        // Layout is requested only when the height changes, not on every size callback.
        if (lp.height != refreshableViewHeight) {
            lp.height = refreshableViewHeight;
            mRefreshableView.requestLayout();
        }
    }

    /**
     * 注册tab更新监听者
     *
     * @param listener tab更新监听者
     */
    public void registerTabUpdageLister(TabUpdateListener listener) {
        // Holds a single listener; a new one replaces the previous.
        mTabUpdateListener = listener;
    }


    /**
     * 重置抽屉高度
     */
    public void reset() {
        // Clears the flag later passed to onScrollFinished before the drawer resets.
        mScrollToBottom = false;
        if (mBottomLayerView != null) {
            mBottomLayerView.clickReset();
        }
    }

    /**
     * 重置台抽屉恢复状态
     */
    public void resetBottomLayerLayout() {

        float scrollY = Math.abs(mCurrentScrollY);
        LogUtil.d("活动view", "------------resetBottomLayerLayout---scrollY:" + scrollY + ", mBotLayerHeight:" + mBotLayerHeight
                + ", mScreenHeight:" + mScreenHeight + ", mLastY:" + mLastY + ", mCurY:" + mCurY);
        // A net upward finger travel of more than twice the drawer content height closes the
        // drawer; e.g. with a height of 300, a down at 900 and a last move at 200 give 700 > 600,
        // so it closes.
        if ((mLastY - mCurY) < 0 && Math.abs(mLastY - mCurY) > mBotLayerHeight * 2) {
            smoothScrollTo(0);
        } else {
            // Otherwise it opens fully only when pulled at least the drawer content height and the
            // account service reports a login; when not logged in it always returns to 0 and asks
            // the listener for a login.
            boolean login = AccountManager.getInstance().getAccountService().isLogin();
            if (scrollY >= mBotLayerHeight && login) {

                LogUtil.d("活动view", "------------下拉到底部，smoothScrollTo---mScreenHeight:" + mScreenHeight);
                smoothScrollTo(mScreenHeight);

            } else {
                smoothScrollTo(0);
            }
            if (!login && mTabUpdateListener != null) {
                mTabUpdateListener.onLoginRequired();
            }
        }
    }

    /**
     * 设置是否允许拦截touch事件
     *
     * @param isIntercept 是否拦截
     */
    public void setInterceptTouchEventEnabled(boolean isIntercept) {
        mInterceptTouchEnabled = isIntercept;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    /**
     * 设置拉伸背景时的偏移系数
     *
     * @param offsetRatio 偏移系数
     */
    public void setmOffsetRadio(float offsetRatio) {
        // Divides each drag step in onTouchEvent; pullBottomLayer switches it between 1 and 2.
        mOffsetRatio = offsetRatio;
    }

    /**
     * 显示上层view
     */
    public void showUpView() {
        if (mBottomLayerView != null) {
            mBottomLayerView.showUpView();
        }
    }

    /**
     * Callbacks raised from touch handling and from posted animation frames, so they run on the UI
     * thread.
     */
    public interface TabUpdateListener {
        /**
         * 等待登录
         */
        void onLoginRequired();

        /**
         * 按下
         */
        void onTouchDown();

        /**
         * 拖动进度变化,进度到达顶部返回 0
         *
         * @param scrollY 实际的拖动距离
         * @param maxY    能获取的最大距离
         */
        void onPullProgress(int scrollY, int maxY);

        /**
         * 改变顶部字体颜色
         *
         * @param isDark 为true if 下拉抽屉 to dark,否则 回退 to light
         */
        void changeBarFontColor(boolean isDark);


        /**
         * 拖动完成
         *
         * @param toBottom 是否 到达底部
         */
        void onScrollFinished(int Y, boolean toBottom);
    }

    /**
     * 滚到指定位置
     *
     * @param pos                   指定位置
     * @param delayMillisToResetOut 滚动动画时长
     */
    public final void scrollToPosition(final int pos, int delayMillisToResetOut) {
        // The second argument is the animation duration, not a delay; e.g. LayerResetHandler
        // passes 10 ms.
        animateScrollTo(pos, delayMillisToResetOut, 0);
    }

    /**
     * 滚到最底部
     */
    public void scrollToBottom(int height) {
        scrollToBottom(height, false);
    }

    /**
     * 滚到最底部 动画 时间: 300 ms
     */
    public void scrollToBottom(int height, boolean auto) {
        // Stored for ScrollRunnable to pass to onScrollFinished when the animation ends at full
        // travel.
        mScrollToBottom = auto;
        // The current offset is passed as the start. The
        // animation always lasts 300 ms.
        startScroll((int) mCurrentScrollY, height, 300, 0);
        if (mTabUpdateListener != null) {
            // The listener gets the dark bar font at once, before the first animation frame runs.
            mTabUpdateListener.changeBarFontColor(true);
        }
        if (mBottomLayerView != null) {
            mBottomLayerView.setTranslationY(0);
        }
    }
}
