/*
 * Maps four color resource names to integer identifiers held in public, non-final static fields.
 * The private constructor defers to the $ic interceptor when one is installed.
 */
package com.facebook.fbcore;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic;
    public static int androidx_core_ripple_material_light = 2131099691;
    public static int androidx_core_secondary_text_default_material_light = 2131099692;
    public static int notification_action_color_filter = 2131100649;
    public static int notification_icon_bg_color = 2131100650;
    public transient FieldHolder $fh;

    private R$color() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The interceptor runs the body through invokeInitBody, with this object as thisArg,
            // only when bit 1 of the flag is set; otherwise the constructor simply falls through.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
