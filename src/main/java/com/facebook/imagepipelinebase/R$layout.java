/*
 * Holds layout resource ids as public, non-final static int fields read by name. The private
 * constructor gives a Titan interceptor in $ic the chance to replace its body, in the same way as
 * the package's other resource holders.
 */
package com.facebook.imagepipelinebase;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout
{

    private R$layout()
    {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        // Without an interceptor there is nothing to do and construction finishes at once.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag set by invokeUnInit sends construction to invokeInitBody with this
            // object as thisArg, followed by an immediate return.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static Interceptable $ic;
    public static int custom_dialog = 2131558630;
    public static int notification_action = 2131559363;
    public static int notification_action_tombstone = 2131559364;
    public static int notification_template_custom_big = 2131559372;
    public static int notification_template_icon_group = 2131559373;
    public static int notification_template_part_chronometer = 2131559377;
    public static int notification_template_part_time = 2131559378;
    public transient FieldHolder $fh;
}
