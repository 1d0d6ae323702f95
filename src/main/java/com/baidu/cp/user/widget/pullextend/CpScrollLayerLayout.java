/*
 * Moves a top child view down by translationY to reveal a CpLayerLayout beneath it, driven either
 * by a vertical drag or by a timed animation, and settles it at 0 or at the bottom layer's list
 * height. Touch input passes through onInterceptTouchEvent, which uses the touch slop and
 * dealWithTopView to decide whether the drag belongs to a nested RecyclerView or NestedScrollView,
 * then into onTouchEvent, which feeds per-event deltas to pullBottomLayer and on release calls
 * resetBottomLayerLayout. Programmatic moves go through startScroll, which cancels the previous
 * ScrollRunnable and posts a new one that steps the offset every 10 ms. Drag and animation steps
 * both write the offset through setScrollTo and report it to the TabUpdateListener and the bottom
 * layer. onFinishInflate binds the children and onSizeChanged supplies the heights that the
 * thresholds use.
 */
package com.baidu.cp.user.widget.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ProtocolManager;

/**
 * 通过平移顶层布局露出底层布局，只处理上下滑动。
 * 子布局由底层布局mPullBotLayer（CpLayerLayout）和顶层布局mRefreshableView组成
 */
public class CpScrollLayerLayout extends FrameLayout {

    /**
     * 滑动辅助封装
     */
    public final class ScrollRunnable implements Runnable {

        /**
         * Starts at -1 and is written only when a step moves the layer, so the repost check
         * compares mEndY with the last position actually applied.
         */
        public int mCurrentY = -1;
        /**
         * Offsets are pixels of top-layer translation: positive pulls the top layer down and 0 is
         * its resting position.
         */
        public int mStartY;
        public int mEndY;
        public long mDuration;// 当前动画的执行总时长
        /**
         * Stays -1 until the first run, which only records the clock, so movement begins on the
         * following step about 10 ms later.
         */
        public long mStartTime;
        /**
         * Cleared by cancel so that a run already executing does not post itself again.
         */
        public boolean mRunning;// 该动画是否是运行状态
        public Interpolator mInterpolator;// 该动画的插值器

        // 构造传入该次滑动的起始位置和目标位置，以及该次滑动的总时间 millis（毫秒）
        public ScrollRunnable(int startY, int endY, long duration) {
            mRunning = true;
            mStartTime = -1; // 起始时间
            mCurrentY = -1;  // 当前距离
            this.mStartY = startY;
            this.mEndY = endY;
            this.mDuration = duration;

            // 设置插值器改变滑动速度
            mInterpolator = new DecelerateInterpolator();
        }

        /** Moves the layer to y and tells the listener and the bottom layer. */
        private void moveTo(int y) {
            setScrollTo(y);

            // 通知 Listener 当前所划的距离
            if (mTabUpdageLister != null) {
                mTabUpdageLister.onPullProgress(y, mScreenHeight);
            }

            // 接下来对底层布局的状态处理
            if (mPullBotLayer != null && mBotLayerHeight != 0) {
                // With the default DecelerateInterpolator, 1-(1-t)^2, start 0 and end -600 at
                // t=0.5 give deltaY 450 and y -450, so onPull receives 450.
                mPullBotLayer.onPull(Math.abs(y));
                // 如果y == 0， 表示顶层布局成全屏显示，那么需要恢复底层所有显示的的状态
                if (y == 0) {
                    mPullBotLayer.setState(ICpLayerLayout.State.RESET);
                }
                // 如果y等于被推出的底层布局高度，就是说底层布局刚好全屏显示
                if (Math.abs(y) == mBottomViewHeight) {
                    // Exact equality holds on the last step, where the clamped time yields
                    // y == mEndY, whenever the target is plus or minus
                    // mBottomViewHeight.
                    mPullBotLayer.setState(ICpLayerLayout.State.EXPEND);
                }
            }
        }

        @Override
        public void run() {
            /** 滑动时间不大于0时直接滑到目标位置 */
            if (mDuration <= 0) {
                // A zero or negative duration jumps to the target in one step, as
                // expandBottomLayer(false) does, and returns before the repost check, so no
                // onScrollFinished is sent for such a jump.
                mCurrentY = mEndY;
                moveTo(mEndY);
                return;
            }

            /** 开始执行滑动 */
            if (mStartTime == -1) {
                // 获取在动画执行初始的时间（毫秒）
                mStartTime = System.currentTimeMillis();
            } else {
                long expectTime = System.currentTimeMillis() - mStartTime;
                // Elapsed time in thousandths of the duration: with mDuration 300 and 150 ms
                // elapsed it is 1000*150/300 = 500, which becomes interpolation input 0.5.
                long normalizedTime = 1000 * expectTime / mDuration;//得到时间比例
                // Once the duration has passed the clamp gives input 1.0, so deltaY equals mStartY
                // - mEndY and reposting stops.
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

                // 获取当前时间所占用的比例进行插值计算
                final int deltaY = Math.round((mStartY - mEndY)
                        * mInterpolator.getInterpolation(normalizedTime / 1000.0f));

                // 滑动一小段距离，离目标距离更进一步了
                mCurrentY = mStartY - deltaY;

                // 加一条线去理解：mStartY----mCurrentY----------------mEndY
                moveTo(mCurrentY);
            }

            // 未到达目标位置时延迟小片段时间后重复执行，改变位置
            if (mRunning && mEndY != mCurrentY) {
                // Timing comes from the wall clock, so late posts shorten the remaining steps
                // rather than stretching the total time.
                CpScrollLayerLayout.this.postDelayed(this, 10);
            } else {
                LogUtils2.d("活动view", "------------动画完成---mScrollToY:" + mEndY
                        + ", mBottomViewHeight:" + mBottomViewHeight
                        + ", mTabUpdageLister:" + (null != mTabUpdageLister));
                // Fires only when the target is plus or minus mBottomViewHeight, so an animation
                // back to 0 reports nothing unless that height is 0; mScrollToBottom carries the
                // flag last set by scrollToBottom.
                if (Math.abs(mEndY) == mBottomViewHeight
                        && null != mTabUpdageLister) {
                    mTabUpdageLister.onScrollFinished(mEndY, mScrollToBottom);
                }
            }
        }

        /**
         * Both steps are needed: removeCallbacks drops a pending post, and the flag stops a run
         * that is still executing, for example when a listener called from moveTo starts a new
         * scroll.
         */
        public void cancel() {
            mRunning = false;
            CpScrollLayerLayout.this.removeCallbacks(this);
        }
    }

    /**
     * Host callbacks: progress during drags and animation steps, finish only at the expanded
     * height, visibility from scrollToBottom and LayerResetCallback, login from release handling,
     * and touch-down from interception.
     */
    public interface TabUpdateListener {
        /**
         * 上拉，下拉的进度更新通知监听
         * @param curPullY 当前拉动距离
         * @param pullViewHeight 上拉或者下拉对应的view的高度
         */
        void onPullProgress(int curPullY, int pullViewHeight);

        /**
         * 上拉或者下拉的view的动画滑动结束的通知
         * @param toScrollTo 结束时候滑动到的最终位置
         * @param isPullUp  scrollToBottom(int, boolean)传入的是否滑动到底部的标志
         */
        void onScrollFinished(int toScrollTo, boolean isPullUp);

        /**
         * 设置下面view是否显示
         */
        void setBottomVisible(boolean visit);

        // 未登录时的通知
        void onLoginRequired();

        // 手指按下时的通知
        void onTouchDown();
    }

    // 阻尼系数，越小滑动速度越快
    public float mOffsetRadio = 1.f;

    /**
     * Its offset is applied as translationY, and onSizeChanged sets its height to this layout's
     * height.
     */
    public View mRefreshableView;// 要改变位置的View
    /**
     * Bound in onFinishInflate only when the first child is a CpLayerLayout; while it is null,
     * isPullRefreshEnabled is false and touches are never intercepted.
     */
    public CpLayerLayout mPullBotLayer;// 底层推出的View

    /**
     * Updated on down, on each move handled in onTouchEvent, and when interception starts past the
     * slop.
     */
    public float mLastY;// 上一次触摸事件的Y坐标
    /**
     * Written only on down; resetBottomLayerLayout compares it with mLastY to get the whole
     * gesture's travel.
     */
    public float mCurY;// 按下屏幕时的Y坐标

    /**
     * Set in onFinishInflate; before a drag starts, the travel since down must exceed it before
     * this layout takes the gesture.
     */
    public int mTouchSlop;// 如果小于该值，可以判定用户只是点击屏幕

    // 表示该CpScrollLayerLayout可不可以滑动
    public boolean mPullRefreshEnabled = true;
    // 是否允许拦截触摸事件
    public boolean mInterceptTouchEventEnabled = true;

    // 当前是否正在拦截触摸事件
    public boolean mIsBeingDragged;

    /**
     * Clamped to at least 0; pulling this far marks the bottom layer EXPEND and decides expand or
     * collapse on release, and a value of 0 disables the bottom-layer state updates.
     */
    public int mBotLayerHeight;// 底层布局高度
    /**
     * Set from the bottom layer's list size and used as the resting offset when fully expanded.
     */
    public int mScreenHeight;// 底层列表高度

    // 来决定底层布局被推出后显示的高度
    public int mBottomViewHeight;

    /**
     * Set by scrollToBottom and cleared by reset; it is read only when an animation ends at the
     * expanded height.
     */
    public boolean mScrollToBottom;// 是否滑动到底部
    /**
     * Only one animation runs at a time because startScroll cancels this one first; the field
     * keeps the last runnable even after it finishes.
     */
    public ScrollRunnable mCurrentScroller;// 动画

    // 标签栏回调
    public TabUpdateListener mTabUpdageLister;

    // 当前顶层布局的平移距离
    public float mCurrentScrollY = 0.f;
    // 顶层布局中可滚动的子View
    public View mContentView;

    public CpScrollLayerLayout(final Context context) {
        this(context, null);
    }

    public CpScrollLayerLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpScrollLayerLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 滑动底层布局到一定距离
     * @param toPosition 滑动的目标位置
     */
    public void scrollToBottom(int toPosition) {
        scrollToBottom(toPosition, false);
    }

    /**
     * 滑动底层布局到一定距离
     * @param toPosition 滑动的目标位置
     * @param scrollToBottom 是否是滑动到最下面
     */
    public void scrollToBottom(int toPosition, boolean scrollToBottom) {
        // Stored before the animation starts so that its final step can pass it to
        // onScrollFinished.
        mScrollToBottom = scrollToBottom;
        // Passing 0 makes startScroll read back the current offset as the start position.
        startScroll(0, toPosition, 300, 0);
        if (mTabUpdageLister != null) {// 恢复标签栏显示
            mTabUpdageLister.setBottomVisible(true);
        }
        if (mPullBotLayer != null) {
            // Clears the bottom layer's own translation; the top layer's offset is animated
            // separately.
            mPullBotLayer.setTranslationY(0);
        }
    }

    /**
     * 使View滑动到刷新状态,用于外部手动刷新
     * 如果想立即触发刷新效果，可以传参为0，或者其他延期值
     * @param isPullToBottom 是否平滑展开
     * @param smoothScrollDuration 延迟执行的时间
     */
    public void doPullRefreshing(final boolean isPullToBottom, final long smoothScrollDuration) {
        // A delay of 0 still posts the task, so it runs after the current message rather than at
        // once.
        postDelayed(new ScrollLayerTask(this, isPullToBottom), smoothScrollDuration);
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        return mScreenHeight;
    }

    public long getSmoothScrollDuration() {
        // The 300 ms that smoothScrollTo uses; scrollToBottom and expandBottomLayer pass the same
        // value directly.
        return 300;
    }

    /**
     * 底层是否完成了滑动
     */
    public boolean isExpend() {
        // True only while the bottom layer reports EXPEND, which pullBottomLayer sets past
        // mBotLayerHeight and moveTo sets when the offset reaches mBottomViewHeight.
        return mPullBotLayer != null && mPullBotLayer.getState() == ICpLayerLayout.State.EXPEND;
    }

    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled && mPullBotLayer != null;
    }

    /**
     * 下拉view,手指往下滑动
     * @param deltaY Motion Event的Y轴偏移值, 正数表示下拉, 负数表示上拉
     * @return true表示可以下拉
     */
    public boolean isReadyForPullDown(float deltaY) {
        // 当前位移距离大于0或者 等于0并且有下拉的趋势，那么可以滑动
        return mCurrentScrollY > 0 || (mCurrentScrollY == 0 && deltaY > 0);
    }

    /**
     * 上拉view,手指往上滑动
     * @param deltaY Motion Event的Y轴偏移值, 正数表示下拉, 负数表示上拉
     * @return true表示可以上拉
     */
    public boolean isReadyForPullUp(float deltaY) {
        // 当前位移距离小于0或者 等于0并且有上拉的趋势，那么可以滑动
        return mCurrentScrollY < 0 || (mCurrentScrollY == 0 && deltaY < 0);
    }

    /**
     * 判断该次滑动是否由本布局处理
     * @param deltaY Y轴偏移值
     * @return true表示拦截，false表示交给子视图
     */
    public final boolean dealWithTopView(float deltaY) {
        // Without a scrollable child, every vertical move belongs to this layout.
        if (mContentView == null){
            return true;
        }
        LogUtils2.d("活动view", "--------dealWithTopView--deltaY:" + deltaY
                + "--mCurrentScrollY:" + mCurrentScrollY);
        // Upward moves are intercepted only while the top layer is offset. Downward moves go to
        // the child while it can still scroll toward its top, and are intercepted when it is at
        // its top or is of another type.
        if (deltaY < 0) {
            if (mCurrentScrollY != 0) {
                LogUtils2.d("活动view", "--------向上滑动，首层有偏移，拦截--deltaY:" + deltaY);
                return true;
            } else {
                LogUtils2.d("活动view", "--------向上滑动，首层无偏移，不拦截--deltaY:" + deltaY);
                return false;
            }
        } else if (mContentView instanceof RecyclerView) {
            if (((RecyclerView) mContentView).canScrollVertically(-1)) {
                LogUtils2.d("活动view", "--------向下滑动，子视图能滚动，不拦截--deltaY:" + deltaY);
                return false;
            }
        } else if (mContentView instanceof NestedScrollView) {
            if (((NestedScrollView) mContentView).canScrollVertically(-1)) {
                LogUtils2.d("活动view", "--------向下滑动，子视图能滚动，不拦截--deltaY:" + deltaY);
                return false;
            }
        }
        LogUtils2.d("活动view", "--------22------------deltaY:" + deltaY +""
                + "----getScrollYValue():" + mCurrentScrollY + " (拦截)");
        return true;
    }

    /**
     * 递归查找第一个RecyclerView或NestedScrollView
     */
    public final View findScrollableView(View view){
        if (view == null) {
            return null;
        }
        // Depth-first in child order, testing the view itself before its children, so the first
        // match wins; a RecyclerView in the second child is found only if the first child's
        // subtree has none.
        if (view instanceof RecyclerView || view instanceof NestedScrollView) {
            return view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for(int i=0; i < childCount; i++){
                View temp = findScrollableView(viewGroup.getChildAt(i));
                if (temp != null){
                    return temp;
                }
            }
        }

        return null;
    }

    /**
     * 初始化移动距离的最小值
     */
    public final void initTouchSlop(final Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 是否可以拦截触摸事件，如果False,可以将该触摸事件传递到子视图
     */
    public final boolean isInterceptTouchEventEnabled() {
        return mInterceptTouchEventEnabled;
    }

    /**
     * 展开底层布局
     */
    public static void callExpandBottomLayer(CpScrollLayerLayout layout, boolean smooth) {
        layout.expandBottomLayer(smooth);
    }

    /**
     * Animates to +mBottomViewHeight over 300 ms, or jumps there when smooth is false; nothing
     * happens if the layer already sits there.
     */
    public final void expandBottomLayer(boolean smooth) {
        // 目标位置取正值，与拖动方向一致
        startScrollTo(mBottomViewHeight, smooth ? 300 : 0, 0);
    }

    /**
     * 更新底层布局高度
     * 当拉动布局足够，底层布局被推出显示出来，
     * 所以需要保存布局框体的高度
     */
    public final void updateLayerSizes() {
        final int botHeight = mPullBotLayer != null ? mPullBotLayer
                .getContentHeight() : 0;

        // Without a bottom layer both heights fall back to 0; the list size becomes both
        // mScreenHeight and mBottomViewHeight, so the expanded offset and the finish check share
        // one value.
        final int height = mPullBotLayer != null ? mPullBotLayer.getListSize() : 0;
        mBotLayerHeight = botHeight >= 0 ? botHeight : 0;
        mBottomViewHeight = mScreenHeight = height;
        // Re-aligns an open layer after a resize: at offset 800 with a new list size of 1000 it
        // animates to 1000; offset 0 is left alone, and a negative offset also animates to the
        // positive size.
        if (Math.abs(mCurrentScrollY) != 0 && mScreenHeight != (int)mCurrentScrollY) {
            // 平滑滑动到正确位置
            smoothScrollTo(mScreenHeight);
        }
        LogUtils2.d("活动view", "--------------目前滑动距离：" + mCurrentScrollY
                + ", mBotLayerHeight:" + mBotLayerHeight
                + ", mScreenHeight:" + mScreenHeight);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final int index = getChildCount();
        // With two children, a leading CpLayerLayout is the bottom layer and the second child is
        // the top; otherwise the first child is the top and there is no bottom layer. With three
        // or more, the second child is always the top, and with zero or one child neither is
        // bound.
        switch (index) {
            case 0:
            case 1:
                break;
            case 2: // index = 2
                if (getChildAt(0) instanceof CpLayerLayout) {
                    mPullBotLayer = (CpLayerLayout)getChildAt(0);
                    mRefreshableView = getChildAt(1);
                } else {
                    mRefreshableView = getChildAt(0);
                }
                break;
            default:
                if (getChildAt(0) instanceof CpLayerLayout) {
                    mPullBotLayer = (CpLayerLayout)getChildAt(0);
                }
                mRefreshableView = getChildAt(1);
                break;
        }

        if (mPullBotLayer != null) {
            // Lets the bottom layer ask this layout to collapse through LayerResetCallback.
            mPullBotLayer.setmResetLayout(new LayerResetCallback(this));
        }

        // Searched once after inflation, so a scrollable view added to the top layer later is not
        // seen by dealWithTopView.
        mContentView = findScrollableView(mRefreshableView);
        initTouchSlop(getContext());
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {

        if (!isInterceptTouchEventEnabled()) {// 是否可以拦截触摸事件
            return false;
        }

        if (!isPullRefreshEnabled()) {// 是否可以移动
            return false;
        }

        final int action = e.getAction();

        // Gesture end clears the drag flag here; settling happens in onTouchEvent when this view
        // owned the stream.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }

        // While dragging, later events are still claimed, except a move that dealWithTopView gives
        // to the content, which clears the flag and hands the gesture back.
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            if (action == MotionEvent.ACTION_MOVE) {
                float deltaY = e.getY() - mLastY;
                if (!dealWithTopView(deltaY)){
                    LogUtils2.d("活动view", "---取消拦截，传递给子视图---deltaY:" + deltaY);
                    mIsBeingDragged = false;
                    return false;
                }
            }
            return true;// 在正在拖动的情况下，我们还是拦截Motion Event
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // mLastY is not advanced until the travel exceeds the slop, so before that deltaY
                // is measured from the down position.
                float deltaY = e.getY() - mLastY;
                LogUtils2.d("活动view", "--------2------------deltaY:" + deltaY + ""
                        + "----getScrollYValue():" + getScrollYValue());

                if (!dealWithTopView(deltaY)){
                    return false;
                }

                float absDiff = Math.abs(deltaY);
                LogUtils2.d("活动view", "---3-absDiff："+absDiff +"-----mTouchSlop："+ mTouchSlop);
                // Returning true takes the gesture once the slop is passed; since the slop is an
                // integer, a slop of 1 or more already makes |deltaY| > 0.5, so the flag is then
                // always set.
                if (absDiff > mTouchSlop) {
                    mLastY = e.getY();
                    if (isPullRefreshEnabled()) {
                        // 有偏移或滑动距离足够时开始拖动
                        mIsBeingDragged = Math.abs(mCurrentScrollY) > 0.0f
                                || deltaY > 0.5f || deltaY < -0.5f;
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Both anchors reset on down: mCurY for the whole-gesture travel used on release,
                // and mLastY for deltas between moves.
                mCurY = e.getY();
                mLastY = e.getY();
                mIsBeingDragged = false;
                if (mTabUpdageLister != null) {
                    mTabUpdageLister.onTouchDown();
                }
                break;
            }
        }

        LogUtils2.d("活动view", "---4--是否拦截：" + mIsBeingDragged);
        // Down and under-slop moves fall through here with the flag that down has just cleared.
        return mIsBeingDragged;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mPullBotLayer != null) {
            // Runs before updateLayerSizes so that getListSize is read after restListSize(h).
            mPullBotLayer.restListSize(h);
        }

        updateLayerSizes();
        // Needs mRefreshableView, which onFinishInflate binds only when there are at least two
        // children.
        refreshRefreshableViewSize(h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // With argument 0 this reduces to offset > 0, so settling runs only for a drag
                    // that ended with the top layer pulled down.
                    if (isReadyForPullDown(0)) {
                        // 重置底层布局位置
                        resetBottomLayerLayout();
                    }
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                mCurY = event.getY();
                mLastY = event.getY();
                mIsBeingDragged = false;
                // Returning false on down means no further events of the gesture reach here unless
                // interception claims them.
                return false;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = event.getY() - mLastY;
                mLastY = event.getY();

                // A positive offset always takes this branch whichever way the finger moves, so
                // dragging back up shrinks the offset through pullBottomLayer.
                if (isPullRefreshEnabled() && isReadyForPullDown(deltaY)) {
                    if (!dealWithTopView(deltaY)){
                        LogUtils2.d("活动view", "---onTouchEvent---取消拦截---");
                        mIsBeingDragged = false;
                        return false;
                    }
                    // The divisor is 2 once the offset passes mBotLayerHeight, so a 40 px move
                    // then adds only 20 px.
                    pullBottomLayer(deltaY / mOffsetRadio);
                } else if (isReadyForPullUp(deltaY)) {
                    if (!dealWithTopView(deltaY)){
                        LogUtils2.d("活动view", "---onTouchEvent---取消拦截---");
                        mIsBeingDragged = false;
                        return false;
                    }
                    if (mPullBotLayer != null && mBotLayerHeight != 0) {
                        mPullBotLayer.setState(ICpLayerLayout.State.RESET);
                    }
                } else {
                    // Remaining cases end the drag, for example offset 0 with a zero delta.
                    mIsBeingDragged = false;
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 平滑的滚动到指定位置
     */
    public final void smoothScrollTo(int newScrollValue) {
        startScrollTo(newScrollValue, getSmoothScrollDuration(), 0);
    }

    /**
     * 获取当前滑动的Y轴偏移距离
     */
    private int getScrollYValue() {
        // Truncates toward zero, so an offset of -12.7 reads as -12.
        return (int)mCurrentScrollY;
    }

    /**
     * 记录平移距离并平移顶层布局
     */
    private void setScrollTo(int y) {
        // The single place that moves the top layer, so the field and translationY always change
        // together and drags can resume from an animated position.
        mCurrentScrollY = y;
        if (mRefreshableView != null) {
            mRefreshableView.setTranslationY(mCurrentScrollY);
        }
    }

    /**
     * 按拖动距离平移顶层布局并更新底层布局状态
     */
    public void pullBottomLayer(float delta) {
        final float oldScrollY = mCurrentScrollY;

        // 如果向上滑动会滑过初始位置，则恢复到初始位置
        if (delta < 0 && (oldScrollY + delta <= 0.0f)) {
            // Moves that would cross 0 stop there: at offset 30 a delta of -50 lands on 0, resets
            // the bottom layer and reports onPull(0), with no progress callback.
            setScrollTo(0);

            // 底层布局存在并且高度不为0时恢复其状态
            if (mPullBotLayer != null && mBotLayerHeight != 0) {
                mPullBotLayer.setState(ICpLayerLayout.State.RESET);
                // 因为滑动距离为0了，所以通知mPullBotLayer滑动底层布局动画结束
                mPullBotLayer.onPull(0);
            }
            return;
        }

        mCurrentScrollY += delta;
        // The sum is truncated and written back by setScrollTo, so fractions are dropped on each
        // move: offset 10 plus 0.5 stays at 10.
        setScrollTo((int)mCurrentScrollY);

        final int absHeaderY = Math.abs((int)mCurrentScrollY);
        // 通知当前所划的距离，回调进度
        if (mTabUpdageLister != null) {
            mTabUpdageLister.onPullProgress(absHeaderY, mScreenHeight);
        }

        LogUtils2.d("活动view", "------------pullBottomLayer---scrollY:"
                + absHeaderY + ", mBotLayerHeight:" + mBotLayerHeight + ", mScreenHeight:"
                + mScreenHeight + ", mBottomViewHeight:" + mBottomViewHeight);

        if (null != mPullBotLayer && 0 != mBotLayerHeight) {
            // Crossing mBotLayerHeight switches the damping that onTouchEvent applies: beyond it
            // moves are halved, below it they are taken 1:1.
            if (absHeaderY >= mBotLayerHeight) {
                // 拉过底层布局高度，置为展开状态
                mPullBotLayer.setState(ICpLayerLayout.State.EXPEND);
                setmOffsetRadio(2.0f);
            } else {
                setmOffsetRadio(1.0f);
            }

            LogUtils2.d("活动view", "------------调用 mBottomLayerView.onPull---scrollY:" + absHeaderY);
            mPullBotLayer.onPull(absHeaderY);
            // Receives the distance still left to full expansion, for example 1000 - 300 = 700.
            mPullBotLayer.onUpPull(mScreenHeight - absHeaderY);
        }
    }

    /**
     * 启动滑动动画
     * @param fromY      滑起的初始位置（为0时从当前位置开始）
     * @param toY        滑起的结束位置（绝对位置）
     * @param startDelay 延迟执行动画
     * @param duration   动画执行时间，如果为0就是直接滑动到目的地
     */
    public final void startScroll(int fromY, int toY, long duration, long startDelay) {
        // 如果当前执行的动画，则先取消当前的动画
        if (mCurrentScroller != null) {
            mCurrentScroller.cancel();
        }

        // 默认的初始位置即当前滑到到的位置 mCurrentScrollY
        if (fromY == 0) {
            // Callers in this class pass 0, so animations start from the current truncated offset;
            // a nonzero fromY is taken as a negative offset of that magnitude.
            fromY = getScrollYValue();
        } else {
            fromY = -Math.abs(fromY);
        }

        // 起止位置不同时才需要动画
         boolean needAnimation = fromY != toY;

        // 初始化滑动动画
        if (needAnimation) {
            // When start equals target the old animation is still cancelled but no new one starts,
            // and mCurrentScroller keeps the cancelled runnable.
            mCurrentScroller = new ScrollRunnable(fromY, toY, duration);
        }

        if (needAnimation) {// 执行动画
            if (startDelay > 0) {
                CpScrollLayerLayout.this.postDelayed(mCurrentScroller, startDelay);
            } else {
                CpScrollLayerLayout.this.post(mCurrentScroller);
            }
        }
    }

    /**
     * 平滑的滚动到指定位置
     *
     * @param newScrollValue 要滚动到的目标Y值
     * @param duration       滑动时间，ms为单位
     * @param delayMillis    延迟滑动时间
     */
    public final void startScrollTo(int newScrollValue, long duration, long delayMillis) {
        startScroll(0, newScrollValue, duration, delayMillis);
    }

    /**
     * 在指定时间内滚动到指定位置
     */
    public final void scrollToWithDuration(int newScrollValue, int duration) {
        startScrollTo(newScrollValue, duration, 0);
    }

    /**
     * 将mRefreshableView的高度设置为指定高度
     */
    public void refreshRefreshableViewSize(int height) {
        // 隐患： 设置高度，整个视图会请求重新布局，所以这里需要做一下判断，
        final FrameLayout.LayoutParams lp = (LayoutParams)mRefreshableView.getLayoutParams();
        // The cast relies on the FrameLayout layout parameters that children of this FrameLayout
        // carry.
        if (lp.height != height) {
            lp.height = height;
            mRefreshableView.requestLayout();
        }
    }

    public void registerTabUpdageLister(final TabUpdateListener listener) {
        // Only one listener is held: a new registration replaces the previous one and null removes
        // it.
        mTabUpdageLister = listener;
    }

    /**
     * 重置底层布局是否完成了滑动以及对应的顶层View的滑动坐标位置
     */
    public void reset() {
        // Clears the flag that onScrollFinished would report and leaves the rest to clickReset;
        // the top layer's offset is not changed here.
        mScrollToBottom = false;
        if (mPullBotLayer != null) {
            mPullBotLayer.clickReset();
        }
    }

    /**
     * 手指抬起后，根据拉动距离和登录状态决定展开或复位
     */
    public void resetBottomLayerLayout() {
        final float scrollY = Math.abs(mCurrentScrollY);
        LogUtils2.d("活动view", "------------resetBottomLayerLayout---scrollY:"
                + scrollY + ", mBotLayerHeight:" + mBotLayerHeight + ", mScreenHeight:"
                + mScreenHeight + ", mLastY:"+ mLastY + ", mCurY:" + mCurY);
        // 快速上滑超过底层布局高度的两倍时直接复位
        if (mLastY - mCurY < 0 && Math.abs(mLastY - mCurY) > 2 * mBotLayerHeight) {
            // mLastY - mCurY is the gesture's total travel: with mBotLayerHeight 200, a finger
            // that ended 450 px above its down point collapses to 0 whatever the offset.
            smoothScrollTo(0);
        } else {
            // Read at release time: a logged-in user past mBotLayerHeight (offset 250 against 200)
            // expands to mScreenHeight, any other release collapses to 0, and a logged-out release
            // also asks the listener for login, even after a short pull.
            boolean isUserLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
            if (scrollY >= mBotLayerHeight && isUserLogin) {
                LogUtils2.d("活动view", "------------下拉到底部，smoothScrollTo---mScreenHeight:" + mScreenHeight);
                smoothScrollTo(mScreenHeight);
            } else {
                smoothScrollTo(0);
            }
            if (!isUserLogin) {
                if (null != mTabUpdageLister){
                    mTabUpdageLister.onLoginRequired();
                }
            }
        }

    }

    /**
     * 设置当前是否支持拦截触摸事件
     */
    public void setInterceptTouchEventEnabled(boolean interceptTouchEventEnabled) {
        mInterceptTouchEventEnabled = interceptTouchEventEnabled;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    /**
     * 设置滑动阻尼系数mOffsetRadio
     */
    public void setmOffsetRadio(float mOffsetRadio) {
        // Divides touch deltas in onTouchEvent; pullBottomLayer resets it to 1 or 2 on each step
        // when a bottom layer with nonzero height exists.
        this.mOffsetRadio = mOffsetRadio;
    }

    //对底层view显示进行更新
    public void showUpView() {
        if (null != mPullBotLayer) {
            // Does nothing before a bottom layer is bound.
            mPullBotLayer.showUpView();
        }
    }

}
