/*
 * Holds integer identifiers for drawable resources as public static fields in one final class, so
 * other code can name a drawable by reading a field here. Each field is a plain static int
 * initialised when the class loads, so reading one needs no instance. The private constructor only
 * routes through an interceptor hook when the static $ic field has been set. With $ic left null it
 * does nothing, and the class is otherwise never instantiated by the shown code.
 */
package com.baidu.passport.sapi2.core.router;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Final and with a private constructor, so the class cannot be subclassed and cannot be
 * instantiated from other classes. It serves only as a namespace for its static fields.
 */
public final class R$drawable {
    /**
     * Interceptor consulted by the constructor. It is null by default, which makes the constructor
     * a no-op. Because it is public, static and non-final, any code can assign it at run time, and
     * from then on later constructions go through the interceptor.
     */
    public static Interceptable $ic = null;
    /**
     * The fields are static but not final, so they are not compile-time constants. Other classes
     * therefore read the current field value at run time instead of having the number inlined when
     * they are compiled, and an assignment to a field changes what later readers see. The values
     * rise in declaration order, starting here at 0x7f080006.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static int abc_action_bar_item_background_material = 0x7f080007;
    public static int abc_btn_borderless_material = 0x7f080008;
    public static int abc_btn_check_material = 0x7f080009;
    public static int abc_btn_check_material_anim = 0x7f08000a;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static int abc_btn_colored_material = 0x7f08000d;
    public static int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static int abc_btn_radio_material = 0x7f08000f;
    public static int abc_btn_radio_material_anim = 0x7f080010;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
    public static int abc_cab_background_internal_bg = 0x7f080015;
    public static int abc_cab_background_top_material = 0x7f080016;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080017;
    public static int abc_control_background_material = 0x7f080018;
    public static int abc_dialog_material_background = 0x7f080019;
    public static int abc_edit_text_material = 0x7f08001a;
    public static int abc_ic_ab_back_material = 0x7f08001b;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
    public static int abc_ic_clear_material = 0x7f08001d;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
    public static int abc_ic_go_search_api_material = 0x7f08001f;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
    public static int abc_ic_menu_overflow_material = 0x7f080022;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080025;
    public static int abc_ic_search_api_material = 0x7f080026;
    public static int abc_ic_voice_search_api_material = 0x7f080027;
    public static int abc_item_background_holo_dark = 0x7f080028;
    public static int abc_item_background_holo_light = 0x7f080029;
    public static int abc_list_divider_material = 0x7f08002a;
    public static int abc_list_divider_mtrl_alpha = 0x7f08002b;
    public static int abc_list_focused_holo = 0x7f08002c;
    public static int abc_list_longpressed_holo = 0x7f08002d;
    public static int abc_list_pressed_holo_dark = 0x7f08002e;
    public static int abc_list_pressed_holo_light = 0x7f08002f;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080030;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080031;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080032;
    public static int abc_list_selector_disabled_holo_light = 0x7f080033;
    public static int abc_list_selector_holo_dark = 0x7f080034;
    public static int abc_list_selector_holo_light = 0x7f080035;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;
    public static int abc_popup_background_mtrl_mult = 0x7f080037;
    public static int abc_ratingbar_indicator_material = 0x7f080038;
    public static int abc_ratingbar_material = 0x7f080039;
    public static int abc_ratingbar_small_material = 0x7f08003a;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f08003f;
    public static int abc_seekbar_thumb_material = 0x7f080040;
    public static int abc_seekbar_tick_mark_material = 0x7f080041;
    public static int abc_seekbar_track_material = 0x7f080042;
    public static int abc_spinner_mtrl_am_alpha = 0x7f080043;
    public static int abc_spinner_textfield_background_material = 0x7f080044;
    /**
     * The sequence jumps from 0x7f080044 on the previous line to 0x7f080047 here, so two values
     * (0x7f080045 and 0x7f080046) are not assigned to any field in this class. Code that iterates
     * or computes ids arithmetically must not assume the values are contiguous.
     */
    public static int abc_switch_thumb_material = 0x7f080047;
    public static int abc_switch_track_mtrl_alpha = 0x7f080048;
    public static int abc_tab_indicator_material = 0x7f080049;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f08004a;
    public static int abc_text_cursor_material = 0x7f08004b;
    /**
     * Another gap: the previous field is 0x7f08004b and this one is 0x7f08004f, leaving 0x7f08004c
     * through 0x7f08004e unassigned here.
     */
    public static int abc_textfield_activated_mtrl_alpha = 0x7f08004f;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080050;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080051;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080052;
    public static int abc_textfield_search_material = 0x7f080053;
    /**
     * Last field of the leading block, whose values run from 0x7f080006 up to 0x7f080054. The next
     * field jumps to 0x7f0801f1, so the block boundaries do not line up with consecutive numbers.
     */
    public static int abc_vector_test = 0x7f080054;
    /**
     * Values resume at 0x7f0801f1. This line and the next three are consecutive, then 0x7f0801f5
     * through 0x7f0801f7 are skipped before the following group.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0801f1;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801f2;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0801f3;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801f4;
    public static int btn_radio_off_mtrl = 0x7f0801f8;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801f9;
    public static int btn_radio_on_mtrl = 0x7f0801fa;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801fb;
    /**
     * Five consecutive values from 0x7f08026d to 0x7f080271. Names ending in _dark sit directly
     * after their unsuffixed counterpart with the next value, for example 0x7f08026d and
     * 0x7f08026e.
     */
    public static int drawable_btn_bg = 0x7f08026d;
    public static int drawable_btn_bg_dark = 0x7f08026e;
    public static int drawable_text_gray = 0x7f08026f;
    public static int drawable_validation_bg = 0x7f080270;
    public static int drawable_validation_bg_dark = 0x7f080271;
    /**
     * The ids in this group are sparse, 0x7f080791, then 0x7f080796 and 0x7f080798, so adjacency
     * in the source does not imply adjacent numbers.
     */
    public static int icon_btn_back = 0x7f080791;
    public static int icon_close_validation = 0x7f080796;
    public static int icon_connection_failed = 0x7f080798;
    public static int icon_connection_failed_dark = 0x7f080799;
    /**
     * Four consecutive ids, 0x7f0807ba to 0x7f0807bd, again pairing each name with a _dark variant
     * one value higher.
     */
    public static int icon_sweep_light = 0x7f0807ba;
    public static int icon_sweep_light_dark = 0x7f0807bb;
    public static int icon_sweep_light_logo = 0x7f0807bc;
    public static int icon_sweep_light_logo_dark = 0x7f0807bd;
    /**
     * Consecutive run from 0x7f08080b to 0x7f080812. Two values are skipped before 0x7f080815.
     */
    public static int notification_action_background = 0x7f08080b;
    public static int notification_bg = 0x7f08080c;
    public static int notification_bg_low = 0x7f08080d;
    public static int notification_bg_low_normal = 0x7f08080e;
    public static int notification_bg_low_pressed = 0x7f08080f;
    public static int notification_bg_normal = 0x7f080810;
    public static int notification_bg_normal_pressed = 0x7f080811;
    public static int notification_icon_background = 0x7f080812;
    public static int notification_template_icon_bg = 0x7f080815;
    public static int notification_template_icon_low_bg = 0x7f080816;
    public static int notification_tile_bg = 0x7f080817;
    /**
     * Closes this run at 0x7f080818. The next line starts at 0x7f08081f, skipping six values.
     */
    public static int notify_panel_notification_icon_bg = 0x7f080818;
    /**
     * Twelve consecutive ids from 0x7f08081f to 0x7f08082a. Several names appear both with and
     * without a dark marker, and the two members of each pair are adjacent.
     */
    public static int pass_base_ui_common_dialog_bg = 0x7f08081f;
    public static int pass_base_ui_common_dialog_dark_bg = 0x7f080820;
    public static int pass_quick_login_dialog_bg = 0x7f080821;
    public static int pass_quick_login_dialog_bg_dark = 0x7f080822;
    public static int pass_quick_login_dialog_btn_bg = 0x7f080823;
    public static int pass_quick_login_dialog_btn_bg_click = 0x7f080824;
    public static int pass_quick_login_dialog_history_tip_bg = 0x7f080825;
    public static int pass_quick_login_dialog_portrait_border_bg = 0x7f080826;
    public static int pass_quick_login_dialog_share_bg = 0x7f080827;
    public static int pass_quick_login_dialog_share_bg_dark = 0x7f080828;
    public static int pass_quick_login_dialog_sms_input_bg = 0x7f080829;
    public static int pass_quick_login_dialog_sms_input_bg_dark = 0x7f08082a;
    /**
     * Start of the largest block, which begins at 0x7f0808bc and runs without gaps through
     * 0x7f0809a8 on the last sapi_sdk_ line. That is 0x9a8 - 0x8bc + 1 = 237 values, matching the
     * count of lines in the block.
     */
    public static int sapi_sdk_add_addr_list_header_bg = 0x7f0808bc;
    public static int sapi_sdk_add_addr_list_header_dark_bg = 0x7f0808bd;
    public static int sapi_sdk_add_addr_list_item_bg = 0x7f0808be;
    public static int sapi_sdk_add_addr_list_item_dark_bg = 0x7f0808bf;
    public static int sapi_sdk_add_address_btn_bg = 0x7f0808c0;
    public static int sapi_sdk_add_address_btn_dark_bg = 0x7f0808c1;
    public static int sapi_sdk_add_address_default_tag_bg = 0x7f0808c2;
    public static int sapi_sdk_add_address_default_tag_dark_bg = 0x7f0808c3;
    public static int sapi_sdk_add_address_tag_bg = 0x7f0808c4;
    public static int sapi_sdk_add_address_tag_dark_bg = 0x7f0808c5;
    public static int sapi_sdk_add_address_tag_icon_bg = 0x7f0808c6;
    public static int sapi_sdk_add_address_tag_icon_dark_shape_bg = 0x7f0808c7;
    /**
     * Here the dark variant is named by a _dark_ic ending rather than a trailing _dark, so code
     * that derives a dark-mode name by appending a suffix would not find this pair.
     */
    public static int sapi_sdk_addr_add_tag = 0x7f0808c8;
    public static int sapi_sdk_addr_add_tag_dark_ic = 0x7f0808c9;
    public static int sapi_sdk_addr_confirm_tag_bg = 0x7f0808ca;
    public static int sapi_sdk_addr_confirm_tag_dark_bg = 0x7f0808cb;
    public static int sapi_sdk_addr_copy_bg = 0x7f0808cc;
    public static int sapi_sdk_addr_copy_dark_bg = 0x7f0808cd;
    public static int sapi_sdk_addr_default_btn_bg = 0x7f0808ce;
    public static int sapi_sdk_addr_default_btn_dark_bg = 0x7f0808cf;
    public static int sapi_sdk_addr_edit = 0x7f0808d0;
    public static int sapi_sdk_addr_edit_checked_default_bg = 0x7f0808d1;
    public static int sapi_sdk_addr_edit_checked_default_dark_bg = 0x7f0808d2;
    public static int sapi_sdk_addr_edit_dark = 0x7f0808d3;
    public static int sapi_sdk_addr_edit_layout_bottom_round_bg = 0x7f0808d4;
    public static int sapi_sdk_addr_edit_layout_bottom_round_dark_bg = 0x7f0808d5;
    public static int sapi_sdk_addr_edit_layout_top_round_bg = 0x7f0808d6;
    public static int sapi_sdk_addr_edit_layout_top_round_dark_bg = 0x7f0808d7;
    public static int sapi_sdk_addr_img_ocr = 0x7f0808d8;
    public static int sapi_sdk_addr_input_user_icon = 0x7f0808d9;
    /**
     * In this run the _dark variant is listed before its light counterpart, for example 0x7f0808da
     * before 0x7f0808db. Ordering by value therefore does not reliably put the light variant
     * first.
     */
    public static int sapi_sdk_addr_map_addr_checked_dark_ic = 0x7f0808da;
    public static int sapi_sdk_addr_map_addr_checked_ic = 0x7f0808db;
    public static int sapi_sdk_addr_map_location_addr_checked_dark_ic = 0x7f0808dc;
    public static int sapi_sdk_addr_map_location_addr_checked_ic = 0x7f0808dd;
    public static int sapi_sdk_addr_map_location_addr_no_check_dark_ic = 0x7f0808de;
    public static int sapi_sdk_addr_map_location_addr_no_check_ic = 0x7f0808df;
    public static int sapi_sdk_addr_map_scroll_layout_bg = 0x7f0808e0;
    public static int sapi_sdk_addr_map_scroll_layout_dark_bg = 0x7f0808e1;
    public static int sapi_sdk_addr_map_scroll_top_line = 0x7f0808e2;
    public static int sapi_sdk_addr_map_scroll_top_line_dark = 0x7f0808e3;
    public static int sapi_sdk_addr_map_search_box_bg = 0x7f0808e4;
    public static int sapi_sdk_addr_map_search_box_bg_dark = 0x7f0808e5;
    public static int sapi_sdk_addr_selector_item_bg = 0x7f0808e6;
    public static int sapi_sdk_addr_selector_item_bg_dark = 0x7f0808e7;
    public static int sapi_sdk_addr_tag_bg = 0x7f0808e8;
    public static int sapi_sdk_addr_tag_company = 0x7f0808e9;
    public static int sapi_sdk_addr_tag_dark_bg = 0x7f0808ea;
    public static int sapi_sdk_addr_tag_home = 0x7f0808eb;
    public static int sapi_sdk_addr_tag_school = 0x7f0808ec;
    public static int sapi_sdk_addr_voice_ocr = 0x7f0808ed;
    public static int sapi_sdk_addr_warn_circle = 0x7f0808ee;
    public static int sapi_sdk_banner_indicator_dot = 0x7f0808ef;
    public static int sapi_sdk_banner_indicator_dot_selected = 0x7f0808f0;
    public static int sapi_sdk_banner_indicator_dot_unselected = 0x7f0808f1;
    public static int sapi_sdk_black_down_arrow = 0x7f0808f2;
    public static int sapi_sdk_black_up_arrow = 0x7f0808f3;
    public static int sapi_sdk_bottom_back = 0x7f0808f4;
    public static int sapi_sdk_bottom_back_icon = 0x7f0808f5;
    public static int sapi_sdk_btn_back = 0x7f0808f6;
    public static int sapi_sdk_btn_back_dark_mode = 0x7f0808f7;
    public static int sapi_sdk_btn_blue = 0x7f0808f8;
    public static int sapi_sdk_btn_gray = 0x7f0808f9;
    public static int sapi_sdk_btn_sms_login_countdown = 0x7f0808fa;
    public static int sapi_sdk_clean_addr_txt_btn_bg = 0x7f0808fb;
    public static int sapi_sdk_clean_addr_txt_btn_dark_bg = 0x7f0808fc;
    public static int sapi_sdk_clear_et_icon_normal = 0x7f0808fd;
    public static int sapi_sdk_clear_et_icon_pressed = 0x7f0808fe;
    public static int sapi_sdk_common_error_ic = 0x7f0808ff;
    public static int sapi_sdk_common_et_clean_bg_dark = 0x7f080900;
    public static int sapi_sdk_common_et_clear_bg = 0x7f080901;
    public static int sapi_sdk_common_grey_bg = 0x7f080902;
    public static int sapi_sdk_common_grey_dark_bg = 0x7f080903;
    public static int sapi_sdk_common_light_toast_bg = 0x7f080904;
    public static int sapi_sdk_common_loading = 0x7f080905;
    public static int sapi_sdk_common_loading_icon = 0x7f080906;
    public static int sapi_sdk_common_night_toast_bg = 0x7f080907;
    public static int sapi_sdk_common_reload_btn_bg = 0x7f080908;
    public static int sapi_sdk_common_reload_btn_dark_bg = 0x7f080909;
    public static int sapi_sdk_common_success_ic = 0x7f08090a;
    public static int sapi_sdk_common_white_bg = 0x7f08090b;
    public static int sapi_sdk_common_white_circle = 0x7f08090c;
    public static int sapi_sdk_common_white_circle_dark = 0x7f08090d;
    public static int sapi_sdk_common_white_dark_bg = 0x7f08090e;
    public static int sapi_sdk_custom_dialog_negative_btn_bg = 0x7f08090f;
    public static int sapi_sdk_dialog_address_icon_check = 0x7f080910;
    public static int sapi_sdk_dialog_address_icon_loading = 0x7f080911;
    public static int sapi_sdk_dialog_address_indicator_checked_dark = 0x7f080912;
    public static int sapi_sdk_dialog_address_loading = 0x7f080913;
    public static int sapi_sdk_dialog_address_nearby_city_bg = 0x7f080914;
    public static int sapi_sdk_dialog_address_nearby_city_bg_selected = 0x7f080915;
    public static int sapi_sdk_dialog_address_nearby_city_bg_selected_dark = 0x7f080916;
    public static int sapi_sdk_dialog_address_nearby_city_dark_bg = 0x7f080917;
    public static int sapi_sdk_dialog_address_selector_bg = 0x7f080918;
    public static int sapi_sdk_dialog_address_selector_close = 0x7f080919;
    public static int sapi_sdk_dialog_address_selector_dark_bg = 0x7f08091a;
    public static int sapi_sdk_dialog_loading = 0x7f08091b;
    public static int sapi_sdk_dialog_loading_img = 0x7f08091c;
    public static int sapi_sdk_dialog_permission_desc_bg = 0x7f08091d;
    public static int sapi_sdk_dialog_rounded_corner = 0x7f08091e;
    public static int sapi_sdk_ecommerce_bottom_back = 0x7f08091f;
    public static int sapi_sdk_ecommerce_btn_back = 0x7f080920;
    public static int sapi_sdk_ecommerce_icon_connection_failed = 0x7f080921;
    public static int sapi_sdk_ecommerce_icon_connection_failed_dark = 0x7f080922;
    public static int sapi_sdk_ecommerce_title_close = 0x7f080923;
    public static int sapi_sdk_edit_custom_tag_btn_bg = 0x7f080924;
    public static int sapi_sdk_edit_custom_tag_btn_dark_bg = 0x7f080925;
    public static int sapi_sdk_empty_address_icon = 0x7f080926;
    public static int sapi_sdk_empty_address_icon_dark = 0x7f080927;
    public static int sapi_sdk_fingerprint = 0x7f080928;
    public static int sapi_sdk_fingerprint_dark_mode = 0x7f080929;
    public static int sapi_sdk_fingerprint_dialog = 0x7f08092a;
    public static int sapi_sdk_fingerprint_dialog_dark_mode = 0x7f08092b;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg = 0x7f08092c;
    /**
     * The suffix _daynight is used here instead of _dark. It still sits one value above its
     * unsuffixed counterpart, at 0x7f08092d versus 0x7f08092c.
     */
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_daynight = 0x7f08092d;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg = 0x7f08092e;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_daynight = 0x7f08092f;
    public static int sapi_sdk_hide_eyes_icon = 0x7f080930;
    public static int sapi_sdk_icon_button_bar_back_dark = 0x7f080931;
    public static int sapi_sdk_icon_button_bar_back_light = 0x7f080932;
    public static int sapi_sdk_icon_connection_failed = 0x7f080933;
    public static int sapi_sdk_icon_connection_failed_dark = 0x7f080934;
    public static int sapi_sdk_icon_login_dialog_loading = 0x7f080935;
    public static int sapi_sdk_icon_login_dialog_loading_anim = 0x7f080936;
    public static int sapi_sdk_icon_login_dialog_sms_input_clear = 0x7f080937;
    public static int sapi_sdk_icon_login_light_loading_anim = 0x7f080938;
    public static int sapi_sdk_icon_new_login_arrow = 0x7f080939;
    public static int sapi_sdk_icon_new_login_del = 0x7f08093a;
    public static int sapi_sdk_icon_new_login_dialog_third_dingding = 0x7f08093b;
    public static int sapi_sdk_icon_new_login_dialog_third_honor = 0x7f08093c;
    public static int sapi_sdk_icon_new_login_dialog_third_huawei = 0x7f08093d;
    public static int sapi_sdk_icon_new_login_dialog_third_meizu = 0x7f08093e;
    public static int sapi_sdk_icon_new_login_dialog_third_one_key = 0x7f08093f;
    public static int sapi_sdk_icon_new_login_dialog_third_oppo = 0x7f080940;
    public static int sapi_sdk_icon_new_login_dialog_third_pwd = 0x7f080941;
    public static int sapi_sdk_icon_new_login_dialog_third_qq = 0x7f080942;
    public static int sapi_sdk_icon_new_login_dialog_third_sina = 0x7f080943;
    public static int sapi_sdk_icon_new_login_dialog_third_sms = 0x7f080944;
    public static int sapi_sdk_icon_new_login_dialog_third_vivo = 0x7f080945;
    public static int sapi_sdk_icon_new_login_dialog_third_wauth = 0x7f080946;
    public static int sapi_sdk_icon_new_login_dialog_third_wechat = 0x7f080947;
    public static int sapi_sdk_icon_new_login_dialog_third_xiaomi = 0x7f080948;
    public static int sapi_sdk_icon_new_login_dialog_third_yy = 0x7f080949;
    public static int sapi_sdk_icon_new_login_phone = 0x7f08094a;
    public static int sapi_sdk_icon_new_login_third_qq = 0x7f08094b;
    public static int sapi_sdk_icon_new_login_third_wx = 0x7f08094c;
    public static int sapi_sdk_icon_pick_up_arrow = 0x7f08094d;
    public static int sapi_sdk_icon_quick_login_dialog_back = 0x7f08094e;
    public static int sapi_sdk_icon_quick_login_dialog_close = 0x7f08094f;
    public static int sapi_sdk_icon_quick_login_dialog_selector_checked = 0x7f080950;
    public static int sapi_sdk_icon_quick_login_dialog_selector_narmol = 0x7f080951;
    public static int sapi_sdk_icon_quick_login_third_dingding = 0x7f080952;
    public static int sapi_sdk_icon_quick_login_third_douyin = 0x7f080953;
    public static int sapi_sdk_icon_quick_login_third_honor = 0x7f080954;
    public static int sapi_sdk_icon_quick_login_third_huawei = 0x7f080955;
    public static int sapi_sdk_icon_quick_login_third_meizu = 0x7f080956;
    public static int sapi_sdk_icon_quick_login_third_more = 0x7f080957;
    public static int sapi_sdk_icon_quick_login_third_oppo = 0x7f080958;
    public static int sapi_sdk_icon_quick_login_third_qq = 0x7f080959;
    public static int sapi_sdk_icon_quick_login_third_sina = 0x7f08095a;
    public static int sapi_sdk_icon_quick_login_third_wechat = 0x7f08095b;
    public static int sapi_sdk_icon_quick_login_third_xiaomi = 0x7f08095c;
    public static int sapi_sdk_icon_quick_login_third_yy = 0x7f08095d;
    public static int sapi_sdk_input_clean_btn_dark_shape_bg = 0x7f08095e;
    public static int sapi_sdk_input_edit_text_cursor_bg = 0x7f08095f;
    public static int sapi_sdk_input_edit_text_cursor_bg_night = 0x7f080960;
    public static int sapi_sdk_load_more_loading_ic = 0x7f080961;
    public static int sapi_sdk_loading_dialog_bg = 0x7f080962;
    public static int sapi_sdk_loading_shimmer_black = 0x7f080963;
    public static int sapi_sdk_loading_shimmer_white = 0x7f080964;
    public static int sapi_sdk_map_addr_item_bg = 0x7f080965;
    public static int sapi_sdk_map_addr_item_bg_dark = 0x7f080966;
    public static int sapi_sdk_map_addr_search_box = 0x7f080967;
    public static int sapi_sdk_map_addr_search_box_dark = 0x7f080968;
    public static int sapi_sdk_map_loc_btn_ic = 0x7f080969;
    public static int sapi_sdk_map_location_marker = 0x7f08096a;
    public static int sapi_sdk_map_logo_icon = 0x7f08096b;
    public static int sapi_sdk_map_option_btn_bg = 0x7f08096c;
    public static int sapi_sdk_map_zoom_in_btn_icon = 0x7f08096d;
    public static int sapi_sdk_map_zoom_out_btn_icon = 0x7f08096e;
    public static int sapi_sdk_multi_account_bg = 0x7f08096f;
    /**
     * The double underscore in this name is part of the identifier as written. Renaming it would
     * break every reference that uses the current spelling.
     */
    public static int sapi_sdk_new_login__selector_checked = 0x7f080970;
    public static int sapi_sdk_new_login_activity_background = 0x7f080971;
    public static int sapi_sdk_new_login_change_phone_num_bg = 0x7f080972;
    public static int sapi_sdk_new_login_edit_bg = 0x7f080973;
    public static int sapi_sdk_new_login_edit_cursor_color = 0x7f080974;
    public static int sapi_sdk_new_login_half_bg = 0x7f080975;
    public static int sapi_sdk_new_login_later_login_bg = 0x7f080976;
    public static int sapi_sdk_new_login_light_loading = 0x7f080977;
    public static int sapi_sdk_new_login_multi_account_background = 0x7f080978;
    public static int sapi_sdk_new_login_multi_account_list_cover = 0x7f080979;
    public static int sapi_sdk_new_login_multi_account_login_btn_background = 0x7f08097a;
    public static int sapi_sdk_new_login_page_bg = 0x7f08097b;
    public static int sapi_sdk_new_login_page_cover_bg = 0x7f08097c;
    public static int sapi_sdk_new_login_search_bg = 0x7f08097d;
    public static int sapi_sdk_new_login_search_icon = 0x7f08097e;
    public static int sapi_sdk_new_login_select_dialog_bg = 0x7f08097f;
    public static int sapi_sdk_new_login_select_dialog_item_content_background = 0x7f080980;
    public static int sapi_sdk_new_login_single_avatar_bg = 0x7f080981;
    public static int sapi_sdk_new_login_three_icon = 0x7f080982;
    public static int sapi_sdk_new_login_title_back = 0x7f080983;
    public static int sapi_sdk_new_login_title_close = 0x7f080984;
    public static int sapi_sdk_new_login_up_sms_check_bg = 0x7f080985;
    public static int sapi_sdk_new_login_up_sms_confirm_disabled_bg = 0x7f080986;
    public static int sapi_sdk_new_login_up_sms_resend_bg = 0x7f080987;
    public static int sapi_sdk_new_login_verification_edit_bg_error = 0x7f080988;
    public static int sapi_sdk_new_login_verification_edit_bg_fill = 0x7f080989;
    public static int sapi_sdk_new_login_verification_edit_bg_normal = 0x7f08098a;
    public static int sapi_sdk_nuomi_address_tag_bg = 0x7f08098b;
    public static int sapi_sdk_ocr_id_card_border = 0x7f08098c;
    public static int sapi_sdk_ocr_id_card_border_left_angle = 0x7f08098d;
    public static int sapi_sdk_ocr_id_card_border_right_angle = 0x7f08098e;
    public static int sapi_sdk_ocr_id_card_national_emblem = 0x7f08098f;
    public static int sapi_sdk_ocr_id_card_people = 0x7f080990;
    public static int sapi_sdk_ocr_id_card_take_picture = 0x7f080991;
    public static int sapi_sdk_ocr_id_card_take_picture_ring = 0x7f080992;
    public static int sapi_sdk_option_common_bg_selector = 0x7f080993;
    public static int sapi_sdk_option_common_bg_selector_dark = 0x7f080994;
    public static int sapi_sdk_option_top_round_bg_selector = 0x7f080995;
    public static int sapi_sdk_option_top_round_bg_selector_dark = 0x7f080996;
    public static int sapi_sdk_region_location_icon = 0x7f080997;
    public static int sapi_sdk_region_select_ic = 0x7f080998;
    public static int sapi_sdk_show_eyes_icon = 0x7f080999;
    public static int sapi_sdk_tag_edit_icon = 0x7f08099a;
    public static int sapi_sdk_text_cursor_bg = 0x7f08099b;
    public static int sapi_sdk_text_gray = 0x7f08099c;
    public static int sapi_sdk_title_bar_bg = 0x7f08099d;
    public static int sapi_sdk_title_bar_dark_bg = 0x7f08099e;
    public static int sapi_sdk_title_close = 0x7f08099f;
    public static int sapi_sdk_title_close_dark_mode = 0x7f0809a0;
    public static int sapi_sdk_up_sms_back_bg = 0x7f0809a1;
    public static int sapi_sdk_up_sms_card_bg = 0x7f0809a2;
    public static int sapi_sdk_up_sms_gradient_btn_bg = 0x7f0809a3;
    public static int sapi_sdk_up_sms_page_gradient_bg = 0x7f0809a4;
    public static int sapi_sdk_verification_edit_bg_error = 0x7f0809a5;
    public static int sapi_sdk_verification_edit_bg_error_dark = 0x7f0809a6;
    public static int sapi_sdk_verification_edit_bg_normal = 0x7f0809a7;
    public static int sapi_sdk_verification_edit_bg_normal_dark = 0x7f0809a8;
    /**
     * After the contiguous block ends at 0x7f0809a8, values jump to 0x7f0809d8 and then to
     * 0x7f080b4a on the next line.
     */
    public static int selector_pass_quick_login_dialog_btn_bg = 0x7f0809d8;
    public static int tooltip_frame_dark = 0x7f080b4a;
    public static int tooltip_frame_light = 0x7f080b4b;
    /**
     * Declared transient, so Java serialization skips it. No code shown here reads or writes it,
     * and each instance starts with it null.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can invoke it directly. When $ic is null the body
     * finishes immediately and the object is fully constructed with no side effects.
     */
    private R$drawable() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context per construction carries flags back from the interceptor and the
            // receiver into the replacement body, so no state is shared between instances.
            InitContext context = TitanRuntime.newInitContext();
            // The interceptor fills the context's flag here. The value it writes decides whether
            // the normal constructor path continues.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the lowest flag bit is set, the interceptor takes over construction. For
            // example a flag of 1 or 3 enters this branch, while 0 or 2 falls through and ends the
            // constructor normally.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The receiver must be stored before invokeInitBody, so the replacement body gets
                // this instance rather than a null receiver.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returns right after the intercepted body, so nothing after the branch runs for
                // an intercepted construction.
                return;
            }
        }
    }
}
