/*
 * Resource-id holder that lets code in this package reach the raw resource tnconfig through the
 * app's generated R class; the private constructor does nothing beyond the interceptor check.
 */
package com.baidu.common.param;

import com.baidu.chengpian.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$raw {
    public static Interceptable $ic;
    /**
     * Copied from the app's R class when this class is initialised, so it always matches the id
     * assigned in that build.
     */
    public static int tnconfig = R.raw.tnconfig;
    public transient FieldHolder $fh;

    private R$raw() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
