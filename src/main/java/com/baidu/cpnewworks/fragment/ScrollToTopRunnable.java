/*
 * Runnable that scrollToTop posts; it reads the fragment's mIRecyclerView when it runs, not when
 * posted, and jumps to position 0.
 */
package com.baidu.cpnewworks.fragment;

/**
 * 滚动到顶部回调事件
 */
public class ScrollToTopRunnable implements Runnable {
    public final MyWorksBaseTabFragment fragment;

    public ScrollToTopRunnable(MyWorksBaseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mIRecyclerView.scrollToPosition(0);
    }
}
