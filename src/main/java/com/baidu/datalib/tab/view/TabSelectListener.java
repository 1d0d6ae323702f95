/*
 * Tab selection listener that hides the red dot on the newly selected tab and then calls
 * clearRedDotOf on the fragment; unselect and reselect are ignored.
 */
package com.baidu.datalib.tab.view;

import com.google.android.material.tabs.TabLayout;

/**
 * <p>TabLayout 的 Tab 选中监听器，选中时隐藏该 Tab 的红点并通知 Fragment。
 */
public class TabSelectListener implements TabLayout.OnTabSelectedListener {

    private final WkDataLibTabFragment fragment;

    public TabSelectListener(WkDataLibTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // do nothing
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // do nothing
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The dot is looked up by the tab's own position, so it belongs to the tab just selected.
        WkDataLibTabFragment.setTabDotVisible(fragment, tab.getPosition(), false);
        WkDataLibTabFragment.clearRedDotOf(fragment);
    }
}
