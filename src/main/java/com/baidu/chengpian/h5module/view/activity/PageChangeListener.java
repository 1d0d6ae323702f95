package com.baidu.chengpian.h5module.view.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * ClassifyH5Activity页面切换监听
 */

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final ClassifyH5Activity activity;

    public PageChangeListener(ClassifyH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex in step with the visible tab. A later updateData with no matching
        // category reselects this tab.
        ClassifyH5Activity.setCurrentIndex(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
