/*
 * Passes the pager's scroll events on to the page listener held by ReaderController and keeps
 * BookViewPage's flags and settle scroller in step with the scroll state. Each callback checks the
 * listener holder and its pageListener again, so forwarding is skipped while either one is null.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage;

import androidx.viewpager.widget.ViewPager;

import controller.ReaderController;

import state.ReaderState;

public class PageChangeForwarder implements ViewPager.OnPageChangeListener {

    private final BookViewPage bookViewPage;

    public PageChangeForwarder(BookViewPage bookViewPage) {
        this.bookViewPage = bookViewPage;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (ReaderController.getInstance().getListenerHolder() != null && ReaderController.getInstance().getListenerHolder().pageListener != null) {
            ReaderController.getInstance().getListenerHolder().pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (ReaderController.getInstance().getListenerHolder() != null && ReaderController.getInstance().getListenerHolder().pageListener != null) {
            ReaderController.getInstance().getListenerHolder().pageListener.onPageChanged(position, false);
            // Example: with pageCount 10, selecting position 9 also reports the last page; with
            // pageCount 0 no position matches.
            if (position == ReaderState.pageCount - 1) {
                ReaderController.getInstance().getListenerHolder().pageListener.onReachLastPage();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When idle, touch dispatch is allowed again and the settle scroller goes back to 200 ms,
        // undoing the zero duration set by setCurrentItem(int).
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            BookViewPage.setDispatchEnabled(bookViewPage, true);
            BookViewPage.setPageScrolling(bookViewPage, false);
            if (BookViewPage.getSettleScroller(bookViewPage) != null) {
                BookViewPage.getSettleScroller(bookViewPage).setScrollDuration(200);
                BookViewPage.getSettleScroller(bookViewPage).attachTo(bookViewPage);
            }
        } else {
            // Dragging and settling both count as scrolling.
            BookViewPage.setPageScrolling(bookViewPage, true);
        }

        // The state is forwarded after the local flags are updated, whichever state it is.
        if (ReaderController.getInstance().getListenerHolder() != null && ReaderController.getInstance().getListenerHolder().pageListener != null) {
            ReaderController.getInstance().getListenerHolder().pageListener.onPageScrollStateChanged(state);
        }
    }
}
