/*
 * Holds one animation resource id in a public, non-final static int, with a private constructor
 * whose setup a Titan Interceptable stored in $ic can take over.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
    public static Interceptable $ic;
    public static int signin_dialog_in = 2130772095;
    public transient FieldHolder $fh;

    /**
     * While $ic is null this does nothing; otherwise invokeUnInit(65536, context) sets
     * context.flag, and when its lowest bit is 1 the new object goes to invokeInitBody as thisArg
     * and the constructor returns.
     */
    private R$anim() {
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
