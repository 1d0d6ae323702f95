/*
 * Maps drawable names to resource ids through public static int fields; apart from the guarded
 * private constructor it has no behaviour, so only the field values matter to code that refers to
 * them.
 */
package com.facebook.fresco.soloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$drawable() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        // With no interceptor installed the body is empty, so creating an instance has no effect
        // beyond leaving $fh null.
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
     * Ids step up by one except where a name is absent, as between 2131232786 and 2131232789.
     */
    public static int notification_action_background = 2131232779;
    public static int notification_bg = 2131232780;
    public static int notification_bg_low = 2131232781;
    public static int notification_bg_low_normal = 2131232782;
    public static int notification_bg_low_pressed = 2131232783;
    public static int notification_bg_normal = 2131232784;
    public static int notification_bg_normal_pressed = 2131232785;
    public static int notification_icon_background = 2131232786;
    public static int notification_template_icon_bg = 2131232789;
    public static int notification_template_icon_low_bg = 2131232790;
    public static int notification_tile_bg = 2131232791;
    public static int notify_panel_notification_icon_bg = 2131232792;
}
