package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of tab titles for a {@link ViewPager}: one title per page (the adapter's page
 * titles), an indicator line under the current page that follows the paging, and taps that switch
 * the page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Hears taps on a tab title. Implement the method that fits; each tap calls all three.
     */
    public interface OnPagerTitleItemClickListener {
        default void onTitleItemClick(int position) {
        }

        default void onItemClick(int position) {
        }

        default void onSingleClickItem(int position) {
        }
    }

    /**
     * Hears the strip's own horizontal scrolling.
     */
    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PageListener pageListener = new PageListener();

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnPagerTitleItemClickListener titleItemClickListener;
    private ScrollViewListener scrollViewListener;

    private int tabCount;
    private int currentPosition;
    private float currentPositionOffset;
    public int selectedPosition;

    private int indicatorColor = 0xFF333333;
    private int indicatorHeight;
    private int tabPadding;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = Color.BLACK;
    private boolean smoothScrollOnClick = true;
    private int lastScrollX;

    private boolean touching;
    private boolean scrolling;
    private final Runnable scrollEndCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastScrollX) {
                scrolling = false;
            } else {
                lastScrollX = getScrollX();
                postDelayed(this, 50);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the titles from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            tabCount = 0;
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateSelectedTab(currentPosition);
        post(() -> scrollToChild(currentPosition, 0));
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tab.setFocusable(true);
        tab.setOnClickListener(v -> {
            if (titleItemClickListener != null) {
                titleItemClickListener.onTitleItemClick(position);
                titleItemClickListener.onItemClick(position);
                titleItemClickListener.onSingleClickItem(position);
            }
            if (pager != null) {
                pager.setCurrentItem(position, smoothScrollOnClick);
            }
        });
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Marks the tab at position as the selected one (text colour and weight).
     */
    public void updateSelectedTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                boolean selected = i == position;
                tab.setTextColor(selected ? selectedTextColor : textColor);
                tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
        invalidate();
    }

    /**
     * Scrolls the strip so that the tab at position shows, and selects it.
     */
    public void scrollToPositon(int position, boolean smooth) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        currentPosition = position;
        currentPositionOffset = 0f;
        updateSelectedTab(position);
        View child = tabsContainer.getChildAt(position);
        int target = child.getLeft() - (getWidth() - child.getWidth()) / 2;
        if (smooth) {
            smoothScrollTo(target, 0);
        } else {
            scrollTo(target, 0);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        int target = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        scrollTo(target, 0);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener listener) {
        this.titleItemClickListener = listener;
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateSelectedTab(selectedPosition);
    }

    public void setSelectedTabTextColor(int color) {
        this.selectedTextColor = color;
        updateSelectedTab(selectedPosition);
    }

    /**
     * Whether a tap on a title pages with animation.
     */
    public void setViewPagerIsSmoothScroll(boolean smooth) {
        this.smoothScrollOnClick = smooth;
    }

    /**
     * True while the strip is being scrolled (dragged or still moving).
     */
    public boolean isScrolling() {
        return scrolling || touching;
    }

    /**
     * True while the strip handles a touch itself, so that hosts leave the gesture to it.
     */
    public boolean isExecuteDispatch() {
        return touching;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                lastScrollX = getScrollX();
                removeCallbacks(scrollEndCheck);
                postDelayed(scrollEndCheck, 50);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!touching) {
            scrolling = true;
            lastScrollX = l;
            removeCallbacks(scrollEndCheck);
            postDelayed(scrollEndCheck, 50);
        }
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft() + tabPadding;
        float right = current.getRight() - tabPadding;
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1
                && currentPosition + 1 < tabsContainer.getChildCount()) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * (next.getLeft() + tabPadding) + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * (next.getRight() - tabPadding) + (1f - currentPositionOffset) * right;
        }
        indicatorPaint.setColor(indicatorColor);
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateSelectedTab(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
