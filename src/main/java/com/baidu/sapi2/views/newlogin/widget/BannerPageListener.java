/*
 * Passes pager events on to the banner: each newly selected page moves the dot indicator, and
 * auto-scroll pauses while the user drags and restarts once the pager is idle again.
 */
package com.baidu.sapi2.views.newlogin.widget;

import androidx.viewpager.widget.ViewPager;

public class BannerPageListener implements ViewPager.OnPageChangeListener {
    private final NewLoginBannerView banner;

    public BannerPageListener(NewLoginBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        banner.moveIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // SCROLL_STATE_SETTLING matches neither branch, so auto-scroll stays stopped while a fling
        // or drag release settles.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            banner.stopAutoScroll();
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            banner.startAutoScroll();
        }
    }
}
