/*
 * Holds three boolean resource identifiers, copied from R.bool when the class initializes, plus
 * the Titan $ic hook; the private constructor defers to an interceptor only when one is set.
 */
package com.sylara.dxmimageloader;

import com.sylara.dxmimageloader.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$bool {
    public static Interceptable $ic;
    /**
     * The stored value is the int resource identifier, not the boolean itself; getting true or
     * false means resolving it through the platform's resources.
     */
    public static int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    public static int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
    public static int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;
    public transient FieldHolder $fh;

    private R$bool() {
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
