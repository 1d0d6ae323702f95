/*
 * Gives two style names fixed, ascending int ids, 2131821224 and 2131821262. The private
 * constructor has the same optional Titan interceptor hook as the other grouped classes.
 */
package com.baidu.cpworks;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With $ic null, as it starts, the constructor returns having done nothing.
     */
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

    /**
     * Not final: callers read it at run time, so reassigning it changes every later read.
     */
    public static int custom_preferences_dialog_style = 2131821224;
    public static int index_banner_time = 2131821262;
}
