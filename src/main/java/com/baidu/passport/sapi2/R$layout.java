/*
 * Lists layout resource ids as literal static ints rather than copies of another R class, so each
 * value changes only when this file is edited, and a value that does not match the packaged
 * resources would point a lookup at a different or absent layout. The fields are plain non-final
 * statics, set in textual order at class initialization. The private constructor defers to a Titan
 * interceptor when $ic is set and otherwise does nothing.
 */
package com.baidu.passport.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {

    /**
     * $ic is static and starts null, so one assignment affects every later construction of this
     * class; the constructor reads it once into a local.
     */
    public static Interceptable $ic;

    /**
     * The abc_ entries form one run of consecutive values: abc_action_bar_title_item is 2131558400
     * and abc_tooltip, 27 entries later, is 2131558427, each field exactly one above the one
     * before.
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
     * After the abc_ run the values jump, from 2131558427 to 2131558630 here, so ids in this class
     * are not contiguous and none can be derived by adding an offset to its neighbour.
     */
    public static int custom_dialog = 2131558630;

    public static int layout_activity_external_webview = 2131559064;

    public static int layout_activity_ocr_id_card = 2131559065;

    public static int layout_activity_validation = 2131559066;

    /**
     * The layout_sapi_ values rise in declaration order but skip some numbers, as 2131559209 is
     * followed by 2131559211 and 2131559225 by 2131559228.
     */
    public static int layout_sapi_activity_new_login = 2131559207;

    public static int layout_sapi_activity_new_login_half = 2131559208;

    public static int layout_sapi_activity_new_login_up_sms_check = 2131559209;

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

    public static int layout_sapi_new_login_loading = 2131559228;

    public static int layout_sapi_new_login_sms_layout = 2131559229;

    public static int layout_sapi_sdk_activity_load_qr_url_page = 2131559230;

    public static int layout_sapi_sdk_common_night_toast = 2131559244;

    public static int layout_sapi_sdk_common_toast = 2131559246;

    public static int layout_sapi_sdk_custom_dialog = 2131559247;

    public static int layout_sapi_sdk_fingerprint_dialog = 2131559254;

    public static int layout_sapi_sdk_horizontal_screen_webview_with_title_bar = 2131559255;

    public static int layout_sapi_sdk_image_clip = 2131559256;

    public static int layout_sapi_sdk_image_clip_land = 2131559257;

    public static int layout_sapi_sdk_loading_dialog = 2131559263;

    public static int layout_sapi_sdk_loading_timeout = 2131559264;

    public static int layout_sapi_sdk_new_login_agreement = 2131559266;

    public static int layout_sapi_sdk_new_login_back_layout = 2131559267;

    public static int layout_sapi_sdk_new_login_banner_view = 2131559268;

    public static int layout_sapi_sdk_new_login_half_back_layout = 2131559269;

    public static int layout_sapi_sdk_new_login_image_layout = 2131559270;

    public static int layout_sapi_sdk_night_mode_mask = 2131559271;

    public static int layout_sapi_sdk_normal_webview_with_title_bar = 2131559272;

    public static int layout_sapi_sdk_sms_login_view = 2131559273;

    public static int layout_sapi_sdk_sweep_light_loading_view = 2131559275;

    public static int layout_sapi_sdk_title_bar = 2131559276;

    public static int layout_sapi_sdk_webview_with_title_bar = 2131559277;

    public static int layout_sapi_sdk_youth_style_login_activity = 2131559278;

    public static int layout_sapi_up_sms_failure_dialog = 2131559279;

    /**
     * Half and full variants of a view, such as these account and password type views at
     * 2131559280 and 2131559281, sit next to each other but are separate ids; nothing here links a
     * half variant to its full one.
     */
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

    public static int layout_view_loading_light = 2131559332;

    public static int layout_view_loading_timeout = 2131559333;

    public static int layout_view_title_bar = 2131559334;

    /**
     * From notification_action onward the values keep rising, with gaps such as 2131559364 to
     * 2131559372, up to support_simple_spinner_dropdown_item at 2131559453.
     */
    public static int notification_action = 2131559363;

    public static int notification_action_tombstone = 2131559364;

    public static int notification_template_custom_big = 2131559372;

    public static int notification_template_icon_group = 2131559373;

    public static int notification_template_part_chronometer = 2131559377;

    public static int notification_template_part_time = 2131559378;

    public static int pass_sdk_base_ui_common_dialog = 2131559386;

    public static int sapi_sdk_new_login_gradient_button = 2131559421;

    public static int select_dialog_item_material = 2131559439;

    public static int select_dialog_multichoice_material = 2131559440;

    public static int select_dialog_singlechoice_material = 2131559441;

    public static int support_simple_spinner_dropdown_item = 2131559453;

    /**
     * The last two fields break the ascending order: 2131558521 and 2131558505 are lower than
     * every value declared after the abc_ run and are not in order with each other, so code must
     * not assume this class is sorted by value.
     */
    public static int activity_pick_contacts = 2131558521;

    public static int activity_new_login_sms_check = 2131558505;

    /**
     * $fh is a transient instance field, so Java serialization leaves it out; the constructor
     * never assigns it.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can create an instance; all the data sits in static
     * fields, which need no instance.
     */
    private R$layout() {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        // When no interceptor has been set, the check fails and the constructor returns without
        // doing anything.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit is given the same id, 65536, that invokeInitBody receives below, and
            // its result comes back through context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only with bit 1 set does the interceptor run the init body; the early return then
            // skips anything that would follow in this constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is set first so the context carries the object under construction when
                // invokeInitBody runs.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
