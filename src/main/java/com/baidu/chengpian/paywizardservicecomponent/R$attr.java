/*
 * Holds integer resource identifiers for three custom attributes as public static fields, which
 * other code reads without creating an instance. The private constructor only runs a check on $ic,
 * and an installed Interceptable can take over construction.
 */
package com.baidu.chengpian.paywizardservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {

    /**
     * Stays null unless assigned elsewhere; while it is null, the constructor does nothing.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static int progress_color = 2130969458;

    public static int progress_width = 2130969460;

    public static int radius_progress = 2130969510;

    private R$attr() {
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
