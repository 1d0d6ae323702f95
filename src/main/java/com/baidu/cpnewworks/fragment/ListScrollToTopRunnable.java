/*
 * Runnable that toListScrollToTop posts to the list; when it runs, it jumps the fragment's
 * mIRecyclerView straight to position 0.
 */
package com.baidu.cpnewworks.fragment;

/**
 * 列表滚动到顶部回调
 */
public class ListScrollToTopRunnable implements Runnable {
    public final MyWorksBaseTabFragment fragment;

    public ListScrollToTopRunnable(MyWorksBaseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mIRecyclerView.scrollToPosition(0);
    }
}
