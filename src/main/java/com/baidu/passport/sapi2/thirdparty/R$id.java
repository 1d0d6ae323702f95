/*
 * Holds a flat table of named int identifiers plus one private constructor that can hand its work
 * to a runtime hook. Every identifier is a public static int that is not final, so callers read
 * the stored value at run time rather than a copy fixed when they were compiled, and any code that
 * assigns a field changes it for every later reader. The values are all distinct and rise strictly
 * down the list. The static $ic hook is the only state the constructor consults, and when it is
 * null the constructor does nothing.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    /**
     * Shared by every construction of this class; the constructor reads it and, when non-null,
     * routes its body through the hook's invokeUnInit and invokeInitBody calls instead of doing
     * nothing.
     */
    public static Interceptable $ic;
    /**
     * The four upper-case names come before every lower-case name, and their values leave gaps:
     * 2131361806 jumps to 2131361809, so no shown field holds 2131361807 or 2131361808. Because
     * none of these fields is final, they are not constant expressions, and Java will not accept
     * them as switch case labels; callers must compare them with if and equals tests instead.
     */
    public static int NO_DEBUG = 2131361806;
    public static int SHOW_ALL = 2131361809;
    public static int SHOW_PATH = 2131361810;
    public static int SHOW_PROGRESS = 2131361811;
    /**
     * Values keep rising through the list but not one by one: SHOW_PROGRESS is 2131361811 and
     * accelerate is 2131361824, a gap of 13. Code must never derive one field from another by
     * arithmetic on a neighbour.
     */
    public static int accelerate = 2131361824;
    /**
     * This is the last value before the numbered custom-action block, which starts one higher at
     * 2131361826.
     */
    public static int accessibility_action_clickable_span = 2131361825;
    /**
     * The 32 custom-action fields take the consecutive values 2131361826 through 2131361857, but
     * they are ordered by name as text, not by their number. So custom_action_0 plus 2 gives
     * 2131361828, which is custom_action_10, not custom_action_2. To get action n, pick the named
     * field; never add n to the value of action 0.
     */
    public static int accessibility_custom_action_0 = 2131361826;
    public static int accessibility_custom_action_1 = 2131361827;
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
     * Because the names sort as text, action 2 lands after action 19 with 2131361838. That is 12
     * above action 0, not 2, which is exactly the trap noted for the block above.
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
     * Single-digit actions 3 to 9 are each placed after the matching two-digit run. Action 3 is
     * 2131361849 and action 9 is 2131361857, which closes the block.
     */
    public static int accessibility_custom_action_3 = 2131361849;
    public static int accessibility_custom_action_30 = 2131361850;
    public static int accessibility_custom_action_31 = 2131361851;
    public static int accessibility_custom_action_4 = 2131361852;
    public static int accessibility_custom_action_5 = 2131361853;
    public static int accessibility_custom_action_6 = 2131361854;
    public static int accessibility_custom_action_7 = 2131361855;
    public static int accessibility_custom_action_8 = 2131361856;
    public static int accessibility_custom_action_9 = 2131361857;
    /**
     * action0 sorts before action_bar because the digit character comes before the underscore, so
     * it takes the lower value, 2131361863. The action_bar group then runs upward, though not
     * without gaps: action_bar_container is 2131361866 and action_bar_root is 2131361871.
     */
    public static int action0 = 2131361863;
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
     * The gaps here vary in size: action_text 2131361884, actions 2131361886,
     * activity_chooser_view_content 2131361890 and add 2131361899. Any lookup must use the exact
     * field, because the values between them belong to no field shown here.
     */
    public static int actions = 2131361886;
    public static int activity_chooser_view_content = 2131361890;
    public static int add = 2131361899;
    public static int alertTitle = 2131361946;
    public static int aligned = 2131361952;
    public static int all = 2131361953;
    public static int always = 2131361956;
    public static int animateToEnd = 2131361965;
    public static int animateToStart = 2131361966;
    public static int asConfigured = 2131361975;
    public static int async = 2131361976;
    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart are consecutive, from
     * 2131362003 to 2131362006. automatic follows at 2131362013, because the upper-case C sorts
     * before the lower-case m.
     */
    public static int auto = 2131362003;
    public static int autoComplete = 2131362004;
    public static int autoCompleteToEnd = 2131362005;
    public static int autoCompleteToStart = 2131362006;
    public static int automatic = 2131362013;
    /**
     * back holds 2131362031, a separate identifier from iv_back (2131363738) and
     * sapi_sdk_back_view. Matching on one will not match the others.
     */
    public static int back = 2131362031;
    public static int barrier = 2131362051;
    public static int baseline = 2131362057;
    /**
     * Between baseline at 2131362057 and beginning at 2131362201 lies one of the wider gaps, 144
     * values.
     */
    public static int beginning = 2131362201;
    public static int bg_layout = 2131362205;
    public static int blocking = 2131362240;
    public static int bottom = 2131362252;
    public static int bottom_to_top = 2131362265;
    public static int bounce = 2131362268;
    /**
     * The three btn_ fields are not adjacent in value: cancel is 2131362301, confirm 2131362304
     * and retry 2131362334. They are also distinct from tv_cancel, tv_confirm,
     * validation_btn_retry and the bare confirm field.
     */
    public static int btn_cancel = 2131362301;
    public static int btn_confirm = 2131362304;
    public static int btn_retry = 2131362334;
    public static int buttonPanel = 2131362355;
    public static int cancel_action = 2131362365;
    public static int cancel_clip_btn = 2131362367;
    /**
     * center, center_horizontal and center_vertical hold 2131362391, 2131362395 and 2131362396.
     * The horizontal and vertical values are adjacent, but center is not adjacent to either.
     */
    public static int center = 2131362391;
    public static int center_horizontal = 2131362395;
    public static int center_vertical = 2131362396;
    public static int chain = 2131362398;
    public static int check_code = 2131362413;
    public static int checkbox = 2131362417;
    public static int checked = 2131362418;
    public static int chronometer = 2131362421;
    public static int circle = 2131362422;
    /**
     * clip_horizontal, clip_vertical and clockwise take three consecutive values, 2131362540 to
     * 2131362542, after a jump of 118 from circle.
     */
    public static int clip_horizontal = 2131362540;
    public static int clip_vertical = 2131362541;
    public static int clockwise = 2131362542;
    public static int code_container = 2131362552;
    public static int collapseActionView = 2131362554;
    public static int confirm = 2131362583;
    public static int container = 2131362628;
    /**
     * content, contentPanel, content_img, content_tv and content_view are five separate
     * identifiers. Only content and contentPanel are adjacent (2131362630 and 2131362631), so a
     * lookup keyed on one will never find a view tagged with another.
     */
    public static int content = 2131362630;
    public static int contentPanel = 2131362631;
    public static int content_img = 2131362636;
    public static int content_tv = 2131362645;
    public static int content_view = 2131362646;
    public static int coordinator = 2131362654;
    public static int cos = 2131362655;
    /**
     * custom, customPanel and cut are consecutive, from 2131362736 to 2131362738.
     */
    public static int custom = 2131362736;
    public static int customPanel = 2131362737;
    public static int cut = 2131362738;
    public static int decelerate = 2131362829;
    public static int decelerateAndComplete = 2131362830;
    public static int decor_content_parent = 2131362838;
    public static int default_activity_button = 2131362839;
    public static int deltaRelative = 2131362844;
    public static int design_bottom_sheet = 2131362848;
    public static int design_menu_item_action_area = 2131362849;
    public static int design_menu_item_action_area_stub = 2131362850;
    public static int design_menu_item_text = 2131362851;
    public static int design_navigation_view = 2131362852;
    /**
     * The four dialog_ fields are spread out: button 2131362866, close 2131362868, msg 2131362882
     * and title 2131362895. They are also distinct from the pass_base_ui_dialog_ and sapi_sdk_
     * dialog identifiers further down.
     */
    public static int dialog_button = 2131362866;
    public static int dialog_close = 2131362868;
    public static int dialog_msg = 2131362882;
    public static int dialog_title = 2131362895;
    public static int disableHome = 2131362902;
    public static int divider_line = 2131362908;
    /**
     * The six drag directions take the consecutive values 2131362982 to 2131362987 in name order:
     * Down, End, Left, Right, Start, Up. The run's order follows the names, not any direction
     * pattern.
     */
    public static int dragDown = 2131362982;
    public static int dragEnd = 2131362983;
    public static int dragLeft = 2131362984;
    public static int dragRight = 2131362985;
    public static int dragStart = 2131362986;
    public static int dragUp = 2131362987;
    /**
     * easeIn, easeInOut and easeOut run 2131362999, 2131363000 and 2131363001. This run crosses
     * the point where the value's last three digits roll from 999 to 000.
     */
    public static int easeIn = 2131362999;
    public static int easeInOut = 2131363000;
    public static int easeOut = 2131363001;
    public static int edit_query = 2131363074;
    public static int edit_text_id = 2131363081;
    public static int enable_service_text = 2131363095;
    public static int end = 2131363096;
    public static int end_padder = 2131363098;
    public static int expand_activities_button = 2131363161;
    public static int expanded_menu = 2131363164;
    /**
     * fill, fill_horizontal, fill_vertical and filled run from 2131363199 to 2131363203, with
     * 2131363202 unused between fill_vertical and filled.
     */
    public static int fill = 2131363199;
    public static int fill_horizontal = 2131363200;
    public static int fill_vertical = 2131363201;
    public static int filled = 2131363203;
    public static int fixed = 2131363248;
    public static int flip = 2131363286;
    public static int forever = 2131363311;
    /**
     * Like the tag_, view_tree_ and visible_removing fields, this name ends or begins with tag. It
     * still sits at its sorted place with 2131363317 and is not grouped with the tag_ block.
     */
    public static int fragment_container_view_tag = 2131363317;
    public static int get_code = 2131363333;
    public static int ghost_view = 2131363347;
    public static int ghost_view_holder = 2131363348;
    public static int gone = 2131363354;
    public static int group_divider = 2131363435;
    public static int guideline = 2131363463;
    public static int hardware = 2131363504;
    public static int hide_ime_id = 2131363512;
    public static int home = 2131363519;
    public static int homeAsUp = 2131363520;
    public static int honorRequest = 2131363521;
    public static int icon = 2131363562;
    public static int icon_group = 2131363563;
    public static int ifRoom = 2131363585;
    public static int ignore = 2131363587;
    public static int ignoreRequest = 2131363588;
    public static int image = 2131363589;
    public static int img = 2131363622;
    public static int img_layout = 2131363634;
    public static int info = 2131363649;
    public static int invisible = 2131363665;
    public static int italic = 2131363675;
    public static int item_touch_helper_previous_elevation = 2131363697;
    /**
     * The iv_ fields are far apart (back 2131363738, close 2131363772, icon 2131363871,
     * pick_up_arrow 2131363952). They do not share values with the similarly named back, icon or
     * title_right_close fields.
     */
    public static int iv_back = 2131363738;
    public static int iv_close = 2131363772;
    public static int iv_icon = 2131363871;
    public static int iv_pick_up_arrow = 2131363952;
    public static int jumpToEnd = 2131364098;
    public static int jumpToStart = 2131364099;
    public static int labeled = 2131364135;
    public static int largeLabel = 2131364137;
    public static int layout = 2131364139;
    public static int left = 2131364166;
    public static int left_button = 2131364171;
    public static int left_to_right = 2131364173;
    /**
     * line, line1 and line3 are consecutive at 2131364210 to 2131364212. There is no line2 field,
     * so line3 is only one above line1.
     */
    public static int line = 2131364210;
    public static int line1 = 2131364211;
    public static int line3 = 2131364212;
    public static int linear = 2131364216;
    public static int listMode = 2131364220;
    public static int list_item = 2131364222;
    public static int loading_container = 2131364347;
    public static int lottie_layer_name = 2131364359;
    public static int masked = 2131364384;
    public static int media_actions = 2131364386;
    public static int menu_cancel = 2131364394;
    public static int message = 2131364398;
    public static int middle = 2131364403;
    public static int mini = 2131364405;
    public static int more = 2131364412;
    public static int motion_base = 2131364420;
    public static int msg_text = 2131364422;
    public static int mtrl_child_content_container = 2131364423;
    public static int mtrl_internal_children_alpha_tag = 2131364424;
    public static int multiply = 2131364425;
    public static int navigation_header_container = 2131364446;
    /**
     * negative_btn (2131364455) and positive_btn (2131364709) are not paired by value. They are
     * also separate from the sapi_sdk_fingerprint negative and positive button fields.
     */
    public static int negative_btn = 2131364455;
    public static int never = 2131364468;
    public static int none = 2131364492;
    public static int normal = 2131364494;
    public static int notification_background = 2131364499;
    public static int notification_main_column = 2131364500;
    public static int notification_main_column_container = 2131364501;
    /**
     * off and on are not adjacent: 2131364503 against 2131364515.
     */
    public static int off = 2131364503;
    public static int on = 2131364515;
    public static int outline = 2131364555;
    public static int oval = 2131364557;
    public static int packed = 2131364558;
    public static int parallax = 2131364568;
    public static int parent = 2131364569;
    public static int parentPanel = 2131364570;
    public static int parentRelative = 2131364571;
    public static int parent_matrix = 2131364572;
    /**
     * The six pass_base_ui_ fields are consecutive, from 2131364574 to 2131364579, ordered by
     * name.
     */
    public static int pass_base_ui_dialog_content = 2131364574;
    public static int pass_base_ui_dialog_horizontal_split_line = 2131364575;
    public static int pass_base_ui_dialog_root_view = 2131364576;
    public static int pass_base_ui_dialog_title = 2131364577;
    public static int pass_base_ui_dialog_vertical_split_line = 2131364578;
    public static int pass_base_ui_first_btn_layout = 2131364579;
    public static int path = 2131364586;
    public static int pathRelative = 2131364587;
    public static int percent = 2131364668;
    public static int phone = 2131364676;
    public static int pin = 2131364692;
    public static int position = 2131364708;
    public static int positive_btn = 2131364709;
    public static int postLayout = 2131364710;
    /**
     * progress, progress_bar, progress_circular and progress_horizontal hold 2131364758 and then
     * 2131364760 to 2131364762, which leaves 2131364759 between the first two unused.
     */
    public static int progress = 2131364758;
    public static int progress_bar = 2131364760;
    public static int progress_circular = 2131364761;
    public static int progress_horizontal = 2131364762;
    public static int prompt = 2131364774;
    public static int radial = 2131364855;
    public static int radio = 2131364856;
    public static int rectangles = 2131364911;
    public static int recycler_view = 2131364933;
    public static int report_drawn = 2131364973;
    public static int restart = 2131364974;
    public static int reverse = 2131364977;
    public static int reverseSawtooth = 2131364978;
    public static int right = 2131364982;
    public static int right_button = 2131364986;
    public static int right_icon = 2131364988;
    public static int right_side = 2131364989;
    public static int right_to_left = 2131364991;
    /**
     * root_view is one of several root identifiers, alongside pass_base_ui_dialog_root_view,
     * sapi_sdk_gradient_root_view, sapi_sdk_new_login_root_view, sbl_root_view and
     * validation_root_view. Each has its own value, and 2131365082 matches only this one.
     */
    public static int root_view = 2131365082;
    public static int round = 2131365084;
    /**
     * The sapi_ fields start here at 2131365128. Their sub-groups (sapi_new_login_, sapi_sdk_,
     * sapi_up_sms_fail_ and others) still follow the shared name order and rising values.
     */
    public static int sapi_background_picture = 2131365128;
    public static int sapi_bottom_back = 2131365129;
    public static int sapi_bottom_back_single_btn = 2131365130;
    public static int sapi_clip_box = 2131365131;
    public static int sapi_layout_bottom_back = 2131365133;
    public static int sapi_layout_bottom_back_single_btn = 2131365134;
    /**
     * The twelve sapi_new_login_ fields are consecutive, from 2131365138 to 2131365149. They are
     * distinct from the sapi_sdk_new_login_ block below despite the similar names.
     */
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
    public static int sapi_sdk_back_view = 2131365218;
    public static int sapi_sdk_banner_indicator_container = 2131365219;
    public static int sapi_sdk_bottom_divider_line = 2131365222;
    public static int sapi_sdk_civ_history_displayname = 2131365226;
    public static int sapi_sdk_civ_history_portrait = 2131365227;
    public static int sapi_sdk_civ_history_subtitle = 2131365228;
    public static int sapi_sdk_civ_share_displayname = 2131365229;
    public static int sapi_sdk_civ_share_portrait = 2131365230;
    public static int sapi_sdk_civ_share_subtitle = 2131365231;
    /**
     * From here on, most sapi_sdk_ values still leave gaps, for example close_view 2131365234 and
     * country_code 2131365242.
     */
    public static int sapi_sdk_close_view = 2131365234;
    public static int sapi_sdk_country_code = 2131365242;
    public static int sapi_sdk_country_name = 2131365243;
    public static int sapi_sdk_custom_dialog_divider = 2131365244;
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
    public static int sapi_sdk_input_content = 2131365276;
    public static int sapi_sdk_iv_login_dialog_agreement_selector = 2131365282;
    public static int sapi_sdk_iv_login_dialog_phone_clear = 2131365283;
    public static int sapi_sdk_iv_ocr_id_card_emblem = 2131365285;
    public static int sapi_sdk_iv_ocr_id_card_people = 2131365286;
    /**
     * The thirteen sapi_sdk_iv_third_party_ fields are consecutive, from 2131365287 to 2131365299,
     * in name order, including both the more icon and its text label.
     */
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
    public static int sapi_sdk_ll_dialog_content = 2131365302;
    public static int sapi_sdk_ll_input_box_bg = 2131365303;
    public static int sapi_sdk_ll_other_login_type_tip = 2131365304;
    public static int sapi_sdk_loading_timeout_bg_layout = 2131365309;
    public static int sapi_sdk_loading_timeout_iv = 2131365310;
    public static int sapi_sdk_loading_timeout_tv = 2131365311;
    public static int sapi_sdk_loading_view = 2131365312;
    /**
     * The nine sapi_sdk_login_dialog_ view fields run without gaps from 2131365314 to 2131365322.
     * The earlier sapi_sdk_iv_login_dialog_ and sapi_sdk_et_login_dialog_ fields are separate and
     * lower.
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
    /**
     * The 67 sapi_sdk_new_login_ fields form one unbroken run, from 2131365332 to 2131365398. Even
     * so, adding an offset to one of them is only correct while no field is inserted into or
     * removed from the run; using the named field avoids that.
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
     * This is the longest name in the select_item group. It still takes the next value,
     * 2131365384, after the text field's 2131365383.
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
    public static int sapi_sdk_ocr_frame_layout = 2131365401;
    public static int sapi_sdk_phone_text = 2131365404;
    /**
     * sapi_sdk_rlv is 2131365407 and sapi_sdk_rlv_cover is 2131365409, so the two are not
     * adjacent.
     */
    public static int sapi_sdk_rlv = 2131365407;
    public static int sapi_sdk_rlv_cover = 2131365409;
    public static int sapi_sdk_shimmer_frame_layout = 2131365418;
    /**
     * The field name is kept exactly as spelled. Any lookup by name must use that spelling.
     */
    public static int sapi_sdk_shimmer_iamge_view = 2131365419;
    public static int sapi_sdk_sweep_bg_view = 2131365425;
    public static int sapi_sdk_sweep_light_loading_bg_layout = 2131365426;
    public static int sapi_sdk_swipe_layout = 2131365427;
    public static int sapi_sdk_titlebar_title_tv = 2131365435;
    public static int sapi_sdk_toast_msg_icon = 2131365436;
    public static int sapi_sdk_toast_msg_tv = 2131365437;
    /**
     * The sapi_sdk_tv_ fields run almost without gaps from 2131365443 to 2131365458, with
     * 2131365444 skipped before error_tip.
     */
    public static int sapi_sdk_tv_change_phone_number = 2131365443;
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
    public static int sapi_sdk_view_history_login_shade = 2131365460;
    public static int sapi_sdk_view_share_login_shade = 2131365461;
    public static int sapi_sdk_view_text = 2131365462;
    public static int sapi_textview_back = 2131365465;
    public static int sapi_title_bg_layout = 2131365466;
    public static int sapi_title_layout = 2131365467;
    public static int sapi_tv_loading_tip = 2131365468;
    /**
     * The six sapi_up_sms_fail_ fields are consecutive, from 2131365469 to 2131365474, in name
     * order.
     */
    public static int sapi_up_sms_fail_close = 2131365469;
    public static int sapi_up_sms_fail_feedback = 2131365470;
    public static int sapi_up_sms_fail_message = 2131365471;
    public static int sapi_up_sms_fail_receive_sms = 2131365472;
    public static int sapi_up_sms_fail_resend = 2131365473;
    public static int sapi_up_sms_fail_title = 2131365474;
    public static int sapi_view_new_login_select_item_icon = 2131365475;
    /**
     * sapi_webview, validation_webview, webView, web_view and webview are five separate
     * identifiers. Code must use the exact one.
     */
    public static int sapi_webview = 2131365476;
    public static int save_non_transition_alpha = 2131365479;
    public static int save_overlay_view = 2131365480;
    public static int sawtooth = 2131365481;
    public static int sbl_root_view = 2131365483;
    public static int scale = 2131365492;
    public static int screen = 2131365501;
    public static int scrollIndicatorDown = 2131365503;
    public static int scrollIndicatorUp = 2131365504;
    public static int scrollView = 2131365505;
    public static int scrollable = 2131365509;
    /**
     * The search_ fields are widely spaced: from search_badge at 2131365515 to search_voice_btn at
     * 2131365559, ten fields cover 45 values.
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
    public static int select_icon = 2131365571;
    public static int selected = 2131365574;
    public static int separate_line = 2131365576;
    public static int shadow = 2131365585;
    public static int shortcut = 2131365619;
    public static int showCustom = 2131365620;
    public static int showHome = 2131365621;
    public static int showTitle = 2131365622;
    public static int sin = 2131365645;
    public static int single_btn = 2131365646;
    public static int smallLabel = 2131365654;
    public static int snackbar_action = 2131365658;
    public static int snackbar_text = 2131365659;
    public static int software = 2131365666;
    public static int spacer = 2131365697;
    public static int special_effects_controller_view_tag = 2131365700;
    public static int spline = 2131365704;
    public static int split_action_bar = 2131365705;
    public static int spread = 2131365706;
    public static int spread_inside = 2131365707;
    public static int square = 2131365709;
    /**
     * src_atop, src_in and src_over take the consecutive values 2131365710 to 2131365712.
     */
    public static int src_atop = 2131365710;
    public static int src_in = 2131365711;
    public static int src_over = 2131365712;
    public static int standard = 2131365720;
    public static int start = 2131365721;
    public static int startHorizontal = 2131365722;
    public static int startVertical = 2131365724;
    public static int staticLayout = 2131365726;
    public static int staticPostLayout = 2131365727;
    public static int status_bar_latest_event_content = 2131365728;
    public static int stop = 2131365731;
    public static int stretch = 2131365732;
    public static int stub_bottom_back = 2131365733;
    public static int stub_bottom_back_single_btn = 2131365734;
    public static int submenuarrow = 2131365748;
    public static int submit_area = 2131365750;
    public static int sure_clip_btn = 2131365764;
    public static int tabMode = 2131365790;
    /**
     * The four accessibility tag_ fields run from 2131365811 to 2131365814. The later tag_ fields
     * skip values: 2131365815 to 2131365820 and 2131365824 belong to no field shown.
     */
    public static int tag_accessibility_actions = 2131365811;
    public static int tag_accessibility_clickable_spans = 2131365812;
    public static int tag_accessibility_heading = 2131365813;
    public static int tag_accessibility_pane_title = 2131365814;
    public static int tag_on_apply_window_listener = 2131365821;
    public static int tag_on_receive_content_listener = 2131365822;
    public static int tag_on_receive_content_mime_types = 2131365823;
    public static int tag_screen_reader_focusable = 2131365825;
    public static int tag_state_description = 2131365826;
    public static int tag_transition_group = 2131365828;
    public static int tag_unhandled_key_event_manager = 2131365829;
    public static int tag_unhandled_key_listeners = 2131365830;
    public static int tag_window_insets_animation_callback = 2131365831;
    /**
     * text is 2131365838 and text2 is 2131365840. The gap of two is not a sign of a missing
     * numbered field that can be computed.
     */
    public static int text = 2131365838;
    public static int text2 = 2131365840;
    public static int textSpacerNoButtons = 2131365844;
    public static int textSpacerNoTitle = 2131365845;
    public static int text_input_password_toggle = 2131365848;
    public static int textinput_counter = 2131365850;
    public static int textinput_error = 2131365851;
    public static int textinput_helper_text = 2131365852;
    public static int time = 2131365863;
    public static int tipTextView = 2131365865;
    /**
     * title, titleDividerNoCustom and title_bar are consecutive at 2131365873 to 2131365875. The
     * title_ fields after them jump in larger steps up to title_text at 2131365921.
     */
    public static int title = 2131365873;
    public static int titleDividerNoCustom = 2131365874;
    public static int title_bar = 2131365875;
    public static int title_btn_left_iv = 2131365879;
    public static int title_btn_left_tv = 2131365880;
    public static int title_btn_right = 2131365881;
    public static int title_divider_line = 2131365893;
    public static int title_left_btn_layout = 2131365897;
    public static int title_right_close = 2131365907;
    public static int title_template = 2131365920;
    public static int title_text = 2131365921;
    public static int toolbar = 2131365937;
    public static int top = 2131365955;
    public static int topPanel = 2131365956;
    public static int top_img = 2131365965;
    public static int top_to_bottom = 2131365979;
    public static int touch_outside = 2131365988;
    /**
     * The transition_ fields have gaps: current_scene 2131365995, layout_save 2131365997, position
     * 2131365999, then scene_layoutid_cache 2131366000 and transform 2131366001.
     */
    public static int transition_current_scene = 2131365995;
    public static int transition_layout_save = 2131365997;
    public static int transition_position = 2131365999;
    public static int transition_scene_layoutid_cache = 2131366000;
    public static int transition_transform = 2131366001;
    public static int triangle = 2131366011;
    /**
     * The eight tv_ fields are far apart, from 2131366018 to 2131366533. They are distinct from
     * tv-like names elsewhere, such as the sapi_sdk_tv_ fields and title_text.
     */
    public static int tv_action = 2131366018;
    public static int tv_cancel = 2131366089;
    public static int tv_confirm = 2131366123;
    public static int tv_content = 2131366125;
    public static int tv_progress = 2131366400;
    public static int tv_right = 2131366436;
    public static int tv_sub_title = 2131366497;
    public static int tv_title = 2131366533;
    public static int unchecked = 2131366637;
    public static int uniform = 2131366638;
    public static int unlabeled = 2131366640;
    public static int up = 2131366641;
    public static int useLogo = 2131366645;
    /**
     * The fourteen validation_ fields are consecutive, from 2131366782 to 2131366795, in name
     * order.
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
    public static int view_offset_helper = 2131366906;
    /**
     * The four view_tree_ fields are consecutive, from 2131366937 to 2131366940.
     */
    public static int view_tree_lifecycle_owner = 2131366937;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131366938;
    public static int view_tree_saved_state_registry_owner = 2131366939;
    public static int view_tree_view_model_store_owner = 2131366940;
    public static int visible = 2131367018;
    public static int visible_removing_fragment_view_tag = 2131367019;
    /**
     * webView, web_view and webview hold 2131367154, 2131367155 and 2131367156, so a case or
     * spelling slip silently picks a different identifier rather than failing.
     */
    public static int webView = 2131367154;
    public static int web_view = 2131367155;
    public static int webview = 2131367156;
    public static int withText = 2131367173;
    /**
     * wrap and wrap_content are the last two values, 2131367248 and 2131367249. The largest value
     * is therefore 16116398 below Integer.MAX_VALUE, so adding small offsets to any of these
     * values cannot overflow an int.
     */
    public static int wrap = 2131367248;
    public static int wrap_content = 2131367249;
    /**
     * Marked transient, so Java's default serialization skips this per-instance holder. Nothing in
     * the shown code reads or writes it.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can create an instance. The class carries only
     * static fields and adds no instance behaviour beyond the hook path below.
     */
    private R$id() {
        // The hook is read once into a local, so the null check and both calls use the same object
        // even if $ic is replaced while the constructor runs.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context is made for each construction, so the flag read below comes only
            // from this call's invokeUnInit.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The hook is called with the key 65536 and the new context. The same key is passed to
            // invokeInitBody below, so the two calls stay paired.
            interceptable.invokeUnInit(65536, newInitContext);
            // The hook's decision comes back through the context's flag field rather than a return
            // value, so it must be read after invokeUnInit returns.
            int flag = newInitContext.flag;
            // Only the lowest bit decides the path. For flag 3, 3 & 1 is 1, so the hook runs the
            // body; for flag 2, 2 & 1 is 0, so the constructor falls through and ends with nothing
            // done.
            if ((flag & 1) != 0) {
                // Holds the second bit of the flag, for example 2 when flag is 3 and 0 when flag
                // is 1.
                int secondFlag = flag & 2;
                // thisArg must be set before invokeInitBody so the hook receives the instance
                // being built.
                newInitContext.thisArg = this;
                // Runs the body through the hook with the same key and context that invokeUnInit
                // filled in.
                interceptable.invokeInitBody(65536, newInitContext);
                // Ends the constructor as soon as the hook has run the body. Since nothing follows
                // the if blocks, both paths finish with the same result.
                return;
            }
        }
    }
}
