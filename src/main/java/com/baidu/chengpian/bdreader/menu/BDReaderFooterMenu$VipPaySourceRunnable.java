/*
 * Runnable that opens the VIP pay page from the footer menu's context, tagging it with a pay
 * source built from the reader's packId parameter. It does nothing when the context is null, or
 * when the interceptor or MagiRain takes the call.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;
import state.ReaderState;

public class BDReaderFooterMenu$VipPaySourceRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Provides the context for the pay page, and is checked for a null context before use.
     */
    public BDReaderFooterMenu footerMenu;

    public BDReaderFooterMenu$VipPaySourceRunnable(BDReaderFooterMenu menu) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        // If the interceptor sets bit 1 of flag, it runs the constructor body itself and skips the
        // assignment below.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = menu;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = menu;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod((Object) this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$16", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else if (this.footerMenu.getContext() != null) {
                // For example, packId "12" gives "reader_package_sale_vip_paysource_12". A null
                // parameter is concatenated as the text "null".
                String paySource = "reader_package_sale_vip_paysource_" + ReaderState.getParam("packId");
                ServiceLocator.getInstance().getPayService().openVipPayPage(this.footerMenu.getContext(), false, false, paySource);
            }
        }
    }
}
