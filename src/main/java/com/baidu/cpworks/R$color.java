/*
 * Maps eight names to fixed int ids, declared in ascending order of value. The private constructor
 * has the same optional Titan interceptor hook as the other grouped classes here.
 */
package com.baidu.cpworks;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Acts only when $ic is non-null; a context.flag with bit 0 set, such as 1 or 3, routes
     * construction through invokeInitBody.
     */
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

    /**
     * The digits in a name are not its stored value: color_fe9238 below holds 2131100026.
     */
    public static int color_00ffffff = 2131099848;
    public static int color_3A3B45 = 2131099888;
    public static int color_d9d9d9 = 2131099981;
    public static int color_eaeaea = 2131099993;
    public static int color_fafafb = 2131100019;
    public static int color_fe9238 = 2131100026;
    public static int color_ff753a = 2131100033;
    public static int white = 2131101157;
}
