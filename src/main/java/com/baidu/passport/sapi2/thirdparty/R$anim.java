/*
 * Holds a table of public static int fields, one per name, each set to a fixed integer literal
 * when the class is initialized. It also has a private constructor that hands construction to a
 * Titan Interceptable when one is installed. The fields are not final, so every reader sees
 * whatever the field holds at the moment of reading, and an assignment anywhere changes it for all
 * later readers. The numbers rise in field order but skip values in places.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
    /**
     * Static hook shared by every construction of this class: while it is null the constructor has
     * nothing to do, otherwise construction is routed through it.
     */
    public static Interceptable $ic;

    /**
     * Instance field of the Titan FieldHolder type that this class never reads or writes; being
     * transient keeps it out of Java serialization.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can construct it through this constructor.
     */
    private R$anim() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context is made for each construction; it carries the flag back from the
            // hook and, on the takeover path, the new object to it.
            InitContext context = TitanRuntime.newInitContext();
            // The same id, 65536, is passed to both hook calls, so the two calls refer to one
            // constructor entry.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The hook replaces the constructor body only when bit 0 of the flag is set: flag 3
            // enters this branch, while flag 2 falls through to the normal, empty body.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg must be set before invokeInitBody so the hook receives the object that
                // is being constructed.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here means the hook's body stands in for the default one rather than
                // running in addition to it.
                return;
            }
        }
    }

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
     * The numbering jumps here: abc_tooltip_exit is 2130771979 and this field is 2130771990, a gap
     * of 11, so a value cannot be derived from its neighbour by adding one.
     */
    public static int anim_back_validation_activity = 2130771990;

    public static int anim_open_validation_activity = 2130771995;

    public static int anim_sweep_light_trans = 2130771996;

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

    public static int sapi_sdk_banner_indicator_scale_down = 2130772080;

    public static int sapi_sdk_banner_indicator_scale_up = 2130772081;

    public static int sapi_sdk_new_login_half_slide_in_bottom = 2130772084;

    public static int sapi_sdk_new_login_half_slide_out_bottom = 2130772085;

    public static int sapi_sdk_push_bottom_in = 2130772086;

    public static int sapi_sdk_push_bottom_out = 2130772087;

    public static int sapi_sdk_shake = 2130772088;

    public static int sapi_sdk_slide_left_in = 2130772089;

    public static int sapi_sdk_slide_left_out = 2130772090;

    public static int sapi_sdk_slide_right_in = 2130772091;

    public static int sapi_sdk_slide_right_out = 2130772092;
}
