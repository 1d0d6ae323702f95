/*
 * Maps named color entries to int identifiers, one public static int field per name, and the
 * values rise strictly in declaration order. The class has no method that reads or computes these
 * values, so callers get them by plain static field access. The fields are not final, so they are
 * not compile-time constants: each read from another class fetches the current value, and any
 * later reassignment is seen by every read that follows. The only executable code is the private
 * constructor. It checks the static $ic hook and, when that hook is set, hands construction to the
 * Titan runtime in two calls that share one context object.
 */
package com.baidu.passport.sapi2.core.router;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Declared final and holding only static data, so it cannot be subclassed and is used without
 * instances. The private constructor below is the only place an instance could come from.
 */
public final class R$color {
    /**
     * Static hook that the constructor checks. It starts as null, and while it stays null,
     * constructing an object does nothing. It is public and non-final, so any code can install or
     * clear it. The constructor copies it into a local once, so both calls below go to the same
     * object even if the field changes during construction.
     */
    public static Interceptable $ic;
    /**
     * From here to the end, each value is greater than the one declared before it, with dense runs
     * such as 2131099648, 2131099649 and 2131099650. Every value is therefore distinct, so
     * comparing an int against these fields matches at most one name.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    /**
     * The dense run breaks here: 2131099652 is followed by 2131099655, so two values are skipped.
     * Never derive one identifier from another by adding an offset; always read the named field.
     */
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    /**
     * Four names sharing one prefix take four consecutive values, 2131099661 to 2131099664. A
     * shared prefix and adjacent values still mean four independent entries, and none can stand in
     * for another.
     */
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
     * Another gap, from 2131099672 to 2131099682. The paired names that follow still sit on
     * consecutive values with the _dark name first, for example 2131099682 and then 2131099683 for
     * the _light name.
     */
    public static int accent_material_dark = 2131099682;
    public static int accent_material_light = 2131099683;
    public static int background_floating_material_dark = 2131099694;
    public static int background_floating_material_light = 2131099695;
    public static int background_material_dark = 2131099696;
    public static int background_material_light = 2131099697;
    /**
     * The values jump from 2131099697 to 2131099826. Gaps of any size can occur between
     * neighbouring fields, so the count of fields says nothing about the spread of their values.
     */
    public static int bright_foreground_disabled_material_dark = 2131099826;
    public static int bright_foreground_disabled_material_light = 2131099827;
    public static int bright_foreground_inverse_material_dark = 2131099828;
    public static int bright_foreground_inverse_material_light = 2131099829;
    public static int bright_foreground_material_dark = 2131099830;
    public static int bright_foreground_material_light = 2131099831;
    public static int button_material_dark = 2131099832;
    public static int button_material_light = 2131099833;
    /**
     * These two names take 2131100048 and 2131100049, between the button_ and dim_ names. Across
     * the whole list the values follow the alphabetical order of the names, not any grouping
     * suggested by a prefix.
     */
    public static int color_text_gray = 2131100048;
    public static int color_text_white = 2131100049;
    public static int dim_foreground_disabled_material_dark = 2131100096;
    public static int dim_foreground_disabled_material_light = 2131100097;
    public static int dim_foreground_material_dark = 2131100098;
    public static int dim_foreground_material_light = 2131100099;
    public static int error_color_material_dark = 2131100275;
    public static int error_color_material_light = 2131100276;
    public static int foreground_material_dark = 2131100279;
    public static int foreground_material_light = 2131100280;
    public static int highlighted_text_material_dark = 2131100284;
    public static int highlighted_text_material_light = 2131100285;
    /**
     * The material_ names occupy one unbroken run, 2131100328 to 2131100339, twelve values for
     * twelve fields.
     */
    public static int material_blue_grey_800 = 2131100328;
    public static int material_blue_grey_900 = 2131100329;
    public static int material_blue_grey_950 = 2131100330;
    public static int material_deep_teal_200 = 2131100331;
    public static int material_deep_teal_500 = 2131100332;
    public static int material_grey_100 = 2131100333;
    public static int material_grey_300 = 2131100334;
    /**
     * material_grey_50 gets 2131100335, one above material_grey_300 at 2131100334. The names are
     * ordered character by character, so "5" follows "3". The number inside a name therefore does
     * not predict its value.
     */
    public static int material_grey_50 = 2131100335;
    public static int material_grey_600 = 2131100336;
    public static int material_grey_800 = 2131100337;
    public static int material_grey_850 = 2131100338;
    public static int material_grey_900 = 2131100339;
    /**
     * Two adjacent values, 2131100649 and 2131100650, with gaps on both sides: 2131100339 before
     * and 2131100655 after.
     */
    public static int notification_action_color_filter = 2131100649;
    public static int notification_icon_bg_color = 2131100650;
    /**
     * Twelve entries run from 2131100655 to 2131100666. They form six names, each with a dark
     * counterpart one value away, so every light/dark pair differs by exactly 1 here.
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
    /**
     * Within this pair the dark name sorts first because "dark" appears earlier in it. It gets
     * 2131100665, and the plain title name gets 2131100666.
     */
    public static int pass_base_ui_dialog_title_dark_text_color = 2131100665;
    public static int pass_base_ui_dialog_title_text_color = 2131100666;
    /**
     * A new run begins at 2131100672, six values after the last entry above. Each name ending in
     * _dark is again directly followed by its _light partner.
     */
    public static int primary_dark_material_dark = 2131100672;
    public static int primary_dark_material_light = 2131100673;
    public static int primary_material_dark = 2131100674;
    public static int primary_material_light = 2131100675;
    public static int primary_text_default_material_dark = 2131100676;
    public static int primary_text_default_material_light = 2131100677;
    public static int primary_text_disabled_material_dark = 2131100678;
    public static int primary_text_disabled_material_light = 2131100679;
    /**
     * The run continues at 2131100691 after a gap from 2131100679.
     */
    public static int ripple_material_dark = 2131100691;
    public static int ripple_material_light = 2131100692;
    /**
     * The largest block starts here and runs without a gap from 2131100702 up to 2131100939. For
     * most names in it a variant with a dark, darkmode, night_mode or daynight ending sits one
     * value away.
     */
    public static int sapi_sdk_account_center_titlebar_bg = 2131100702;
    public static int sapi_sdk_account_center_titlebar_bg_darkmode = 2131100703;
    public static int sapi_sdk_account_center_titlebar_text = 2131100704;
    public static int sapi_sdk_account_center_titlebar_text_darkmode = 2131100705;
    public static int sapi_sdk_addr_clean_txt_btn_bg_color = 2131100706;
    public static int sapi_sdk_addr_clean_txt_btn_bg_dark_color = 2131100707;
    public static int sapi_sdk_addr_clean_txt_btn_pressed_bg_color = 2131100708;
    public static int sapi_sdk_addr_clean_txt_btn_pressed_bg_dark_color = 2131100709;
    public static int sapi_sdk_addr_edit_clean_copy_text_btn_text_color = 2131100710;
    public static int sapi_sdk_addr_edit_clean_copy_text_btn_text_dark_color = 2131100711;
    public static int sapi_sdk_addr_edit_custom_tag_checked_text_color = 2131100712;
    public static int sapi_sdk_addr_edit_custom_tag_checked_text_dark_color = 2131100713;
    public static int sapi_sdk_addr_edit_custom_tag_confirm_btn_bg_color = 2131100714;
    public static int sapi_sdk_addr_edit_custom_tag_confirm_btn_bg_dark_color = 2131100715;
    public static int sapi_sdk_addr_edit_custom_tag_no_checked_text_color = 2131100716;
    public static int sapi_sdk_addr_edit_custom_tag_no_checked_text_dark_color = 2131100717;
    public static int sapi_sdk_addr_edit_default_checked_bg_color = 2131100718;
    public static int sapi_sdk_addr_edit_default_checked_bg_dark_color = 2131100719;
    public static int sapi_sdk_addr_edit_default_indicator_bg_color = 2131100720;
    public static int sapi_sdk_addr_edit_default_indicator_bg_dark_color = 2131100721;
    public static int sapi_sdk_addr_edit_default_no_checked_bg_color = 2131100722;
    public static int sapi_sdk_addr_edit_default_no_checked_bg_dark_color = 2131100723;
    public static int sapi_sdk_addr_edit_del_addr_text_color = 2131100724;
    public static int sapi_sdk_addr_edit_del_addr_text_dark_color = 2131100725;
    public static int sapi_sdk_addr_edit_input_bottom_line_bg_color = 2131100726;
    public static int sapi_sdk_addr_edit_input_bottom_line_bg_dark_color = 2131100727;
    public static int sapi_sdk_addr_edit_input_hint_text_color = 2131100728;
    public static int sapi_sdk_addr_edit_input_hint_text_dark_color = 2131100729;
    public static int sapi_sdk_addr_edit_input_layout_bg_color = 2131100730;
    public static int sapi_sdk_addr_edit_input_layout_bg_dark_color = 2131100731;
    public static int sapi_sdk_addr_edit_input_text_color = 2131100732;
    public static int sapi_sdk_addr_edit_input_text_dark_color = 2131100733;
    public static int sapi_sdk_addr_edit_ocr_btn_text_color = 2131100734;
    public static int sapi_sdk_addr_edit_ocr_btn_text_dark_color = 2131100735;
    public static int sapi_sdk_addr_edit_suggest_list_layout_bg_color = 2131100736;
    public static int sapi_sdk_addr_edit_suggest_list_layout_bg_dark_color = 2131100737;
    public static int sapi_sdk_addr_edit_tag_checked_bg_color = 2131100738;
    public static int sapi_sdk_addr_edit_tag_checked_bg_dark_color = 2131100739;
    public static int sapi_sdk_addr_edit_tag_checked_text_color = 2131100740;
    public static int sapi_sdk_addr_edit_tag_checked_text_dark_color = 2131100741;
    public static int sapi_sdk_addr_edit_tag_no_checked_bg_color = 2131100742;
    public static int sapi_sdk_addr_edit_tag_no_checked_bg_dark_color = 2131100743;
    public static int sapi_sdk_addr_edit_tag_no_checked_text_color = 2131100744;
    public static int sapi_sdk_addr_edit_tag_no_checked_text_dark_color = 2131100745;
    public static int sapi_sdk_addr_edit_tag_vertical_line_bg_color = 2131100746;
    public static int sapi_sdk_addr_edit_tag_vertical_line_bg_dark_color = 2131100747;
    public static int sapi_sdk_addr_edit_use_copy_text_btn_text_color = 2131100748;
    public static int sapi_sdk_addr_edit_use_copy_text_btn_text_dark_color = 2131100749;
    public static int sapi_sdk_addr_icon_dark_mode_color = 2131100750;
    /**
     * Three names share this stem: the bare name at 2131100751, then the _color and _dark_color
     * forms at 2131100752 and 2131100753. A bare name is a separate entry, not an alias of either
     * suffixed form.
     */
    public static int sapi_sdk_addr_list_bg = 2131100751;
    public static int sapi_sdk_addr_list_bg_color = 2131100752;
    public static int sapi_sdk_addr_list_bg_dark_color = 2131100753;
    public static int sapi_sdk_addr_list_btn_bg_color = 2131100754;
    public static int sapi_sdk_addr_list_btn_bg_dark_color = 2131100755;
    /**
     * The wrap_content, wrap_end and wrap_start names each have a _dark form on the next value,
     * from 2131100756 to 2131100761. The order comes from the names, not from any start-to-end
     * sequence.
     */
    public static int sapi_sdk_addr_list_btn_bg_wrap_content = 2131100756;
    public static int sapi_sdk_addr_list_btn_bg_wrap_content_dark = 2131100757;
    public static int sapi_sdk_addr_list_btn_bg_wrap_end = 2131100758;
    public static int sapi_sdk_addr_list_btn_bg_wrap_end_dark = 2131100759;
    public static int sapi_sdk_addr_list_btn_bg_wrap_start = 2131100760;
    public static int sapi_sdk_addr_list_btn_bg_wrap_start_dark = 2131100761;
    /**
     * This pressed _dark name has no light partner of the same form in the list. Do not assume
     * that every name comes in a pair.
     */
    public static int sapi_sdk_addr_list_btn_pressed_bg_dark_color = 2131100762;
    public static int sapi_sdk_addr_list_btn_text_color = 2131100763;
    public static int sapi_sdk_addr_list_btn_text_dark_color = 2131100764;
    public static int sapi_sdk_addr_list_buttom_bar_bg_color = 2131100765;
    public static int sapi_sdk_addr_list_buttom_bar_bg_dark_color = 2131100766;
    public static int sapi_sdk_addr_list_buttom_bar_image_color_drak = 2131100767;
    public static int sapi_sdk_addr_list_dialog_divider_bg_color = 2131100768;
    public static int sapi_sdk_addr_list_dialog_divider_bg_dark_color = 2131100769;
    public static int sapi_sdk_addr_list_empty_add_addr_btn_text_color = 2131100770;
    public static int sapi_sdk_addr_list_empty_add_addr_btn_text_dark_color = 2131100771;
    public static int sapi_sdk_addr_list_empty_page_bg_color = 2131100772;
    public static int sapi_sdk_addr_list_empty_page_bg_dark_color = 2131100773;
    public static int sapi_sdk_addr_list_empty_page_image_color_drak = 2131100774;
    public static int sapi_sdk_addr_list_empty_page_text_color = 2131100775;
    public static int sapi_sdk_addr_list_empty_page_text_dark_color = 2131100776;
    public static int sapi_sdk_addr_list_empty_page_tip_text_color = 2131100777;
    public static int sapi_sdk_addr_list_empty_page_tip_text_dark_color = 2131100778;
    public static int sapi_sdk_addr_list_item_addr_text_color = 2131100779;
    public static int sapi_sdk_addr_list_item_addr_text_dark_color = 2131100780;
    /**
     * A name with no dark variant, at 2131100781. The company-tag pair that follows resumes the
     * one-apart pattern at 2131100782 and 2131100783.
     */
    public static int sapi_sdk_addr_list_item_tag_ic_bg_color = 2131100781;
    public static int sapi_sdk_addr_list_item_user_company_tag_bg_color = 2131100782;
    public static int sapi_sdk_addr_list_item_user_company_tag_bg_dark_color = 2131100783;
    public static int sapi_sdk_addr_list_item_user_company_tag_text_color = 2131100784;
    public static int sapi_sdk_addr_list_item_user_company_tag_text_dark_color = 2131100785;
    public static int sapi_sdk_addr_list_item_user_defalut_bg_color = 2131100786;
    public static int sapi_sdk_addr_list_item_user_defalut_tag_text_color = 2131100787;
    public static int sapi_sdk_addr_list_item_user_defalut_tag_text_dark_color = 2131100788;
    public static int sapi_sdk_addr_list_item_user_name_text_color = 2131100789;
    public static int sapi_sdk_addr_list_item_user_name_text_dark_color = 2131100790;
    public static int sapi_sdk_addr_list_item_warn_text_color = 2131100791;
    public static int sapi_sdk_addr_list_selector_color = 2131100792;
    public static int sapi_sdk_addr_list_selector_dark_color = 2131100793;
    public static int sapi_sdk_addr_list_title_bar_left_text_color = 2131100794;
    public static int sapi_sdk_addr_list_title_bar_left_text_dark_color = 2131100795;
    public static int sapi_sdk_addr_list_title_bar_right_text_color = 2131100796;
    /**
     * The _enable suffix sorts after the base name, so the four title-bar right-text names take
     * 2131100796 to 2131100799 in the order base, enable, dark, dark enable.
     */
    public static int sapi_sdk_addr_list_title_bar_right_text_color_enable = 2131100797;
    public static int sapi_sdk_addr_list_title_bar_right_text_dark_color = 2131100798;
    public static int sapi_sdk_addr_list_title_bar_right_text_dark_color_enable = 2131100799;
    public static int sapi_sdk_addr_list_title_bar_text_color = 2131100800;
    public static int sapi_sdk_addr_list_title_bar_text_dark_color = 2131100801;
    public static int sapi_sdk_addr_list_user_hint_bg_color = 2131100802;
    public static int sapi_sdk_addr_list_user_hint_bg_dark_color = 2131100803;
    public static int sapi_sdk_addr_list_user_hint_text_color = 2131100804;
    public static int sapi_sdk_addr_list_user_hint_text_dark_color = 2131100805;
    /**
     * The loading icon name has no dark variant, but the loading text name does. Three consecutive
     * values, 2131100806 to 2131100808, cover these two concepts.
     */
    public static int sapi_sdk_addr_load_more_loading_ic_color = 2131100806;
    public static int sapi_sdk_addr_load_more_loading_text_color = 2131100807;
    public static int sapi_sdk_addr_load_more_loading_text_dark_color = 2131100808;
    public static int sapi_sdk_addr_map_addr_item_bg = 2131100809;
    public static int sapi_sdk_addr_map_addr_item_bg_dark = 2131100810;
    public static int sapi_sdk_addr_map_scroll_layout_bg_color = 2131100811;
    public static int sapi_sdk_addr_map_scroll_layout_bg_dark_color = 2131100812;
    public static int sapi_sdk_addr_map_scroll_layout_top_line_color = 2131100813;
    public static int sapi_sdk_addr_map_scroll_layout_top_line_dark_color = 2131100814;
    public static int sapi_sdk_addr_map_search_box_bg_color = 2131100815;
    public static int sapi_sdk_addr_map_search_box_bg_dark_color = 2131100816;
    public static int sapi_sdk_addr_map_search_empty_color = 2131100817;
    public static int sapi_sdk_addr_map_search_empty_dark_color = 2131100818;
    public static int sapi_sdk_addr_map_search_hint_text_color = 2131100819;
    public static int sapi_sdk_addr_map_search_hint_text_dark_color = 2131100820;
    public static int sapi_sdk_addr_map_search_text_color = 2131100821;
    public static int sapi_sdk_addr_map_search_text_dark_color = 2131100822;
    public static int sapi_sdk_addr_nuomi_addr_bg_border_color = 2131100823;
    public static int sapi_sdk_addr_nuomi_addr_bg_color = 2131100824;
    public static int sapi_sdk_addr_nuomi_addr_text_color = 2131100825;
    public static int sapi_sdk_addr_suggest_list_item_detail_text_color = 2131100826;
    public static int sapi_sdk_addr_suggest_list_item_detail_text_dark_color = 2131100827;
    public static int sapi_sdk_addr_suggest_list_item_name_text_color = 2131100828;
    public static int sapi_sdk_addr_suggest_list_item_name_text_dark_color = 2131100829;
    public static int sapi_sdk_addr_tag_icon_daynight_foreground = 2131100830;
    public static int sapi_sdk_addr_tag_text_color = 2131100831;
    public static int sapi_sdk_addr_tag_text_dark_color = 2131100832;
    /**
     * These general background names follow directly after the tag names, at 2131100833 and
     * 2131100834, with no gap between the address names and the rest of the block.
     */
    public static int sapi_sdk_background_color = 2131100833;
    public static int sapi_sdk_background_neting_color = 2131100834;
    public static int sapi_sdk_color_4E6EF2 = 2131100835;
    public static int sapi_sdk_color_4e6ff2 = 2131100836;
    public static int sapi_sdk_color_4e6ff2_dark = 2131100837;
    public static int sapi_sdk_color_F4F9FF = 2131100838;
    public static int sapi_sdk_color_white = 2131100839;
    public static int sapi_sdk_common_del_item_text_color = 2131100840;
    public static int sapi_sdk_common_del_item_text_dark_color = 2131100841;
    public static int sapi_sdk_common_grey_bg_color = 2131100842;
    public static int sapi_sdk_common_grey_bg_dark_color = 2131100843;
    public static int sapi_sdk_common_grey_color = 2131100844;
    public static int sapi_sdk_common_grey_dark_color = 2131100845;
    /**
     * Two names here, at 2131100846 and 2131100847, carry "night" in the middle rather than as a
     * suffix, so they sort under "night" and not next to the plain toast names at 2131100858 to
     * 2131100860.
     */
    public static int sapi_sdk_common_night_toast_bg_border_color = 2131100846;
    public static int sapi_sdk_common_night_toast_bg_color = 2131100847;
    public static int sapi_sdk_common_reload_btn_bord_color = 2131100848;
    public static int sapi_sdk_common_reload_btn_bord_dark_color = 2131100849;
    public static int sapi_sdk_common_select_btn_text_color = 2131100850;
    public static int sapi_sdk_common_select_btn_text_dark_color = 2131100851;
    public static int sapi_sdk_common_select_dialog_item_bg = 2131100852;
    public static int sapi_sdk_common_select_dialog_item_dark_bg = 2131100853;
    public static int sapi_sdk_common_select_dialog_item_pressed_bg = 2131100854;
    public static int sapi_sdk_common_select_dialog_item_pressed_dark_bg = 2131100855;
    public static int sapi_sdk_common_select_dialog_item_text_color = 2131100856;
    public static int sapi_sdk_common_select_dialog_item_text_dark_color = 2131100857;
    public static int sapi_sdk_common_toast_bg_border_color = 2131100858;
    public static int sapi_sdk_common_toast_bg_color = 2131100859;
    public static int sapi_sdk_common_toast_text_color = 2131100860;
    public static int sapi_sdk_dark_mode_color = 2131100861;
    public static int sapi_sdk_dark_mode_edit_text_color = 2131100862;
    public static int sapi_sdk_dark_mode_na_activity_color = 2131100863;
    public static int sapi_sdk_dark_mode_no_network_tv_color = 2131100864;
    public static int sapi_sdk_dark_mode_title_color = 2131100865;
    public static int sapi_sdk_dark_shape_view_bg_25 = 2131100866;
    public static int sapi_sdk_dark_shape_view_bg_50 = 2131100867;
    /**
     * Sixteen hot-city and indicator names fill 2131100868 to 2131100883 (wait: ends at
     * 2131100877), alternating between a base name and its _dark form.
     */
    public static int sapi_sdk_dialog_address_hot_city_bg = 2131100868;
    public static int sapi_sdk_dialog_address_hot_city_bg_dark = 2131100869;
    public static int sapi_sdk_dialog_address_hot_city_bg_selected = 2131100870;
    public static int sapi_sdk_dialog_address_hot_city_bg_selected_dark = 2131100871;
    public static int sapi_sdk_dialog_address_hot_city_text = 2131100872;
    public static int sapi_sdk_dialog_address_hot_city_text_dark = 2131100873;
    public static int sapi_sdk_dialog_address_hot_city_text_selected = 2131100874;
    public static int sapi_sdk_dialog_address_hot_city_text_selected_dark = 2131100875;
    public static int sapi_sdk_dialog_address_indicator_checked = 2131100876;
    public static int sapi_sdk_dialog_address_indicator_checked_dark = 2131100877;
    public static int sapi_sdk_dialog_address_selector_bg = 2131100878;
    public static int sapi_sdk_dialog_address_selector_content_empty_text_color = 2131100879;
    public static int sapi_sdk_dialog_address_selector_dark_bg = 2131100880;
    public static int sapi_sdk_dialog_address_selector_item_address_py_text_color = 2131100881;
    public static int sapi_sdk_dialog_address_selector_item_address_py_text_dark_color = 2131100882;
    public static int sapi_sdk_dialog_address_selector_item_address_selected_text_color = 2131100883;
    public static int sapi_sdk_dialog_address_selector_item_address_selected_text_dark_color = 2131100884;
    public static int sapi_sdk_dialog_address_selector_item_address_text_color = 2131100885;
    public static int sapi_sdk_dialog_address_selector_item_address_text_dark_color = 2131100886;
    public static int sapi_sdk_dialog_address_selector_item_bg = 2131100887;
    public static int sapi_sdk_dialog_address_selector_item_dark_bg = 2131100888;
    public static int sapi_sdk_dialog_address_selector_item_selected_bg = 2131100889;
    public static int sapi_sdk_dialog_address_selector_item_selected_dark_bg = 2131100890;
    public static int sapi_sdk_dialog_address_selector_line_color = 2131100891;
    public static int sapi_sdk_dialog_address_selector_line_dark_color = 2131100892;
    public static int sapi_sdk_dialog_address_selector_title_text_color = 2131100893;
    public static int sapi_sdk_dialog_address_selector_title_text_dark_color = 2131100894;
    /**
     * Single names with no dark form, at 2131100895 to 2131100898. In this stretch each value has
     * exactly one field.
     */
    public static int sapi_sdk_dialog_permission_desc_bg_color = 2131100895;
    public static int sapi_sdk_edit_neting_color = 2131100896;
    public static int sapi_sdk_edit_text_color = 2131100897;
    public static int sapi_sdk_explain_camera_detail_color = 2131100898;
    public static int sapi_sdk_fingerprint_dialog_bg = 2131100899;
    public static int sapi_sdk_fingerprint_dialog_bg_color = 2131100900;
    public static int sapi_sdk_fingerprint_dialog_hint_color = 2131100901;
    /**
     * The _daynight forms sort after their base names, so the negative button takes 2131100902 for
     * the base and 2131100903 for daynight, and the positive button repeats this at 2131100905 and
     * 2131100906.
     */
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_color = 2131100902;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_bg_color_daynight = 2131100903;
    public static int sapi_sdk_fingerprint_dialog_negative_btn_text_color = 2131100904;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_color = 2131100905;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_bg_color_daynight = 2131100906;
    public static int sapi_sdk_fingerprint_dialog_positive_btn_text_color = 2131100907;
    public static int sapi_sdk_fingerprint_dialog_sub_tv_color = 2131100908;
    public static int sapi_sdk_fingerprint_dialog_title_text_color = 2131100909;
    /**
     * Six consecutive values, 2131100910 to 2131100915. The names ending in _end sort before those
     * ending in _start within each pair.
     */
    public static int sapi_sdk_mms_voice_fill_bottom = 2131100910;
    public static int sapi_sdk_mms_voice_fill_top = 2131100911;
    public static int sapi_sdk_mms_voice_primary_end = 2131100912;
    public static int sapi_sdk_mms_voice_primary_start = 2131100913;
    public static int sapi_sdk_mms_voice_secondary_end = 2131100914;
    public static int sapi_sdk_mms_voice_secondary_start = 2131100915;
    public static int sapi_sdk_night_mode_color = 2131100916;
    public static int sapi_sdk_page_background_color = 2131100917;
    public static int sapi_sdk_page_background_color_dark = 2131100918;
    public static int sapi_sdk_separate_line_color = 2131100919;
    public static int sapi_sdk_separate_line_color_night_mode = 2131100920;
    /**
     * The night_mode suffix pairs from here to 2131100936 again place the light name first, one
     * value below its night form, for example 2131100923 and 2131100924.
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
    /**
     * The last light/dark pair before another gap: 2131100937 and 2131100938.
     */
    public static int sapi_sdk_sweep_loading_bg = 2131100937;
    public static int sapi_sdk_sweep_loading_bg_dark = 2131100938;
    public static int sapi_sdk_text_white = 2131100939;
    /**
     * One value is skipped here: 2131100939 for the entry above, then 2131100941.
     */
    public static int sapi_sdk_title_bar_right_btn_color = 2131100941;
    public static int sapi_sdk_title_division_line_color = 2131100942;
    /**
     * The up_sms names run unbroken from 2131100943 to 2131100957, each on its own value with no
     * dark form.
     */
    public static int sapi_sdk_up_sms_dialog_btn_text_color = 2131100943;
    public static int sapi_sdk_up_sms_dialog_divider_color = 2131100944;
    public static int sapi_sdk_up_sms_dialog_feedback_link_color = 2131100945;
    public static int sapi_sdk_up_sms_dialog_message_color = 2131100946;
    public static int sapi_sdk_up_sms_dialog_resend_color = 2131100947;
    public static int sapi_sdk_up_sms_dialog_secondary_btn_text_color = 2131100948;
    public static int sapi_sdk_up_sms_dialog_title_color = 2131100949;
    public static int sapi_sdk_up_sms_page_bg = 2131100950;
    public static int sapi_sdk_up_sms_page_btn_text_color = 2131100951;
    public static int sapi_sdk_up_sms_page_content_color = 2131100952;
    public static int sapi_sdk_up_sms_page_help_color = 2131100953;
    public static int sapi_sdk_up_sms_page_link_color = 2131100954;
    public static int sapi_sdk_up_sms_page_secondary_btn_color = 2131100955;
    public static int sapi_sdk_up_sms_page_title_color = 2131100956;
    public static int sapi_sdk_up_sms_page_value_color = 2131100957;
    public static int sapi_sdk_validation_background_color = 2131100958;
    /**
     * Names starting with sapi_sek sort after every sapi_sdk name because "e" follows "d", so they
     * continue the run at 2131100959 to 2131100962.
     */
    public static int sapi_sek_title_bar_bg_end_color = 2131100959;
    public static int sapi_sek_title_bar_bg_end_dark_color = 2131100960;
    public static int sapi_sek_title_bar_bg_start_color = 2131100961;
    public static int sapi_sek_title_bar_bg_start_dark_color = 2131100962;
    /**
     * These names pick up immediately at 2131100963, right after 2131100962 above.
     */
    public static int secondary_text_default_material_dark = 2131100963;
    public static int secondary_text_default_material_light = 2131100964;
    public static int secondary_text_disabled_material_dark = 2131100965;
    public static int secondary_text_disabled_material_light = 2131100966;
    /**
     * A gap from 2131100966 to 2131100978 precedes the switch_thumb run, which ends at 2131100983.
     */
    public static int switch_thumb_disabled_material_dark = 2131100978;
    public static int switch_thumb_disabled_material_light = 2131100979;
    public static int switch_thumb_material_dark = 2131100980;
    public static int switch_thumb_material_light = 2131100981;
    public static int switch_thumb_normal_material_dark = 2131100982;
    public static int switch_thumb_normal_material_light = 2131100983;
    /**
     * The last two identifiers, 2131101004 and 2131101005, are the highest in the list. Any
     * comparison by range must use the real field values rather than assuming an upper bound.
     */
    public static int tooltip_background_dark = 2131101004;
    public static int tooltip_background_light = 2131101005;
    /**
     * An instance field rather than a static one, so each constructed object would carry its own
     * copy. Marking it transient keeps it out of default Java serialization.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so no code outside the class can create instances. With no interceptor set, the
     * body does nothing and the object carries no state except a null $fh.
     */
    private R$color() {
        // Lets the Titan runtime take over construction when an interceptor is installed
        Interceptable interceptable = $ic;
        // With no interceptor, the whole block is skipped and construction finishes at once.
        if (interceptable != null) {
            // A new context is created for each construction. Its flag is read after the next
            // call, so that call is where the hand-off decision must be recorded.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The same key, 65536, is passed here and to invokeInitBody below. The two calls must
            // keep matching keys for the interceptor to connect them.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only bit 1 of flag decides the path. For example, with flag 3, 3 & 1 = 1, so the
            // body is handed to the interceptor. With flag 2, 2 & 1 = 0, so control falls through
            // and the constructor ends normally.
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                // thisArg must be set before invokeInitBody so the interceptor receives the object
                // under construction. Swapping these two lines would give it a context with no
                // instance.
                newInitContext.thisArg = this;
                // Second step of the hand-off, using the same context object so the interceptor
                // sees the flag it set in the first step along with thisArg.
                interceptable.invokeInitBody(65536, newInitContext);
                // Ends construction once the interceptor has handled the body. Nothing else in the
                // constructor runs on this path.
                return;
            }
        }
    }
}
