/*
 * Tracks the doc list's scrolling to keep two fragment flags and the header line in step. A drag
 * sets scrollIdle and any vertical movement clears it. When the list settles with scrollIdle and
 * footerExpanded (written by SwipeTouchListener) both set, finishing the page is posted to the
 * main thread. While the fragment is visible, every scroll step rechecks the header line.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.thread.ThreadHelper;

public class DocListScrollListener extends RecyclerView.OnScrollListener {

    public final WordDetailFragment fragment;

    public DocListScrollListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            WordDetailFragment.setScrollIdle(this.fragment,true);
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                // If the list settles with a first visible position of 3 or more, the flag is
                // cleared, so a pull deep in the list never closes the page; positions 0 to 2 keep
                // the flag as it was.
                int itemCounts = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                if (itemCounts > 2) {
                    WordDetailFragment.setScrollIdle(this.fragment,false);
                }
            }

            if (WordDetailFragment.isScrollIdle(this.fragment) && WordDetailFragment.isFooterExpanded(this.fragment)) {
                ThreadHelper.postToMainThread(new ScrollFinishPageRunnable(this));
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int speed = Math.abs(dy);
        if (speed != 0) {
            WordDetailFragment.setScrollIdle(this.fragment,false);
        }
        if (this.fragment.getUserVisibleHint()) {
            this.fragment.checkHeaderLine();
        }
    }
}
