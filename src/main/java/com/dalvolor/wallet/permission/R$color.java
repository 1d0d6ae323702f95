/*
 * Holds one int field per color resource name, together with the Titan runtime hook that guards
 * construction. The fields are plain static members read by name, and nothing in this class reads
 * or writes them after their initializers run. The only behavior is in the private constructor:
 * when the static `$ic` interceptor has been set, the constructor asks it through an `InitContext`
 * whether to take over, and hands it the new instance if so. Instances carry no data apart from
 * the transient `$fh` holder, so callers use the class only through its static fields.
 */
package com.dalvolor.wallet.permission;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Every color field is static and is read as `R$color.name` without an
 * instance.
 */
public final class R$color {
    /**
     * The interceptor consulted by the constructor. It starts as null, and while it stays null the
     * constructor does nothing. Because the field is public and static, any code can set it, and
     * the next construction will then consult the new value.
     */
    public static Interceptable $ic;
    /**
     * The fields are `public static int` without `final`, so they are not compile-time constants.
     * Each read loads the current value at run time instead of being inlined, a reassignment
     * anywhere is visible to all later readers, and none of these names can be used as a `switch`
     * case label. Every value shown has the upper half `0x7f06`, and this first one ends in
     * `0000`.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    /**
     * Names that differ only in a `_dark` or `_light` suffix are separate ints. Here they sit next
     * to each other: the `_dark` entry holds 0x7f060000 and this `_light` entry holds 0x7f060001.
     * The pair order follows the names, because "dark" sorts before "light".
     */
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static int abc_btn_colored_text_material = 0x7f060003;
    public static int abc_color_highlight_material = 0x7f060004;
    public static int abc_decor_view_status_guard = 0x7f060005;
    public static int abc_decor_view_status_guard_light = 0x7f060006;
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    public static int abc_hint_foreground_material_light = 0x7f060008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static int abc_primary_text_material_dark = 0x7f06000b;
    public static int abc_primary_text_material_light = 0x7f06000c;
    /**
     * The four `abc_search_url_text` names run from 0x7f06000d to 0x7f060010 in a single unbroken
     * run. The bare name sorts first because a shorter prefix sorts ahead of any longer name that
     * begins with it.
     */
    public static int abc_search_url_text = 0x7f06000d;
    public static int abc_search_url_text_normal = 0x7f06000e;
    public static int abc_search_url_text_pressed = 0x7f06000f;
    public static int abc_search_url_text_selected = 0x7f060010;
    public static int abc_secondary_text_material_dark = 0x7f060011;
    public static int abc_secondary_text_material_light = 0x7f060012;
    public static int abc_tint_btn_checkable = 0x7f060013;
    public static int abc_tint_default = 0x7f060014;
    public static int abc_tint_edittext = 0x7f060015;
    public static int abc_tint_seek_thumb = 0x7f060016;
    public static int abc_tint_spinner = 0x7f060017;
    public static int abc_tint_switch_track = 0x7f060018;
    /**
     * Values rise in listing order but do not step by one everywhere. The previous field holds
     * 0x7f060018 and this one holds 0x7f060022, a jump of 10. Code should therefore never compute
     * one field from another by adding an offset, and should always reference each field by name.
     */
    public static int accent_material_dark = 0x7f060022;
    public static int accent_material_light = 0x7f060023;
    /**
     * These two names keep their full `androidx_core_` prefix as written. Their values, 0x7f06002b
     * and 0x7f06002c, are unrelated to the `ripple_material_light` and
     * `secondary_text_default_material_light` fields further down, which hold 0x7f060414 and
     * 0x7f060524.
     */
    public static int androidx_core_ripple_material_light = 0x7f06002b;
    public static int androidx_core_secondary_text_default_material_light = 0x7f06002c;
    public static int background_floating_material_dark = 0x7f06002e;
    public static int background_floating_material_light = 0x7f06002f;
    public static int background_material_dark = 0x7f060030;
    public static int background_material_light = 0x7f060031;
    /**
     * Similar-looking names are independent ints. `bd_extend_wallet_text_gray4` is 0x7f060034,
     * `bd_wallet_text_gray4` is 0x7f0600a9 and `dxm_extend_wallet_text_gray4` is 0x7f0601d8, so
     * changing or reassigning one of them leaves the other two untouched.
     */
    public static int bd_extend_bankcardlist_bg1 = 0x7f060032;
    public static int bd_extend_bankcardlist_bg2 = 0x7f060033;
    public static int bd_extend_wallet_text_gray4 = 0x7f060034;
    /**
     * The `bd_wallet_` block begins at 0x7f060044, which is 16 above the previous field's
     * 0x7f060034. From here it runs continuously up to `bd_wallet_white` at 0x7f0600ad.
     */
    public static int bd_wallet_alpha50_white = 0x7f060044;
    public static int bd_wallet_bank_card_999999 = 0x7f060045;
    public static int bd_wallet_bank_card_bg = 0x7f060046;
    public static int bd_wallet_bank_card_cbcbcb = 0x7f060047;
    public static int bd_wallet_bank_card_e6e6e6 = 0x7f060048;
    public static int bd_wallet_bank_card_f8f8f8 = 0x7f060049;
    public static int bd_wallet_base_f4b2b1 = 0x7f06004a;
    public static int bd_wallet_bg_color_gray = 0x7f06004b;
    public static int bd_wallet_bg_color_gray2 = 0x7f06004c;
    public static int bd_wallet_black = 0x7f06004d;
    public static int bd_wallet_black2 = 0x7f06004e;
    public static int bd_wallet_black3 = 0x7f06004f;
    public static int bd_wallet_black4 = 0x7f060050;
    public static int bd_wallet_blue = 0x7f060051;
    public static int bd_wallet_circle_blue = 0x7f060052;
    public static int bd_wallet_circle_gray = 0x7f060053;
    public static int bd_wallet_color_f0695a = 0x7f060054;
    public static int bd_wallet_dialog_bg = 0x7f060055;
    public static int bd_wallet_dialog_btn_highlight_color = 0x7f060056;
    public static int bd_wallet_dialog_btn_normal_color = 0x7f060057;
    public static int bd_wallet_dialog_btndisable = 0x7f060058;
    public static int bd_wallet_dialog_btnpress_bg = 0x7f060059;
    public static int bd_wallet_dialog_contenttext = 0x7f06005a;
    public static int bd_wallet_dialog_lineblue = 0x7f06005b;
    public static int bd_wallet_dialog_linegray = 0x7f06005c;
    /**
     * `bd_wallet_dialog_linegray` (0x7f06005c) and `bd_wallet_dialog_linegray_d9d9d9` (0x7f06005d)
     * are distinct fields, so code must pick the exact name it needs. The same two names also
     * recur under `dxm_wallet_dialog_` with values 0x7f06020b and 0x7f06020c.
     */
    public static int bd_wallet_dialog_linegray_d9d9d9 = 0x7f06005d;
    public static int bd_wallet_dialog_text_121c32 = 0x7f06005e;
    public static int bd_wallet_dialog_text_868e9e = 0x7f06005f;
    public static int bd_wallet_dialog_text_999999 = 0x7f060060;
    public static int bd_wallet_dialog_text_e94643 = 0x7f060061;
    public static int bd_wallet_dialog_titletext = 0x7f060062;
    public static int bd_wallet_dialog_titletext_111111 = 0x7f060063;
    public static int bd_wallet_dialog_titletext_222222 = 0x7f060064;
    public static int bd_wallet_discount_normal = 0x7f060065;
    public static int bd_wallet_discount_selected = 0x7f060066;
    public static int bd_wallet_divide_line_gray = 0x7f060067;
    public static int bd_wallet_edittextdialog_textcolor_gray = 0x7f060068;
    public static int bd_wallet_edittextdialog_textcolor_normal = 0x7f060069;
    /**
     * The twelve `bd_wallet_fp_` fields fill 0x7f06006a through 0x7f060075 with no gaps, since
     * 0x75 minus 0x6a plus one is twelve. The `_txt_default`, `_txt_disable` and `_txt_select`
     * names stay adjacent because they share the `_txt_` prefix.
     */
    public static int bd_wallet_fp_boader = 0x7f06006a;
    public static int bd_wallet_fp_disable = 0x7f06006b;
    public static int bd_wallet_fp_fix_character = 0x7f06006c;
    public static int bd_wallet_fp_fix_tip = 0x7f06006d;
    public static int bd_wallet_fp_history = 0x7f06006e;
    public static int bd_wallet_fp_history_pressed = 0x7f06006f;
    public static int bd_wallet_fp_select = 0x7f060070;
    public static int bd_wallet_fp_text_error = 0x7f060071;
    public static int bd_wallet_fp_text_white = 0x7f060072;
    public static int bd_wallet_fp_txt_default = 0x7f060073;
    public static int bd_wallet_fp_txt_disable = 0x7f060074;
    public static int bd_wallet_fp_txt_select = 0x7f060075;
    public static int bd_wallet_gray = 0x7f060076;
    /**
     * The `bd_wallet_home_` fields run from 0x7f060077 to 0x7f060087. The three `_pressed_bg`
     * style names keep their exact spellings, including `fiancee` and the trailing `2`, and a
     * reference must match a name character for character to compile.
     */
    public static int bd_wallet_home_bg = 0x7f060077;
    public static int bd_wallet_home_cashback_text_color = 0x7f060078;
    public static int bd_wallet_home_fiancee_item_pressed_bg = 0x7f060079;
    public static int bd_wallet_home_inner_separator = 0x7f06007a;
    public static int bd_wallet_home_item_normal_bg = 0x7f06007b;
    public static int bd_wallet_home_item_pressed_bg = 0x7f06007c;
    public static int bd_wallet_home_item_pressed_bg2 = 0x7f06007d;
    public static int bd_wallet_home_o2o_text_0 = 0x7f06007e;
    public static int bd_wallet_home_o2o_text_1 = 0x7f06007f;
    public static int bd_wallet_home_outer_separator = 0x7f060080;
    public static int bd_wallet_home_text_black = 0x7f060081;
    public static int bd_wallet_home_text_black_2 = 0x7f060082;
    public static int bd_wallet_home_text_gray = 0x7f060083;
    public static int bd_wallet_home_text_highlight_dark = 0x7f060084;
    public static int bd_wallet_home_user_level_text_yellow = 0x7f060085;
    public static int bd_wallet_home_user_name_text_yellow = 0x7f060086;
    public static int bd_wallet_home_user_title_text_yellow = 0x7f060087;
    public static int bd_wallet_item_bg_blue = 0x7f060088;
    public static int bd_wallet_item_bg_blue_hover = 0x7f060089;
    public static int bd_wallet_lightapp_title_background_color = 0x7f06008a;
    public static int bd_wallet_lightapp_title_btntext_sel = 0x7f06008b;
    public static int bd_wallet_listitem_bg_grey2 = 0x7f06008c;
    public static int bd_wallet_listitem_bg_pressed = 0x7f06008d;
    public static int bd_wallet_mytransrecords_queqiao_111111 = 0x7f06008e;
    public static int bd_wallet_mytransrecords_queqiao_aaaaaa = 0x7f06008f;
    /**
     * `pwdfree` sorts before `pwdpay`, so this group of four, 0x7f060090 to 0x7f060093, comes
     * before the `pwdpay` names. The `bd_wallet_pwdfree_` fields are separate from the later
     * `wallet_pwdfree_faces_text_color`, which holds 0x7f0605e2.
     */
    public static int bd_wallet_pwdfree_faces_default_color = 0x7f060090;
    public static int bd_wallet_pwdfree_faces_selected_color = 0x7f060091;
    public static int bd_wallet_pwdfree_gray = 0x7f060092;
    public static int bd_wallet_pwdfree_gray2 = 0x7f060093;
    public static int bd_wallet_pwdfree_protocol_text = 0x7f060094;
    public static int bd_wallet_pwdpay_light_gray = 0x7f060095;
    public static int bd_wallet_pwdpay_nopwd_protocol_text = 0x7f060096;
    public static int bd_wallet_pwdpay_text_before_channel = 0x7f060097;
    public static int bd_wallet_pwdpay_text_blue = 0x7f060098;
    public static int bd_wallet_pwdpay_title_bg = 0x7f060099;
    public static int bd_wallet_red = 0x7f06009a;
    public static int bd_wallet_red_fa5050 = 0x7f06009b;
    /**
     * The four `bd_wallet_safekeyboard_` fields hold 0x7f06009c to 0x7f06009f. The
     * `dxm_wallet_safekeyboard_keynum_textcolor` and `_linegray` fields further down hold
     * 0x7f06021c and 0x7f06021d, so the two families never share a value.
     */
    public static int bd_wallet_safekeyboard_keynum_textcolor = 0x7f06009c;
    public static int bd_wallet_safekeyboard_linegray = 0x7f06009d;
    public static int bd_wallet_safekeyboard_title_bg = 0x7f06009e;
    public static int bd_wallet_safekeyboard_title_textcolor = 0x7f06009f;
    public static int bd_wallet_selectbindcard_queqiao_ededed = 0x7f0600a0;
    public static int bd_wallet_text_999999 = 0x7f0600a1;
    public static int bd_wallet_text_banner_bg_color = 0x7f0600a2;
    public static int bd_wallet_text_banner_color = 0x7f0600a3;
    public static int bd_wallet_text_banner_divider_color = 0x7f0600a4;
    public static int bd_wallet_text_e4e4e4 = 0x7f0600a5;
    public static int bd_wallet_text_gray = 0x7f0600a6;
    public static int bd_wallet_text_gray2 = 0x7f0600a7;
    public static int bd_wallet_text_gray3 = 0x7f0600a8;
    public static int bd_wallet_text_gray4 = 0x7f0600a9;
    public static int bd_wallet_text_gray_color = 0x7f0600aa;
    public static int bd_wallet_text_press_bg_color = 0x7f0600ab;
    public static int bd_wallet_traffic_txt_default = 0x7f0600ac;
    /**
     * Several names end in white but each holds its own int. `bd_wallet_white` is 0x7f0600ad,
     * `dxm_wallet_white` is 0x7f060222, `ebpay_white` is 0x7f06026d and `lbspay_white` is
     * 0x7f0602a2.
     */
    public static int bd_wallet_white = 0x7f0600ad;
    /**
     * These six fields form three dark and light pairs, each pair one apart. For example,
     * `bright_foreground_disabled_material_dark` is 0x7f0600b2 and its `_light` partner is
     * 0x7f0600b3.
     */
    public static int bright_foreground_disabled_material_dark = 0x7f0600b2;
    public static int bright_foreground_disabled_material_light = 0x7f0600b3;
    public static int bright_foreground_inverse_material_dark = 0x7f0600b4;
    public static int bright_foreground_inverse_material_light = 0x7f0600b5;
    public static int bright_foreground_material_dark = 0x7f0600b6;
    public static int bright_foreground_material_light = 0x7f0600b7;
    public static int button_material_dark = 0x7f0600b8;
    public static int button_material_light = 0x7f0600b9;
    /**
     * `camera_bottom_black` (0x7f0600bc) and `camera_mask` (0x7f0600bd) have counterparts under
     * the `dxm_` prefix, which hold 0x7f0601c6 and 0x7f0601c7. Code must pick one set of names,
     * since the two sets share no value.
     */
    public static int camera_bottom_black = 0x7f0600bc;
    public static int camera_mask = 0x7f0600bd;
    public static int cardview_dark_background = 0x7f0600c0;
    public static int cardview_light_background = 0x7f0600c1;
    public static int cardview_shadow_end_color = 0x7f0600c2;
    public static int cardview_shadow_start_color = 0x7f0600c3;
    /**
     * The listing jumps here from 0x7f0600c3 to 0x7f0601b2, a difference of 0xef, or 239. After
     * that the `design_` fields run contiguously to 0x7f0601bd.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f0601b2;
    public static int design_default_color_primary = 0x7f0601b3;
    public static int design_default_color_primary_dark = 0x7f0601b4;
    public static int design_error = 0x7f0601b5;
    public static int design_fab_shadow_end_color = 0x7f0601b6;
    public static int design_fab_shadow_mid_color = 0x7f0601b7;
    public static int design_fab_shadow_start_color = 0x7f0601b8;
    public static int design_fab_stroke_end_inner_color = 0x7f0601b9;
    public static int design_fab_stroke_end_outer_color = 0x7f0601ba;
    public static int design_fab_stroke_top_inner_color = 0x7f0601bb;
    public static int design_fab_stroke_top_outer_color = 0x7f0601bc;
    public static int design_snackbar_background_color = 0x7f0601bd;
    public static int dim_foreground_disabled_material_dark = 0x7f0601c0;
    public static int dim_foreground_disabled_material_light = 0x7f0601c1;
    public static int dim_foreground_material_dark = 0x7f0601c2;
    public static int dim_foreground_material_light = 0x7f0601c3;
    /**
     * The `dxm_` fields run from 0x7f0601c6 to 0x7f060222 and fall into `dxm_camera_`,
     * `dxm_ebpay_`, `dxm_extend_` and `dxm_wallet_` names. They are ordered by the characters
     * after `dxm_`, which is why `camera` comes first and `wallet` comes last.
     */
    public static int dxm_camera_bottom_black = 0x7f0601c6;
    public static int dxm_camera_mask = 0x7f0601c7;
    public static int dxm_ebpay_black = 0x7f0601c8;
    public static int dxm_ebpay_black_transparent = 0x7f0601c9;
    public static int dxm_ebpay_blue_3c76ff = 0x7f0601ca;
    public static int dxm_ebpay_gray = 0x7f0601cb;
    public static int dxm_ebpay_gray_999999 = 0x7f0601cc;
    public static int dxm_ebpay_item_divider_d9d9d9 = 0x7f0601cd;
    /**
     * `dxm_ebpay_new_six_number_pwd_line_54576a` and `_d0d3d9` (0x7f0601ce and 0x7f0601cf) mirror
     * the `ebpay_new_six_number_pwd_line_` pair at 0x7f060240 and 0x7f060241. The `ebpay_` set
     * also has an `_err_` entry at 0x7f06023f, which has no `dxm_` twin.
     */
    public static int dxm_ebpay_new_six_number_pwd_line_54576a = 0x7f0601ce;
    public static int dxm_ebpay_new_six_number_pwd_line_d0d3d9 = 0x7f0601cf;
    public static int dxm_ebpay_scroll_bar = 0x7f0601d0;
    public static int dxm_ebpay_text_111111 = 0x7f0601d1;
    public static int dxm_ebpay_text_121c32 = 0x7f0601d2;
    public static int dxm_ebpay_text_666666 = 0x7f0601d3;
    public static int dxm_ebpay_text_normal = 0x7f0601d4;
    public static int dxm_ebpay_transparent = 0x7f0601d5;
    public static int dxm_ebpay_white = 0x7f0601d6;
    public static int dxm_ebpay_white_7f = 0x7f0601d7;
    public static int dxm_extend_wallet_text_gray4 = 0x7f0601d8;
    public static int dxm_wallet_base_6c = 0x7f0601d9;
    public static int dxm_wallet_base_background1_color = 0x7f0601da;
    public static int dxm_wallet_base_blue = 0x7f0601db;
    /**
     * A field whose name ends in `_selector` is an int just like the rest. Nothing in this class
     * marks how its value differs from any other field, so it is read exactly the same way.
     */
    public static int dxm_wallet_base_btntext_color_selector = 0x7f0601dc;
    public static int dxm_wallet_base_click_text1_color_selector = 0x7f0601dd;
    public static int dxm_wallet_base_click_text2color_selector = 0x7f0601de;
    public static int dxm_wallet_base_color_333440 = 0x7f0601df;
    public static int dxm_wallet_base_color_3961d5 = 0x7f0601e0;
    /**
     * Mixed-case names are ordered by character code: digits come first, then capitals, then lower
     * case. That puts `color_3961d5` ahead of `color_5D657C`, `color_99FFFFFF` and the
     * `color_FF...` names, with `color_clickable` and `color_eaefff` after them.
     */
    public static int dxm_wallet_base_color_5D657C = 0x7f0601e1;
    public static int dxm_wallet_base_color_99FFFFFF = 0x7f0601e2;
    public static int dxm_wallet_base_color_FF9EA7B6 = 0x7f0601e3;
    public static int dxm_wallet_base_color_FFD6D6E8 = 0x7f0601e4;
    public static int dxm_wallet_base_color_FFE1E4EB = 0x7f0601e5;
    public static int dxm_wallet_base_color_FFE5E8F6 = 0x7f0601e6;
    public static int dxm_wallet_base_color_FFFA6400 = 0x7f0601e7;
    public static int dxm_wallet_base_color_FFFFFFFF = 0x7f0601e8;
    public static int dxm_wallet_base_color_clickable = 0x7f0601e9;
    public static int dxm_wallet_base_color_eaefff = 0x7f0601ea;
    public static int dxm_wallet_base_font_121c32 = 0x7f0601eb;
    public static int dxm_wallet_base_font_b2b7c2 = 0x7f0601ec;
    /**
     * `dxm_wallet_base_font_text1Color` (0x7f0601ed) and `dxm_wallet_base_font_text1Color_50`
     * (0x7f0601ee) are separate fields. Only the suffix tells them apart, so a typo in the suffix
     * selects a different color rather than failing.
     */
    public static int dxm_wallet_base_font_text1Color = 0x7f0601ed;
    public static int dxm_wallet_base_font_text1Color_50 = 0x7f0601ee;
    public static int dxm_wallet_base_font_text2Color = 0x7f0601ef;
    public static int dxm_wallet_base_font_text3Color = 0x7f0601f0;
    public static int dxm_wallet_base_font_text4Color = 0x7f0601f1;
    public static int dxm_wallet_base_font_text6Color = 0x7f0601f2;
    public static int dxm_wallet_base_font_text8Color = 0x7f0601f3;
    public static int dxm_wallet_base_font_text9Color = 0x7f0601f4;
    public static int dxm_wallet_base_mainColor = 0x7f0601f5;
    public static int dxm_wallet_base_mainColor1 = 0x7f0601f6;
    public static int dxm_wallet_base_menu_item_pressed_color = 0x7f0601f7;
    public static int dxm_wallet_base_menu_item_separateColor = 0x7f0601f8;
    public static int dxm_wallet_base_pay_type_free_amount = 0x7f0601f9;
    public static int dxm_wallet_base_safekeyboard_confirm_text_color_selector = 0x7f0601fa;
    public static int dxm_wallet_base_separate2Color = 0x7f0601fb;
    public static int dxm_wallet_base_separate2Color1 = 0x7f0601fc;
    public static int dxm_wallet_base_separateColor = 0x7f0601fd;
    public static int dxm_wallet_base_text_selector = 0x7f0601fe;
    public static int dxm_wallet_base_textcolor_e85352 = 0x7f0601ff;
    public static int dxm_wallet_base_transparent = 0x7f060200;
    public static int dxm_wallet_base_whiteColor = 0x7f060201;
    public static int dxm_wallet_base_window_bg = 0x7f060202;
    /**
     * `dxm_wallet_black` through `dxm_wallet_black4` hold 0x7f060203 to 0x7f060206. The
     * `bd_wallet_black` series holds 0x7f06004d to 0x7f060050, so the same suffix under each
     * prefix maps to a different int.
     */
    public static int dxm_wallet_black = 0x7f060203;
    public static int dxm_wallet_black2 = 0x7f060204;
    public static int dxm_wallet_black3 = 0x7f060205;
    public static int dxm_wallet_black4 = 0x7f060206;
    public static int dxm_wallet_blue = 0x7f060207;
    public static int dxm_wallet_color_base_dialog_bg = 0x7f060208;
    public static int dxm_wallet_dialog_btn_highlight_color = 0x7f060209;
    public static int dxm_wallet_dialog_btn_normal_color = 0x7f06020a;
    public static int dxm_wallet_dialog_linegray = 0x7f06020b;
    public static int dxm_wallet_dialog_linegray_d9d9d9 = 0x7f06020c;
    public static int dxm_wallet_dialog_text_121c32 = 0x7f06020d;
    public static int dxm_wallet_dialog_text_868e9e = 0x7f06020e;
    public static int dxm_wallet_dialog_titletext_111111 = 0x7f06020f;
    public static int dxm_wallet_dialog_titletext_222222 = 0x7f060210;
    public static int dxm_wallet_extend_base_background1_color = 0x7f060211;
    public static int dxm_wallet_extend_base_whiteColor = 0x7f060212;
    public static int dxm_wallet_extend_color_actionbar_bg = 0x7f060213;
    public static int dxm_wallet_extend_home_nh_separate_bright = 0x7f060214;
    public static int dxm_wallet_fp_promtion_text = 0x7f060215;
    public static int dxm_wallet_fp_record_tip_color_error = 0x7f060216;
    public static int dxm_wallet_gray = 0x7f060217;
    public static int dxm_wallet_listitem_bg_grey2 = 0x7f060218;
    public static int dxm_wallet_listitem_bg_pressed = 0x7f060219;
    public static int dxm_wallet_pwdpay_light_gray = 0x7f06021a;
    public static int dxm_wallet_red = 0x7f06021b;
    public static int dxm_wallet_safekeyboard_keynum_textcolor = 0x7f06021c;
    public static int dxm_wallet_safekeyboard_linegray = 0x7f06021d;
    public static int dxm_wallet_text_999999 = 0x7f06021e;
    public static int dxm_wallet_text_e4e4e4 = 0x7f06021f;
    public static int dxm_wallet_text_gray = 0x7f060220;
    public static int dxm_wallet_text_gray2 = 0x7f060221;
    public static int dxm_wallet_white = 0x7f060222;
    /**
     * The `ebpay_` block covers 0x7f060223 to 0x7f06026e. Here `ebpay_33_fffff` comes before
     * `ebpay_F9644E` because the digit `3` sorts ahead of the capital `F`, and both come before
     * the lower-case names that follow.
     */
    public static int ebpay_33_fffff = 0x7f060223;
    public static int ebpay_F9644E = 0x7f060224;
    public static int ebpay_action_bar_line_ccccccc = 0x7f060225;
    public static int ebpay_bg_fafafafa = 0x7f060226;
    public static int ebpay_black = 0x7f060227;
    public static int ebpay_black_20 = 0x7f060228;
    public static int ebpay_black_transparent = 0x7f060229;
    public static int ebpay_blue = 0x7f06022a;
    public static int ebpay_blue_3c76ff = 0x7f06022b;
    public static int ebpay_blue_fafdff = 0x7f06022c;
    public static int ebpay_button_disable_ec6d6b = 0x7f06022d;
    public static int ebpay_button_red = 0x7f06022e;
    public static int ebpay_color_dddddd = 0x7f06022f;
    public static int ebpay_color_f7f8fa = 0x7f060230;
    public static int ebpay_color_f8f8f8 = 0x7f060231;
    public static int ebpay_color_gray_494949 = 0x7f060232;
    public static int ebpay_dash_rect_line_normal = 0x7f060233;
    public static int ebpay_dash_rect_line_press = 0x7f060234;
    public static int ebpay_f7f8fa = 0x7f060235;
    public static int ebpay_gray = 0x7f060236;
    public static int ebpay_gray2 = 0x7f060237;
    public static int ebpay_gray3 = 0x7f060238;
    public static int ebpay_gray_999999 = 0x7f060239;
    public static int ebpay_gray_disable = 0x7f06023a;
    public static int ebpay_gray_pressed = 0x7f06023b;
    public static int ebpay_item_divider_d9d9d9 = 0x7f06023c;
    public static int ebpay_item_divider_e5e5e5 = 0x7f06023d;
    public static int ebpay_list_ffe09f = 0x7f06023e;
    /**
     * This `_err_` entry (0x7f06023f) sorts before the two plain `ebpay_new_six_number_pwd_line_`
     * entries because `err` comes before `six` at that position in the name.
     */
    public static int ebpay_new_err_six_number_pwd_line_fb5555 = 0x7f06023f;
    public static int ebpay_new_six_number_pwd_line_54576a = 0x7f060240;
    public static int ebpay_new_six_number_pwd_line_d0d3d9 = 0x7f060241;
    public static int ebpay_red = 0x7f060242;
    public static int ebpay_red_dark = 0x7f060243;
    public static int ebpay_scroll_bar = 0x7f060244;
    public static int ebpay_six_number_pwd_9f9f9f = 0x7f060245;
    public static int ebpay_six_number_pwd_cccccc = 0x7f060246;
    public static int ebpay_sub_text_color = 0x7f060247;
    public static int ebpay_text_111111 = 0x7f060248;
    public static int ebpay_text_121c32 = 0x7f060249;
    public static int ebpay_text_1a1a1a = 0x7f06024a;
    public static int ebpay_text_222222 = 0x7f06024b;
    /**
     * `ebpay_text_333` (0x7f06024c) and `ebpay_text_333333` (0x7f06024d) are two fields, and the
     * shorter name sorts first. A reference to one never resolves to the other.
     */
    public static int ebpay_text_333 = 0x7f06024c;
    public static int ebpay_text_333333 = 0x7f06024d;
    public static int ebpay_text_3883d6 = 0x7f06024e;
    public static int ebpay_text_666666 = 0x7f06024f;
    public static int ebpay_text_868e9e = 0x7f060250;
    public static int ebpay_text_999999 = 0x7f060251;
    public static int ebpay_text_adadad = 0x7f060252;
    public static int ebpay_text_blue = 0x7f060253;
    public static int ebpay_text_blue2 = 0x7f060254;
    public static int ebpay_text_blue3 = 0x7f060255;
    public static int ebpay_text_blue_withdraw = 0x7f060256;
    public static int ebpay_text_btn_disable = 0x7f060257;
    public static int ebpay_text_btn_enable = 0x7f060258;
    public static int ebpay_text_cashback_red = 0x7f060259;
    public static int ebpay_text_copyright = 0x7f06025a;
    public static int ebpay_text_e85352 = 0x7f06025b;
    public static int ebpay_text_gray = 0x7f06025c;
    public static int ebpay_text_hint = 0x7f06025d;
    public static int ebpay_text_link_hover = 0x7f06025e;
    public static int ebpay_text_link_nomal = 0x7f06025f;
    public static int ebpay_text_negative = 0x7f060260;
    public static int ebpay_text_normal = 0x7f060261;
    public static int ebpay_text_orange = 0x7f060262;
    public static int ebpay_text_orange1 = 0x7f060263;
    public static int ebpay_text_re3 = 0x7f060264;
    public static int ebpay_text_red = 0x7f060265;
    public static int ebpay_text_red2 = 0x7f060266;
    public static int ebpay_text_red_queqiao = 0x7f060267;
    public static int ebpay_textcolor_scancode_logo_text = 0x7f060268;
    public static int ebpay_title_bg = 0x7f060269;
    public static int ebpay_toast_bg = 0x7f06026a;
    public static int ebpay_translucence_color = 0x7f06026b;
    public static int ebpay_transparent = 0x7f06026c;
    public static int ebpay_white = 0x7f06026d;
    public static int ebpay_white_7f = 0x7f06026e;
    /**
     * The `error_color_material_` dark and light pair holds 0x7f060273 and 0x7f060274. It is
     * separate from `design_error` at 0x7f0601b5 and from the `_error` names in the `sapi_sdk_`
     * and `wallet_` groups.
     */
    public static int error_color_material_dark = 0x7f060273;
    public static int error_color_material_light = 0x7f060274;
    public static int foreground_material_dark = 0x7f060277;
    public static int foreground_material_light = 0x7f060278;
    public static int half_wallet_bg_color = 0x7f06027b;
    public static int highlighted_text_material_dark = 0x7f06027c;
    public static int highlighted_text_material_light = 0x7f06027d;
    /**
     * The thirteen `lbspay_` fields run without gaps from 0x7f060296 to 0x7f0602a2, since 0x2a2
     * minus 0x296 plus one is thirteen.
     */
    public static int lbspay_bg_item_devider_color = 0x7f060296;
    public static int lbspay_color_111111 = 0x7f060297;
    /**
     * `lbspay_color_121C32` keeps its capitals as written. It is unrelated to the lower-case
     * `_121c32` names under other prefixes, such as `ebpay_text_121c32` at 0x7f060249.
     */
    public static int lbspay_color_121C32 = 0x7f060298;
    public static int lbspay_color_222222 = 0x7f060299;
    public static int lbspay_color_666666 = 0x7f06029a;
    public static int lbspay_color_868e9e = 0x7f06029b;
    public static int lbspay_color_aaaaaa = 0x7f06029c;
    public static int lbspay_color_e85352 = 0x7f06029d;
    public static int lbspay_color_e94643 = 0x7f06029e;
    public static int lbspay_color_f6f6f6 = 0x7f06029f;
    public static int lbspay_color_fafafa = 0x7f0602a0;
    public static int lbspay_text_caption_color = 0x7f0602a1;
    public static int lbspay_white = 0x7f0602a2;
    /**
     * The `material_` names are not in numeric order of their suffixes. They follow the character
     * order of the full name, which is why `material_blue_grey_800` at 0x7f0602a8 leads this
     * block.
     */
    public static int material_blue_grey_800 = 0x7f0602a8;
    public static int material_blue_grey_900 = 0x7f0602a9;
    public static int material_blue_grey_950 = 0x7f0602aa;
    public static int material_deep_teal_200 = 0x7f0602ab;
    public static int material_deep_teal_500 = 0x7f0602ac;
    public static int material_grey_100 = 0x7f0602ad;
    public static int material_grey_300 = 0x7f0602ae;
    /**
     * Character ordering places `material_grey_50` at 0x7f0602af, after `material_grey_300` and
     * before `material_grey_600`. When comparing "50" with "300", the first characters decide, and
     * '5' sorts after '3'. When comparing "50" with "600", '5' sorts before '6'.
     */
    public static int material_grey_50 = 0x7f0602af;
    public static int material_grey_600 = 0x7f0602b0;
    public static int material_grey_800 = 0x7f0602b1;
    public static int material_grey_850 = 0x7f0602b2;
    public static int material_grey_900 = 0x7f0602b3;
    /**
     * The `mtrl_` block starts at 0x7f0603ce, which is 0x11b above the last `material_` value,
     * 0x7f0602b3. Within the block the values step by one, apart from a skip from 0x7f0603cf to
     * 0x7f0603d1.
     */
    public static int mtrl_bottom_nav_colored_item_tint = 0x7f0603ce;
    public static int mtrl_bottom_nav_item_tint = 0x7f0603cf;
    public static int mtrl_btn_bg_color_selector = 0x7f0603d1;
    public static int mtrl_btn_ripple_color = 0x7f0603d2;
    public static int mtrl_btn_stroke_color_selector = 0x7f0603d3;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0603d4;
    public static int mtrl_btn_text_color_disabled = 0x7f0603d5;
    public static int mtrl_btn_text_color_selector = 0x7f0603d6;
    public static int mtrl_btn_transparent_bg_color = 0x7f0603d7;
    public static int mtrl_chip_background_color = 0x7f0603d8;
    public static int mtrl_chip_close_icon_tint = 0x7f0603d9;
    public static int mtrl_chip_ripple_color = 0x7f0603da;
    public static int mtrl_chip_text_color = 0x7f0603db;
    public static int mtrl_fab_ripple_color = 0x7f0603dc;
    public static int mtrl_scrim_color = 0x7f0603dd;
    public static int mtrl_tabs_colored_ripple_color = 0x7f0603de;
    public static int mtrl_tabs_icon_color_selector = 0x7f0603df;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0603e0;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0603e1;
    public static int mtrl_tabs_ripple_color = 0x7f0603e2;
    public static int mtrl_text_btn_text_color_selector = 0x7f0603e3;
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0603e4;
    public static int mtrl_textinput_disabled_color = 0x7f0603e5;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0603e6;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0603e7;
    /**
     * These three `notification_` fields hold 0x7f0603e9 to 0x7f0603eb. They sort between `mtrl_`
     * and `pass_` because they start with the letter `n`.
     */
    public static int notification_action_color_filter = 0x7f0603e9;
    public static int notification_icon_bg_color = 0x7f0603ea;
    public static int notification_material_background_media_default_color = 0x7f0603eb;
    /**
     * Most `pass_base_ui_dialog_` names come in pairs in which the `_dark_color` form directly
     * follows the `_color` form. For example, `bg_color` is 0x7f0603ef and `bg_dark_color` is
     * 0x7f0603f0.
     */
    public static int pass_base_ui_dialog_bg_color = 0x7f0603ef;
    public static int pass_base_ui_dialog_bg_dark_color = 0x7f0603f0;
    public static int pass_base_ui_dialog_content_text_color = 0x7f0603f1;
    public static int pass_base_ui_dialog_content_text_dark_color = 0x7f0603f2;
    public static int pass_base_ui_dialog_negative_btn_text_color = 0x7f0603f3;
    public static int pass_base_ui_dialog_negative_btn_text_dark_color = 0x7f0603f4;
    public static int pass_base_ui_dialog_positive_btn_text_color = 0x7f0603f5;
    public static int pass_base_ui_dialog_positive_btn_text_dark_color = 0x7f0603f6;
    public static int pass_base_ui_dialog_split_line_color = 0x7f0603f7;
    public static int pass_base_ui_dialog_split_line_dark_color = 0x7f0603f8;
    /**
     * The title pair runs the other way round: `title_dark_text_color` (0x7f0603f9) precedes
     * `title_text_color` (0x7f0603fa), because after `title_` the word "dark" sorts before "text".
     */
    public static int pass_base_ui_dialog_title_dark_text_color = 0x7f0603f9;
    public static int pass_base_ui_dialog_title_text_color = 0x7f0603fa;
    /**
     * Eight `primary_` fields form four dark and light pairs, running from 0x7f060400 to
     * 0x7f060407.
     */
    public static int primary_dark_material_dark = 0x7f060400;
    public static int primary_dark_material_light = 0x7f060401;
    public static int primary_material_dark = 0x7f060402;
    public static int primary_material_light = 0x7f060403;
    public static int primary_text_default_material_dark = 0x7f060404;
    public static int primary_text_default_material_light = 0x7f060405;
    public static int primary_text_disabled_material_dark = 0x7f060406;
    public static int primary_text_disabled_material_light = 0x7f060407;
    public static int ripple_material_dark = 0x7f060413;
    public static int ripple_material_light = 0x7f060414;
    /**
     * The `sapi_sdk_` fields span 0x7f06041e to 0x7f06050e. Several of them have a companion
     * ending in `_darkmode`, `_night_mode` or `_daynight`, and each companion is its own field.
     */
    public static int sapi_sdk_account_center_titlebar_bg = 0x7f06041e;
    public static int sapi_sdk_account_center_titlebar_bg_darkmode = 0x7f06041f;
    public static int sapi_sdk_account_center_titlebar_text = 0x7f060420;
    public static int sapi_sdk_account_center_titlebar_text_darkmode = 0x7f060421;
    /**
     * Between `sapi_sdk_account_center_titlebar_text_darkmode` (0x7f060421) and this field
     * (0x7f0604a1), the value jumps by 0x80, or 128.
     */
    public static int sapi_sdk_background_color = 0x7f0604a1;
    public static int sapi_sdk_background_neting_color = 0x7f0604a2;
    public static int sapi_sdk_color_white = 0x7f0604a7;
    public static int sapi_sdk_common_night_toast_bg_border_color = 0x7f0604ae;
    public static int sapi_sdk_common_night_toast_bg_color = 0x7f0604af;
    public static int sapi_sdk_common_toast_bg_border_color = 0x7f0604ba;
    public static int sapi_sdk_common_toast_bg_color = 0x7f0604bb;
    public static int sapi_sdk_common_toast_text_color = 0x7f0604bc;
    public static int sapi_sdk_dark_mode_color = 0x7f0604bd;
    public static int sapi_sdk_dark_mode_edit_text_color = 0x7f0604be;
    public static int sapi_sdk_dark_mode_na_activity_color = 0x7f0604bf;
    public static int sapi_sdk_dark_mode_no_network_tv_color = 0x7f0604c0;
    public static int sapi_sdk_dark_mode_title_color = 0x7f0604c1;
    public static int sapi_sdk_edit_neting_color = 0x7f0604e0;
    public static int sapi_sdk_edit_text_color = 0x7f0604e1;
    public static int sapi_sdk_explain_camera_detail_color = 0x7f0604e2;
    public static int sapi_sdk_fingerprint_dialog_bg = 0x7f0604e3;
    public static int sapi_sdk_fingerprint_dialog_bg_color = 0x7f0604e4;
    public static int sapi_sdk_fingerprint_dialog_hint_color = 0x7f0604e5;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_color = 0x7f0604e6;
    /**
     * `_negative_btn_bg_color` and `_negative_btn_bg_color_daynight` are adjacent, at 0x7f0604e6
     * and 0x7f0604e7. The positive-button pair follows the same pattern at 0x7f0604e9 and
     * 0x7f0604ea.
     */
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_color_daynight = 0x7f0604e7;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_text_color = 0x7f0604e8;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_color = 0x7f0604e9;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_color_daynight = 0x7f0604ea;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_text_color = 0x7f0604eb;
    public static int sapi_sdk_fingerprint_dialog_sub_tv_color = 0x7f0604ec;
    public static int sapi_sdk_fingerprint_dialog_title_text_color = 0x7f0604ed;
    public static int sapi_sdk_mms_voice_fill_bottom = 0x7f0604ee;
    public static int sapi_sdk_mms_voice_fill_top = 0x7f0604ef;
    public static int sapi_sdk_mms_voice_primary_end = 0x7f0604f0;
    public static int sapi_sdk_mms_voice_primary_start = 0x7f0604f1;
    public static int sapi_sdk_mms_voice_secondary_end = 0x7f0604f2;
    public static int sapi_sdk_mms_voice_secondary_start = 0x7f0604f3;
    public static int sapi_sdk_night_mode_color = 0x7f0604f4;
    public static int sapi_sdk_separate_line_color = 0x7f0604f7;
    public static int sapi_sdk_separate_line_color_night_mode = 0x7f0604f8;
    public static int sapi_sdk_sms_bg_light_mode = 0x7f0604f9;
    public static int sapi_sdk_sms_bg_night_mode = 0x7f0604fa;
    /**
     * Each `sapi_sdk_sms_` name is followed directly by its `_night_mode` partner, one value
     * higher. For example, the check-code hint color is 0x7f0604fb and its night-mode partner is
     * 0x7f0604fc.
     */
    public static int sapi_sdk_sms_edit_check_code_hint_text_color = 0x7f0604fb;
    public static int sapi_sdk_sms_edit_check_code_hint_text_color_night_mode = 0x7f0604fc;
    public static int sapi_sdk_sms_edit_check_code_text_color = 0x7f0604fd;
    public static int sapi_sdk_sms_edit_check_code_text_color_night_mode = 0x7f0604fe;
    public static int sapi_sdk_sms_edit_hint_color = 0x7f0604ff;
    public static int sapi_sdk_sms_edit_hint_color_night_mode = 0x7f060500;
    public static int sapi_sdk_sms_edit_phone_text_color = 0x7f060501;
    public static int sapi_sdk_sms_edit_phone_text_color_night_mode = 0x7f060502;
    public static int sapi_sdk_sms_get_code_disable_color = 0x7f060503;
    public static int sapi_sdk_sms_get_code_disable_color_night_mode = 0x7f060504;
    public static int sapi_sdk_sms_get_code_text_color = 0x7f060505;
    public static int sapi_sdk_sms_get_code_text_color_night_mode = 0x7f060506;
    public static int sapi_sdk_sms_prompt_phone_number_error_color = 0x7f060507;
    public static int sapi_sdk_sms_prompt_phone_number_error_color_night_mode = 0x7f060508;
    public static int sapi_sdk_sweep_loading_bg = 0x7f060509;
    public static int sapi_sdk_sweep_loading_bg_dark = 0x7f06050a;
    public static int sapi_sdk_text_white = 0x7f06050b;
    public static int sapi_sdk_title_division_line_color = 0x7f06050e;
    /**
     * Four `secondary_text_` fields form dark and light pairs, holding 0x7f060523 to 0x7f060526.
     */
    public static int secondary_text_default_material_dark = 0x7f060523;
    public static int secondary_text_default_material_light = 0x7f060524;
    public static int secondary_text_disabled_material_dark = 0x7f060525;
    public static int secondary_text_disabled_material_light = 0x7f060526;
    /**
     * The `switch_thumb_` names give three dark and light pairs, holding 0x7f060532 to 0x7f060537.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f060532;
    public static int switch_thumb_disabled_material_light = 0x7f060533;
    public static int switch_thumb_material_dark = 0x7f060534;
    public static int switch_thumb_material_light = 0x7f060535;
    public static int switch_thumb_normal_material_dark = 0x7f060536;
    public static int switch_thumb_normal_material_light = 0x7f060537;
    /**
     * The two `tooltip_background_` fields hold 0x7f06054c and 0x7f06054d.
     */
    public static int tooltip_background_dark = 0x7f06054c;
    public static int tooltip_background_light = 0x7f06054d;
    /**
     * This lone `viewfinder_laser` field holds 0x7f060554 and sits between the `tooltip_` and
     * `walet_` names.
     */
    public static int viewfinder_laser = 0x7f060554;
    /**
     * The prefix is spelled `walet_` here, and the name must be referenced with exactly that
     * spelling. It sorts ahead of every `wallet_` name because, at the fourth letter, 'e' sorts
     * before 'l'.
     */
    public static int walet_base_cashdesk_order_btn_text_color_selector = 0x7f060556;
    public static int wallet_bankcard_textcolorhint_cccccc = 0x7f060557;
    /**
     * The `wallet_base_` fields run from 0x7f060558 to 0x7f06059e. Many repeat names found under
     * `dxm_wallet_base_`, but each has its own value; `wallet_base_6c` is 0x7f060558, while
     * `dxm_wallet_base_6c` is 0x7f0601d9.
     */
    public static int wallet_base_6c = 0x7f060558;
    public static int wallet_base_actionbar_color = 0x7f060559;
    public static int wallet_base_background1_color = 0x7f06055a;
    public static int wallet_base_background1_color_7f = 0x7f06055b;
    public static int wallet_base_bank_card_cert_code_color_selector = 0x7f06055c;
    public static int wallet_base_blue = 0x7f06055d;
    public static int wallet_base_border_btn_color_selector = 0x7f06055e;
    public static int wallet_base_bottom_btns_color = 0x7f06055f;
    public static int wallet_base_btn_send_sms_normal = 0x7f060560;
    public static int wallet_base_btn_sendsms_color_selector = 0x7f060561;
    public static int wallet_base_btntext_color_selector = 0x7f060562;
    public static int wallet_base_click_text1_color_selector = 0x7f060563;
    public static int wallet_base_click_text2color_selector = 0x7f060564;
    public static int wallet_base_color_333440 = 0x7f060565;
    public static int wallet_base_color_3E9BF2 = 0x7f060566;
    /**
     * `wallet_base_color_5591FA` (0x7f060567) and `wallet_base_color_5591fa` (0x7f060568) differ
     * only in letter case. Java names are case-sensitive, so these are two separate fields. The
     * capital form comes first because 'F' sorts before 'f'.
     */
    public static int wallet_base_color_5591FA = 0x7f060567;
    public static int wallet_base_color_5591fa = 0x7f060568;
    public static int wallet_base_color_7fdb5353 = 0x7f060569;
    public static int wallet_base_color_D8D8D8 = 0x7f06056a;
    public static int wallet_base_color_clickable = 0x7f06056b;
    public static int wallet_base_color_db5353 = 0x7f06056c;
    public static int wallet_base_color_e85352 = 0x7f06056d;
    public static int wallet_base_color_eef6fc = 0x7f06056e;
    public static int wallet_base_color_f4586a = 0x7f06056f;
    public static int wallet_base_color_f4c73c = 0x7f060570;
    public static int wallet_base_color_fc985d = 0x7f060571;
    public static int wallet_base_font_121c32 = 0x7f060572;
    public static int wallet_base_font_868e9e = 0x7f060573;
    public static int wallet_base_font_9198a7 = 0x7f060574;
    public static int wallet_base_font_b2b7c2 = 0x7f060575;
    public static int wallet_base_font_error_msg = 0x7f060576;
    public static int wallet_base_font_fa5050 = 0x7f060577;
    /**
     * `wallet_base_font_text10Color` (0x7f060578) comes before `wallet_base_font_text1Color`
     * (0x7f060579). After `text1`, the character '0' sorts before 'C', so the name with the larger
     * number is listed first.
     */
    public static int wallet_base_font_text10Color = 0x7f060578;
    public static int wallet_base_font_text1Color = 0x7f060579;
    public static int wallet_base_font_text1Color_111c32 = 0x7f06057a;
    public static int wallet_base_font_text1Color_50 = 0x7f06057b;
    public static int wallet_base_font_text2Color = 0x7f06057c;
    public static int wallet_base_font_text3Color = 0x7f06057d;
    public static int wallet_base_font_text4Color = 0x7f06057e;
    public static int wallet_base_font_text5Color = 0x7f06057f;
    public static int wallet_base_font_text6Color = 0x7f060580;
    public static int wallet_base_font_text6Color_7f = 0x7f060581;
    public static int wallet_base_font_text6Color_half = 0x7f060582;
    public static int wallet_base_font_text7Color = 0x7f060583;
    public static int wallet_base_font_text8Color = 0x7f060584;
    public static int wallet_base_font_text9Color = 0x7f060585;
    public static int wallet_base_mainColor = 0x7f060586;
    public static int wallet_base_mainColor1 = 0x7f060587;
    public static int wallet_base_menu_item_pressed_color = 0x7f060588;
    public static int wallet_base_menu_item_separateColor = 0x7f060589;
    public static int wallet_base_pay_type_free_amount = 0x7f06058a;
    public static int wallet_base_pressedColor = 0x7f06058b;
    public static int wallet_base_primary_color = 0x7f06058c;
    public static int wallet_base_promotion_bg = 0x7f06058d;
    public static int wallet_base_safekeyboard_confirm_text_color_selector = 0x7f06058e;
    public static int wallet_base_secondary_color = 0x7f06058f;
    public static int wallet_base_separate2Color = 0x7f060590;
    public static int wallet_base_separate2Color1 = 0x7f060591;
    public static int wallet_base_separateColor = 0x7f060592;
    public static int wallet_base_separator_color = 0x7f060593;
    public static int wallet_base_separator_color_focus = 0x7f060594;
    public static int wallet_base_text_blue = 0x7f060595;
    public static int wallet_base_text_red = 0x7f060596;
    public static int wallet_base_text_selector = 0x7f060597;
    public static int wallet_base_textcolor_adadad = 0x7f060598;
    public static int wallet_base_textcolor_e85352 = 0x7f060599;
    public static int wallet_base_transparent = 0x7f06059a;
    public static int wallet_base_whiteColor = 0x7f06059b;
    public static int wallet_base_whiteColor_7f = 0x7f06059c;
    public static int wallet_base_window_bg = 0x7f06059d;
    public static int wallet_base_window_bg2 = 0x7f06059e;
    /**
     * The single `wallet_bindcard_` field sits at 0x7f06059f, just after `wallet_base_window_bg2`
     * at 0x7f06059e.
     */
    public static int wallet_bindcard_ffe5e5 = 0x7f06059f;
    /**
     * In the `wallet_cashdesk_` names, the digits-first suffixes come before the capital-letter
     * ones, which in turn come before `new_bind_card_`. Among the `FF` names, `FFEDE1`, `FFEE5F00`
     * and `FFF2EA` follow character order, not length.
     */
    public static int wallet_cashdesk_121B33 = 0x7f0605a0;
    public static int wallet_cashdesk_4DE1E4EB = 0x7f0605a1;
    public static int wallet_cashdesk_79818F = 0x7f0605a2;
    public static int wallet_cashdesk_979797 = 0x7f0605a3;
    public static int wallet_cashdesk_DCDFE6 = 0x7f0605a4;
    public static int wallet_cashdesk_FFEDE1 = 0x7f0605a5;
    public static int wallet_cashdesk_FFEE5F00 = 0x7f0605a6;
    public static int wallet_cashdesk_FFF2EA = 0x7f0605a7;
    /**
     * The eight `wallet_cashdesk_new_bind_card_` fields with four-character suffixes run
     * contiguously from 0x7f0605a8 to 0x7f0605af. The `_err_tip_color` entry follows them at
     * 0x7f0605b0, because every suffix that starts with a digit or a capital sorts ahead of `err`.
     */
    public static int wallet_cashdesk_new_bind_card_2222 = 0x7f0605a8;
    public static int wallet_cashdesk_new_bind_card_5050 = 0x7f0605a9;
    public static int wallet_cashdesk_new_bind_card_667A = 0x7f0605aa;
    public static int wallet_cashdesk_new_bind_card_7BE6 = 0x7f0605ab;
    public static int wallet_cashdesk_new_bind_card_8E9E = 0x7f0605ac;
    public static int wallet_cashdesk_new_bind_card_B5C6 = 0x7f0605ad;
    public static int wallet_cashdesk_new_bind_card_E0EA = 0x7f0605ae;
    public static int wallet_cashdesk_new_bind_card_F6FC = 0x7f0605af;
    public static int wallet_cashdesk_new_bind_card_err_tip_color = 0x7f0605b0;
    /**
     * The `wallet_color_` names hold 0x7f0605b1 to 0x7f0605b4. `wallet_color_base_dialog_bg` is
     * separate from `dxm_wallet_color_base_dialog_bg`, which holds 0x7f060208.
     */
    public static int wallet_color_base_dialog_bg = 0x7f0605b1;
    public static int wallet_color_base_title_hint = 0x7f0605b2;
    public static int wallet_color_base_title_left = 0x7f0605b3;
    public static int wallet_color_link_text_normal = 0x7f0605b4;
    /**
     * The `wallet_coupon_` fields run contiguously from 0x7f0605b5 to 0x7f0605c1. The names that
     * start with digits after `coupon_` lead the group.
     */
    public static int wallet_coupon_00439f = 0x7f0605b5;
    public static int wallet_coupon_3883d6 = 0x7f0605b6;
    public static int wallet_coupon_blue = 0x7f0605b7;
    public static int wallet_coupon_btn_txt_blue = 0x7f0605b8;
    public static int wallet_coupon_date_message_expire = 0x7f0605b9;
    public static int wallet_coupon_detail_blue = 0x7f0605ba;
    public static int wallet_coupon_detail_btn_unuseable = 0x7f0605bb;
    public static int wallet_coupon_detail_btn_useable = 0x7f0605bc;
    public static int wallet_coupon_detail_red = 0x7f0605bd;
    public static int wallet_coupon_red = 0x7f0605be;
    public static int wallet_coupon_txt_222222 = 0x7f0605bf;
    public static int wallet_coupon_txt_999999 = 0x7f0605c0;
    public static int wallet_coupon_txt_disable = 0x7f0605c1;
    /**
     * The four `wallet_extend_` fields (0x7f0605c2 to 0x7f0605c5) repeat the suffixes of the
     * `dxm_wallet_extend_` fields at 0x7f060211 to 0x7f060214, but with different values.
     */
    public static int wallet_extend_base_background1_color = 0x7f0605c2;
    public static int wallet_extend_base_whiteColor = 0x7f0605c3;
    public static int wallet_extend_color_actionbar_bg = 0x7f0605c4;
    public static int wallet_extend_home_nh_separate_bright = 0x7f0605c5;
    /**
     * The three `wallet_fastpay_` names are kept exactly as spelled, including `ubable`. A
     * reference that spells the name any other way will not compile.
     */
    public static int wallet_fastpay_color_text = 0x7f0605c6;
    public static int wallet_fastpay_color_ubable_line = 0x7f0605c7;
    public static int wallet_fastpay_color_unable = 0x7f0605c8;
    /**
     * The `wallet_fp_` fields hold 0x7f0605c9 to 0x7f0605d2. `wallet_fp_promtion_text` and
     * `wallet_fp_promtion_text_new` are separate, adjacent fields.
     */
    public static int wallet_fp_main_327de7 = 0x7f0605c9;
    public static int wallet_fp_main_color = 0x7f0605ca;
    public static int wallet_fp_promotion_bg = 0x7f0605cb;
    public static int wallet_fp_promtion_text = 0x7f0605cc;
    public static int wallet_fp_promtion_text_new = 0x7f0605cd;
    /**
     * `wallet_fp_record_tip_coloe_397BE6` sorts before `wallet_fp_record_tip_color_error` because,
     * at the fifth letter of that word, 'e' comes before 'r'. Both spellings must be used exactly
     * as written.
     */
    public static int wallet_fp_record_tip_coloe_397BE6 = 0x7f0605ce;
    public static int wallet_fp_record_tip_color_error = 0x7f0605cf;
    public static int wallet_fp_red_color = 0x7f0605d0;
    public static int wallet_fp_translucent = 0x7f0605d1;
    public static int wallet_fp_translucent1 = 0x7f0605d2;
    /**
     * The three `wallet_hce_` fields hold 0x7f0605d3 to 0x7f0605d5.
     */
    public static int wallet_hce_gray = 0x7f0605d3;
    public static int wallet_hce_no_connect_qian = 0x7f0605d4;
    public static int wallet_hce_pay_text_color = 0x7f0605d5;
    /**
     * Each of the seven `wallet_home_4_0_` names differs only in its final part. The one starting
     * with the digit `8` sorts before those starting with `a` or `e`, and the fields run from
     * 0x7f0605d6 to 0x7f0605dc.
     */
    public static int wallet_home_4_0_80ffffff = 0x7f0605d6;
    public static int wallet_home_4_0_a55553 = 0x7f0605d7;
    public static int wallet_home_4_0_e85352 = 0x7f0605d8;
    public static int wallet_home_4_0_e94643 = 0x7f0605d9;
    public static int wallet_home_4_0_eaeaea = 0x7f0605da;
    public static int wallet_home_4_0_ebebeb = 0x7f0605db;
    public static int wallet_home_4_0_efeff4 = 0x7f0605dc;
    /**
     * The two `wallet_invalid_coupon_detail_` fields put the digit suffix first, at 0x7f0605dd,
     * and the capital-letter suffix second, at 0x7f0605de.
     */
    public static int wallet_invalid_coupon_detail_000000 = 0x7f0605dd;
    public static int wallet_invalid_coupon_detail_D7D7D7 = 0x7f0605de;
    public static int wallet_lightapp_bcbcbc = 0x7f0605df;
    /**
     * The last color field holds 0x7f0605e2, which is three above `wallet_lightapp_bcbcbc` at
     * 0x7f0605df. It is the highest value in the class.
     */
    public static int wallet_pwdfree_faces_text_color = 0x7f0605e2;
    /**
     * This is the only instance field. Nothing in this class reads or writes it, and being
     * `transient` keeps it out of standard Java serialization.
     */
    public transient FieldHolder $fh;

    /**
     * Being private, the constructor can only run from inside this class. Its entire body is the
     * interceptor check, so when `$ic` is null, constructing an instance does nothing beyond the
     * implicit `Object` construction.
     */
    private R$color() {
        // Titan hot-patch hook: a registered interceptor may replace the constructor body
        Interceptable interceptable = $ic;
        // The field is copied into a local before the test, so the null check and the later calls
        // all use the same interceptor even if `$ic` is reassigned partway through.
        if (interceptable != null) {
            // A fresh context is created for each construction. It carries the interceptor's
            // decision back in `flag`, and carries the new instance to the interceptor in
            // `thisArg`.
            InitContext context = TitanRuntime.newInitContext();
            // The first call happens before `this` is placed in the context, so the interceptor
            // decides without a reference to the object under construction. The same id is passed
            // again in the second call below.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 of `flag` decides whether the interceptor runs the body. If the bit is
            // clear, the constructor falls through to its end with nothing further done. For
            // example, a flag of 2 fails this test and a flag of 3 passes it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // `this` must be stored before `invokeInitBody` is called; otherwise the
                // interceptor would receive a context with no target instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning right after the interceptor's body keeps the rest of the constructor
                // from running once the interceptor has taken over.
                return;
            }
        }
    }
}
