/*
 * Holds integer resource identifiers for drawables as public static fields, with values rising in
 * name order. The private constructor forwards to a Titan interceptor when $ic is set.
 */
package com.facebook.fresco.ui.common;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    /**
     * Interceptor read by the constructor; null means construction has no effect.
     */
    public static Interceptable $ic;
    public static int notification_action_background = 2131232779;
    public static int notification_bg = 2131232780;
    public static int notification_bg_low = 2131232781;
    public static int notification_bg_low_normal = 2131232782;
    public static int notification_bg_low_pressed = 2131232783;
    public static int notification_bg_normal = 2131232784;
    public static int notification_bg_normal_pressed = 2131232785;
    public static int notification_icon_background = 2131232786;
    /**
     * The value jumps by three from notification_icon_background, unlike the steps of one between
     * the earlier fields.
     */
    public static int notification_template_icon_bg = 2131232789;
    public static int notification_template_icon_low_bg = 2131232790;
    public static int notification_tile_bg = 2131232791;
    public static int notify_panel_notification_icon_bg = 2131232792;
    public transient FieldHolder $fh;

    /**
     * Uses key 65536 like the other R classes here. Bit 1 of the flag returned through InitContext
     * decides whether invokeInitBody runs and the constructor returns early.
     */
    private R$drawable() {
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
