package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.FlipLoadingLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.RotateLoadingLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.WKDrawableLoadingLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.WenkuLoadingLayout;

/**
 * A container that wraps one refreshable view (web view, pager, scroll layout…) and lets the user
 * pull it past its start (or end) edge to refresh: a header (footer) loading layout follows the
 * pull, and releasing past the header's height starts a refresh that the
 * {@link OnRefreshListener} hears. Subclasses create the refreshable view and say when it is at
 * its edges.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public static final float FRICTION = 2.0f;
    public static final int SMOOTH_SCROLL_DURATION_MS = 200;
    public static final int SMOOTH_SCROLL_LONG_DURATION_MS = 325;
    public static final int REFRESH_COMPLETE_DELAY_MS = 500;
    private static final int REFRESH_COMPLETE_FALLBACK_MS = 1500;

    private static final String STATE_STATE = "ptr_state";
    private static final String STATE_MODE = "ptr_mode";
    private static final String STATE_CURRENT_MODE = "ptr_current_mode";
    private static final String STATE_SCROLLING_REFRESHING_ENABLED = "ptr_disable_scrolling";
    private static final String STATE_SHOW_REFRESHING_VIEW = "ptr_show_refreshing_view";
    private static final String STATE_SUPER = "ptr_super";

    // ---- types ----

    public enum Mode {
        DISABLED(0x0),
        PULL_FROM_START(0x1),
        PULL_FROM_END(0x2),
        BOTH(0x3),
        MANUAL_REFRESH_ONLY(0x4);

        private final int intValue;

        Mode(int intValue) {
            this.intValue = intValue;
        }

        public static Mode mapIntToValue(int modeInt) {
            for (Mode value : values()) {
                if (modeInt == value.getIntValue()) {
                    return value;
                }
            }
            return getDefault();
        }

        public static Mode getDefault() {
            return PULL_FROM_START;
        }

        public int getIntValue() {
            return intValue;
        }

        public boolean permitsPullToRefresh() {
            return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public enum State {
        RESET(0x0),
        PULL_TO_REFRESH(0x1),
        RELEASE_TO_REFRESH(0x2),
        REFRESHING(0x8),
        MANUAL_REFRESHING(0x9),
        OVERSCROLLING(0x10);

        private final int intValue;

        State(int intValue) {
            this.intValue = intValue;
        }

        public static State mapIntToValue(int stateInt) {
            for (State value : values()) {
                if (stateInt == value.getIntValue()) {
                    return value;
                }
            }
            return RESET;
        }

        public int getIntValue() {
            return intValue;
        }
    }

    /**
     * The look of the header and footer: ROTATE (a turning indicator), FLIP (an arrow), WENKU
     * (the app's loading mark) and WK_DRAWABLE (the app's animated loading drawable).
     */
    public enum AnimationStyle {
        ROTATE, FLIP, WENKU, WK_DRAWABLE;

        public static AnimationStyle getDefault() {
            return ROTATE;
        }

        public static AnimationStyle mapIntToValue(int modeInt) {
            switch (modeInt) {
                case 0x1:
                    return FLIP;
                case 0x2:
                    return WENKU;
                case 0x3:
                    return WK_DRAWABLE;
                case 0x0:
                default:
                    return ROTATE;
            }
        }

        public LoadingLayout createLoadingLayout(Context context, Mode mode, Orientation scrollDirection,
                TypedArray attrs) {
            switch (this) {
                case FLIP:
                    return new FlipLoadingLayout(context, mode, scrollDirection, attrs);
                case WENKU:
                    return new WenkuLoadingLayout(context, mode, scrollDirection, attrs);
                case WK_DRAWABLE:
                    return new WKDrawableLoadingLayout(context, mode, scrollDirection, attrs);
                case ROTATE:
                default:
                    return new RotateLoadingLayout(context, mode, scrollDirection, attrs);
            }
        }
    }

    /**
     * Hears a pull that was released far enough: from the start edge or from the end edge.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> extends OnRefreshListener<V> {
    }

    public interface OnPullRefreshListener<V extends View> extends OnRefreshListener<V> {
    }

    public interface OnSmoothScrollFinishedListener {
        void onSmoothScrollFinished();
    }

    /**
     * Hears the header entering (true) and leaving (false) the refreshing state.
     */
    public interface OnHeadRefreshingListener {
        void isRefreshing(boolean isRefreshing);
    }

    /**
     * Hears the container's pull offset (negative while pulled from the start).
     */
    public interface OnScrollLayoutListener {
        void onScrollLayout(int scrollValue);
    }

    /**
     * Hears a refresh having been completed and the header closed.
     */
    public interface OnRefreshCompleteListener {
        void onRefreshComplete();
    }

    // ---- fields ----

    private int mTouchSlop;
    private float mLastMotionX;
    private float mLastMotionY;
    private float mInitialMotionX;
    private float mInitialMotionY;
    private boolean mIsBeingDragged;

    private State mState = State.RESET;
    private Mode mMode = Mode.getDefault();
    private Mode mCurrentMode;

    public T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;

    private boolean mShowViewWhileRefreshing = true;
    private boolean mScrollingWhileRefreshingEnabled = false;
    private boolean mFilterTouchEvents = true;
    private boolean mOverScrollEnabled = true;
    private boolean mLayoutVisibilityChangesEnabled = true;
    private boolean needIntercept = true;
    private boolean needEndPull = true;

    private Interpolator mScrollAnimationInterpolator;
    private AnimationStyle mLoadingAnimationStyle = AnimationStyle.getDefault();

    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnHeadRefreshingListener headRefreshingListener;
    private OnScrollLayoutListener scrollLayoutListener;
    private OnRefreshCompleteListener refreshCompleteListener;
    private String refreshCompleteTip;
    private boolean refreshNotified;

    private SmoothScrollRunnable mCurrentSmoothScrollRunnable;

    private final Runnable completeRefreshTask = this::onRefreshComplete;
    private final Runnable refreshCompleteFallback = () -> {
        if (isRefreshing()) {
            resetRefreshState(this, true);
        }
    };

    // ---- construction ----

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        mMode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        mMode = mode;
        mLoadingAnimationStyle = animStyle;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        switch (getPullToRefreshScrollDirection()) {
            case HORIZONTAL:
                setOrientation(LinearLayout.HORIZONTAL);
                break;
            case VERTICAL:
            default:
                setOrientation(LinearLayout.VERTICAL);
                break;
        }
        setGravity(Gravity.CENTER);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = attrs == null ? null : context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a != null) {
            if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
                mMode = Mode.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, 0));
            }
            if (a.hasValue(R.styleable.PullToRefresh_ptrAnimationStyle)) {
                mLoadingAnimationStyle = AnimationStyle.mapIntToValue(
                        a.getInteger(R.styleable.PullToRefresh_ptrAnimationStyle, 0));
            }
            mOverScrollEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrOverScroll, true);
            mScrollingWhileRefreshingEnabled = a.getBoolean(
                    R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled, false);
        }

        mRefreshableView = createRefreshableView(context, attrs);
        addRefreshableView(context, mRefreshableView);

        mHeaderLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
        mFooterLayout = createLoadingLayout(context, Mode.PULL_FROM_END, a);

        if (a != null) {
            if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderBackground)) {
                android.graphics.drawable.Drawable background =
                        a.getDrawable(R.styleable.PullToRefresh_ptrHeaderBackground);
                if (background != null) {
                    mHeaderLayout.setBackground(background);
                    mFooterLayout.setBackground(background);
                }
            }
            if (a.hasValue(R.styleable.PullToRefresh_ptrRefreshableViewBackground)) {
                android.graphics.drawable.Drawable background =
                        a.getDrawable(R.styleable.PullToRefresh_ptrRefreshableViewBackground);
                if (background != null) {
                    mRefreshableView.setBackground(background);
                }
            }
            a.recycle();
        }
        updateUIForMode();
    }

    private void addRefreshableView(Context context, T refreshableView) {
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addViewInternal(mRefreshableViewWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        LoadingLayout layout = mLoadingAnimationStyle.createLoadingLayout(context, mode,
                getPullToRefreshScrollDirection(), attrs);
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    // ---- what subclasses provide ----

    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    /**
     * True when the refreshable view is at its start edge, so a further pull opens the header.
     */
    public abstract boolean isReadyForPullStart();

    /**
     * True when the refreshable view is at its end edge, so a further pull opens the footer.
     */
    public abstract boolean isReadyForPullEnd();

    /**
     * True when no fling of the container's own is running, so a new pull may start.
     */
    public boolean isFlingerReset() {
        return mCurrentSmoothScrollRunnable == null || !mCurrentSmoothScrollRunnable.mContinueRunning;
    }

    public void onPtrRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onPtrSaveInstanceState(Bundle saveState) {
    }

    /**
     * Registers the listener of the container's pull offset.
     */
    public void registerScrollLyoutTag(OnScrollLayoutListener onScrollLayoutListener) {
        this.scrollLayoutListener = onScrollLayoutListener;
    }

    // ---- adding views ----

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        T refreshableView = getRefreshableView();
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    protected final void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    protected final void addViewInternal(View child, ViewGroup.LayoutParams params) {
        super.addView(child, -1, params);
    }

    // ---- getters and setters ----

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final State getState() {
        return mState;
    }

    public final LoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public final LoadingLayout getFooterLayout() {
        return mFooterLayout;
    }

    public final int getHeaderSize() {
        return mHeaderLayout.getContentSize();
    }

    public final int getFooterSize() {
        return mFooterLayout.getContentSize();
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            updateUIForMode();
        }
    }

    public final boolean isPullToRefreshEnabled() {
        return mMode.permitsPullToRefresh();
    }

    public final boolean isPullToRefreshOverScrollEnabled() {
        return mOverScrollEnabled && OverscrollHelper.isAndroidOverScrollEnabled(mRefreshableView);
    }

    public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
        mOverScrollEnabled = enabled;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public final boolean isScrollingWhileRefreshingEnabled() {
        return mScrollingWhileRefreshingEnabled;
    }

    public void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        mScrollingWhileRefreshingEnabled = allowScrollingWhileRefreshing;
    }

    public final void setShowViewWhileRefreshing(boolean showView) {
        mShowViewWhileRefreshing = showView;
    }

    public final void setFilterTouchEvents(boolean filterEvents) {
        mFilterTouchEvents = filterEvents;
    }

    public void setScrollAnimationInterpolator(Interpolator interpolator) {
        mScrollAnimationInterpolator = interpolator;
    }

    /**
     * False leaves every touch to the refreshable view: the container never starts a pull.
     */
    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    /**
     * False turns off pulling from the end edge.
     */
    public void setNeedEndPull(boolean needEndPull) {
        this.needEndPull = needEndPull;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnHeadRefreshingListener(OnHeadRefreshingListener listener) {
        this.headRefreshingListener = listener;
    }

    public void setOnRefreshCompleteListener(OnRefreshCompleteListener listener) {
        this.refreshCompleteListener = listener;
    }

    /**
     * The tip shown in the header once a refresh completes; empty shows none.
     */
    public void setRefreshCompleteTip(String tip) {
        this.refreshCompleteTip = tip;
    }

    public void setHeaderBacgroundColor(int color) {
        if (mHeaderLayout != null) {
            mHeaderLayout.setBackgroundColor(color);
            mHeaderLayout.setLoadingViewBackgroundColor(color);
        }
    }

    public void showVipLoadingTheme() {
        mHeaderLayout.showVipLoadingTheme();
        mFooterLayout.showVipLoadingTheme();
    }

    public void showFindDocLoadingTheme() {
        mHeaderLayout.showFindDocLoadingTheme();
        mFooterLayout.showFindDocLoadingTheme();
    }

    // ---- refreshing ----

    /**
     * Starts refreshing from code, opening the header as if the user had pulled it.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    /**
     * Opens the header with an animation, then enters the refreshing state and tells the listener,
     * as after a pull.
     */
    public void autoOpenScrollToRefrush() {
        if (isRefreshing() || !mMode.showHeaderLoadingLayout()) {
            return;
        }
        mCurrentMode = Mode.PULL_FROM_START;
        if (mLayoutVisibilityChangesEnabled) {
            mHeaderLayout.setVisibility(View.VISIBLE);
        }
        mHeaderLayout.pullToRefresh();
        smoothScrollTo(-getHeaderSize(), getPullToRefreshScrollDuration(), 0, new RefreshingStateListener(this));
    }

    /**
     * Ends the refresh: the header closes and the state goes back to RESET.
     */
    public final void onRefreshComplete() {
        removeCallbacks(completeRefreshTask);
        if (!isRefreshing()) {
            return;
        }
        LoadingLayout layout = getLoadingLayout(this);
        if (layout instanceof WKDrawableLoadingLayout) {
            // The loading drawable plays its closing part, then calls back to reset.
            WKDrawableLoadingLayout drawableLayout = (WKDrawableLoadingLayout) layout;
            drawableLayout.setSmoothCallBack(new RefreshCompleteListener(this));
            drawableLayout.setRequestParams(true);
            removeCallbacks(refreshCompleteFallback);
            postDelayed(refreshCompleteFallback, REFRESH_COMPLETE_FALLBACK_MS);
            return;
        }
        setState(State.RESET);
        if (refreshCompleteListener != null) {
            refreshCompleteListener.onRefreshComplete();
        }
    }

    public final void completeRefresh() {
        onRefreshComplete();
    }

    /**
     * Like onRefreshComplete, after a short pause that lets the loading animation be seen.
     */
    public void onRefreshCompleteDelay() {
        removeCallbacks(completeRefreshTask);
        postDelayed(completeRefreshTask, REFRESH_COMPLETE_DELAY_MS);
    }

    /**
     * Called when a refresh has completed and the header closed; subclasses may show something.
     */
    public void onRefreshCompleteShowTip() {
    }

    /**
     * Shows a tip in the header, opening it briefly.
     */
    public void showWebViewTopTost(String tip) {
        if (TextUtils.isEmpty(tip) || isRefreshing() || mIsBeingDragged || !mMode.showHeaderLoadingLayout()) {
            return;
        }
        if (mLayoutVisibilityChangesEnabled) {
            mHeaderLayout.setVisibility(View.VISIBLE);
        }
        mHeaderLayout.showRefreshTip(tip);
        smoothScrollTo(-getHeaderSize(), getPullToRefreshScrollDuration(), 0, new SmoothScrollResetListener(this));
    }

    public void showRefreshSuccessTost(String tip) {
        showWebViewTopTost(tip);
    }

    /**
     * Resets the container after a completed refresh: state RESET (closing the header when
     * doScroll) and the refreshing flag cleared.
     */
    public static void resetRefreshState(PullToRefreshBase<?> view, boolean doScroll) {
        view.removeCallbacks(view.refreshCompleteFallback);
        if (doScroll) {
            view.setState(State.RESET);
        } else {
            view.mState = State.RESET;
            view.mIsBeingDragged = false;
            view.mLayoutVisibilityChangesEnabled = true;
            view.mHeaderLayout.reset();
            view.mFooterLayout.reset();
            view.setHeaderScroll(0);
            view.notifyHeadRefreshing(false);
        }
    }

    public static String getRefreshCompleteTip(PullToRefreshBase<?> view) {
        return view.refreshCompleteTip;
    }

    public static OnRefreshCompleteListener getRefreshCompleteListener(PullToRefreshBase<?> view) {
        return view.refreshCompleteListener;
    }

    /**
     * The loading layout of the edge being pulled (the header unless the footer is).
     */
    public static LoadingLayout getLoadingLayout(PullToRefreshBase<?> view) {
        return view.mCurrentMode == Mode.PULL_FROM_END ? view.mFooterLayout : view.mHeaderLayout;
    }

    /**
     * The scroll that opened the header for refreshing has ended: the refresh listener hears it,
     * once per refresh.
     */
    public static void notifySmoothScrollFinished(PullToRefreshBase<?> view) {
        if (view.isRefreshing() && !view.refreshNotified) {
            view.refreshNotified = true;
            view.callRefreshListener();
        }
    }

    public static void smoothScrollToWithDelay(PullToRefreshBase<?> view, int scrollValue, long delayMillis,
            long duration, OnSmoothScrollFinishedListener listener) {
        view.smoothScrollTo(scrollValue, duration, delayMillis, listener);
    }

    private void callRefreshListener() {
        if (mOnRefreshListener == null) {
            return;
        }
        if (mCurrentMode == Mode.PULL_FROM_END) {
            mOnRefreshListener.onPullUpToRefresh(this);
        } else {
            mOnRefreshListener.onPullDownToRefresh(this);
        }
    }

    private void notifyHeadRefreshing(boolean refreshing) {
        if (headRefreshingListener != null) {
            headRefreshingListener.isRefreshing(refreshing);
        }
    }

    // ---- state ----

    /**
     * @param params for REFRESHING and MANUAL_REFRESHING, whether to scroll the header open
     */
    public final void setState(State state, final boolean... params) {
        State previous = mState;
        mState = state;
        switch (mState) {
            case RESET:
                onReset();
                if (previous == State.REFRESHING || previous == State.MANUAL_REFRESHING) {
                    notifyHeadRefreshing(false);
                }
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                refreshNotified = false;
                notifyHeadRefreshing(true);
                onRefreshing(params != null && params.length > 0 && params[0]);
                break;
            case OVERSCROLLING:
            default:
                break;
        }
    }

    protected void onPullToRefresh() {
        switch (mCurrentMode) {
            case PULL_FROM_END:
                mFooterLayout.pullToRefresh();
                break;
            case PULL_FROM_START:
                mHeaderLayout.pullToRefresh();
                break;
            default:
                break;
        }
    }

    protected void onReleaseToRefresh() {
        switch (mCurrentMode) {
            case PULL_FROM_END:
                mFooterLayout.releaseToRefresh();
                break;
            case PULL_FROM_START:
                mHeaderLayout.releaseToRefresh();
                break;
            default:
                break;
        }
    }

    protected void onRefreshing(final boolean doScroll) {
        if (mMode.showHeaderLoadingLayout()) {
            mHeaderLayout.refreshing();
        }
        if (mMode.showFooterLoadingLayout()) {
            mFooterLayout.refreshing();
        }
        if (doScroll) {
            if (mShowViewWhileRefreshing) {
                OnSmoothScrollFinishedListener listener = new SmoothScrollEndListener(this);
                switch (mCurrentMode) {
                    case MANUAL_REFRESH_ONLY:
                    case PULL_FROM_END:
                        smoothScrollTo(getFooterSize(), listener);
                        break;
                    default:
                    case PULL_FROM_START:
                        smoothScrollTo(-getHeaderSize(), listener);
                        break;
                }
            } else {
                smoothScrollTo(0);
                notifySmoothScrollFinished(this);
            }
        } else {
            notifySmoothScrollFinished(this);
        }
    }

    protected void onReset() {
        mIsBeingDragged = false;
        mLayoutVisibilityChangesEnabled = true;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        smoothScrollTo(0);
    }

    // ---- touch ----

    private boolean isReadyForPull() {
        if (!isFlingerReset()) {
            return false;
        }
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return needEndPull && isReadyForPullEnd();
            case BOTH:
                return (needEndPull && isReadyForPullEnd()) || isReadyForPullStart();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!needIntercept || !isPullToRefreshEnabled()) {
            return false;
        }
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (!mScrollingWhileRefreshingEnabled && isRefreshing()) {
                    return true;
                }
                if (isReadyForPull()) {
                    final float y = event.getY();
                    final float x = event.getX();
                    final float diff;
                    final float oppositeDiff;
                    final float absDiff;
                    if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
                        diff = x - mLastMotionX;
                        oppositeDiff = y - mLastMotionY;
                    } else {
                        diff = y - mLastMotionY;
                        oppositeDiff = x - mLastMotionX;
                    }
                    absDiff = Math.abs(diff);
                    if (absDiff > mTouchSlop && (!mFilterTouchEvents || absDiff > Math.abs(oppositeDiff))) {
                        if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            mLastMotionY = y;
                            mLastMotionX = x;
                            mIsBeingDragged = true;
                            if (mMode == Mode.BOTH) {
                                mCurrentMode = Mode.PULL_FROM_START;
                            }
                        } else if (mMode.showFooterLoadingLayout() && needEndPull && diff <= -1f
                                && isReadyForPullEnd()) {
                            mLastMotionY = y;
                            mLastMotionX = x;
                            mIsBeingDragged = true;
                            if (mMode == Mode.BOTH) {
                                mCurrentMode = Mode.PULL_FROM_END;
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = mInitialMotionX = event.getX();
                    mIsBeingDragged = false;
                }
                break;
            }
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        if (!mScrollingWhileRefreshingEnabled && isRefreshing()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = mInitialMotionX = event.getX();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == State.RELEASE_TO_REFRESH && mOnRefreshListener != null) {
                        setState(State.REFRESHING, true);
                        return true;
                    }
                    if (isRefreshing()) {
                        smoothScrollTo(0);
                        return true;
                    }
                    setState(State.RESET);
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        final int newScrollValue;
        final int itemDimension;
        final float initialMotionValue;
        final float lastMotionValue;
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            initialMotionValue = mInitialMotionX;
            lastMotionValue = mLastMotionX;
        } else {
            initialMotionValue = mInitialMotionY;
            lastMotionValue = mLastMotionY;
        }
        if (mCurrentMode == Mode.PULL_FROM_END) {
            newScrollValue = Math.round(Math.max(initialMotionValue - lastMotionValue, 0) / FRICTION);
            itemDimension = getFooterSize();
        } else {
            newScrollValue = Math.round(Math.min(initialMotionValue - lastMotionValue, 0) / FRICTION);
            itemDimension = getHeaderSize();
        }
        setHeaderScroll(newScrollValue);
        if (newScrollValue != 0 && !isRefreshing()) {
            float scale = itemDimension == 0 ? 0f : Math.abs(newScrollValue) / (float) itemDimension;
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mFooterLayout.onPull(scale);
            } else {
                mHeaderLayout.onPull(scale);
            }
            if (mState != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
                setState(State.PULL_TO_REFRESH);
            } else if (mState == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScrollValue)) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }

    // ---- scrolling ----

    private int getMaximumPullScroll() {
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            return Math.round(getWidth() / FRICTION);
        }
        return Math.round(getHeight() / FRICTION);
    }

    public int getPullToRefreshScrollDuration() {
        return SMOOTH_SCROLL_DURATION_MS;
    }

    public int getPullToRefreshScrollDurationLonger() {
        return SMOOTH_SCROLL_LONG_DURATION_MS;
    }

    /**
     * Moves the header (negative values) or footer (positive values) into view by value pixels.
     */
    public final void setHeaderScroll(int value) {
        final int maximumPullScroll = getMaximumPullScroll();
        value = Math.min(maximumPullScroll, Math.max(-maximumPullScroll, value));
        if (mLayoutVisibilityChangesEnabled) {
            if (value < 0) {
                mHeaderLayout.setVisibility(View.VISIBLE);
            } else if (value > 0) {
                mFooterLayout.setVisibility(View.VISIBLE);
            } else {
                mHeaderLayout.setVisibility(View.INVISIBLE);
                mFooterLayout.setVisibility(View.INVISIBLE);
            }
        }
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            scrollTo(value, 0);
        } else {
            scrollTo(0, value);
        }
        if (scrollLayoutListener != null) {
            scrollLayoutListener.onScrollLayout(value);
        }
    }

    public final void smoothScrollTo(int scrollValue) {
        smoothScrollTo(scrollValue, getPullToRefreshScrollDuration());
    }

    public final void smoothScrollTo(int scrollValue, OnSmoothScrollFinishedListener listener) {
        smoothScrollTo(scrollValue, getPullToRefreshScrollDuration(), 0, listener);
    }

    private void smoothScrollTo(int scrollValue, long duration) {
        smoothScrollTo(scrollValue, duration, 0, null);
    }

    private void smoothScrollTo(int newScrollValue, long duration, long delayMillis,
            OnSmoothScrollFinishedListener listener) {
        if (mCurrentSmoothScrollRunnable != null) {
            mCurrentSmoothScrollRunnable.stop();
        }
        final int oldScrollValue = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL
                ? getScrollX() : getScrollY();
        if (oldScrollValue != newScrollValue) {
            if (mScrollAnimationInterpolator == null) {
                mScrollAnimationInterpolator = new DecelerateInterpolator();
            }
            mCurrentSmoothScrollRunnable = new SmoothScrollRunnable(oldScrollValue, newScrollValue, duration, listener);
            if (delayMillis > 0) {
                postDelayed(mCurrentSmoothScrollRunnable, delayMillis);
            } else {
                post(mCurrentSmoothScrollRunnable);
            }
        } else if (listener != null) {
            listener.onSmoothScrollFinished();
        }
    }

    final class SmoothScrollRunnable implements Runnable {
        private final Interpolator mInterpolator;
        private final int mScrollToY;
        private final int mScrollFromY;
        private final long mDuration;
        private final OnSmoothScrollFinishedListener mListener;
        private boolean mContinueRunning = true;
        private long mStartTime = -1;
        private int mCurrentY = -1;

        SmoothScrollRunnable(int fromY, int toY, long duration, OnSmoothScrollFinishedListener listener) {
            mScrollFromY = fromY;
            mScrollToY = toY;
            mInterpolator = mScrollAnimationInterpolator;
            mDuration = duration;
            mListener = listener;
        }

        @Override
        public void run() {
            if (mStartTime == -1) {
                mStartTime = System.currentTimeMillis();
            } else {
                long normalizedTime = (1000 * (System.currentTimeMillis() - mStartTime)) / Math.max(1, mDuration);
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
                final int deltaY = Math.round((mScrollFromY - mScrollToY)
                        * mInterpolator.getInterpolation(normalizedTime / 1000f));
                mCurrentY = mScrollFromY - deltaY;
                setHeaderScroll(mCurrentY);
            }
            if (mContinueRunning && mScrollToY != mCurrentY) {
                postOnAnimation(this);
            } else {
                mContinueRunning = false;
                if (mListener != null) {
                    mListener.onSmoothScrollFinished();
                }
            }
        }

        void stop() {
            mContinueRunning = false;
            removeCallbacks(this);
        }
    }

    // ---- layout ----

    protected void updateUIForMode() {
        final LinearLayout.LayoutParams lp = getLoadingLayoutLayoutParams();
        if (this == mHeaderLayout.getParent()) {
            removeView(mHeaderLayout);
        }
        if (mMode.showHeaderLoadingLayout()) {
            addViewInternal(mHeaderLayout, 0, lp);
        }
        if (this == mFooterLayout.getParent()) {
            removeView(mFooterLayout);
        }
        if (mMode.showFooterLoadingLayout()) {
            addViewInternal(mFooterLayout, lp);
        }
        refreshLoadingViewsSize();
        mCurrentMode = (mMode != Mode.BOTH) ? mMode : Mode.PULL_FROM_START;
    }

    private LinearLayout.LayoutParams getLoadingLayoutLayoutParams() {
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Makes the header and footer as tall (wide) as the furthest pull, and hides them behind
     * negative padding until pulled.
     */
    protected final void refreshLoadingViewsSize() {
        final int maximumPullScroll = (int) (getMaximumPullScroll() * 1.2f);
        int pLeft = getPaddingLeft();
        int pTop = getPaddingTop();
        int pRight = getPaddingRight();
        int pBottom = getPaddingBottom();
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            if (mMode.showHeaderLoadingLayout() && mHeaderLayout.getLayoutParams() != null) {
                mHeaderLayout.setWidth(maximumPullScroll);
                pLeft = -maximumPullScroll;
            } else {
                pLeft = 0;
            }
            if (mMode.showFooterLoadingLayout() && mFooterLayout.getLayoutParams() != null) {
                mFooterLayout.setWidth(maximumPullScroll);
                pRight = -maximumPullScroll;
            } else {
                pRight = 0;
            }
        } else {
            if (mMode.showHeaderLoadingLayout() && mHeaderLayout.getLayoutParams() != null) {
                mHeaderLayout.setHeight(maximumPullScroll);
                pTop = -maximumPullScroll;
            } else {
                pTop = 0;
            }
            if (mMode.showFooterLoadingLayout() && mFooterLayout.getLayoutParams() != null) {
                mFooterLayout.setHeight(maximumPullScroll);
                pBottom = -maximumPullScroll;
            } else {
                pBottom = 0;
            }
        }
        setPadding(pLeft, pTop, pRight, pBottom);
    }

    protected final void refreshRefreshableViewSize(int width, int height) {
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRefreshableViewWrapper.getLayoutParams();
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            if (lp.width != width) {
                lp.width = width;
                mRefreshableViewWrapper.requestLayout();
            }
        } else if (lp.height != height) {
            lp.height = height;
            mRefreshableViewWrapper.requestLayout();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLoadingViewsSize();
        refreshRefreshableViewSize(w, h);
        post(new RequestLayoutTask(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(completeRefreshTask);
        removeCallbacks(refreshCompleteFallback);
        if (mCurrentSmoothScrollRunnable != null) {
            mCurrentSmoothScrollRunnable.stop();
        }
        super.onDetachedFromWindow();
    }

    // ---- saved state ----

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setMode(Mode.mapIntToValue(bundle.getInt(STATE_MODE, 0)));
            mCurrentMode = Mode.mapIntToValue(bundle.getInt(STATE_CURRENT_MODE, 0));
            mScrollingWhileRefreshingEnabled = bundle.getBoolean(STATE_SCROLLING_REFRESHING_ENABLED, false);
            mShowViewWhileRefreshing = bundle.getBoolean(STATE_SHOW_REFRESHING_VIEW, true);
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
            State viewState = State.mapIntToValue(bundle.getInt(STATE_STATE, 0));
            if (viewState == State.REFRESHING || viewState == State.MANUAL_REFRESHING) {
                setState(viewState, true);
            }
            onPtrRestoreInstanceState(bundle);
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        onPtrSaveInstanceState(bundle);
        bundle.putInt(STATE_STATE, mState.getIntValue());
        bundle.putInt(STATE_MODE, mMode.getIntValue());
        bundle.putInt(STATE_CURRENT_MODE, mCurrentMode.getIntValue());
        bundle.putBoolean(STATE_SCROLLING_REFRESHING_ENABLED, mScrollingWhileRefreshingEnabled);
        bundle.putBoolean(STATE_SHOW_REFRESHING_VIEW, mShowViewWhileRefreshing);
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        return bundle;
    }
}
