/*
 * Holds integer ids for animation resources as public static fields, plus a Titan interceptor
 * slot; the private constructor stays empty unless a non-null interceptor has been stored in $ic.
 */
package com.baidu.chengpian.h5module;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
    /**
     * Static and initially null, so every Titan call in the constructor is skipped until something
     * assigns it.
     */
    public static Interceptable $ic;
    public static int access_dialog_in = 2130771980;
    public static int access_dialog_out = 2130771981;
    public static int activity_bottom_in = 2130771982;
    public static int activity_bottom_out = 2130771983;
    public static int activity_bottom_silent = 2130771984;
    public static int activity_left_slide_in = 2130771985;
    public static int anim_voice_loading = 2130771999;
    public static int more_dialog_in = 2130772055;
    public transient FieldHolder $fh;

    private R$anim() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The patched body runs, with this passed in, only when bit 1 of the flag filled in by
            // invokeUnInit is set; the constructor then returns at once.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
