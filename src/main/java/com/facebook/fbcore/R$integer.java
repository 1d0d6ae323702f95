/*
 * Gives this package one integer resource id, copied at class initialization from
 * com.baidu.chengpian.R's nested integer class; the private constructor hands its body to a static
 * interceptor when one is set.
 */
package com.facebook.fbcore;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$integer() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag decides whether the interceptor runs the body, with this bound,
            // and returns early; otherwise nothing happens.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Holds whatever the app package had at this class's load.
     */
    public static int status_bar_notification_info_maxnum = com.baidu.chengpian.R.integer.status_bar_notification_info_maxnum;
}
