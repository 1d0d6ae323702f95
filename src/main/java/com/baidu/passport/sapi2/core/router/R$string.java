/*
 * Holds named int values for string entries as public static, non-final fields, which callers read
 * directly and nothing here computes. Because they are not compile-time constants, readers see
 * each field's current value rather than a copy fixed at compile time. The only behaviour is the
 * private constructor, which hands construction to the static $ic interceptor when one is set and
 * otherwise does nothing.
 */
package com.baidu.passport.sapi2.core.router;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Final and privately constructed, so the table is used through its static fields rather than
 * through instances.
 */
public final class R$string {
    /**
     * Null until some code assigns it. Being public and non-final, it can be set from anywhere,
     * and only then does the constructor do anything.
     */
    public static Interceptable $ic = null;
    /**
     * Entries follow alphabetical order with rising values, so no two names share a number; the
     * first 27 run contiguously from 2131755031 to 2131755057.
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
     * A gap of 191 separates this value from the one before, and a gap of 1156 from the next. The
     * table is sparse, so a value cannot be derived from an entry's position.
     */
    public static int app_name = 2131755248;
    public static int sapi_sdk_account_center_please_relogin = 2131756404;
    public static int sapi_sdk_account_center_webview_title_common_problem = 2131756405;
    public static int sapi_sdk_account_center_webview_title_loading = 2131756406;
    public static int sapi_sdk_account_center_webview_title_online_service = 2131756407;
    public static int sapi_sdk_account_center_webview_title_suggestionFeedback = 2131756408;
    public static int sapi_sdk_address_add_action = 2131756409;
    public static int sapi_sdk_address_add_tips = 2131756410;
    public static int sapi_sdk_address_empty_tips = 2131756411;
    public static int sapi_sdk_address_selector_title = 2131756412;
    public static int sapi_sdk_address_service_content = 2131756413;
    /**
     * Value 2131756415 is missing between this entry and the next, one of several holes in the
     * sapi_sdk run; the others are 2131756420 to 2131756421, 2131756429 to 2131756431, 2131756433
     * and 2131756445 to 2131756446.
     */
    public static int sapi_sdk_cancel = 2131756414;
    public static int sapi_sdk_common_loading_timeout = 2131756416;
    public static int sapi_sdk_common_retry_btn_text = 2131756417;
    public static int sapi_sdk_dialog_address_hot_item_type_message = 2131756418;
    public static int sapi_sdk_dialog_address_item_type_message = 2131756419;
    public static int sapi_sdk_ecommerce_loading_timeout = 2131756422;
    public static int sapi_sdk_ecommerce_retry_btn_text = 2131756423;
    public static int sapi_sdk_explain_camera_agree = 2131756424;
    public static int sapi_sdk_explain_camera_content = 2131756425;
    public static int sapi_sdk_explain_camera_defuse = 2131756426;
    public static int sapi_sdk_explain_camera_title = 2131756427;
    public static int sapi_sdk_face_login_switch_enable = 2131756428;
    public static int sapi_sdk_honor_onekey_login = 2131756432;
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
    public static int sapi_sdk_title_account_center = 2131756447;
    public static int sapi_sdk_title_cert_guardian = 2131756448;
    public static int sapi_sdk_title_forget_pwd = 2131756449;
    public static int sapi_sdk_title_login = 2131756450;
    /**
     * The title run jumps from 2131756450 to 2131756466 here, skipping fifteen values, then steps
     * by one through 2131756503.
     */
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
     * The last two values sit well past the sapi_sdk run: 2131756527, then 2131756700.
     */
    public static int search_menu_title = 2131756527;
    public static int status_bar_notification_info_overflow = 2131756700;
    /**
     * Instance field marked transient, so default Java serialization omits it; it is separate from
     * the static table.
     */
    public transient FieldHolder $fh;

    /**
     * Returns without effect when $ic is null, which is its initial state.
     */
    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each construction obtains a context from the runtime to carry the flag and the
            // instance between the two calls.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // First interceptor call, with id 65536; afterwards the context's flag decides whether
            // a second call follows.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // For example, a flag of 1 or 3 has bit 0 set and leads to invokeInitBody, while a
            // flag of 0 or 2 does not, so only invokeUnInit runs.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Stored before the second call so the interceptor receives the new instance
                // through the context.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
