/*
 * Routes both tab selection and unselection into one onTabChange hook for subclasses to override,
 * and ignores reselection.
 */
package com.baidu.cp.tab.creative.protocol;

import com.google.android.material.tabs.TabLayout;

public abstract class SimpleOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public void onTabChange(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onTabChange(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        onTabChange(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
