/*
 * Forwards each pager page selection to AigcExploreFragment.reportTabSelected so the newly shown
 * tab is reported. Scroll progress and scroll state callbacks are ignored.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final AigcExploreFragment fragment;

    public PageChangeListener(AigcExploreFragment aigcExploreFragment) {
        this.fragment = aigcExploreFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position matches the index in the fragment's page list.
        fragment.reportTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
