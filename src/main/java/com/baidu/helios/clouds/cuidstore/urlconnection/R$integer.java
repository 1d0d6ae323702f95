/*
 * Exposes integer resource ids as static fields copied from R.integer when the class is first
 * initialized, plus a private constructor whose only work is handing control to a Titan
 * interceptor when one is installed.
 */
package com.baidu.helios.clouds.cuidstore.urlconnection;

import com.baidu.helios.clouds.cuidstore.urlconnection.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
    public static Interceptable $ic = null;
    /**
     * These fields are non-final, so each read goes to this class at run time rather than being
     * inlined by the compiler, and any reassignment is seen by every caller.
     */
    public static int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
    public static int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
    public static int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    public transient FieldHolder $fh;

    private R$integer() {
        // Lets an installed Titan patch take over the constructor body.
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
