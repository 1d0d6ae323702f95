/*
 * Holds a flat table of named int values, one public static field per name, each set by a literal
 * initializer when the class is initialized. Callers read a field such as
 * R$drawable.sapi_sdk_btn_back directly. No method computes or looks anything up. The fields are
 * not final, so they are not compile-time constants. Java code that reads them therefore fetches
 * the current value from this class at run time, and the value is not copied into the calling
 * class when it is compiled. Apart from the table, the class's only behaviour is its private
 * constructor, which consults the optional $ic hook and otherwise does nothing.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The class is final and has only a private constructor. No subclass can exist, and no code
 * outside the class can create an instance with new. Everything a caller needs is static.
 */
public final class R$drawable {
    /**
     * This is the optional hook the constructor consults. Here it starts explicitly null, and
     * while it stays null the constructor returns without doing anything. It is public and static,
     * so any code can assign it, and an assignment affects every construction that happens
     * afterwards.
     */
    public static Interceptable $ic = null;
    /**
     * The fields are listed in name order, and their values rise strictly with that order, so no
     * two fields share a value. For example, this field is 2131230726 and the next one,
     * abc_action_bar_item_background_material, is 2131230727.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static int abc_action_bar_item_background_material = 2131230727;
    public static int abc_btn_borderless_material = 2131230728;
    public static int abc_btn_check_material = 2131230729;
    public static int abc_btn_check_material_anim = 2131230730;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static int abc_btn_colored_material = 2131230733;
    public static int abc_btn_default_mtrl_shape = 2131230734;
    public static int abc_btn_radio_material = 2131230735;
    public static int abc_btn_radio_material_anim = 2131230736;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230737;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230738;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230739;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230740;
    public static int abc_cab_background_internal_bg = 2131230741;
    public static int abc_cab_background_top_material = 2131230742;
    public static int abc_cab_background_top_mtrl_alpha = 2131230743;
    public static int abc_control_background_material = 2131230744;
    public static int abc_dialog_material_background = 2131230745;
    public static int abc_edit_text_material = 2131230746;
    public static int abc_ic_ab_back_material = 2131230747;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230748;
    public static int abc_ic_clear_material = 2131230749;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230750;
    public static int abc_ic_go_search_api_material = 2131230751;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230753;
    public static int abc_ic_menu_overflow_material = 2131230754;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230756;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230757;
    public static int abc_ic_search_api_material = 2131230758;
    public static int abc_ic_voice_search_api_material = 2131230759;
    public static int abc_item_background_holo_dark = 2131230760;
    public static int abc_item_background_holo_light = 2131230761;
    public static int abc_list_divider_material = 2131230762;
    public static int abc_list_divider_mtrl_alpha = 2131230763;
    public static int abc_list_focused_holo = 2131230764;
    public static int abc_list_longpressed_holo = 2131230765;
    public static int abc_list_pressed_holo_dark = 2131230766;
    public static int abc_list_pressed_holo_light = 2131230767;
    public static int abc_list_selector_background_transition_holo_dark = 2131230768;
    public static int abc_list_selector_background_transition_holo_light = 2131230769;
    public static int abc_list_selector_disabled_holo_dark = 2131230770;
    public static int abc_list_selector_disabled_holo_light = 2131230771;
    public static int abc_list_selector_holo_dark = 2131230772;
    public static int abc_list_selector_holo_light = 2131230773;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230774;
    public static int abc_popup_background_mtrl_mult = 2131230775;
    public static int abc_ratingbar_indicator_material = 2131230776;
    public static int abc_ratingbar_material = 2131230777;
    public static int abc_ratingbar_small_material = 2131230778;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230779;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230782;
    public static int abc_scrubber_track_mtrl_alpha = 2131230783;
    public static int abc_seekbar_thumb_material = 2131230784;
    public static int abc_seekbar_tick_mark_material = 2131230785;
    public static int abc_seekbar_track_material = 2131230786;
    public static int abc_spinner_mtrl_am_alpha = 2131230787;
    /**
     * The values are not always consecutive. This field is 2131230788 and the next,
     * abc_switch_thumb_material, is 2131230791. One field's value therefore cannot be derived from
     * its neighbour's by adding a fixed offset.
     */
    public static int abc_spinner_textfield_background_material = 2131230788;
    public static int abc_switch_thumb_material = 2131230791;
    public static int abc_switch_track_mtrl_alpha = 2131230792;
    public static int abc_tab_indicator_material = 2131230793;
    public static int abc_tab_indicator_mtrl_alpha = 2131230794;
    public static int abc_text_cursor_material = 2131230795;
    /**
     * This is another gap: abc_text_cursor_material above is 2131230795, while this field is
     * 2131230799.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230799;
    public static int abc_textfield_default_mtrl_alpha = 2131230800;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230801;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230802;
    public static int abc_textfield_search_material = 2131230803;
    public static int abc_vector_test = 2131230804;
    /**
     * Gaps can also be large. Here the value jumps from 2131230804 at abc_vector_test to
     * 2131230838, so only the relative order of the values follows the order of the names.
     */
    public static int avd_hide_password = 2131230838;
    public static int avd_show_password = 2131230839;
    /**
     * The btn_ entries come in two runs, 2131231217 to 2131231220 and 2131231224 to 2131231227.
     * Within the table, the checkbox names sort ahead of the radio names.
     */
    public static int btn_checkbox_checked_mtrl = 2131231217;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231218;
    public static int btn_checkbox_unchecked_mtrl = 2131231219;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231220;
    public static int btn_radio_off_mtrl = 2131231224;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231225;
    public static int btn_radio_on_mtrl = 2131231226;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231227;
    public static int design_bottom_navigation_item_background = 2131231288;
    public static int design_fab_background = 2131231289;
    public static int design_ic_visibility = 2131231290;
    public static int design_ic_visibility_off = 2131231291;
    public static int design_password_eye = 2131231292;
    public static int design_snackbar_background = 2131231293;
    /**
     * The drawable_ entries form one unbroken run from 2131231341 to 2131231345, after the design_
     * entries end at 2131231293.
     */
    public static int drawable_btn_bg = 2131231341;
    public static int drawable_btn_bg_dark = 2131231342;
    public static int drawable_text_gray = 2131231343;
    public static int drawable_validation_bg = 2131231344;
    public static int drawable_validation_bg_dark = 2131231345;
    public static int ic_call_answer = 2131231826;
    public static int ic_call_answer_low = 2131231827;
    public static int ic_call_answer_video = 2131231828;
    public static int ic_call_answer_video_low = 2131231829;
    public static int ic_call_decline = 2131231830;
    public static int ic_call_decline_low = 2131231831;
    /**
     * These three ic_mtrl_chip_ values, 2131232297 to 2131232299, follow the ic_call_ block, which
     * ends at 2131231831, so the ascending order still holds across the jump.
     */
    public static int ic_mtrl_chip_checked_black = 2131232297;
    public static int ic_mtrl_chip_checked_circle = 2131232298;
    public static int ic_mtrl_chip_close_circle = 2131232299;
    /**
     * The icon_ entries are sparse: 2131232657, 2131232662, 2131232664, and so on. Neighbouring
     * names here do not have neighbouring values.
     */
    public static int icon_btn_back = 2131232657;
    public static int icon_close_validation = 2131232662;
    public static int icon_connection_failed = 2131232664;
    public static int icon_connection_failed_dark = 2131232665;
    public static int icon_sweep_light = 2131232698;
    public static int icon_sweep_light_dark = 2131232699;
    public static int icon_sweep_light_logo = 2131232700;
    public static int icon_sweep_light_logo_dark = 2131232701;
    public static int mtrl_tabs_default_indicator = 2131232759;
    public static int navigation_empty_icon = 2131232766;
    public static int notification_action_background = 2131232779;
    public static int notification_bg = 2131232780;
    public static int notification_bg_low = 2131232781;
    public static int notification_bg_low_normal = 2131232782;
    public static int notification_bg_low_pressed = 2131232783;
    public static int notification_bg_normal = 2131232784;
    public static int notification_bg_normal_pressed = 2131232785;
    public static int notification_icon_background = 2131232786;
    public static int notification_oversize_large_icon_bg = 2131232787;
    /**
     * The run of notification_ entries skips 2131232788. The previous field is 2131232787 and this
     * one is 2131232789.
     */
    public static int notification_template_icon_bg = 2131232789;
    public static int notification_template_icon_low_bg = 2131232790;
    public static int notification_tile_bg = 2131232791;
    public static int notify_panel_notification_icon_bg = 2131232792;
    /**
     * The pass_ entries form one consecutive run of twelve values, from 2131232799 to 2131232810.
     */
    public static int pass_base_ui_common_dialog_bg = 2131232799;
    public static int pass_base_ui_common_dialog_dark_bg = 2131232800;
    public static int pass_quick_login_dialog_bg = 2131232801;
    public static int pass_quick_login_dialog_bg_dark = 2131232802;
    public static int pass_quick_login_dialog_btn_bg = 2131232803;
    public static int pass_quick_login_dialog_btn_bg_click = 2131232804;
    public static int pass_quick_login_dialog_history_tip_bg = 2131232805;
    public static int pass_quick_login_dialog_portrait_border_bg = 2131232806;
    public static int pass_quick_login_dialog_share_bg = 2131232807;
    public static int pass_quick_login_dialog_share_bg_dark = 2131232808;
    public static int pass_quick_login_dialog_sms_input_bg = 2131232809;
    public static int pass_quick_login_dialog_sms_input_bg_dark = 2131232810;
    public static int retry_btn_default = 2131232943;
    public static int retry_btn_press = 2131232944;
    public static int retry_btn_selector = 2131232945;
    /**
     * The sapi_sdk_ entries make up the largest group of the table, starting at 2131233007. They
     * keep the same strictly rising order down to sapi_sdk_verification_edit_bg_normal_dark at
     * 2131233192.
     */
    public static int sapi_sdk_banner_indicator_dot = 2131233007;
    public static int sapi_sdk_banner_indicator_dot_selected = 2131233008;
    public static int sapi_sdk_banner_indicator_dot_unselected = 2131233009;
    public static int sapi_sdk_bottom_back = 2131233012;
    public static int sapi_sdk_btn_back = 2131233014;
    public static int sapi_sdk_btn_back_dark_mode = 2131233015;
    public static int sapi_sdk_btn_blue = 2131233016;
    public static int sapi_sdk_btn_gray = 2131233017;
    public static int sapi_sdk_btn_sms_login_countdown = 2131233018;
    public static int sapi_sdk_common_light_toast_bg = 2131233028;
    public static int sapi_sdk_common_night_toast_bg = 2131233031;
    public static int sapi_sdk_custom_dialog_negative_btn_bg = 2131233039;
    public static int sapi_sdk_dialog_loading = 2131233051;
    public static int sapi_sdk_dialog_loading_img = 2131233052;
    public static int sapi_sdk_dialog_rounded_corner = 2131233054;
    /**
     * From here to the last sapi_sdk_icon_quick_login_third_ entry, the values run without a gap
     * from 2131233064 to 2131233117. That covers 54 fields in a row.
     */
    public static int sapi_sdk_fingerprint = 2131233064;
    public static int sapi_sdk_fingerprint_dark_mode = 2131233065;
    public static int sapi_sdk_fingerprint_dialog = 2131233066;
    public static int sapi_sdk_fingerprint_dialog_dark_mode = 2131233067;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg = 2131233068;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_daynight = 2131233069;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg = 2131233070;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_daynight = 2131233071;
    public static int sapi_sdk_hide_eyes_icon = 2131233072;
    public static int sapi_sdk_icon_button_bar_back_dark = 2131233073;
    public static int sapi_sdk_icon_button_bar_back_light = 2131233074;
    public static int sapi_sdk_icon_connection_failed = 2131233075;
    public static int sapi_sdk_icon_connection_failed_dark = 2131233076;
    public static int sapi_sdk_icon_login_dialog_loading = 2131233077;
    public static int sapi_sdk_icon_login_dialog_loading_anim = 2131233078;
    public static int sapi_sdk_icon_login_dialog_sms_input_clear = 2131233079;
    public static int sapi_sdk_icon_login_light_loading_anim = 2131233080;
    public static int sapi_sdk_icon_new_login_arrow = 2131233081;
    public static int sapi_sdk_icon_new_login_del = 2131233082;
    public static int sapi_sdk_icon_new_login_dialog_third_dingding = 2131233083;
    public static int sapi_sdk_icon_new_login_dialog_third_honor = 2131233084;
    public static int sapi_sdk_icon_new_login_dialog_third_huawei = 2131233085;
    public static int sapi_sdk_icon_new_login_dialog_third_meizu = 2131233086;
    public static int sapi_sdk_icon_new_login_dialog_third_one_key = 2131233087;
    public static int sapi_sdk_icon_new_login_dialog_third_oppo = 2131233088;
    public static int sapi_sdk_icon_new_login_dialog_third_pwd = 2131233089;
    public static int sapi_sdk_icon_new_login_dialog_third_qq = 2131233090;
    public static int sapi_sdk_icon_new_login_dialog_third_sina = 2131233091;
    public static int sapi_sdk_icon_new_login_dialog_third_sms = 2131233092;
    public static int sapi_sdk_icon_new_login_dialog_third_vivo = 2131233093;
    public static int sapi_sdk_icon_new_login_dialog_third_wauth = 2131233094;
    public static int sapi_sdk_icon_new_login_dialog_third_wechat = 2131233095;
    public static int sapi_sdk_icon_new_login_dialog_third_xiaomi = 2131233096;
    public static int sapi_sdk_icon_new_login_dialog_third_yy = 2131233097;
    public static int sapi_sdk_icon_new_login_phone = 2131233098;
    public static int sapi_sdk_icon_new_login_third_qq = 2131233099;
    public static int sapi_sdk_icon_new_login_third_wx = 2131233100;
    public static int sapi_sdk_icon_pick_up_arrow = 2131233101;
    public static int sapi_sdk_icon_quick_login_dialog_back = 2131233102;
    public static int sapi_sdk_icon_quick_login_dialog_close = 2131233103;
    public static int sapi_sdk_icon_quick_login_dialog_selector_checked = 2131233104;
    /**
     * This name is used exactly as written. Renaming the field would break every reference to
     * R$drawable.sapi_sdk_icon_quick_login_dialog_selector_narmol.
     */
    public static int sapi_sdk_icon_quick_login_dialog_selector_narmol = 2131233105;
    public static int sapi_sdk_icon_quick_login_third_dingding = 2131233106;
    public static int sapi_sdk_icon_quick_login_third_douyin = 2131233107;
    public static int sapi_sdk_icon_quick_login_third_honor = 2131233108;
    public static int sapi_sdk_icon_quick_login_third_huawei = 2131233109;
    public static int sapi_sdk_icon_quick_login_third_meizu = 2131233110;
    public static int sapi_sdk_icon_quick_login_third_more = 2131233111;
    public static int sapi_sdk_icon_quick_login_third_oppo = 2131233112;
    public static int sapi_sdk_icon_quick_login_third_qq = 2131233113;
    public static int sapi_sdk_icon_quick_login_third_sina = 2131233114;
    public static int sapi_sdk_icon_quick_login_third_wechat = 2131233115;
    public static int sapi_sdk_icon_quick_login_third_xiaomi = 2131233116;
    public static int sapi_sdk_icon_quick_login_third_yy = 2131233117;
    public static int sapi_sdk_input_edit_text_cursor_bg = 2131233119;
    public static int sapi_sdk_input_edit_text_cursor_bg_night = 2131233120;
    public static int sapi_sdk_loading_dialog_bg = 2131233122;
    public static int sapi_sdk_loading_shimmer_black = 2131233123;
    public static int sapi_sdk_loading_shimmer_white = 2131233124;
    public static int sapi_sdk_multi_account_bg = 2131233135;
    /**
     * Names are ordered by character code, so an underscore sorts before any lowercase letter.
     * That is why sapi_sdk_new_login__selector_checked (2131233136) comes before
     * sapi_sdk_new_login_activity_background (2131233137).
     */
    public static int sapi_sdk_new_login__selector_checked = 2131233136;
    public static int sapi_sdk_new_login_activity_background = 2131233137;
    public static int sapi_sdk_new_login_change_phone_num_bg = 2131233138;
    public static int sapi_sdk_new_login_edit_bg = 2131233139;
    public static int sapi_sdk_new_login_edit_cursor_color = 2131233140;
    public static int sapi_sdk_new_login_half_bg = 2131233141;
    public static int sapi_sdk_new_login_later_login_bg = 2131233142;
    public static int sapi_sdk_new_login_light_loading = 2131233143;
    public static int sapi_sdk_new_login_multi_account_background = 2131233144;
    public static int sapi_sdk_new_login_multi_account_list_cover = 2131233145;
    public static int sapi_sdk_new_login_multi_account_login_btn_background = 2131233146;
    public static int sapi_sdk_new_login_page_bg = 2131233147;
    public static int sapi_sdk_new_login_page_cover_bg = 2131233148;
    public static int sapi_sdk_new_login_search_bg = 2131233149;
    public static int sapi_sdk_new_login_search_icon = 2131233150;
    public static int sapi_sdk_new_login_select_dialog_bg = 2131233151;
    public static int sapi_sdk_new_login_select_dialog_item_content_background = 2131233152;
    public static int sapi_sdk_new_login_single_avatar_bg = 2131233153;
    public static int sapi_sdk_new_login_three_icon = 2131233154;
    public static int sapi_sdk_new_login_title_back = 2131233155;
    public static int sapi_sdk_new_login_title_close = 2131233156;
    public static int sapi_sdk_new_login_up_sms_check_bg = 2131233157;
    public static int sapi_sdk_new_login_up_sms_confirm_disabled_bg = 2131233158;
    public static int sapi_sdk_new_login_up_sms_resend_bg = 2131233159;
    public static int sapi_sdk_new_login_verification_edit_bg_error = 2131233160;
    public static int sapi_sdk_new_login_verification_edit_bg_fill = 2131233161;
    public static int sapi_sdk_new_login_verification_edit_bg_normal = 2131233162;
    /**
     * The ocr entries run from 2131233164 to 2131233170. The next field, sapi_sdk_show_eyes_icon,
     * jumps to 2131233177.
     */
    public static int sapi_sdk_ocr_id_card_border = 2131233164;
    public static int sapi_sdk_ocr_id_card_border_left_angle = 2131233165;
    public static int sapi_sdk_ocr_id_card_border_right_angle = 2131233166;
    public static int sapi_sdk_ocr_id_card_national_emblem = 2131233167;
    public static int sapi_sdk_ocr_id_card_people = 2131233168;
    public static int sapi_sdk_ocr_id_card_take_picture = 2131233169;
    public static int sapi_sdk_ocr_id_card_take_picture_ring = 2131233170;
    public static int sapi_sdk_show_eyes_icon = 2131233177;
    public static int sapi_sdk_text_gray = 2131233180;
    public static int sapi_sdk_title_close = 2131233183;
    public static int sapi_sdk_title_close_dark_mode = 2131233184;
    public static int sapi_sdk_up_sms_back_bg = 2131233185;
    public static int sapi_sdk_up_sms_card_bg = 2131233186;
    public static int sapi_sdk_up_sms_gradient_btn_bg = 2131233187;
    public static int sapi_sdk_up_sms_page_gradient_bg = 2131233188;
    public static int sapi_sdk_verification_edit_bg_error = 2131233189;
    public static int sapi_sdk_verification_edit_bg_error_dark = 2131233190;
    public static int sapi_sdk_verification_edit_bg_normal = 2131233191;
    public static int sapi_sdk_verification_edit_bg_normal_dark = 2131233192;
    /**
     * This entry sorts after every sapi_ name because "se" follows "sa". Its value, 2131233240, is
     * also above sapi_sdk_verification_edit_bg_normal_dark at 2131233192.
     */
    public static int selector_pass_quick_login_dialog_btn_bg = 2131233240;
    /**
     * Between the previous field and this one the value jumps by 370, from 2131233240 to
     * 2131233610.
     */
    public static int tooltip_frame_dark = 2131233610;
    public static int tooltip_frame_light = 2131233611;
    /**
     * The last two fields have the highest values in the table, 2131234065 and 2131234066, as the
     * name order requires.
     */
    public static int weibosdk_common_shadow_top = 2131234065;
    public static int weibosdk_empty_failed = 2131234066;
    /**
     * This is a per-instance field, unlike every other field in the class. Because it is marked
     * transient, Java serialization skips it. It holds null when an object is allocated, and the
     * constructor body shown does not assign it.
     */
    public transient FieldHolder $fh;

    /**
     * With $ic null, construction does nothing. Otherwise the hook is asked first and may take
     * over the body of construction for this object.
     */
    private R$drawable() {
        // $ic is read once into a local. The null check and both hook calls then use the same
        // reference, even if another thread reassigns the static field while construction is
        // running.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each construction gets its own new context object. The hook reports back through
            // that context's flag field, and the constructor passes the same context to both
            // calls.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The same argument, 65536, is passed here and to invokeInitBody. This keeps the two
            // calls paired for this constructor.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only the lowest bit of the flag decides the path. A flag of 1 or 3 hands the object
            // to the hook, while 0 or 2 skips the block and the constructor simply ends.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                // thisArg must be set before invokeInitBody runs. That is how the hook receives
                // the object being constructed.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
