/*
 * Holds the integer resource IDs for the color resources of this package, one public static int
 * per color name; IDs of this kind are what the Android resource APIs take to return an actual
 * color. Nothing here computes a color: each field gets a fixed number at class initialization,
 * and reading the table top to bottom the values rise strictly, with gaps between some runs.
 * Because the ID fields are not final, other classes read their values at run time rather than
 * having them folded into their own bytecode. The private constructor only routes construction
 * through a Titan Interceptable when the static $ic hook has been set, and $fh is a per-instance
 * slot typed by the same runtime.
 */
package com.quadalor.walletsdk.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Final, so it cannot be subclassed; everything a reader of IDs needs is static. Fields are listed
 * in ASCII order of their names, and the values follow that same order, so the position of a new
 * name in the list and its value agree only if both are kept in step.
 */
public final class R$color {
    /**
     * Hook the constructor checks; it starts as null, and while it stays null construction does
     * nothing beyond the Object constructor. Being public, static and non-final, it can be
     * assigned from outside this class at any time, which is why the constructor copies it into a
     * local once and uses only that copy.
     */
    public static Interceptable $ic = null;
    /**
     * First ID in the table. Each ID field is a public static int that is not final, so Java does
     * not treat it as a compile-time constant: readers get the current value at run time, and
     * these fields cannot be case labels in a switch statement, which require constant
     * expressions. The abc_ run from here to abc_tint_switch_track is consecutive, 2131099648
     * through 2131099672, 25 fields for 25 values.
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
     * Numbering is not contiguous across the table: after abc_tint_switch_track at 2131099672 the
     * next value here is 2131099682. Code must not find an ID by adding an offset to a neighbour,
     * or count fields from the span of values.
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
     * The three bd_extend_ IDs take 2131099698 to 2131099700; the next field,
     * bd_wallet_alpha50_white, is 2131099716, so values in between belong to no field of this
     * class.
     */
    public static int bd_extend_bankcardlist_bg1 = 2131099698;
    public static int bd_extend_bankcardlist_bg2 = 2131099699;
    public static int bd_extend_wallet_text_gray4 = 2131099700;
    /**
     * Start of the bd_wallet_ run, consecutive from 2131099716 to 2131099821 at bd_wallet_white,
     * 106 fields. Several names here repeat in the dxm_wallet_ run below, such as bd_wallet_black
     * (2131099725) and dxm_wallet_black (2131100163); they are separate fields with different IDs,
     * so changing one leaves the other untouched.
     */
    public static int bd_wallet_alpha50_white = 2131099716;
    /**
     * A name ending in a hex-like suffix is only an identifier: this field holds 2131099717, a
     * resource ID, not the color 999999, so using the field value directly as an ARGB int would
     * paint a wrong color.
     */
    public static int bd_wallet_bank_card_999999 = 2131099717;
    public static int bd_wallet_bank_card_bg = 2131099718;
    public static int bd_wallet_bank_card_cbcbcb = 2131099719;
    public static int bd_wallet_bank_card_e6e6e6 = 2131099720;
    public static int bd_wallet_bank_card_f8f8f8 = 2131099721;
    public static int bd_wallet_base_f4b2b1 = 2131099722;
    public static int bd_wallet_bg_color_gray = 2131099723;
    public static int bd_wallet_bg_color_gray2 = 2131099724;
    public static int bd_wallet_black = 2131099725;
    public static int bd_wallet_black2 = 2131099726;
    public static int bd_wallet_black3 = 2131099727;
    public static int bd_wallet_black4 = 2131099728;
    public static int bd_wallet_blue = 2131099729;
    public static int bd_wallet_circle_blue = 2131099730;
    public static int bd_wallet_circle_gray = 2131099731;
    public static int bd_wallet_color_f0695a = 2131099732;
    public static int bd_wallet_dialog_bg = 2131099733;
    public static int bd_wallet_dialog_btn_highlight_color = 2131099734;
    public static int bd_wallet_dialog_btn_normal_color = 2131099735;
    public static int bd_wallet_dialog_btndisable = 2131099736;
    public static int bd_wallet_dialog_btnpress_bg = 2131099737;
    public static int bd_wallet_dialog_contenttext = 2131099738;
    public static int bd_wallet_dialog_lineblue = 2131099739;
    public static int bd_wallet_dialog_linegray = 2131099740;
    public static int bd_wallet_dialog_linegray_d9d9d9 = 2131099741;
    public static int bd_wallet_dialog_text_121c32 = 2131099742;
    public static int bd_wallet_dialog_text_868e9e = 2131099743;
    public static int bd_wallet_dialog_text_999999 = 2131099744;
    public static int bd_wallet_dialog_text_e94643 = 2131099745;
    public static int bd_wallet_dialog_titletext = 2131099746;
    public static int bd_wallet_dialog_titletext_111111 = 2131099747;
    public static int bd_wallet_dialog_titletext_222222 = 2131099748;
    public static int bd_wallet_discount_normal = 2131099749;
    public static int bd_wallet_discount_selected = 2131099750;
    public static int bd_wallet_divide_line_gray = 2131099751;
    public static int bd_wallet_edittextdialog_textcolor_gray = 2131099752;
    public static int bd_wallet_edittextdialog_textcolor_normal = 2131099753;
    public static int bd_wallet_fp_boader = 2131099754;
    public static int bd_wallet_fp_disable = 2131099755;
    public static int bd_wallet_fp_fix_character = 2131099756;
    public static int bd_wallet_fp_fix_tip = 2131099757;
    public static int bd_wallet_fp_history = 2131099758;
    public static int bd_wallet_fp_history_pressed = 2131099759;
    public static int bd_wallet_fp_select = 2131099760;
    public static int bd_wallet_fp_text_error = 2131099761;
    public static int bd_wallet_fp_text_white = 2131099762;
    public static int bd_wallet_fp_txt_default = 2131099763;
    public static int bd_wallet_fp_txt_disable = 2131099764;
    public static int bd_wallet_fp_txt_select = 2131099765;
    public static int bd_wallet_gray = 2131099766;
    public static int bd_wallet_home_bg = 2131099767;
    public static int bd_wallet_home_cashback_text_color = 2131099768;
    public static int bd_wallet_home_fiancee_item_pressed_bg = 2131099769;
    public static int bd_wallet_home_inner_separator = 2131099770;
    public static int bd_wallet_home_item_normal_bg = 2131099771;
    public static int bd_wallet_home_item_pressed_bg = 2131099772;
    public static int bd_wallet_home_item_pressed_bg2 = 2131099773;
    public static int bd_wallet_home_o2o_text_0 = 2131099774;
    public static int bd_wallet_home_o2o_text_1 = 2131099775;
    public static int bd_wallet_home_outer_separator = 2131099776;
    public static int bd_wallet_home_text_black = 2131099777;
    public static int bd_wallet_home_text_black_2 = 2131099778;
    public static int bd_wallet_home_text_gray = 2131099779;
    public static int bd_wallet_home_text_highlight_dark = 2131099780;
    public static int bd_wallet_home_user_level_text_yellow = 2131099781;
    public static int bd_wallet_home_user_name_text_yellow = 2131099782;
    public static int bd_wallet_home_user_title_text_yellow = 2131099783;
    public static int bd_wallet_item_bg_blue = 2131099784;
    public static int bd_wallet_item_bg_blue_hover = 2131099785;
    public static int bd_wallet_lightapp_title_background_color = 2131099786;
    public static int bd_wallet_lightapp_title_btntext_sel = 2131099787;
    public static int bd_wallet_listitem_bg_grey2 = 2131099788;
    public static int bd_wallet_listitem_bg_pressed = 2131099789;
    public static int bd_wallet_mytransrecords_queqiao_111111 = 2131099790;
    public static int bd_wallet_mytransrecords_queqiao_aaaaaa = 2131099791;
    public static int bd_wallet_pwdfree_faces_default_color = 2131099792;
    public static int bd_wallet_pwdfree_faces_selected_color = 2131099793;
    public static int bd_wallet_pwdfree_gray = 2131099794;
    public static int bd_wallet_pwdfree_gray2 = 2131099795;
    public static int bd_wallet_pwdfree_protocol_text = 2131099796;
    public static int bd_wallet_pwdpay_light_gray = 2131099797;
    public static int bd_wallet_pwdpay_nopwd_protocol_text = 2131099798;
    public static int bd_wallet_pwdpay_text_before_channel = 2131099799;
    public static int bd_wallet_pwdpay_text_blue = 2131099800;
    public static int bd_wallet_pwdpay_title_bg = 2131099801;
    public static int bd_wallet_red = 2131099802;
    public static int bd_wallet_red_fa5050 = 2131099803;
    public static int bd_wallet_safekeyboard_keynum_textcolor = 2131099804;
    public static int bd_wallet_safekeyboard_linegray = 2131099805;
    public static int bd_wallet_safekeyboard_title_bg = 2131099806;
    public static int bd_wallet_safekeyboard_title_textcolor = 2131099807;
    public static int bd_wallet_selectbindcard_queqiao_ededed = 2131099808;
    public static int bd_wallet_text_999999 = 2131099809;
    public static int bd_wallet_text_banner_bg_color = 2131099810;
    public static int bd_wallet_text_banner_color = 2131099811;
    public static int bd_wallet_text_banner_divider_color = 2131099812;
    public static int bd_wallet_text_e4e4e4 = 2131099813;
    public static int bd_wallet_text_gray = 2131099814;
    public static int bd_wallet_text_gray2 = 2131099815;
    public static int bd_wallet_text_gray3 = 2131099816;
    public static int bd_wallet_text_gray4 = 2131099817;
    public static int bd_wallet_text_gray_color = 2131099818;
    public static int bd_wallet_text_press_bg_color = 2131099819;
    public static int bd_wallet_traffic_txt_default = 2131099820;
    public static int bd_wallet_white = 2131099821;
    /**
     * bright_ entries resume at 2131099826 after bd_wallet_white at 2131099821, again skipping
     * values, and run in light and dark pairs with adjacent IDs.
     */
    public static int bright_foreground_disabled_material_dark = 2131099826;
    public static int bright_foreground_disabled_material_light = 2131099827;
    public static int bright_foreground_inverse_material_dark = 2131099828;
    public static int bright_foreground_inverse_material_light = 2131099829;
    public static int bright_foreground_material_dark = 2131099830;
    public static int bright_foreground_material_light = 2131099831;
    public static int button_material_dark = 2131099832;
    public static int button_material_light = 2131099833;
    public static int camera_bottom_black = 2131099836;
    public static int camera_mask = 2131099837;
    /**
     * The four cardview_ IDs, 2131099840 to 2131099843, follow camera_mask at 2131099837 with a
     * gap of two values.
     */
    public static int cardview_dark_background = 2131099840;
    public static int cardview_light_background = 2131099841;
    public static int cardview_shadow_end_color = 2131099842;
    public static int cardview_shadow_start_color = 2131099843;
    /**
     * The largest jump so far: cardview_shadow_start_color is 2131099843 and
     * design_bottom_navigation_shadow_color is 2131100082, yet the values still rise with the name
     * order.
     */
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
    public static int dim_foreground_disabled_material_dark = 2131100096;
    public static int dim_foreground_disabled_material_light = 2131100097;
    public static int dim_foreground_material_dark = 2131100098;
    public static int dim_foreground_material_light = 2131100099;
    /**
     * The dxm_ run is one unbroken sequence of 93 IDs, 2131100102 through 2131100194 at
     * dxm_wallet_white.
     */
    public static int dxm_camera_bottom_black = 2131100102;
    public static int dxm_camera_mask = 2131100103;
    public static int dxm_ebpay_black = 2131100104;
    public static int dxm_ebpay_black_transparent = 2131100105;
    public static int dxm_ebpay_blue_3c76ff = 2131100106;
    public static int dxm_ebpay_gray = 2131100107;
    public static int dxm_ebpay_gray_999999 = 2131100108;
    public static int dxm_ebpay_item_divider_d9d9d9 = 2131100109;
    public static int dxm_ebpay_new_six_number_pwd_line_54576a = 2131100110;
    public static int dxm_ebpay_new_six_number_pwd_line_d0d3d9 = 2131100111;
    public static int dxm_ebpay_scroll_bar = 2131100112;
    public static int dxm_ebpay_text_111111 = 2131100113;
    public static int dxm_ebpay_text_121c32 = 2131100114;
    public static int dxm_ebpay_text_666666 = 2131100115;
    public static int dxm_ebpay_text_normal = 2131100116;
    public static int dxm_ebpay_transparent = 2131100117;
    public static int dxm_ebpay_white = 2131100118;
    public static int dxm_ebpay_white_7f = 2131100119;
    public static int dxm_extend_wallet_text_gray4 = 2131100120;
    public static int dxm_wallet_base_6c = 2131100121;
    public static int dxm_wallet_base_background1_color = 2131100122;
    public static int dxm_wallet_base_blue = 2131100123;
    public static int dxm_wallet_base_btntext_color_selector = 2131100124;
    public static int dxm_wallet_base_click_text1_color_selector = 2131100125;
    public static int dxm_wallet_base_click_text2color_selector = 2131100126;
    public static int dxm_wallet_base_color_333440 = 2131100127;
    public static int dxm_wallet_base_color_3961d5 = 2131100128;
    public static int dxm_wallet_base_color_5D657C = 2131100129;
    public static int dxm_wallet_base_color_99FFFFFF = 2131100130;
    public static int dxm_wallet_base_color_FF9EA7B6 = 2131100131;
    public static int dxm_wallet_base_color_FFD6D6E8 = 2131100132;
    public static int dxm_wallet_base_color_FFE1E4EB = 2131100133;
    public static int dxm_wallet_base_color_FFE5E8F6 = 2131100134;
    public static int dxm_wallet_base_color_FFFA6400 = 2131100135;
    public static int dxm_wallet_base_color_FFFFFFFF = 2131100136;
    /**
     * ASCII order puts uppercase before lowercase, so dxm_wallet_base_color_clickable (2131100137)
     * comes after dxm_wallet_base_color_FFFFFFFF (2131100136) even though c precedes F
     * alphabetically when case is ignored.
     */
    public static int dxm_wallet_base_color_clickable = 2131100137;
    public static int dxm_wallet_base_color_eaefff = 2131100138;
    public static int dxm_wallet_base_font_121c32 = 2131100139;
    public static int dxm_wallet_base_font_b2b7c2 = 2131100140;
    public static int dxm_wallet_base_font_text1Color = 2131100141;
    public static int dxm_wallet_base_font_text1Color_50 = 2131100142;
    public static int dxm_wallet_base_font_text2Color = 2131100143;
    public static int dxm_wallet_base_font_text3Color = 2131100144;
    public static int dxm_wallet_base_font_text4Color = 2131100145;
    public static int dxm_wallet_base_font_text6Color = 2131100146;
    public static int dxm_wallet_base_font_text8Color = 2131100147;
    public static int dxm_wallet_base_font_text9Color = 2131100148;
    public static int dxm_wallet_base_mainColor = 2131100149;
    public static int dxm_wallet_base_mainColor1 = 2131100150;
    public static int dxm_wallet_base_menu_item_pressed_color = 2131100151;
    public static int dxm_wallet_base_menu_item_separateColor = 2131100152;
    public static int dxm_wallet_base_pay_type_free_amount = 2131100153;
    public static int dxm_wallet_base_safekeyboard_confirm_text_color_selector = 2131100154;
    public static int dxm_wallet_base_separate2Color = 2131100155;
    public static int dxm_wallet_base_separate2Color1 = 2131100156;
    public static int dxm_wallet_base_separateColor = 2131100157;
    public static int dxm_wallet_base_text_selector = 2131100158;
    public static int dxm_wallet_base_textcolor_e85352 = 2131100159;
    public static int dxm_wallet_base_transparent = 2131100160;
    public static int dxm_wallet_base_whiteColor = 2131100161;
    public static int dxm_wallet_base_window_bg = 2131100162;
    public static int dxm_wallet_black = 2131100163;
    public static int dxm_wallet_black2 = 2131100164;
    public static int dxm_wallet_black3 = 2131100165;
    public static int dxm_wallet_black4 = 2131100166;
    public static int dxm_wallet_blue = 2131100167;
    public static int dxm_wallet_color_base_dialog_bg = 2131100168;
    public static int dxm_wallet_dialog_btn_highlight_color = 2131100169;
    public static int dxm_wallet_dialog_btn_normal_color = 2131100170;
    public static int dxm_wallet_dialog_linegray = 2131100171;
    public static int dxm_wallet_dialog_linegray_d9d9d9 = 2131100172;
    public static int dxm_wallet_dialog_text_121c32 = 2131100173;
    public static int dxm_wallet_dialog_text_868e9e = 2131100174;
    public static int dxm_wallet_dialog_titletext_111111 = 2131100175;
    public static int dxm_wallet_dialog_titletext_222222 = 2131100176;
    public static int dxm_wallet_extend_base_background1_color = 2131100177;
    public static int dxm_wallet_extend_base_whiteColor = 2131100178;
    public static int dxm_wallet_extend_color_actionbar_bg = 2131100179;
    public static int dxm_wallet_extend_home_nh_separate_bright = 2131100180;
    public static int dxm_wallet_fp_promtion_text = 2131100181;
    public static int dxm_wallet_fp_record_tip_color_error = 2131100182;
    public static int dxm_wallet_gray = 2131100183;
    public static int dxm_wallet_listitem_bg_grey2 = 2131100184;
    public static int dxm_wallet_listitem_bg_pressed = 2131100185;
    public static int dxm_wallet_pwdpay_light_gray = 2131100186;
    public static int dxm_wallet_red = 2131100187;
    public static int dxm_wallet_safekeyboard_keynum_textcolor = 2131100188;
    public static int dxm_wallet_safekeyboard_linegray = 2131100189;
    public static int dxm_wallet_text_999999 = 2131100190;
    public static int dxm_wallet_text_e4e4e4 = 2131100191;
    public static int dxm_wallet_text_gray = 2131100192;
    public static int dxm_wallet_text_gray2 = 2131100193;
    public static int dxm_wallet_white = 2131100194;
    /**
     * The first three ebpay_ names show the ordering rule: ebpay_33_fffff (2131100195),
     * ebpay_F9644E (2131100196) and ebpay_action_bar_line_ccccccc (2131100197), digits before
     * uppercase before lowercase. The run continues without gaps to ebpay_white_7f at 2131100270.
     */
    public static int ebpay_33_fffff = 2131100195;
    public static int ebpay_F9644E = 2131100196;
    public static int ebpay_action_bar_line_ccccccc = 2131100197;
    public static int ebpay_bg_fafafafa = 2131100198;
    public static int ebpay_black = 2131100199;
    public static int ebpay_black_20 = 2131100200;
    public static int ebpay_black_transparent = 2131100201;
    public static int ebpay_blue = 2131100202;
    public static int ebpay_blue_3c76ff = 2131100203;
    public static int ebpay_blue_fafdff = 2131100204;
    public static int ebpay_button_disable_ec6d6b = 2131100205;
    public static int ebpay_button_red = 2131100206;
    public static int ebpay_color_dddddd = 2131100207;
    public static int ebpay_color_f7f8fa = 2131100208;
    public static int ebpay_color_f8f8f8 = 2131100209;
    public static int ebpay_color_gray_494949 = 2131100210;
    public static int ebpay_dash_rect_line_normal = 2131100211;
    public static int ebpay_dash_rect_line_press = 2131100212;
    public static int ebpay_f7f8fa = 2131100213;
    public static int ebpay_gray = 2131100214;
    public static int ebpay_gray2 = 2131100215;
    public static int ebpay_gray3 = 2131100216;
    public static int ebpay_gray_999999 = 2131100217;
    public static int ebpay_gray_disable = 2131100218;
    public static int ebpay_gray_pressed = 2131100219;
    public static int ebpay_item_divider_d9d9d9 = 2131100220;
    public static int ebpay_item_divider_e5e5e5 = 2131100221;
    public static int ebpay_list_ffe09f = 2131100222;
    public static int ebpay_new_err_six_number_pwd_line_fb5555 = 2131100223;
    public static int ebpay_new_six_number_pwd_line_54576a = 2131100224;
    public static int ebpay_new_six_number_pwd_line_d0d3d9 = 2131100225;
    public static int ebpay_red = 2131100226;
    public static int ebpay_red_dark = 2131100227;
    public static int ebpay_scroll_bar = 2131100228;
    public static int ebpay_six_number_pwd_9f9f9f = 2131100229;
    public static int ebpay_six_number_pwd_cccccc = 2131100230;
    public static int ebpay_sub_text_color = 2131100231;
    public static int ebpay_text_111111 = 2131100232;
    public static int ebpay_text_121c32 = 2131100233;
    public static int ebpay_text_1a1a1a = 2131100234;
    public static int ebpay_text_222222 = 2131100235;
    /**
     * ebpay_text_333 (2131100236) and ebpay_text_333333 (2131100237) are two distinct fields with
     * two IDs; a shorter name is not shorthand for the longer one.
     */
    public static int ebpay_text_333 = 2131100236;
    public static int ebpay_text_333333 = 2131100237;
    public static int ebpay_text_3883d6 = 2131100238;
    public static int ebpay_text_666666 = 2131100239;
    public static int ebpay_text_868e9e = 2131100240;
    public static int ebpay_text_999999 = 2131100241;
    public static int ebpay_text_adadad = 2131100242;
    public static int ebpay_text_blue = 2131100243;
    public static int ebpay_text_blue2 = 2131100244;
    public static int ebpay_text_blue3 = 2131100245;
    public static int ebpay_text_blue_withdraw = 2131100246;
    public static int ebpay_text_btn_disable = 2131100247;
    public static int ebpay_text_btn_enable = 2131100248;
    public static int ebpay_text_cashback_red = 2131100249;
    public static int ebpay_text_copyright = 2131100250;
    public static int ebpay_text_e85352 = 2131100251;
    public static int ebpay_text_gray = 2131100252;
    public static int ebpay_text_hint = 2131100253;
    public static int ebpay_text_link_hover = 2131100254;
    public static int ebpay_text_link_nomal = 2131100255;
    public static int ebpay_text_negative = 2131100256;
    public static int ebpay_text_normal = 2131100257;
    public static int ebpay_text_orange = 2131100258;
    public static int ebpay_text_orange1 = 2131100259;
    public static int ebpay_text_re3 = 2131100260;
    public static int ebpay_text_red = 2131100261;
    public static int ebpay_text_red2 = 2131100262;
    public static int ebpay_text_red_queqiao = 2131100263;
    public static int ebpay_textcolor_scancode_logo_text = 2131100264;
    public static int ebpay_title_bg = 2131100265;
    public static int ebpay_toast_bg = 2131100266;
    public static int ebpay_translucence_color = 2131100267;
    public static int ebpay_transparent = 2131100268;
    public static int ebpay_white = 2131100269;
    public static int ebpay_white_7f = 2131100270;
    /**
     * After ebpay_white_7f at 2131100270 the error_color_ pair starts at 2131100275.
     */
    public static int error_color_material_dark = 2131100275;
    public static int error_color_material_light = 2131100276;
    public static int foreground_material_dark = 2131100279;
    public static int foreground_material_light = 2131100280;
    /**
     * half_wallet_bg_color at 2131100283 is directly followed by highlighted_text_material_dark at
     * 2131100284, so a change of prefix does not by itself mean a gap in the numbering.
     */
    public static int half_wallet_bg_color = 2131100283;
    public static int highlighted_text_material_dark = 2131100284;
    public static int highlighted_text_material_light = 2131100285;
    /**
     * The lbspay_ run holds 13 consecutive IDs, 2131100310 through 2131100322.
     */
    public static int lbspay_bg_item_devider_color = 2131100310;
    public static int lbspay_color_111111 = 2131100311;
    public static int lbspay_color_121C32 = 2131100312;
    public static int lbspay_color_222222 = 2131100313;
    public static int lbspay_color_666666 = 2131100314;
    public static int lbspay_color_868e9e = 2131100315;
    public static int lbspay_color_aaaaaa = 2131100316;
    public static int lbspay_color_e85352 = 2131100317;
    public static int lbspay_color_e94643 = 2131100318;
    public static int lbspay_color_f6f6f6 = 2131100319;
    public static int lbspay_color_fafafa = 2131100320;
    public static int lbspay_text_caption_color = 2131100321;
    public static int lbspay_white = 2131100322;
    public static int material_blue_grey_800 = 2131100328;
    public static int material_blue_grey_900 = 2131100329;
    public static int material_blue_grey_950 = 2131100330;
    public static int material_deep_teal_200 = 2131100331;
    public static int material_deep_teal_500 = 2131100332;
    public static int material_grey_100 = 2131100333;
    public static int material_grey_300 = 2131100334;
    /**
     * Placed after material_grey_300 (2131100334) with the larger value 2131100335 because the
     * names compare as text: '5' sorts after '3', so numbers inside names do not sort numerically.
     */
    public static int material_grey_50 = 2131100335;
    public static int material_grey_600 = 2131100336;
    public static int material_grey_800 = 2131100337;
    public static int material_grey_850 = 2131100338;
    public static int material_grey_900 = 2131100339;
    /**
     * Even within one prefix the IDs can skip: mtrl_bottom_nav_item_tint is 2131100623 and the
     * next field, mtrl_btn_bg_color_selector, is 2131100625.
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
     * Light and dark forms are separate fields with adjacent IDs, e.g.
     * pass_base_ui_dialog_bg_color 2131100655 and pass_base_ui_dialog_bg_dark_color 2131100656;
     * choosing between them means choosing between two IDs. Name order also explains why
     * title_dark_text_color (2131100665) comes before title_text_color (2131100666).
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
     * sapi_sdk_account_center_titlebar_text_darkmode ends this small group at 2131100705, and the
     * next field, sapi_sdk_background_color, is 2131100833.
     */
    public static int sapi_sdk_account_center_titlebar_bg = 2131100702;
    public static int sapi_sdk_account_center_titlebar_bg_darkmode = 2131100703;
    public static int sapi_sdk_account_center_titlebar_text = 2131100704;
    public static int sapi_sdk_account_center_titlebar_text_darkmode = 2131100705;
    public static int sapi_sdk_background_color = 2131100833;
    public static int sapi_sdk_background_neting_color = 2131100834;
    /**
     * sapi_sdk_color_white stands alone at 2131100839, between 2131100834 above and 2131100846
     * below.
     */
    public static int sapi_sdk_color_white = 2131100839;
    public static int sapi_sdk_common_night_toast_bg_border_color = 2131100846;
    public static int sapi_sdk_common_night_toast_bg_color = 2131100847;
    public static int sapi_sdk_common_toast_bg_border_color = 2131100858;
    public static int sapi_sdk_common_toast_bg_color = 2131100859;
    public static int sapi_sdk_common_toast_text_color = 2131100860;
    public static int sapi_sdk_dark_mode_color = 2131100861;
    public static int sapi_sdk_dark_mode_edit_text_color = 2131100862;
    public static int sapi_sdk_dark_mode_na_activity_color = 2131100863;
    public static int sapi_sdk_dark_mode_no_network_tv_color = 2131100864;
    public static int sapi_sdk_dark_mode_title_color = 2131100865;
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
    public static int sapi_sdk_mms_voice_fill_bottom = 2131100910;
    public static int sapi_sdk_mms_voice_fill_top = 2131100911;
    public static int sapi_sdk_mms_voice_primary_end = 2131100912;
    public static int sapi_sdk_mms_voice_primary_start = 2131100913;
    public static int sapi_sdk_mms_voice_secondary_end = 2131100914;
    public static int sapi_sdk_mms_voice_secondary_start = 2131100915;
    public static int sapi_sdk_night_mode_color = 2131100916;
    public static int sapi_sdk_separate_line_color = 2131100919;
    public static int sapi_sdk_separate_line_color_night_mode = 2131100920;
    /**
     * From here the sms_ names come in pairs where the _night_mode form directly follows its plain
     * form, such as 2131100921 and 2131100922.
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
    public static int sapi_sdk_title_division_line_color = 2131100942;
    public static int secondary_text_default_material_dark = 2131100963;
    public static int secondary_text_default_material_light = 2131100964;
    public static int secondary_text_disabled_material_dark = 2131100965;
    public static int secondary_text_disabled_material_light = 2131100966;
    public static int switch_thumb_disabled_material_dark = 2131100978;
    public static int switch_thumb_disabled_material_light = 2131100979;
    public static int switch_thumb_material_dark = 2131100980;
    public static int switch_thumb_material_light = 2131100981;
    public static int switch_thumb_normal_material_dark = 2131100982;
    public static int switch_thumb_normal_material_light = 2131100983;
    public static int tooltip_background_dark = 2131101004;
    public static int tooltip_background_light = 2131101005;
    public static int viewfinder_laser = 2131101012;
    /**
     * walet_base_cashdesk_order_btn_text_color_selector is spelled as it stands and sorts before
     * every wallet_ name because 'e' comes before 'l'; any reference to it must use this exact
     * spelling. From here to wallet_lightapp_bcbcbc the run is consecutive, 138 IDs from
     * 2131101014 to 2131101151.
     */
    public static int walet_base_cashdesk_order_btn_text_color_selector = 2131101014;
    public static int wallet_bankcard_textcolorhint_cccccc = 2131101015;
    public static int wallet_base_6c = 2131101016;
    public static int wallet_base_actionbar_color = 2131101017;
    public static int wallet_base_background1_color = 2131101018;
    public static int wallet_base_background1_color_7f = 2131101019;
    public static int wallet_base_bank_card_cert_code_color_selector = 2131101020;
    public static int wallet_base_blue = 2131101021;
    public static int wallet_base_border_btn_color_selector = 2131101022;
    public static int wallet_base_bottom_btns_color = 2131101023;
    public static int wallet_base_btn_send_sms_normal = 2131101024;
    public static int wallet_base_btn_sendsms_color_selector = 2131101025;
    public static int wallet_base_btntext_color_selector = 2131101026;
    public static int wallet_base_click_text1_color_selector = 2131101027;
    public static int wallet_base_click_text2color_selector = 2131101028;
    public static int wallet_base_color_333440 = 2131101029;
    public static int wallet_base_color_3E9BF2 = 2131101030;
    /**
     * Java names are case sensitive, so wallet_base_color_5591FA (2131101031) and
     * wallet_base_color_5591fa (2131101032) are two fields with two IDs; writing the wrong case
     * still compiles and refers to the other resource.
     */
    public static int wallet_base_color_5591FA = 2131101031;
    public static int wallet_base_color_5591fa = 2131101032;
    public static int wallet_base_color_7fdb5353 = 2131101033;
    public static int wallet_base_color_D8D8D8 = 2131101034;
    public static int wallet_base_color_clickable = 2131101035;
    public static int wallet_base_color_db5353 = 2131101036;
    public static int wallet_base_color_e85352 = 2131101037;
    public static int wallet_base_color_eef6fc = 2131101038;
    public static int wallet_base_color_f4586a = 2131101039;
    public static int wallet_base_color_f4c73c = 2131101040;
    public static int wallet_base_color_fc985d = 2131101041;
    public static int wallet_base_font_121c32 = 2131101042;
    public static int wallet_base_font_868e9e = 2131101043;
    public static int wallet_base_font_9198a7 = 2131101044;
    public static int wallet_base_font_b2b7c2 = 2131101045;
    public static int wallet_base_font_error_msg = 2131101046;
    public static int wallet_base_font_fa5050 = 2131101047;
    /**
     * text10Color at 2131101048 precedes text1Color at 2131101049 because, after the shared
     * "text1", the character '0' sorts before 'C'.
     */
    public static int wallet_base_font_text10Color = 2131101048;
    public static int wallet_base_font_text1Color = 2131101049;
    public static int wallet_base_font_text1Color_111c32 = 2131101050;
    public static int wallet_base_font_text1Color_50 = 2131101051;
    public static int wallet_base_font_text2Color = 2131101052;
    public static int wallet_base_font_text3Color = 2131101053;
    public static int wallet_base_font_text4Color = 2131101054;
    public static int wallet_base_font_text5Color = 2131101055;
    public static int wallet_base_font_text6Color = 2131101056;
    public static int wallet_base_font_text6Color_7f = 2131101057;
    public static int wallet_base_font_text6Color_half = 2131101058;
    public static int wallet_base_font_text7Color = 2131101059;
    public static int wallet_base_font_text8Color = 2131101060;
    public static int wallet_base_font_text9Color = 2131101061;
    public static int wallet_base_mainColor = 2131101062;
    public static int wallet_base_mainColor1 = 2131101063;
    public static int wallet_base_menu_item_pressed_color = 2131101064;
    public static int wallet_base_menu_item_separateColor = 2131101065;
    public static int wallet_base_pay_type_free_amount = 2131101066;
    public static int wallet_base_pressedColor = 2131101067;
    public static int wallet_base_primary_color = 2131101068;
    public static int wallet_base_promotion_bg = 2131101069;
    public static int wallet_base_safekeyboard_confirm_text_color_selector = 2131101070;
    public static int wallet_base_secondary_color = 2131101071;
    public static int wallet_base_separate2Color = 2131101072;
    public static int wallet_base_separate2Color1 = 2131101073;
    public static int wallet_base_separateColor = 2131101074;
    public static int wallet_base_separator_color = 2131101075;
    public static int wallet_base_separator_color_focus = 2131101076;
    public static int wallet_base_text_blue = 2131101077;
    public static int wallet_base_text_red = 2131101078;
    public static int wallet_base_text_selector = 2131101079;
    public static int wallet_base_textcolor_adadad = 2131101080;
    public static int wallet_base_textcolor_e85352 = 2131101081;
    public static int wallet_base_transparent = 2131101082;
    public static int wallet_base_whiteColor = 2131101083;
    public static int wallet_base_whiteColor_7f = 2131101084;
    public static int wallet_base_window_bg = 2131101085;
    public static int wallet_base_window_bg2 = 2131101086;
    public static int wallet_bindcard_ffe5e5 = 2131101087;
    public static int wallet_cashdesk_121B33 = 2131101088;
    public static int wallet_cashdesk_4DE1E4EB = 2131101089;
    public static int wallet_cashdesk_79818F = 2131101090;
    public static int wallet_cashdesk_979797 = 2131101091;
    public static int wallet_cashdesk_DCDFE6 = 2131101092;
    public static int wallet_cashdesk_FFEDE1 = 2131101093;
    public static int wallet_cashdesk_FFEE5F00 = 2131101094;
    public static int wallet_cashdesk_FFF2EA = 2131101095;
    public static int wallet_cashdesk_new_bind_card_2222 = 2131101096;
    public static int wallet_cashdesk_new_bind_card_5050 = 2131101097;
    public static int wallet_cashdesk_new_bind_card_667A = 2131101098;
    public static int wallet_cashdesk_new_bind_card_7BE6 = 2131101099;
    public static int wallet_cashdesk_new_bind_card_8E9E = 2131101100;
    public static int wallet_cashdesk_new_bind_card_B5C6 = 2131101101;
    public static int wallet_cashdesk_new_bind_card_E0EA = 2131101102;
    public static int wallet_cashdesk_new_bind_card_F6FC = 2131101103;
    public static int wallet_cashdesk_new_bind_card_err_tip_color = 2131101104;
    public static int wallet_color_base_dialog_bg = 2131101105;
    public static int wallet_color_base_title_hint = 2131101106;
    public static int wallet_color_base_title_left = 2131101107;
    public static int wallet_color_link_text_normal = 2131101108;
    public static int wallet_coupon_00439f = 2131101109;
    public static int wallet_coupon_3883d6 = 2131101110;
    public static int wallet_coupon_blue = 2131101111;
    public static int wallet_coupon_btn_txt_blue = 2131101112;
    public static int wallet_coupon_date_message_expire = 2131101113;
    public static int wallet_coupon_detail_blue = 2131101114;
    public static int wallet_coupon_detail_btn_unuseable = 2131101115;
    public static int wallet_coupon_detail_btn_useable = 2131101116;
    public static int wallet_coupon_detail_red = 2131101117;
    public static int wallet_coupon_red = 2131101118;
    public static int wallet_coupon_txt_222222 = 2131101119;
    public static int wallet_coupon_txt_999999 = 2131101120;
    public static int wallet_coupon_txt_disable = 2131101121;
    public static int wallet_extend_base_background1_color = 2131101122;
    public static int wallet_extend_base_whiteColor = 2131101123;
    public static int wallet_extend_color_actionbar_bg = 2131101124;
    public static int wallet_extend_home_nh_separate_bright = 2131101125;
    public static int wallet_fastpay_color_text = 2131101126;
    public static int wallet_fastpay_color_ubable_line = 2131101127;
    public static int wallet_fastpay_color_unable = 2131101128;
    public static int wallet_fp_main_327de7 = 2131101129;
    public static int wallet_fp_main_color = 2131101130;
    public static int wallet_fp_promotion_bg = 2131101131;
    public static int wallet_fp_promtion_text = 2131101132;
    public static int wallet_fp_promtion_text_new = 2131101133;
    public static int wallet_fp_record_tip_coloe_397BE6 = 2131101134;
    public static int wallet_fp_record_tip_color_error = 2131101135;
    public static int wallet_fp_red_color = 2131101136;
    public static int wallet_fp_translucent = 2131101137;
    public static int wallet_fp_translucent1 = 2131101138;
    public static int wallet_hce_gray = 2131101139;
    public static int wallet_hce_no_connect_qian = 2131101140;
    public static int wallet_hce_pay_text_color = 2131101141;
    public static int wallet_home_4_0_80ffffff = 2131101142;
    public static int wallet_home_4_0_a55553 = 2131101143;
    public static int wallet_home_4_0_e85352 = 2131101144;
    public static int wallet_home_4_0_e94643 = 2131101145;
    public static int wallet_home_4_0_eaeaea = 2131101146;
    public static int wallet_home_4_0_ebebeb = 2131101147;
    public static int wallet_home_4_0_efeff4 = 2131101148;
    public static int wallet_invalid_coupon_detail_000000 = 2131101149;
    public static int wallet_invalid_coupon_detail_D7D7D7 = 2131101150;
    public static int wallet_lightapp_bcbcbc = 2131101151;
    /**
     * Last ID in the table, 2131101154; it follows wallet_lightapp_bcbcbc at 2131101151, skipping
     * two values.
     */
    public static int wallet_pwdfree_faces_text_color = 2131101154;
    /**
     * Per-instance slot typed by the Titan runtime; nothing in this class assigns it, so it keeps
     * its default of null. Marked transient, so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can use new on it; with $ic null the body reduces to
     * the implicit Object constructor and sets no instance state.
     */
    private R$color() {
        // Lets a Titan interceptor take over construction when one is installed
        Interceptable interceptable = $ic;
        // When no interceptor is installed both interceptor calls below are skipped.
        if (interceptable != null) {
            // Creates the context that carries the flag and the this-argument between the two
            // interceptor calls.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // First phase: the interceptor gets the key 65536 and the context, and the flag is
            // read back right after this call, so whatever the interceptor leaves in it steers the
            // next step.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only bit 0 decides whether the second call runs: a flag of 1 or 3 runs it, a flag of
            // 0 or 2 skips it, and a skipped call leaves construction to finish as a plain Object
            // constructor.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                // thisArg is set before invokeInitBody so the interceptor receives the instance
                // being built; calling the body first would hand it a context without the object.
                newInitContext.thisArg = this;
                // Second phase, with the same key 65536 as the first call and the same context
                // object, which now carries this.
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
