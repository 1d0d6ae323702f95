/*
 * Wraps a BookViewPage in the shared pull-to-refresh container. The pull direction and the points
 * where a pull may start are read from the global ReaderState. The direction follows the book's
 * page-transition mode, and pulling is allowed only on the first or last page. The header and
 * footer setters write one label to all three loading states, so the text stays the same while
 * pulling, refreshing and releasing.
 */
package com.baidu.bdlayout.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.ui.widget.bookviewpage.BookViewPage;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.LoadingLayout;

import state.ReaderState;

public class PullToRefreshBDReaderViewPager extends PullToRefreshBase<BookViewPage> {


    public PullToRefreshBDReaderViewPager(Context context) {
        super(context);
    }

    public PullToRefreshBDReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BookViewPage createRefreshableView(Context context, AttributeSet attrs) {
        return new BookViewPage(context, attrs);
    }


    @Override
    public Orientation getPullToRefreshScrollDirection() {
        BookStatusEntity bse = ReaderState.bookStatus;
        if (bse != null && bse.mPageTransState == TransformerEffect.VERTICAL){
            return Orientation.VERTICAL;
        }else {
            return Orientation.HORIZONTAL;
        }
    }

    /**
     * The same text is used for pull, refreshing and release, so the footer does not change
     * wording between stages.
     */
    public void setFooterText(CharSequence label) {
        LoadingLayout footerLayout = getFooterLayout();
        footerLayout.setPullLabel(label);
        footerLayout.setRefreshingLabel(label);
        footerLayout.setReleaseLabel(label);
    }

    public void setHeaderText(CharSequence label) {
        LoadingLayout headerLayout = getHeaderLayout();
        headerLayout.setPullLabel(label);
        headerLayout.setRefreshingLabel(label);
        headerLayout.setReleaseLabel(label);
    }

    public void setFooterBgColor(int bgColor) {
        LoadingLayout footerLayout = getFooterLayout();
        footerLayout.setBackgroundColor(bgColor);
    }

    public void setHeaderBgColor(int bgColor) {
        LoadingLayout footerLayout = getHeaderLayout();
        footerLayout.setBackgroundColor(bgColor);
    }

    @Override
    public boolean isReadyForPullEnd() {
        if (ReaderState.currentPage == (ReaderState.pageCount - 1)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isReadyForPullStart() {
        if (ReaderState.currentPage == 0) {
            return true;
        } else {
            return false;
        }
    }
}
