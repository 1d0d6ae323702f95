/*
 * Runnable that calls refreshMenu on its footer menu each time it runs, unless the interceptor or
 * MagiRain takes over the call. It keeps no state besides the menu reference set in the
 * constructor.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BDReaderFooterMenu$RefreshRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Must be non-null by the time run executes, since run calls it directly.
     */
    public BDReaderFooterMenu footerMenu;

    public BDReaderFooterMenu$RefreshRunnable(BDReaderFooterMenu menu) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        // If the interceptor sets bit 1 of flag, it runs the constructor body itself and
        // footerMenu is not assigned here.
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
        // A non-null return from invokeV means the call was handled, and the refresh is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod((Object) this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$39", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                this.footerMenu.refreshMenu();
            }
        }
    }
}
