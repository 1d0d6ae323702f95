/*
 * Holds five dimension resource IDs as public static ints; the private constructor defers to $ic
 * when that interceptor is set.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {
    public static Interceptable $ic = null;
    /**
     * Values ascend in declaration order from 2131165412 to 2131165624 and none repeats, so each
     * name maps to exactly one resource.
     */
    public static int dialog_max_width = 2131165412;
    public static int dialog_min_width = 2131165413;
    public static int icon_close_size = 2131165622;
    public static int icon_next_size = 2131165623;
    public static int icon_play_size = 2131165624;
    public transient FieldHolder $fh;

    private R$dimen() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // flag is read only after invokeUnInit has run with the fresh context.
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
