/*
 * Holds color resource ids as public, non-final static int fields read by name. Its private
 * constructor can be taken over by a Titan interceptor stored in $ic, exactly as in the other
 * resource holders of this package.
 */
package com.facebook.imagepipelinebase;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color
{

    private R$color()
    {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        // A null $ic leaves the empty default constructor in place. Otherwise a fresh InitContext
        // carries the interceptor's decision back in its flag.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The patched body receives the instance being built through thisArg, which is set
                // before invokeInitBody runs; the return then ends the constructor.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static Interceptable $ic;
    public static int androidx_core_ripple_material_light = 2131099691;
    public static int androidx_core_secondary_text_default_material_light = 2131099692;
    public static int notification_action_color_filter = 2131100649;
    public static int notification_icon_bg_color = 2131100650;
    public static int ripple_material_light = 2131100692;
    public static int secondary_text_default_material_light = 2131100964;
    public transient FieldHolder $fh;
}
