/*
 * Exposes a single integer style id as a public static field read by name; the private constructor
 * only performs the Titan interception check.
 */
package com.baidu.chengpian.wkappwidgetbusiness;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * R style
 */
public final class R$style {
    public static Interceptable $ic;
    /**
     * Not final, so it is read at run time rather than folded into callers as a constant.
     */
    public static int OpenWidgetGridItem = 2131820814;
    public transient FieldHolder $fh;

    private R$style() {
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
