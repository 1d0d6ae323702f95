/*
 * Holds a single string resource id as a public, non-final static int field. Its private
 * constructor can be replaced by a Titan interceptor kept in $ic.
 */
package com.facebook.imagepipelinebase;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string
{

    private R$string()
    {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only with bit 1 of the flag set does the interceptor run the body, receiving this
            // object through thisArg before the constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static Interceptable $ic;
    public static int status_bar_notification_info_overflow = 2131756700;
    public transient FieldHolder $fh;
}
