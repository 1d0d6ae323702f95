/*
 * Holds integer resource identifiers for colors as public static fields. The private constructor
 * runs a Titan interceptor only when $ic has been set.
 */
package com.facebook.fresco.ui.common;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    /**
     * Explicitly null, which is also the default for a static field, so the constructor skips the
     * Titan path until something assigns it.
     */
    public static Interceptable $ic = null;
    public static int androidx_core_ripple_material_light = 2131099691;
    public static int androidx_core_secondary_text_default_material_light = 2131099692;
    public static int notification_action_color_filter = 2131100649;
    public static int notification_icon_bg_color = 2131100650;
    public transient FieldHolder $fh;

    /**
     * Same interception pattern as the other R classes, with key 65536: bit 1 of the returned flag
     * makes it call invokeInitBody and return.
     */
    private R$color() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
