/*
 * Receives FindBannerAdsManager callbacks for the find-doc banner. A clicked ad link goes to the
 * ads service. A banner result is posted to the activity's UI thread as a ShowAdRunnable, which
 * merges it into the carousel. Both paths reach the fragment through the BannerDataRunnable given
 * to the constructor. BannerDataRunnable.run creates one only when useCache is false.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.app.Activity;

import com.baidu.chengpian.adscomponent.business.manager.FindBannerAdsManager;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;

public class FindDocH5Fragment$BannerDataRunnable$AdsListener implements FindBannerAdsManager.BannerAdsListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Handed to each ShowAdRunnable through this listener; it later reads fragment, label and
     * useCache from it.
     */
    public FindDocH5Fragment$BannerDataRunnable bannerRunnable;

    public FindDocH5Fragment$BannerDataRunnable$AdsListener(FindDocH5Fragment$BannerDataRunnable banner) {
        Interceptable interceptable = $ic;
        // A hotfix patch may take over construction
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = banner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        bannerRunnable = banner;
    }

    @Override
    public void onLinkOpen(String link) {
        Interceptable interceptable = $ic;
        // Each callback runs its body only when no Interceptable is installed or the installed one
        // returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, link) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{link},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$12$1", "openAdsInside", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            Logger.d("广告", "-----------广告点击打开");
            // Opens the clicked link through the ads service, with the fragment's current activity
            // as the host.
            ServiceLocator.getInstance().getAdsService().openAd(
                    bannerRunnable.fragment.getActivity(), link, 10);
        }
    }

    @Override
    public void onBannerResult(CarouselModel.BannerItem itemBanner) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, itemBanner) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{itemBanner},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$12$1", "showAds", "V",
                    "Lcom/baidu/chengpian/uniformcomponent/model/CarouselModel$BannerItem;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The activity serves both as a liveness check and as the way onto the UI thread, so
            // list and carousel changes happen there whichever thread delivers the result.
            Activity activity = bannerRunnable.fragment.getActivity();
            // Without an activity the result is dropped and bannerItems stays as
            // BannerDataRunnable left it.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(
                    new FindDocH5Fragment$BannerDataRunnable$AdsListener$ShowAdRunnable(this, itemBanner));
        }
    }

}
