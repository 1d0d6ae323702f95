/*
 * Exposes a set of named int values as public static fields. Each field is copied in the static
 * initializer from the field of the same name in R.integer, when this class is first initialized.
 * Readers use these fields in place of R.integer. The fields are non-final and assigned at run
 * time, so each access reads the value from this class, and the value is never fixed into the
 * caller. The private constructor does nothing beyond consulting the optional $ic hook.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.passport.sapi2.thirdparty.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
    /**
     * This field has no initializer, so it starts null. While it is null, the constructor does
     * nothing.
     */
    public static Interceptable $ic;
    public static int abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur;
    public static int app_bar_elevation_anim_duration;
    public static int bottom_sheet_slide_duration;
    public static int cancel_button_image_alpha;
    public static int common_slide_anim_duration_back;
    public static int common_slide_anim_duration_in;
    public static int config_tooltipAnimTime;
    public static int design_snackbar_text_max_lines;
    public static int design_tab_indicator_anim_duration_ms;
    public static int hide_password_duration;
    public static int mtrl_btn_anim_delay_ms;
    public static int mtrl_btn_anim_duration_ms;
    public static int mtrl_chip_anim_duration;
    public static int mtrl_tab_indicator_anim_duration_ms;
    public static int show_password_duration;
    public static int status_bar_notification_info_maxnum;
    public transient FieldHolder $fh;

    static {
        // Each assignment runs exactly once, during class initialization. After that, a change to
        // a field in either this class or R.integer is not mirrored in the other.
        abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
        abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
        app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
        bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;
        cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
        common_slide_anim_duration_back = R.integer.common_slide_anim_duration_back;
        common_slide_anim_duration_in = R.integer.common_slide_anim_duration_in;
        config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
        design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
        design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;
        hide_password_duration = R.integer.hide_password_duration;
        mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;
        mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;
        mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;
        mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
        show_password_duration = R.integer.show_password_duration;
        // This is the last copy. Every field declared above now holds its R.integer counterpart.
        status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    }

    /**
     * Follows the same steps as the R$drawable constructor. It hands construction to a non-null
     * $ic only when the lowest bit of the returned flag is set; for example, a flag of 1 proceeds
     * and a flag of 2 does not.
     */
    private R$integer() {
        // $ic is read once into a local, so the null check and the hook calls all see the same
        // reference.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                // The object under construction must be placed in the context before
                // invokeInitBody is called.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
