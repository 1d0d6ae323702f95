package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of section titles over a list whose adapter is a {@link TitleProvider}: tapping a title
 * scrolls the list to that section, and scrolling the list selects the title of the section on
 * top.
 */
public class PagerSlidingTabStripList extends HorizontalScrollView {

    /** The sections of a list, one title each, in list order. */
    public interface TitleProvider {
        int getCount();

        String getPageTitle(int position);
    }

    public interface OnPagerTitleItemClickListener {
        void onTabClick(int index);
    }

    public LinearLayout tabsContainer;
    public RecyclerView recyclerView;
    public OnPagerTitleItemClickListener titleItemClickListener;
    public int selectedPosition = -1;
    public int textColor = Color.parseColor("#666666");
    public int selectedTextColor = Color.parseColor("#222222");

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION) {
                    updateSelectedTab(first);
                }
            }
        }
    };

    public PagerSlidingTabStripList(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener listener) {
        this.titleItemClickListener = listener;
    }

    /**
     * Builds one title per section of the list's adapter; call again after the sections change.
     */
    public void setViewPager(RecyclerView list) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = list;
        tabsContainer.removeAllViews();
        selectedPosition = -1;
        if (list == null || !(list.getAdapter() instanceof TitleProvider)) {
            return;
        }
        list.addOnScrollListener(scrollListener);
        TitleProvider provider = (TitleProvider) list.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < provider.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(provider.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(v -> onTabTapped(index));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateSelectedTab(0);
    }

    private void onTabTapped(int index) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(index, 0);
            } else {
                recyclerView.scrollToPosition(index);
            }
        }
        updateSelectedTab(index);
        if (titleItemClickListener != null) {
            titleItemClickListener.onTabClick(index);
        }
    }

    public void updateSelectedTab(int position) {
        if (position == selectedPosition || position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? selectedTextColor : textColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabsContainer.getChildAt(position);
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }
}
