/*
 * Exposes one integer id as a public static field read by name, with a private constructor that
 * only runs the Titan interception check.
 */
package com.baidu.chengpian.voiceservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * R string
 */
public final class R$string {
    public static Interceptable $ic;
    /**
     * Not final, so readers load it at run time instead of inlining it; it equals app_name in the
     * wkappwidgetbusiness string class.
     */
    public static int app_name = 2131755248;
    public transient FieldHolder $fh;

    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
