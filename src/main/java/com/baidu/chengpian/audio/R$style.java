/*
 * Holds five style resource IDs as public static ints; the private constructor hands its body to
 * $ic only when that interceptor is set and signals it.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic = null;
    /**
     * Non-final, so each read fetches the current value; nothing here prevents another class from
     * assigning a new one.
     */
    public static int CustomDialog = 2131820750;
    public static int CustomTabLayoutTextAppearance = 2131820752;
    public static int NotificationInfo = 2131820812;
    public static int NotificationTitle = 2131820813;
    public static int dialog_fragment_animation = 2131821232;
    public transient FieldHolder $fh;

    private R$style() {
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
