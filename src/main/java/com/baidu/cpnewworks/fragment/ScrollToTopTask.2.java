package com.baidu.cpnewworks.fragment;

/**
 * 滚动到顶部任务
 */
public class ScrollToTopTask implements Runnable {
    private final MyRoleListFragment fragment;

    public ScrollToTopTask(MyRoleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.scrollToPosition(0);
    }
}
