/*
 * Advances the banner's pager by one page with a smooth scroll and reposts itself after the
 * banner's interval, so a single post keeps the carousel cycling until its callbacks are removed.
 */
package com.baidu.sapi2.views.newlogin.widget;

public class BannerAutoScroller implements Runnable {
    private final NewLoginBannerView banner;

    public BannerAutoScroller(NewLoginBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // With no adapter or only one banner, it does not repost, which ends the loop.
        if (banner.viewPager.getAdapter() != null && banner.banners.size() > 1) {
            int currentItem = banner.viewPager.getCurrentItem();
            banner.viewPager.setCurrentItem(currentItem + 1, true);
            banner.handler.postDelayed(this, banner.interval);
        }
    }
}
