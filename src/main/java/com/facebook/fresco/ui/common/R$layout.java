/*
 * Holds integer resource identifiers for layouts as public static fields, with values rising in
 * name order. The private constructor forwards to a Titan interceptor when $ic is set.
 */
package com.facebook.fresco.ui.common;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    /**
     * Interceptor read by the constructor. Null, the default, leaves construction empty.
     */
    public static Interceptable $ic;
    /**
     * The lowest value in this class, well below the notification_ group that follows.
     */
    public static int custom_dialog = 2131558630;
    public static int notification_action = 2131559363;
    public static int notification_action_tombstone = 2131559364;
    public static int notification_template_custom_big = 2131559372;
    public static int notification_template_icon_group = 2131559373;
    public static int notification_template_part_chronometer = 2131559377;
    public static int notification_template_part_time = 2131559378;
    public transient FieldHolder $fh;

    /**
     * Same interception steps as the sibling R classes under key 65536: invokeInitBody runs only
     * when bit 1 of the flag is set.
     */
    private R$layout() {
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
