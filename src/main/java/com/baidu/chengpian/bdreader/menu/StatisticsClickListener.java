/*
 * Click handler that opens the entry service with the footer menu's context, then sends a
 * statistics event. Unlike OperationClickListener, it passes the context through without casting
 * it to Activity. The open runs before the event, so if opening throws, no event is sent. An
 * Interceptable or MagiRain can take over the click before either step.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;

public class StatisticsClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    public StatisticsClickListener(BDReaderFooterMenu bDReaderFooterMenu) {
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
        // A non-null answer from the interceptor skips both the open and the event.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{view},
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$26", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The view argument is not used; only the menu's context matters.
            ServiceLocator.getInstance().getEntryService().open(this.footerMenu.getContext());
            // A fixed event id, the same on every click.
            BdStatisticsService.getInstance().sendEvent("7504");
        }
    }
}
