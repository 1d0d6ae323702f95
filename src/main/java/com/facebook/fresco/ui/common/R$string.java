/*
 * Holds the integer resource identifier for one string as a public static field. The private
 * constructor forwards to a Titan interceptor when $ic is set.
 */
package com.facebook.fresco.ui.common;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    /**
     * Read by the constructor. Until something assigns it, construction does nothing.
     */
    public static Interceptable $ic;
    public static int status_bar_notification_info_overflow = 2131756700;
    public transient FieldHolder $fh;

    /**
     * With $ic set, it calls invokeUnInit under key 65536, then invokeInitBody with this when bit
     * 1 of the flag is set.
     */
    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
