/*
 * Lists integer ids for color resources, most named with a hex-like suffix and a few named for a
 * chat background or top bar. Each id is set from a literal in the static initializer, and the
 * private constructor defers to a Titan interceptor only when one is stored.
 */
package com.baidu.chengpian.h5module;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    /**
     * Shared by the whole class because it is static; while it stays null, construction is a
     * no-op.
     */
    public static Interceptable $ic;
    public static int color_024329 = 2131099850;
    public static int color_0DFFFFFF = 2131099858;
    public static int color_1D1D1F = 2131099867;
    public static int color_1F1F1F = 2131099869;
    public static int color_252525 = 2131099879;
    public static int color_399ffe = 2131099887;
    public static int color_4D888888 = 2131099893;
    public static int color_4e4e4e = 2131099897;
    public static int color_666666 = 2131099905;
    public static int color_6c6c6c = 2131099907;
    public static int color_801F1F1F = 2131099917;
    public static int color_888888 = 2131099925;
    public static int color_B343464B = 2131099943;
    public static int color_D8B879 = 2131099946;
    public static int color_E8E8E8 = 2131099949;
    public static int color_F7F8F2 = 2131099952;
    public static int color_FFFFFF = 2131099956;
    public static int color_aigc_chat_background = 2131099960;
    public static int color_aigc_chat_background_ffffff = 2131099961;
    public static int color_aigc_chat_background_new = 2131099962;
    public static int color_cp_topbar_bg = 2131099977;
    public static int color_e9e9e9 = 2131099992;
    public static int color_f7f7f2 = 2131100014;
    public static int color_fff5e2 = 2131100038;
    /**
     * Transient, so it is left out of Java serialization of an instance.
     */
    public transient FieldHolder $fh;

    private R$color() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The context carries the flag back from invokeUnInit and then the receiver into
            // invokeInitBody.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is clear, neither thisArg nor invokeInitBody is used and construction
            // ends normally.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
