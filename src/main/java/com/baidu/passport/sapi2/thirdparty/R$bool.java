/*
 * Three public static int fields are copied once from R.bool when the class is initialized, so
 * later changes on either side do not reach the other. The private constructor defers to the Titan
 * hook in the same way as the other tables.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.passport.sapi2.thirdparty.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$bool {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    private R$bool() {
        Interceptable interceptable = $ic;
        // With no hook installed, the constructor does nothing beyond creating the object.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only a flag with bit 0 set, such as 1 or 3, hands the body to the hook.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * This field is a non-final copy: reassigning it here leaves R.bool unchanged.
     */
    public static int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;

    public static int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;

    public static int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;
}
