/*
 * Holds one static int constant, app_name, in a class that cannot be created from outside. The
 * private constructor does nothing unless $ic is set; then the interceptor is told about
 * construction and, when it sets bit 1 of the flag, runs the body itself.
 */
package com.baidu.chengpian.uniformservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }


    public static int app_name = 2131755248;
}
