package com.baidu.cpnewworks.fragment;

/**
 * Posted to the recycler view so the scroll runs after pending layout. It assumes recyclerView was
 * set.
 */
final class ScrollToTopTask implements Runnable {

    private final MyPostFragment fragment;

    ScrollToTopTask(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MyPostFragment.getRecyclerView(fragment).scrollToPosition(0);
    }
}
