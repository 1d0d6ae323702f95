/*
 * Holds integer identifiers for animation resources as public static fields, each set from a
 * literal when the class is initialized, plus a Titan interception hook. The fields are not final,
 * so any code may overwrite an identifier at runtime, and every later reader sees the new value.
 * The private constructor blocks instantiation from outside the class and only hands construction
 * to the $ic interceptor when one has been installed.
 */
package com.sylara.dxmimageloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
    /**
     * Interceptor slot that the constructor checks; while it stays null the constructor body does
     * nothing.
     */
    public static Interceptable $ic;
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * The values jump from 2130771979 for abc_tooltip_exit to 2130772004, a gap of 25, so the
     * identifiers rise down the list but are not contiguous.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130772004;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130772005;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130772006;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772007;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772008;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130772009;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130772010;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130772011;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772012;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130772013;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772014;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772015;
    public static int design_bottom_sheet_slide_in = 2130772018;
    public static int design_bottom_sheet_slide_out = 2130772019;
    public static int design_snackbar_in = 2130772020;
    public static int design_snackbar_out = 2130772021;
    public static int fragment_fast_out_extra_slow_in = 2130772053;
    /**
     * Transient, so Java serialization skips it; nothing in this class assigns it.
     */
    public transient FieldHolder $fh;

    private R$anim() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The interceptor's decision comes back through newInitContext.flag, not through a
            // return value.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only when bit 1 of the flag is set does construction pass to invokeInitBody with
            // this object as thisArg and return early; otherwise the method falls through and sets
            // no field.
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
