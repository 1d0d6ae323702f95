/*
 * Runs on the UI thread after an ad banner result arrives. It merges the ad item into the
 * fragment's shared bannerItems list and pushes the updated list to bannerCarousel. It reaches the
 * fragment, label and useCache through adsListener and then its bannerRunnable, so that chain must
 * be set by the constructor. A null item leaves the list untouched, but the carousel is still
 * refreshed.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FindDocH5Fragment$BannerDataRunnable$AdsListener$ShowAdRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Route back to the BannerDataRunnable that started the ad request, and through it to the
     * fragment whose list is changed.
     */
    public FindDocH5Fragment$BannerDataRunnable$AdsListener adsListener;
    /**
     * The ad to insert, or null when the ad result carries nothing.
     */
    public CarouselModel.BannerItem item;

    public FindDocH5Fragment$BannerDataRunnable$AdsListener$ShowAdRunnable(
            FindDocH5Fragment$BannerDataRunnable$AdsListener adsListener, CarouselModel.BannerItem item) {
        Interceptable interceptable = $ic;
        // A hotfix patch may take over construction
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = adsListener;
            os[1] = item;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.adsListener = adsListener;
        this.item = item;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no Interceptable is installed, or when the installed one returns
        // null for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // When MagiRain claims the call, doElseIfBody runs instead and nothing is inserted or
            // refreshed.
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$12$1$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            FindDocH5Fragment fragment = adsListener.bannerRunnable.fragment;
            Logger.d("广告", Thread.currentThread() + "----------网络请求成功");
            String outWith;
            if (item != null) {
                Logger.d("广告", Thread.currentThread() + "------网络返回数据-refreshBannerData--2---广告请求接口mBannerList.size():"
                        + fragment.bannerItems.size());
                // The ad takes the presenter's current itemKey before it enters the list.
                item.mItemKey = fragment.operationPresenter.itemKey;

                // insertPosition is 1-based; append when the list is too short
                int position;
                // insertPosition counts from 1. With 3 items and insertPosition 2, 4 >= 2 gives
                // position 1, so the ad becomes the second entry. With 3 items and insertPosition
                // 6, 4 < 6 gives -1, so the ad is appended. An insertPosition of 0 also yields -1
                // and appends.
                if (fragment.bannerItems.size() + 1
                        >= fragment.operationPresenter.insertPosition) {
                    position = fragment.operationPresenter.insertPosition - 1;
                } else {
                    position = -1;
                }
                if (position >= 0) {
                    fragment.bannerItems.add(position, item);
                } else {
                    fragment.bannerItems.add(item);
                }
                outWith = Thread.currentThread() + "------网络返回数据-refreshBannerData--211---广告请求接口position:"
                        + position + "mBannerList.size():" + fragment.bannerItems.size();
            } else {
                outWith = Thread.currentThread() + "------网络返回数据+空广告-refreshBannerData--3-请求接口-";
            }
            Logger.d("广告", outWith);
            // Reached on both branches, so the carousel is redrawn with the fragment's label and
            // cache flag even when no ad was inserted.
            fragment.bannerCarousel.updateData(fragment.bannerItems,
                    adsListener.bannerRunnable.label, adsListener.bannerRunnable.useCache);
        }
    }
}
