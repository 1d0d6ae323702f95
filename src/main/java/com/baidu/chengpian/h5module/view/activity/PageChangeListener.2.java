package com.baidu.chengpian.h5module.view.activity;

import androidx.viewpager2.widget.ViewPager2;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final ThemeSelectedV2Activity owner;

    public PageChangeListener(ThemeSelectedV2Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Relies on one tab per page at the same index, as setupViewPager builds them.
        owner.tabLayout.getTabAt(position).select();
    }
}
