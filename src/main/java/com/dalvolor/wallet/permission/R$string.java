/*
 * Gives each string name a fixed int id of the kind Android's Resources.getString(int) accepts,
 * one public static int field per name, assigned when the class is initialized. Callers read the
 * values directly as R$string.name, and because no field is final, each read fetches the field's
 * current value at run time rather than a constant copied into the caller, so any later assignment
 * is seen everywhere. The ids rise strictly in declaration order, so no two fields here share a
 * value. Instances are never needed, and the private constructor does nothing beyond handing
 * control to a Titan interceptor held in $ic when one is installed.
 */
package com.dalvolor.wallet.permission;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Final with a lone private constructor, so the class cannot be subclassed and code outside it
 * cannot create instances; everything callers use is static and needs no object.
 */
public final class R$string {

        /**
         * Titan interceptor that the constructor checks. No initializer assigns it, so it starts
         * as null, and while it stays null the constructor returns without doing anything. The
         * constructor reads it again on every call, so setting it changes only constructions that
         * start afterwards.
         */
        public static Interceptable $ic;
        /**
         * Per-instance Titan field holder; transient, so default Java serialization skips it, and
         * an instance restored that way would have it as null.
         */
        public transient FieldHolder $fh;
        /**
         * First field and lowest id in the class. It opens 27 names with one prefix on 27
         * consecutive values: 2131755031 + 26 = 2131755057, which is
         * abc_toolbar_collapse_description. Code that steps from one id to the next by adding 1 is
         * only correct inside such an unbroken run, and only while these assignments stay as
         * written.
         */
        public static int abc_action_bar_home_description = 2131755031;
        public static int abc_action_bar_up_description = 2131755032;
        public static int abc_action_menu_overflow_description = 2131755033;
        public static int abc_action_mode_done = 2131755034;
        public static int abc_activity_chooser_view_see_all = 2131755035;
        public static int abc_activitychooserview_choose_application = 2131755036;
        public static int abc_capital_off = 2131755037;
        public static int abc_capital_on = 2131755038;
        /**
         * The nine *_shortcut_label fields from alt to sym hold 2131755039 through 2131755047 in
         * alphabetical order of their names, and abc_prepend_shortcut_label follows at 2131755048,
         * so the modifier labels form one block with no gaps.
         */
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
        /**
         * abc_search_hint (2131755049) and the five abc_searchview_description_* fields
         * (2131755050 to 2131755054) sit next to each other with one id per name.
         */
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
         * The first break in the ids: abc_toolbar_collapse_description is 2131755057 and app_name
         * is 2131755248, a step of 191, and the next field, appbar_scrolling_view_behavior, skips
         * 2131755249. No field in this class holds a value between these neighbours, so a reverse
         * lookup from such a value to a name finds nothing here.
         */
        public static int app_name = 2131755248;
        public static int appbar_scrolling_view_behavior = 2131755250;
        /**
         * The two bank_card_dialog_* fields hold the adjacent values 2131755266 and 2131755267,
         * and they sit 16 above appbar_scrolling_view_behavior (2131755250).
         */
        public static int bank_card_dialog_no_support = 2131755266;
        public static int bank_card_dialog_title = 2131755267;
        /**
         * The bd_wallet_ fields cover 2131755271 to 2131755367 but are not all adjacent:
         * 2131755284 is skipped between balance_withdraw_records and base_third_login_bindphone,
         * 2131755299 to 2131755301 before cancel_bind_title, and 2131755304 to 2131755308 before
         * coupon_money_unit.
         */
        public static int bd_wallet_add_new_card = 2131755271;
        public static int bd_wallet_auth_cancel_auth = 2131755272;
        public static int bd_wallet_auth_card_need_detail = 2131755273;
        public static int bd_wallet_auth_check_xieyi = 2131755274;
        public static int bd_wallet_auth_confirm_to_cancel = 2131755275;
        public static int bd_wallet_auth_newcard_submit_sign = 2131755276;
        public static int bd_wallet_auth_primary_pay_method = 2131755277;
        public static int bd_wallet_auth_protocol_text1 = 2131755278;
        public static int bd_wallet_auth_sel_bank_card_tip = 2131755279;
        public static int bd_wallet_auth_submit_sign = 2131755280;
        public static int bd_wallet_balance_charge_records = 2131755281;
        public static int bd_wallet_balance_pwd_setting_tip2 = 2131755282;
        public static int bd_wallet_balance_withdraw_records = 2131755283;
        /**
         * bd_wallet_base_third_login_bindphone through bd_wallet_base_third_login_title are seven
         * fields at 2131755285 to 2131755291. The same seven suffixes appear again as
         * dxm_wallet_base_third_login_* at 2131755646 to 2131755652, each with its own id, so
         * changing a field here leaves its dxm_ twin as it was. If the pairs are meant to match,
         * they have to be kept in step by hand.
         */
        public static int bd_wallet_base_third_login_bindphone = 2131755285;
        public static int bd_wallet_base_third_login_giveup = 2131755286;
        public static int bd_wallet_base_third_login_negative = 2131755287;
        public static int bd_wallet_base_third_login_normalize = 2131755288;
        public static int bd_wallet_base_third_login_passauth = 2131755289;
        public static int bd_wallet_base_third_login_positive = 2131755290;
        public static int bd_wallet_base_third_login_title = 2131755291;
        public static int bd_wallet_base_to_input_pay_pwd = 2131755292;
        public static int bd_wallet_base_to_retry = 2131755293;
        public static int bd_wallet_bind_card_first = 2131755294;
        public static int bd_wallet_bind_card_first_pay = 2131755295;
        public static int bd_wallet_bind_card_number_overrun = 2131755296;
        public static int bd_wallet_bind_card_second = 2131755297;
        public static int bd_wallet_blank = 2131755298;
        public static int bd_wallet_cancel_bind_title = 2131755302;
        public static int bd_wallet_common_scheme = 2131755303;
        public static int bd_wallet_coupon_money_unit = 2131755309;
        /**
         * bd_wallet_credit (2131755311) and bd_wallet_debit (2131755312) are one apart. The
         * similarly named wallet_base_mode_credit and wallet_base_mode_debit hold 2131756931 and
         * 2131756932, so a value from one pair never equals a value from the other.
         */
        public static int bd_wallet_credit = 2131755311;
        public static int bd_wallet_debit = 2131755312;
        public static int bd_wallet_download_prompt = 2131755313;
        public static int bd_wallet_error = 2131755314;
        public static int bd_wallet_fail_tips = 2131755315;
        public static int bd_wallet_fingerprint_auth_failed = 2131755316;
        public static int bd_wallet_fingerprint_open_guide = 2131755317;
        public static int bd_wallet_fingerprint_open_guide_btn = 2131755318;
        /**
         * The open-guide hints are numbered from 0: hint0 is 2131755319 and hint1 is 2131755320,
         * so hint n equals 2131755319 + n only for n of 0 or 1, and no further hints exist here.
         */
        public static int bd_wallet_fingerprint_open_guide_hint0 = 2131755319;
        public static int bd_wallet_fingerprint_open_guide_hint1 = 2131755320;
        public static int bd_wallet_fingerprint_open_guide_subtitle = 2131755321;
        public static int bd_wallet_fingerprint_pay = 2131755322;
        /**
         * Each fingerprint guide has a title field, a _btn field and a _subtitle field on adjacent
         * ids, for example reopen at 2131755323, 2131755324 and 2131755325 and upgrade at
         * 2131755326 to 2131755328. The open guide spans five ids, 2131755317 to 2131755321,
         * because its two hints sit between the button and the subtitle.
         */
        public static int bd_wallet_fingerprint_reopen_guide = 2131755323;
        public static int bd_wallet_fingerprint_reopen_guide_btn = 2131755324;
        public static int bd_wallet_fingerprint_reopen_guide_subtitle = 2131755325;
        public static int bd_wallet_fingerprint_upgrade_guide = 2131755326;
        public static int bd_wallet_fingerprint_upgrade_guide_btn = 2131755327;
        public static int bd_wallet_fingerprint_upgrade_guide_subtitle = 2131755328;
        public static int bd_wallet_gathering_failed = 2131755329;
        /**
         * bd_wallet_lightapp_no_title is 2131755331 and bd_wallet_gathering_failed is 2131755329,
         * so 2131755330 has no name in this class.
         */
        public static int bd_wallet_lightapp_no_title = 2131755331;
        public static int bd_wallet_load_complete_tips = 2131755332;
        public static int bd_wallet_load_fail = 2131755333;
        public static int bd_wallet_load_fail_tips = 2131755334;
        public static int bd_wallet_login_now = 2131755335;
        public static int bd_wallet_logo_text = 2131755336;
        public static int bd_wallet_logout = 2131755337;
        public static int bd_wallet_modify_card_no = 2131755338;
        public static int bd_wallet_next_update_tips = 2131755339;
        public static int bd_wallet_non_wifi_info = 2131755340;
        public static int bd_wallet_not_include_tips = 2131755341;
        public static int bd_wallet_own_parent_banks = 2131755342;
        public static int bd_wallet_own_support_banks = 2131755343;
        public static int bd_wallet_pay_by_order_price = 2131755344;
        public static int bd_wallet_pay_pwd_free_pp = 2131755345;
        public static int bd_wallet_pay_security_auth = 2131755346;
        public static int bd_wallet_payresult_title = 2131755347;
        public static int bd_wallet_payway = 2131755348;
        public static int bd_wallet_plugin_title = 2131755349;
        public static int bd_wallet_refresh_time = 2131755350;
        public static int bd_wallet_reload = 2131755351;
        public static int bd_wallet_scheme = 2131755352;
        /**
         * The three tab_home fields hold 2131755354 to 2131755356, one step past a skipped
         * 2131755353 after bd_wallet_scheme (2131755352). The names are used exactly as spelled,
         * and any reference elsewhere must match that spelling character for character.
         */
        public static int bd_wallet_tab_home_finance_tab_nmae = 2131755354;
        public static int bd_wallet_tab_home_lifeservice_tab_nmae = 2131755355;
        public static int bd_wallet_tab_home_umoney_tab_nmae = 2131755356;
        public static int bd_wallet_unbind_card_success = 2131755357;
        public static int bd_wallet_update_again_btn = 2131755358;
        public static int bd_wallet_update_btn = 2131755359;
        public static int bd_wallet_update_ret_home_index_btn = 2131755360;
        public static int bd_wallet_withhold_pay_button = 2131755361;
        public static int bd_wallet_withhold_protocal = 2131755362;
        public static int bd_wallet_withhold_protocal_title = 2131755363;
        public static int bd_wallet_withhold_success = 2131755364;
        public static int bd_wallet_withhold_tips = 2131755365;
        public static int bd_wallet_withhold_title = 2131755366;
        /**
         * Last bd_wallet_ id, 2131755367. bottom_sheet_behavior follows at 2131755372, so
         * 2131755368 to 2131755371 have no name here.
         */
        public static int bd_wallet_yuan = 2131755367;
        public static int bottom_sheet_behavior = 2131755372;
        /**
         * camera_decode_bitmap_failed (2131755402) is five below the first of the six
         * card_detection_* fields, which then run without a break from 2131755407 to 2131755412.
         */
        public static int camera_decode_bitmap_failed = 2131755402;
        public static int card_detection_carmera_failed = 2131755407;
        public static int card_detection_compare_confirm = 2131755408;
        public static int card_detection_compare_text1 = 2131755409;
        public static int card_detection_compare_text2 = 2131755410;
        public static int card_detection_description1 = 2131755411;
        public static int card_detection_description2 = 2131755412;
        /**
         * character_counter_content_description (2131755414) and character_counter_pattern
         * (2131755415) are adjacent, and the pair is one past a skipped 2131755413.
         */
        public static int character_counter_content_description = 2131755414;
        public static int character_counter_pattern = 2131755415;
        /**
         * Field order follows ASCII, so names starting with "dxm_" come after
         * "character_counter_pattern" (2131755415) and before "quadalor_" (2131755670). The ids keep
         * that order, but they are not evenly spaced across the break: character_counter_pattern
         * is 2131755415 and dxm_choice_job_err_tip is 2131755564.
         */
        public static int dxm_choice_job_err_tip = 2131755564;
        /**
         * From dxm_choice_job_err_tip at 2131755564, the ids run with no gap through every dxm_,
         * quadalor_ and ebpay_ field down to ebpay_year_month at 2131755881. That is 318 names on
         * 318 consecutive values: 2131755881 − 2131755564 + 1 = 318, split as 106 dxm_, 10
         * quadalor_ and 202 ebpay_.
         */
        public static int dxm_choice_location = 2131755565;
        public static int dxm_continue_real_name = 2131755566;
        public static int dxm_ebpay_add_bankcard = 2131755567;
        public static int dxm_ebpay_bank_phone_title = 2131755568;
        public static int dxm_ebpay_bind_card_result = 2131755569;
        public static int dxm_ebpay_bind_card_success = 2131755570;
        public static int dxm_ebpay_cancel = 2131755571;
        public static int dxm_ebpay_complete_pass = 2131755572;
        public static int dxm_ebpay_confirm = 2131755573;
        public static int dxm_ebpay_exit = 2131755574;
        public static int dxm_ebpay_img = 2131755575;
        public static int dxm_ebpay_know = 2131755576;
        public static int dxm_ebpay_loading = 2131755577;
        public static int dxm_ebpay_no_network = 2131755578;
        public static int dxm_ebpay_not_exit = 2131755579;
        public static int dxm_ebpay_pay_next = 2131755580;
        public static int dxm_ebpay_request_unknown_error = 2131755581;
        public static int dxm_ebpay_resolve_error = 2131755582;
        public static int dxm_ebpay_result_btn_success = 2131755583;
        public static int dxm_ebpay_setting = 2131755584;
        public static int dxm_ebpay_ssl = 2131755585;
        public static int dxm_ebpay_tip = 2131755586;
        public static int dxm_ebpay_verify_pass = 2131755587;
        public static int dxm_ebpay_wallet = 2131755588;
        public static int dxm_finance_brand = 2131755589;
        /**
         * dxm_fp_get_data_fail (2131755590) and fp_get_data_fail (2131755986) differ only by the
         * prefix but hold separate ids 396 apart, so swapping one name for the other changes the
         * value passed on.
         */
        public static int dxm_fp_get_data_fail = 2131755590;
        public static int dxm_licai_balance_bank_card_tip = 2131755591;
        public static int dxm_licai_balance_pay_tip = 2131755592;
        public static int dxm_licai_balance_pay_title_tip = 2131755593;
        public static int dxm_licai_balance_repayment_tip = 2131755594;
        public static int dxm_not_real_name = 2131755595;
        /**
         * The six dxm_pickerview_* ids follow the alphabetical order of the names, not calendar
         * order. day is 2131755598, job_tip 2131755599, month 2131755600 and year 2131755601, so
         * day, month and year do not form one contiguous block.
         */
        public static int dxm_pickerview_address_tip = 2131755596;
        public static int dxm_pickerview_date_tip = 2131755597;
        public static int dxm_pickerview_day = 2131755598;
        public static int dxm_pickerview_job_tip = 2131755599;
        public static int dxm_pickerview_month = 2131755600;
        public static int dxm_pickerview_year = 2131755601;
        /**
         * dxm_price_format (2131755602) and dxm_save_format (2131755603) are adjacent here. The
         * unprefixed price_format and save_format hold 2131756323 and 2131756505, so each prefixed
         * and unprefixed pair are different ids.
         */
        public static int dxm_price_format = 2131755602;
        public static int dxm_save_format = 2131755603;
        public static int dxm_service_reminder_tip = 2131755604;
        public static int dxm_wallet_base_bdaction_more = 2131755605;
        public static int dxm_wallet_base_bdaction_return = 2131755606;
        public static int dxm_wallet_base_bind_for_pay_actual_payment = 2131755607;
        public static int dxm_wallet_base_delete = 2131755608;
        public static int dxm_wallet_base_help_phone_no_dial = 2131755609;
        public static int dxm_wallet_base_loading_new = 2131755610;
        public static int dxm_wallet_base_logout = 2131755611;
        public static int dxm_wallet_base_multi_window_close = 2131755612;
        public static int dxm_wallet_base_multi_window_tips = 2131755613;
        public static int dxm_wallet_base_no_network = 2131755614;
        public static int dxm_wallet_base_no_network_reason = 2131755615;
        /**
         * The six dxm_wallet_base_open_bduss_* fields take 2131755616 to 2131755621, and the six
         * wallet_base_open_bduss_* fields with the same suffixes take 2131756943 to 2131756948.
         * Each wallet_base_ value is its dxm_ twin plus 1327 (2131756943 − 2131755616 = 1327), but
         * that offset is a fact of these two blocks only and is not a rule across the class.
         */
        public static int dxm_wallet_base_open_bduss_network_error = 2131755616;
        public static int dxm_wallet_base_open_bduss_network_resolve_error = 2131755617;
        public static int dxm_wallet_base_open_bduss_network_ssl_error = 2131755618;
        public static int dxm_wallet_base_open_bduss_system_error = 2131755619;
        public static int dxm_wallet_base_open_bduss_system_error_login = 2131755620;
        public static int dxm_wallet_base_open_bduss_system_error_retry = 2131755621;
        public static int dxm_wallet_base_payresult_goto_next = 2131755622;
        /**
         * The dxm_ permission fields run from 2131755623 (access_camera) to 2131755630 (title).
         * The wallet_base_ twins are 1327 higher from access_camera through negative, but
         * wallet_base_permission_open_album_error at 2131756956 has no dxm_ twin, so positive and
         * title are 1328 apart: 2131756957 − 2131755629 = 1328.
         */
        public static int dxm_wallet_base_permission_dialog_access_camera = 2131755623;
        public static int dxm_wallet_base_permission_dialog_access_fine_location = 2131755624;
        public static int dxm_wallet_base_permission_dialog_external_storage = 2131755625;
        public static int dxm_wallet_base_permission_dialog_read_contacts = 2131755626;
        public static int dxm_wallet_base_permission_dialog_record_audio = 2131755627;
        public static int dxm_wallet_base_permission_negative = 2131755628;
        public static int dxm_wallet_base_permission_positive = 2131755629;
        public static int dxm_wallet_base_permission_title = 2131755630;
        public static int dxm_wallet_base_please_login = 2131755631;
        /**
         * The ten digit keys follow key_N = 2131755632 + N for N from 0 to 9. For example, key_7
         * is 2131755632 + 7 = 2131755639. That formula depends on every digit key staying in this
         * order on consecutive values.
         */
        public static int dxm_wallet_base_safekeyboard_key_0 = 2131755632;
        public static int dxm_wallet_base_safekeyboard_key_1 = 2131755633;
        public static int dxm_wallet_base_safekeyboard_key_2 = 2131755634;
        public static int dxm_wallet_base_safekeyboard_key_3 = 2131755635;
        public static int dxm_wallet_base_safekeyboard_key_4 = 2131755636;
        public static int dxm_wallet_base_safekeyboard_key_5 = 2131755637;
        public static int dxm_wallet_base_safekeyboard_key_6 = 2131755638;
        public static int dxm_wallet_base_safekeyboard_key_7 = 2131755639;
        public static int dxm_wallet_base_safekeyboard_key_8 = 2131755640;
        public static int dxm_wallet_base_safekeyboard_key_9 = 2131755641;
        /**
         * key_X takes the next value after key_9, 2131755642. The dxm_ keyboard block has no title
         * field, unlike the wallet_base_ block, which adds wallet_base_safekeyboard_title right
         * after its own key_X.
         */
        public static int dxm_wallet_base_safekeyboard_key_X = 2131755642;
        public static int dxm_wallet_base_ssl_err_msg = 2131755643;
        public static int dxm_wallet_base_ssl_err_title = 2131755644;
        public static int dxm_wallet_base_string_service_forbidden = 2131755645;
        public static int dxm_wallet_base_third_login_bindphone = 2131755646;
        public static int dxm_wallet_base_third_login_giveup = 2131755647;
        public static int dxm_wallet_base_third_login_negative = 2131755648;
        public static int dxm_wallet_base_third_login_normalize = 2131755649;
        public static int dxm_wallet_base_third_login_passauth = 2131755650;
        public static int dxm_wallet_base_third_login_positive = 2131755651;
        public static int dxm_wallet_base_third_login_title = 2131755652;
        public static int dxm_wallet_base_unit = 2131755653;
        public static int dxm_wallet_base_verify_phone_no = 2131755654;
        /**
         * dxm_wallet_camera_blank and dxm_wallet_camera_error (2131755655, 2131755656) are
         * separate from wallet_camera_blank and wallet_camera_error (2131757003, 2131757004),
         * though both pairs keep blank one below error.
         */
        public static int dxm_wallet_camera_blank = 2131755655;
        public static int dxm_wallet_camera_error = 2131755656;
        public static int dxm_wallet_continue_load = 2131755657;
        public static int dxm_wallet_gathering_failed = 2131755658;
        public static int dxm_wallet_lightapp_close = 2131755659;
        public static int dxm_wallet_lightapp_return = 2131755660;
        public static int dxm_wallet_load_fail = 2131755661;
        public static int dxm_wallet_logout = 2131755662;
        public static int dxm_wallet_not_include_tips = 2131755663;
        public static int dxm_wallet_open_certificate_dialog_btn = 2131755664;
        public static int dxm_wallet_open_certificate_dialog_title = 2131755665;
        public static int dxm_wallet_reload = 2131755666;
        public static int dxm_wallet_tip = 2131755667;
        /**
         * Three withhold protocal_title fields exist with distinct ids:
         * bd_wallet_withhold_protocal_title at 2131755363, this one at 2131755668, and none in the
         * wallet_ block, which has only wallet_base_ names for other texts.
         */
        public static int dxm_wallet_withhold_protocal_title = 2131755668;
        public static int dxm_wallet_withhold_success = 2131755669;
        /**
         * "quadalor_" sorts after every "dxm_" name, since 'p' (0x70) comes after '_' (0x5F). That
         * is why quadalor_banksign_dialog_title (2131755670) follows dxm_wallet_withhold_success
         * (2131755669) directly.
         */
        public static int quadalor_banksign_dialog_title = 2131755670;
        public static int quadalor_banksign_guide_pay_btn = 2131755671;
        public static int quadalor_banksign_guide_sgin_btn = 2131755672;
        /**
         * The ten quadalor_banksign_* ids, 2131755670 to 2131755679, follow name order rather than
         * step order: step1_subtitle (2131755673) comes before step1_title (2131755674), and
         * guide_subtitle and guide_title (2131755677, 2131755678) come after all the step titles.
         */
        public static int quadalor_banksign_guide_step1_subtitle = 2131755673;
        public static int quadalor_banksign_guide_step1_title = 2131755674;
        public static int quadalor_banksign_guide_step2_title = 2131755675;
        public static int quadalor_banksign_guide_step3_title = 2131755676;
        public static int quadalor_banksign_guide_subtitle = 2131755677;
        public static int quadalor_banksign_guide_title = 2131755678;
        public static int quadalor_banksign_web_title = 2131755679;
        /**
         * Starts the ebpay_ fields at 2131755680, one above quadalor_banksign_web_title
         * (2131755679). The run of ids continues unbroken even though the name prefix changes
         * here.
         */
        public static int ebpay_abandom_pay_comfirm = 2131755680;
        public static int ebpay_abandon_pay = 2131755681;
        public static int ebpay_add_bankcard = 2131755682;
        public static int ebpay_address_tip = 2131755683;
        public static int ebpay_auth_payresult_pay_success = 2131755684;
        public static int ebpay_auth_payresult_sign_success = 2131755685;
        public static int ebpay_auto_fill_sms_no_permission = 2131755686;
        public static int ebpay_balance_pay = 2131755687;
        public static int ebpay_bank_bind_phone = 2131755688;
        public static int ebpay_bank_bind_phone_errortip = 2131755689;
        public static int ebpay_bank_count_beyond = 2131755690;
        public static int ebpay_bank_cvv2 = 2131755691;
        public static int ebpay_bank_cvv2_errortip = 2131755692;
        public static int ebpay_bank_phone = 2131755693;
        public static int ebpay_bank_phone_title = 2131755694;
        public static int ebpay_bankcard_fullof = 2131755695;
        public static int ebpay_bankcard_overflow_tips2 = 2131755696;
        /**
         * ebpay_bd_wallet (2131755697) is followed by the four ebpay_bd_wallet_base_coupon_*
         * fields at 2131755698 to 2131755701, so the coupon texts form one block of four.
         */
        public static int ebpay_bd_wallet = 2131755697;
        public static int ebpay_bd_wallet_base_coupon_info = 2131755698;
        public static int ebpay_bd_wallet_base_coupon_no_more = 2131755699;
        public static int ebpay_bd_wallet_base_coupon_tocheck = 2131755700;
        public static int ebpay_bd_wallet_base_coupon_tosee = 2131755701;
        public static int ebpay_bind_card_result = 2131755702;
        public static int ebpay_bind_card_success = 2131755703;
        public static int ebpay_cancel = 2131755704;
        public static int ebpay_cancel_pay = 2131755705;
        public static int ebpay_card_end_dim = 2131755706;
        public static int ebpay_card_no = 2131755707;
        public static int ebpay_card_tip = 2131755708;
        public static int ebpay_certificate = 2131755709;
        public static int ebpay_check_pwd = 2131755710;
        public static int ebpay_check_pwd_close_hce = 2131755711;
        public static int ebpay_check_pwd_close_showcode = 2131755712;
        public static int ebpay_check_pwd_modify_pwd = 2131755713;
        public static int ebpay_check_pwd_save = 2131755714;
        public static int ebpay_choose_bind_continue = 2131755715;
        public static int ebpay_choose_bind_sure = 2131755716;
        public static int ebpay_choose_confirm = 2131755717;
        public static int ebpay_choose_credit_tip2 = 2131755718;
        public static int ebpay_choose_modify_card = 2131755719;
        public static int ebpay_complete_pass = 2131755720;
        public static int ebpay_complete_tip = 2131755721;
        /**
         * The ebpay_complete_tip fields carry suffix numbers 1, 4, 5, 6, 7 and 8 on the
         * consecutive values 2131755722 to 2131755727, so the suffix is not an offset. tip4 is
         * 2131755723, not 2131755722 + 3, and code cannot reach tip N by adding N to the tip1 id.
         */
        public static int ebpay_complete_tip1 = 2131755722;
        public static int ebpay_complete_tip4 = 2131755723;
        public static int ebpay_complete_tip5 = 2131755724;
        public static int ebpay_complete_tip6 = 2131755725;
        public static int ebpay_complete_tip7 = 2131755726;
        public static int ebpay_complete_tip8 = 2131755727;
        public static int ebpay_compliance_tip = 2131755728;
        public static int ebpay_confirm = 2131755729;
        public static int ebpay_confirm_abandon_pay = 2131755730;
        public static int ebpay_confirm_ret_msg = 2131755731;
        public static int ebpay_contact_kefu = 2131755732;
        public static int ebpay_credit_pay = 2131755733;
        public static int ebpay_cvv2_tip = 2131755734;
        public static int ebpay_cvv2_tip_title = 2131755735;
        public static int ebpay_date_tip = 2131755736;
        public static int ebpay_date_tip_title = 2131755737;
        public static int ebpay_discount_tip = 2131755738;
        public static int ebpay_discount_tips = 2131755739;
        public static int ebpay_error_cer = 2131755740;
        public static int ebpay_exit = 2131755741;
        public static int ebpay_feedback_btn_submit = 2131755742;
        public static int ebpay_feedback_default_link = 2131755743;
        public static int ebpay_find_password = 2131755744;
        public static int ebpay_find_pwd_get_cardlist_failed = 2131755745;
        public static int ebpay_gender_tip = 2131755746;
        public static int ebpay_get_sms_code = 2131755747;
        public static int ebpay_get_sms_error = 2131755748;
        public static int ebpay_get_sms_error_dialog_title = 2131755749;
        public static int ebpay_get_voice_code = 2131755750;
        public static int ebpay_get_voice_code_error = 2131755751;
        public static int ebpay_get_voice_code_error_title = 2131755752;
        public static int ebpay_has_no_avaible_pay_type = 2131755753;
        public static int ebpay_hint_last4num = 2131755754;
        public static int ebpay_id_card = 2131755755;
        public static int ebpay_id_card_end_date = 2131755756;
        public static int ebpay_id_card_end_date_hint = 2131755757;
        public static int ebpay_id_card_end_date_long_hint = 2131755758;
        public static int ebpay_id_card_errortip = 2131755759;
        public static int ebpay_id_card_long_date = 2131755760;
        public static int ebpay_id_card_long_date_tip = 2131755761;
        public static int ebpay_id_card_start_date = 2131755762;
        public static int ebpay_id_card_start_date_hint = 2131755763;
        public static int ebpay_id_cardholder_id_cardnum = 2131755764;
        public static int ebpay_img = 2131755765;
        public static int ebpay_input_sms_code = 2131755766;
        public static int ebpay_intermediarypay_pwdcheck = 2131755767;
        public static int ebpay_intermediarypay_pwdcheck_tip = 2131755768;
        public static int ebpay_job_tip = 2131755769;
        public static int ebpay_know = 2131755770;
        public static int ebpay_last_nums = 2131755771;
        public static int ebpay_loading = 2131755772;
        public static int ebpay_man_tip = 2131755773;
        public static int ebpay_mobile_tip = 2131755774;
        public static int ebpay_modify_phone = 2131755775;
        public static int ebpay_modify_success = 2131755776;
        public static int ebpay_name = 2131755777;
        public static int ebpay_name_error_tip = 2131755778;
        public static int ebpay_name_tip = 2131755779;
        public static int ebpay_name_title = 2131755780;
        public static int ebpay_nationality_china = 2131755781;
        public static int ebpay_nationality_tip = 2131755782;
        public static int ebpay_need_pay_amount = 2131755783;
        public static int ebpay_no_network = 2131755784;
        public static int ebpay_none_passid_tips = 2131755785;
        public static int ebpay_not_exit = 2131755786;
        /**
         * Here the suffix does line up with the value: operation_tipN equals 2131755786 + N for N
         * from 1 to 5. For example, tip3 is 2131755786 + 3 = 2131755789.
         */
        public static int ebpay_operation_tip1 = 2131755787;
        public static int ebpay_operation_tip2 = 2131755788;
        public static int ebpay_operation_tip3 = 2131755789;
        public static int ebpay_operation_tip4 = 2131755790;
        public static int ebpay_operation_tip5 = 2131755791;
        /**
         * The voice-verify tips start at 2 with no tip1: tip2, tip3 and tip4 are 2131755792 to
         * 2131755794, which is 2131755790 + N. That base differs from the one for operation_tipN,
         * so the two series need separate arithmetic.
         */
        public static int ebpay_operation_voice_verify_tip2 = 2131755792;
        public static int ebpay_operation_voice_verify_tip3 = 2131755793;
        public static int ebpay_operation_voice_verify_tip4 = 2131755794;
        public static int ebpay_pass_locked_tip = 2131755795;
        public static int ebpay_pay_checkcard = 2131755796;
        public static int ebpay_pay_error_huafei = 2131755797;
        public static int ebpay_pay_error_zhuanzhuang = 2131755798;
        public static int ebpay_pay_fail = 2131755799;
        public static int ebpay_pay_next = 2131755800;
        public static int ebpay_pay_paying = 2131755801;
        public static int ebpay_pay_success = 2131755802;
        public static int ebpay_payaccount = 2131755803;
        public static int ebpay_payresult_order_amount = 2131755804;
        public static int ebpay_payresult_transfer_success = 2131755805;
        public static int ebpay_paytype = 2131755806;
        public static int ebpay_please_input_pwd1 = 2131755807;
        public static int ebpay_please_input_pwd2 = 2131755808;
        public static int ebpay_pwd_changed = 2131755809;
        /**
         * The eight ebpay_pwd_check_sub_tip_for_* fields hold 2131755811 to 2131755818, and the
         * five ebpay_pwd_check_tip* fields hold 2131755819 to 2131755823. close_showcode appears
         * in both families with different ids: sub_tip_for_close_showcode is 2131755813 and
         * tip_close_showcode is 2131755820.
         */
        public static int ebpay_pwd_check_msg_for_halfscreen_pwd_verify = 2131755810;
        public static int ebpay_pwd_check_sub_tip_for_bind_or_complete_card = 2131755811;
        public static int ebpay_pwd_check_sub_tip_for_close_hce = 2131755812;
        public static int ebpay_pwd_check_sub_tip_for_close_showcode = 2131755813;
        public static int ebpay_pwd_check_sub_tip_for_complete_pay = 2131755814;
        public static int ebpay_pwd_check_sub_tip_for_open_hce = 2131755815;
        public static int ebpay_pwd_check_sub_tip_for_save = 2131755816;
        public static int ebpay_pwd_check_sub_tip_for_unbind_card = 2131755817;
        public static int ebpay_pwd_check_sub_tip_for_verify = 2131755818;
        public static int ebpay_pwd_check_tip = 2131755819;
        public static int ebpay_pwd_check_tip_close_showcode = 2131755820;
        public static int ebpay_pwd_check_tip_modify_pwd = 2131755821;
        public static int ebpay_pwd_check_tip_save = 2131755822;
        public static int ebpay_pwd_check_tip_unbind_card = 2131755823;
        public static int ebpay_pwd_check_title = 2131755824;
        public static int ebpay_pwd_close_promotion_dialog = 2131755825;
        public static int ebpay_pwd_confim_tip_pay = 2131755826;
        public static int ebpay_pwd_done = 2131755827;
        public static int ebpay_pwd_explain = 2131755828;
        public static int ebpay_pwd_forget = 2131755829;
        public static int ebpay_pwd_promotion_message = 2131755830;
        public static int ebpay_pwd_set_new_sub_tip = 2131755831;
        public static int ebpay_pwd_set_new_tip_sub = 2131755832;
        public static int ebpay_pwd_set_tip = 2131755833;
        public static int ebpay_pwd_to_pay = 2131755834;
        public static int ebpay_pwd_use_explain = 2131755835;
        public static int ebpay_pwdpay_balance_tips = 2131755836;
        public static int ebpay_pwdpay_balance_txt = 2131755837;
        public static int ebpay_pwdpay_credit_tips = 2131755838;
        public static int ebpay_pwdpay_payment_select = 2131755839;
        /**
         * ebpay_recall (2131755840), ebpay_recall_timer (2131755841) and ebpay_resend (2131755842)
         * are adjacent. They are separate ids from new_bind_card_check_sms_resend (2131756227) and
         * from the sapi_sdk_sms_ fields.
         */
        public static int ebpay_recall = 2131755840;
        public static int ebpay_recall_timer = 2131755841;
        public static int ebpay_resend = 2131755842;
        public static int ebpay_resolve_error = 2131755843;
        public static int ebpay_result_btn_success = 2131755844;
        public static int ebpay_safe_handle = 2131755845;
        public static int ebpay_select_coupon = 2131755846;
        public static int ebpay_set_phone_paycode = 2131755847;
        public static int ebpay_set_pwd_success = 2131755848;
        public static int ebpay_setting = 2131755849;
        public static int ebpay_settings = 2131755850;
        public static int ebpay_sign_contract_result = 2131755851;
        public static int ebpay_sign_fail = 2131755852;
        public static int ebpay_sign_paying = 2131755853;
        public static int ebpay_sms_pwd_error_tip = 2131755854;
        /**
         * The ebpay_sms_* fields run from 2131755855 to 2131755860. Each voice_verify variant sits
         * directly after its plain twin, for example top_tip at 2131755859 and
         * top_tip_voice_verify at 2131755860.
         */
        public static int ebpay_sms_sent = 2131755855;
        public static int ebpay_sms_tips_get_code_first = 2131755856;
        public static int ebpay_sms_title_tip_security_check = 2131755857;
        public static int ebpay_sms_title_tip_voice_verify = 2131755858;
        public static int ebpay_sms_top_tip = 2131755859;
        public static int ebpay_sms_top_tip_voice_verify = 2131755860;
        public static int ebpay_ssl = 2131755861;
        public static int ebpay_submit_pay = 2131755862;
        public static int ebpay_tip = 2131755863;
        public static int ebpay_title_complete_fixmsg = 2131755864;
        public static int ebpay_title_complete_info = 2131755865;
        public static int ebpay_title_complete_info_for_pay = 2131755866;
        public static int ebpay_title_find_pwd = 2131755867;
        public static int ebpay_title_risk_control = 2131755868;
        public static int ebpay_true_name = 2131755869;
        public static int ebpay_update_info_tips = 2131755870;
        public static int ebpay_update_version_tips = 2131755871;
        public static int ebpay_use_new_card = 2131755872;
        public static int ebpay_use_newcard_topay = 2131755873;
        public static int ebpay_use_other_paytype = 2131755874;
        public static int ebpay_valid_date = 2131755875;
        public static int ebpay_valid_date_errortip = 2131755876;
        public static int ebpay_verify_fail = 2131755877;
        public static int ebpay_verify_pass = 2131755878;
        public static int ebpay_wallet_continue_pay = 2131755879;
        public static int ebpay_woman_tip = 2131755880;
        /**
         * Last of the unbroken 318-value run, 2131755881. fab_transformation_scrim_behavior
         * follows at 2131755938, so 2131755882 to 2131755937 have no name in this class.
         */
        public static int ebpay_year_month = 2131755881;
        public static int fab_transformation_scrim_behavior = 2131755938;
        public static int fab_transformation_sheet_behavior = 2131755939;
        /**
         * The three fp_* fields sit at 2131755986 to 2131755988, 47 above
         * fab_transformation_sheet_behavior (2131755939).
         */
        public static int fp_get_data_fail = 2131755986;
        public static int fp_img = 2131755987;
        public static int fp_not_login = 2131755988;
        public static int hide_bottom_view_on_scroll_behavior = 2131756021;
        /**
         * Opens the 30 lbspay_ fields, 2131756068 to 2131756097, all consecutive: 2131756097 −
         * 2131756068 + 1 = 30.
         */
        public static int lbspay_back = 2131756068;
        public static int lbspay_cancel = 2131756069;
        public static int lbspay_channel_choose = 2131756070;
        public static int lbspay_confirm = 2131756071;
        public static int lbspay_make_sure_confirm = 2131756072;
        public static int lbspay_pay = 2131756073;
        /**
         * lbspay_pay_VALID (2131756074) sits between lbspay_pay (2131756073) and
         * lbspay_pay_brand_desc (2131756075), which matches ASCII order because uppercase V (0x56)
         * sorts before lowercase b (0x62).
         */
        public static int lbspay_pay_VALID = 2131756074;
        public static int lbspay_pay_brand_desc = 2131756075;
        public static int lbspay_pay_cancel = 2131756076;
        public static int lbspay_pay_confirm_payamount = 2131756077;
        public static int lbspay_pay_confirm_paydesc = 2131756078;
        public static int lbspay_pay_guide_dxm_wallet_pay_type_msg = 2131756079;
        public static int lbspay_pay_guide_install_ali_pay_pkg_confirm = 2131756080;
        public static int lbspay_pay_guide_install_ali_pay_pkg_msg = 2131756081;
        public static int lbspay_pay_id_url_isnull = 2131756082;
        /**
         * lbspay_pay_no_instll_wx (2131756083) and lbspay_wx_not_installed (2131756096) are
         * different fields 13 apart, so a caller has to pick the one it means by exact name.
         */
        public static int lbspay_pay_no_instll_wx = 2131756083;
        public static int lbspay_pay_not_wechat_alipay = 2131756084;
        public static int lbspay_pay_sign_fail = 2131756085;
        public static int lbspay_pay_sign_result_query_success = 2131756086;
        public static int lbspay_pay_sign_success = 2131756087;
        public static int lbspay_pay_timeout_prompt = 2131756088;
        public static int lbspay_pay_use_dxm_wallet_pay_type = 2131756089;
        public static int lbspay_pay_wx_api_fail = 2131756090;
        public static int lbspay_pay_wx_api_success = 2131756091;
        public static int lbspay_title = 2131756092;
        public static int lbspay_title_name = 2131756093;
        public static int lbspay_title_new = 2131756094;
        public static int lbspay_wx_getpay_failed = 2131756095;
        public static int lbspay_wx_not_installed = 2131756096;
        public static int lbspay_wx_start_failed = 2131756097;
        public static int mtrl_chip_close_icon_content_description = 2131756200;
        /**
         * new_bind_card_check_sms_resend (2131756227) comes before new_bindcard_date_tip
         * (2131756228). In ASCII the underscore (0x5F) sorts before c (0x63), so the prefix
         * spelled with an underscore is listed first.
         */
        public static int new_bind_card_check_sms_resend = 2131756227;
        public static int new_bindcard_date_tip = 2131756228;
        /**
         * password_toggle_content_description (2131756251) and the four path_password_* fields
         * (2131756252 to 2131756255) form five consecutive ids.
         */
        public static int password_toggle_content_description = 2131756251;
        public static int path_password_eye = 2131756252;
        public static int path_password_eye_mask_strike_through = 2131756253;
        public static int path_password_eye_mask_visible = 2131756254;
        public static int path_password_strike_through = 2131756255;
        public static int price_format = 2131756323;
        /**
         * The sapi_sdk_ fields are sparse: after 2131756404 and 2131756405, the next is
         * 2131756407, then 2131756414, then 2131756416. Only some stretches, such as the seven
         * sms_ fields, are unbroken.
         */
        public static int sapi_sdk_account_center_please_relogin = 2131756404;
        public static int sapi_sdk_account_center_webview_title_common_problem = 2131756405;
        public static int sapi_sdk_account_center_webview_title_online_service = 2131756407;
        public static int sapi_sdk_cancel = 2131756414;
        public static int sapi_sdk_common_loading_timeout = 2131756416;
        public static int sapi_sdk_common_retry_btn_text = 2131756417;
        public static int sapi_sdk_explain_camera_agree = 2131756424;
        public static int sapi_sdk_explain_camera_content = 2131756425;
        public static int sapi_sdk_explain_camera_defuse = 2131756426;
        public static int sapi_sdk_explain_camera_title = 2131756427;
        public static int sapi_sdk_face_login_switch_enable = 2131756428;
        public static int sapi_sdk_login_content_close = 2131756434;
        public static int sapi_sdk_login_content_des_back = 2131756435;
        /**
         * The seven sapi_sdk_sms_* fields run from 2131756438 to 2131756444 with no gap.
         */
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
         * sapi_sdk_title_qr_login is 2131756466, 16 above sapi_sdk_title_login (2131756450). The
         * title fields split into a block of four (2131756447 to 2131756450) and a block of five
         * (2131756466 to 2131756470).
         */
        public static int sapi_sdk_title_qr_login = 2131756466;
        public static int sapi_sdk_title_real_name = 2131756467;
        public static int sapi_sdk_title_register = 2131756468;
        public static int sapi_sdk_title_sms_login = 2131756469;
        public static int sapi_sdk_title_switch = 2131756470;
        /**
         * sapi_sdk_user_profile_sdcard_unavailable (2131756503) is the last sapi_sdk_ id.
         * save_format follows two later at 2131756505.
         */
        public static int sapi_sdk_user_profile_sdcard_unavailable = 2131756503;
        public static int save_format = 2131756505;
        public static int search_menu_title = 2131756527;
        public static int status_bar_notification_info_overflow = 2131756700;
        /**
         * Two walet_base_ fields at 2131756857 and 2131756858 begin a run that carries straight
         * into the wallet_ fields. From here to wallet_base_fp_fix_tip (2131756913), 57 names sit
         * on 57 consecutive values.
         */
        public static int walet_base_card_num_prefix = 2131756857;
        public static int walet_base_sms_input_tip = 2131756858;
        /**
         * The 36 wallet_access_* fields take 2131756859 to 2131756894, starting directly after
         * walet_base_sms_input_tip.
         */
        public static int wallet_access_agree_protocol = 2131756859;
        public static int wallet_access_back = 2131756860;
        public static int wallet_access_button = 2131756861;
        public static int wallet_access_change_to_fingerprint_pay = 2131756862;
        public static int wallet_access_change_to_password_pay = 2131756863;
        public static int wallet_access_checkcard_info = 2131756864;
        public static int wallet_access_clean = 2131756865;
        public static int wallet_access_clean_phone = 2131756866;
        public static int wallet_access_confirm_info_for_pay = 2131756867;
        public static int wallet_access_disagree_protocol = 2131756868;
        public static int wallet_access_fingerprint_pay = 2131756869;
        public static int wallet_access_forget_password_action_dec = 2131756870;
        public static int wallet_access_input_bank_phone = 2131756871;
        public static int wallet_access_password_des = 2131756872;
        public static int wallet_access_password_pay = 2131756873;
        public static int wallet_access_pay_password = 2131756874;
        public static int wallet_access_reserve_number_fault_action = 2131756875;
        public static int wallet_access_reserve_phone_des = 2131756876;
        public static int wallet_access_retrieve_password_action_dec = 2131756877;
        public static int wallet_access_retrieve_verify_code = 2131756878;
        public static int wallet_access_retrieve_voice_verify_code = 2131756879;
        public static int wallet_access_safeguard_details = 2131756880;
        public static int wallet_access_scan_bank_card = 2131756881;
        public static int wallet_access_select_passport_des = 2131756882;
        public static int wallet_access_set_pay_type = 2131756883;
        public static int wallet_access_support_cash_card = 2131756884;
        public static int wallet_access_support_credit_card = 2131756885;
        public static int wallet_access_use_balance_des = 2131756886;
        public static int wallet_access_use_new_car_pay = 2131756887;
        public static int wallet_access_use_new_car_pay_action = 2131756888;
        public static int wallet_access_use_new_card_des = 2131756889;
        public static int wallet_access_view_help_number = 2131756890;
        public static int wallet_access_view_solutions_for_not_received_call = 2131756891;
        public static int wallet_access_view_solutions_for_retrieve_code = 2131756892;
        public static int wallet_access_view_support_bank = 2131756893;
        public static int wallet_access_what_is_password = 2131756894;
        public static int wallet_alipay_jd_wx_pay_tips = 2131756895;
        public static int wallet_bank_info_change = 2131756896;
        /**
         * The first wallet_base_ block runs from 2131756897 (account) to 2131756913 (fp_fix_tip).
         * wallet_base_help_phone_no_dial then jumps to 2131756917, skipping 2131756914 to
         * 2131756916.
         */
        public static int wallet_base_account = 2131756897;
        public static int wallet_base_actual_payment = 2131756898;
        public static int wallet_base_apply_success = 2131756899;
        public static int wallet_base_auth_confirm_pay = 2131756900;
        public static int wallet_base_bank_handling = 2131756901;
        public static int wallet_base_bdaction_more = 2131756902;
        public static int wallet_base_bdaction_return = 2131756903;
        public static int wallet_base_bind_for_pay_actual_payment = 2131756904;
        public static int wallet_base_bind_success = 2131756905;
        public static int wallet_base_buscard_setting_tip = 2131756906;
        public static int wallet_base_close = 2131756907;
        public static int wallet_base_confirm_pay = 2131756908;
        public static int wallet_base_contacts_not_up = 2131756909;
        public static int wallet_base_delete = 2131756910;
        public static int wallet_base_finish_living_verify = 2131756911;
        public static int wallet_base_fp_fix_sure = 2131756912;
        public static int wallet_base_fp_fix_tip = 2131756913;
        public static int wallet_base_help_phone_no_dial = 2131756917;
        /**
         * wallet_base_loading at 2131756927 opens the longest gap-free run in the class. It
         * reaches wallet_personal_bank_card_tip_info at 2131757079: 2131757079 − 2131756927 + 1 =
         * 153 names on 153 consecutive values.
         */
        public static int wallet_base_loading = 2131756927;
        public static int wallet_base_loading_new = 2131756928;
        public static int wallet_base_loading_new_for_la = 2131756929;
        public static int wallet_base_logout = 2131756930;
        public static int wallet_base_mode_credit = 2131756931;
        public static int wallet_base_mode_debit = 2131756932;
        public static int wallet_base_multi_window_close = 2131756933;
        public static int wallet_base_multi_window_tips = 2131756934;
        public static int wallet_base_my_bank_card = 2131756935;
        public static int wallet_base_new_bind_card_check_pwd_tip = 2131756936;
        public static int wallet_base_next_step = 2131756937;
        public static int wallet_base_no_more = 2131756938;
        public static int wallet_base_no_network = 2131756939;
        public static int wallet_base_no_network_error_code = 2131756940;
        public static int wallet_base_no_network_reason = 2131756941;
        public static int wallet_base_no_storage_permission = 2131756942;
        public static int wallet_base_open_bduss_network_error = 2131756943;
        public static int wallet_base_open_bduss_network_resolve_error = 2131756944;
        public static int wallet_base_open_bduss_network_ssl_error = 2131756945;
        public static int wallet_base_open_bduss_system_error = 2131756946;
        public static int wallet_base_open_bduss_system_error_login = 2131756947;
        public static int wallet_base_open_bduss_system_error_retry = 2131756948;
        public static int wallet_base_payresult_goto_next = 2131756949;
        public static int wallet_base_permission_dialog_access_camera = 2131756950;
        public static int wallet_base_permission_dialog_access_fine_location = 2131756951;
        public static int wallet_base_permission_dialog_external_storage = 2131756952;
        public static int wallet_base_permission_dialog_read_contacts = 2131756953;
        public static int wallet_base_permission_dialog_record_audio = 2131756954;
        public static int wallet_base_permission_negative = 2131756955;
        public static int wallet_base_permission_open_album_error = 2131756956;
        public static int wallet_base_permission_positive = 2131756957;
        public static int wallet_base_permission_title = 2131756958;
        public static int wallet_base_phone_not_surport_nfc = 2131756959;
        public static int wallet_base_please_login = 2131756960;
        public static int wallet_base_pull_refresh_pull_tips = 2131756961;
        public static int wallet_base_pull_refresh_tips = 2131756962;
        public static int wallet_base_quit_pay = 2131756963;
        public static int wallet_base_refresh_loading = 2131756964;
        public static int wallet_base_refresh_pull_down = 2131756965;
        public static int wallet_base_refresh_release = 2131756966;
        public static int wallet_base_result_time = 2131756967;
        public static int wallet_base_revalidation = 2131756968;
        /**
         * The wallet_base_ digit keys follow key_N = 2131756969 + N, so key_4 is 2131756973. Each
         * is 1337 above its dxm_ twin (2131756969 − 2131755632), not 1327 as with the open_bduss
         * and early permission pairs, so no single offset converts between the two prefixes.
         */
        public static int wallet_base_safekeyboard_key_0 = 2131756969;
        public static int wallet_base_safekeyboard_key_1 = 2131756970;
        public static int wallet_base_safekeyboard_key_2 = 2131756971;
        public static int wallet_base_safekeyboard_key_3 = 2131756972;
        public static int wallet_base_safekeyboard_key_4 = 2131756973;
        public static int wallet_base_safekeyboard_key_5 = 2131756974;
        public static int wallet_base_safekeyboard_key_6 = 2131756975;
        public static int wallet_base_safekeyboard_key_7 = 2131756976;
        public static int wallet_base_safekeyboard_key_8 = 2131756977;
        public static int wallet_base_safekeyboard_key_9 = 2131756978;
        public static int wallet_base_safekeyboard_key_X = 2131756979;
        /**
         * wallet_base_safekeyboard_title (2131756980) comes right after key_X (2131756979). A loop
         * over key ids must stop at key_X's value, or it will pick up the title as an eleventh
         * key.
         */
        public static int wallet_base_safekeyboard_title = 2131756980;
        public static int wallet_base_security_pp_top_banner = 2131756981;
        public static int wallet_base_select_phone_fail = 2131756982;
        public static int wallet_base_service_offline_tips = 2131756983;
        public static int wallet_base_set_pwd_click = 2131756984;
        public static int wallet_base_set_pwd_tips = 2131756985;
        public static int wallet_base_skip = 2131756986;
        public static int wallet_base_sms_not_up = 2131756987;
        public static int wallet_base_string_bindcard_item_line_tag = 2131756988;
        public static int wallet_base_string_safeguard_click = 2131756989;
        public static int wallet_base_string_safeguard_entry = 2131756990;
        public static int wallet_base_string_service_forbidden = 2131756991;
        public static int wallet_base_to_rnauth_for_pay = 2131756992;
        public static int wallet_base_unbind_tip = 2131756993;
        public static int wallet_base_unit = 2131756994;
        public static int wallet_base_verify_phone_no = 2131756995;
        public static int wallet_base_withdraw_success = 2131756996;
        /**
         * The six wallet_bindcard_* fields run from 2131756997 to 2131757002 and cross from
         * 2131756999 to 2131757000 with no gap, so the change in the leading digits does not mark
         * a break.
         */
        public static int wallet_bindcard_addnewcard_tip = 2131756997;
        public static int wallet_bindcard_head_block_subtitle = 2131756998;
        public static int wallet_bindcard_head_block_title = 2131756999;
        public static int wallet_bindcard_head_modify_phone_title = 2131757000;
        public static int wallet_bindcard_selectcard_tip = 2131757001;
        public static int wallet_bindcard_usenewcard_tip = 2131757002;
        public static int wallet_camera_blank = 2131757003;
        public static int wallet_camera_error = 2131757004;
        public static int wallet_cancel = 2131757005;
        public static int wallet_cash_desk_discount_amount = 2131757006;
        public static int wallet_cash_desk_discount_info = 2131757007;
        public static int wallet_cash_desk_order_amount = 2131757008;
        public static int wallet_cash_desk_pay_info = 2131757009;
        /**
         * The 15 wallet_cashdesk_card_info_* fields take 2131757010 to 2131757024, directly after
         * the four wallet_cash_desk_* fields (2131757006 to 2131757009). The two prefixes differ
         * only by an underscore.
         */
        public static int wallet_cashdesk_card_info_cvv2_hint_msg = 2131757010;
        public static int wallet_cashdesk_card_info_cvv2_hint_msg_2 = 2131757011;
        public static int wallet_cashdesk_card_info_cvv2_hint_title = 2131757012;
        public static int wallet_cashdesk_card_info_cvv2_input_hint = 2131757013;
        public static int wallet_cashdesk_card_info_cvv2_title = 2131757014;
        public static int wallet_cashdesk_card_info_error_msg = 2131757015;
        public static int wallet_cashdesk_card_info_hint_msg = 2131757016;
        public static int wallet_cashdesk_card_info_hint_title = 2131757017;
        public static int wallet_cashdesk_card_info_id_error_msg = 2131757018;
        public static int wallet_cashdesk_card_info_id_hint_msg = 2131757019;
        public static int wallet_cashdesk_card_info_id_hint_title = 2131757020;
        public static int wallet_cashdesk_card_info_id_input_hint = 2131757021;
        public static int wallet_cashdesk_card_info_id_title = 2131757022;
        public static int wallet_cashdesk_card_info_input_hint = 2131757023;
        public static int wallet_cashdesk_card_info_title = 2131757024;
        public static int wallet_cashdesk_pwd_pay = 2131757025;
        public static int wallet_change_pay_type = 2131757026;
        public static int wallet_complete_info = 2131757027;
        public static int wallet_confirm_order_title = 2131757028;
        public static int wallet_confirm_pay_order_sp_tips = 2131757029;
        public static int wallet_confirm_pay_sp_name = 2131757030;
        public static int wallet_couponlist_empty_tip = 2131757031;
        public static int wallet_do_auth = 2131757032;
        public static int wallet_file_fetch_dialog_message = 2131757033;
        public static int wallet_file_fetch_dialog_title = 2131757034;
        /**
         * The 30 wallet_fp_* fields run from 2131757035 to 2131757064. wallet_fp_fix_sure here
         * (2131757040) is a different id from wallet_base_fp_fix_sure (2131756912).
         */
        public static int wallet_fp_bdwallet_fingerprintpay = 2131757035;
        public static int wallet_fp_changed_usepwd = 2131757036;
        public static int wallet_fp_error_fp = 2131757037;
        public static int wallet_fp_error_fp_many_times_usepwd = 2131757038;
        public static int wallet_fp_fingerprint_changed = 2131757039;
        public static int wallet_fp_fix_sure = 2131757040;
        public static int wallet_fp_history_clear = 2131757041;
        public static int wallet_fp_keystore_failed = 2131757042;
        public static int wallet_fp_mobile_not_in_contacts = 2131757043;
        public static int wallet_fp_no_permision_or_null = 2131757044;
        public static int wallet_fp_open_content = 2131757045;
        public static int wallet_fp_open_failed = 2131757046;
        public static int wallet_fp_open_success = 2131757047;
        public static int wallet_fp_pay_tips = 2131757048;
        public static int wallet_fp_phone_no_contact_permission_btn_ok = 2131757049;
        public static int wallet_fp_phone_no_contact_permission_content = 2131757050;
        public static int wallet_fp_phone_no_contact_permission_title = 2131757051;
        public static int wallet_fp_phone_not_correct = 2131757052;
        public static int wallet_fp_reopen_content = 2131757053;
        public static int wallet_fp_reopen_failed = 2131757054;
        public static int wallet_fp_reopen_success = 2131757055;
        public static int wallet_fp_select_wrong_number = 2131757056;
        public static int wallet_fp_sys_too_low = 2131757057;
        public static int wallet_fp_token_null = 2131757058;
        public static int wallet_fp_try_too_many_times_try_later = 2131757059;
        public static int wallet_fp_unsupport_cancle_open = 2131757060;
        public static int wallet_fp_upgrade_content = 2131757061;
        public static int wallet_fp_upgrade_failed = 2131757062;
        public static int wallet_fp_upgrade_success = 2131757063;
        public static int wallet_fp_user_canceled = 2131757064;
        /**
         * wallet_hce_do_auth (2131757065) and wallet_do_auth (2131757032) are separate ids 33
         * apart.
         */
        public static int wallet_hce_do_auth = 2131757065;
        public static int wallet_hce_pay_failed = 2131757066;
        public static int wallet_home_feedback = 2131757067;
        public static int wallet_home_find_more = 2131757068;
        public static int wallet_juhe_channel_more = 2131757069;
        public static int wallet_langbridge_url_outer = 2131757070;
        public static int wallet_lightapp_close = 2131757071;
        public static int wallet_lightapp_contact_no_contact = 2131757072;
        public static int wallet_lightapp_contact_please_select_phone = 2131757073;
        public static int wallet_lightapp_contact_title = 2131757074;
        public static int wallet_lightapp_refresh = 2131757075;
        public static int wallet_lightapp_return = 2131757076;
        public static int wallet_lightapp_share = 2131757077;
        public static int wallet_lightapp_url_outer = 2131757078;
        /**
         * wallet_personal_bank_card_tip_info (2131757079) ends the 153-value run.
         * wallet_personal_coupon_detail_btn_txt is 2131757081, so 2131757080 has no name here.
         */
        public static int wallet_personal_bank_card_tip_info = 2131757079;
        public static int wallet_personal_coupon_detail_btn_txt = 2131757081;
        /**
         * wallet_plugin_downloading (2131757092) starts the final run of 20 consecutive values,
         * ending at wallet_varify_quick: 2131757111 − 2131757092 + 1 = 20.
         */
        public static int wallet_plugin_downloading = 2131757092;
        public static int wallet_plugin_network_style_tips = 2131757093;
        public static int wallet_plugin_update_content_tips = 2131757094;
        public static int wallet_plugin_update_tips = 2131757095;
        public static int wallet_plugin_updateing_tips = 2131757096;
        public static int wallet_promote_limit = 2131757097;
        public static int wallet_qrscancode_safe_tips = 2131757098;
        public static int wallet_query_limit = 2131757099;
        public static int wallet_query_process = 2131757100;
        public static int wallet_recommend_tag = 2131757101;
        public static int wallet_refresh_loading = 2131757102;
        public static int wallet_refresh_no_more = 2131757103;
        public static int wallet_refresh_pull_down = 2131757104;
        public static int wallet_refresh_release = 2131757105;
        /**
         * The three from_bottom labels, pull, refreshing and release, take 2131757106 to
         * 2131757108 in alphabetical order of the last word.
         */
        public static int wallet_tab_pull_to_refresh_from_bottom_pull_label = 2131757106;
        public static int wallet_tab_pull_to_refresh_from_bottom_refreshing_label = 2131757107;
        public static int wallet_tab_pull_to_refresh_from_bottom_release_label = 2131757108;
        public static int wallet_title_for_finance = 2131757109;
        public static int wallet_transfer_record = 2131757110;
        /**
         * Last field and highest id. The class declares 754 int fields over the range 2131755031
         * to 2131757111, which holds 2081 values, so most values in that range have no name here.
         */
        public static int wallet_varify_quick = 2131757111;

        /**
         * Private, so only code inside this class can construct it. The body does nothing unless
         * $ic is set.
         */
        private R$string() {
                // Titan hot-fix hook: an installed interceptor may replace the constructor body
                Interceptable interceptable = $ic;
                // $ic was copied to a local before this test, so the check and the calls below use
                // the same interceptor even if the static field changes meanwhile. With no
                // interceptor, the constructor finishes at once.
                if (interceptable != null) {
                        // A new InitContext from TitanRuntime carries data between the two
                        // interceptor calls. The interceptor writes the flag into it, and the
                        // constructor puts the new object into it.
                        InitContext context = TitanRuntime.newInitContext();
                        // First hook call, made before the object is handed over. It gets the same
                        // int key as the invokeInitBody call below, so both calls name the same
                        // constructor.
                        interceptable.invokeUnInit(65536, context);
                        // The flag the interceptor left in the context decides whether it takes
                        // over the rest of construction.
                        int flag = context.flag;
                        // Only bit 0 is tested. For example, flag 3 gives 3 & 1 = 1 and the
                        // interceptor runs the body, while flag 2 gives 2 & 1 = 0 and the
                        // constructor falls through and ends with no further work.
                        if ((flag & 1) != 0) {
                                int i = flag & 2;
                                // thisArg must be set before invokeInitBody, because that call
                                // receives the object under construction only through the context.
                                context.thisArg = this;
                                // Second hook call, made with the same key and now with the new
                                // object in the context, so the interceptor's body runs against
                                // this instance.
                                interceptable.invokeInitBody(65536, context);
                                // Returns at once after the interceptor has run the body, so no
                                // further constructor code can run after it.
                                return;
                        }
                }
        }
}
