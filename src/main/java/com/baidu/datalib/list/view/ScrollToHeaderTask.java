/*
 * Runs 100 ms after event 300 reaches the fragment and, only on an independent page, scrolls the
 * list down by the header view's height. The auto-scrolled flag is set before scrolling, so later
 * runs do nothing.
 */
package com.baidu.datalib.list.view;

class ScrollToHeaderTask implements Runnable {
    private final WkDataLibFolderListFragment fragment;

    ScrollToHeaderTask(WkDataLibFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 独立页面时滚动越过头部视图，只执行一次
        if (WkDataLibFolderListFragment.isIndependentPage(fragment) && !WkDataLibFolderListFragment.isAutoScrolled(fragment)) {
            WkDataLibFolderListFragment.setAutoScrolled(fragment, true);
            WkDataLibFolderListFragment.getRecyclerViewOf(fragment).scrollBy(0, WkDataLibFolderListFragment.getHeaderView(fragment).getHeight());
        }
    }
}
