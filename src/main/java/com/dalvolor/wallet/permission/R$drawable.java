/*
 * Lists integer IDs for drawable resources, one public static int per name, and guards its single
 * constructor with an interception hook. Every value shares the upper half 0x7f08. Going down the
 * file, each value is larger than the one above it and the names run in string order, so line
 * order matches ID order. The fields are not final, so they are not compile-time constants: each
 * read loads the current value, and a write to any field is seen by every later reader. The
 * private constructor asks the static $ic hook, through a fresh InitContext, whether to run a
 * replacement body and return early.
 */
package com.dalvolor.wallet.permission;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Being final with a private constructor, the class cannot be subclassed or instantiated from
 * outside, so other code reaches it only through its static fields. Every field except $fh is
 * static, which makes the ID table state shared by the loaded class rather than held per instance.
 */
public final class R$drawable {

    /**
     * Hook consulted by the constructor. As a static reference it starts out null, and while it
     * stays null the constructor does nothing. It is public and non-final, so any code can install
     * or clear it. The constructor reads it once into a local, so a change made during a
     * construction does not affect that construction.
     */
    public static Interceptable $ic;

    /**
     * The abc_ entries form one dense run: the 79 fields from 0x7f080006 to 0x7f080054 each take
     * the next value, since 0x54 minus 0x06 gives 78 steps plus the first. This spacing does not
     * hold across the file, so code must always name the field it wants and never reach an ID by
     * adding an offset to a neighbour.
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
    public static int abc_star_black_48dp = 0x7f080045;
    public static int abc_star_half_black_48dp = 0x7f080046;
    public static int abc_switch_thumb_material = 0x7f080047;
    public static int abc_switch_track_mtrl_alpha = 0x7f080048;
    public static int abc_tab_indicator_material = 0x7f080049;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f08004a;
    public static int abc_text_cursor_material = 0x7f08004b;
    public static int abc_text_select_handle_left_mtrl = 0x7f08004c;
    public static int abc_text_select_handle_middle_mtrl = 0x7f08004d;
    public static int abc_text_select_handle_right_mtrl = 0x7f08004e;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f08004f;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080050;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080051;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080052;
    public static int abc_textfield_search_material = 0x7f080053;
    public static int abc_vector_test = 0x7f080054;

    /**
     * The numbering jumps here. abc_vector_test ends at 0x7f080054 and avd_hide_password takes
     * 0x7f080076, a step of 0x22 (34), so an ID cannot be worked out by counting lines. The two
     * avd_ entries are adjacent to each other, at 0x76 and 0x77.
     */
    public static int avd_hide_password = 0x7f080076;
    public static int avd_show_password = 0x7f080077;

    /**
     * The btn_ entries are not contiguous. The single corner entry is 0x7f0801ea, the four
     * checkbox IDs are 0x7f0801f1 to 0x7f0801f4, and the four radio IDs are 0x7f0801f8 to
     * 0x7f0801fb. Inside each group of four the names sort as strings, so checked_mtrl (0x1f1)
     * comes before checked_to_unchecked (0x1f2), which comes before unchecked_mtrl (0x1f3).
     */
    public static int btn_all_corner_radius22_line397be6 = 0x7f0801ea;
    public static int btn_checkbox_checked_mtrl = 0x7f0801f1;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801f2;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0801f3;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801f4;
    public static int btn_radio_off_mtrl = 0x7f0801f8;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801f9;
    public static int btn_radio_on_mtrl = 0x7f0801fa;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801fb;

    /**
     * Six design_ IDs sit in a dense run from 0x7f080238 to 0x7f08023d. design_ic_visibility
     * (0x23a) and design_ic_visibility_off (0x23b) are separate entries, and the _off suffix does
     * not derive one value from the other.
     */
    public static int design_bottom_navigation_item_background = 0x7f080238;
    public static int design_fab_background = 0x7f080239;
    public static int design_ic_visibility = 0x7f08023a;
    public static int design_ic_visibility_off = 0x7f08023b;
    public static int design_password_eye = 0x7f08023c;
    public static int design_snackbar_background = 0x7f08023d;

    /**
     * The dxm_ group is one dense run of 123 IDs from 0x7f080272 to 0x7f0802ec (0x7a steps plus
     * the first). It carries on across the blank line into the dxm_wallet_cashdesk_ entries. Many
     * names here repeat a wallet_ name further down with dxm_ in front, yet each pair holds two
     * different values. For example, dxm_wallet_base_btn is 0x7f080290 while wallet_base_btn is
     * 0x7f080b9d, so changing the prefix selects a different resource.
     */
    public static int dxm_btn_all_corner_radius22_line397be6 = 0x7f080272;
    public static int dxm_right_arrow = 0x7f080273;
    public static int dxm_wallet_base_actionbar_back_arrow = 0x7f080274;
    public static int dxm_wallet_base_actionbar_back_arrow_press = 0x7f080275;
    public static int dxm_wallet_base_actionbar_back_selector = 0x7f080276;
    public static int dxm_wallet_base_actionbar_back_selector_white = 0x7f080277;
    public static int dxm_wallet_base_actionbar_close_selector = 0x7f080278;
    public static int dxm_wallet_base_actionbar_close_selector_white = 0x7f080279;
    public static int dxm_wallet_base_actionbar_more = 0x7f08027a;
    public static int dxm_wallet_base_actionbar_more_press = 0x7f08027b;
    public static int dxm_wallet_base_actionbar_more_selector = 0x7f08027c;
    public static int dxm_wallet_base_actionbar_more_selector_white = 0x7f08027d;
    public static int dxm_wallet_base_actionbar_white_back_arrow = 0x7f08027e;
    public static int dxm_wallet_base_actionbar_white_back_arrow_press = 0x7f08027f;
    public static int dxm_wallet_base_actionbar_white_more = 0x7f080280;
    public static int dxm_wallet_base_actionbar_white_more_press = 0x7f080281;
    public static int dxm_wallet_base_ation_bar_icon_safe = 0x7f080282;
    public static int dxm_wallet_base_bg_clear_selector = 0x7f080283;
    public static int dxm_wallet_base_bindcard_box = 0x7f080284;
    public static int dxm_wallet_base_blue_3961d5_btn = 0x7f080285;
    public static int dxm_wallet_base_blue_3961d5_corner_oval_bg = 0x7f080286;
    public static int dxm_wallet_base_blue_3961d5_corner_radius_50_btn_bg = 0x7f080287;
    public static int dxm_wallet_base_blue_3961d5_corner_radius_50_rectangle_btn_bg = 0x7f080288;
    public static int dxm_wallet_base_blue_397be6_btn = 0x7f080289;
    public static int dxm_wallet_base_blue_397be6_corner_radius_50_btn_bg = 0x7f08028a;
    public static int dxm_wallet_base_blue_397be6_corner_radius_50_btn_disable = 0x7f08028b;
    public static int dxm_wallet_base_blue_397be6_corner_radius_50_btn_pressed = 0x7f08028c;
    public static int dxm_wallet_base_blue_eaefff_corner_oval_bg = 0x7f08028d;
    public static int dxm_wallet_base_blue_ffffff_corner_radius_50_rectangle_btn_bg = 0x7f08028e;
    public static int dxm_wallet_base_blue_line_3961d5_btn_bg = 0x7f08028f;
    public static int dxm_wallet_base_btn = 0x7f080290;
    public static int dxm_wallet_base_btn_blue = 0x7f080291;
    public static int dxm_wallet_base_btn_blue_pressed = 0x7f080292;
    public static int dxm_wallet_base_btn_default_off = 0x7f080293;
    public static int dxm_wallet_base_btn_gray = 0x7f080294;
    public static int dxm_wallet_base_btn_pressed_on = 0x7f080295;
    public static int dxm_wallet_base_btn_switch = 0x7f080296;
    public static int dxm_wallet_base_camera_back_btn = 0x7f080297;
    public static int dxm_wallet_base_camera_flashlight_close_n = 0x7f080298;
    public static int dxm_wallet_base_camera_flashlight_close_p = 0x7f080299;
    public static int dxm_wallet_base_camera_flashlight_off_btn = 0x7f08029a;
    public static int dxm_wallet_base_camera_flashlight_on_btn = 0x7f08029b;
    public static int dxm_wallet_base_camera_flashlight_open_n = 0x7f08029c;
    public static int dxm_wallet_base_camera_flashlight_open_p = 0x7f08029d;
    public static int dxm_wallet_base_camera_picture_back_n = 0x7f08029e;
    public static int dxm_wallet_base_camera_picture_back_p = 0x7f08029f;
    public static int dxm_wallet_base_camera_scan_btn_normal = 0x7f0802a0;
    public static int dxm_wallet_base_camera_scan_btn_press = 0x7f0802a1;
    public static int dxm_wallet_base_camera_scan_btn_selector = 0x7f0802a2;
    public static int dxm_wallet_base_clear_normal = 0x7f0802a3;
    public static int dxm_wallet_base_clear_pressed = 0x7f0802a4;
    public static int dxm_wallet_base_clear_white_normal = 0x7f0802a5;
    public static int dxm_wallet_base_clear_white_pressed = 0x7f0802a6;
    public static int dxm_wallet_base_delete = 0x7f0802a7;
    public static int dxm_wallet_base_delete_normal = 0x7f0802a8;
    public static int dxm_wallet_base_delete_pressed = 0x7f0802a9;
    public static int dxm_wallet_base_dialog_bg = 0x7f0802aa;
    public static int dxm_wallet_base_dialog_btn_selector = 0x7f0802ab;
    public static int dxm_wallet_base_dialog_left_btn_bg = 0x7f0802ac;
    public static int dxm_wallet_base_dialog_left_btn_pressed_bg = 0x7f0802ad;
    public static int dxm_wallet_base_dialog_leftbtn_selector = 0x7f0802ae;
    public static int dxm_wallet_base_dialog_right_btn_bg = 0x7f0802af;
    public static int dxm_wallet_base_dialog_right_btn_pressed_bg = 0x7f0802b0;
    public static int dxm_wallet_base_dialog_rightbtn_selector = 0x7f0802b1;
    public static int dxm_wallet_base_dialog_single_btn_bg = 0x7f0802b2;
    public static int dxm_wallet_base_dialog_single_btn_pressed_bg = 0x7f0802b3;
    public static int dxm_wallet_base_emptyview_progress_rotate = 0x7f0802b4;
    public static int dxm_wallet_base_first_item_pressed_bg = 0x7f0802b5;
    public static int dxm_wallet_base_halfscreen_bg = 0x7f0802b6;
    public static int dxm_wallet_base_indicator_arrow = 0x7f0802b7;
    /**
     * These three frames use zero-padded suffixes, so string order and numeric order agree. Their
     * IDs, 0x7f0802b8, 0x7f0802b9 and 0x7f0802ba, therefore rise in frame order. The unpadded
     * licai_balance_loading series further down does not behave this way.
     */
    public static int dxm_wallet_base_loading_dot01 = 0x7f0802b8;
    public static int dxm_wallet_base_loading_dot02 = 0x7f0802b9;
    public static int dxm_wallet_base_loading_dot03 = 0x7f0802ba;
    public static int dxm_wallet_base_loading_logo = 0x7f0802bb;
    public static int dxm_wallet_base_menu_bg = 0x7f0802bc;
    public static int dxm_wallet_base_menu_bg_selector = 0x7f0802bd;
    public static int dxm_wallet_base_menu_bg_white_corner = 0x7f0802be;
    public static int dxm_wallet_base_menu_first_item_bg = 0x7f0802bf;
    public static int dxm_wallet_base_menu_first_item_normal_bg = 0x7f0802c0;
    public static int dxm_wallet_base_menu_last_item_bg = 0x7f0802c1;
    public static int dxm_wallet_base_menu_last_item_normal_bg = 0x7f0802c2;
    public static int dxm_wallet_base_menu_last_item_pressed_bg = 0x7f0802c3;
    public static int dxm_wallet_base_more_menu_txt_color = 0x7f0802c4;
    public static int dxm_wallet_base_mybankcar_icon = 0x7f0802c5;
    public static int dxm_wallet_base_new_dialog_bg = 0x7f0802c6;
    public static int dxm_wallet_base_new_dialog_close = 0x7f0802c7;
    public static int dxm_wallet_base_new_six_number_pwd_view_circle = 0x7f0802c8;
    public static int dxm_wallet_base_no_net = 0x7f0802c9;
    public static int dxm_wallet_base_one_menu_item_bg = 0x7f0802ca;
    public static int dxm_wallet_base_one_menu_item_pressed_bg = 0x7f0802cb;
    public static int dxm_wallet_base_orderconfirm_bgtop = 0x7f0802cc;
    public static int dxm_wallet_base_pay_type_free_amount_border = 0x7f0802cd;
    public static int dxm_wallet_base_paytype_balance = 0x7f0802ce;
    public static int dxm_wallet_base_paytype_credit = 0x7f0802cf;
    public static int dxm_wallet_base_paytype_item_right_arrow = 0x7f0802d0;
    public static int dxm_wallet_base_red_fa5050_btn = 0x7f0802d1;
    public static int dxm_wallet_base_red_fa5050_corner_radius_50_btn_bg = 0x7f0802d2;
    public static int dxm_wallet_base_red_fa5050_corner_radius_50_btn_disable = 0x7f0802d3;
    public static int dxm_wallet_base_red_fa5050_corner_radius_50_btn_pressed = 0x7f0802d4;
    public static int dxm_wallet_base_refresh_loading_img = 0x7f0802d5;
    public static int dxm_wallet_base_result_paying = 0x7f0802d6;
    public static int dxm_wallet_base_safekeyboard_confirm_color_selector = 0x7f0802d7;
    public static int dxm_wallet_base_safekeyboard_delete_icon = 0x7f0802d8;
    public static int dxm_wallet_base_safekeyboard_delete_icon_mini = 0x7f0802d9;
    public static int dxm_wallet_base_safekeyboard_delkey_selector = 0x7f0802da;
    public static int dxm_wallet_base_safekeyboard_hide = 0x7f0802db;
    public static int dxm_wallet_base_safekeyboard_hide_mini = 0x7f0802dc;
    public static int dxm_wallet_base_safekeyboard_numkey_selector = 0x7f0802dd;
    public static int dxm_wallet_base_safekeyboard_six_number_circle_black = 0x7f0802de;
    public static int dxm_wallet_base_service_squared_item_bg = 0x7f0802df;
    public static int dxm_wallet_base_shape_scrollbar = 0x7f0802e0;
    public static int dxm_wallet_base_textview_bg_selector = 0x7f0802e1;
    public static int dxm_wallet_base_tip_bg = 0x7f0802e2;
    public static int dxm_wallet_base_tip_icon = 0x7f0802e3;
    public static int dxm_wallet_base_toast_background = 0x7f0802e4;
    public static int dxm_wallet_base_welcome_loading = 0x7f0802e5;
    public static int dxm_wallet_base_white_item_selector = 0x7f0802e6;

    /**
     * These entries continue the dxm_ run without a break, from 0x7f0802e7 to 0x7f0802ec.
     * dxm_wallet_cashdesk_rating_gold (0x7f0802ea) and wallet_cashdesk_rating_gold (0x7f080ca1)
     * are distinct values even though their suffixes match.
     */
    public static int dxm_wallet_cashdesk_coupon_icon = 0x7f0802e7;
    public static int dxm_wallet_cashdesk_fp_succ = 0x7f0802e8;
    public static int dxm_wallet_cashdesk_item_coupon_bg = 0x7f0802e9;
    public static int dxm_wallet_cashdesk_rating_gold = 0x7f0802ea;
    public static int dxm_wallet_cashdesk_rating_gray = 0x7f0802eb;
    public static int dxm_wallet_new_bind_card_camera_icon = 0x7f0802ec;

    /**
     * Three ic_mtrl_chip_ IDs, 0x7f080629 to 0x7f08062b, resume the numbering far above the dxm_
     * run's last value of 0x7f0802ec.
     */
    public static int ic_mtrl_chip_checked_black = 0x7f080629;
    public static int ic_mtrl_chip_checked_circle = 0x7f08062a;
    public static int ic_mtrl_chip_close_circle = 0x7f08062b;

    /**
     * This single entry is 0x7f0807f7, and navigation_empty_icon below it is 0x7f0807fe, seven
     * higher even though nothing is declared between them.
     */
    public static int mtrl_tabs_default_indicator = 0x7f0807f7;

    public static int navigation_empty_icon = 0x7f0807fe;

    /**
     * The notification_ run is dense from 0x7f08080b to 0x7f080812. It then skips two values and
     * resumes at 0x7f080815 for the template and tile entries. notify_panel_notification_icon_bg
     * (0x7f080818) comes after all of them because "notifi" sorts before "notify".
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
    public static int notify_panel_notification_icon_bg = 0x7f080818;

    /**
     * Twelve pass_ IDs run from 0x7f08081f to 0x7f08082a with no gaps. Where a dark variant
     * exists, it directly follows its light entry because the suffix sorts right after the shared
     * stem. For example, pass_quick_login_dialog_bg is 0x821 and pass_quick_login_dialog_bg_dark
     * is 0x822.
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
     * The sapi_sdk_ numbering has holes. sapi_sdk_bottom_back is 0x7f0808f4, but sapi_sdk_btn_back
     * is 0x7f0808f6, and the btn_ entries then run on densely to 0x7f0808fa.
     */
    public static int sapi_sdk_bottom_back = 0x7f0808f4;
    public static int sapi_sdk_btn_back = 0x7f0808f6;
    public static int sapi_sdk_btn_back_dark_mode = 0x7f0808f7;
    public static int sapi_sdk_btn_blue = 0x7f0808f8;
    public static int sapi_sdk_btn_gray = 0x7f0808f9;
    public static int sapi_sdk_btn_sms_login_countdown = 0x7f0808fa;

    /**
     * The light and night toast backgrounds are 0x7f080904 and 0x7f080907, three apart, so one
     * cannot be found from the other by adding one.
     */
    public static int sapi_sdk_common_light_toast_bg = 0x7f080904;
    public static int sapi_sdk_common_night_toast_bg = 0x7f080907;

    /**
     * The loading entry and its image are adjacent at 0x7f08091b and 0x7f08091c, but the
     * rounded-corner entry skips to 0x7f08091e.
     */
    public static int sapi_sdk_dialog_loading = 0x7f08091b;
    public static int sapi_sdk_dialog_loading_img = 0x7f08091c;
    public static int sapi_sdk_dialog_rounded_corner = 0x7f08091e;

    /**
     * Eight dense fingerprint IDs run from 0x7f080928 to 0x7f08092f. The icon and the dialog are
     * each followed by a _dark_mode twin, and each button background is followed by a _daynight
     * twin. For example, the negative button background is 0x92c and its _daynight twin is 0x92d.
     */
    public static int sapi_sdk_fingerprint = 0x7f080928;
    public static int sapi_sdk_fingerprint_dark_mode = 0x7f080929;
    public static int sapi_sdk_fingerprint_dialog = 0x7f08092a;
    public static int sapi_sdk_fingerprint_dialog_dark_mode = 0x7f08092b;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg = 0x7f08092c;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_daynight = 0x7f08092d;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg = 0x7f08092e;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_daynight = 0x7f08092f;

    /**
     * The icon entries run densely from 0x7f080931 to 0x7f080937 and then jump to 0x7f08094d for
     * the pick-up arrow. Among the quick-login third-party icons, dingding is 0x7f080952 but honor
     * is 0x7f080954, so these IDs cannot be walked by a fixed step.
     */
    public static int sapi_sdk_icon_button_bar_back_dark = 0x7f080931;
    public static int sapi_sdk_icon_button_bar_back_light = 0x7f080932;
    public static int sapi_sdk_icon_connection_failed = 0x7f080933;
    public static int sapi_sdk_icon_connection_failed_dark = 0x7f080934;
    public static int sapi_sdk_icon_login_dialog_loading = 0x7f080935;
    public static int sapi_sdk_icon_login_dialog_loading_anim = 0x7f080936;
    public static int sapi_sdk_icon_login_dialog_sms_input_clear = 0x7f080937;
    public static int sapi_sdk_icon_pick_up_arrow = 0x7f08094d;
    public static int sapi_sdk_icon_quick_login_dialog_back = 0x7f08094e;
    public static int sapi_sdk_icon_quick_login_dialog_close = 0x7f08094f;
    public static int sapi_sdk_icon_quick_login_dialog_selector_checked = 0x7f080950;
    public static int sapi_sdk_icon_quick_login_dialog_selector_narmol = 0x7f080951;
    public static int sapi_sdk_icon_quick_login_third_dingding = 0x7f080952;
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

    /**
     * The cursor background and its night variant are adjacent, at 0x7f08095f and 0x7f080960.
     */
    public static int sapi_sdk_input_edit_text_cursor_bg = 0x7f08095f;
    public static int sapi_sdk_input_edit_text_cursor_bg_night = 0x7f080960;

    /**
     * Three loading IDs are dense, from 0x7f080962 to 0x7f080964, with the black shimmer sorting
     * before the white one.
     */
    public static int sapi_sdk_loading_dialog_bg = 0x7f080962;
    public static int sapi_sdk_loading_shimmer_black = 0x7f080963;
    public static int sapi_sdk_loading_shimmer_white = 0x7f080964;

    /**
     * Seven OCR entries form an unbroken run from 0x7f08098c to 0x7f080992. The two angle entries
     * follow the plain border at 0x98d and 0x98e.
     */
    public static int sapi_sdk_ocr_id_card_border = 0x7f08098c;
    public static int sapi_sdk_ocr_id_card_border_left_angle = 0x7f08098d;
    public static int sapi_sdk_ocr_id_card_border_right_angle = 0x7f08098e;
    public static int sapi_sdk_ocr_id_card_national_emblem = 0x7f08098f;
    public static int sapi_sdk_ocr_id_card_people = 0x7f080990;
    public static int sapi_sdk_ocr_id_card_take_picture = 0x7f080991;
    public static int sapi_sdk_ocr_id_card_take_picture_ring = 0x7f080992;

    public static int sapi_sdk_text_gray = 0x7f08099c;

    /**
     * The title close icon and its dark-mode twin are adjacent, at 0x7f08099f and 0x7f0809a0.
     */
    public static int sapi_sdk_title_close = 0x7f08099f;
    public static int sapi_sdk_title_close_dark_mode = 0x7f0809a0;

    /**
     * Four dense verification backgrounds run from 0x7f0809a5 to 0x7f0809a8. The error entries
     * sort before the normal ones, and each is followed by its _dark variant.
     */
    public static int sapi_sdk_verification_edit_bg_error = 0x7f0809a5;
    public static int sapi_sdk_verification_edit_bg_error_dark = 0x7f0809a6;
    public static int sapi_sdk_verification_edit_bg_normal = 0x7f0809a7;
    public static int sapi_sdk_verification_edit_bg_normal_dark = 0x7f0809a8;

    /**
     * This value, 0x7f0809d8, is distinct from pass_quick_login_dialog_btn_bg (0x7f080823) even
     * though the name embeds that one; the two are separate entries.
     */
    public static int selector_pass_quick_login_dialog_btn_bg = 0x7f0809d8;

    /**
     * The dark and light tooltip frames are adjacent, at 0x7f080b4a and 0x7f080b4b.
     */
    public static int tooltip_frame_dark = 0x7f080b4a;
    public static int tooltip_frame_light = 0x7f080b4b;

    /**
     * The wallet_ entries begin a dense run of 104 IDs from 0x7f080b7f to 0x7f080be6 (0x67 steps
     * plus the first). The run continues unbroken across the blank line, from 0xba5 to 0xba6.
     */
    public static int wallet_auth_tip_icon = 0x7f080b7f;
    public static int wallet_base_actionbar_back_arrow = 0x7f080b80;
    public static int wallet_base_actionbar_bubble_bg = 0x7f080b81;
    public static int wallet_base_actionbar_clear_normal = 0x7f080b82;
    public static int wallet_base_actionbar_clear_white_normal = 0x7f080b83;
    public static int wallet_base_actionbar_more = 0x7f080b84;
    public static int wallet_base_actionbar_white_back_arrow = 0x7f080b85;
    public static int wallet_base_actionbar_white_more = 0x7f080b86;
    public static int wallet_base_album = 0x7f080b87;
    public static int wallet_base_album_btn_n = 0x7f080b88;
    public static int wallet_base_apply_coupon_n = 0x7f080b89;
    public static int wallet_base_apply_coupon_p = 0x7f080b8a;
    public static int wallet_base_ation_bar_icon_safe = 0x7f080b8b;
    public static int wallet_base_auto_bg_input_translucent = 0x7f080b8c;
    public static int wallet_base_b_coupon_background = 0x7f080b8d;
    public static int wallet_base_bank_item_bg = 0x7f080b8e;
    public static int wallet_base_bank_item_hover_bg = 0x7f080b8f;
    public static int wallet_base_bank_item_selector = 0x7f080b90;
    public static int wallet_base_banklogo_defult = 0x7f080b91;
    public static int wallet_base_bg_clear_selector = 0x7f080b92;
    public static int wallet_base_bind_card_pic = 0x7f080b93;
    public static int wallet_base_blue_397be6_btn = 0x7f080b94;
    public static int wallet_base_blue_397be6_corner_radius_50_btn_bg = 0x7f080b95;
    public static int wallet_base_blue_397be6_corner_radius_50_btn_disable = 0x7f080b96;
    public static int wallet_base_blue_397be6_corner_radius_50_btn_pressed = 0x7f080b97;
    public static int wallet_base_blue_border = 0x7f080b98;
    public static int wallet_base_blue_border_pressed = 0x7f080b99;
    public static int wallet_base_border_btn_selector = 0x7f080b9a;
    public static int wallet_base_bottom_1 = 0x7f080b9b;
    public static int wallet_base_bottom_1_hover = 0x7f080b9c;
    public static int wallet_base_btn = 0x7f080b9d;
    public static int wallet_base_btn_blue = 0x7f080b9e;
    public static int wallet_base_btn_blue_pressed = 0x7f080b9f;
    public static int wallet_base_btn_default_off = 0x7f080ba0;
    public static int wallet_base_btn_disable = 0x7f080ba1;
    public static int wallet_base_btn_gray = 0x7f080ba2;
    public static int wallet_base_btn_pressed_on = 0x7f080ba3;
    public static int wallet_base_btn_switch = 0x7f080ba4;
    public static int wallet_base_business_sign_step_dot = 0x7f080ba5;

    /**
     * These camera entries continue the run. State-suffixed pairs sit side by side because they
     * share a stem, for example flashlight_close_n at 0x7f080ba7 and flashlight_close_p at
     * 0x7f080ba8.
     */
    public static int wallet_base_camera_back_btn = 0x7f080ba6;
    public static int wallet_base_camera_flashlight_close_n = 0x7f080ba7;
    public static int wallet_base_camera_flashlight_close_p = 0x7f080ba8;
    public static int wallet_base_camera_flashlight_off_btn = 0x7f080ba9;
    public static int wallet_base_camera_flashlight_on_btn = 0x7f080baa;
    public static int wallet_base_camera_flashlight_open_n = 0x7f080bab;
    public static int wallet_base_camera_flashlight_open_p = 0x7f080bac;
    public static int wallet_base_camera_picture_back_n = 0x7f080bad;
    public static int wallet_base_camera_picture_back_p = 0x7f080bae;
    public static int wallet_base_camera_scan_btn_normal = 0x7f080baf;
    public static int wallet_base_camera_scan_btn_press = 0x7f080bb0;
    public static int wallet_base_camera_switch_btn = 0x7f080bb1;
    public static int wallet_base_camera_switch_n = 0x7f080bb2;
    public static int wallet_base_camera_switch_p = 0x7f080bb3;
    public static int wallet_base_cashdesk_order_btn_img_selector = 0x7f080bb4;
    public static int wallet_base_cashdesk_payresult_dialog_market_close = 0x7f080bb5;
    public static int wallet_base_certifcate_dialog = 0x7f080bb6;
    public static int wallet_base_clear_normal = 0x7f080bb7;
    public static int wallet_base_clear_pressed = 0x7f080bb8;
    public static int wallet_base_clear_white_normal = 0x7f080bb9;
    public static int wallet_base_clear_white_pressed = 0x7f080bba;
    public static int wallet_base_common_empty = 0x7f080bbb;
    public static int wallet_base_corners_bg = 0x7f080bbc;
    public static int wallet_base_corners_coupon_bg = 0x7f080bbd;
    public static int wallet_base_coupon_dash_line = 0x7f080bbe;
    public static int wallet_base_coupon_date_icon = 0x7f080bbf;
    public static int wallet_base_coupon_item_left_bg = 0x7f080bc0;
    public static int wallet_base_coupon_to = 0x7f080bc1;
    public static int wallet_base_dashline = 0x7f080bc2;
    public static int wallet_base_delete = 0x7f080bc3;
    public static int wallet_base_delete_normal = 0x7f080bc4;
    public static int wallet_base_delete_pressed = 0x7f080bc5;
    public static int wallet_base_dialog_bg = 0x7f080bc6;
    public static int wallet_base_dialog_btn_selector = 0x7f080bc7;
    public static int wallet_base_dialog_left_btn_bg = 0x7f080bc8;
    public static int wallet_base_dialog_left_btn_pressed_bg = 0x7f080bc9;
    public static int wallet_base_dialog_leftbtn_selector = 0x7f080bca;
    public static int wallet_base_dialog_right_btn_bg = 0x7f080bcb;
    public static int wallet_base_dialog_right_btn_pressed_bg = 0x7f080bcc;
    public static int wallet_base_dialog_rightbtn_selector = 0x7f080bcd;
    public static int wallet_base_dialog_single_btn_bg = 0x7f080bce;
    public static int wallet_base_dialog_single_btn_pressed_bg = 0x7f080bcf;
    public static int wallet_base_edit_text_board_for_nfc = 0x7f080bd0;
    public static int wallet_base_emptyview_progress_rotate = 0x7f080bd1;
    public static int wallet_base_first_item_pressed_bg = 0x7f080bd2;
    public static int wallet_base_fp_contacts_icon_normal = 0x7f080bd3;
    public static int wallet_base_fp_contacts_icon_pressed = 0x7f080bd4;
    public static int wallet_base_fp_contacts_selector = 0x7f080bd5;
    public static int wallet_base_gray_border = 0x7f080bd6;
    public static int wallet_base_half_screen_container_bg = 0x7f080bd7;
    public static int wallet_base_half_screen_container_round_bg = 0x7f080bd8;
    public static int wallet_base_halfscreen_actionbar_close = 0x7f080bd9;
    public static int wallet_base_halfscreen_actionbar_close_old = 0x7f080bda;
    public static int wallet_base_halfscreen_bg = 0x7f080bdb;
    public static int wallet_base_halfscreen_new_bind_card_actionbar_close = 0x7f080bdc;
    public static int wallet_base_help_cvv = 0x7f080bdd;
    public static int wallet_base_help_date = 0x7f080bde;
    public static int wallet_base_historyfix_item_selector = 0x7f080bdf;
    public static int wallet_base_icon_bank_default = 0x7f080be0;
    public static int wallet_base_icon_history_normal = 0x7f080be1;
    public static int wallet_base_icon_history_press = 0x7f080be2;
    public static int wallet_base_icon_info_noraml = 0x7f080be3;
    public static int wallet_base_icon_info_press = 0x7f080be4;
    public static int wallet_base_icon_logo = 0x7f080be5;
    public static int wallet_base_icon_more = 0x7f080be6;

    /**
     * The numbering jumps from 0x7f080be6 to 0x7f080bf1, an 11-step gap. From here a second dense
     * run of 205 IDs lasts until wallet_langbridge_actionbar_more at 0x7f080cbd, continuing across
     * each blank line below.
     */
    public static int wallet_base_indicator_arrow = 0x7f080bf1;
    public static int wallet_base_indicator_selector = 0x7f080bf2;
    public static int wallet_base_indicators = 0x7f080bf3;
    public static int wallet_base_info_btn_selector = 0x7f080bf4;
    public static int wallet_base_item_normal_not_pressed = 0x7f080bf5;
    public static int wallet_base_loading_dialog_for_light_app_bg = 0x7f080bf6;
    public static int wallet_base_loading_dot01 = 0x7f080bf7;
    public static int wallet_base_loading_dot02 = 0x7f080bf8;
    public static int wallet_base_loading_dot03 = 0x7f080bf9;
    public static int wallet_base_loading_logo = 0x7f080bfa;
    public static int wallet_base_menu_bg = 0x7f080bfb;
    public static int wallet_base_menu_bg_selector = 0x7f080bfc;
    public static int wallet_base_menu_bg_white = 0x7f080bfd;
    public static int wallet_base_menu_bg_white_corner = 0x7f080bfe;
    public static int wallet_base_menu_first_item_bg = 0x7f080bff;
    public static int wallet_base_menu_first_item_normal_bg = 0x7f080c00;
    public static int wallet_base_menu_item_bg = 0x7f080c01;
    public static int wallet_base_menu_item_bg_selector = 0x7f080c02;
    public static int wallet_base_menu_item_normal_bg = 0x7f080c03;
    public static int wallet_base_menu_item_normal_pressed_bg = 0x7f080c04;
    public static int wallet_base_menu_last_item_bg = 0x7f080c05;
    public static int wallet_base_menu_last_item_normal_bg = 0x7f080c06;
    public static int wallet_base_menu_last_item_pressed_bg = 0x7f080c07;
    public static int wallet_base_mini_loading = 0x7f080c08;
    public static int wallet_base_mini_progress_rotate = 0x7f080c09;
    public static int wallet_base_more_menu_txt_color = 0x7f080c0a;
    public static int wallet_base_mybankcar_icon = 0x7f080c0b;

    /**
     * The run continues across the blank line: wallet_base_mybankcar_icon is 0x7f080c0b and this
     * entry is 0x7f080c0c.
     */
    public static int wallet_base_neg_btn_normal = 0x7f080c0c;
    public static int wallet_base_neg_btn_pressed = 0x7f080c0d;
    public static int wallet_base_new_bind_card_halfscreen_actionbar_close = 0x7f080c0e;
    public static int wallet_base_new_bind_card_right_icon = 0x7f080c0f;
    public static int wallet_base_new_bind_card_tip_background = 0x7f080c10;
    public static int wallet_base_new_bind_card_tip_icon = 0x7f080c11;
    public static int wallet_base_new_cb_selected = 0x7f080c12;
    public static int wallet_base_new_cb_unselected = 0x7f080c13;
    public static int wallet_base_new_check_sms_resend_bg = 0x7f080c14;
    public static int wallet_base_new_check_sms_send_bg = 0x7f080c15;
    public static int wallet_base_new_checkbox_selector = 0x7f080c16;
    public static int wallet_base_new_halfscreen_actionbar_back = 0x7f080c17;
    public static int wallet_base_new_six_number_pwd_view_circle = 0x7f080c18;
    public static int wallet_base_no_net = 0x7f080c19;
    public static int wallet_base_one_menu_item_bg = 0x7f080c1a;
    public static int wallet_base_one_menu_item_pressed_bg = 0x7f080c1b;
    public static int wallet_base_orderconfirm_bgtop = 0x7f080c1c;

    /**
     * The run continues unbroken from 0x7f080c1c above to 0x7f080c1d here.
     */
    public static int wallet_base_passfree_cb_selected = 0x7f080c1d;
    public static int wallet_base_passfree_cb_unselected = 0x7f080c1e;
    public static int wallet_base_pay_type_free_amount_border = 0x7f080c1f;
    public static int wallet_base_paytype_add_newcard = 0x7f080c20;
    public static int wallet_base_paytype_balance = 0x7f080c21;
    public static int wallet_base_paytype_item_right_arrow_new = 0x7f080c22;
    public static int wallet_base_progressbar = 0x7f080c23;
    public static int wallet_base_promotion_close = 0x7f080c24;
    public static int wallet_base_promotion_close_normal = 0x7f080c25;
    public static int wallet_base_promotion_close_pressed = 0x7f080c26;
    public static int wallet_base_pwdfree_checkbox_selector = 0x7f080c27;
    public static int wallet_base_pwdfree_faces_selector = 0x7f080c28;
    public static int wallet_base_red_dot = 0x7f080c29;
    public static int wallet_base_red_fa5050_border = 0x7f080c2a;
    public static int wallet_base_refresh_arrow = 0x7f080c2b;
    public static int wallet_base_refresh_loading = 0x7f080c2c;
    public static int wallet_base_refresh_loading_img = 0x7f080c2d;
    public static int wallet_base_refresh_loading_small = 0x7f080c2e;
    public static int wallet_base_refresh_loading_small_img = 0x7f080c2f;
    public static int wallet_base_repeat_dashline = 0x7f080c30;
    public static int wallet_base_result_card_shadow_img = 0x7f080c31;
    public static int wallet_base_result_icon_littlereduce = 0x7f080c32;
    public static int wallet_base_result_line = 0x7f080c33;
    public static int wallet_base_result_main_bg_bottom = 0x7f080c34;
    public static int wallet_base_result_main_bg_bottom_repeat = 0x7f080c35;
    public static int wallet_base_result_main_success = 0x7f080c36;
    public static int wallet_base_result_time_axis_check_1 = 0x7f080c37;
    public static int wallet_base_result_time_axis_wait = 0x7f080c38;
    public static int wallet_base_right_arrow = 0x7f080c39;

    /**
     * The safekeyboard entries continue the run from 0x7f080c3a. The circle and rect six-number
     * entries are adjacent, at 0xc44 and 0xc45.
     */
    public static int wallet_base_safekeyboard_close_default = 0x7f080c3a;
    public static int wallet_base_safekeyboard_confirm_color_selector = 0x7f080c3b;
    public static int wallet_base_safekeyboard_delete_icon = 0x7f080c3c;
    public static int wallet_base_safekeyboard_delete_icon_mini = 0x7f080c3d;
    public static int wallet_base_safekeyboard_delkey_selector = 0x7f080c3e;
    public static int wallet_base_safekeyboard_hide = 0x7f080c3f;
    public static int wallet_base_safekeyboard_hide_mini = 0x7f080c40;
    public static int wallet_base_safekeyboard_lock = 0x7f080c41;
    public static int wallet_base_safekeyboard_logo = 0x7f080c42;
    public static int wallet_base_safekeyboard_numkey_selector = 0x7f080c43;
    public static int wallet_base_safekeyboard_six_number_circle_black = 0x7f080c44;
    public static int wallet_base_safekeyboard_six_number_rect_black = 0x7f080c45;
    public static int wallet_base_scancode_close = 0x7f080c46;
    public static int wallet_base_security_icon = 0x7f080c47;
    public static int wallet_base_security_icon_pressed = 0x7f080c48;
    public static int wallet_base_sendsms_btn_selector = 0x7f080c49;
    public static int wallet_base_service_squared_item_bg = 0x7f080c4a;
    public static int wallet_base_setting_txt_color = 0x7f080c4b;
    public static int wallet_base_shape_indic_normal = 0x7f080c4c;
    public static int wallet_base_shape_indic_selected = 0x7f080c4d;
    public static int wallet_base_shape_scrollbar = 0x7f080c4e;
    public static int wallet_base_tab_bar_bg = 0x7f080c4f;
    public static int wallet_base_text6color_selector = 0x7f080c50;
    public static int wallet_base_textview_bg_selector = 0x7f080c51;
    public static int wallet_base_tip_bg = 0x7f080c52;
    public static int wallet_base_title = 0x7f080c53;
    public static int wallet_base_titlebar_rightup_normal = 0x7f080c54;
    public static int wallet_base_titlebar_rightup_pressed = 0x7f080c55;
    public static int wallet_base_toast_background = 0x7f080c56;
    public static int wallet_base_toast_bg = 0x7f080c57;
    public static int wallet_base_top_round_white = 0x7f080c58;
    public static int wallet_base_trans_default_icon = 0x7f080c59;
    public static int wallet_base_user_type_icon = 0x7f080c5a;
    public static int wallet_base_view_record = 0x7f080c5b;
    public static int wallet_base_welcome_loading = 0x7f080c5c;
    public static int wallet_base_wenhao = 0x7f080c5d;
    public static int wallet_base_white_item_selector = 0x7f080c5e;
    public static int wallet_cashdesk_base_item_selector = 0x7f080c5f;
    public static int wallet_cashdesk_base_item_selector_old = 0x7f080c60;
    public static int wallet_cashdesk_bind_card_safe_right = 0x7f080c61;
    public static int wallet_cashdesk_bind_card_safe_tip = 0x7f080c62;
    public static int wallet_cashdesk_compliance_bind_card_bg = 0x7f080c63;
    public static int wallet_cashdesk_detail_address_bg = 0x7f080c64;
    public static int wallet_cashdesk_detail_address_err_bg = 0x7f080c65;
    public static int wallet_cashdesk_feedbacktag_checked_shape = 0x7f080c66;
    public static int wallet_cashdesk_feedbacktag_uncheck_shape = 0x7f080c67;
    public static int wallet_cashdesk_fp_logo = 0x7f080c68;
    public static int wallet_cashdesk_go_icon = 0x7f080c69;
    public static int wallet_cashdesk_item_coupon_bg = 0x7f080c6a;
    public static int wallet_cashdesk_item_select = 0x7f080c6b;
    public static int wallet_cashdesk_item_select_old = 0x7f080c6c;
    /**
     * The licai_balance_loading frames have no zero padding, so their IDs follow the string order
     * of the names, not the frame numbers. loading1 is 0x7f080c6d, loading10 to loading19 are
     * 0xc6e to 0xc77, and only then comes loading2 at 0xc78. Frame n is therefore not loading1
     * plus (n minus 1): loading2 is loading1 plus 11. Each frame must be referenced by its own
     * field.
     */
    public static int wallet_cashdesk_licai_balance_loading1 = 0x7f080c6d;
    public static int wallet_cashdesk_licai_balance_loading10 = 0x7f080c6e;
    public static int wallet_cashdesk_licai_balance_loading11 = 0x7f080c6f;
    public static int wallet_cashdesk_licai_balance_loading12 = 0x7f080c70;
    public static int wallet_cashdesk_licai_balance_loading13 = 0x7f080c71;
    public static int wallet_cashdesk_licai_balance_loading14 = 0x7f080c72;
    public static int wallet_cashdesk_licai_balance_loading15 = 0x7f080c73;
    public static int wallet_cashdesk_licai_balance_loading16 = 0x7f080c74;
    public static int wallet_cashdesk_licai_balance_loading17 = 0x7f080c75;
    public static int wallet_cashdesk_licai_balance_loading18 = 0x7f080c76;
    public static int wallet_cashdesk_licai_balance_loading19 = 0x7f080c77;
    /**
     * This is the worked case of the string order: loading19 is 0x7f080c77 and loading2 is the
     * very next value, 0x7f080c78, followed by loading20 at 0x7f080c79.
     */
    public static int wallet_cashdesk_licai_balance_loading2 = 0x7f080c78;
    public static int wallet_cashdesk_licai_balance_loading20 = 0x7f080c79;
    public static int wallet_cashdesk_licai_balance_loading21 = 0x7f080c7a;
    public static int wallet_cashdesk_licai_balance_loading22 = 0x7f080c7b;
    public static int wallet_cashdesk_licai_balance_loading23 = 0x7f080c7c;
    public static int wallet_cashdesk_licai_balance_loading24 = 0x7f080c7d;
    public static int wallet_cashdesk_licai_balance_loading25 = 0x7f080c7e;
    public static int wallet_cashdesk_licai_balance_loading26 = 0x7f080c7f;
    public static int wallet_cashdesk_licai_balance_loading27 = 0x7f080c80;
    public static int wallet_cashdesk_licai_balance_loading28 = 0x7f080c81;
    public static int wallet_cashdesk_licai_balance_loading29 = 0x7f080c82;
    public static int wallet_cashdesk_licai_balance_loading3 = 0x7f080c83;
    public static int wallet_cashdesk_licai_balance_loading30 = 0x7f080c84;
    public static int wallet_cashdesk_licai_balance_loading31 = 0x7f080c85;
    public static int wallet_cashdesk_licai_balance_loading32 = 0x7f080c86;
    public static int wallet_cashdesk_licai_balance_loading33 = 0x7f080c87;
    public static int wallet_cashdesk_licai_balance_loading34 = 0x7f080c88;
    public static int wallet_cashdesk_licai_balance_loading35 = 0x7f080c89;
    public static int wallet_cashdesk_licai_balance_loading36 = 0x7f080c8a;
    public static int wallet_cashdesk_licai_balance_loading37 = 0x7f080c8b;
    public static int wallet_cashdesk_licai_balance_loading38 = 0x7f080c8c;
    public static int wallet_cashdesk_licai_balance_loading39 = 0x7f080c8d;
    public static int wallet_cashdesk_licai_balance_loading4 = 0x7f080c8e;
    public static int wallet_cashdesk_licai_balance_loading40 = 0x7f080c8f;
    /**
     * The single-digit frames 5 to 9 sort after loading40, so they take the last five values of
     * the series, 0x7f080c90 to 0x7f080c94.
     */
    public static int wallet_cashdesk_licai_balance_loading5 = 0x7f080c90;
    public static int wallet_cashdesk_licai_balance_loading6 = 0x7f080c91;
    public static int wallet_cashdesk_licai_balance_loading7 = 0x7f080c92;
    public static int wallet_cashdesk_licai_balance_loading8 = 0x7f080c93;
    public static int wallet_cashdesk_licai_balance_loading9 = 0x7f080c94;
    /**
     * The two pay_loading frames come after every loading frame because "loading" sorts before
     * "pay_loading". They sit at 0x7f080c95 and 0x7f080c96.
     */
    public static int wallet_cashdesk_licai_balance_pay_loading1 = 0x7f080c95;
    public static int wallet_cashdesk_licai_balance_pay_loading2 = 0x7f080c96;
    public static int wallet_cashdesk_logo = 0x7f080c97;
    public static int wallet_cashdesk_market_bg = 0x7f080c98;
    public static int wallet_cashdesk_marketing_bind_card_red_packet = 0x7f080c99;
    public static int wallet_cashdesk_marketing_bind_card_round_bg = 0x7f080c9a;
    public static int wallet_cashdesk_marketing_bind_card_tip_icon = 0x7f080c9b;
    public static int wallet_cashdesk_marketing_bind_card_txt = 0x7f080c9c;
    public static int wallet_cashdesk_new_bind_card_bg = 0x7f080c9d;
    public static int wallet_cashdesk_new_bind_card_compliance_bg = 0x7f080c9e;
    public static int wallet_cashdesk_new_right_icon = 0x7f080c9f;
    public static int wallet_cashdesk_paytype_recommended = 0x7f080ca0;
    /**
     * These values, 0x7f080ca1 and 0x7f080ca2, differ from the dxm_-prefixed rating entries at
     * 0x7f0802ea and 0x7f0802eb; the two sets are not interchangeable.
     */
    public static int wallet_cashdesk_rating_gold = 0x7f080ca1;
    public static int wallet_cashdesk_rating_gray = 0x7f080ca2;
    public static int wallet_cashdesk_remote_splash_logo = 0x7f080ca3;
    public static int wallet_cashdesk_selectbindcard_bg_selector = 0x7f080ca4;
    public static int wallet_fingerprint_icon_guide = 0x7f080ca5;
    public static int wallet_fingerprint_little_icon = 0x7f080ca6;
    public static int wallet_fingerprint_little_icon_red = 0x7f080ca7;
    public static int wallet_fp_divier_line = 0x7f080ca8;
    public static int wallet_juhe_back = 0x7f080ca9;
    public static int wallet_juhe_back_normal = 0x7f080caa;
    public static int wallet_juhe_back_pessed = 0x7f080cab;
    public static int wallet_juhe_banner_bg = 0x7f080cac;
    public static int wallet_juhe_bg_arrow_down = 0x7f080cad;
    public static int wallet_juhe_bg_custom_checkbox = 0x7f080cae;
    public static int wallet_juhe_bg_custom_checkbox_off = 0x7f080caf;
    public static int wallet_juhe_bg_custom_checkbox_on = 0x7f080cb0;
    public static int wallet_juhe_bg_list_item = 0x7f080cb1;
    public static int wallet_juhe_btn_blue = 0x7f080cb2;
    public static int wallet_juhe_btn_blue_pressed = 0x7f080cb3;
    public static int wallet_juhe_channel_default = 0x7f080cb4;
    public static int wallet_juhe_channel_desc_bg = 0x7f080cb5;
    public static int wallet_juhe_location_refresh_n = 0x7f080cb6;
    public static int wallet_juhe_location_refresh_p = 0x7f080cb7;
    public static int wallet_juhe_pay_btn_selector = 0x7f080cb8;
    public static int wallet_juhe_promotion_array = 0x7f080cb9;
    public static int wallet_juhe_promotion_notice = 0x7f080cba;
    public static int wallet_juhe_refresh = 0x7f080cbb;
    public static int wallet_juhe_security_icon = 0x7f080cbc;
    public static int wallet_langbridge_actionbar_more = 0x7f080cbd;

    /**
     * The numbering jumps again after 0x7f080cbd, and the three licai_balance entries run densely
     * from 0x7f080cc2 to 0x7f080cc4.
     */
    public static int wallet_licai_balance_bank_card = 0x7f080cc2;
    public static int wallet_licai_balance_logo = 0x7f080cc3;
    public static int wallet_licai_balance_repayment = 0x7f080cc4;

    /**
     * This single entry is 0x7f080ccb, seven above the previous value.
     */
    public static int wallet_pay_default_image = 0x7f080ccb;

    /**
     * This entry jumps to 0x7f080d07, 60 above wallet_pay_default_image.
     */
    public static int wallet_personal_refund_arrow_rectangle = 0x7f080d07;

    /**
     * The default and selected face icons are adjacent, at 0x7f080d0b and 0x7f080d0c.
     */
    public static int wallet_pwdfree_faces_image_icon_default = 0x7f080d0b;
    public static int wallet_pwdfree_faces_image_icon_selected = 0x7f080d0c;

    /**
     * These two hold 0x7f080d0d and 0x7f080d0e, the largest values in the class. They are not the
     * same entries as wallet_base_shape_indic_normal and wallet_base_shape_indic_selected
     * (0x7f080c4c and 0x7f080c4d), despite the similar names.
     */
    public static int wallet_shape_indic_normal = 0x7f080d0d;
    public static int wallet_shape_indic_selected = 0x7f080d0e;

    /**
     * This is the only instance field. The constructor never assigns it, so on a new instance it
     * holds null unless something sets it later. Being transient, it would be skipped by standard
     * Java serialization.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can construct an instance. With $ic null it runs no
     * statements of its own. With a hook installed, it first lets the hook see an uninitialised
     * stage and then, if the returned flag asks for it, hands the finished object to the hook's
     * body call and returns.
     */
    private R$drawable() {
        // Reading the static once into a local means the null test and both hook calls use the
        // same reference, even if another thread replaces $ic meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context per construction keeps the flag and thisArg of one construction from
            // leaking into another.
            InitContext context = TitanRuntime.newInitContext();
            // The hook answers only through context.flag, which the next lines read, so this call
            // must come before the flag test. The same key, 65536, is passed again to
            // invokeInitBody below.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only the lowest flag bit decides the branch. A flag of 3 gives 3 & 1 = 1, so the
            // hook's body runs and the constructor returns. A flag of 2 gives 2 & 1 = 0, so the
            // constructor simply ends.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg must be set before invokeInitBody so that the hook receives the instance
                // under construction; the fresh context would otherwise carry whatever value it
                // started with.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
