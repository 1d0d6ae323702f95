/*
 * Runnable that toListScrollToTop posts to the recycler view, so the jump to position 0 runs later
 * from the view's message queue.
 */
package com.baidu.cpnewworks.fragment;

final class ListScrollToTopTask implements Runnable {

    private final MyPostFragment fragment;

    ListScrollToTopTask(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MyPostFragment.getRecyclerView(fragment).scrollToPosition(0);
    }
}
