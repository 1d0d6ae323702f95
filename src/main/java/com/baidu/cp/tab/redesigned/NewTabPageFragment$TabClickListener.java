/*
 * Handles taps on a custom tab view. A tap selects the tab only when it is not already selected,
 * and reports the tab's config when the view is a NewMainViewPageTabItemView.
 */
package com.baidu.cp.tab.redesigned;

import android.view.View;

import com.baidu.cp.tab.redesigned.view.NewMainViewPageTabItemView;
import com.google.android.material.tabs.TabLayout;

public class NewTabPageFragment$TabClickListener implements View.OnClickListener {
    public final TabLayout.Tab tab;
    public final NewTabPageFragment fragment;

    public NewTabPageFragment$TabClickListener(NewTabPageFragment fragment, TabLayout.Tab tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // Tapping the already selected tab does nothing here, so no repeat click statistic is
        // sent.
        if (tab != null && !tab.isSelected()) {
            View customView = tab.getCustomView();
            // The custom view is read before select, and the report goes out only if the select
            // call did not throw.
            tab.select();
            if (customView != null && customView instanceof NewMainViewPageTabItemView) {
                fragment.reportTabClick(((NewMainViewPageTabItemView) customView).getTagInfo());
            }
        }
    }
}
