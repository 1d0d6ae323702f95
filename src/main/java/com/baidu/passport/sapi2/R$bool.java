/*
 * Holds two int resource ids in mutable static fields, each copied from the matching R.bool field
 * when this class is first initialized. It also has a private constructor that hands off to the
 * Titan interceptor when one is installed.
 */
package com.baidu.passport.sapi2;

import com.baidu.passport.sapi2.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$bool {
    public static Interceptable $ic;
    /**
     * The value is copied once, during class initialization. A later change to R.bool is not seen
     * here, and reassigning this field leaves R.bool as it is.
     */
    public static int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    public static int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
    public transient FieldHolder $fh;

    private R$bool() {
        // Titan hotfix hook: an installed patch may take over the constructor body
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
