/*
 * Holds color resource ids as mutable public static int fields, next to the same constructor
 * interceptor hook used by the other resource classes of this package.
 */
package com.facebook.fresco.soloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$color() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag left by invokeUnInit decides the path: when set, the interceptor
            // gets this instance through context.thisArg and runs the body in its place; when
            // clear, or when $ic is null, construction ends with nothing done.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static int androidx_core_ripple_material_light = 2131099691;
    public static int androidx_core_secondary_text_default_material_light = 2131099692;
    public static int notification_action_color_filter = 2131100649;
    public static int notification_icon_bg_color = 2131100650;
}
