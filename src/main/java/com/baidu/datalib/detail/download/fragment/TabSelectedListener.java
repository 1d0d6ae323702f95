/*
 * Mirrors TabLayout selection onto the custom tab views: the tab being selected gets
 * setSelected(true) and the one being left gets false, so the selected state of each
 * MyDownloadTabView tracks the current tab. Tabs whose custom view is null or of another type fail
 * the instanceof check and are skipped, and reselecting a tab does nothing.
 */
package com.baidu.datalib.detail.download.fragment;

import android.view.View;

import com.baidu.datalib.detail.download.view.MyDownloadTabView;
import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final MyDownloadFragment fragment;

    public TabSelectedListener(MyDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view instanceof MyDownloadTabView) {
            view.setSelected(true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view instanceof MyDownloadTabView) {
            view.setSelected(false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
