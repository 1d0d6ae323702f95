/*
 * Supplies layout resource ids as public static int fields; its private constructor does anything
 * only through an interceptor held in $ic.
 */
package com.facebook.fresco.soloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$layout() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // If invokeUnInit leaves bit 1 of context.flag clear, the interceptor's body is not
            // run and construction ends without further work.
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
     * Being non-final, these values can be reassigned at run time, and any such change is seen by
     * every later reader.
     */
    public static int custom_dialog = 2131558630;
    public static int notification_action = 2131559363;
    public static int notification_action_tombstone = 2131559364;
    public static int notification_template_custom_big = 2131559372;
    public static int notification_template_icon_group = 2131559373;
    public static int notification_template_part_chronometer = 2131559377;
    public static int notification_template_part_time = 2131559378;
}
