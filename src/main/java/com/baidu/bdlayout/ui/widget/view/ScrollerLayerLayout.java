/*
 * Implements a vertical pull gesture over a reader page: when the inner scrolling child is already
 * at its edge, the layout itself scrolls to expose a header above or a footer below. On release it
 * either springs back or asks the reader callback to open the previous or next document.
 * onInterceptTouchEvent decides whether to take the gesture from the child, onTouchEvent moves the
 * layout through pullDown and pullUp, and resetLayout picks the outcome when the finger lifts. A
 * Scroller animates each settle and is driven frame by frame from computeScroll, while
 * mRefreshState records the last outcome and blocks touch dispatch while a document is opening.
 */
package com.baidu.bdlayout.ui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import controller.ReaderController;

import com.baidu.bdlayout.R;
import com.baidu.bdlayout.scroll.entity.DocInfoEntity;
import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage.RecyclerViewPage;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import component.toolkit.utils.App;
import component.toolkit.utils.LogUtils;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import book.BookManager;

public class ScrollerLayerLayout extends RelativeLayout {
    /**
     * Maximum drag distance in pixels (500dp, converted once in the static block); pullDown and
     * pullUp stop moving once the scroll offset exceeds it.
     */
    public static float sScrollTopLength;
    /**
     * Pull-down threshold in pixels (100dp): releasing at or beyond it opens the previous
     * document, and it is also the divisor for scroll percentages and animation durations.
     */
    public static float sScrollHeight;
    /**
     * Pull-up threshold base in pixels (300dp); resetLayout compares the pull against it, against
     * a third of it and against a quarter more than it.
     */
    public static float sScrollBottomLength;
    /**
     * Set by pullDown and cleared by pullUp; computeScroll only reports progress to the reader
     * callback while it is true.
     */
    public boolean mIsPullDown;
    /**
     * Divides finger movement before it scrolls the layout, so with 2.0 a 40px drag moves the
     * layout 20px.
     */
    public float mOffsetRatio = 2.0f;
    public float mDeltaY;
    /**
     * mLastY is the previous finger Y used for per-event deltas; mCurY is the Y at ACTION_DOWN,
     * and resetLayout compares the two to tell a pull up from a pull down.
     */
    public float mLastY;
    public float mCurY;
    public boolean mPullRefreshEnabled = true;
    public boolean mInterceptTouchEnabled = true;
    /**
     * True once a move has passed the touch slop; later non-down events are then intercepted at
     * once unless a second pointer is down (mMultiTouch).
     */
    public boolean mIntercepting;
    public boolean mMultiTouch;
    public Scroller mScroller;
    public int mTouchSlop;
    public View mChildView;
    public View mPagerView;
    public View mSideMenuView;
    public View mShareView;
    /**
     * Outcome code of the last release, -1 before any; 0 and 3 are set while a document is being
     * opened and make dispatchTouchEvent reject touches, and resetLayout treats 1 and 7 specially.
     */
    public int mRefreshState = -1;

    /**
     * Header and footer found by id in initViews; they get onPull while dragging, onRelease on
     * each intercepted ACTION_DOWN, and onRefresh or setData when a release opens or fails to open
     * a document.
     */
    public IRefreshListener mHeadListener;
    public IRefreshListener mFootListener;

    static {
        // Converted once at class load through the application context and shared by all
        // instances.
        sScrollTopLength = DensityUtils2.dp2px(App.getInstance().app, 500.0f);
        sScrollHeight = DensityUtils2.dp2px(App.getInstance().app, 100.0f);
        sScrollBottomLength = DensityUtils2.dp2px(App.getInstance().app, 300.0f);
    }
    private void notifyScroll(int scrollValue) {
        // Progress relative to the pull-down threshold, e.g. a scroll of -50px with sScrollHeight
        // 100px gives 0.5; it is not capped at 1.
        float percent = Math.abs(scrollValue)/ sScrollHeight;
        if (ReaderController.getInstance().getCallbackHolder() != null && ReaderController.getInstance().getCallbackHolder().listener != null) {
            ReaderController.getInstance().getCallbackHolder().listener.onScrollChanged(scrollValue,percent);
        }
    }

    /**
     * Returns false only when the layout is unscrolled and the child can still scroll in the
     * gesture's direction, so the child keeps the touch: a negative deltaY (finger moving up) with
     * content below, or a positive one with content above. Once the layout is scrolled away from
     * 0, or the child is none of the three checked types, the pull is allowed.
     */
    private boolean canPullDelta(float deltaY) {

        if(mChildView != null && (getScrollYValue() == 0)) {
            if(mChildView instanceof RecyclerViewPage) {
                RecyclerViewPage mRecyclerView = (RecyclerViewPage) mChildView;
                LogUtils.d("上下滑动","--RecyclerViewPage-----mRecyclerView.canScrollVertically(1): " + mRecyclerView.canScrollVertically(1) + "-----deltaY:" + deltaY + "-----mRecyclerView.canScrollVertically(-1):" + mRecyclerView.canScrollVertically(-1));
                if((mRecyclerView.canScrollVertically(1) && deltaY < 0) ||  (mRecyclerView.canScrollVertically(-1) && deltaY > 0)) {
                    return false;
                }
            } else if(mChildView instanceof RecyclerView) {
                RecyclerView mRecyclerView = (RecyclerView) mChildView;
                LogUtils.d("上下滑动","---RecyclerView----mRecyclerView.canScrollVertically(1): " + mRecyclerView.canScrollVertically(1) + "-----deltaY:" + deltaY + "-----mRecyclerView.canScrollVertically(-1):" + mRecyclerView.canScrollVertically(-1));
                if((mRecyclerView.canScrollVertically(1) && deltaY < 0) ||  (mRecyclerView.canScrollVertically(-1) && deltaY > 0)) {
                    return false;
                }
            } else if (mChildView instanceof NestedScrollView) {
                NestedScrollView mRecyclerView = (NestedScrollView) mChildView;
                if((mRecyclerView.canScrollVertically(1) && deltaY < 0) ||  (mRecyclerView.canScrollVertically(-1) && deltaY > 0)) {
                    LogUtils.d("上下滑动","--------20------------deltaY:" + deltaY+ "----getScrollYValue():" + getScrollYValue());
                    return false;
                }
            }

        }
        LogUtils.d("上下滑动","--------21------------deltaY:" + deltaY+ "----getScrollYValue():" + getScrollYValue());
        return true;
    }

    public ScrollerLayerLayout(Context context) {
        this(context, null);
    }

    public ScrollerLayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollerLayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews(Context context) {
        // The casts assume the views with these ids implement IRefreshListener; a missing id
        // leaves the listener null, and each call site checks for that.
        mHeadListener = (IRefreshListener) findViewById(R.id.refersh_head_view);
        mFootListener = (IRefreshListener) findViewById(R.id.refersh_food_view);
        mChildView =  findViewById(R.id.bdreader_list_pager);
        if (mChildView == null) {
            // Fallback when no view has the list id: the first child of this layout's third child,
            // which must be a ViewGroup.
            ViewGroup vp = (ViewGroup) this.getChildAt(2);
            mChildView = vp.getChildAt(0);
        }

        mPagerView = findViewById(R.id.bdreader_pager);

        // Created here rather than in the constructors, so computeScroll and onTouchEvent, which
        // use it without a check, rely on onFinishInflate having run.
        mScroller = new Scroller(getContext());

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Minimum move before onInterceptTouchEvent takes a gesture.
        mTouchSlop = configuration.getScaledTouchSlop();
    }
    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled;
    }

    private boolean isInterceptTouchEnabled() {
        return mInterceptTouchEnabled;
    }

    public boolean canPullDown(float deltaY) {
        // True while the header is exposed (negative scroll) or, at rest, when the finger moves
        // down.
        return getScrollYValue() < 0 || (getScrollYValue() == 0 && deltaY > 0);
    }

    public long getSmoothScrollDuration() {
        // Base duration in ms; the animate methods scale it by how far the layout is scrolled and
        // cap it at 800.
        return 800;
    }

    private int getScrollYValue() {
        return getScrollY();
    }

    public void adjustChildHeight(int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mChildView.getLayoutParams();
        // Re-lays out only when the height actually changes, since onSizeChanged calls this on
        // every resize; the child's params must be RelativeLayout.LayoutParams.
        if (params.height != height) {
            params.height = height;
            mChildView.requestLayout();
        }
    }

    private void scrollByOffset(int deltaX, int deltaY) {
        scrollBy(deltaX, deltaY);
    }

    /**
     * Called from resetLayout with the positive pull-up distance. If a next document exists, it
     * animates to half of sScrollBottomLength so the footer stays shown: with scrollY 330px and a
     * 300px base, the move is -180px and it settles at 150px. It then sets state 0, which blocks
     * touches, and asks the reader callback to open the document. Without one it springs back to 0
     * with state 9.
     */
    private void openNextBook2(int deltaY) {
        DocInfoEntity bdDocInfoEntity=BookManager.getInstance().getNextDocInfo();
        if(bdDocInfoEntity !=null){
            //打开下一篇章节
            if (getContext() instanceof BDBookActivity) {
                ((BDBookActivity)getContext()).captureSnapshot();
            }
            animateScrollBy((int) (deltaY - sScrollBottomLength / 2), getSmoothScrollDuration(), 0);
            mRefreshState = 0;
            if (mFootListener != null) {
                mFootListener.onRefresh();
            }
            LogUtils.d("上下滑动","-openNextBook--上拉----openNextBook():"+getScrollYValue() + "--docid:" + bdDocInfoEntity.docId);
            if (ReaderController.getInstance().getCallbackHolder().listener != null) {
                ReaderController.getInstance().getCallbackHolder().listener.openDocument((Activity) (getContext()), bdDocInfoEntity.docId, "down");
            }
            if (mFootListener != null) {
                mFootListener.setData(BookManager.getInstance().getNextBookData());
            }
            BdStatisticsService.getInstance().onEvent("7103");
        }else{
            smoothScrollBackWithOffset(deltaY, 0);
            mRefreshState = 9;
            if (mFootListener != null) {
                mFootListener.setData(null);
            }
        }
    }

    /**
     * Mirror of openNextBook2 for a pull down: deltaY is the positive distance while the scroll is
     * negative. On success it settles at -sScrollHeight so the header stays shown, e.g. scrollY
     * -250px with sScrollHeight 100px animates by 150px to -100px, and sets state 3. Otherwise
     * animateScrollBy(-deltaY) returns it to 0 with state 10.
     */
    private void openPreviousBook(int deltaY) {
        DocInfoEntity bdDocInfoEntity=BookManager.getInstance().getPrevDocInfo();
        if(bdDocInfoEntity !=null){
            if (getContext() instanceof BDBookActivity) {
                ((BDBookActivity)getContext()).captureSnapshot();
            }
            //打开上一篇章节
            if (mHeadListener != null) {
                mHeadListener.onRefresh();
            }
            if (ReaderController.getInstance().getCallbackHolder().listener != null) {
                ReaderController.getInstance().getCallbackHolder().listener.openDocument((Activity) (getContext()), bdDocInfoEntity.docId, "up");
            }
            animateScrollBy(-(int) (deltaY - sScrollHeight), getSmoothScrollDuration(), 0);
            mRefreshState = 3;
            BdStatisticsService.getInstance().onEvent("7104");
        }else{
            mRefreshState = 10;
            smoothScrollBack(-deltaY);
            if (mHeadListener != null) {
                mHeadListener.setData(null);
            }
        }


    }

    private void smoothScrollBack(int deltaY) {
        animateScrollBy(deltaY, getSmoothScrollDuration(), 0);
    }

    private void smoothScrollBackWithOffset(int distance, int newScrollValue) {
        animateScrollWithOffset(distance, newScrollValue, getSmoothScrollDuration(), 0);
    }

    private void animateScrollWithOffset(int distance, int newScrollValue, long duration, long delayMillis) {
        if (mScroller == null) {
            return;
        }

        // Duration grows with the current offset relative to sScrollHeight and is capped at 800ms:
        // 800ms times 50px over 100px gives 400ms.
        float dx = duration * Math.abs(getScrollY()) / sScrollHeight;
        LogUtils.d("上下滑动","------1----resetBottomLayerLayout--------getScrollX():" + getScrollX() + "----tag:" + mRefreshState + "---sScrollHeight:" + sScrollHeight
                + "----getScrollY:" + getScrollY() + "--newScrollValue:" + newScrollValue + "---x:" + dx);
        // Starts at y = distance and ends at -newScrollValue, so newScrollValue 0 returns to rest
        // and -sScrollBottomLength parks the layout at sScrollBottomLength.
        mScroller.startScroll(0, distance, 0, -(distance+newScrollValue), (int) Math.min(dx, 800.0f));
        invalidate();
    }

    private void animateScrollBy(int deltaY, long duration, long delayMillis) {
        if (mScroller == null) {
            return;
        }

        float dx = duration * Math.abs(getScrollY()) / sScrollHeight;
        LogUtils.d("上下滑动","---2-------resetBottomLayerLayout--------getScrollX():" + getScrollX() + "----tag:" + mRefreshState + "---sScrollHeight:" + sScrollHeight
                + "----getScrollY:" + getScrollY() + "--newScrollValue:" + deltaY + "---x:" + dx);
        // Moves from the current offset by -deltaY, so a positive deltaY scrolls toward the header
        // and a negative one toward the footer.
        mScroller.startScroll(getScrollX(), getScrollY(), getScrollX(), -deltaY, (int) Math.min(dx, 800.0f));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Advances the animation one frame; invalidate schedules the next call until the Scroller
        // finishes.
        if (!mScroller.isFinished() && mScroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();

            if (oldX != x || oldY != y) {
                scrollTo(x, y);
            }
            if(mIsPullDown) {
                // Reports the offset from before this frame's step.
                notifyScroll(oldY);
            }
            invalidate();
        }
    }

    /**
     * Chooses the release outcome from the direction of the whole gesture (last Y against down Y)
     * and from the absolute scroll distance.
     */
    public void resetLayout() {
        final int childHeight = Math.abs(getScrollYValue());
        int currentScrollY = getScrollYValue();
        LogUtils.d("上下滑动","----------resetBottomLayerLayout---------scrollY:" + currentScrollY + "----mLastY - mCurY:" + (mLastY - mCurY) + "----mLastY" +mLastY + "----mCurY:" + mCurY + "----scrollY:" + childHeight + "----sScrollBottomLength:" + sScrollBottomLength
        + "----sScrollBottomLength++:" + (sScrollBottomLength + sScrollBottomLength/4));
        // The finger ended above where it went down, so the footer side was pulled.
        if (mLastY - mCurY < 0) {  //上拉
            if (childHeight >= sScrollBottomLength) {  //上拉距离不小于sScrollBottomLength
                // With state 1 or 7 and a pull from sScrollBottomLength up to under 1.25 times it
                // (300px to under 375px with a 300px base), the layout is parked at
                // sScrollBottomLength and state 7 is kept instead of opening the next document.
                if((mRefreshState == 1 || mRefreshState == 7) && childHeight < sScrollBottomLength + sScrollBottomLength/4) {
                    this.smoothScrollBackWithOffset(childHeight, -(int) sScrollBottomLength);
                    mRefreshState = 7;
                } else {
                    openNextBook2(childHeight);
                }
            } else if (childHeight >= sScrollBottomLength / 3) {  //上拉距离不小于sScrollBottomLength的三分之一，加载下一章
                // With a 300px base, any pull from 100px up reaches this branch or the one above.
                openNextBook2(childHeight);
            } else {  //上拉距离较小，只是回弹，不加载下一章
                this.smoothScrollBackWithOffset(childHeight, 0);
                mRefreshState = 6;
            }
            LogUtils.d("上下滑动","-resetBottomLayerLayout--上拉----getScrollYValue():" + getScrollYValue());
        } else {   //下拉
            // State 1 or 7 on a downward finish returns to rest with state 5 and skips the
            // previous-document check.
            if(mRefreshState == 1 || mRefreshState == 7) {
                mRefreshState = 5;
                this.smoothScrollBackWithOffset(childHeight, 0);
                return;
            }
            LogUtils.d("上下滑动","----resetBottomLayerLayout--下拉-getScrollYValue():" + getScrollYValue());
            if (childHeight >= sScrollHeight) {  //下拉距离不小于sScrollHeight，加载上一篇
                openPreviousBook(childHeight);
            } else {
                mRefreshState = 4;
                smoothScrollBack(-childHeight);
            }

        }
        LogUtils.d("上下滑动","---resetBottomLayerLayout-----getScrollYValue():" + getScrollYValue()
        + "----tag:" + mRefreshState + "---sScrollHeight:" + sScrollHeight);
    }

    public boolean canPullUp(float deltaY) {
        return getScrollYValue() > 0 || (getScrollYValue() == 0 && deltaY < 0);
    }

    private void pullUp(float delta) {

        mIsPullDown = false;
        // Stops scrolling once past sScrollTopLength but still records the direction.
        if (Math.abs(getScrollYValue()) > sScrollTopLength) {
            return;
        }
        LogUtils.d("------upPull-------上拉--delta：" + delta);
        // Delta is negative for a pull up, so the negated value scrolls the content up and exposes
        // the footer.
        scrollByOffset(0, -(int)delta);
        final float scrollY = Math.abs(getScrollYValue());
        if (mFootListener != null) {
            mFootListener.onPull(scrollY);
        }
    }
    public void pullDown(float delta) {
        mIsPullDown = true;
        // Read before scrolling, so the header and the callback receive the offset from before
        // this move.
        final int scrollY = getScrollYValue();
        if (Math.abs(scrollY) > sScrollTopLength) {
            return;
        }
        LogUtils.d("------downPull-------下拉--delta：" + delta);
        scrollByOffset(0, -(int) delta);
        if (mHeadListener != null) {
            mHeadListener.onPull(scrollY);
        }
        notifyScroll(scrollY);



    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews(getContext());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustChildHeight(h);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 正在打开上一篇或下一篇时不再分发触摸事件
        if(mRefreshState == 0 || mRefreshState == 3) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // With the scroll-switch feature off, interception falls back to RelativeLayout's default
        // and none of the pull logic runs.
        if(!WKConfig.getInstance().isScrollSwitchBookEnabled()) {
            return super.onInterceptTouchEvent(event);
        }
        // Releases any touch lock on the child before the checks below, so an early false leaves
        // it free to scroll.
        setInterceptChildView(false);
        if (WKConfig.getInstance().disableScrollIntercept) {
            return false;
        }
        // Any of these leaves the gesture to the children: a visible pager view, a side menu whose
        // horizontal scroll is 0, a visible share view, or interception or pull disabled. The
        // side-menu and share views are looked up on first use and cached.
        if (mPagerView != null && mPagerView.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (mSideMenuView==null){
            mSideMenuView=findViewById(R.id.bd_side_menu);
        }
        if (mSideMenuView !=null&&mSideMenuView.getScrollX()==0){
            return false;
        }
        if (mShareView==null){
            mShareView=findViewById(R.id.screen_shot_long_share_view);
        }
        if (mShareView!=null&&mShareView.getVisibility()==View.VISIBLE){
            return false;
        }
        if (!isInterceptTouchEnabled()) {
            return false;
        }
        if (!isPullRefreshEnabled()) {
            return false;
        }

        final int action = event.getActionMasked();

        // Once a gesture is taken, further events go straight to onTouchEvent without re-checking.
        if (action != MotionEvent.ACTION_DOWN && mIntercepting && !mMultiTouch) {
            LogUtils.d("上下滑动","---1--是否拦截：true");
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Measured from mLastY, which only moves when a move is rejected or passes the
                // slop, so small moves add up until one crosses it.
                final float deltaY = event.getY() - mLastY;
                LogUtils.d("上下滑动","--------2------------deltaY:" + deltaY+ "----getScrollYValue():" + getScrollYValue());
                if(!canPullDelta(deltaY)) {
                    mLastY = event.getY();
                    return false;
                }
                final float absDiff = Math.abs(deltaY);
                LogUtils.d("上下滑动","---3-absDiff：" + absDiff + "-----mTouchSlop：" + mTouchSlop);
                if (absDiff > mTouchSlop) {
                    mLastY = event.getY();
                    if (isPullRefreshEnabled()) {
                        // Past the slop the gesture is taken unless a second finger is down;
                        // mIntercepting is set too, so later events are caught by the early check
                        // above.
                        mIntercepting = (Math.abs(getScrollYValue()) > 0) || ((deltaY > 0.5f)
                                || (deltaY < -0.5f));
                    }
                    if (mMultiTouch) {
                        return false;
                    }
                    LogUtils.d("上下滑动","---3--是否拦截：" + mIntercepting);
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // mCurY stays at the down position for resetLayout; the header and footer are told
                // that the previous pull has ended.
                mCurY = mLastY = event.getY();
                mIntercepting = false;
                if(mHeadListener != null) {
                    mHeadListener.onRelease();
                }
                if(mFootListener != null) {
                    mFootListener.onRelease();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtils.d("上下滑动","---1--多点触控按下：action：" + action);
                mIntercepting = false;
                mMultiTouch = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mMultiTouch = false;
                break;
            case MotionEvent.ACTION_UP:
                mMultiTouch = false;
                break;
            default:
                // Other actions, such as ACTION_CANCEL, clear both positions.
                mCurY = mLastY = 0;
                break;
        }

        LogUtils.d("上下滑动","---4--是否拦截：" + mIntercepting);
        return mIntercepting;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurY = mLastY = event.getY();
                mIntercepting = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // Returning true keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                mDeltaY = event.getY() - mLastY;
                mLastY = event.getY();
                // Locks the RecyclerViewPage child while the layout itself is being dragged.
                setInterceptChildView(true);
                LogUtils.d("-------滑动距离--ScrollLayerLayout------滑动deltaY：" + (mDeltaY));
                // Pull down is checked first; each branch still defers to the child through
                // canPullDelta when the layout is at rest.
                if (isPullRefreshEnabled() && canPullDown(mDeltaY)) {
                    LogUtils.d( "---------isReadyForPullDown------滑动deltaY：" + (mDeltaY));
                    if(!canPullDelta(mDeltaY)) {
                        return false;
                    }
                    pullDown(mDeltaY / mOffsetRatio);
                    return true;
                }
                else  if (canPullUp(mDeltaY)) {

                    LogUtils.d("------isReadyForPullUp---------滑动deltaY：" + mDeltaY);
                    if(!canPullDelta(mDeltaY)) {
                        return false;
                    }
                    pullUp(mDeltaY / mOffsetRatio);
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mDeltaY = 0;
                // A second finger turns the event into a cancel for the base class and zeroes the
                // delta, so a later release only resets if the layout is already scrolled.
                event.setAction(MotionEvent.ACTION_CANCEL);
                LogUtils.d("-------滑动距离--ScrollLayerLayout------ACTION_CANCEL1");
                super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setInterceptChildView(false);
                // canPullDown(0) is true only for a negative scroll; canPullUp also accepts a zero
                // scroll whose last move was upward.
                if (canPullDown(0) || canPullUp(mDeltaY)) {
                    resetLayout();
                }
                break;
            default:
                break;
        }
        return false;
    }

    public void setInterceptTouchEventEnabled(boolean interceptTouchEventEnabled) {
        mInterceptTouchEnabled = interceptTouchEventEnabled;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    /**
     * Sets the divisor applied to each move in onTouchEvent before pullDown or pullUp.
     */
    public void setmOffsetRadio(float ratio) {
        mOffsetRatio = ratio;
    }

    /**
     * 仅当mChildView为RecyclerViewPage时，设置其触摸锁定标志
     */
    private void setInterceptChildView(boolean intercept) {
        if (mChildView instanceof RecyclerViewPage) {
            ((RecyclerViewPage) mChildView).touchLocked = intercept;
        }
    }
}
