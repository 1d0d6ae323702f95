/*
 * Tracks nested-scroll position to start or stop the banner carousel and report exposure events
 * once per visibility cycle. The shared fragment flags giftVisible/carouselEnabled and
 * refreshPending/carouselShown act as latches, so each show event fires once. They are re-armed
 * only when NestedScrollLayout.touchActive is set, and this listener clears that flag after
 * reading it.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.find.ui.NestedScrollLayout;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

//广告滑动逻辑
public class BannerScrollListener implements NestedScrollLayout.OnScrollListener {
    @Override
    public void onScrolled(int scroll, int totalScroll) {
        //判断广告是否展现
        if (scroll > fragment.bannerCarousel.mViewHeight) {
            fragment.carouselEnabled = false;
            fragment.bannerCarousel.stopAuto();
        } else {
            if (!fragment.giftVisible) {
                fragment.giftVisible = true;
                fragment.carouselEnabled = true;
                Logger.d("广告", "-----------onScroll:----banner展现:");
                fragment.operationPresenter.onBannerShow(
                        fragment.statTitle, fragment.selectedBanner);
                fragment.configBannerAuto();
            }
        }
        // Within 10 pixels of the bottom counts as fully scrolled: with totalScroll 500, a scroll
        // of 492 (>= 490) clears carouselShown.
        if (scroll >= totalScroll - 10) {
            fragment.carouselShown = false;
        } else {
            if (!fragment.refreshPending) {
                Logger.d("广告", "-----单个运营图片展现------onScroll:----banner展现:");
                fragment.refreshPending = true;
                fragment.carouselShown = true;
                String key = "find_doc_img_operation_show";
                BdStatisticsService.getInstance().onEvent(key, "act_id", 6074);
            }
        }
        // Re-arms only the latch whose content is now hidden.
        if (NestedScrollLayout.touchActive) {
            NestedScrollLayout.touchActive = false;
            if (!fragment.carouselEnabled) {
                fragment.giftVisible = false;
            }
            if (!fragment.carouselShown) {
                fragment.refreshPending = false;
            }

        }
    }

    public final FindDocH5Fragment fragment;

    public BannerScrollListener(FindDocH5Fragment fragment) {
        this.fragment = fragment;
    }
}
