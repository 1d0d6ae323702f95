/*
 * A ViewPager that turns book pages using two PageScroller instances: turnScroller (300 ms) is
 * attached before the animated one-page moves in layoutChildren and resetState. settleScroller is
 * attached with zero duration for direct jumps through setCurrentItem(int), and
 * PageChangeForwarder sets it back to 200 ms once scrolling is idle. Touch input is gated by
 * scrollEnabled and by dispatchEnabled, which is set to true again after 320 ms since
 * lastTurnTime. recycleChildren picks the page transformer from ReaderState.bookStatus, and the
 * ViewPagerActionListener methods map reader actions onto ViewPager calls.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import scroller.PageScroller;

import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.ui.listener.ViewPagerActionListener;
import com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage.RecyclerViewPageAdapter;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.NormalPageTransformer;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.StackPageTransformer;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;

import state.ReaderState;

public class BookViewPage extends ViewPager implements ViewPagerActionListener {

    public PageScroller turnScroller;
    public PageScroller settleScroller;

    public boolean dispatchEnabled = true;
    public boolean scrollEnabled = true;
    /**
     * Set in milliseconds by both animated page moves and by each touch that reopens dispatch.
     */
    public long lastTurnTime = 0;
    /**
     * Kept by PageChangeForwarder: true while dragging or settling, false once idle.
     */
    public boolean pageScrolling = false;

    /**
     * Added in init; notifyDataChanged and release remove it together with every other page change
     * listener, so forwarding stops after either call.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeForwarder(this);

    public BookViewPage(Context context) {
        super(context);
        init(context);
    }

    public BookViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        turnScroller = new PageScroller(context, new AccelerateDecelerateInterpolator());
        turnScroller.setScrollDuration(300);
        settleScroller = new PageScroller(context, new DecelerateInterpolator());
        settleScroller.setScrollDuration(200);
        settleScroller.attachTo(this);
        addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Effects other than NORMAL and STACK leave the current transformer in place; true asks
     * ViewPager to draw pages in reverse order.
     */
    private void applyTransformer(TransformerEffect pageTransState) {
        if (pageTransState == TransformerEffect.NORMAL) {
            setPageTransformer(true, new NormalPageTransformer());
        } else if (pageTransState == TransformerEffect.STACK) {
            setPageTransformer(true, new StackPageTransformer());
        }
    }

    public static boolean setDispatchEnabled(BookViewPage page, boolean enabled) {
        page.dispatchEnabled = enabled;
        return enabled;
    }

    public static boolean setPageScrolling(BookViewPage page, boolean scrolling) {
        page.pageScrolling = scrolling;
        return scrolling;
    }

    public static PageScroller getSettleScroller(BookViewPage page) {
        return page.settleScroller;
    }

    @Override
    public void resetScroll() {
        // With no adapter the call does nothing.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Re-enable touch dispatch once 320 ms have passed since the last page turn
            if (System.currentTimeMillis() - lastTurnTime >= 320) {
                lastTurnTime = System.currentTimeMillis();
                dispatchEnabled = true;
            }
            if (dispatchEnabled) {
                return super.dispatchTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isDragging() {
        return !pageScrolling;
    }

    @Override
    public void onScrollStarted() {
    }

    @Override
    public void onScrollFinished() {
        if (this == findFocus()) {
            clearChildFocus(this);
        }
        // Focus is cleared first so no removed child keeps focus.
        removeAllViews();
    }

    @Override
    public int getAllChildCount() {
        return getChildCount();
    }

    @Override
    public View getFirstVisibleItem() {
        return null;
    }

    @Override
    public int getTouchedChildIndex(float x, float y) {
        return ReaderState.defaultChildIndex;
    }

    @Override
    public boolean isAtEnd() {
        return true;
    }

    @Override
    public boolean isAtStart() {
        return false;
    }

    @Override
    public void notifyDataChanged() {
        clearOnPageChangeListeners();
    }

    @Override
    public void setScrollPosition(int position, int offFix) {
        setCurrentItem(position);
    }

    @Override
    public void setDisallowIntercept(boolean disallowIntercept) {
    }

    public Bitmap getCurrentView() {
        // The caller owns the returned bitmap; a zero width or height, as before layout, makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);
        return bitmap;
    }

    @Override
    public void release() {
        clearOnPageChangeListeners();
    }

    @Override
    public void recycleChildren() {
        BookStatusEntity bs = ReaderState.bookStatus;
        if (bs == null) {
            // Falls back to the normal transformer when no book status is loaded.
            applyTransformer(TransformerEffect.NORMAL);
        } else {
            applyTransformer(bs.mPageTransState);
        }
    }

    @Override
    public View getChildAt2(int index) {
        return getChildAt(index);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, super is not called at all, so ViewPager never sees the gesture.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void layoutChildren() {
        if (scrollEnabled) {
            // Records the turn time so dispatchTouchEvent can apply its 320 ms window.
            lastTurnTime = System.currentTimeMillis();
            turnScroller.attachTo(this);
            // Steps back one page with animation; the two-argument setCurrentItem is not
            // overridden, so turnScroller stays attached.
            setCurrentItem(getCurrentItem() - 1, true);
        }
    }

    @Override
    public void resetState() {
        if (scrollEnabled) {
            lastTurnTime = System.currentTimeMillis();
            turnScroller.attachTo(this);
            // Same as layoutChildren but steps forward one page.
            setCurrentItem(getCurrentItem() + 1, true);
        }
    }

    @Override
    public void setCurrentItem2(int index) {
    }

    @Override
    public void setCurrentItem(int item) {
        settleScroller.attachTo(this);
        // Zero duration makes the jump immediate; the 200 ms duration is restored when the pager
        // becomes idle.
        settleScroller.setScrollDuration(0);
        super.setCurrentItem(item);
    }

    @Override
    public void setNeedIntercept(boolean isIntercept) {
    }

    @Override
    public void setViewScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public int getCurrentItem2() {
        return RecyclerViewPageAdapter.trialCount;
    }

    @Override
    public void setAdapterData(Object data) {
        // Values that are not a PagerAdapter are ignored and the current adapter is kept.
        if (data != null && data instanceof PagerAdapter) {
            setAdapter((PagerAdapter) data);
        }
    }

}
