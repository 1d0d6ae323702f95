/*
 * Maps each name to a public static int set to an integer literal at class initialization, unlike
 * the animator and bool tables, which copy from R. Fields appear in ascending numeric order, with
 * jumps between groups. Many names come in pairs, dark and light or day and night mode, whose
 * numbers differ by exactly one. The private constructor is the same Titan-routed one used by the
 * other tables: it has no work of its own and defers to the static hook when one is present.
 * Nothing in the class reads its own fields.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    /**
     * Static hook consulted by the constructor; while null, construction finishes without calling
     * into Titan.
     */
    public static Interceptable $ic;

    /**
     * Titan FieldHolder instance field that this class never touches; transient excludes it from
     * Java serialization.
     */
    public transient FieldHolder $fh;

    private R$color() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each construction gets its own context, so the flag and thisArg of one call never
            // leak into another.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 set means the hook takes over: flag 1 runs invokeInitBody and returns, while
            // flag 0 skips straight to the end of the constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The object under construction is handed to the hook through the context before
                // the hook body runs.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * The first and smallest value in the table; the abc_ group that follows climbs by one per
     * field up to 2131099672 at abc_tint_switch_track.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;

    public static int abc_background_cache_hint_selector_material_light = 2131099649;

    public static int abc_btn_colored_borderless_text_material = 2131099650;

    public static int abc_btn_colored_text_material = 2131099651;

    public static int abc_color_highlight_material = 2131099652;

    public static int abc_decor_view_status_guard = 2131099653;

    public static int abc_decor_view_status_guard_light = 2131099654;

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
     * The numbering jumps by 10 from abc_tint_switch_track at 2131099672 to 2131099682 here, so
     * values between groups are not contiguous.
     */
    public static int accent_material_dark = 2131099682;

    public static int accent_material_light = 2131099683;

    public static int androidx_core_ripple_material_light = 2131099691;

    public static int androidx_core_secondary_text_default_material_light = 2131099692;

    public static int background_floating_material_dark = 2131099694;

    public static int background_floating_material_light = 2131099695;

    public static int background_material_dark = 2131099696;

    public static int background_material_light = 2131099697;

    /**
     * The numbering jumps again, by 129, from background_material_light at 2131099697 to
     * 2131099826 here.
     */
    public static int bright_foreground_disabled_material_dark = 2131099826;

    public static int bright_foreground_disabled_material_light = 2131099827;

    public static int bright_foreground_inverse_material_dark = 2131099828;

    public static int bright_foreground_inverse_material_light = 2131099829;

    public static int bright_foreground_material_dark = 2131099830;

    public static int bright_foreground_material_light = 2131099831;

    public static int button_material_dark = 2131099832;

    public static int button_material_light = 2131099833;

    public static int call_notification_answer_color = 2131099834;

    public static int call_notification_decline_color = 2131099835;

    public static int cardview_dark_background = 2131099840;

    public static int cardview_light_background = 2131099841;

    public static int cardview_shadow_end_color = 2131099842;

    public static int cardview_shadow_start_color = 2131099843;

    /**
     * The numbering jumps by 200, from cardview_shadow_start_color at 2131099843 to 2131100043
     * here; color_text_gray then skips ahead by four more, to 2131100048.
     */
    public static int color_primary = 2131100043;

    public static int color_primary_dark = 2131100044;

    public static int color_text_gray = 2131100048;

    public static int color_text_white = 2131100049;

    public static int design_bottom_navigation_shadow_color = 2131100082;

    public static int design_default_color_primary = 2131100083;

    public static int design_default_color_primary_dark = 2131100084;

    public static int design_error = 2131100085;

    public static int design_fab_shadow_end_color = 2131100086;

    public static int design_fab_shadow_mid_color = 2131100087;

    public static int design_fab_shadow_start_color = 2131100088;

    public static int design_fab_stroke_end_inner_color = 2131100089;

    public static int design_fab_stroke_end_outer_color = 2131100090;

    public static int design_fab_stroke_top_inner_color = 2131100091;

    public static int design_fab_stroke_top_outer_color = 2131100092;

    public static int design_snackbar_background_color = 2131100093;

    public static int design_tint_password_toggle = 2131100094;

    public static int dim_foreground_disabled_material_dark = 2131100096;

    public static int dim_foreground_disabled_material_light = 2131100097;

    public static int dim_foreground_material_dark = 2131100098;

    public static int dim_foreground_material_light = 2131100099;

    /**
     * Numbers follow the text order of the names, not the number inside them: gray_1, gray_10 and
     * gray_7 get 2131100272, 2131100273 and 2131100274 in that order.
     */
    public static int emui_color_gray_1 = 2131100272;

    public static int emui_color_gray_10 = 2131100273;

    public static int emui_color_gray_7 = 2131100274;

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

    /**
     * The same text ordering holds here: grey_100, grey_300, grey_50 and grey_600 take consecutive
     * values 2131100333 to 2131100336, so grey_50 sits after grey_300.
     */
    public static int material_grey_100 = 2131100333;

    public static int material_grey_300 = 2131100334;

    public static int material_grey_50 = 2131100335;

    public static int material_grey_600 = 2131100336;

    public static int material_grey_800 = 2131100337;

    public static int material_grey_850 = 2131100338;

    public static int material_grey_900 = 2131100339;

    /**
     * The numbering jumps by 283 from material_grey_900 at 2131100339, and it skips one value
     * again between 2131100623 and mtrl_btn_bg_color_selector at 2131100625.
     */
    public static int mtrl_bottom_nav_colored_item_tint = 2131100622;

    public static int mtrl_bottom_nav_item_tint = 2131100623;

    public static int mtrl_btn_bg_color_selector = 2131100625;

    public static int mtrl_btn_ripple_color = 2131100626;

    public static int mtrl_btn_stroke_color_selector = 2131100627;

    public static int mtrl_btn_text_btn_ripple_color = 2131100628;

    public static int mtrl_btn_text_color_disabled = 2131100629;

    public static int mtrl_btn_text_color_selector = 2131100630;

    public static int mtrl_btn_transparent_bg_color = 2131100631;

    public static int mtrl_chip_background_color = 2131100632;

    public static int mtrl_chip_close_icon_tint = 2131100633;

    public static int mtrl_chip_ripple_color = 2131100634;

    public static int mtrl_chip_text_color = 2131100635;

    public static int mtrl_fab_ripple_color = 2131100636;

    public static int mtrl_scrim_color = 2131100637;

    public static int mtrl_tabs_colored_ripple_color = 2131100638;

    public static int mtrl_tabs_icon_color_selector = 2131100639;

    public static int mtrl_tabs_icon_color_selector_colored = 2131100640;

    public static int mtrl_tabs_legacy_text_color_selector = 2131100641;

    public static int mtrl_tabs_ripple_color = 2131100642;

    public static int mtrl_text_btn_text_color_selector = 2131100643;

    public static int mtrl_textinput_default_box_stroke_color = 2131100644;

    public static int mtrl_textinput_disabled_color = 2131100645;

    public static int mtrl_textinput_filled_box_default_background_color = 2131100646;

    public static int mtrl_textinput_hovered_box_stroke_color = 2131100647;

    public static int notification_action_color_filter = 2131100649;

    public static int notification_icon_bg_color = 2131100650;

    public static int notification_material_background_media_default_color = 2131100651;

    /**
     * Each pass_base_ui_dialog colour is followed by its dark variant at the next number, for
     * example 2131100655 and 2131100656 for the background.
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
     * In this pair the order is reversed: the dark title colour, 2131100665, comes one before the
     * plain title colour, 2131100666.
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
     * The titlebar background and text each have a darkmode partner one number higher, covering
     * 2131100702 to 2131100705.
     */
    public static int sapi_sdk_account_center_titlebar_bg = 2131100702;

    public static int sapi_sdk_account_center_titlebar_bg_darkmode = 2131100703;

    public static int sapi_sdk_account_center_titlebar_text = 2131100704;

    public static int sapi_sdk_account_center_titlebar_text_darkmode = 2131100705;

    /**
     * The numbering jumps by 128, from the titlebar text darkmode at 2131100705 to 2131100833
     * here.
     */
    public static int sapi_sdk_background_color = 2131100833;

    public static int sapi_sdk_background_neting_color = 2131100834;

    public static int sapi_sdk_color_4E6EF2 = 2131100835;

    /**
     * The numbering skips two values after 2131100835, landing on 2131100838.
     */
    public static int sapi_sdk_color_F4F9FF = 2131100838;

    public static int sapi_sdk_color_white = 2131100839;

    public static int sapi_sdk_common_night_toast_bg_border_color = 2131100846;

    public static int sapi_sdk_common_night_toast_bg_color = 2131100847;

    /**
     * The night toast pair ends at 2131100847, and the daytime toast colours resume eleven numbers
     * later, at 2131100858.
     */
    public static int sapi_sdk_common_toast_bg_border_color = 2131100858;

    public static int sapi_sdk_common_toast_bg_color = 2131100859;

    public static int sapi_sdk_common_toast_text_color = 2131100860;

    public static int sapi_sdk_dark_mode_color = 2131100861;

    public static int sapi_sdk_dark_mode_edit_text_color = 2131100862;

    public static int sapi_sdk_dark_mode_na_activity_color = 2131100863;

    public static int sapi_sdk_dark_mode_no_network_tv_color = 2131100864;

    public static int sapi_sdk_dark_mode_title_color = 2131100865;

    /**
     * After sapi_sdk_dark_mode_title_color at 2131100865, the numbering jumps by 31 to here.
     */
    public static int sapi_sdk_edit_neting_color = 2131100896;

    public static int sapi_sdk_edit_text_color = 2131100897;

    public static int sapi_sdk_explain_camera_detail_color = 2131100898;

    public static int sapi_sdk_fingerprint_dialog_bg = 2131100899;

    public static int sapi_sdk_fingerprint_dialog_bg_color = 2131100900;

    public static int sapi_sdk_fingerprint_dialog_hint_color = 2131100901;

    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_color = 2131100902;

    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_color_daynight = 2131100903;

    public static int sapi_sdk_fingerprint_dialog_negative_btn_text_color = 2131100904;

    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_color = 2131100905;

    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_color_daynight = 2131100906;

    public static int sapi_sdk_fingerprint_dialog_positive_btn_text_color = 2131100907;

    public static int sapi_sdk_fingerprint_dialog_sub_tv_color = 2131100908;

    public static int sapi_sdk_fingerprint_dialog_title_text_color = 2131100909;

    /**
     * The numbering jumps by seven, from the fingerprint dialog title colour at 2131100909 to
     * 2131100916 here.
     */
    public static int sapi_sdk_night_mode_color = 2131100916;

    public static int sapi_sdk_page_background_color = 2131100917;

    public static int sapi_sdk_page_background_color_dark = 2131100918;

    public static int sapi_sdk_separate_line_color = 2131100919;

    public static int sapi_sdk_separate_line_color_night_mode = 2131100920;

    /**
     * From here to 2131100936, every sms colour is paired with a night_mode variant exactly one
     * number higher.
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

    public static int sapi_sdk_sweep_loading_bg = 2131100937;

    public static int sapi_sdk_sweep_loading_bg_dark = 2131100938;

    public static int sapi_sdk_text_white = 2131100939;

    public static int sapi_sdk_third_party_background_color = 2131100940;

    /**
     * One value is skipped between the third-party background at 2131100940 and this line at
     * 2131100942.
     */
    public static int sapi_sdk_title_division_line_color = 2131100942;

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

    /**
     * The numbering jumps by five, from the validation background at 2131100958 to here.
     */
    public static int secondary_text_default_material_dark = 2131100963;

    public static int secondary_text_default_material_light = 2131100964;

    public static int secondary_text_disabled_material_dark = 2131100965;

    public static int secondary_text_disabled_material_light = 2131100966;

    /**
     * The six switch_thumb colours alternate dark and light, starting at 2131100978 after a jump
     * of 12 from 2131100966.
     */
    public static int switch_thumb_disabled_material_dark = 2131100978;

    public static int switch_thumb_disabled_material_light = 2131100979;

    public static int switch_thumb_material_dark = 2131100980;

    public static int switch_thumb_material_light = 2131100981;

    public static int switch_thumb_normal_material_dark = 2131100982;

    public static int switch_thumb_normal_material_light = 2131100983;

    /**
     * The numbering jumps by 21 from 2131100983; the tooltip pair and transparent then close the
     * table, and transparent's 2131101006 is the largest value in it.
     */
    public static int tooltip_background_dark = 2131101004;

    public static int tooltip_background_light = 2131101005;

    public static int transparent = 2131101006;
}
