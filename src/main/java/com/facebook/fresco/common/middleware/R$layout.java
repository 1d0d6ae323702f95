/*
 * Names seven int constants as public static fields, non-final so a reassignment is seen by every
 * later read, and keeps a private constructor that a Titan interceptor in $ic may take over.
 */
package com.facebook.fresco.common.middleware;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    /**
     * custom_dialog sits well below the notification_ values, which start at 2131559363 and skip
     * numbers between notification_action_tombstone and notification_template_custom_big.
     */
    public static int custom_dialog = 2131558630;
    public static int notification_action = 2131559363;
    public static int notification_action_tombstone = 2131559364;
    public static int notification_template_custom_big = 2131559372;
    public static int notification_template_icon_group = 2131559373;
    public static int notification_template_part_chronometer = 2131559377;
    public static int notification_template_part_time = 2131559378;

    private R$layout() {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                // The constructor has no statements after the hook, so returning here skips only
                // the empty fall-through path.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
