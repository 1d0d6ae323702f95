/*
 * Holds a single string resource id in a public static int field, together with a private
 * constructor that defers to the interceptor in $ic when one is set.
 */
package com.facebook.fresco.soloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$string() {
        // Titan hotfix hook: a patch may replace the constructor body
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

    /**
     * Mutable and not a compile-time constant, so callers read it when their code runs rather than
     * having it fixed at compile time.
     */
    public static int status_bar_notification_info_overflow = 2131756700;
}
