/*
 * Exposes two animation resource IDs as public static ints for other code to read, alongside a
 * private constructor that, when the runtime's $ic interceptor is set, lets that interceptor
 * supply the constructor body.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
    public static Interceptable $ic = null;
    public static int dialog_in_bottom = 2130772022;
    public static int dialog_out_bottom = 2130772023;
    public transient FieldHolder $fh;

    /**
     * Private, so instances come only from within the class; with $ic null nothing beyond the null
     * check runs.
     */
    private R$anim() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
