/*
 * Holds animation resource IDs as public static ints that callers read by name, next to an
 * Interceptable slot $ic that the private constructor checks first. The fields are not final, so
 * each read loads the value stored at that moment instead of a constant copied into the caller,
 * and none of them can serve as a switch case label.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
    public static Interceptable $ic;
    public static int anim_null = 2130771994;
    public static int simple_dialog_in = 2130772096;
    public static int simple_dialog_out = 2130772097;
    public static int slide_in_bottom_delay = 2130772100;
    public static int text_switcher_enter = 2130772109;
    public static int text_switcher_leave = 2130772110;
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can create an instance; while $ic is null the body
     * does nothing.
     */
    private R$anim() {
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
