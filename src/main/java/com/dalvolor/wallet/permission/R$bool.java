/*
 * Lists bool resource identifiers, each taken from the field of the same name in R.bool at class
 * initialization. This class and R.bool therefore give the same number for each name until either
 * side is reassigned.
 */
package com.dalvolor.wallet.permission;

import com.dalvolor.wallet.permission.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$bool {
    public static Interceptable $ic = null;
    public static int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    public static int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
    /**
     * Each field holds a resource identifier, not the boolean itself. The true or false value
     * comes from looking that id up in the app's resources.
     */
    public static int bd_wallet_switch_global_debug = R.bool.bd_wallet_switch_global_debug;
    public static int dxm_wallet_switch_global_debug = R.bool.dxm_wallet_switch_global_debug;
    public static int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;
    public transient FieldHolder $fh;

    private R$bool() {
        // Titan hotfix hook: an installed interceptor may take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
