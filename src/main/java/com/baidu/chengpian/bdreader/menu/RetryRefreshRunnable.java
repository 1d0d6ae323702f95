package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Posted task that calls refreshShownOpSkin on the footer menu.
 */
public class RetryRefreshRunnable implements Runnable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    /**
     * If $ic is set and its init flag has bit 1, invokeInitBody takes over and footerMenu is not
     * assigned here.
     */
    public RetryRefreshRunnable(BDReaderFooterMenu bDReaderFooterMenu) {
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

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$27",
                    "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Same body as RefreshRunnable2. Only the key given to the MagiRain check differs.
            this.footerMenu.refreshShownOpSkin();
        }
    }
}
