/*
 * Exposes one named static int in the color group, read without creating an instance; the private
 * constructor only defers to the Titan hook in $ic when one is installed.
 */
package com.baidu.galberen;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic = null;
    /**
     * Not final, so other code can reassign this value at runtime.
     */
    public static int white = 2131101157;
    public transient FieldHolder $fh;

    private R$color() {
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
