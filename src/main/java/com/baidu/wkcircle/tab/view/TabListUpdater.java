/*
 * Replaces the contents of the static tabCache, which all fragment instances share, with the given
 * list and passes it to the tab adapter. This happens only when the presenter is non-null;
 * otherwise the cache is left as it was.
 */
package com.baidu.wkcircle.tab.view;

import java.util.List;

public class TabListUpdater implements Runnable {
    public final WkCircleTabFragment fragment;

    public final List list;

    public TabListUpdater(WkCircleTabFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        if (WkCircleTabFragment.getPresenter(this.fragment) != null) {
            WkCircleTabFragment.tabCache.clear();
            WkCircleTabFragment.tabCache.addAll(this.list);
            WkCircleTabFragment.getTabAdapter(this.fragment).setTabs(WkCircleTabFragment.tabCache);
        }
    }
}
