/*
 * Holds one string resource identifier, app_name, as a non-final public static int for code in
 * this package; the value is a fixed integer assigned when the class initializes.
 */
package com.baidu.searchbox.loki.javacrash;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    public static int app_name = 2131755248;
    public transient FieldHolder $fh;

    /**
     * Private, so instances come only from inside the class or through $ic; when the hook sets bit
     * 1 of the init flag, it runs the body with this as thisArg and returns.
     */
    private R$string() {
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
