/*
 * Page-selection callback that serves both as a ViewPager listener and as a ViewPager2 callback,
 * bound to either ClassifyH5Activity or ThemeSelectedV2Activity; of its three callbacks only
 * onPageSelected acts.
 */
package com.baidu.chengpian.h5module.view.activity;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ClassifyH5Activity页面切换监听
 */

public class PageChangeListener extends ViewPager2.OnPageChangeCallback implements ViewPager.OnPageChangeListener {

    private final ClassifyH5Activity activity;

    private final ThemeSelectedV2Activity owner;

    public PageChangeListener(ClassifyH5Activity activity) {
        this.activity = activity;
        this.owner = null;
    }

    public PageChangeListener(ThemeSelectedV2Activity owner) {
        this.owner = owner;
        this.activity = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // For ThemeSelectedV2Activity the matching tab is selected, so the tabs follow swipes.
        // Otherwise the position is stored as ClassifyH5Activity's currentIndex, which a later
        // updateData reuses while it is still in range.
        if (owner != null) {
            super.onPageSelected(position);
            owner.tabLayout.getTabAt(position).select();
            return;
        }
        ClassifyH5Activity.setCurrentIndex(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
