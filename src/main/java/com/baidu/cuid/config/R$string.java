/*
 * Holds one static int, app_name, in a class that cannot be instantiated from outside; its private
 * constructor hands control to an installed Interceptable whenever $ic is set.
 */
package com.baidu.cuid.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public static int app_name = 2131755248;

    private R$string() {
        Interceptable interceptable = $ic;
        // Without an interceptor, the constructor does nothing.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of the flag is set, the constructor passes itself as thisArg, lets the
            // interceptor run the init body, then returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
