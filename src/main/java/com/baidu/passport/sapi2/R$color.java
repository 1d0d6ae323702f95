/*
 * Publishes color resource ids as non-final static int fields, so callers read each id from this
 * class at run time instead of having it folded into their own code. The values are fixed literals
 * that ascend in step with the alphabetical order of the field names. The private constructor
 * blocks outside instantiation. When a Titan interceptor is set in $ic, the constructor first
 * reports the construction through invokeUnInit. If the returned flag's low bit is set, it hands
 * the body to invokeInitBody and returns.
 */
package com.baidu.passport.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    /**
     * This stays null unless some runtime assigns it. While it is null, the constructor makes no
     * Titan call and does nothing.
     */
    public static Interceptable $ic;
    /**
     * Ids are not contiguous. abc_color_highlight_material is 2131099652 and the next field is
     * 2131099655, a step of 3. So never derive one id by adding an offset to another; read each id
     * from its own field.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    /**
     * Dark and light variants of one name take adjacent values, here 2131099655 then 2131099656.
     * The order follows the names, not the theme, as the pass_base_ui pairs further down show.
     */
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * A wider gap opens after the abc_ block: abc_tint_switch_track is 2131099672 and
     * accent_material_dark is 2131099682, ten apart.
     */
    public static int accent_material_dark = 2131099682;
    public static int accent_material_light = 2131099683;
    public static int background_floating_material_dark = 2131099694;
    public static int background_floating_material_light = 2131099695;
    public static int background_material_dark = 2131099696;
    public static int background_material_light = 2131099697;
    public static int bright_foreground_disabled_material_dark = 2131099826;
    public static int bright_foreground_disabled_material_light = 2131099827;
    public static int bright_foreground_inverse_material_dark = 2131099828;
    public static int bright_foreground_inverse_material_light = 2131099829;
    public static int bright_foreground_material_dark = 2131099830;
    public static int bright_foreground_material_light = 2131099831;
    public static int button_material_dark = 2131099832;
    public static int button_material_light = 2131099833;
    /**
     * These two sit 215 above button_material_light, which is 2131099833, compared with 2131100048
     * here. This is another break in the numbering.
     */
    public static int color_text_gray = 2131100048;
    public static int color_text_white = 2131100049;
    public static int dim_foreground_disabled_material_dark = 2131100096;
    public static int dim_foreground_disabled_material_light = 2131100097;
    public static int dim_foreground_material_dark = 2131100098;
    public static int dim_foreground_material_light = 2131100099;
    public static int error_color_material_dark = 2131100275;
    public static int error_color_material_light = 2131100276;
    public static int foreground_material_dark = 2131100279;
    public static int foreground_material_light = 2131100280;
    public static int highlighted_text_material_dark = 2131100284;
    public static int highlighted_text_material_light = 2131100285;
    public static int material_blue_grey_800 = 2131100328;
    public static int material_blue_grey_900 = 2131100329;
    public static int material_blue_grey_950 = 2131100330;
    public static int material_deep_teal_200 = 2131100331;
    public static int material_deep_teal_500 = 2131100332;
    public static int material_grey_100 = 2131100333;
    public static int material_grey_300 = 2131100334;
    public static int material_grey_50 = 2131100335;
    public static int material_grey_600 = 2131100336;
    public static int material_grey_800 = 2131100337;
    public static int material_grey_850 = 2131100338;
    public static int material_grey_900 = 2131100339;
    public static int notification_action_color_filter = 2131100649;
    public static int notification_icon_bg_color = 2131100650;
    /**
     * Each pass_base_ui dialog color comes as a plain field and a dark field at consecutive
     * values. For the background, 2131100655 is the plain entry and 2131100656 the dark one.
     * Picking a theme therefore means choosing the field name, not adding 1 to an id.
     */
    public static int pass_base_ui_dialog_bg_color = 2131100655;
    public static int pass_base_ui_dialog_bg_dark_color = 2131100656;
    public static int pass_base_ui_dialog_content_text_color = 2131100657;
    public static int pass_base_ui_dialog_content_text_dark_color = 2131100658;
    public static int pass_base_ui_dialog_negative_btn_text_color = 2131100659;
    public static int pass_base_ui_dialog_negative_btn_text_dark_color = 2131100660;
    public static int pass_base_ui_dialog_positive_btn_text_color = 2131100661;
    public static int pass_base_ui_dialog_positive_btn_text_dark_color = 2131100662;
    public static int pass_base_ui_dialog_split_line_color = 2131100663;
    public static int pass_base_ui_dialog_split_line_dark_color = 2131100664;
    /**
     * Here the dark entry comes first: 2131100665, against 2131100666 for title_text_color,
     * because title_dark sorts before title_text. Code that assumes the dark id is always the
     * larger one would pick the wrong color for this pair.
     */
    public static int pass_base_ui_dialog_title_dark_text_color = 2131100665;
    public static int pass_base_ui_dialog_title_text_color = 2131100666;
    public static int primary_dark_material_dark = 2131100672;
    public static int primary_dark_material_light = 2131100673;
    public static int primary_material_dark = 2131100674;
    public static int primary_material_light = 2131100675;
    public static int primary_text_default_material_dark = 2131100676;
    public static int primary_text_default_material_light = 2131100677;
    public static int primary_text_disabled_material_dark = 2131100678;
    public static int primary_text_disabled_material_light = 2131100679;
    public static int ripple_material_dark = 2131100691;
    public static int ripple_material_light = 2131100692;
    /**
     * The account_center title bar colors each come as a normal field and a _darkmode field one
     * value higher, for example 2131100702 and 2131100703 for the background.
     */
    public static int sapi_sdk_account_center_titlebar_bg = 2131100702;
    public static int sapi_sdk_account_center_titlebar_bg_darkmode = 2131100703;
    public static int sapi_sdk_account_center_titlebar_text = 2131100704;
    public static int sapi_sdk_account_center_titlebar_text_darkmode = 2131100705;
    /**
     * The numbering jumps by 128 here, from 2131100705 on the previous line.
     */
    public static int sapi_sdk_background_color = 2131100833;
    public static int sapi_sdk_background_neting_color = 2131100834;
    public static int sapi_sdk_color_4E6EF2 = 2131100835;
    public static int sapi_sdk_color_F4F9FF = 2131100838;
    public static int sapi_sdk_color_white = 2131100839;
    public static int sapi_sdk_common_night_toast_bg_border_color = 2131100846;
    public static int sapi_sdk_common_night_toast_bg_color = 2131100847;
    public static int sapi_sdk_common_toast_bg_border_color = 2131100858;
    public static int sapi_sdk_common_toast_bg_color = 2131100859;
    public static int sapi_sdk_common_toast_text_color = 2131100860;
    public static int sapi_sdk_dark_mode_color = 2131100861;
    /**
     * These fields carry the theme as a prefix rather than a suffix, so the matching plain entry
     * sits elsewhere in the list. For example, sapi_sdk_edit_text_color is 2131100897, 35 values
     * away from 2131100862 here.
     */
    public static int sapi_sdk_dark_mode_edit_text_color = 2131100862;
    public static int sapi_sdk_dark_mode_na_activity_color = 2131100863;
    public static int sapi_sdk_dark_mode_no_network_tv_color = 2131100864;
    public static int sapi_sdk_dark_mode_title_color = 2131100865;
    public static int sapi_sdk_edit_neting_color = 2131100896;
    public static int sapi_sdk_edit_text_color = 2131100897;
    public static int sapi_sdk_explain_camera_detail_color = 2131100898;
    public static int sapi_sdk_fingerprint_dialog_bg = 2131100899;
    public static int sapi_sdk_fingerprint_dialog_bg_color = 2131100900;
    public static int sapi_sdk_fingerprint_dialog_hint_color = 2131100901;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_color = 2131100902;
    /**
     * A _daynight field follows its base field at the next value, here 2131100903 after
     * 2131100902. The positive-button pair below does the same.
     */
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_color_daynight = 2131100903;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_text_color = 2131100904;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_color = 2131100905;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_color_daynight = 2131100906;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_text_color = 2131100907;
    public static int sapi_sdk_fingerprint_dialog_sub_tv_color = 2131100908;
    public static int sapi_sdk_fingerprint_dialog_title_text_color = 2131100909;
    public static int sapi_sdk_night_mode_color = 2131100916;
    public static int sapi_sdk_page_background_color = 2131100917;
    public static int sapi_sdk_page_background_color_dark = 2131100918;
    public static int sapi_sdk_separate_line_color = 2131100919;
    public static int sapi_sdk_separate_line_color_night_mode = 2131100920;
    /**
     * This pair is the one in the sms block where both names carry a suffix. The pairs that follow
     * put the _night_mode field one above the plain one, for example 2131100923 and 2131100924 for
     * the check-code hint text.
     */
    public static int sapi_sdk_sms_bg_light_mode = 2131100921;
    public static int sapi_sdk_sms_bg_night_mode = 2131100922;
    public static int sapi_sdk_sms_edit_check_code_hint_text_color = 2131100923;
    public static int sapi_sdk_sms_edit_check_code_hint_text_color_night_mode = 2131100924;
    public static int sapi_sdk_sms_edit_check_code_text_color = 2131100925;
    public static int sapi_sdk_sms_edit_check_code_text_color_night_mode = 2131100926;
    public static int sapi_sdk_sms_edit_hint_color = 2131100927;
    public static int sapi_sdk_sms_edit_hint_color_night_mode = 2131100928;
    public static int sapi_sdk_sms_edit_phone_text_color = 2131100929;
    public static int sapi_sdk_sms_edit_phone_text_color_night_mode = 2131100930;
    public static int sapi_sdk_sms_get_code_disable_color = 2131100931;
    public static int sapi_sdk_sms_get_code_disable_color_night_mode = 2131100932;
    public static int sapi_sdk_sms_get_code_text_color = 2131100933;
    public static int sapi_sdk_sms_get_code_text_color_night_mode = 2131100934;
    public static int sapi_sdk_sms_prompt_phone_number_error_color = 2131100935;
    public static int sapi_sdk_sms_prompt_phone_number_error_color_night_mode = 2131100936;
    /**
     * The dark loading background is the next value after the plain one: 2131100938 against
     * 2131100937.
     */
    public static int sapi_sdk_sweep_loading_bg = 2131100937;
    public static int sapi_sdk_sweep_loading_bg_dark = 2131100938;
    public static int sapi_sdk_text_white = 2131100939;
    public static int sapi_sdk_title_division_line_color = 2131100942;
    /**
     * Neither these up_sms dialog colors nor the up_sms page colors after them have a dark, night
     * or daynight variant in this class. Each has a single id, with no themed alternative here.
     */
    public static int sapi_sdk_up_sms_dialog_btn_text_color = 2131100943;
    public static int sapi_sdk_up_sms_dialog_divider_color = 2131100944;
    public static int sapi_sdk_up_sms_dialog_feedback_link_color = 2131100945;
    public static int sapi_sdk_up_sms_dialog_message_color = 2131100946;
    public static int sapi_sdk_up_sms_dialog_resend_color = 2131100947;
    public static int sapi_sdk_up_sms_dialog_secondary_btn_text_color = 2131100948;
    public static int sapi_sdk_up_sms_dialog_title_color = 2131100949;
    public static int sapi_sdk_up_sms_page_bg = 2131100950;
    public static int sapi_sdk_up_sms_page_btn_text_color = 2131100951;
    public static int sapi_sdk_up_sms_page_content_color = 2131100952;
    public static int sapi_sdk_up_sms_page_help_color = 2131100953;
    public static int sapi_sdk_up_sms_page_link_color = 2131100954;
    public static int sapi_sdk_up_sms_page_secondary_btn_color = 2131100955;
    public static int sapi_sdk_up_sms_page_title_color = 2131100956;
    public static int sapi_sdk_up_sms_page_value_color = 2131100957;
    public static int sapi_sdk_validation_background_color = 2131100958;
    public static int secondary_text_default_material_dark = 2131100963;
    public static int secondary_text_default_material_light = 2131100964;
    public static int secondary_text_disabled_material_dark = 2131100965;
    public static int secondary_text_disabled_material_light = 2131100966;
    public static int switch_thumb_disabled_material_dark = 2131100978;
    public static int switch_thumb_disabled_material_light = 2131100979;
    public static int switch_thumb_material_dark = 2131100980;
    public static int switch_thumb_material_light = 2131100981;
    public static int switch_thumb_normal_material_dark = 2131100982;
    public static int switch_thumb_normal_material_light = 2131100983;
    public static int tooltip_background_dark = 2131101004;
    public static int tooltip_background_light = 2131101005;
    /**
     * This per-instance field is marked transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;

    /**
     * The constructor is private, so only code in this class or reflection can create an instance.
     * All the ids are static and need no instance.
     */
    private R$color() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The call passes id 65536, the same id the R$bool constructor uses. context.flag is
            // read only after this call returns, so its value is whatever the interceptor left
            // there.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The patch takes over only when bit 1 of the flag is set. For example, flag 1 or 3
            // takes the patched path, while flag 0 or 2 falls through and the constructor ends
            // having done nothing.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is set before invokeInitBody so the patched body has this instance to
                // work on.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning right after invokeInitBody ends construction, with the patched body as
                // the only body that ran.
                return;
            }
        }
    }
}
