/*
 * Holds a table of named int values for layout entries, one public static field per name, plus a
 * hook that lets an interceptor set at run time take over construction. Callers read the values
 * directly through the static fields, and nothing in the class computes them. The fields are not
 * final, so the Java compiler cannot inline them into callers: every read fetches the field's
 * current value, and a reassignment at run time is seen by all later readers. The private
 * constructor is the only code here. It consults the static $ic interceptor and does nothing when
 * $ic is null, which is its starting value.
 */
package com.baidu.passport.sapi2.core.router;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Final with a private constructor, so it cannot be subclassed and can only be instantiated from
 * inside itself; callers need only its static members.
 */
public final class R$layout {
    /**
     * Interceptor consulted by the constructor. It starts as null, and because it is public,
     * static and not final, any code can install one later; each new instance then runs through
     * it.
     */
    public static Interceptable $ic = null;
    /**
     * Names follow alphabetical order and the values climb with them, so every value is distinct.
     * This first run of 28 entries steps by exactly one, from 2131558400 to 2131558427; a new name
     * placed out of order or reusing a value would break that pattern.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * The sequence jumps here from 2131558427 to 2131558505, so the values are not contiguous
     * across the table; only ordering and distinctness hold throughout, not a fixed step.
     */
    public static int activity_new_login_sms_check = 2131558505;
    public static int activity_pick_contacts = 2131558521;
    public static int custom_dialog = 2131558630;
    /**
     * Three consecutive values, 2131559064 to 2131559066, follow custom_dialog after a gap of 434.
     */
    public static int layout_activity_external_webview = 2131559064;
    public static int layout_activity_ocr_id_card = 2131559065;
    public static int layout_activity_validation = 2131559066;
    /**
     * From here the run steps by one up to 2131559226, covering twenty entries.
     */
    public static int layout_sapi_activity_new_login = 2131559207;
    public static int layout_sapi_activity_new_login_half = 2131559208;
    public static int layout_sapi_activity_new_login_up_sms_check = 2131559209;
    public static int layout_sapi_address_title_bar = 2131559210;
    public static int layout_sapi_bottom_back_bar = 2131559211;
    public static int layout_sapi_bottom_back_bar_single_btn = 2131559212;
    public static int layout_sapi_dialog_country_code_select = 2131559213;
    public static int layout_sapi_dialog_login_pager = 2131559214;
    public static int layout_sapi_dialog_new_login_select = 2131559215;
    public static int layout_sapi_dialog_quick_login = 2131559216;
    public static int layout_sapi_dialog_quick_login_agreement = 2131559217;
    public static int layout_sapi_dialog_quick_login_history = 2131559218;
    public static int layout_sapi_dialog_quick_login_loadingview = 2131559219;
    public static int layout_sapi_dialog_quick_login_onekey = 2131559220;
    public static int layout_sapi_dialog_quick_login_send_sms = 2131559221;
    public static int layout_sapi_dialog_quick_login_share = 2131559222;
    public static int layout_sapi_dialog_quick_login_threepatry = 2131559223;
    public static int layout_sapi_dialog_quick_login_title = 2131559224;
    public static int layout_sapi_dialog_sms_pager = 2131559225;
    public static int layout_sapi_ecommerce_bottom_back_bar = 2131559226;
    /**
     * One value, 2131559227, is skipped between the previous entry and this one. The run then
     * resumes in single steps through 2131559303, ending at the sms_login half and full views.
     */
    public static int layout_sapi_new_login_loading = 2131559228;
    public static int layout_sapi_new_login_sms_layout = 2131559229;
    public static int layout_sapi_sdk_activity_load_qr_url_page = 2131559230;
    public static int layout_sapi_sdk_addr_default_tag_group = 2131559231;
    public static int layout_sapi_sdk_addr_default_tag_group_dark = 2131559232;
    public static int layout_sapi_sdk_addr_map_searchbox = 2131559233;
    public static int layout_sapi_sdk_address_edit_activity = 2131559234;
    public static int layout_sapi_sdk_address_list_activity = 2131559235;
    public static int layout_sapi_sdk_address_list_empty = 2131559236;
    public static int layout_sapi_sdk_address_list_footer = 2131559237;
    public static int layout_sapi_sdk_address_list_header = 2131559238;
    public static int layout_sapi_sdk_address_list_item = 2131559239;
    public static int layout_sapi_sdk_address_option_dialog = 2131559240;
    public static int layout_sapi_sdk_common_input_form = 2131559241;
    public static int layout_sapi_sdk_common_loading = 2131559242;
    public static int layout_sapi_sdk_common_night_loading = 2131559243;
    public static int layout_sapi_sdk_common_night_toast = 2131559244;
    public static int layout_sapi_sdk_common_text_form = 2131559245;
    public static int layout_sapi_sdk_common_toast = 2131559246;
    public static int layout_sapi_sdk_custom_dialog = 2131559247;
    public static int layout_sapi_sdk_dialog_addr_list_page_view = 2131559248;
    public static int layout_sapi_sdk_dialog_address_selector = 2131559249;
    public static int layout_sapi_sdk_dialog_address_selector_tab = 2131559250;
    public static int layout_sapi_sdk_dialog_alert = 2131559251;
    public static int layout_sapi_sdk_ecommerce_title_bar = 2131559252;
    public static int layout_sapi_sdk_ecommerce_webview_with_title_bar = 2131559253;
    public static int layout_sapi_sdk_fingerprint_dialog = 2131559254;
    public static int layout_sapi_sdk_horizontal_screen_webview_with_title_bar = 2131559255;
    public static int layout_sapi_sdk_image_clip = 2131559256;
    public static int layout_sapi_sdk_image_clip_land = 2131559257;
    public static int layout_sapi_sdk_img_ocr_option_dialog = 2131559258;
    public static int layout_sapi_sdk_item_address_map = 2131559259;
    public static int layout_sapi_sdk_item_address_map_load_more = 2131559260;
    public static int layout_sapi_sdk_item_address_selector = 2131559261;
    public static int layout_sapi_sdk_load_timeout = 2131559262;
    public static int layout_sapi_sdk_loading_dialog = 2131559263;
    public static int layout_sapi_sdk_loading_timeout = 2131559264;
    public static int layout_sapi_sdk_map_location_poi_activity = 2131559265;
    public static int layout_sapi_sdk_new_login_agreement = 2131559266;
    public static int layout_sapi_sdk_new_login_back_layout = 2131559267;
    public static int layout_sapi_sdk_new_login_banner_view = 2131559268;
    public static int layout_sapi_sdk_new_login_half_back_layout = 2131559269;
    public static int layout_sapi_sdk_new_login_image_layout = 2131559270;
    public static int layout_sapi_sdk_night_mode_mask = 2131559271;
    public static int layout_sapi_sdk_normal_webview_with_title_bar = 2131559272;
    public static int layout_sapi_sdk_sms_login_view = 2131559273;
    public static int layout_sapi_sdk_suggest_addr_item = 2131559274;
    public static int layout_sapi_sdk_sweep_light_loading_view = 2131559275;
    public static int layout_sapi_sdk_title_bar = 2131559276;
    public static int layout_sapi_sdk_webview_with_title_bar = 2131559277;
    public static int layout_sapi_sdk_youth_style_login_activity = 2131559278;
    public static int layout_sapi_up_sms_failure_dialog = 2131559279;
    public static int layout_sapi_view_new_login_account_and_password_type_half_view = 2131559280;
    public static int layout_sapi_view_new_login_account_and_password_type_view = 2131559281;
    public static int layout_sapi_view_new_login_card = 2131559282;
    public static int layout_sapi_view_new_login_country_code_item_layout = 2131559283;
    public static int layout_sapi_view_new_login_et_account_name = 2131559284;
    public static int layout_sapi_view_new_login_half_card = 2131559285;
    public static int layout_sapi_view_new_login_multi_account_item_del_view = 2131559286;
    public static int layout_sapi_view_new_login_multi_account_item_layout = 2131559287;
    public static int layout_sapi_view_new_login_multi_account_item_view = 2131559288;
    public static int layout_sapi_view_new_login_multi_account_layout = 2131559289;
    public static int layout_sapi_view_new_login_multi_account_type_half_view = 2131559290;
    public static int layout_sapi_view_new_login_multi_account_type_view = 2131559291;
    public static int layout_sapi_view_new_login_one_key_login_type_half_view = 2131559292;
    public static int layout_sapi_view_new_login_one_key_login_type_view = 2131559293;
    public static int layout_sapi_view_new_login_password_toggle = 2131559294;
    public static int layout_sapi_view_new_login_phone_input = 2131559295;
    public static int layout_sapi_view_new_login_select_channel_item = 2131559296;
    public static int layout_sapi_view_new_login_select_item = 2131559297;
    public static int layout_sapi_view_new_login_single_account_half_type_view = 2131559298;
    public static int layout_sapi_view_new_login_single_account_type_view = 2131559299;
    public static int layout_sapi_view_new_login_third_half_type_view = 2131559300;
    public static int layout_sapi_view_new_login_third_type_view = 2131559301;
    public static int layout_sapi_view_sms_login_type_half_view = 2131559302;
    public static int layout_sapi_view_sms_login_type_view = 2131559303;
    /**
     * After a gap of 29, the values 2131559332 to 2131559334 follow.
     */
    public static int layout_view_loading_light = 2131559332;
    public static int layout_view_loading_timeout = 2131559333;
    public static int layout_view_title_bar = 2131559334;
    /**
     * The notification entries come in adjacent pairs separated by small gaps: 2131559363 and
     * 2131559364, then 2131559372 and 2131559373, then 2131559377 and 2131559378.
     */
    public static int notification_action = 2131559363;
    public static int notification_action_tombstone = 2131559364;
    public static int notification_template_custom_big = 2131559372;
    public static int notification_template_icon_group = 2131559373;
    public static int notification_template_part_chronometer = 2131559377;
    public static int notification_template_part_time = 2131559378;
    /**
     * The remaining values are spaced unevenly, from 2131559386 up to 2131559453, and only the
     * three select_dialog entries are adjacent.
     */
    public static int pass_sdk_base_ui_common_dialog = 2131559386;
    public static int sapi_sdk_new_login_gradient_button = 2131559421;
    public static int select_dialog_item_material = 2131559439;
    public static int select_dialog_multichoice_material = 2131559440;
    public static int select_dialog_singlechoice_material = 2131559441;
    public static int support_simple_spinner_dropdown_item = 2131559453;
    /**
     * Per-instance field, unlike the static table; marked transient, so default Java serialization
     * leaves it out.
     */
    public transient FieldHolder $fh;

    /**
     * Runs only when code inside the class creates an instance. With $ic null it returns at once,
     * and the object keeps only its default field values.
     */
    private R$layout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Obtains a context that carries the flag back from the first interceptor call and the
            // new instance into the second.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The first call passes the id 65536 and the context; the code then reads the
            // context's flag to decide whether to continue.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only bit 0 decides the branch. A flag of 3 gives 3 & 1 = 1 and runs the body call,
            // while a flag of 2 gives 2 & 1 = 0 and skips it, so construction ends after the first
            // call.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is set before invokeInitBody so that the second call, under the same id
                // 65536, receives the object being constructed.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
