/*
 * Holds the Android resource ID for the app_name string as a static field. The private constructor
 * blocks instantiation from other classes and only runs the $ic hook check.
 */
package com.baidu.chengpian.ctjservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    /**
     * The field is static but not final, so the value can be reassigned at runtime and is not
     * inlined as a constant where it is used.
     */
    public static int app_name = 2131755248;
    public transient FieldHolder $fh;

    private R$string() {
        // Titan hotfix hook: an installed patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when bit 1 of the flag is set does the hook receive this object and the
            // constructor return early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
