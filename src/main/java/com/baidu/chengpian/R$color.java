/*
 * Holds color resource IDs as public static ints, plus an interceptor slot $ic that the private
 * constructor checks. Because the fields lack final, a write anywhere changes what every later
 * reader sees, and callers cannot use them as compile-time constants.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic;
    public static int color_1cb684 = 2131099873;
    public static int color_F7F8FA = 2131099953;
    public static int color_d1d1d1 = 2131099978;
    public static int color_dadada = 2131099982;
    public static int color_tab_selected = 2131100047;
    public transient FieldHolder $fh;

    private R$color() {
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
