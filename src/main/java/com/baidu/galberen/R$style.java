/*
 * Keeps two named static int values for styles, read statically. The private constructor runs
 * nothing unless a Titan Interceptable has been placed in $ic.
 */
package com.baidu.galberen;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic = null;
    public static int custom_preferences_dialog_style = 2131821224;
    public static int index_banner_time = 2131821262;
    public transient FieldHolder $fh;

    private R$style() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit fills the fresh context, and its flag decides whether invokeInitBody
            // runs next with this as thisArg.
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
