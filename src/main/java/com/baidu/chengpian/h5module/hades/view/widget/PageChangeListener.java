/*
 * Copies ViewPager selection and scroll offset into the top bar's state and reapplies its tab
 * theme as pages are selected or dragged. Page 0 gets the dark theme and any other page gets the
 * light one.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final PicBookCreationTopBarView topBarView;

    public PageChangeListener(PicBookCreationTopBarView pagerSlidingTabStrip) {
        topBarView = pagerSlidingTabStrip;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Dragging away from the second page: re-check the theme once the offset is known
        if (topBarView.getSelectedPage() == 1 && 1 == state) {
            // The 100 ms delay lets onPageScrolled store a fresh offset before resetPageOffset
            // reads it.
            topBarView.postDelayed(this::resetPageOffset, 100);
        } else {
            // Idle or settling states, and drags that start from any other page, reapply the theme
            // of the currently selected page.
            topBarView.updateTabTheme(topBarView.getSelectedPage());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // The offset is only stored here; it is read later by resetPageOffset.
        topBarView.setPageOffset(positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        topBarView.setSelectedPage(position);
        topBarView.updateTabTheme(position);
    }
    public final void resetPageOffset() {
        // Any positive offset read after the delay switches to the page-0 theme. An offset of
        // exactly 0 leaves the current theme unchanged.
        if (topBarView.getPageOffset() > 0) {
            topBarView.updateTabTheme(0);
        }
    }

}
