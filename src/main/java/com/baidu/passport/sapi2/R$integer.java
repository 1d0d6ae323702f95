/*
 * Holds integer resource ids as mutable static ints, each copied from the same-named field of
 * R.integer when the class is initialized, with a private constructor that a Titan interceptor can
 * take over.
 */
package com.baidu.passport.sapi2;

import com.baidu.passport.sapi2.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {

    public static Interceptable $ic;

    /**
     * Each value is read from R.integer once, at class initialization; being non-final primitive
     * copies, later changes on either side do not reach the other.
     */
    public static int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;

    public static int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;

    public static int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;

    public static int common_slide_anim_duration_back = R.integer.common_slide_anim_duration_back;

    public static int common_slide_anim_duration_in = R.integer.common_slide_anim_duration_in;

    public static int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;

    public static int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;

    public transient FieldHolder $fh;

    private R$integer() {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        // With $ic left null the constructor body is empty and the object is built normally.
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
