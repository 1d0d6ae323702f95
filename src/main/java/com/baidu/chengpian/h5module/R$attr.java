/*
 * Declares integer ids for custom view attributes, most with the rpl_ prefix, as public static
 * non-final fields, behind the same Titan constructor hook. Nothing here reads the fields; they
 * are only stored.
 */
package com.baidu.chengpian.h5module;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    public static Interceptable $ic;
    public static int borderRadius = 2130968747;
    public static int rpl_current_progress = 2130969574;
    public static int rpl_orientation = 2130969575;
    public static int rpl_progress_bg_color = 2130969576;
    public static int rpl_progress_color = 2130969577;
    public static int rpl_progress_corner = 2130969578;
    public static int rpl_progress_width = 2130969579;
    public static int rpl_start_point = 2130969580;
    public static int rpl_text_color = 2130969581;
    public static int rpl_text_size = 2130969582;
    public static int smsStyle = 2130969704;
    public transient FieldHolder $fh;

    /**
     * Private, so the class serves only as a holder of static ids; while $ic is null the body does
     * nothing.
     */
    private R$attr() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Same gate as the other holders: only a set bit 1 hands construction to
            // invokeInitBody, followed by an early return.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
