/*
 * Keeps one static int, app_name, in a class with only a private constructor, so code reads the
 * field statically. The constructor's only work is to let a Titan interceptable in $ic take over
 * initialisation when one is present.
 */
package com.baidu.chengpian.netcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    /**
     * This field is static but not final, so other code can overwrite it at runtime and readers
     * see the current value rather than an inlined constant.
     */
    public static int app_name = 2131755248;
    public transient FieldHolder $fh;

    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, invokeInitBody receives this object as thisArg and the
            // constructor returns at once.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
