/*
 * A RecyclerView of book pages, scrolled on the y axis, that reports page changes and visible
 * views to the reader listener held by ReaderController. It also applies pinch and double-tap zoom
 * plus panning through the view's own scale and translation. Adapter positions and page indices
 * differ when the adapter has a header: the first getSpanCount() positions are header rows, so
 * many methods add or subtract that count and clamp at zero. currentPosition, an adapter position,
 * is shared with PositionSyncTask, posted after each child attaches, and with ScrollListener,
 * which sets scrolling and triggers reportVisibleItems when scrolling goes idle. setAdapterData
 * must run before any method that uses layoutManager directly.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import controller.ReaderController;

import com.baidu.bdlayout.R;
import com.baidu.bdlayout.api.ui.listener.ItemType;
import com.baidu.bdlayout.ui.listener.FormatLayoutMoveListener;
import com.baidu.chengpian.base.config.WKConfig;

import com.baidu.chengpian.uniformcomponent.ui.widget.ScrollableLinearLayoutManager;

import ReaderServices.PreferenceHelper;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import account.AccountManager;

import state.ReaderState;

public class RecyclerViewPage extends RecyclerView implements FormatLayoutMoveListener {
    /**
     * Main-looper handler used to post the delayed PositionSyncTask runs.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * While true, the zoom and pan callbacks return early and onInterceptTouchEvent returns false,
     * so touches go to the children.
     */
    public boolean touchLocked = false;
    /**
     * While true, the view intercepts and consumes every touch itself without scrolling, and the
     * zoom and pan callbacks return early; set through setNeedIntercept.
     */
    public boolean interceptDisabled = false;
    /**
     * Set by ScrollListener to true whenever the scroll state is not idle.
     */
    public boolean scrolling = false;
    /**
     * True from the first down or move of a zoomed pan until the next ACTION_UP, so onGestureStart
     * and onGestureEnd fire once per pan.
     */
    public boolean touching = false;

    /**
     * Screen size bounding the pan range in clampTranslation; refreshed in onScrollFinished.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Set by setCurrentItem2, passed once to onVisibleViewsChanged, then cleared.
     */
    public boolean pendingVisibleCheck = false;
    /**
     * Cleared by the first setScrollPosition call.
     */
    public boolean firstLayout = true;

    /**
     * Header view height plus status bar height; used only to replace statusBarHeight when the
     * header is fixed.
     */
    public int topOffset;
    /**
     * Top limit used by clampTranslation for vertical panning.
     */
    public int statusBarHeight;
    public boolean atBottom;  // 滑动到底部
    /**
     * Pinch focus recorded in onScale and used as the pivot in onScaleBegin.
     */
    public float focusX;
    public float focusY;

    /**
     * Adapter position (header rows included) treated as current; -1 until first set.
     */
    public int currentPosition = -1;
    /**
     * Zoom factor on top of ReaderState.baseScale; 1.0 means unzoomed, and
     * ReaderState.currentScale is kept as baseScale * scale.
     */
    public float scale = 1.0f;
    /**
     * Created in setAdapterData and null before that.
     */
    public ScrollableLinearLayoutManager layoutManager;

    public OnScrollListener scrollListener;

    /**
     * Each constructor creates the scroll listener before init(), because init() registers it.
     */
    public RecyclerViewPage(Context context) {
        super(context);
        scrollListener = new ScrollListener(this);
        init();
    }

    public RecyclerViewPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollListener = new ScrollListener(this);
        init();
    }

    public RecyclerViewPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollListener = new ScrollListener(this);
        init();
    }

    private void init() {
        firstLayout = true;
        screenWidth = DensityUtils2.getScreenWidth(getContext());
        screenHeight = DensityUtils2.getScreenHeight(getContext());
        topOffset = (int) getResources().getDimension(R.dimen.bdreader_header_view_height);
        topOffset += DensityUtils2.getStatusBarHeight(getContext());
        statusBarHeight =  DensityUtils2.getStatusBarHeight(getContext());
        // With a fixed header, vertical panning is stopped below the whole header instead of only
        // the status bar.
        if (WKConfig.getInstance().isHeaderFixed()){
            statusBarHeight = topOffset;
        }
        currentPosition = -1;

        setSelected(true);

        addOnScrollListener(scrollListener);
    }

    // 将当前可见的页面视图通知给阅读器
    private void reportVisibleItems() {
        // Skipped until a listener, layout manager and adapter all exist; nothing is reported
        // while no position is visible (-1).
        if (ReaderController.getInstance().getListeners().readerListener != null && layoutManager != null
                && getAdapter() != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            if (firstPosition >= 0 && lastPosition >= 0) {
                int startIndex;
                // When the header is visible, counting starts at adapter position 1 as page 0.
                // With span count 1 and visible positions 0 to 2, firstPosition becomes 1, count
                // is 2, and views for pages 0 and 1 (adapter positions 1 and 2) are collected.
                if (getAdapter() != null && ((RecyclerViewPageAdapter) getAdapter()).getHasHeader()) {
                    startIndex = firstPosition - ((RecyclerViewPageAdapter) getAdapter()).getSpanCount();
                    if (startIndex < 0) {
                        firstPosition = 1;
                        startIndex = 0;
                    }
                } else {
                    startIndex = firstPosition;
                }
                int count = lastPosition - firstPosition + 1;
                View[] views = new View[count];
                for (int i = 0; i < count; i++) {
                    int index = startIndex + i;
                    View view = getChildAt2(index);
                    // Positions with no laid-out view leave null slots in the array passed to the
                    // listener.
                    if (view != null) {
                        // The tag holds the page index, not the adapter position.
                        view.setTag(index);
                        views[i] = view;
                    }
                }
                ReaderController.getInstance().getListeners().readerListener
                        .onVisibleViewsChanged(getContext(), views, pendingVisibleCheck);
                pendingVisibleCheck = false;
            }
        }
    }

    @Override
    public void setAdapterData(Object adapterData) {
        // Non-adapter objects are ignored; each accepted call installs a fresh layout manager.
        if (adapterData == null) return;
        if(adapterData instanceof RecyclerViewPageAdapter){
            layoutManager = new ScrollableLinearLayoutManager(getContext());
            setLayoutManager(layoutManager);
            ((SimpleItemAnimator)getItemAnimator()).setSupportsChangeAnimations(false);
            setAdapter((RecyclerViewPageAdapter) adapterData);
        }
    }

    @Override
    public void notifyDataChanged() {
        // Removes every scroll listener, including ScrollListener, so idle-state reporting and
        // atBottom updates stop afterwards.
        clearOnScrollListeners();
    }

    @Override
    public View getChildAt2(int position) {
        View view = null;
        if (getAdapter() != null && ((RecyclerViewPageAdapter) getAdapter()).getHasHeader()) {
            view = layoutManager.findViewByPosition(position + ((RecyclerViewPageAdapter) getAdapter()).getSpanCount());
        } else {
            view = layoutManager.findViewByPosition(position);
        }
        return view;
    }

    @Override
    public boolean isDragging() {
        return !scrolling;
    }

    @Override
    public boolean isAtStart() {
        // True only when the adapter shows a fold and the stored "is_vip" preference is true
        // (default false).
        boolean isFold = PreferenceHelper.with(AccountManager.getInstance().getEnvironment().getAppContext())
                .getBoolean("is_vip", false);
        return getAdapter() instanceof RecyclerViewPageAdapter //非VIP没有折叠页
                 && ((RecyclerViewPageAdapter) getAdapter()).shouldShowFold()
                && isFold;
    }
    @Override
    public boolean isAtEnd() {
        // True only while zoomed in beyond 1.0.
        return !(scale <= 1.0f);
    }

    @Override
    public void release() {
        stopScroll();
        clearOnScrollListeners();
    }

    @Override
    public void recycleChildren() {

    }

    @Override
    public View getFirstVisibleItem() {
        View view = null;
        if (ReaderController.getInstance().getListeners().readerListener != null) {
            // When the header is first visible, adapter position 1 is returned and tagged as page
            // 0, matching reportVisibleItems.
            int position = layoutManager.findFirstVisibleItemPosition();
            int positionInAdapter = position;
            if (getAdapter() != null && ((RecyclerViewPageAdapter) getAdapter()).getHasHeader()){
                positionInAdapter = position - ((RecyclerViewPageAdapter) getAdapter()).getSpanCount();
                if(positionInAdapter < 0){
                    positionInAdapter = 0;
                    position = 1;
                }
            }
            View child = layoutManager.findViewByPosition(position);
            if (null != child){
                child.setTag(positionInAdapter);
            }
            view = child;
        }
        return view;
    }

    @Override
    public int getTouchedChildIndex(float x, float y) {
        // Walks visible positions top to bottom and stops at the first whose top on screen is at
        // or below y, then steps back one. With visible 4 to 6 at tops 0, 500 and 1000, y 700 and
        // span count 1, it stops at 6 and returns 6 - 1 - 1 = 4. It returns -1 when a visible
        // position has no view.
        int startIndex = layoutManager.findFirstVisibleItemPosition();
        int endIndex = layoutManager.findLastVisibleItemPosition();
        while (startIndex <= endIndex) {
            int[] location = new int[2];
            View view = layoutManager.findViewByPosition(startIndex);
            if (view == null) return -1;
            view.getLocationOnScreen(location);
            if (location[1] >= y) {
                break;
            }
            startIndex++;
        }
        int index = startIndex;
        if (getAdapter() != null && ((RecyclerViewPageAdapter) getAdapter()).getHasHeader()) {
            index -= ((RecyclerViewPageAdapter) getAdapter()).getSpanCount();
        }
        return index - 1;
    }


    @Override
    public void setScrollPosition(int position, int offset) {
        // position is a page index. With a header and span count 1, page 3 becomes adapter
        // position 4, while page 0 stays at 0; the listener still receives the page index.
        currentPosition = position;
        if (ReaderController.getInstance().getListeners().readerListener != null){
            if (getAdapter() != null) {
                if (((RecyclerViewPageAdapter) getAdapter()).getHasHeader() && position >0) {
                    currentPosition += ((RecyclerViewPageAdapter) getAdapter()).getSpanCount();
                }
                int itemType = getAdapter().getItemViewType(currentPosition);
                boolean is_end = itemType != ItemType.Reader_Core_Xreader_Item.ordinal()
                        && itemType != ItemType.Reader_Core_Flow_Item.ordinal();
                ReaderController.getInstance().getListeners().readerListener.onPageChanged(position, is_end);
            }
        }
        layoutManager.scrollToPositionWithOffset(position == 0 && firstLayout?0: currentPosition, offset);
        firstLayout = false;
    }


    @Override
    public void resetState() {
        // Moves one item forward from the first visible position, clamped to the last adapter
        // position. When the last item is already completely visible, currentPosition only
        // advances and no scroll is made. Otherwise it jumps: first visible 2 of 10 items scrolls
        // to 3.
        int index = layoutManager.findFirstVisibleItemPosition();
        int allCount = getAllChildCount();
        int lastIndex =  layoutManager.findLastCompletelyVisibleItemPosition();
        if (lastIndex == (allCount - 1))    {
            ///当前页的下一页
            if(currentPosition >= (index + 1)){
                currentPosition += 1;
            } else {
                currentPosition = index + 1;
            }
            if(currentPosition >= allCount){
                if (index + 1 < allCount){
                    currentPosition = index + 1;
                }else{
                    currentPosition = allCount - 1;
                }
            }
        } else {
            currentPosition = (index + 1);
            if(currentPosition >= allCount){
                if (index + 1 < allCount){
                    currentPosition = index + 1;
                }else{
                    currentPosition = allCount - 1;
                }
            }
            layoutManager.scrollToPositionWithOffset(currentPosition, 0);
        }
        // Reports the new page and its end flag the same way PositionSyncTask does.
        if (ReaderController.getInstance().getListeners().readerListener != null) {
            if (getAdapter() != null) {
                int positionInParent = currentPosition;
                int viewType;
                if (((RecyclerViewPageAdapter) getAdapter()).getHasHeader()) {
                    positionInParent = currentPosition - ((RecyclerViewPageAdapter) getAdapter()).getSpanCount();
                    if (positionInParent < 0) {
                        positionInParent = 0;
                    }
                    viewType = getAdapter().getItemViewType(positionInParent + ((RecyclerViewPageAdapter) getAdapter()).getSpanCount());
                } else {
                    viewType = getAdapter().getItemViewType(positionInParent);
                }
                boolean isEnd =  viewType != ItemType.Reader_Core_Xreader_Item.ordinal()
                         && viewType != ItemType.Reader_Core_Flow_Item.ordinal();
                ReaderController.getInstance().getListeners().readerListener.onPageChanged(positionInParent, isEnd);
            }
        }
    }

    @Override
    public void layoutChildren() {
        // Moves one item back from the first visible position, never below 0; first visible 5
        // scrolls to 4.
        int index = layoutManager.findFirstVisibleItemPosition();
        currentPosition = index - 1;
        if(currentPosition < 0){
            currentPosition = 0;
        }
        layoutManager.scrollToPositionWithOffset(currentPosition, 0);
        if (ReaderController.getInstance().getListeners().readerListener != null) {
            if (getAdapter() != null) {
                int viewType;
                int positionInParent = currentPosition;
                if (((RecyclerViewPageAdapter) getAdapter()).getHasHeader()) {
                    positionInParent = currentPosition - ((RecyclerViewPageAdapter) getAdapter()).getSpanCount();
                    if (positionInParent < 0) {
                        positionInParent = 0;
                    }
                    viewType = getAdapter().getItemViewType(positionInParent + ((RecyclerViewPageAdapter) getAdapter()).getSpanCount());
                } else {
                    viewType = getAdapter().getItemViewType(positionInParent);
                }
                    boolean isEnd = viewType != ItemType.Reader_Core_Xreader_Item.ordinal()
                            && viewType != ItemType.Reader_Core_Flow_Item.ordinal();
                ReaderController.getInstance().getListeners().readerListener.onPageChanged(positionInParent, isEnd);
            }
        }
    }

    @Override
    public void setDoubleTapScale(float x, float y) {
        if (WKConfig.getInstance().scaleDisabled){
            return;
        }
        // Toggles between two zoom levels. With baseScale 0.5, the first tap sets scale 2 so
        // currentScale becomes 1.0, and the next tap sets scale 1 so currentScale returns to 0.5.
        // The tap point is the pivot.
        scale = ReaderState.currentScale == ReaderState.baseScale ? 1 / ReaderState.baseScale : 1;
        applyScale(scale, x, y);
        clampTranslation();
        ReaderState.currentScale = ReaderState.baseScale * scale;
    }



    // 平滑滚动指定距离
    @Override
    public void setCurrentItem2(int offset) {
        // Scrolls vertically by offset pixels and flags the next visible-views report.
        pendingVisibleCheck = true;
        smoothScrollBy(0, offset);
    }

    @Override
    public void resetScroll() {
        if (getAdapter()!=null)
        {
            // Rebinds every item without changing the scroll position.
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onScaleBegin(ScaleGestureDetector detector) {
        if(touchLocked){
            return;
        }
        if (interceptDisabled) return;
        // Multiplies in the detector's factor and clamps to [1, maxScale]; scale 1.5, factor 2 and
        // maxScale 2 give 2. The pivot is the focus saved by the previous onScale.
        scale *= detector.getScaleFactor();
        scale = Math.max(1.0f, Math.min(scale, ReaderState.maxScale));
        applyScale(scale, focusX, focusY);
        clampTranslation();
    }

    @Override
    public void onScale(ScaleGestureDetector detector) {
        if(touchLocked){
            return;
        }
        if (interceptDisabled) return;
        // Records the focus point used by the next onScaleBegin.
        focusX = detector.getFocusX();
        focusY = detector.getFocusY();
        if (ReaderController.getInstance().getListeners().readerListener != null){
            ReaderController.getInstance().getListeners().readerListener.onGestureStart();
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if(touchLocked){
            return;
        }
        if (interceptDisabled) return;
        // Commits the final zoom to shared reader state.
        ReaderState.currentScale = ReaderState.baseScale * scale;
        if (ReaderController.getInstance().getListeners().readerListener != null){
            ReaderController.getInstance().getListeners().readerListener.onGestureEnd();
        }
    }

    @Override
    public void onPointerEvent(int dx, int dy, MotionEvent event) {
        if(touchLocked){
            return;
        }
        if (interceptDisabled) return;
        // Panning works only when zoom-pan is enabled and the page is zoomed in; the touch
        // interceptor may consume the event first.
        if (!ReaderState.zoomPanEnabled || scale <= 1.0f) {
            return;
        }
        if (ReaderController.getInstance().getListeners().touchInterceptor != null) {
            if (ReaderController.getInstance().getListeners().touchInterceptor.intercept(event)) {
                return;
            }
        }

        // onGestureStart fires once per pan; touching is reset by ACTION_UP in dispatchTouchEvent.
        if (!touching && (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE)) {
            touching = true;
            if (ReaderController.getInstance().getListeners().readerListener != null) {
                ReaderController.getInstance().getListeners().readerListener.onGestureStart();
            }
        }

        // The view moves opposite to the pointer deltas and is then pulled back inside the allowed
        // range.
        float newX = getTranslationX() - dx;
        float newY = getTranslationY() - dy;
        setTranslationX(newX);
        setTranslationY(newY);
        clampTranslation();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Closes the pan gesture opened in onPointerEvent before normal dispatch.
        if (e.getAction() == MotionEvent.ACTION_UP && touching) {
            touching = false;
            if (ReaderController.getInstance().getListeners().readerListener != null){
                ReaderController.getInstance().getListeners().readerListener.onGestureEnd();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStarted() {
        if (layoutManager != null) {
            // Records the first visible position as scrolling begins.
            if (currentPosition != layoutManager.findFirstVisibleItemPosition()) {
                currentPosition = layoutManager.findFirstVisibleItemPosition();
            }
        }
    }

    @Override
    public void onScrollFinished() {
        // Refreshes the screen size so later clamping uses current bounds, for example after
        // rotation.
        screenWidth = DensityUtils2.getScreenWidth(getContext());
        screenHeight = DensityUtils2.getScreenHeight(getContext());
    }

    @Override
    public int getAllChildCount() {
        if(getAdapter() == null){
            return 0;
        }
        return getAdapter().getItemCount();
    }

    public Bitmap getCurrentView() {
        // Draws the view into a new RGB_565 bitmap, which has no alpha, sized to the view;
        // Bitmap.createBitmap throws when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    @Override
    public void setViewScrollEnabled(boolean eable) {
        // No effect before setAdapterData creates the layout manager.
        if (layoutManager != null){
            layoutManager.setScrollEnabled(eable);
        }
    }

    @Override
    public int getCurrentItem2() {
        // Reads static counts from the adapter class, not per-instance state.
        if (getAdapter() instanceof RecyclerViewPageAdapter) {
            return RecyclerViewPageAdapter.showCount;
        }
        return RecyclerViewPageAdapter.trialCount;
    }


    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if(handler!=null){
            // Each attachment posts its own sync 100 ms later, so a layout that attaches several
            // children queues several syncs.
            handler.postDelayed(new PositionSyncTask(this), 100);
        }
    }

    @Override
    public void setDisallowIntercept(boolean disallow) {
        // Forwards the flag to the adapter's showMorePages.
        if (getAdapter() instanceof RecyclerViewPageAdapter) {
            ((RecyclerViewPageAdapter) getAdapter()).showMorePages(disallow);
        }
    }

    /**
     * The pivot is in view coordinates, so scaling grows outward from (px, py).
     */
    private void applyScale(float scale, float px, float py) {
        setScaleX(scale);
        setScaleY(scale);
        setPivotX(px);
        setPivotY(py);
        invalidate();
    }
    private void clampTranslation() {
        if (WKConfig.getInstance().scaleDisabled){
            return;
        }
        // overX and overY are how far the scaled view extends past the screen; width 1080 at scale
        // 1.5 gives 540.
        int overX = (int) (screenWidth * (scale - 1));
        int overY = (int) (screenHeight * (scale - 1));

        int[] location = new int[2];
        getLocationOnScreen(location);

        int currentX = location[0];
        int currentY = location[1];

        // Horizontally, the left edge may not move right of 0 nor further left than -overX.
        if (currentX > 0) {
            setTranslationX(getTranslationX() - currentX);
        } else if (-currentX > overX){
            setTranslationX(getTranslationX() - currentX - overX);
        }

        // Vertically, the top may not sink below statusBarHeight, and the lower limit allows overY
        // plus the scaled status bar height.
        if (currentY - statusBarHeight > 0) {
            setTranslationY(getTranslationY() - currentY + statusBarHeight);
        } else  if (-currentY + statusBarHeight * scale > overY) {
            setTranslationY(getTranslationY() - currentY + statusBarHeight * scale  - overY);
        }
    }


    @Override
    public void setDefaultScale(float scaleFactor) {
        this.scale = scaleFactor;
        // A pivot at the origin makes the view grow right and down from its top-left corner.
        applyScale(scale, 0, 0);
        clampTranslation();
    }

    @Override
    public void setNeedIntercept(boolean needIntercept) {
        interceptDisabled = needIntercept;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While touch is locked, the list never intercepts, so children get every event.
        if (touchLocked) return false;
        return interceptDisabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The short-circuit skips RecyclerView's own handling, so no scrolling happens while
        // interception is disabled.
        return interceptDisabled || super.onTouchEvent(e);
    }

    /**
     * Static accessors let PositionSyncTask and ScrollListener read and write page state; the
     * setters return the value they stored.
     */
    public static int getCurrentPosition(RecyclerViewPage page) {
        return page.currentPosition;
    }

    public static int setCurrentPosition(RecyclerViewPage page, int position) {
        page.currentPosition = position;
        return position;
    }

    public static ScrollableLinearLayoutManager getBookLayoutManager(RecyclerViewPage page) {
        return page.layoutManager;
    }

    public static void callReportVisibleItems(RecyclerViewPage page) {
        page.reportVisibleItems();
    }

    public static boolean setScrolling(RecyclerViewPage page, boolean scrolling) {
        page.scrolling = scrolling;
        return scrolling;
    }

}
