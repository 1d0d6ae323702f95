/*
 * Handles a tap on the operative banner image. It reports a click statistic, hides the banner,
 * then opens the banner's link through the service locator, either as an in-app scheme or as a web
 * page. All the data it uses comes from the owning FindDocH5Fragment$OperativeBannerTask, which
 * attaches this listener only after checking that the image and link URLs are non-empty.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;


public class FindDocH5Fragment$OperativeBannerTask$OperativeBannerClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Gives access to both the banner data and the fragment whose activity is used to open the
     * link.
     */
    public FindDocH5Fragment$OperativeBannerTask task;

    /**
     * When $ic is set and bit 1 of the returned flag is on, the init body handled by $ic replaces
     * the normal one and task is left null.
     */
    public FindDocH5Fragment$OperativeBannerTask$OperativeBannerClickListener(FindDocH5Fragment$OperativeBannerTask task) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = task;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The body runs only when $ic is null or its invokeL result is null; a non-null result
        // skips all click handling.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{view},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$17$1", "onClick", "V",
                    "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            BdStatisticsService.getInstance().reportEvent("find_doc_operative_click", "act_id", 5893);
            // The banner goes away on the first click and cannot be tapped a second time.
            view.setVisibility(View.GONE);
            if (this.task.operativeData.link_url.startsWith("bdchengpian://")) {
                ServiceLocator.getInstance().getAppService().openScheme(this.task.fragment.getActivity(), this.task.operativeData.link_url);
            } else {
                ServiceLocator.getInstance().getWebService().openWebPage(this.task.fragment.getActivity(), this.task.operativeData.name, this.task.operativeData.link_url, this.task.fragment.itemLimit, this.task.fragment.itemLimit);
            }
        }
    }
}
