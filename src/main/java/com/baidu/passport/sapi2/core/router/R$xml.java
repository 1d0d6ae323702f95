/*
 * Holds one named int value, pass_sdk_file_provider, as a public static non-final field, plus a
 * private constructor that defers to the $ic interceptor when one is set and checks bit 0 of the
 * context flag before making its second call.
 */
package com.baidu.passport.sapi2.core.router;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$xml {
    public static Interceptable $ic = null;
    public static int pass_sdk_file_provider = 2131951625;
    public transient FieldHolder $fh;

    private R$xml() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
