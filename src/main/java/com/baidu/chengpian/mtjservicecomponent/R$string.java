/*
 * Holds one static int, app_name, in a class that cannot be created from outside. The private
 * constructor does nothing unless a Titan interceptable is installed in $ic, in which case it
 * hands initialisation to that interceptable.
 */
package com.baidu.chengpian.mtjservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    /**
     * The field is not final, so its value can be reassigned at runtime and is not inlined into
     * callers as a compile-time constant.
     */
    public static int app_name = 2131755248;
    public transient FieldHolder $fh;

    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the returned flag means the interceptable runs the constructor body through
            // invokeInitBody, and the normal (empty) body is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
