/*
 * Click handler that opens a fixed in-app operation page through the router service, using the
 * footer menu's context as the Activity. It then sends a statistics event. The page is opened
 * before the event is sent, so an exception while opening means no event is recorded. As in the
 * other handlers, an Interceptable or MagiRain can take over the click first.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;

public class OperationClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The menu whose context is used to open the page; the clicked view itself is never read.
     */
    public BDReaderFooterMenu footerMenu;

    public OperationClickListener(BDReaderFooterMenu bDReaderFooterMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = bDReaderFooterMenu;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = bDReaderFooterMenu;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{view},
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$28", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The context is cast to Activity, so a non-Activity context throws ClassCastException
            // before anything opens.
            ServiceLocator.getInstance().getRouterService().openUrl((Activity) this.footerMenu.getContext(), "appscheme://app.example/operation?type=188&index=7");
            // A fixed event id sent on every click; it carries nothing about which view was
            // clicked.
            BdStatisticsService.getInstance().sendEvent("7744");
        }
    }
}
