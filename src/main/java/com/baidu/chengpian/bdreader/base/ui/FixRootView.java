/*
 * Root layout of the reader, which inflates a header, an annotation card and a note view, sizes
 * the header to reach under the status bar, and themes and titles it from the current book. While
 * attached it stores itself in a static field on ReaderViewHolder, and it clears that field on
 * detach. It hands its note view to the ReaderSession singleton, and release() takes the note view
 * back and removes the header's phone listener. It also places an annotation card next to a given
 * image view and asks a PageNumListener for the current PPT page.
 */
package com.baidu.chengpian.bdreader.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.AnnotationCardView;
import com.baidu.chengpian.bdreader.ui.BDReaderHeaderView;
import com.baidu.chengpian.bdreader.ui.BDReaderNoteView;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.reader.R;

import theme.ThemeManager;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import session.ReaderSession;

import state.ReaderState;

public class FixRootView extends RelativeLayout implements holder.ReaderViewHolder.AnnotationCardHost {

    public BDReaderHeaderView headerView;
    public AnnotationCardView noticeCardView;
    public BDReaderNoteView noteView;
    public PageNumListener pageNumListener;

    public FixRootView(Context context) {
        super(context);
        initViews(context);
    }

    public FixRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The static field holds whichever instance attached most recently.
        holder.ReaderViewHolder.fixRootView = this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the field only if it still points here, so a newer instance that attached first
        // is not cleared.
        if (holder.ReaderViewHolder.fixRootView == this) {
            holder.ReaderViewHolder.fixRootView = null;
        }
    }

    /**
     * Inflates into this view itself, so the children found below belong to it.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fix_root_view, this);
        headerView = (BDReaderHeaderView) findViewById(R.id.bdreader_list_header_view);
        int headerHeight = (int) getResources().getDimension(R.dimen.bdreader_header_view_height);
        RelativeLayout.LayoutParams headerViewLp = (LayoutParams) headerView.getLayoutParams();
        // The header extends below the status bar, so it grows by the status bar height
        int statusbarHeight = DensityUtils2.getStatusBarHeight(context);
        headerViewLp.height = headerHeight + statusbarHeight;
        // Top padding pushes the header's content below the status bar strip that the extra height
        // covers.
        headerView.setPadding(0, statusbarHeight, 0, 0);
        noticeCardView = (AnnotationCardView) findViewById(R.id.bdreader_reader_notice_card);
        noteView = (BDReaderNoteView) findViewById(R.id.bdreader_reader_note);
        // Registered here and cleared in release(), so release() must be called when this view is
        // dropped.
        ReaderSession.getInstance().setNoteView(noteView);
        // Theme and title are applied only when a book is already open; hideHeader runs as well
        // for books that are not PPT.
        if (ReaderState.currentBook != null) {
            applyTheme(ThemeManager.getInstance().getCurrentTheme());
            updateTitle();
            if (!ReaderState.currentBook.isPPT()) {
                hideHeader();
            }
        }
        // Runs last, so the config setting decides header visibility over anything set above.
        if (WKConfig.getInstance().isHeaderEnabled()) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    private void updateTitle() {
        // Returns early only when the title and subtitle join to empty text.
        final String chapterTitle = ReaderState.currentBook.mTitle + ReaderState.currentBook.mSubTitle;
        if (TextUtils.isEmpty(chapterTitle)) {
            return;
        }
        headerView.setTitleText(chapterTitle);
    }

    public void release() {
        if (null != headerView) {
            headerView.removePhoneListener();
        }
        ReaderSession.getInstance().setNoteView(null);
    }

    public void hideHeader() {
        if (headerView != null) {
            headerView.refreshBackground();
        }
    }

    /**
     * If the theme text color cannot be read, the error is logged and the header is left
     * unchanged.
     */
    public void applyTheme(int theme) {
        int color;
        if (headerView == null) {
            return;
        }
        try {
            color = ThemeManager.getInstance().getTextColor(theme);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int textColor;
        // Night mode uses a fixed color in place of the theme's text color.
        if (ReaderThemeConfig.nightMode) {
            textColor = Color.parseColor("#55585c");
        } else {
            textColor = color;
        }
        hideHeader();
        headerView.setTextColor(textColor);
        headerView.resetTypeface();
    }

    public void showAnnotationCard(ImageView view, String content, int i, String str) {
        if (noticeCardView == null) {
            return;
        }
        // The card is placed from the anchor view's window coordinates and size; content, i and
        // str are passed on unchanged.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        this.noticeCardView.showOrHide(location[0], location[1], view.getWidth(), view.getHeight(), content, i, str, ReaderThemeConfig.nightMode);
    }

    /**
     * Returns 0 when no listener is set.
     */
    public int getCurrentPptPageNum() {
        if (pageNumListener != null) {
            return pageNumListener.getPageNum();
        }
        return 0;
    }

    public void setPageNumListener(PageNumListener listener) {
        this.pageNumListener = listener;
    }

    public void setHeaderViewVisibility(int visibility) {
        if (headerView != null) {
            headerView.setVisibility(visibility);
        }
    }
}
