/*
 * Exposes four named int constants as mutable public static fields; the private constructor runs
 * code only when a Titan Interceptable has been stored in $ic.
 */
package com.facebook.fresco.common.middleware;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    /**
     * The values are distinct but not evenly spaced: the first two differ by one, then the next
     * jumps to 2131100649, so no value should be derived from another by adding an offset.
     */
    public static int androidx_core_ripple_material_light = 2131099691;
    public static int androidx_core_secondary_text_default_material_light = 2131099692;
    public static int notification_action_color_filter = 2131100649;
    public static int notification_icon_bg_color = 2131100650;

    private R$color() {
        // Titan hotfix hook: a patch may take over the constructor body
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
