/*
 * Maps names to int identifiers in public static fields that are not final, so each read fetches
 * the field's current value at run time and any code may overwrite it. Read top to bottom, the
 * values only increase, from 2131755031 to 2131756700, and none repeats, though the step between
 * neighbours ranges from 1 up to 523. Beside the table, a static Interceptable in $ic decides what
 * the private constructor does: when $ic is null construction is empty, and otherwise the
 * constructor first offers the work to it through a new InitContext.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    /**
     * Null until other code assigns it. The constructor reads it once, and a null value skips
     * every runtime call there.
     */
    public static Interceptable $ic = null;
    /**
     * The 27 fields beginning here occupy 2131755031 through 2131755057 with no hole, each one
     * more than the line above.
     */
    public static int abc_action_bar_home_description = 2131755031;
    public static int abc_action_bar_up_description = 2131755032;
    public static int abc_action_menu_overflow_description = 2131755033;
    public static int abc_action_mode_done = 2131755034;
    public static int abc_activity_chooser_view_see_all = 2131755035;
    public static int abc_activitychooserview_choose_application = 2131755036;
    public static int abc_capital_off = 2131755037;
    public static int abc_capital_on = 2131755038;
    public static int abc_menu_alt_shortcut_label = 2131755039;
    public static int abc_menu_ctrl_shortcut_label = 2131755040;
    public static int abc_menu_delete_shortcut_label = 2131755041;
    public static int abc_menu_enter_shortcut_label = 2131755042;
    public static int abc_menu_function_shortcut_label = 2131755043;
    public static int abc_menu_meta_shortcut_label = 2131755044;
    public static int abc_menu_shift_shortcut_label = 2131755045;
    public static int abc_menu_space_shortcut_label = 2131755046;
    public static int abc_menu_sym_shortcut_label = 2131755047;
    public static int abc_prepend_shortcut_label = 2131755048;
    public static int abc_search_hint = 2131755049;
    public static int abc_searchview_description_clear = 2131755050;
    public static int abc_searchview_description_query = 2131755051;
    public static int abc_searchview_description_search = 2131755052;
    public static int abc_searchview_description_submit = 2131755053;
    public static int abc_searchview_description_voice = 2131755054;
    public static int abc_shareactionprovider_share_with = 2131755055;
    public static int abc_shareactionprovider_share_with_application = 2131755056;
    public static int abc_toolbar_collapse_description = 2131755057;
    /**
     * app_name and appbar_scrolling_view_behavior are two apart (2131755248 and 2131755250), and
     * no field in this class holds 2131755249.
     */
    public static int app_name = 2131755248;
    public static int appbar_scrolling_view_behavior = 2131755250;
    public static int bottom_sheet_behavior = 2131755372;
    /**
     * The seven call_notification fields form the contiguous run 2131755395 to 2131755401.
     */
    public static int call_notification_answer_action = 2131755395;
    public static int call_notification_answer_video_action = 2131755396;
    public static int call_notification_decline_action = 2131755397;
    public static int call_notification_hang_up_action = 2131755398;
    public static int call_notification_incoming_text = 2131755399;
    public static int call_notification_ongoing_text = 2131755400;
    public static int call_notification_screening_text = 2131755401;
    /**
     * After the character_counter pair (2131755414, 2131755415) the next value is 2131755938, a
     * jump of 523 and the widest in the table.
     */
    public static int character_counter_content_description = 2131755414;
    public static int character_counter_pattern = 2131755415;
    public static int fab_transformation_scrim_behavior = 2131755938;
    public static int fab_transformation_sheet_behavior = 2131755939;
    public static int hide_bottom_view_on_scroll_behavior = 2131756021;
    /**
     * The six hms fields cover 2131756024 to 2131756030 but skip 2131756029, so the last one is
     * two above its neighbour.
     */
    public static int hms_apk_not_installed_hints = 2131756024;
    public static int hms_bindfaildlg_message = 2131756025;
    public static int hms_bindfaildlg_title = 2131756026;
    public static int hms_confirm = 2131756027;
    public static int hms_is_spoof = 2131756028;
    public static int hms_spoof_hints = 2131756030;
    public static int mtrl_chip_close_icon_content_description = 2131756200;
    /**
     * password_toggle_content_description at 2131756251 and the four path fields after it, at
     * 2131756252 to 2131756255, make five consecutive values.
     */
    public static int password_toggle_content_description = 2131756251;
    public static int path_password_eye = 2131756252;
    public static int path_password_eye_mask_strike_through = 2131756253;
    public static int path_password_eye_mask_visible = 2131756254;
    public static int path_password_strike_through = 2131756255;
    /**
     * The first five sapi fields run from 2131756404 to 2131756408. The next values are 2131756414
     * to 2131756417, then 2131756420 and 2131756421, so the early part of this group has holes of
     * five values and then two.
     */
    public static int sapi_sdk_account_center_please_relogin = 2131756404;
    public static int sapi_sdk_account_center_webview_title_common_problem = 2131756405;
    public static int sapi_sdk_account_center_webview_title_loading = 2131756406;
    public static int sapi_sdk_account_center_webview_title_online_service = 2131756407;
    public static int sapi_sdk_account_center_webview_title_suggestionFeedback = 2131756408;
    public static int sapi_sdk_cancel = 2131756414;
    public static int sapi_sdk_cfo_login_fail = 2131756415;
    public static int sapi_sdk_common_loading_timeout = 2131756416;
    public static int sapi_sdk_common_retry_btn_text = 2131756417;
    public static int sapi_sdk_dingding_login_fail = 2131756420;
    public static int sapi_sdk_douyin_login_fail = 2131756421;
    /**
     * From sapi_sdk_explain_camera_agree down to sapi_sdk_user_profile_sdcard_unavailable, 80
     * fields fill 2131756424 to 2131756503 without a break. A field inserted inside this stretch
     * would need a value outside the run to stay distinct.
     */
    public static int sapi_sdk_explain_camera_agree = 2131756424;
    public static int sapi_sdk_explain_camera_content = 2131756425;
    public static int sapi_sdk_explain_camera_defuse = 2131756426;
    public static int sapi_sdk_explain_camera_title = 2131756427;
    public static int sapi_sdk_face_login_switch_enable = 2131756428;
    public static int sapi_sdk_facebook_logging = 2131756429;
    public static int sapi_sdk_glory_login_fail = 2131756430;
    public static int sapi_sdk_google_loging = 2131756431;
    public static int sapi_sdk_honor_onekey_login = 2131756432;
    public static int sapi_sdk_huawei_login_fail = 2131756433;
    public static int sapi_sdk_login_content_close = 2131756434;
    public static int sapi_sdk_login_content_des_back = 2131756435;
    public static int sapi_sdk_login_slogan_default = 2131756436;
    public static int sapi_sdk_onekey_login = 2131756437;
    public static int sapi_sdk_sms_get_check_code = 2131756438;
    public static int sapi_sdk_sms_hint_input_check_code = 2131756439;
    public static int sapi_sdk_sms_hint_input_phone = 2131756440;
    public static int sapi_sdk_sms_in_the_login = 2131756441;
    public static int sapi_sdk_sms_prompt_phone_number_error = 2131756442;
    public static int sapi_sdk_sms_re_get_check_code = 2131756443;
    public static int sapi_sdk_sms_second = 2131756444;
    public static int sapi_sdk_third_error_glory = 2131756445;
    public static int sapi_sdk_third_error_hw = 2131756446;
    public static int sapi_sdk_title_account_center = 2131756447;
    public static int sapi_sdk_title_cert_guardian = 2131756448;
    public static int sapi_sdk_title_forget_pwd = 2131756449;
    public static int sapi_sdk_title_login = 2131756450;
    public static int sapi_sdk_title_login_cfo = 2131756451;
    public static int sapi_sdk_title_login_dingding = 2131756452;
    public static int sapi_sdk_title_login_douyin = 2131756453;
    public static int sapi_sdk_title_login_facebook = 2131756454;
    public static int sapi_sdk_title_login_glory = 2131756455;
    public static int sapi_sdk_title_login_google = 2131756456;
    public static int sapi_sdk_title_login_hw = 2131756457;
    public static int sapi_sdk_title_login_mz = 2131756458;
    public static int sapi_sdk_title_login_oppo = 2131756459;
    public static int sapi_sdk_title_login_sina = 2131756460;
    public static int sapi_sdk_title_login_twitter = 2131756461;
    public static int sapi_sdk_title_login_vivo = 2131756462;
    public static int sapi_sdk_title_login_wauth = 2131756463;
    public static int sapi_sdk_title_login_wx_enterprise = 2131756464;
    public static int sapi_sdk_title_login_xiaomi = 2131756465;
    public static int sapi_sdk_title_qr_login = 2131756466;
    public static int sapi_sdk_title_real_name = 2131756467;
    public static int sapi_sdk_title_register = 2131756468;
    public static int sapi_sdk_title_sms_login = 2131756469;
    public static int sapi_sdk_title_switch = 2131756470;
    public static int sapi_sdk_up_sms_confirm_sent_btn = 2131756471;
    public static int sapi_sdk_up_sms_content_label = 2131756472;
    public static int sapi_sdk_up_sms_copied = 2131756473;
    public static int sapi_sdk_up_sms_copy = 2131756474;
    public static int sapi_sdk_up_sms_desc_format = 2131756475;
    public static int sapi_sdk_up_sms_dialog_close = 2131756476;
    public static int sapi_sdk_up_sms_fail_feedback = 2131756477;
    public static int sapi_sdk_up_sms_fail_message = 2131756478;
    public static int sapi_sdk_up_sms_fail_receive_sms = 2131756479;
    public static int sapi_sdk_up_sms_fail_receive_sms_format = 2131756480;
    public static int sapi_sdk_up_sms_fail_resend = 2131756481;
    public static int sapi_sdk_up_sms_fail_title = 2131756482;
    public static int sapi_sdk_up_sms_fail_title_format = 2131756483;
    public static int sapi_sdk_up_sms_fee_notice = 2131756484;
    public static int sapi_sdk_up_sms_hint_format = 2131756485;
    public static int sapi_sdk_up_sms_legacy_confirm_btn = 2131756486;
    public static int sapi_sdk_up_sms_legacy_send_btn = 2131756487;
    public static int sapi_sdk_up_sms_page_title = 2131756488;
    public static int sapi_sdk_up_sms_problem_btn = 2131756489;
    public static int sapi_sdk_up_sms_recipient_label = 2131756490;
    public static int sapi_sdk_up_sms_scene_login = 2131756491;
    public static int sapi_sdk_up_sms_scene_register = 2131756492;
    public static int sapi_sdk_up_sms_send_btn = 2131756493;
    public static int sapi_sdk_up_sms_use_verify_code_format = 2131756494;
    public static int sapi_sdk_up_sms_v2_help_feedback = 2131756495;
    public static int sapi_sdk_up_sms_v2_send_to_label = 2131756496;
    public static int sapi_sdk_up_sms_v2_sms_content_label = 2131756497;
    public static int sapi_sdk_up_sms_v2_step1_desc_format = 2131756498;
    public static int sapi_sdk_up_sms_v2_step1_title = 2131756499;
    public static int sapi_sdk_up_sms_v2_step2_hint = 2131756500;
    public static int sapi_sdk_up_sms_v2_step2_title = 2131756501;
    public static int sapi_sdk_up_sms_v2_title_format = 2131756502;
    public static int sapi_sdk_user_profile_sdcard_unavailable = 2131756503;
    /**
     * The closing two values, 2131756527 and 2131756700, are the largest here, which keeps the
     * order ascending to the end.
     */
    public static int search_menu_title = 2131756527;
    public static int status_bar_notification_info_overflow = 2131756700;
    /**
     * $fh belongs to each instance rather than to the class. No line here writes it, and being
     * transient excludes it from default Java serialization.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so outside code cannot create an instance, and none is needed to read the static
     * fields.
     */
    private R$string() {
        // Reading the static hook once into a local keeps the null check and the two calls below
        // on the same reference.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A new InitContext is created per construction and passed to invokeUnInit under key
            // 65536, after which its flag is inspected.
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // The branch tests bit 0 alone. For example, a flag of 3 hands the body over, while a
            // flag of 2 lets the constructor finish with nothing done.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                // The context gets this object as thisArg before invokeInitBody is called with the
                // same key 65536 used for invokeUnInit.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // The early return stops the constructor after the hook's body has run; on every
                // other path the method ends with an empty body.
                return;
            }
        }
    }
}
