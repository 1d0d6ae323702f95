package com.baidu.chengpian.paywizardservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static int color_70ffff = 2131099909;

    public static int pay_gray_color = 2131100667;

    public static int pay_green_color_night = 2131100668;

    /**
     * When $ic is set and the flag that invokeUnInit returns has bit 1 set, the interceptor
     * receives this instance and runs invokeInitBody, and the constructor then returns early.
     */
    private R$color() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                int initFlag = flags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
