/*
 * Holds dimension resource IDs as public static ints, plus the shared interceptor check in the
 * private constructor. A name such as dp_10 is only a resource name: the int stored is an ID, and
 * a size must still be resolved through the app's resources.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {
    public static Interceptable $ic;
    public static int dp_10 = 2131165421;
    public static int dp_20 = 2131165433;
    public static int pd_tag_bg_padding_left_right = 2131165733;
    public static int pd_tag_bg_padding_top_bottom = 2131165734;
    public static int pd_tag_text_size = 2131165735;
    public transient FieldHolder $fh;

    private R$dimen() {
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
