/*
 * Holds animation resource identifiers as public static int fields, plus the Titan runtime hook
 * fields. Other code reads these fields directly, and nothing here computes or changes them. The
 * private constructor checks the static hook before doing anything else.
 */
package com.baidu.passport.sapi2.core.router;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
    /**
     * The constructor reads this interception hook, and when it is null the constructor does
     * nothing. It is public and static, so every instance shares it and code outside this class
     * can set it.
     */
    public static Interceptable $ic;
    /**
     * None of these fields is final, so any of them can be reassigned at run time, and readers see
     * whatever value was stored last. The values rise with declaration order but are not
     * contiguous.
     */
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
    public static int sapi_sdk_anim_activity_push_bottom_in = 2130772075;
    public static int sapi_sdk_anim_activity_push_bottom_out = 2130772076;
    public static int sapi_sdk_anim_activity_stay = 2130772077;
    public static int sapi_sdk_anim_push_bottom_in = 2130772078;
    public static int sapi_sdk_anim_push_bottom_out = 2130772079;
    public static int sapi_sdk_banner_indicator_scale_down = 2130772080;
    public static int sapi_sdk_banner_indicator_scale_up = 2130772081;
    public static int sapi_sdk_common_dialog_fragment_in = 2130772082;
    public static int sapi_sdk_common_dialog_fragment_out = 2130772083;
    public static int sapi_sdk_new_login_half_slide_in_bottom = 2130772084;
    public static int sapi_sdk_new_login_half_slide_out_bottom = 2130772085;
    public static int sapi_sdk_push_bottom_in = 2130772086;
    public static int sapi_sdk_push_bottom_out = 2130772087;
    public static int sapi_sdk_shake = 2130772088;
    public static int sapi_sdk_slide_left_in = 2130772089;
    public static int sapi_sdk_slide_left_out = 2130772090;
    public static int sapi_sdk_slide_right_in = 2130772091;
    public static int sapi_sdk_slide_right_out = 2130772092;
    /**
     * Being transient, default Java serialization skips this field, and the shown code never
     * assigns it.
     */
    public transient FieldHolder $fh;

    /**
     * Being private, the constructor can only be reached with new from code inside this class.
     */
    private R$anim() {
        // Titan hotfix hook: lets an installed patch take over construction
        Interceptable interceptable = $ic;
        // When no hook is installed, the body is effectively empty and the object is left
        // untouched.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The hook receives the constant 65536 as this constructor's key, along with a fresh
            // context it can write a flag into.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the hook takes over: it gets the new object as thisArg, runs
            // its replacement body under the same key, and the constructor returns at once. With
            // bit 1 clear, as with a flag of 0 or 2, control falls through to the end.
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
