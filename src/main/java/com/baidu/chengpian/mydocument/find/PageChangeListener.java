/*
 * Forwards ViewPager page changes to the activity it was built with: each newly selected page
 * index goes to RecentReadActivity.selectItem, while scroll progress and scroll-state changes are
 * ignored.
 */
package com.baidu.chengpian.mydocument.find;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final RecentReadActivity activity;

    public PageChangeListener(RecentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        RecentReadActivity.selectItem(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
