/*
 * Exposes drawable resource identifiers as public static int fields. The private constructor lets
 * an installed $ic interceptor replace its empty body.
 */
package com.facebook.fbcore;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    public static Interceptable $ic;
    public static int notification_action_background = 2131232779;
    public static int notification_bg = 2131232780;
    public static int notification_bg_low = 2131232781;
    public static int notification_bg_low_normal = 2131232782;
    public static int notification_bg_low_pressed = 2131232783;
    public static int notification_bg_normal = 2131232784;
    public static int notification_bg_normal_pressed = 2131232785;
    /**
     * The values skip numbers between some fields: notification_icon_background is 2131232786 and
     * notification_template_icon_bg is 2131232789.
     */
    public static int notification_icon_background = 2131232786;
    public static int notification_template_icon_bg = 2131232789;
    public static int notification_template_icon_low_bg = 2131232790;
    public static int notification_tile_bg = 2131232791;
    public static int notify_panel_notification_icon_bg = 2131232792;
    public transient FieldHolder $fh;

    private R$drawable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is clear, the interceptor has been consulted but construction
            // continues with the normal empty body.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
