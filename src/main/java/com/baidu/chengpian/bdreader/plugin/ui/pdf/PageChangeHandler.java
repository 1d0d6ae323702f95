/*
 * Keeps a PDFActivity's paging state in step with its ViewPager. A change in scroll state
 * publishes the current page to ReaderState and updates the menu's read progress and bookmark
 * mark. Scroll movement tracks the last position, offset and pixel offset, so that a drag which
 * does not move at the last page of a restricted document reaches onScrollPastLastPage. Selecting
 * a page records it and, at the end of the loaded pages, appends one more PDFPage.
 * onPageScrollStateChanged writes the scrollState and lastScrollState pair, and onPageScrolled
 * reads it to find where a drag began.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import androidx.viewpager.widget.ViewPager;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

import state.ReaderState;

public class PageChangeHandler implements ViewPager.OnPageChangeListener {
    // Hot-patch hooks filled in by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The activity that holds the paging state these callbacks read and write.
     */
    public PDFActivity pdfActivity;

    public PageChangeHandler(PDFActivity pdfActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = pdfActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, scrollState) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{scrollState},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$7", "onPageScrollStateChanged", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            int state = scrollState;
            // ReaderState.currentPage is static, so the page set here is seen by every reader of
            // that field in the process.
            ReaderState.currentPage = PDFActivity.getCurrentPage(this.pdfActivity);
            // The previous state is saved before the new one is written.
            PDFActivity.setLastScrollState(this.pdfActivity, PDFActivity.getScrollState(this.pdfActivity));
            PDFActivity.setScrollState(this.pdfActivity, state);
            // In ViewPager, state 1 is SCROLL_STATE_DRAGGING. When a drag starts, the saved state
            // is forced to idle (0), so onPageScrolled sees the idle-then-dragging pair and
            // records the drag's start position.
            if (PDFActivity.getScrollState(this.pdfActivity) == 1) {
                PDFActivity.setLastScrollState(this.pdfActivity, 0);
            }
            // Progress is the 1-based page over the page count, for example index 4 of 10 pages
            // gives (4+1)/10 = 0.5. The float cast comes before the division, so the result is not
            // cut to 0. A page count of 0 gives a non-finite value.
            float progress = (float) (PDFActivity.getCurrentPage(this.pdfActivity) + 1) / PDFActivity.getPageCount(this.pdfActivity);
            this.pdfActivity.menu.setReadProgress(progress, false);
            if (this.pdfActivity.menu != null) {
                boolean isBookmark = this.pdfActivity.menu.isCurrentPageBookmarked();
                this.pdfActivity.menu.setBookmark(isBookmark);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{position, positionOffset, positionOffsetPixels}) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{position, positionOffset, positionOffsetPixels},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$7", "onPageScrolled", "V", "IFI")) {
                MagiRain.doElseIfBody();
                return;
            }
            int pos = position;
            float offset = positionOffset;
            int pixels = positionOffsetPixels;
            // The first callback only seeds the saved offset and pixels, so later comparisons have
            // a previous value to check against.
            if (PDFActivity.isFirstScroll(this.pdfActivity)) {
                PDFActivity.setFirstScroll(this.pdfActivity, false);
                PDFActivity.setLastOffset(this.pdfActivity, offset);
                PDFActivity.setLastOffsetPixels(this.pdfActivity, pixels);
            } else {
                // && binds tighter than ||, so a document with book.isPreviewSalePDF enters this
                // branch whatever its access flags are.
                if (!PDFActivity.isFullAccess(this.pdfActivity) && PDFActivity.isPreviewLimited(this.pdfActivity) || this.pdfActivity.book.isPreviewSalePDF) {
                    // Dragging again at the last page without any movement
                    if (PDFActivity.getLastPosition(this.pdfActivity) == pos && offset == PDFActivity.getLastOffset(this.pdfActivity) && PDFActivity.getLastOffsetPixels(this.pdfActivity) == pixels && PDFActivity.getViewPager(this.pdfActivity).getCurrentItem() == PDFActivity.getPageCount(this.pdfActivity) - 1) {
                        PDFActivity.onScrollPastLastPage(this.pdfActivity);
                    }
                }
            }
            // Saves the drag's start position once, when the states read idle then dragging.
            // Setting lastScrollState to dragging stops later callbacks of the same drag from
            // overwriting the saved position.
            if (PDFActivity.getLastScrollState(this.pdfActivity) == 0 && PDFActivity.getScrollState(this.pdfActivity) == 1) {
                PDFActivity.setLastPosition(this.pdfActivity, pos);
                PDFActivity.setLastScrollState(this.pdfActivity, PDFActivity.getScrollState(this.pdfActivity));
            }
            // Saved on every callback, so the next comparison is against the event just before it.
            PDFActivity.setLastOffset(this.pdfActivity, offset);
            PDFActivity.setLastOffsetPixels(this.pdfActivity, pixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{position},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$7", "onPageSelected", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            int pos = position;
            // The page is selected before the turn saves the progress, which is the new page's.
            PDFActivity.setSelectedPage(this.pdfActivity, pos);
            PDFActivity.onPageTurned(this.pdfActivity);
            // Append the next page when the last loaded page is reached
            if (pos < PDFActivity.getPageCount(this.pdfActivity) - 1 && pos == PDFActivity.getViewPager(this.pdfActivity).getAdapter().getCount() - 1) {
                // Creates the list lazily the first time a page must be appended.
                if (PDFActivity.getPages(this.pdfActivity) == null) {
                    PDFActivity.setPages(this.pdfActivity, new ArrayList<>());
                }

                PDFPage page = new PDFPage(this.pdfActivity);
                // The new page is numbered one past getCurrentPage, which is read after
                // setSelectedPage and onPageTurned have run.
                page.setPageNum(PDFActivity.getCurrentPage(this.pdfActivity) + 1);
                PDFActivity.getPages(this.pdfActivity).add(page);
                // PagerAdapter requires notifyDataSetChanged after its count changes; without it,
                // ViewPager throws IllegalStateException when the count differs from what it last
                // saw.
                PDFActivity.getPageAdapter(this.pdfActivity).setPageList(PDFActivity.getPages(this.pdfActivity));
                PDFActivity.getPageAdapter(this.pdfActivity).notifyDataSetChanged();
            }
        }
    }
}
