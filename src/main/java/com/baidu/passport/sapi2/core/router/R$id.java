/*
 * Holds the Android view and resource identifiers that UI code passes to lookups such as
 * findViewById, with one public static int per id. Each field gets its value when the class
 * initializes. Because the fields are not final, callers read them at run time instead of folding
 * them in as constants. The private constructor is the only way to make an instance. It does
 * nothing unless a static Interceptable is installed in $ic, in which case it makes two calls on
 * that hook with a fresh InitContext. No method here reads or writes the id fields, so any reader
 * anywhere sees the same shared values.
 */
package com.baidu.passport.sapi2.core.router;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Final, so no subclass can declare another constructor. Together with the private constructor,
 * this leaves the class usable only as a namespace for its static fields, reached as R$id.name.
 */
public final class R$id {
    /**
     * Starts as null, and nothing in this class assigns it, so by default the constructor skips
     * both hook calls. It is public and static, so any code can install a hook, and that hook then
     * applies to every later construction.
     */
    public static Interceptable $ic = null;
    /**
     * Every id field from here on is a mutable static int, not a compile-time constant. So
     * R$id.BLOCK in a caller reads the field each time it runs, and these ids cannot be case
     * labels in a switch; callers must compare them with if/else. Any assignment to one of these
     * fields changes the value that every later reader sees.
     */
    public static int BLOCK = 2131361793;
    /**
     * The values in this class rise as the names sort, upper-case names first. Neighbours are
     * often one apart, as with BLOCK at 2131361793 and BOTH at 2131361794, but that is only where
     * no other name falls between them.
     */
    public static int BOTH = 2131361794;
    public static int BOTTOM = 2131361795;
    /**
     * NONE here and the lower-case none further down are separate fields with different values,
     * 2131361804 and 2131364492. Java names are case-sensitive, so using the wrong one looks up a
     * different id without any error. The same split exists for NORMAL/normal, TOP/top and
     * BOTTOM/bottom.
     */
    public static int NONE = 2131361804;
    /**
     * NORMAL is 2131361805, while the lower-case normal is 2131364494, so the two cannot be
     * swapped.
     */
    public static int NORMAL = 2131361805;
    public static int SELECT = 2131361807;
    /**
     * The values have gaps. SELECT is 2131361807 and TOP is 2131361814, seven apart with no field
     * in between. So no id may be found by adding an offset to another.
     */
    public static int TOP = 2131361814;
    public static int TRIANGLE = 2131361815;
    /**
     * This value, 2131361825, sits directly before accessibility_custom_action_0 at 2131361826.
     * Nothing in this class ties the two fields together, so callers should not assume that
     * adjacency.
     */
    public static int accessibility_action_clickable_span = 2131361825;
    /**
     * The 32 custom-action fields run from suffix 0 to 31, but they are ordered by name as text,
     * so _10 to _19 come between _1 and _2. For example, _0 is 2131361826 and _1 is 2131361827,
     * yet _2 is 2131361838, twelve above _0 rather than two. Code that wants action N must name
     * the field or build its own array of these fields; computing _0 + N gives the wrong id for
     * any N from 2 to 31.
     */
    public static int accessibility_custom_action_0 = 2131361826;
    public static int accessibility_custom_action_1 = 2131361827;
    /**
     * _10 is 2131361828, one above _1. This follows from the text ordering: "1" sorts before "10",
     * and "10" sorts before "2".
     */
    public static int accessibility_custom_action_10 = 2131361828;
    public static int accessibility_custom_action_11 = 2131361829;
    public static int accessibility_custom_action_12 = 2131361830;
    public static int accessibility_custom_action_13 = 2131361831;
    public static int accessibility_custom_action_14 = 2131361832;
    public static int accessibility_custom_action_15 = 2131361833;
    public static int accessibility_custom_action_16 = 2131361834;
    public static int accessibility_custom_action_17 = 2131361835;
    public static int accessibility_custom_action_18 = 2131361836;
    public static int accessibility_custom_action_19 = 2131361837;
    /**
     * _2 lands at 2131361838, right after _19 at 2131361837, because "19" sorts before "2".
     */
    public static int accessibility_custom_action_2 = 2131361838;
    public static int accessibility_custom_action_20 = 2131361839;
    public static int accessibility_custom_action_21 = 2131361840;
    public static int accessibility_custom_action_22 = 2131361841;
    public static int accessibility_custom_action_23 = 2131361842;
    public static int accessibility_custom_action_24 = 2131361843;
    public static int accessibility_custom_action_25 = 2131361844;
    public static int accessibility_custom_action_26 = 2131361845;
    public static int accessibility_custom_action_27 = 2131361846;
    public static int accessibility_custom_action_28 = 2131361847;
    public static int accessibility_custom_action_29 = 2131361848;
    /**
     * _3 is 2131361849, one above _29 at 2131361848. _30 and _31 come next at 2131361850 and
     * 2131361851, and only then does _4 resume at 2131361852.
     */
    public static int accessibility_custom_action_3 = 2131361849;
    public static int accessibility_custom_action_30 = 2131361850;
    public static int accessibility_custom_action_31 = 2131361851;
    public static int accessibility_custom_action_4 = 2131361852;
    public static int accessibility_custom_action_5 = 2131361853;
    public static int accessibility_custom_action_6 = 2131361854;
    public static int accessibility_custom_action_7 = 2131361855;
    public static int accessibility_custom_action_8 = 2131361856;
    /**
     * _9 holds the highest value of the group, 2131361857, not _31, which is 2131361851. So a
     * range check from _0 to _31 would miss _4 through _9.
     */
    public static int accessibility_custom_action_9 = 2131361857;
    /**
     * Ids in this action group are sparse. action_bar_container is 2131361866 and action_bar_root
     * is 2131361871, with no field in this class holding the values between them.
     */
    public static int action_bar = 2131361864;
    public static int action_bar_activity_content = 2131361865;
    public static int action_bar_container = 2131361866;
    public static int action_bar_root = 2131361871;
    public static int action_bar_spinner = 2131361872;
    public static int action_bar_subtitle = 2131361873;
    public static int action_bar_title = 2131361874;
    public static int action_container = 2131361875;
    public static int action_context_bar = 2131361876;
    public static int action_divider = 2131361877;
    public static int action_image = 2131361878;
    public static int action_menu_divider = 2131361879;
    public static int action_menu_presenter = 2131361880;
    public static int action_mode_bar = 2131361881;
    public static int action_mode_bar_stub = 2131361882;
    public static int action_mode_close_button = 2131361883;
    public static int action_text = 2131361884;
    /**
     * actions (2131361886) and action_text (2131361884) differ by more than one letter's worth of
     * ordering. The underscore names sort before the plain plural here, so similar names are no
     * guide to adjacent values.
     */
    public static int actions = 2131361886;
    public static int activity_chooser_view_content = 2131361890;
    public static int add = 2131361899;
    public static int alertTitle = 2131361946;
    public static int async = 2131361976;
    public static int bg_layout = 2131362205;
    public static int blocking = 2131362240;
    public static int bottom = 2131362252;
    public static int bottom_to_top = 2131362265;
    public static int btn_retry = 2131362334;
    public static int buttonPanel = 2131362355;
    public static int cancel_clip_btn = 2131362367;
    public static int check_code = 2131362413;
    public static int checkbox = 2131362417;
    public static int checked = 2131362418;
    public static int chronometer = 2131362421;
    public static int code_container = 2131362552;
    /**
     * content and contentPanel are separate ids, 2131362630 and 2131362631. One name being a
     * prefix of another shares nothing but the ordering.
     */
    public static int content = 2131362630;
    public static int contentPanel = 2131362631;
    public static int custom = 2131362736;
    public static int customPanel = 2131362737;
    public static int decor_content_parent = 2131362838;
    public static int default_activity_button = 2131362839;
    public static int dialog_button = 2131362866;
    public static int dialog_msg = 2131362882;
    public static int dialog_title = 2131362895;
    public static int edit_query = 2131363074;
    public static int end = 2131363096;
    public static int expand_activities_button = 2131363161;
    public static int expanded_menu = 2131363164;
    public static int forever = 2131363311;
    public static int get_code = 2131363333;
    public static int gone = 2131363354;
    public static int group_divider = 2131363435;
    public static int home = 2131363519;
    public static int ic_sapi_sdk_addr_edit = 2131363555;
    public static int icon = 2131363562;
    public static int icon_group = 2131363563;
    public static int image = 2131363589;
    public static int info = 2131363649;
    public static int invisible = 2131363665;
    public static int italic = 2131363675;
    public static int item_touch_helper_previous_elevation = 2131363697;
    public static int iv_back = 2131363738;
    public static int iv_pick_up_arrow = 2131363952;
    public static int left = 2131364166;
    public static int left_to_right = 2131364173;
    /**
     * line1 is 2131364211 and line3 is 2131364212, so the digits in these names are not offsets:
     * line3 is not line1 + 2. The same holds for text at 2131365838 and text2 at 2131365840.
     */
    public static int line1 = 2131364211;
    public static int line3 = 2131364212;
    public static int linear = 2131364216;
    public static int listMode = 2131364220;
    public static int list_item = 2131364222;
    public static int loading_container = 2131364347;
    public static int message = 2131364398;
    public static int msg_text = 2131364422;
    public static int multiply = 2131364425;
    public static int negative_btn = 2131364455;
    /**
     * none here and NONE above are distinct keys. A lookup with this value never finds a view
     * tagged with the other.
     */
    public static int none = 2131364492;
    public static int normal = 2131364494;
    public static int notification_background = 2131364499;
    public static int notification_main_column = 2131364500;
    public static int notification_main_column_container = 2131364501;
    public static int off = 2131364503;
    public static int on = 2131364515;
    public static int packed = 2131364558;
    public static int parent = 2131364569;
    public static int parentPanel = 2131364570;
    /**
     * The six pass_base_ui_* ids are consecutive, 2131364574 through 2131364579. Each is still an
     * independent field, so code should refer to them by name rather than step from one to the
     * next.
     */
    public static int pass_base_ui_dialog_content = 2131364574;
    public static int pass_base_ui_dialog_horizontal_split_line = 2131364575;
    public static int pass_base_ui_dialog_root_view = 2131364576;
    public static int pass_base_ui_dialog_title = 2131364577;
    public static int pass_base_ui_dialog_vertical_split_line = 2131364578;
    public static int pass_base_ui_first_btn_layout = 2131364579;
    public static int percent = 2131364668;
    public static int phone = 2131364676;
    public static int positive_btn = 2131364709;
    public static int progress_bar = 2131364760;
    public static int progress_circular = 2131364761;
    public static int progress_horizontal = 2131364762;
    public static int prompt = 2131364774;
    public static int radial = 2131364855;
    public static int radio = 2131364856;
    public static int restart = 2131364974;
    public static int reverse = 2131364977;
    public static int right = 2131364982;
    public static int right_icon = 2131364988;
    public static int right_side = 2131364989;
    public static int right_to_left = 2131364991;
    public static int root_view = 2131365082;
    /**
     * The sapi_* fields from here to sapi_webview form the longest run in the class, from
     * 2131365128 to 2131365476. A few values are skipped: 2131365132 falls between sapi_clip_box
     * (2131365131) and sapi_layout_bottom_back (2131365133) and is held by no field here.
     */
    public static int sapi_background_picture = 2131365128;
    public static int sapi_bottom_back = 2131365129;
    public static int sapi_bottom_back_single_btn = 2131365130;
    public static int sapi_clip_box = 2131365131;
    public static int sapi_layout_bottom_back = 2131365133;
    public static int sapi_layout_bottom_back_single_btn = 2131365134;
    public static int sapi_loc_map_controller_view = 2131365135;
    public static int sapi_loc_map_marker_view = 2131365136;
    public static int sapi_loc_map_shape_mask = 2131365137;
    public static int sapi_new_login_loading_text = 2131365138;
    public static int sapi_new_login_send_sms = 2131365139;
    public static int sapi_new_login_send_sms_suc = 2131365140;
    public static int sapi_new_login_title = 2131365141;
    public static int sapi_new_login_up_sms_back = 2131365142;
    public static int sapi_new_login_up_sms_captcha = 2131365143;
    public static int sapi_new_login_up_sms_channel_code = 2131365144;
    public static int sapi_new_login_up_sms_copy_content = 2131365145;
    public static int sapi_new_login_up_sms_copy_number = 2131365146;
    public static int sapi_new_login_up_sms_desc = 2131365147;
    public static int sapi_new_login_up_sms_help_feedback = 2131365148;
    public static int sapi_new_login_up_sms_use_verify_code = 2131365149;
    /**
     * The sapi_sdk_* block that starts here runs without gaps from 2131365150 up to
     * sapi_sdk_vp_address_list at 2131365464. Each name still maps to its own single value.
     */
    public static int sapi_sdk_add_addr_btn = 2131365150;
    public static int sapi_sdk_add_addr_btn_at_empty = 2131365151;
    public static int sapi_sdk_add_addr_region = 2131365152;
    public static int sapi_sdk_add_tag_btn = 2131365153;
    public static int sapi_sdk_add_toast_layout = 2131365154;
    public static int sapi_sdk_addr_check_valid_tips = 2131365155;
    public static int sapi_sdk_addr_content_sv = 2131365156;
    public static int sapi_sdk_addr_copy = 2131365157;
    public static int sapi_sdk_addr_copy_bottom_line = 2131365158;
    public static int sapi_sdk_addr_copy_layout = 2131365159;
    public static int sapi_sdk_addr_copy_text_form = 2131365160;
    public static int sapi_sdk_addr_copy_toggle = 2131365161;
    public static int sapi_sdk_addr_default_tag = 2131365162;
    public static int sapi_sdk_addr_default_tag_close = 2131365163;
    /**
     * Paired names such as the _dark_view_stub and _view_stub variants hold different values,
     * 2131365164 and 2131365166. This class keeps no link between the two, so choosing one is left
     * to the calling code.
     */
    public static int sapi_sdk_addr_default_tag_dark_view_stub = 2131365164;
    public static int sapi_sdk_addr_default_tag_open = 2131365165;
    public static int sapi_sdk_addr_default_tag_view_stub = 2131365166;
    public static int sapi_sdk_addr_default_toggle = 2131365167;
    public static int sapi_sdk_addr_del = 2131365168;
    public static int sapi_sdk_addr_del_addr_btn = 2131365169;
    public static int sapi_sdk_addr_del_bottom_line = 2131365170;
    public static int sapi_sdk_addr_detail = 2131365171;
    public static int sapi_sdk_addr_detail_input = 2131365172;
    public static int sapi_sdk_addr_edit_bottom_line = 2131365173;
    public static int sapi_sdk_addr_edit_layout = 2131365174;
    public static int sapi_sdk_addr_edit_tag_layout = 2131365175;
    public static int sapi_sdk_addr_edit_tips_tv = 2131365176;
    public static int sapi_sdk_addr_empty_bottom_tv = 2131365177;
    public static int sapi_sdk_addr_list_bg = 2131365178;
    public static int sapi_sdk_addr_list_bottom_back = 2131365179;
    public static int sapi_sdk_addr_list_count = 2131365180;
    public static int sapi_sdk_addr_list_item_layout = 2131365181;
    public static int sapi_sdk_addr_list_layout = 2131365182;
    public static int sapi_sdk_addr_loading_view = 2131365183;
    public static int sapi_sdk_addr_map_item_address = 2131365184;
    public static int sapi_sdk_addr_map_item_checked_ic = 2131365185;
    public static int sapi_sdk_addr_map_item_distance = 2131365186;
    public static int sapi_sdk_addr_map_item_ic = 2131365187;
    public static int sapi_sdk_addr_map_item_line = 2131365188;
    public static int sapi_sdk_addr_map_item_name = 2131365189;
    public static int sapi_sdk_addr_mobile_input = 2131365190;
    public static int sapi_sdk_addr_name_input = 2131365191;
    public static int sapi_sdk_addr_name_tv = 2131365192;
    public static int sapi_sdk_addr_ocr_edit_layout = 2131365193;
    public static int sapi_sdk_addr_ocr_text = 2131365194;
    public static int sapi_sdk_addr_option_cancel = 2131365195;
    public static int sapi_sdk_addr_phone_tv = 2131365196;
    public static int sapi_sdk_addr_query_panel = 2131365197;
    public static int sapi_sdk_addr_region_layout = 2131365198;
    public static int sapi_sdk_addr_select_layout = 2131365199;
    public static int sapi_sdk_addr_select_tab_layout = 2131365200;
    public static int sapi_sdk_addr_select_title = 2131365201;
    public static int sapi_sdk_addr_select_title_bottom_line = 2131365202;
    public static int sapi_sdk_addr_set_default = 2131365203;
    public static int sapi_sdk_addr_set_default_bottom_line = 2131365204;
    public static int sapi_sdk_addr_tag = 2131365205;
    public static int sapi_sdk_addr_tag_company_rb = 2131365206;
    public static int sapi_sdk_addr_tag_group = 2131365207;
    public static int sapi_sdk_addr_tag_home_rb = 2131365208;
    public static int sapi_sdk_addr_tag_icon = 2131365209;
    /**
     * The icon and its _dark_shape variant are separate ids, 2131365209 and 2131365210. The same
     * pattern repeats for sapi_sdk_input_clean_icon and its _dark_shape partner further down.
     */
    public static int sapi_sdk_addr_tag_icon_dark_shape = 2131365210;
    public static int sapi_sdk_addr_tag_icon_layout = 2131365211;
    public static int sapi_sdk_addr_tag_school_rb = 2131365212;
    public static int sapi_sdk_addr_warn_icon = 2131365213;
    public static int sapi_sdk_addr_warn_text = 2131365214;
    public static int sapi_sdk_addres_list_title = 2131365215;
    public static int sapi_sdk_address_add_tips = 2131365216;
    public static int sapi_sdk_address_list = 2131365217;
    public static int sapi_sdk_back_view = 2131365218;
    public static int sapi_sdk_banner_indicator_container = 2131365219;
    public static int sapi_sdk_bottom_back_layout = 2131365220;
    public static int sapi_sdk_bottom_back_line = 2131365221;
    public static int sapi_sdk_bottom_divider_line = 2131365222;
    public static int sapi_sdk_cancel_query_map_addr = 2131365223;
    public static int sapi_sdk_choose_img = 2131365224;
    public static int sapi_sdk_choose_img_bottom_line = 2131365225;
    public static int sapi_sdk_civ_history_displayname = 2131365226;
    public static int sapi_sdk_civ_history_portrait = 2131365227;
    public static int sapi_sdk_civ_history_subtitle = 2131365228;
    public static int sapi_sdk_civ_share_displayname = 2131365229;
    public static int sapi_sdk_civ_share_portrait = 2131365230;
    public static int sapi_sdk_civ_share_subtitle = 2131365231;
    public static int sapi_sdk_clean_copy_text = 2131365232;
    public static int sapi_sdk_clean_map_addr_search_text = 2131365233;
    public static int sapi_sdk_close_view = 2131365234;
    public static int sapi_sdk_common_bottom_line = 2131365235;
    public static int sapi_sdk_common_dialog_content = 2131365236;
    public static int sapi_sdk_common_dialog_negative_btn = 2131365237;
    public static int sapi_sdk_common_dialog_positive_btn = 2131365238;
    public static int sapi_sdk_common_dialog_title = 2131365239;
    public static int sapi_sdk_common_title_tv = 2131365240;
    public static int sapi_sdk_copy_addr_layout = 2131365241;
    public static int sapi_sdk_country_code = 2131365242;
    public static int sapi_sdk_country_name = 2131365243;
    public static int sapi_sdk_custom_dialog_divider = 2131365244;
    public static int sapi_sdk_custom_tag_layout = 2131365245;
    public static int sapi_sdk_custom_tag_line = 2131365246;
    public static int sapi_sdk_custom_tag_tv = 2131365247;
    public static int sapi_sdk_custom_tag_update_btn = 2131365248;
    public static int sapi_sdk_custom_tag_wrap_layout = 2131365249;
    public static int sapi_sdk_edit_addres_title = 2131365250;
    public static int sapi_sdk_edit_tag_layout = 2131365251;
    public static int sapi_sdk_empty_address_image = 2131365252;
    public static int sapi_sdk_empty_address_tips = 2131365253;
    public static int sapi_sdk_et_input_code = 2131365254;
    public static int sapi_sdk_et_input_phone = 2131365255;
    public static int sapi_sdk_et_login_dialog_phone_input = 2131365256;
    public static int sapi_sdk_fingerprint_icon = 2131365257;
    public static int sapi_sdk_fingerprint_negative_btn = 2131365258;
    public static int sapi_sdk_fingerprint_positive_btn = 2131365259;
    public static int sapi_sdk_fingerprint_sub_title = 2131365260;
    public static int sapi_sdk_fingerprint_title = 2131365261;
    public static int sapi_sdk_fl_history_portrait = 2131365262;
    public static int sapi_sdk_fl_input_box = 2131365263;
    public static int sapi_sdk_fl_ocr_camera_border = 2131365264;
    public static int sapi_sdk_fl_share_portrait = 2131365265;
    public static int sapi_sdk_fl_take_photo = 2131365266;
    public static int sapi_sdk_gradient_button_icon = 2131365267;
    public static int sapi_sdk_gradient_button_text = 2131365268;
    public static int sapi_sdk_gradient_root_view = 2131365269;
    public static int sapi_sdk_img_ocr_icon = 2131365270;
    public static int sapi_sdk_img_ocr_tv = 2131365271;
    public static int sapi_sdk_img_ocr_view = 2131365272;
    public static int sapi_sdk_input_clean_icon = 2131365273;
    public static int sapi_sdk_input_clean_icon_dark_shape = 2131365274;
    public static int sapi_sdk_input_clean_layout = 2131365275;
    public static int sapi_sdk_input_content = 2131365276;
    public static int sapi_sdk_input_et = 2131365277;
    public static int sapi_sdk_input_form_input_option_layout = 2131365278;
    public static int sapi_sdk_input_icon = 2131365279;
    public static int sapi_sdk_input_line = 2131365280;
    public static int sapi_sdk_iv_address_dialog_close = 2131365281;
    public static int sapi_sdk_iv_login_dialog_agreement_selector = 2131365282;
    public static int sapi_sdk_iv_login_dialog_phone_clear = 2131365283;
    public static int sapi_sdk_iv_net_error = 2131365284;
    public static int sapi_sdk_iv_ocr_id_card_emblem = 2131365285;
    public static int sapi_sdk_iv_ocr_id_card_people = 2131365286;
    public static int sapi_sdk_iv_third_party_dingding = 2131365287;
    public static int sapi_sdk_iv_third_party_douyin = 2131365288;
    public static int sapi_sdk_iv_third_party_honor = 2131365289;
    public static int sapi_sdk_iv_third_party_huawei = 2131365290;
    public static int sapi_sdk_iv_third_party_meizu = 2131365291;
    public static int sapi_sdk_iv_third_party_more = 2131365292;
    public static int sapi_sdk_iv_third_party_more_text = 2131365293;
    public static int sapi_sdk_iv_third_party_oppo = 2131365294;
    public static int sapi_sdk_iv_third_party_qq = 2131365295;
    public static int sapi_sdk_iv_third_party_sina = 2131365296;
    public static int sapi_sdk_iv_third_party_wechat = 2131365297;
    public static int sapi_sdk_iv_third_party_xiaomi = 2131365298;
    public static int sapi_sdk_iv_third_party_yy = 2131365299;
    public static int sapi_sdk_list_empty = 2131365300;
    public static int sapi_sdk_ll_address_hot_group = 2131365301;
    public static int sapi_sdk_ll_dialog_content = 2131365302;
    public static int sapi_sdk_ll_input_box_bg = 2131365303;
    public static int sapi_sdk_ll_other_login_type_tip = 2131365304;
    public static int sapi_sdk_load_more_ic = 2131365305;
    public static int sapi_sdk_load_more_tip = 2131365306;
    public static int sapi_sdk_load_time = 2131365307;
    public static int sapi_sdk_load_timeout_retry_btn = 2131365308;
    public static int sapi_sdk_loading_timeout_bg_layout = 2131365309;
    public static int sapi_sdk_loading_timeout_iv = 2131365310;
    public static int sapi_sdk_loading_timeout_tv = 2131365311;
    public static int sapi_sdk_loading_view = 2131365312;
    public static int sapi_sdk_location_poi_map_view = 2131365313;
    /**
     * The nine sapi_sdk_login_dialog_* ids are consecutive, 2131365314 through 2131365322, in name
     * order rather than any screen order.
     */
    public static int sapi_sdk_login_dialog_agreementview = 2131365314;
    public static int sapi_sdk_login_dialog_historyloginview = 2131365315;
    public static int sapi_sdk_login_dialog_honorphoneloginview = 2131365316;
    public static int sapi_sdk_login_dialog_loadingview = 2131365317;
    public static int sapi_sdk_login_dialog_onekeyloginview = 2131365318;
    public static int sapi_sdk_login_dialog_sendsmsview = 2131365319;
    public static int sapi_sdk_login_dialog_shareloginview = 2131365320;
    public static int sapi_sdk_login_dialog_thirdpartyview = 2131365321;
    public static int sapi_sdk_login_dialog_viewpager = 2131365322;
    public static int sapi_sdk_map_addr_empty_notice = 2131365323;
    public static int sapi_sdk_map_addr_list_loading = 2131365324;
    public static int sapi_sdk_map_addr_loading_tips = 2131365325;
    public static int sapi_sdk_map_addr_search_et = 2131365326;
    public static int sapi_sdk_map_loc_btn = 2131365327;
    public static int sapi_sdk_map_location_poi_title = 2131365328;
    public static int sapi_sdk_map_zoom_in_btn = 2131365329;
    public static int sapi_sdk_map_zoom_layout = 2131365330;
    public static int sapi_sdk_map_zoom_out_btn = 2131365331;
    /**
     * All 67 sapi_sdk_new_login_* fields take consecutive values, 2131365332 to 2131365398. Adding
     * or renaming one of them would shift the value of every field that sorts after it, so no
     * value should be stored or compared as a literal.
     */
    public static int sapi_sdk_new_login_account_name = 2131365332;
    public static int sapi_sdk_new_login_agreement = 2131365333;
    public static int sapi_sdk_new_login_area_number = 2131365334;
    public static int sapi_sdk_new_login_avatar = 2131365335;
    public static int sapi_sdk_new_login_back = 2131365336;
    public static int sapi_sdk_new_login_back_layout = 2131365337;
    public static int sapi_sdk_new_login_banner_view = 2131365338;
    public static int sapi_sdk_new_login_bg = 2131365339;
    public static int sapi_sdk_new_login_bottom_content = 2131365340;
    public static int sapi_sdk_new_login_bottom_padding = 2131365341;
    public static int sapi_sdk_new_login_button = 2131365342;
    public static int sapi_sdk_new_login_card_layout = 2131365343;
    public static int sapi_sdk_new_login_card_view = 2131365344;
    public static int sapi_sdk_new_login_center_text = 2131365345;
    public static int sapi_sdk_new_login_change_phone_number = 2131365346;
    public static int sapi_sdk_new_login_close = 2131365347;
    public static int sapi_sdk_new_login_close_text = 2131365348;
    public static int sapi_sdk_new_login_content = 2131365349;
    public static int sapi_sdk_new_login_country_list = 2131365350;
    public static int sapi_sdk_new_login_delete_content = 2131365351;
    public static int sapi_sdk_new_login_delete_icon = 2131365352;
    public static int sapi_sdk_new_login_delete_text = 2131365353;
    public static int sapi_sdk_new_login_desc = 2131365354;
    public static int sapi_sdk_new_login_divider = 2131365355;
    public static int sapi_sdk_new_login_et_account_name = 2131365356;
    public static int sapi_sdk_new_login_et_password = 2131365357;
    public static int sapi_sdk_new_login_et_phone = 2131365358;
    public static int sapi_sdk_new_login_fixed_content = 2131365359;
    public static int sapi_sdk_new_login_forget_password = 2131365360;
    public static int sapi_sdk_new_login_function_container = 2131365361;
    public static int sapi_sdk_new_login_half_card_content = 2131365362;
    public static int sapi_sdk_new_login_half_container = 2131365363;
    public static int sapi_sdk_new_login_half_top_bg = 2131365364;
    public static int sapi_sdk_new_login_image_layout = 2131365365;
    public static int sapi_sdk_new_login_info = 2131365366;
    public static int sapi_sdk_new_login_input_content = 2131365367;
    public static int sapi_sdk_new_login_login_btn = 2131365368;
    public static int sapi_sdk_new_login_nick_name = 2131365369;
    public static int sapi_sdk_new_login_other_login_way = 2131365370;
    public static int sapi_sdk_new_login_padding = 2131365371;
    public static int sapi_sdk_new_login_password = 2131365372;
    public static int sapi_sdk_new_login_phone_button = 2131365373;
    public static int sapi_sdk_new_login_phone_input = 2131365374;
    public static int sapi_sdk_new_login_phone_number = 2131365375;
    public static int sapi_sdk_new_login_qq_button = 2131365376;
    public static int sapi_sdk_new_login_root_layout = 2131365377;
    public static int sapi_sdk_new_login_root_view = 2131365378;
    public static int sapi_sdk_new_login_search_icon = 2131365379;
    public static int sapi_sdk_new_login_search_input = 2131365380;
    public static int sapi_sdk_new_login_select_item_divider = 2131365381;
    public static int sapi_sdk_new_login_select_item_icon = 2131365382;
    public static int sapi_sdk_new_login_select_item_text = 2131365383;
    /**
     * The _left_padding name sorts after select_item_text and before select_item_text_tip, because
     * "_l" sorts before "_t". That is why its value, 2131365384, falls between theirs.
     */
    public static int sapi_sdk_new_login_select_item_text_left_padding = 2131365384;
    public static int sapi_sdk_new_login_select_item_text_tip = 2131365385;
    public static int sapi_sdk_new_login_sms_back = 2131365386;
    public static int sapi_sdk_new_login_sms_content = 2131365387;
    public static int sapi_sdk_new_login_sms_input_content = 2131365388;
    public static int sapi_sdk_new_login_tag = 2131365389;
    public static int sapi_sdk_new_login_tip_text = 2131365390;
    public static int sapi_sdk_new_login_toggle_icon = 2131365391;
    public static int sapi_sdk_new_login_top_content = 2131365392;
    public static int sapi_sdk_new_login_type_container = 2131365393;
    public static int sapi_sdk_new_login_type_content = 2131365394;
    public static int sapi_sdk_new_login_user_content = 2131365395;
    public static int sapi_sdk_new_login_username = 2131365396;
    public static int sapi_sdk_new_login_view_pager = 2131365397;
    public static int sapi_sdk_new_login_wx_button = 2131365398;
    public static int sapi_sdk_notice_net_error = 2131365399;
    public static int sapi_sdk_nuomi_addr_tag = 2131365400;
    public static int sapi_sdk_ocr_frame_layout = 2131365401;
    public static int sapi_sdk_option_cancel = 2131365402;
    public static int sapi_sdk_panel_handler_view = 2131365403;
    public static int sapi_sdk_phone_text = 2131365404;
    public static int sapi_sdk_recycler_view = 2131365405;
    public static int sapi_sdk_rl_address_item = 2131365406;
    public static int sapi_sdk_rlv = 2131365407;
    public static int sapi_sdk_rlv_address_list = 2131365408;
    public static int sapi_sdk_rlv_cover = 2131365409;
    public static int sapi_sdk_scroll_layout = 2131365410;
    public static int sapi_sdk_search_box = 2131365411;
    public static int sapi_sdk_search_box_ic = 2131365412;
    public static int sapi_sdk_search_box_layout = 2131365413;
    public static int sapi_sdk_search_box_line = 2131365414;
    public static int sapi_sdk_search_header_layout = 2131365415;
    public static int sapi_sdk_select_region_iv = 2131365416;
    public static int sapi_sdk_set_default_layout = 2131365417;
    public static int sapi_sdk_shimmer_frame_layout = 2131365418;
    public static int sapi_sdk_shimmer_iamge_view = 2131365419;
    public static int sapi_sdk_suggest_addr_bottom_line = 2131365420;
    public static int sapi_sdk_suggest_addr_layout = 2131365421;
    public static int sapi_sdk_suggest_addr_list = 2131365422;
    public static int sapi_sdk_suggest_map_address = 2131365423;
    public static int sapi_sdk_suggest_map_name = 2131365424;
    public static int sapi_sdk_sweep_bg_view = 2131365425;
    public static int sapi_sdk_sweep_light_loading_bg_layout = 2131365426;
    public static int sapi_sdk_swipe_layout = 2131365427;
    public static int sapi_sdk_tag_edit_confirm_btn = 2131365428;
    public static int sapi_sdk_tag_edit_et = 2131365429;
    public static int sapi_sdk_take_photo = 2131365430;
    public static int sapi_sdk_take_photo_bottom_line = 2131365431;
    public static int sapi_sdk_titlebar_left_back_btn = 2131365432;
    public static int sapi_sdk_titlebar_left_btn = 2131365433;
    public static int sapi_sdk_titlebar_right_btn = 2131365434;
    public static int sapi_sdk_titlebar_title_tv = 2131365435;
    public static int sapi_sdk_toast_msg_icon = 2131365436;
    public static int sapi_sdk_toast_msg_tv = 2131365437;
    public static int sapi_sdk_tv_address_category = 2131365438;
    public static int sapi_sdk_tv_address_check = 2131365439;
    public static int sapi_sdk_tv_address_hot = 2131365440;
    public static int sapi_sdk_tv_address_name = 2131365441;
    public static int sapi_sdk_tv_address_py = 2131365442;
    public static int sapi_sdk_tv_change_phone_number = 2131365443;
    public static int sapi_sdk_tv_empty_view = 2131365444;
    public static int sapi_sdk_tv_error_tip = 2131365445;
    public static int sapi_sdk_tv_history_button = 2131365446;
    public static int sapi_sdk_tv_input_code_tip = 2131365447;
    public static int sapi_sdk_tv_input_code_title = 2131365448;
    public static int sapi_sdk_tv_light_tip = 2131365449;
    public static int sapi_sdk_tv_login_dialog_agreement = 2131365450;
    public static int sapi_sdk_tv_login_dialog_send_sms = 2131365451;
    public static int sapi_sdk_tv_not_receiver_code = 2131365452;
    public static int sapi_sdk_tv_onekey_button = 2131365453;
    public static int sapi_sdk_tv_onekey_number = 2131365454;
    public static int sapi_sdk_tv_resend_code = 2131365455;
    public static int sapi_sdk_tv_share_button = 2131365456;
    public static int sapi_sdk_tv_title_view = 2131365457;
    public static int sapi_sdk_tv_type_tip = 2131365458;
    public static int sapi_sdk_use_copy_text = 2131365459;
    public static int sapi_sdk_view_history_login_shade = 2131365460;
    public static int sapi_sdk_view_share_login_shade = 2131365461;
    public static int sapi_sdk_view_text = 2131365462;
    public static int sapi_sdk_voice_ocr_btn = 2131365463;
    public static int sapi_sdk_vp_address_list = 2131365464;
    public static int sapi_textview_back = 2131365465;
    public static int sapi_title_bg_layout = 2131365466;
    public static int sapi_title_layout = 2131365467;
    public static int sapi_tv_loading_tip = 2131365468;
    public static int sapi_up_sms_fail_close = 2131365469;
    public static int sapi_up_sms_fail_feedback = 2131365470;
    public static int sapi_up_sms_fail_message = 2131365471;
    public static int sapi_up_sms_fail_receive_sms = 2131365472;
    public static int sapi_up_sms_fail_resend = 2131365473;
    public static int sapi_up_sms_fail_title = 2131365474;
    /**
     * sapi_view_new_login_select_item_icon (2131365475) is a different field from
     * sapi_sdk_new_login_select_item_icon (2131365382). The names differ only in the second word,
     * so a mix-up still compiles and looks up another id.
     */
    public static int sapi_view_new_login_select_item_icon = 2131365475;
    /**
     * sapi_webview (2131365476) is one of four web-view-named ids in this class. The others are
     * validation_webview, webView and webview, and each is its own lookup key.
     */
    public static int sapi_webview = 2131365476;
    /**
     * After sapi_webview the run breaks: sbl_root_view is 2131365483, six values later, with no
     * field holding the values in between.
     */
    public static int sbl_root_view = 2131365483;
    public static int screen = 2131365501;
    public static int scrollIndicatorDown = 2131365503;
    public static int scrollIndicatorUp = 2131365504;
    public static int scrollView = 2131365505;
    /**
     * The search_* ids are widely spaced, from search_badge at 2131365515 to search_voice_btn at
     * 2131365559. Only ten of those values are held by fields here.
     */
    public static int search_badge = 2131365515;
    public static int search_bar = 2131365516;
    public static int search_button = 2131365518;
    public static int search_close_btn = 2131365520;
    public static int search_edit_frame = 2131365521;
    public static int search_go_btn = 2131365540;
    public static int search_mag_icon = 2131365552;
    public static int search_plate = 2131365554;
    public static int search_src_text = 2131365558;
    public static int search_voice_btn = 2131365559;
    public static int select_dialog_listview = 2131365569;
    public static int separate_line = 2131365576;
    public static int shortcut = 2131365619;
    public static int single_btn = 2131365646;
    public static int spacer = 2131365697;
    public static int split_action_bar = 2131365705;
    public static int spread = 2131365706;
    public static int spread_inside = 2131365707;
    /**
     * src_atop, src_in and src_over take 2131365710, 2131365711 and 2131365712. Like the other
     * enum-like names here (multiply, screen), they are plain ints with no type link between them.
     */
    public static int src_atop = 2131365710;
    public static int src_in = 2131365711;
    public static int src_over = 2131365712;
    public static int start = 2131365721;
    public static int stub_bottom_back = 2131365733;
    public static int stub_bottom_back_single_btn = 2131365734;
    public static int submenuarrow = 2131365748;
    public static int submit_area = 2131365750;
    public static int sure_clip_btn = 2131365764;
    public static int tabMode = 2131365790;
    /**
     * The tag_* ids jump from tag_accessibility_pane_title at 2131365814 to
     * tag_screen_reader_focusable at 2131365825, eleven values later.
     */
    public static int tag_accessibility_actions = 2131365811;
    public static int tag_accessibility_clickable_spans = 2131365812;
    public static int tag_accessibility_heading = 2131365813;
    public static int tag_accessibility_pane_title = 2131365814;
    public static int tag_screen_reader_focusable = 2131365825;
    public static int tag_transition_group = 2131365828;
    public static int tag_unhandled_key_event_manager = 2131365829;
    public static int tag_unhandled_key_listeners = 2131365830;
    public static int text = 2131365838;
    public static int text2 = 2131365840;
    public static int textSpacerNoButtons = 2131365844;
    public static int textSpacerNoTitle = 2131365845;
    public static int time = 2131365863;
    public static int tipTextView = 2131365865;
    public static int title = 2131365873;
    public static int titleDividerNoCustom = 2131365874;
    public static int title_btn_left_iv = 2131365879;
    public static int title_btn_left_tv = 2131365880;
    public static int title_btn_right = 2131365881;
    public static int title_divider_line = 2131365893;
    public static int title_left_btn_layout = 2131365897;
    public static int title_right_close = 2131365907;
    public static int title_template = 2131365920;
    public static int title_text = 2131365921;
    /**
     * top (2131365955) is distinct from TOP (2131361814). Both exist and neither is an alias of
     * the other.
     */
    public static int top = 2131365955;
    public static int topPanel = 2131365956;
    public static int top_to_bottom = 2131365979;
    /**
     * tv_tab_title is 2131366508, while top_to_bottom, just before it, is 2131365979. That gap of
     * 529 values is the largest between neighbouring fields in this stretch.
     */
    public static int tv_tab_title = 2131366508;
    public static int tv_title = 2131366533;
    public static int unchecked = 2131366637;
    public static int uniform = 2131366638;
    public static int up = 2131366641;
    /**
     * The fourteen validation_* ids are consecutive, from 2131366782 to 2131366795, in name order.
     */
    public static int validation_btn_retry = 2131366782;
    public static int validation_fl_content = 2131366783;
    public static int validation_iv_close_pass = 2131366784;
    public static int validation_ll_timeout_view = 2131366785;
    public static int validation_loading_logo = 2131366786;
    public static int validation_loading_timeout_iv = 2131366787;
    public static int validation_loading_timeout_tv = 2131366788;
    public static int validation_loading_view = 2131366789;
    public static int validation_loading_view_content = 2131366790;
    public static int validation_root_view = 2131366791;
    public static int validation_sweep_iv = 2131366792;
    public static int validation_timeout_view = 2131366793;
    public static int validation_title_layout = 2131366794;
    public static int validation_webview = 2131366795;
    /**
     * webView and webview differ only in letter case and hold 2131367154 and 2131367156, so the
     * capital V picks a different lookup key.
     */
    public static int webView = 2131367154;
    public static int webview = 2131367156;
    /**
     * wrap and wrap_content are consecutive, 2131367248 and 2131367249, and they are the last two
     * ids in the class.
     */
    public static int wrap = 2131367248;
    public static int wrap_content = 2131367249;
    /**
     * A per-instance slot of the runtime's FieldHolder type. It is transient, so Java
     * serialization leaves it out. Nothing in this class assigns it, so each new instance starts
     * with it null.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can construct one, and no shown code does. With $ic
     * null the body is a no-op, and the instance carries nothing but a null $fh.
     */
    private R$id() {
        // Reads the static hook once into a local. The null check and both calls below then use
        // the same object, even if $ic is reassigned while this runs.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each construction gets its own context object to carry flag bits and the instance
            // between the two hook calls, so contexts are never shared across instances.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The first hook call runs before thisArg is set, so at this point the context does
            // not yet refer to the instance being built. The same int, 65536, is passed to both
            // calls.
            interceptable.invokeUnInit(65536, newInitContext);
            // Only the lowest bit of flag, as left by invokeUnInit, decides what follows. For
            // example, flag 3 gives 3 & 1 = 1, so the body call runs; flag 2 gives 0, so the
            // constructor just ends.
            int i = newInitContext.flag & 1;
            if (i != 0) {
                int i2 = newInitContext.flag & 2;
                // The instance is stored in the context only on the path that makes the second
                // call. That call is the first point where the context carries this.
                newInitContext.thisArg = this;
                // The same int as in the first call is passed here, together with the same context
                // object, so the hook sees the flags and thisArg from this construction.
                interceptable.invokeInitBody(65536, newInitContext);
                // Ends the constructor straight after the hook's body call. No statements follow
                // the if blocks, so the path where bit 0 is clear reaches the same end.
                return;
            }
        }
    }
}
