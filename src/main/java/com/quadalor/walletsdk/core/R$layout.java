/*
 * Holds a table of named integer identifiers for layouts as public static fields, beside a private
 * constructor wired to the Titan runtime hook. Because the fields are not final, javac cannot
 * inline them, so every read goes through this class at run time and sees any value assigned
 * later. The values rise strictly in step with the sorted field names, so each is distinct, but
 * they skip ranges. The only behaviour lives in the constructor, which asks an installed
 * Interceptable in $ic whether to replace its own empty body.
 */
package com.quadalor.walletsdk.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed and only code
 * inside it can create an instance; since all identifiers are static, no instance is needed to
 * read them.
 */
public final class R$layout {
    /**
     * The constructor checks this hook. While it stays null, as initialized here, construction
     * takes the plain path with no runtime calls. Assigning a non-null Interceptable before an
     * instance is built routes construction through it.
     */
    public static Interceptable $ic = null;
    /**
     * Each identifier is a public static int that is not final, so it is not a compile-time
     * constant. Code naming abc_action_bar_title_item reads 2131558400 from this field when it
     * runs rather than copying the number in, and a later assignment changes what every reader
     * sees.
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
     * Values need not be consecutive. abc_tooltip is 2131558427 and custom_dialog jumps to
     * 2131558630, a step of 203. Nothing in this class relies on adjacent numbers, only on each
     * name holding its own value.
     */
    public static int custom_dialog = 2131558630;
    /**
     * From here the values climb by one per field, from 2131558632 to design_navigation_menu_item
     * at 2131558644. 2131558631 is skipped after custom_dialog, and the order of the values still
     * matches the sorted names.
     */
    public static int design_bottom_navigation_item = 2131558632;
    public static int design_bottom_sheet_dialog = 2131558633;
    public static int design_layout_snackbar = 2131558634;
    public static int design_layout_snackbar_include = 2131558635;
    public static int design_layout_tab_icon = 2131558636;
    public static int design_layout_tab_text = 2131558637;
    public static int design_menu_item_action_area = 2131558638;
    public static int design_navigation_item = 2131558639;
    public static int design_navigation_item_header = 2131558640;
    public static int design_navigation_item_separator = 2131558641;
    public static int design_navigation_item_subheader = 2131558642;
    public static int design_navigation_menu = 2131558643;
    public static int design_navigation_menu_item = 2131558644;
    /**
     * The dxm_ fields are consecutive from 2131558749 to 2131558780, thirty-two fields with no
     * skips. The run starts 105 above the previous value, 2131558644.
     */
    public static int dxm_activity_mer_permission = 2131558749;
    public static int dxm_dialog_vertical_two_action = 2131558750;
    public static int dxm_new_standard_dialog = 2131558751;
    public static int dxm_wallet_base_action_bar = 2131558752;
    public static int dxm_wallet_base_dialog_logout = 2131558753;
    public static int dxm_wallet_base_empty_layout = 2131558754;
    public static int dxm_wallet_base_layout_common_dialog = 2131558755;
    public static int dxm_wallet_base_layout_common_dialog_btn = 2131558756;
    public static int dxm_wallet_base_layout_common_dialog_multibtn = 2131558757;
    public static int dxm_wallet_base_layout_common_dialog_multibtn_new_style = 2131558758;
    public static int dxm_wallet_base_layout_common_dialog_singlebtn = 2131558759;
    public static int dxm_wallet_base_layout_content_dialog = 2131558760;
    public static int dxm_wallet_base_layout_dialog = 2131558761;
    public static int dxm_wallet_base_layout_image_dialog = 2131558762;
    public static int dxm_wallet_base_layout_loading = 2131558763;
    public static int dxm_wallet_base_layout_multibtn_dialog = 2131558764;
    public static int dxm_wallet_base_layout_multibtn_dialog_new_style = 2131558765;
    public static int dxm_wallet_base_layout_no_title_content_dialog = 2131558766;
    public static int dxm_wallet_base_layout_tip_dialog = 2131558767;
    public static int dxm_wallet_base_new_view_six_pwd = 2131558768;
    public static int dxm_wallet_base_new_view_sms = 2131558769;
    public static int dxm_wallet_base_new_view_sms_item = 2131558770;
    public static int dxm_wallet_base_no_net_error_layout = 2131558771;
    public static int dxm_wallet_base_red_fa5050_button = 2131558772;
    public static int dxm_wallet_base_safekeyboard_popupwindow = 2131558773;
    public static int dxm_wallet_base_safekeyboard_popupwindow_mini = 2131558774;
    public static int dxm_wallet_base_safekeyboard_popupwindow_new = 2131558775;
    public static int dxm_wallet_base_safekeyboard_popupwindow_new_mini = 2131558776;
    public static int dxm_wallet_base_toast = 2131558777;
    public static int dxm_wallet_base_webview_layout = 2131558778;
    public static int dxm_wallet_wheel_picker_date = 2131558779;
    public static int dxm_wallet_wheel_picker_linkage = 2131558780;
    /**
     * This field stands alone between wide gaps. It is 285 above dxm_wallet_wheel_picker_linkage
     * (2131558780) and 146 below layout_sapi_bottom_back_bar (2131559211).
     */
    public static int layout_activity_ocr_id_card = 2131559065;
    public static int layout_sapi_bottom_back_bar = 2131559211;
    public static int layout_sapi_bottom_back_bar_single_btn = 2131559212;
    /**
     * The layout_sapi_ values are not contiguous: 2131559212 is followed by 2131559214 and then
     * 2131559216. A caller must use each field by name rather than compute it as an offset from a
     * neighbour.
     */
    public static int layout_sapi_dialog_login_pager = 2131559214;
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
    /**
     * Past this point the steps between layout_sapi_ values widen and vary. For example,
     * 2131559230 is followed by 2131559244, then 2131559246 and 2131559251, before short runs such
     * as 2131559254 to 2131559257.
     */
    public static int layout_sapi_sdk_activity_load_qr_url_page = 2131559230;
    public static int layout_sapi_sdk_common_night_toast = 2131559244;
    public static int layout_sapi_sdk_common_toast = 2131559246;
    public static int layout_sapi_sdk_dialog_alert = 2131559251;
    public static int layout_sapi_sdk_fingerprint_dialog = 2131559254;
    public static int layout_sapi_sdk_horizontal_screen_webview_with_title_bar = 2131559255;
    public static int layout_sapi_sdk_image_clip = 2131559256;
    public static int layout_sapi_sdk_image_clip_land = 2131559257;
    public static int layout_sapi_sdk_loading_dialog = 2131559263;
    public static int layout_sapi_sdk_loading_timeout = 2131559264;
    public static int layout_sapi_sdk_night_mode_mask = 2131559271;
    public static int layout_sapi_sdk_normal_webview_with_title_bar = 2131559272;
    public static int layout_sapi_sdk_sms_login_view = 2131559273;
    public static int layout_sapi_sdk_sweep_light_loading_view = 2131559275;
    public static int layout_sapi_sdk_title_bar = 2131559276;
    public static int layout_sapi_sdk_webview_with_title_bar = 2131559277;
    public static int layout_sapi_sdk_youth_style_login_activity = 2131559278;
    /**
     * This pair, 2131559349 and 2131559350, follows the last layout_sapi_ value, 2131559278, by
     * 71.
     */
    public static int mtrl_layout_snackbar = 2131559349;
    public static int mtrl_layout_snackbar_include = 2131559350;
    /**
     * In the notification_ run, 2131559365 is skipped between notification_action_tombstone and
     * notification_media_action. The remaining fields climb by one up to 2131559378.
     */
    public static int notification_action = 2131559363;
    public static int notification_action_tombstone = 2131559364;
    public static int notification_media_action = 2131559366;
    public static int notification_media_cancel_action = 2131559367;
    public static int notification_template_big_media = 2131559368;
    public static int notification_template_big_media_custom = 2131559369;
    public static int notification_template_big_media_narrow = 2131559370;
    public static int notification_template_big_media_narrow_custom = 2131559371;
    public static int notification_template_custom_big = 2131559372;
    public static int notification_template_icon_group = 2131559373;
    public static int notification_template_lines_media = 2131559374;
    public static int notification_template_media = 2131559375;
    public static int notification_template_media_custom = 2131559376;
    public static int notification_template_part_chronometer = 2131559377;
    public static int notification_template_part_time = 2131559378;
    /**
     * A single value, 2131559386, sits between the notification_ run and the select_dialog_ trio,
     * which runs 2131559439 to 2131559441.
     */
    public static int pass_sdk_base_ui_common_dialog = 2131559386;
    public static int select_dialog_item_material = 2131559439;
    public static int select_dialog_multichoice_material = 2131559440;
    public static int select_dialog_singlechoice_material = 2131559441;
    public static int support_simple_spinner_dropdown_item = 2131559453;
    /**
     * The wallet_base_ fields start at 2131559661 and go up by one. The exceptions are 2131559669
     * to 2131559673 and 2131559685 to 2131559687, where values are skipped.
     */
    public static int wallet_base_action_bar = 2131559661;
    public static int wallet_base_banner_vip = 2131559662;
    public static int wallet_base_dialog_logout = 2131559663;
    public static int wallet_base_dialog_notitle = 2131559664;
    public static int wallet_base_empty_layout = 2131559665;
    public static int wallet_base_fix_item = 2131559666;
    public static int wallet_base_half_action_bar = 2131559667;
    public static int wallet_base_half_sign_guide_activity = 2131559668;
    public static int wallet_base_history_item = 2131559669;
    public static int wallet_base_layout_common_dialog = 2131559673;
    public static int wallet_base_layout_common_dialog_btn = 2131559674;
    public static int wallet_base_layout_common_dialog_multibtn = 2131559675;
    public static int wallet_base_layout_common_dialog_singlebtn = 2131559676;
    public static int wallet_base_layout_content_dialog = 2131559677;
    public static int wallet_base_layout_dialog = 2131559678;
    public static int wallet_base_layout_dialog_base = 2131559679;
    public static int wallet_base_layout_edit_dialog = 2131559680;
    public static int wallet_base_layout_image_dialog = 2131559681;
    public static int wallet_base_layout_loading = 2131559682;
    public static int wallet_base_layout_multibtn_dialog = 2131559683;
    public static int wallet_base_layout_no_title_content_dialog = 2131559684;
    public static int wallet_base_layout_tip_dialog = 2131559685;
    public static int wallet_base_load_more = 2131559687;
    public static int wallet_base_loading_dialog_for_light_app = 2131559688;
    public static int wallet_base_logo_layout = 2131559689;
    public static int wallet_base_menu_cert_item_view = 2131559690;
    public static int wallet_base_menu_item_view = 2131559691;
    public static int wallet_base_menu_item_web_view = 2131559692;
    public static int wallet_base_mobile_phone_history_fix = 2131559693;
    public static int wallet_base_new_certificate_type_dialog = 2131559694;
    public static int wallet_base_new_certificate_type_item = 2131559695;
    public static int wallet_base_new_quick_support_bank_card_item = 2131559696;
    public static int wallet_base_new_view_six_pwd = 2131559697;
    public static int wallet_base_orderconfirmation = 2131559698;
    public static int wallet_base_orientation_toast = 2131559699;
    public static int wallet_base_outer_horizontal_seperator = 2131559700;
    public static int wallet_base_promotion_layout = 2131559701;
    public static int wallet_base_promotion_view = 2131559702;
    public static int wallet_base_safekeyboard_popupwindow = 2131559703;
    public static int wallet_base_safekeyboard_popupwindow_mini = 2131559704;
    public static int wallet_base_safekeyboard_popupwindow_new = 2131559705;
    public static int wallet_base_safekeyboard_popupwindow_new_mini = 2131559706;
    public static int wallet_base_sms = 2131559707;
    public static int wallet_base_title_activity = 2131559708;
    public static int wallet_base_toast = 2131559709;
    public static int wallet_base_view_six_pwd = 2131559710;
    public static int wallet_base_webview_layout = 2131559711;
    public static int wallet_base_widget_button_with_image = 2131559712;
    public static int wallet_base_withhold_pay_layout = 2131559713;
    public static int wallet_basepickerview_layout = 2131559714;
    public static int wallet_camera_detection = 2131559715;
    /**
     * From wallet_basepickerview_layout through wallet_cashdesk_sign_channel_page, the values run
     * without a break from 2131559714 to 2131559770. Names sort as spelled, so wallet_cashdesh_
     * comes before wallet_cashdesk_ and takes 2131559716.
     */
    public static int wallet_cashdesh_bind_card_protocol_activity = 2131559716;
    public static int wallet_cashdesk_activity_for_remote_splash = 2131559717;
    public static int wallet_cashdesk_authorize_info_view = 2131559718;
    public static int wallet_cashdesk_authorize_sign_activity = 2131559719;
    public static int wallet_cashdesk_bind_base_activity = 2131559720;
    public static int wallet_cashdesk_bind_base_half_screen = 2131559721;
    public static int wallet_cashdesk_bind_card_bankinfo_view = 2131559722;
    public static int wallet_cashdesk_bind_card_head_view = 2131559723;
    public static int wallet_cashdesk_bind_card_item = 2131559724;
    public static int wallet_cashdesk_bind_card_protocol_list_item_view = 2131559725;
    public static int wallet_cashdesk_bind_card_userinfo_view = 2131559726;
    public static int wallet_cashdesk_bind_card_view = 2131559727;
    public static int wallet_cashdesk_bind_card_view_half_screen = 2131559728;
    public static int wallet_cashdesk_bind_cardinfo_view = 2131559729;
    public static int wallet_cashdesk_bind_creditinfo_view = 2131559730;
    public static int wallet_cashdesk_bindcard_errormsg_view = 2131559731;
    public static int wallet_cashdesk_bindcard_half_screen_title_area = 2131559732;
    public static int wallet_cashdesk_bindcard_subtitle_area = 2131559733;
    public static int wallet_cashdesk_bond_card_activity = 2131559734;
    public static int wallet_cashdesk_card_info_check_layout = 2131559735;
    public static int wallet_cashdesk_compliance_wheel_layout = 2131559736;
    public static int wallet_cashdesk_coupon_item_view = 2131559737;
    public static int wallet_cashdesk_coupon_list = 2131559738;
    public static int wallet_cashdesk_detail_address_layout = 2131559739;
    public static int wallet_cashdesk_discount_info_group = 2131559740;
    public static int wallet_cashdesk_feedback_dialog = 2131559741;
    public static int wallet_cashdesk_fingerprint_dialog = 2131559742;
    public static int wallet_cashdesk_half_protocol_scrren_activity = 2131559743;
    public static int wallet_cashdesk_half_scrren_actionbar = 2131559744;
    public static int wallet_cashdesk_half_scrren_activity = 2131559745;
    public static int wallet_cashdesk_half_scrren_new_bind_card_actionbar = 2131559746;
    public static int wallet_cashdesk_imageview = 2131559747;
    public static int wallet_cashdesk_licai_balance_pay_loading1 = 2131559748;
    public static int wallet_cashdesk_licai_balance_pay_loading2 = 2131559749;
    public static int wallet_cashdesk_new_bind_card_enter_activity = 2131559750;
    public static int wallet_cashdesk_new_bind_card_main_activity = 2131559751;
    public static int wallet_cashdesk_new_check_fingerprint_activity = 2131559752;
    public static int wallet_cashdesk_new_check_pwd_activity = 2131559753;
    public static int wallet_cashdesk_new_check_sms_activity = 2131559754;
    public static int wallet_cashdesk_new_set_pwd_activity = 2131559755;
    public static int wallet_cashdesk_order_confirm_layout = 2131559756;
    public static int wallet_cashdesk_pay_bind_card_job_address_view = 2131559757;
    public static int wallet_cashdesk_pay_result_common_activity = 2131559758;
    public static int wallet_cashdesk_pay_way_list = 2131559759;
    public static int wallet_cashdesk_paytyep_item_section = 2131559760;
    public static int wallet_cashdesk_paytype_item_view = 2131559761;
    public static int wallet_cashdesk_pwd_pay_layout = 2131559762;
    public static int wallet_cashdesk_quota_content_dialog = 2131559763;
    public static int wallet_cashdesk_select_bindcard_list_item_view = 2131559764;
    public static int wallet_cashdesk_set_half_screen_pwd_activity = 2131559765;
    public static int wallet_cashdesk_set_pwd_activity = 2131559766;
    public static int wallet_cashdesk_setandconfirm_pwd_activity = 2131559767;
    public static int wallet_cashdesk_sign_bank_info = 2131559768;
    public static int wallet_cashdesk_sign_channel_list_activity = 2131559769;
    public static int wallet_cashdesk_sign_channel_page = 2131559770;
    /**
     * 2131559771 is skipped here. wallet_coupon_useless_layout1, at 2131559772, starts a run that
     * goes up by one to wallet_juhe_trans_layout at 2131559785.
     */
    public static int wallet_coupon_useless_layout1 = 2131559772;
    public static int wallet_fingerprint_open_guide = 2131559773;
    public static int wallet_juhe_banner = 2131559774;
    public static int wallet_juhe_channel_foot = 2131559775;
    public static int wallet_juhe_channel_more = 2131559776;
    public static int wallet_juhe_channel_showall = 2131559777;
    public static int wallet_juhe_customview_channel = 2131559778;
    public static int wallet_juhe_customview_channel_list = 2131559779;
    public static int wallet_juhe_customview_official_channel = 2131559780;
    public static int wallet_juhe_layout_cashier = 2131559781;
    public static int wallet_juhe_layout_loading = 2131559782;
    public static int wallet_juhe_layout_titlebar = 2131559783;
    public static int wallet_juhe_layout_wappay = 2131559784;
    public static int wallet_juhe_trans_layout = 2131559785;
    /**
     * The last fields step irregularly: 2131559793, 2131559797, 2131559798, 2131559810 and
     * 2131559811. wallet_ui_refresh_bar holds the largest value in the class.
     */
    public static int wallet_langbridge_sub_menu_bubble = 2131559793;
    public static int wallet_login_sapi_exception = 2131559797;
    public static int wallet_login_sapi_exception_layout = 2131559798;
    public static int wallet_title_left = 2131559810;
    public static int wallet_ui_refresh_bar = 2131559811;
    /**
     * This is an instance field, so unlike the static identifiers each object gets its own.
     * Because it is transient, Java serialization of an instance leaves it out.
     */
    public transient FieldHolder $fh;

    /**
     * With $ic null, the body does nothing and the object is simply built. Otherwise a fresh
     * InitContext is filled by invokeUnInit, and the bits of its flag decide whether the hook's
     * invokeInitBody replaces the default body. The same key, 65536, is passed to both hook calls.
     */
    private R$layout() {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        // The null check comes first, so no runtime context is allocated when no hook is
        // installed.
        if (interceptable != null) {
            // A new context per construction keeps one instance's flag and thisArg apart from
            // another's.
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit runs before the object is handed to the hook. It reports through
            // context.flag whether the hook wants to take over the body.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only the lowest bit of the flag selects the replacement path. For example, flag 1 or
            // 3 takes it, while flag 0 or 2 falls through to the empty default body.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg has to be set before invokeInitBody, so the hook has this object to work
                // on.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning immediately keeps the default body from running after the hook. That
                // body is empty, so both paths give the same result now, but any statements placed
                // after this block would be skipped on the hook path.
                return;
            }
        }
    }
}
