/*
 * Defers a tab selection: it keeps a fragment and a tab key from construction, and run() passes
 * that key to the fragment's selectSkillTab.
 */
package com.baidu.galberen.tab.view;

public final class TabLoadRunnable implements Runnable {
    public final CpNaFindTabFragment fragment;
    public final String tabKey;

    public TabLoadRunnable(CpNaFindTabFragment fragment, String tabKey) {
        this.fragment = fragment;
        this.tabKey = tabKey;
    }

    @Override
    public final void run() {
        fragment.selectSkillTab(tabKey);
    }
}
