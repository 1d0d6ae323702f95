/*
 * Re-exposes three entries of R.bool as public static int fields copied at class initialization,
 * behind a private constructor that acts only when a Titan interceptor is set in $ic.
 */
package com.caltetia.glide;

import com.caltetia.glide.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$bool {

    public transient FieldHolder $fh;
    /**
     * The fields are int, so each holds whatever int R.bool defines under that name, not a true or
     * false value.
     */
    public static int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    public static int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
    public static int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;
    public static Interceptable $ic;

    // Lets the Titan runtime intercept construction when a patch is installed.
    private R$bool() {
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
