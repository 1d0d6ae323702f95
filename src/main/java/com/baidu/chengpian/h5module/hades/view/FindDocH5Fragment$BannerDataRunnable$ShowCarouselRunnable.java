/*
 * Reveals the banner carousel after BannerDataRunnable's delay, but only if the fragment then
 * holds at least one banner item and its carousel view exists.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FindDocH5Fragment$BannerDataRunnable$ShowCarouselRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Source of the fragment whose items and carousel are checked when this runs.
     */
    public FindDocH5Fragment$BannerDataRunnable bannerRunnable;

    public FindDocH5Fragment$BannerDataRunnable$ShowCarouselRunnable(FindDocH5Fragment$BannerDataRunnable banner) {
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
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$12$2", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The check happens when the runnable fires, 800 ms after posting, so an ad merged in
            // the meantime counts. With an empty list nothing is called, and the carousel is not
            // hidden here.
            if (bannerRunnable.fragment.bannerItems.size() > 0
                    && bannerRunnable.fragment.bannerCarousel != null) {
                bannerRunnable.fragment.bannerCarousel.show(true);
            }
        }
    }

}
