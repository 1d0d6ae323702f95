/*
 * Holds a single named int constant and a private constructor whose only code is the Titan hook on
 * $ic.
 */
package com.facebook.fresco.common.middleware;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    /**
     * Public static and not final, so any code can overwrite it and every reader sees the current
     * value rather than a number fixed at build time.
     */
    public static int status_bar_notification_info_overflow = 2131756700;

    private R$string() {
        // Titan hotfix hook: a patch may take over the constructor body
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
