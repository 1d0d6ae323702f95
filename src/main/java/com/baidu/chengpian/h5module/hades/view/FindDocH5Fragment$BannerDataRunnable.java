/*
 * Loads a banner list into the fragment's carousel and decides whether to request an ad. A
 * non-null list replaces bannerItems. With useCache the carousel is updated and auto-scroll
 * starts; otherwise an AdsListener is registered with FindBannerAdsManager, and ShowAdRunnable
 * merges the ad later. Either way a ShowCarouselRunnable is posted to reveal the carousel 800 ms
 * later, while a null list hides it. label and useCache stay on this object for that later ad
 * refresh.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.adscomponent.business.manager.FindBannerAdsManager;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class FindDocH5Fragment$BannerDataRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FindDocH5Fragment fragment;
    /**
     * Items to show; null hides the carousel and keeps the fragment's previous items.
     */
    public List list;
    /**
     * True means the given items are shown as they are and no ad request is made.
     */
    public boolean useCache;
    public String label;

    public FindDocH5Fragment$BannerDataRunnable(FindDocH5Fragment fr, List list, boolean cache, String label) {
        Interceptable interceptable = $ic;
        // A hotfix patch may take over construction
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[4];
            context.initArgs = os;
            os[0] = fr;
            os[1] = list;
            os[2] = cache;
            os[3] = label;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fr;
        this.list = list;
        this.useCache = cache;
        this.label = label;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$12", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Without the carousel view nothing can be shown, so the list is not touched and no ad
            // is requested.
            if (fragment.bannerCarousel == null) {
                return;
            }
            String outWith;
            if (list != null) {
                // Clearing and refilling keeps the same bannerItems object that ShowAdRunnable
                // later inserts into.
                fragment.bannerItems.clear();
                fragment.bannerItems.addAll(list);
                if (useCache) {
                    fragment.bannerCarousel.updateData(fragment.bannerItems, label, useCache);
                    fragment.bannerCarousel.startAuto();
                }
                if (!useCache) {
                    Logger.d("广告", "----------------请求网络数据--refreshBannerData--1---广告请求接口");
                    // On this path the carousel is not updated here; the new items reach it only
                    // when the listener's ShowAdRunnable calls updateData, and that does not
                    // happen if the activity is gone by then.
                    FindBannerAdsManager.getInstance().initBannerAds(new FindDocH5Fragment$BannerDataRunnable$AdsListener(this));
                } else {
                    fragment.bannerCarousel.updateData(fragment.bannerItems, label, useCache);
                    Logger.d("广告", Thread.currentThread() + "---------------使用缓存数据--refreshBannerData-22------缓存，不请求接口");
                }
                // Posted on the carousel view with a delay of 800 ms, so an ad result that arrives
                // first is already in the list when the reveal checks it.
                fragment.bannerCarousel.postDelayed(
                        new FindDocH5Fragment$BannerDataRunnable$ShowCarouselRunnable(this), 800);
                outWith = "------showViewOrDefault--showViewOrDefault-true------缓存，不请求接口";
            } else {
                // The list was not cleared, so the previous items remain while the carousel is
                // hidden.
                fragment.bannerCarousel.show(false);
                outWith = "-----showViewOrDefault--showViewOrDefault-false------缓存，不请求接口";
            }
            Logger.d("广告", outWith);
            return;
        }
    }
}
