package com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener.OnRefreshListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.wrapper.RefreshContentWrapper;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.wrapper.RefreshHeaderWrapper;

import app.refresh.RefreshComponent;
import app.refresh.RefreshFooter;
import app.refresh.RefreshHeader;
import app.refresh.RefreshKernel;
import app.refresh.RefreshLayoutHost;

import app.state2.ScreenMode;

/**
 * Pull-down-to-refresh and pull-up-to-load layout around one content view. The header sits above
 * the content and the footer below it; mSpinner is how far the content is pulled (positive: the
 * header shows, negative: the footer shows).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayoutHost {

    public static final int DEFAULT_HEADER_HEIGHT_DP = 100;
    public static final int DEFAULT_FOOTER_HEIGHT_DP = 60;
    public static final int ANIMATION_DURATION = 300;

    public int mSpinner;
    public int mHeaderHeight;
    public int mFooterHeight;
    public float mDragRate = 0.5f;
    public float mHeaderMaxDragRate = 2.5f;
    public float mFooterMaxDragRate = 2.5f;

    public boolean mEnableRefresh = true;
    public boolean mEnableLoadMore = false;
    public boolean mManualLoadMore = false;
    public boolean mEnableAutoLoadMore = true;
    public boolean mEnableNestedScroll = true;
    public boolean mFooterNoMoreData = false;

    public RefreshHeader mRefreshHeader;
    public RefreshFooter mRefreshFooter;
    public RefreshContentWrapper mRefreshContent;
    public RefreshKernel mKernel = new RefreshKernelImpl();
    public RefreshState mState = RefreshState.None;

    public OnRefreshListener mRefreshListener;
    public OnLoadMoreListener mLoadMoreListener;

    public ValueAnimator reboundAnimator;
    public RecyclerView mScrollWatchedView;

    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    private int mTouchSpinner;
    private boolean mIsBeingDragged;
    private long mLastOpenTime;

    private final RecyclerView.OnScrollListener mAutoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                tryAutoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (DEFAULT_HEADER_HEIGHT_DP * density + 0.5f);
        mFooterHeight = (int) (DEFAULT_FOOTER_HEIGHT_DP * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    // ==================== children ====================

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                if (!mManualLoadMore) {
                    mEnableLoadMore = true;
                }
            } else if (mRefreshContent == null) {
                setContentView(child);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findContentIfNeeded();
        if (mRefreshHeader == null && mEnableRefresh) {
            ProgressBar progressBar = new ProgressBar(getContext());
            setRefreshHeader(new RefreshHeaderWrapper(progressBar));
        }
        watchScrolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
            reboundAnimator = null;
        }
        if (mScrollWatchedView != null) {
            mScrollWatchedView.removeOnScrollListener(mAutoLoadListener);
            mScrollWatchedView = null;
        }
    }

    private void setContentView(View child) {
        mRefreshContent = new RefreshContentWrapper(child);
        watchScrolling();
    }

    private void findContentIfNeeded() {
        if (mRefreshContent != null && mRefreshContent.getView().getParent() == this) {
            return;
        }
        mRefreshContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isComponentView(child)) {
                setContentView(child);
                return;
            }
        }
    }

    private boolean isComponentView(View child) {
        return (mRefreshHeader != null && mRefreshHeader.getView() == child)
                || (mRefreshFooter != null && mRefreshFooter.getView() == child);
    }

    private void watchScrolling() {
        if (mRefreshContent == null) {
            return;
        }
        RecyclerView recyclerView = mRefreshContent.findRecyclerView();
        if (recyclerView != mScrollWatchedView) {
            if (mScrollWatchedView != null) {
                mScrollWatchedView.removeOnScrollListener(mAutoLoadListener);
            }
            mScrollWatchedView = recyclerView;
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(mAutoLoadListener);
            }
        }
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (header == mRefreshHeader) {
            return this;
        }
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            LayoutParams params = view.getLayoutParams() != null
                    ? generateLayoutParams(view.getLayoutParams())
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (isFront(header)) {
                addView(view, params);
            } else {
                addView(view, 0, params);
            }
        }
        header.onInitialized(mKernel, mHeaderHeight, getHeaderMaxDragHeight());
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (footer == mRefreshFooter) {
            return this;
        }
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        View view = footer.getView();
        if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            LayoutParams params = view.getLayoutParams() != null
                    ? generateLayoutParams(view.getLayoutParams())
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (isFront(footer)) {
                addView(view, params);
            } else {
                addView(view, 0, params);
            }
        }
        if (!mManualLoadMore) {
            mEnableLoadMore = true;
        }
        footer.setNoMoreData(mFooterNoMoreData);
        footer.onInitialized(mKernel, mFooterHeight, getFooterMaxDragHeight());
        return this;
    }

    private static boolean isFront(RefreshComponent component) {
        return component.getSpinnerStyle() == ScreenMode.FULLSCREEN;
    }

    private static boolean isTranslate(RefreshComponent component) {
        return component.getSpinnerStyle() == ScreenMode.PORTRAIT
                || component.getSpinnerStyle() == ScreenMode.LANDSCAPE;
    }

    @Nullable
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Nullable
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableNestedScroll(boolean isEnable) {
        mEnableNestedScroll = isEnable;
        setNestedScrollingEnabled(isEnable);
        return this;
    }

    // ==================== settings ====================

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore && listener != null) {
            mEnableLoadMore = true;
        }
        return this;
    }

    /**
     * Marks the list as complete; while set, pulling up or reaching the end loads nothing.
     */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    public int getHeaderMaxDragHeight() {
        return (int) (mHeaderHeight * mHeaderMaxDragRate);
    }

    public int getFooterMaxDragHeight() {
        return (int) (mFooterHeight * mFooterMaxDragRate);
    }

    // ==================== measuring and layout ====================

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContentIfNeeded();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, lp.width);
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.measure(childWidthSpec, componentHeightSpec(mRefreshHeader, lp, height));
                if (child.getMeasuredHeight() > 0 && mRefreshHeader.getSpinnerStyle() != ScreenMode.FLOATING
                        && mHeaderHeight != child.getMeasuredHeight()) {
                    mHeaderHeight = child.getMeasuredHeight();
                    mRefreshHeader.onInitialized(mKernel, mHeaderHeight, getHeaderMaxDragHeight());
                }
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.measure(childWidthSpec, componentHeightSpec(mRefreshFooter, lp, height));
                if (child.getMeasuredHeight() > 0 && mRefreshFooter.getSpinnerStyle() != ScreenMode.FLOATING
                        && mFooterHeight != child.getMeasuredHeight()) {
                    mFooterHeight = child.getMeasuredHeight();
                    mRefreshFooter.onInitialized(mKernel, mFooterHeight, getFooterMaxDragHeight());
                }
            } else {
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getSuggestedMinimumWidth();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = maxChildHeight + verticalPadding;
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    private int componentHeightSpec(RefreshComponent component, ViewGroup.LayoutParams lp, int layoutHeight) {
        if (component.getSpinnerStyle() == ScreenMode.FLOATING) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, layoutHeight), MeasureSpec.EXACTLY);
        }
        if (lp.height > 0) {
            return MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, layoutHeight), MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                int headerTop = isTranslate(mRefreshHeader) ? top - mHeaderHeight : top;
                child.layout(left, headerTop, left + childWidth, headerTop + childHeight);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                int footerTop = isTranslate(mRefreshFooter)
                        ? height - getPaddingBottom() : height - getPaddingBottom() - mFooterHeight;
                child.layout(left, footerTop, left + childWidth, footerTop + childHeight);
            } else {
                child.layout(left, top, left + childWidth, top + childHeight);
            }
        }
        applySpinner();
    }

    private void applySpinner() {
        if (mRefreshContent != null) {
            mRefreshContent.getView().setTranslationY(mSpinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(isTranslate(mRefreshHeader) ? Math.max(0, mSpinner) : 0);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(isTranslate(mRefreshFooter) ? Math.min(0, mSpinner) : 0);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ==================== touch ====================

    private boolean canPullDown(MotionEvent event) {
        if (!mEnableRefresh || mRefreshHeader == null || mState.isFooter || mState == RefreshState.Loading) {
            return false;
        }
        return mRefreshContent == null || !RefreshContentWrapper.canScroll(mRefreshContent.getView(),
                contentPoint(event), -1);
    }

    private boolean canPullUp(MotionEvent event) {
        if (!mEnableLoadMore || mFooterNoMoreData || mRefreshFooter == null || mState.isHeader
                || mState == RefreshState.Refreshing) {
            return false;
        }
        return mRefreshContent == null || !RefreshContentWrapper.canScroll(mRefreshContent.getView(),
                contentPoint(event), 1);
    }

    private PointF contentPoint(MotionEvent event) {
        View content = mRefreshContent.getView();
        return new PointF(event.getX() - content.getLeft() - content.getTranslationX(),
                event.getY() - content.getTop() - content.getTranslationY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mTouchSpinner = mSpinner;
                mIsBeingDragged = false;
                if (reboundAnimator != null && mSpinner != 0 && !mState.isOpening) {
                    reboundAnimator.cancel();
                    reboundAnimator = null;
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    overSpinner();
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    private void checkStartDrag(MotionEvent ev) {
        if (mIsBeingDragged) {
            return;
        }
        float dy = ev.getY() - mTouchY;
        float dx = ev.getX() - mTouchX;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
            boolean down = dy > 0;
            if ((mSpinner > 0 && !down) || (mSpinner < 0 && down)
                    || (down && canPullDown(ev)) || (!down && canPullUp(ev))) {
                mIsBeingDragged = true;
                mTouchY = ev.getY();
                mTouchSpinner = mSpinner;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: keep the gesture so that it can still become a pull.
                mTouchX = event.getX();
                mTouchY = event.getY();
                mTouchSpinner = mSpinner;
                super.onTouchEvent(event);
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event);
                if (mIsBeingDragged) {
                    float offset = (event.getY() - mTouchY) * mDragRate;
                    moveSpinner(dampedSpinner(mTouchSpinner + offset), true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    overSpinner();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Follows the finger up to the header (footer) height, then ever more slowly up to the maximum
     * drag height.
     */
    private int dampedSpinner(float raw) {
        if (raw > 0) {
            if (mRefreshHeader == null || !mEnableRefresh) {
                return 0;
            }
            int max = getHeaderMaxDragHeight();
            if (raw <= mHeaderHeight || max <= mHeaderHeight) {
                return (int) Math.min(raw, Math.max(max, mHeaderHeight));
            }
            float extra = max - mHeaderHeight;
            return (int) (mHeaderHeight + extra * (1 - Math.exp(-(raw - mHeaderHeight) / extra)));
        } else if (raw < 0) {
            if (mRefreshFooter == null || !mEnableLoadMore || mFooterNoMoreData) {
                return 0;
            }
            int max = getFooterMaxDragHeight();
            float pulled = -raw;
            if (pulled <= mFooterHeight || max <= mFooterHeight) {
                return (int) -Math.min(pulled, Math.max(max, mFooterHeight));
            }
            float extra = max - mFooterHeight;
            return (int) -(mFooterHeight + extra * (1 - Math.exp(-(pulled - mFooterHeight) / extra)));
        }
        return 0;
    }

    /**
     * Moves the content and header/footer to the offset and, while dragging, updates the pull
     * state.
     */
    public void moveSpinner(int spinner, boolean isDragging) {
        if (mSpinner == spinner && isDragging) {
            return;
        }
        int old = mSpinner;
        mSpinner = spinner;
        if (isDragging && !mState.isOpening && !mState.isFinishing) {
            if (spinner > 0) {
                setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (spinner < 0) {
                setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            } else {
                setState(RefreshState.None);
            }
        }
        applySpinner();
        if (mRefreshHeader != null && (spinner > 0 || old > 0)) {
            int offset = Math.max(0, spinner);
            mRefreshHeader.onMoving(isDragging, mHeaderHeight == 0 ? 0f : offset * 1f / mHeaderHeight,
                    offset, mHeaderHeight, getHeaderMaxDragHeight());
        }
        if (mRefreshFooter != null && (spinner < 0 || old < 0)) {
            int offset = Math.max(0, -spinner);
            mRefreshFooter.onMoving(isDragging, mFooterHeight == 0 ? 0f : offset * 1f / mFooterHeight,
                    offset, mFooterHeight, getFooterMaxDragHeight());
        }
    }

    /**
     * Settles after the finger lifts: opens the header or footer when pulled far enough, else
     * closes.
     */
    public void overSpinner() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setStateRefreshing(true);
        } else if (mState == RefreshState.ReleaseToLoad) {
            setStateLoading(true);
        } else if (mState == RefreshState.Refreshing) {
            if (mSpinner > mHeaderHeight || mSpinner < 0) {
                animSpinner(mSpinner > 0 ? mHeaderHeight : 0);
            }
        } else if (mState == RefreshState.Loading) {
            if (-mSpinner > mFooterHeight || mSpinner > 0) {
                animSpinner(mSpinner < 0 ? -mFooterHeight : 0);
            }
        } else if (mSpinner != 0) {
            if (mState == RefreshState.PullDownToRefresh) {
                setState(RefreshState.PullDownCanceled);
            } else if (mState == RefreshState.PullUpToLoad) {
                setState(RefreshState.PullUpCanceled);
            }
            animSpinner(0);
        }
    }

    public ValueAnimator animSpinner(int endSpinner) {
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (reboundAnimator == animator) {
                    reboundAnimator = null;
                    if (mSpinner == 0 && !mState.isOpening && mState != RefreshState.None
                            && !mState.isDragging) {
                        setState(RefreshState.None);
                    }
                }
            }
        });
        reboundAnimator = animator;
        animator.start();
        return animator;
    }

    public void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    private void setStateRefreshing(boolean notify) {
        setState(RefreshState.RefreshReleased);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, getHeaderMaxDragHeight());
        }
        animSpinner(mHeaderHeight);
        mLastOpenTime = System.currentTimeMillis();
        setState(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, getHeaderMaxDragHeight());
        }
        if (notify && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void setStateLoading(boolean notify) {
        setState(RefreshState.LoadReleased);
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, mFooterHeight, getFooterMaxDragHeight());
        }
        animSpinner(-mFooterHeight);
        mLastOpenTime = System.currentTimeMillis();
        setState(RefreshState.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, getFooterMaxDragHeight());
        }
        if (notify && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void tryAutoLoadMore() {
        if (mEnableAutoLoadMore && mEnableLoadMore && !mFooterNoMoreData && mRefreshFooter != null
                && mState == RefreshState.None) {
            setStateLoading(true);
        }
    }

    // ==================== refreshing and loading from code ====================

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    public boolean autoRefresh(int delayed) {
        return autoRefresh(delayed, ANIMATION_DURATION, 1f, false);
    }

    /**
     * Opens the header after the delay as if it were pulled, then refreshes; with animationOnly the
     * refresh listener is not called.
     */
    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {
        if (mState != RefreshState.None || mRefreshHeader == null || !mEnableRefresh) {
            return false;
        }
        Runnable open = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None || mRefreshHeader == null) {
                    return;
                }
                if (reboundAnimator != null) {
                    reboundAnimator.cancel();
                }
                setState(RefreshState.PullDownToRefresh);
                final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, (int) (mHeaderHeight * dragRate));
                animator.setDuration(duration);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        moveSpinner((Integer) animation.getAnimatedValue(), true);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (reboundAnimator == animator) {
                            reboundAnimator = null;
                            if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                                setStateRefreshing(!animationOnly);
                            }
                        }
                    }
                });
                reboundAnimator = animator;
                animator.start();
            }
        };
        if (delayed > 0) {
            postDelayed(open, delayed);
        } else {
            open.run();
        }
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        long passed = System.currentTimeMillis() - mLastOpenTime;
        return finishRefresh((int) Math.max(0, Math.min(ANIMATION_DURATION, ANIMATION_DURATION - passed)), true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing && mRefreshHeader != null) {
                    setState(RefreshState.RefreshFinish);
                    int stay = mRefreshHeader.onFinish(SmartRefreshLayout.this, success);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mState == RefreshState.RefreshFinish) {
                                closeSpinner();
                            }
                        }
                    }, Math.max(0, stay));
                } else if (mState.isHeader) {
                    closeSpinner();
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading && mRefreshFooter != null) {
                    setState(RefreshState.LoadFinish);
                    int stay = mRefreshFooter.onFinish(SmartRefreshLayout.this, success);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mState == RefreshState.LoadFinish) {
                                closeSpinner();
                            }
                            if (noMoreData) {
                                setNoMoreData(true);
                            }
                        }
                    }, Math.max(0, stay));
                } else {
                    if (mState.isFooter) {
                        closeSpinner();
                    }
                    if (noMoreData) {
                        setNoMoreData(true);
                    }
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    private void closeSpinner() {
        if (mSpinner == 0) {
            if (reboundAnimator != null) {
                reboundAnimator.cancel();
                reboundAnimator = null;
            }
            setState(RefreshState.None);
        } else {
            animSpinner(0);
        }
    }

    /**
     * The kernel that headers and footers get in onInitialized: it lets them drive the layout.
     */
    public class RefreshKernelImpl implements RefreshKernel {

        @Override
        public RefreshKernel finishRefresh() {
            SmartRefreshLayout.this.finishRefresh();
            return this;
        }

        /**
         * Sets the component as header when it is one, and paints its view with the colour unless
         * the colour is 0.
         */
        @Override
        public RefreshKernel setRefreshHeader(@NonNull RefreshComponent wrapper, int backgroundColor) {
            if (wrapper instanceof RefreshHeader) {
                SmartRefreshLayout.this.setRefreshHeader((RefreshHeader) wrapper);
            }
            if (backgroundColor != 0) {
                wrapper.getView().setBackgroundColor(backgroundColor);
            }
            return this;
        }

        @Override
        public RefreshKernel setRefreshFooter(@NonNull RefreshComponent wrapper) {
            if (wrapper instanceof RefreshFooter) {
                SmartRefreshLayout.this.setRefreshFooter((RefreshFooter) wrapper);
            }
            return this;
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            SmartRefreshLayout.this.setState(state);
            return this;
        }

        @Override
        public RefreshKernel setLoadingOffset(int deltaY, boolean bounce) {
            moveSpinner(deltaY, !bounce);
            return this;
        }

        @Override
        public RefreshKernel finishAnimator(Animator animator, boolean bounce) {
            if (animator != null) {
                animator.cancel();
                if (animator == reboundAnimator) {
                    reboundAnimator = null;
                }
            }
            if (bounce) {
                overSpinner();
            }
            return this;
        }

        @Override
        public RefreshKernel startAnimator(Animator animator, boolean bounce) {
            if (reboundAnimator != null && reboundAnimator != animator) {
                reboundAnimator.cancel();
                reboundAnimator = null;
            }
            if (animator instanceof ValueAnimator) {
                reboundAnimator = (ValueAnimator) animator;
            }
            if (animator != null) {
                animator.start();
            }
            return this;
        }

        @NonNull
        @Override
        public RefreshLayoutHost getKernelHost() {
            return SmartRefreshLayout.this;
        }

        @Override
        public ValueAnimator animateOffset(int deltaY) {
            return animSpinner(deltaY);
        }
    }
}
