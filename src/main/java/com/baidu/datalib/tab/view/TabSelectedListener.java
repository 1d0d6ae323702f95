/*
 * Restyles a tab's custom title view as the selection changes. The selected title turns white and
 * bold, and its red dot is hidden, which also clears that tab's stored red-dot flag. The
 * unselected title returns to the grey color and normal weight that createTabView uses for
 * non-first tabs. Tabs without a custom view are ignored, and reselection does nothing.
 */
package com.baidu.datalib.tab.view;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.datalib.R;
import com.google.android.material.tabs.TabLayout;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final WkDataLibTabItemFragment fragment;

    TabSelectedListener(WkDataLibTabItemFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The fragment adds this listener before setupWithViewPager and sets custom views only
        // afterwards, so early selection events can find none and return here.
        if (tab.getCustomView() == null) {
            return;
        }
        TextView tabTitle = tab.getCustomView().findViewById(R.id.tab_title);
        tabTitle.setTextColor(ContextCompat.getColor(WkDataLibTabItemFragment.getActivityForTab(fragment),
                R.color.white));
        tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //切换到当前页面要清除红点
        int position = tab.getPosition();
        WkDataLibTabItemFragment.callSetTabRedDot(fragment, position, false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView tabTitle = tab.getCustomView().findViewById(R.id.tab_title);
        tabTitle.setTextColor(ContextCompat.getColor(WkDataLibTabItemFragment.getActivityForAllSelected(fragment),
                com.baidu.chengpian.uniformcomponent.R.color.color_99000000));
        tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
