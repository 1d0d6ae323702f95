/*
 * Mirrors the entries of R.integer as public static fields of the same names, each copied from
 * R.integer when this class is initialized, so code can read them through this class. The fields
 * are not final, and the private constructor follows the same $ic interception path as R$id.
 */
package com.caltetia.glide;

import com.caltetia.glide.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
    public transient FieldHolder $fh;
    /**
     * Each initializer reads the matching R.integer field during this class's static
     * initialization. If that field is a compile-time constant, its value is inlined; otherwise
     * the copy holds what the field held at that moment and does not follow later changes.
     */
    public static int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
    public static int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
    public static int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;
    public static int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
    public static int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
    public static int design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;
    public static int hide_password_duration = R.integer.hide_password_duration;
    public static int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;
    public static int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;
    public static int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;
    public static int mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
    public static int show_password_duration = R.integer.show_password_duration;
    public static int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    public static Interceptable $ic;

    private R$integer() {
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
