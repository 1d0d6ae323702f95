/*
 * Runnable that scrolls either a MyRoleListFragment's or a MyPostFragment's recycler view to
 * position 0. refreshData posts it so the jump runs from the view's message queue.
 */
package com.baidu.cpnewworks.fragment;

final class ScrollToTopTask implements Runnable {

    private final MyPostFragment fragment;

    private final MyRoleListFragment roleListFragment;

    /**
     * Each constructor sets one target and leaves the other null, and run checks the role-list
     * target first.
     */
    ScrollToTopTask(MyPostFragment fragment) {
        this.fragment = fragment;
        this.roleListFragment = null;
    }

    /**
     * 滚动到顶部任务
     */
    public ScrollToTopTask(MyRoleListFragment fragment) {
        this.roleListFragment = fragment;
        this.fragment = null;
    }

    @Override
    public void run() {
        if (roleListFragment != null) {
            roleListFragment.recyclerView.scrollToPosition(0);
            return;
        }
        MyPostFragment.getRecyclerView(fragment).scrollToPosition(0);
    }
}
