/*
 * Gives integer resource identifiers under their resource names, each copied from R.integer as
 * this class initializes. Each field is an id, and the integer it stands for is read from the
 * app's resources by that id, so the field value is never the setting itself. A private
 * constructor hands construction to the interceptor in $ic when one is present.
 */
package com.dalvolor.wallet.permission;

import com.dalvolor.wallet.permission.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
    public static Interceptable $ic = null;
    public static int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
    public static int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
    public static int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;
    public static int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static int common_slide_anim_duration_back = R.integer.common_slide_anim_duration_back;
    public static int common_slide_anim_duration_in = R.integer.common_slide_anim_duration_in;
    public static int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
    public static int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
    public static int design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;
    /**
     * A name ending in _1 is a separate entry from its base name. For example,
     * wallet_base_titlebar_centertext_maxems and wallet_base_titlebar_centertext_maxems_1 each
     * copy their own field of R.integer and may hold different ids.
     */
    public static int dxm_wallet_base_titlebar_centertext_maxems = R.integer.dxm_wallet_base_titlebar_centertext_maxems;
    public static int dxm_wallet_base_titlebar_centertext_maxems_1 = R.integer.dxm_wallet_base_titlebar_centertext_maxems_1;
    public static int hide_password_duration = R.integer.hide_password_duration;
    public static int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;
    public static int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;
    public static int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;
    public static int mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
    public static int show_password_duration = R.integer.show_password_duration;
    public static int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    public static int wallet_base_lightapp_menu_maxems = R.integer.wallet_base_lightapp_menu_maxems;
    public static int wallet_base_titlebar_centertext_maxems = R.integer.wallet_base_titlebar_centertext_maxems;
    public static int wallet_base_titlebar_centertext_maxems_1 = R.integer.wallet_base_titlebar_centertext_maxems_1;
    public transient FieldHolder $fh;

    /**
     * The interceptor protocol runs only when $ic is set. It makes one invokeUnInit call with a
     * new InitContext, then, if bit 0 of its flag is on, calls invokeInitBody with thisArg set to
     * this. With no interceptor the body is empty.
     */
    private R$integer() {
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
