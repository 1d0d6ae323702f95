/*
 * Maps 697 drawable names to int values through public static fields, so other code can read a
 * value by name; for example, icon yields 2131232655. None of the fields is final, so each value
 * is set when the class initializes and read at run time rather than copied into callers at
 * compile time. The class is final and its only constructor is private, so no subclass can exist
 * and no code outside this class can create an instance. That constructor checks the static
 * Interceptable hook from the Titan runtime. If the hook is set and raises bit 0 of the flag, the
 * hook receives the new instance through its init-body call. If the hook is left null, which is
 * the default, construction does nothing.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Every field below except $fh is static, so callers use the class name and never need an
 * instance; final plus the private constructor means an instance can only come from code inside
 * this class.
 */
public final class R$drawable {
    /**
     * A static reference field starts as null, and within this class it is only read, never
     * assigned; being public and non-final, any class can set it, and from then on every
     * construction of this class takes the hooked path below.
     */
    public static Interceptable $ic;
    /**
     * Because these ints are not final they are not constant variables in the Java sense: a switch
     * case label or an annotation element cannot use them, and a reassignment at run time is seen
     * by every later read. This first value, 2131230813, is the smallest in the list, and the
     * last, 2131234105, is the largest, so all values are positive and well below
     * Integer.MAX_VALUE, 2147483647.
     */
    public static int alert_dialog_bg = 2131230813;
    public static int alert_off_btn = 2131230814;
    public static int alert_on_btn = 2131230815;
    public static int alert_toggle_button = 2131230816;
    /**
     * Values are not contiguous: alert_toggle_button holds 2131230816 and the next field holds
     * 2131230830, a jump of 14. Neither a field's position in the list nor the count of fields can
     * be used to compute its value.
     */
    public static int audio_s_icon = 2131230830;
    public static int back_bd_app_bg = 2131230840;
    public static int back_bd_app_close = 2131230841;
    public static int banner_l_b = 2131230846;
    public static int banner_l_t = 2131230847;
    public static int banner_r_b = 2131230848;
    public static int banner_r_t = 2131230849;
    public static int base_red_dot = 2131230850;
    public static int bd_pay_ylysf = 2131230852;
    /**
     * Going down the list, each value is larger than the one above it, and names follow plain
     * lexical order. This is why bdreader_insert_item_three (2131230875) sits between _one
     * (2131230874) and _two (2131230876) rather than after them.
     */
    public static int bdreader_brightness_slider_day = 2131230872;
    public static int bdreader_insert_item_one = 2131230874;
    public static int bdreader_insert_item_three = 2131230875;
    public static int bdreader_insert_item_two = 2131230876;
    public static int bdreader_progress_drawable = 2131230877;
    /**
     * In this bg_ run, a shorter name that is a prefix of another sorts first and gets the smaller
     * value. For example, bg_aigc_floating is 2131230902 and bg_aigc_floating_lb is 2131230903.
     */
    public static int bg_ai_save_title = 2131230890;
    public static int bg_aigc_floating = 2131230902;
    public static int bg_aigc_floating_lb = 2131230903;
    public static int bg_aigc_floating_lt = 2131230904;
    public static int bg_aigc_floating_rt = 2131230905;
    public static int bg_aigc_try_btn = 2131230906;
    public static int bg_alert_white_shape8 = 2131230909;
    public static int bg_btn_finishtast_feedback = 2131230916;
    public static int bg_button_blue_shape20 = 2131230917;
    public static int bg_button_blueline_shape20 = 2131230918;
    public static int bg_circle_aigc_red_point = 2131230920;
    public static int bg_cover_placeholder = 2131230962;
    public static int bg_cp_alert_shape = 2131230963;
    public static int bg_creative_list_item_cover = 2131230972;
    public static int bg_diversion_guide = 2131231011;
    public static int bg_doc_cover = 2131231012;
    public static int bg_doc_edit_ai_suggestion = 2131231015;
    public static int bg_doc_edit_full_screen_loading = 2131231019;
    public static int bg_exchange_vip_free_shape = 2131231036;
    public static int bg_finish_signtask_feedback = 2131231043;
    public static int bg_generate_completed = 2131231045;
    public static int bg_generate_completed_btn = 2131231046;
    public static int bg_main_top_round = 2131231076;
    public static int bg_my_works_item_guide_view = 2131231092;
    public static int bg_operate_window = 2131231103;
    public static int bg_operation_banner_right_btn = 2131231104;
    public static int bg_pain_wall_mine_top = 2131231105;
    public static int bg_pain_wall_panel = 2131231106;
    public static int bg_photo_album_request_permission_btn = 2131231108;
    public static int bg_photo_album_request_permission_btn_for_goods_release = 2131231109;
    public static int bg_push_notification_btn = 2131231130;
    public static int bg_push_notification_post = 2131231131;
    public static int bg_push_notification_reply = 2131231132;
    public static int bg_reader_calendar_doc_card = 2131231135;
    public static int bg_reader_calendar_doc_item_blessing_copy = 2131231136;
    public static int bg_reader_feedback_view = 2131231137;
    public static int bg_reader_member_selection = 2131231138;
    public static int bg_reader_send_to_pc_btn = 2131231139;
    public static int bg_rect_bottom_dialog_shape = 2131231141;
    public static int bg_rect_check_today_press_shape = 2131231142;
    public static int bg_rect_check_today_unpress_shape = 2131231143;
    public static int bg_rect_dialog_shape = 2131231144;
    public static int bg_rect_floating = 2131231145;
    public static int bg_rect_vcode_edit_shape = 2131231147;
    public static int bg_rect_vcode_transparent = 2131231148;
    public static int bg_role_list_item_cover = 2131231151;
    public static int bg_role_tag_new = 2131231154;
    public static int bg_scan = 2131231155;
    public static int bg_search_edit_shape = 2131231157;
    public static int bg_search_h5_widget = 2131231158;
    public static int bg_select_multi_pic_confirm = 2131231163;
    public static int bg_select_multi_pic_half_screen_confirm = 2131231164;
    public static int bg_select_multi_pic_nav_line_top = 2131231165;
    public static int bg_select_multi_pic_nav_top = 2131231166;
    public static int bg_voice_color = 2131231196;
    public static int bg_voice_color_role = 2131231197;
    public static int bottom_menu_list_selector = 2131231209;
    /**
     * Six btn_back names take the consecutive values 2131231211 to 2131231216, and the next name,
     * btn_cp_back_white, resumes at 2131231221 after a gap of five.
     */
    public static int btn_back = 2131231211;
    public static int btn_back_2 = 2131231212;
    public static int btn_back_black = 2131231213;
    public static int btn_back_narrow_black = 2131231214;
    public static int btn_back_narrow_white = 2131231215;
    public static int btn_back_white = 2131231216;
    public static int btn_cp_back_white = 2131231221;
    public static int btn_h5_title_back = 2131231222;
    public static int btn_image_preview_back_white = 2131231223;
    public static int button_cancel_normal = 2131231230;
    public static int button_cancel_pressed = 2131231231;
    public static int button_cancel_selector = 2131231232;
    public static int button_check_today_sign_selector = 2131231233;
    public static int button_ok_normal = 2131231234;
    public static int button_ok_pressed = 2131231235;
    public static int button_ok_selector = 2131231236;
    public static int button_person_sign_selector = 2131231237;
    public static int circle_btn_bg_day = 2131231245;
    public static int circle_btn_bg_night = 2131231246;
    public static int circle_shape_gray_bg = 2131231248;
    public static int circle_shape_indicator_gray_bg = 2131231249;
    public static int circle_shape_indicator_white_bg = 2131231250;
    public static int circle_shape_white_bg = 2131231251;
    public static int color_context_menu_txt = 2131231253;
    public static int comment_user_img = 2131231254;
    public static int common_dialog_background = 2131231255;
    public static int common_progress_bar = 2131231256;
    public static int confirm_btn_selector = 2131231257;
    public static int convert_progress = 2131231262;
    public static int convert_top_tip_close = 2131231263;
    public static int count_down_time_bg = 2131231265;
    public static int course_default_bg = 2131231269;
    public static int cp_bg_rect_bottom_dialog_shape = 2131231274;
    public static int cp_dialog_background = 2131231275;
    public static int cp_play_selector_dialog_left = 2131231277;
    public static int cp_play_selector_dialog_right = 2131231278;
    public static int cp_selector_dialog_left = 2131231279;
    public static int cp_selector_dialog_right_black = 2131231280;
    public static int cp_video_share_icon = 2131231281;
    public static int default_bg = 2131231283;
    public static int default_bg_vertical = 2131231284;
    public static int default_img_bg = 2131231285;
    public static int default_img_bg1 = 2131231286;
    public static int default_item_flag = 2131231287;
    public static int dislike_bottom_arrow = 2131231299;
    public static int dislike_btn_background = 2131231300;
    public static int dislike_root_bg = 2131231301;
    public static int dislike_top_arrow = 2131231302;
    public static int doc_edit_entry_normal = 2131231303;
    public static int doc_edit_entry_selcte = 2131231304;
    /**
     * doc_type_icon_cad through doc_type_icon_xmind fill the unbroken range 2131231307 to
     * 2131231319, thirteen values. Because 'i' sorts before 'p', doc_type_pdf continues at
     * 2131231320 right after the icon run rather than before it.
     */
    public static int doc_type_cad = 2131231306;
    public static int doc_type_icon_cad = 2131231307;
    public static int doc_type_icon_epub = 2131231308;
    public static int doc_type_icon_mind = 2131231309;
    public static int doc_type_icon_mindmap = 2131231310;
    public static int doc_type_icon_pdf = 2131231311;
    public static int doc_type_icon_ppt = 2131231312;
    public static int doc_type_icon_story = 2131231313;
    public static int doc_type_icon_txt = 2131231314;
    public static int doc_type_icon_umd = 2131231315;
    public static int doc_type_icon_vsd = 2131231316;
    public static int doc_type_icon_word = 2131231317;
    public static int doc_type_icon_xls = 2131231318;
    public static int doc_type_icon_xmind = 2131231319;
    public static int doc_type_pdf = 2131231320;
    public static int doc_type_ppt = 2131231321;
    public static int doc_type_txt = 2131231322;
    public static int doc_type_word = 2131231323;
    public static int doc_type_xml = 2131231324;
    public static int down_cancel_btn_selector = 2131231333;
    public static int down_dialog_bg = 2131231335;
    public static int download_progress = 2131231337;
    public static int download_progress_new = 2131231338;
    /**
     * Here the values jump from 2131231338 on the line above to 2131231472, a gap of 134. Checks
     * that assume neighbouring names have neighbouring values fail at points like this.
     */
    public static int edit_dialog_background = 2131231472;
    public static int edit_dialog_checkbox = 2131231473;
    public static int empty_cp_no_network_new = 2131231673;
    public static int empty_guide_import = 2131231674;
    public static int empty_guide_no_network = 2131231675;
    public static int empty_guide_view = 2131231676;
    public static int epub_cover = 2131231678;
    public static int find_doc_banner_default = 2131231714;
    public static int find_doc_banner_item_df_bg = 2131231715;
    public static int find_doc_banner_item_shade = 2131231716;
    public static int find_doc_default_view = 2131231719;
    public static int find_doc_img_operation_df_bg = 2131231721;
    public static int goto_shop_icon = 2131231737;
    public static int green_stroke_selector = 2131231739;
    public static int grey_stroke_selector = 2131231740;
    public static int h5_search_cursor = 2131231749;
    /**
     * The ic_ai_ run is almost but not fully contiguous: ic_ai_outline is 2131231782 and
     * ic_ai_smart_doc is 2131231784, with 2131231783 held by no field in this class.
     */
    public static int ic_ai_brainstorming = 2131231765;
    public static int ic_ai_clear = 2131231776;
    public static int ic_ai_doc_multi_merge = 2131231777;
    public static int ic_ai_doc_qa = 2131231778;
    public static int ic_ai_doc_summary = 2131231779;
    public static int ic_ai_gen_ppt = 2131231780;
    public static int ic_ai_industry = 2131231781;
    public static int ic_ai_outline = 2131231782;
    public static int ic_ai_smart_doc = 2131231784;
    public static int ic_ai_smart_mindmap = 2131231785;
    public static int ic_ai_smart_ppt = 2131231786;
    public static int ic_ai_title_cursor = 2131231787;
    public static int ic_ai_upload_file = 2131231788;
    public static int ic_ai_word_to_ppt = 2131231789;
    public static int ic_ai_write_doc = 2131231790;
    public static int ic_arrow_right = 2131231815;
    public static int ic_back_19 = 2131231821;
    public static int ic_base_change_to_whole = 2131231822;
    public static int ic_checkbox = 2131231848;
    public static int ic_checkbox_selected = 2131231849;
    public static int ic_checkbox_unselected = 2131231850;
    public static int ic_circle_aigc_float = 2131231851;
    public static int ic_circle_arrow = 2131231852;
    public static int ic_close = 2131231858;
    public static int ic_close_cp_yjfk = 2131231860;
    public static int ic_close_new = 2131231861;
    public static int ic_close_signinguide = 2131231863;
    public static int ic_cloud_space_dialog_vip_copy = 2131231865;
    public static int ic_cloud_space_dialog_vip_doc = 2131231866;
    public static int ic_cloud_space_dialog_vip_s = 2131231867;
    public static int ic_cloud_space_dialog_vip_star = 2131231868;
    public static int ic_common_dialog_close_btn = 2131231883;
    public static int ic_copy = 2131231936;
    public static int ic_cp_convert_share_close_btn = 2131231937;
    public static int ic_cp_logo = 2131231939;
    public static int ic_cp_share_close_btn = 2131231947;
    public static int ic_cp_state_pause = 2131231948;
    public static int ic_cp_state_playing = 2131231949;
    public static int ic_cp_voice_close = 2131231953;
    public static int ic_cp_voice_open = 2131231955;
    public static int ic_create_file_new = 2131231956;
    public static int ic_create_folder = 2131231957;
    public static int ic_datalib_file_upload_retry = 2131231975;
    public static int ic_datalib_type_bg_cad = 2131231977;
    public static int ic_datalib_type_bg_epub = 2131231978;
    public static int ic_datalib_type_bg_excel = 2131231979;
    public static int ic_datalib_type_bg_mind = 2131231980;
    public static int ic_datalib_type_bg_pdf = 2131231981;
    public static int ic_datalib_type_bg_ppt = 2131231982;
    public static int ic_datalib_type_bg_story = 2131231983;
    public static int ic_datalib_type_bg_txt = 2131231984;
    public static int ic_datalib_type_bg_unknown = 2131231985;
    public static int ic_datalib_type_bg_vsd = 2131231986;
    public static int ic_datalib_type_bg_word = 2131231987;
    public static int ic_datalib_type_bg_xmind = 2131231988;
    /**
     * From here to ic_datalib_type_zip_900, each base name is followed by its _900 name, one value
     * higher; for example, cad is 2131231989 and cad_900 is 2131231990. ic_datalib_type_raw at
     * 2131231999 has no _900 partner, so the pairs after it start on even values (story
     * 2131232000, story_900 2131232001).
     */
    public static int ic_datalib_type_cad = 2131231989;
    public static int ic_datalib_type_cad_900 = 2131231990;
    public static int ic_datalib_type_epub = 2131231991;
    public static int ic_datalib_type_epub_900 = 2131231992;
    public static int ic_datalib_type_mind = 2131231993;
    public static int ic_datalib_type_mind_900 = 2131231994;
    public static int ic_datalib_type_pdf = 2131231995;
    public static int ic_datalib_type_pdf_900 = 2131231996;
    public static int ic_datalib_type_ppt = 2131231997;
    public static int ic_datalib_type_ppt_900 = 2131231998;
    public static int ic_datalib_type_raw = 2131231999;
    public static int ic_datalib_type_story = 2131232000;
    public static int ic_datalib_type_story_900 = 2131232001;
    public static int ic_datalib_type_txt = 2131232002;
    public static int ic_datalib_type_txt_900 = 2131232003;
    public static int ic_datalib_type_umd = 2131232004;
    public static int ic_datalib_type_umd_900 = 2131232005;
    public static int ic_datalib_type_unknown = 2131232006;
    public static int ic_datalib_type_unknown_900 = 2131232007;
    public static int ic_datalib_type_vsd = 2131232008;
    public static int ic_datalib_type_vsd_900 = 2131232009;
    public static int ic_datalib_type_word = 2131232010;
    public static int ic_datalib_type_word_900 = 2131232011;
    public static int ic_datalib_type_xls = 2131232012;
    public static int ic_datalib_type_xls_900 = 2131232013;
    public static int ic_datalib_type_xmind = 2131232014;
    public static int ic_datalib_type_xmind_900 = 2131232015;
    public static int ic_datalib_type_zip = 2131232016;
    public static int ic_datalib_type_zip_900 = 2131232017;
    public static int ic_default_user_avatar = 2131232062;
    public static int ic_diversion_guide_close = 2131232069;
    public static int ic_diversion_guide_logo = 2131232070;
    public static int ic_doc_edit_loading_close = 2131232100;
    public static int ic_doc_edit_newuser_ai_guide_close = 2131232106;
    public static int ic_doc_edit_retry = 2131232120;
    public static int ic_doc_flag_animation = 2131232134;
    public static int ic_doc_flag_normal = 2131232135;
    public static int ic_doc_flag_selected = 2131232136;
    public static int ic_floating = 2131232172;
    public static int ic_floating_container_left = 2131232173;
    public static int ic_floating_container_right = 2131232174;
    public static int ic_floating_item_collapse = 2131232177;
    public static int ic_floating_item_expand = 2131232178;
    public static int ic_floating_item_ppt = 2131232179;
    public static int ic_floating_item_qa = 2131232180;
    public static int ic_floating_item_search = 2131232181;
    public static int ic_floating_item_summarize = 2131232182;
    public static int ic_floating_item_upload = 2131232183;
    /**
     * ic_folder120 (2131232186) sorts before ic_folder_arrow_black (2131232187) because the digit
     * '1' comes before '_' in character order.
     */
    public static int ic_folder120 = 2131232186;
    public static int ic_folder_arrow_black = 2131232187;
    public static int ic_folder_arrow_inter = 2131232188;
    public static int ic_folder_backup_banner_close = 2131232189;
    public static int ic_folder_doc_branch = 2131232195;
    public static int ic_folder_doc_branch2 = 2131232196;
    public static int ic_folder_lock = 2131232198;
    public static int ic_folder_symbol = 2131232204;
    public static int ic_folder_vip = 2131232206;
    public static int ic_footer_progress_img = 2131232208;
    public static int ic_gallery_bar_take_photo_black = 2131232223;
    public static int ic_gallery_bar_take_photo_white = 2131232224;
    public static int ic_goods_release = 2131232226;
    public static int ic_img_2_text = 2131232238;
    public static int ic_input_clear = 2131232240;
    public static int ic_item_cover_loading = 2131232243;
    public static int ic_item_document_ppt = 2131232244;
    public static int ic_item_document_word = 2131232245;
    public static int ic_link_import_new = 2131232255;
    public static int ic_load_image_fail = 2131232258;
    public static int ic_loading_error = 2131232259;
    public static int ic_loading_error_daogu = 2131232260;
    public static int ic_loading_fail = 2131232261;
    public static int ic_long_click_guide = 2131232267;
    public static int ic_main_tab_cover_loading = 2131232268;
    public static int ic_my_work_coupon = 2131232301;
    public static int ic_my_work_order = 2131232304;
    public static int ic_my_work_shopping_cart = 2131232306;
    public static int ic_new_doc_edit_preview_voice_btn = 2131232315;
    public static int ic_new_user_gift = 2131232319;
    /**
     * The nine ic_pb_ names take the unbroken range 2131232330 to 2131232338, and ic_pic_scan_clip
     * then resumes at 2131232342.
     */
    public static int ic_pb_light = 2131232330;
    public static int ic_pb_replay = 2131232331;
    public static int ic_pb_state_pause = 2131232332;
    public static int ic_pb_state_playing = 2131232333;
    public static int ic_pb_video_lock = 2131232334;
    public static int ic_pb_video_unlock = 2131232335;
    public static int ic_pb_voice = 2131232336;
    public static int ic_pb_voice_close = 2131232337;
    public static int ic_pb_voice_open = 2131232338;
    public static int ic_pic_scan_clip = 2131232342;
    public static int ic_pic_scan_convert_fail = 2131232343;
    public static int ic_pic_scan_convert_success = 2131232344;
    public static int ic_pic_scan_delete = 2131232345;
    public static int ic_pic_scan_done = 2131232346;
    public static int ic_pic_scan_print = 2131232347;
    public static int ic_pic_scan_rotation = 2131232348;
    public static int ic_pic_scan_share = 2131232349;
    public static int ic_push_guide_close = 2131232426;
    public static int ic_reader_calendar_item_blessing_copy = 2131232431;
    public static int ic_reader_edit = 2131232432;
    public static int ic_reader_useful_normal = 2131232433;
    public static int ic_reader_useful_selected = 2131232434;
    public static int ic_reader_useless_normal = 2131232435;
    public static int ic_reader_useless_selected = 2131232436;
    public static int ic_refresh_circle = 2131232438;
    public static int ic_refresh_code = 2131232439;
    public static int ic_refresh_success = 2131232440;
    public static int ic_rename_doc = 2131232441;
    public static int ic_rename_folder_cursor = 2131232442;
    public static int ic_rename_mindmap = 2131232443;
    public static int ic_rename_pdf = 2131232444;
    public static int ic_rename_ppt = 2131232445;
    public static int ic_rename_story = 2131232446;
    public static int ic_right_arrow = 2131232448;
    public static int ic_scan_new_add_desktop = 2131232456;
    public static int ic_scan_new_all = 2131232457;
    public static int ic_scan_new_back = 2131232458;
    public static int ic_scan_new_help = 2131232459;
    public static int ic_scan_new_pic = 2131232460;
    public static int ic_scan_new_pic2 = 2131232461;
    public static int ic_scan_new_user_lead_top = 2131232462;
    public static int ic_send_pc_scan = 2131232479;
    public static int ic_send_pc_success = 2131232480;
    public static int ic_shortcut_tool = 2131232487;
    public static int ic_signin_bean_bubble = 2131232490;
    public static int ic_sold_out = 2131232492;
    public static int ic_subject_activity = 2131232512;
    public static int ic_toast_failure = 2131232526;
    public static int ic_toast_success = 2131232527;
    public static int ic_tool_new = 2131232536;
    /**
     * The ic_type_ block runs with no gaps from 2131232550 here to 2131232598 at ic_type_xml_s: 49
     * fields over 49 consecutive values. Within it, a name sorts before its longer variants, as in
     * ic_type_cad 2131232552, ic_type_cad_new 2131232553 and ic_type_cad_s 2131232554.
     */
    public static int ic_type_audio = 2131232550;
    public static int ic_type_audio_night = 2131232551;
    public static int ic_type_cad = 2131232552;
    public static int ic_type_cad_new = 2131232553;
    public static int ic_type_cad_s = 2131232554;
    public static int ic_type_corpus = 2131232555;
    public static int ic_type_corpus_night = 2131232556;
    public static int ic_type_draft = 2131232557;
    public static int ic_type_epub = 2131232558;
    public static int ic_type_epub_new = 2131232559;
    public static int ic_type_epub_night = 2131232560;
    public static int ic_type_epub_s = 2131232561;
    public static int ic_type_mindmap_new = 2131232562;
    public static int ic_type_pdf = 2131232563;
    public static int ic_type_pdf_new = 2131232564;
    public static int ic_type_pdf_night = 2131232565;
    public static int ic_type_pdf_s = 2131232566;
    public static int ic_type_ppt = 2131232567;
    public static int ic_type_ppt_new = 2131232568;
    public static int ic_type_ppt_night = 2131232569;
    public static int ic_type_ppt_s = 2131232570;
    public static int ic_type_story = 2131232571;
    public static int ic_type_txt = 2131232572;
    public static int ic_type_txt_new = 2131232573;
    public static int ic_type_txt_night = 2131232574;
    public static int ic_type_txt_s = 2131232575;
    public static int ic_type_umd = 2131232576;
    public static int ic_type_umd_new = 2131232577;
    public static int ic_type_umd_night = 2131232578;
    public static int ic_type_umd_s = 2131232579;
    public static int ic_type_unknow = 2131232580;
    public static int ic_type_unknow_new = 2131232581;
    public static int ic_type_unknow_night = 2131232582;
    public static int ic_type_unknow_s = 2131232583;
    public static int ic_type_video = 2131232584;
    public static int ic_type_video_night = 2131232585;
    public static int ic_type_vsd_new = 2131232586;
    public static int ic_type_word = 2131232587;
    public static int ic_type_word_new = 2131232588;
    public static int ic_type_word_night = 2131232589;
    public static int ic_type_word_s = 2131232590;
    public static int ic_type_xls = 2131232591;
    public static int ic_type_xls_new = 2131232592;
    public static int ic_type_xls_night = 2131232593;
    public static int ic_type_xls_s = 2131232594;
    public static int ic_type_xml = 2131232595;
    public static int ic_type_xml_new = 2131232596;
    public static int ic_type_xml_night = 2131232597;
    public static int ic_type_xml_s = 2131232598;
    public static int ic_upload_file_new = 2131232601;
    public static int ic_upload_type_pdf = 2131232603;
    public static int ic_upload_type_ppt = 2131232604;
    public static int ic_upload_type_txt = 2131232605;
    public static int ic_upload_type_unknown = 2131232606;
    public static int ic_upload_type_word = 2131232607;
    public static int ic_upload_type_xls = 2131232608;
    public static int ic_upload_type_zip = 2131232609;
    public static int ic_user_profile_tag_head = 2131232617;
    public static int ic_vip_day_normal = 2131232631;
    public static int ic_vip_day_selected = 2131232632;
    public static int ic_vip_day_star_w = 2131232633;
    /**
     * icon (2131232655) follows ic_vip_day_star_w (2131232633) because '_' comes before 'o' in
     * character order. This places every ic_ name ahead of every icon name.
     */
    public static int icon = 2131232655;
    public static int icon_close = 2131232658;
    public static int icon_close_select_album = 2131232660;
    public static int icon_close_select_multi = 2131232661;
    public static int icon_empty_view = 2131232673;
    public static int icon_select_multi_picture_arrow_down = 2131232682;
    public static int icon_select_multi_picture_arrow_down_dark = 2131232683;
    public static int icon_select_multi_picture_arrow_down_unselect = 2131232684;
    public static int icon_select_multi_picture_arrow_up = 2131232685;
    public static int icon_select_multi_picture_arrow_up_dark = 2131232686;
    public static int icon_select_multi_picture_back = 2131232687;
    public static int icon_select_multi_picture_not_select = 2131232688;
    public static int icon_select_multi_picture_select = 2131232689;
    public static int icon_select_multi_picture_take_photo = 2131232690;
    public static int icon_select_multi_picture_take_photo_dark = 2131232691;
    public static int icon_select_picture_arrow_down = 2131232692;
    public static int icon_select_picture_arrow_up = 2131232693;
    public static int icon_switch_camera = 2131232702;
    public static int icon_take_photo = 2131232703;
    public static int img_profile_modify_guide = 2131232711;
    public static int level_hg_icon = 2131232733;
    public static int level_jp_icon = 2131232734;
    public static int level_yp_icon = 2131232735;
    public static int level_zs_icon = 2131232736;
    public static int line = 2131232737;
    public static int link = 2131232738;
    public static int list_selector = 2131232745;
    public static int listen_download_day = 2131232746;
    public static int loading_ball = 2131232748;
    public static int menu_list_selector = 2131232751;
    public static int nc_goto_back = 2131232772;
    public static int notification_small = 2131232788;
    public static int offline_new_folder = 2131232793;
    public static int online_search_icon = 2131232794;
    public static int online_search_icon_gray = 2131232795;
    public static int online_search_voice_icon = 2131232796;
    public static int pb_replay_icon = 2131232832;
    public static int pic_book_pb_icon_ct = 2131232842;
    public static int pic_book_video_afx_bg = 2131232843;
    public static int pic_book_video_icon_ct = 2131232844;
    public static int pic_book_video_share_icon = 2131232845;
    public static int pic_scan_convert_progress = 2131232846;
    public static int private_doc_flag_icon = 2131232857;
    public static int progressbar_bg = 2131232864;
    public static int progressbar_drawable = 2131232867;
    public static int ptr_refresh_arrow = 2131232868;
    public static int pull_to_refresh_loading = 2131232869;
    public static int qa_debug_tool = 2131232873;
    public static int reader_share_friend = 2131232880;
    public static int reader_share_mail_day = 2131232884;
    public static int reader_share_qq = 2131232888;
    public static int reader_share_qzone = 2131232890;
    public static int reader_share_save_pic = 2131232892;
    public static int reader_share_weibo = 2131232893;
    public static int reader_share_weixin = 2131232895;
    public static int reader_top_vip_tips_bg = 2131232897;
    public static int reader_tts_speak_normal = 2131232898;
    public static int reader_tts_speak_speaking = 2131232899;
    public static int recommend_bg_doc_cover = 2131232901;
    /**
     * The rect_shape_ names with leading digits are ordered as text, not as numbers:
     * rect_shape_10_... and rect_shape_11_... come before rect_shape_5_... (2131232925), and the
     * names starting with rect_shape_ffffff come last. Within this run, 2131232927 and 2131232933
     * are skipped.
     */
    public static int rect_shape_10_00000000_80000000 = 2131232902;
    public static int rect_shape_10_00000000_stroke_80000000 = 2131232903;
    public static int rect_shape_10_181818_top = 2131232904;
    public static int rect_shape_10_cc000000 = 2131232905;
    public static int rect_shape_10_ffffff = 2131232906;
    public static int rect_shape_10_ffffff_bottom = 2131232907;
    public static int rect_shape_10_ffffff_stroke_eeeeee_8 = 2131232908;
    public static int rect_shape_10_ffffff_top = 2131232909;
    public static int rect_shape_11_000000_bottom = 2131232910;
    public static int rect_shape_11_2e2b2b_bottom = 2131232911;
    public static int rect_shape_11_ffffff = 2131232912;
    public static int rect_shape_11_ffffff_bottom = 2131232913;
    public static int rect_shape_12_ffffff = 2131232914;
    public static int rect_shape_13_e6f1ff = 2131232915;
    public static int rect_shape_16_ffffff = 2131232916;
    public static int rect_shape_18_ffffff = 2131232917;
    public static int rect_shape_18_ffffff_top = 2131232918;
    public static int rect_shape_20_00000000_top = 2131232919;
    public static int rect_shape_20_ffffff_bottom = 2131232920;
    public static int rect_shape_20_ffffff_top = 2131232921;
    public static int rect_shape_22_1affffff = 2131232922;
    public static int rect_shape_25_ffffff = 2131232923;
    public static int rect_shape_40_ffffff = 2131232924;
    public static int rect_shape_5_00ffffff = 2131232925;
    public static int rect_shape_5_1affffff = 2131232926;
    public static int rect_shape_7_6600000 = 2131232928;
    public static int rect_shape_7_ffffff_stroke_eeeeee = 2131232929;
    public static int rect_shape_8_99000000 = 2131232930;
    public static int rect_shape_8_ff7733 = 2131232931;
    public static int rect_shape_9_9900000 = 2131232932;
    public static int rect_shape_ffffff_stroke_e2e2e2_8 = 2131232934;
    public static int rect_shape_ffffff_stroke_e5e5e5_6 = 2131232935;
    public static int rect_shape_ffffff_stroke_eeeeee_3 = 2131232936;
    public static int render_placeholder = 2131232940;
    public static int rotate_progress_img = 2131232946;
    public static int sc_doc_item_more = 2131233195;
    public static int school_more_bg = 2131233197;
    public static int search_clear_img_3 = 2131233198;
    public static int selector_dialog_left = 2131233232;
    public static int selector_dialog_right = 2131233233;
    public static int selector_dialog_right_online_one = 2131233234;
    public static int shap_newuser_green_btn = 2131233252;
    public static int shap_newuser_non_btn = 2131233253;
    public static int shape_11_4d000000 = 2131233255;
    public static int shape_18_ffffbde_ffffff = 2131233256;
    public static int shape_22_fc783e_fd503e = 2131233257;
    public static int shape_25_4d000000 = 2131233258;
    public static int shape_28_000000 = 2131233259;
    public static int shape_agree_bg = 2131233265;
    public static int shape_auth_btn_bg = 2131233270;
    public static int shape_auth_btn_bg_grey = 2131233271;
    public static int shape_circle_card_bg = 2131233279;
    public static int shape_circle_card_bg_night = 2131233280;
    public static int shape_cloud_space_dialog_btn_bg = 2131233286;
    public static int shape_disagree_bg = 2131233291;
    public static int shape_gift_audio_bg = 2131233307;
    public static int shape_gradient_99000000 = 2131233309;
    public static int shape_gradient_cp_tag_rank_bg = 2131233312;
    public static int shape_gradient_doc_edit = 2131233313;
    public static int shape_gradient_f5f5f5 = 2131233314;
    public static int shape_gradient_ffffff = 2131233315;
    public static int shape_gradient_ffffff_f5f6f7 = 2131233316;
    public static int shape_gradient_home_list_top = 2131233318;
    public static int shape_green_btn = 2131233321;
    public static int shape_green_btn_light = 2131233322;
    public static int shape_green_btn_pressed = 2131233323;
    public static int shape_green_stroke = 2131233324;
    public static int shape_green_stroke_pressed = 2131233325;
    public static int shape_grey_btn = 2131233326;
    public static int shape_grey_stroke = 2131233327;
    public static int shape_grey_stroke_pressed = 2131233328;
    public static int shape_namal_grad_btn = 2131233333;
    public static int shape_new_common_tip_left_btn = 2131233335;
    public static int shape_operate_bottom_bg = 2131233336;
    public static int shape_pain_wall_btn_bg = 2131233343;
    public static int shape_pb_operate_top_bg = 2131233344;
    public static int shape_pic_operate_top_bg = 2131233345;
    public static int shape_privacy_dialog_bg = 2131233348;
    /**
     * The shape_rect_ names are likewise sorted as text. shape_rect_03b668_24 (2131233358) comes
     * before shape_rect_03b668_5 (2131233360), and shape_rect_03b668_8 (2131233361) comes after
     * both.
     */
    public static int shape_rect_00000000_stroke_666666 = 2131233352;
    public static int shape_rect_0075ff_5 = 2131233353;
    public static int shape_rect_03b668_11 = 2131233354;
    public static int shape_rect_03b668_14 = 2131233355;
    public static int shape_rect_03b668_24 = 2131233358;
    public static int shape_rect_03b668_5 = 2131233360;
    public static int shape_rect_03b668_8 = 2131233361;
    public static int shape_rect_08000000_24 = 2131233362;
    public static int shape_rect_0d000000_8 = 2131233363;
    public static int shape_rect_181818_5 = 2131233364;
    public static int shape_rect_1a0075ff_20 = 2131233366;
    public static int shape_rect_1a0075ff_3 = 2131233367;
    public static int shape_rect_1a03b668_3 = 2131233368;
    public static int shape_rect_1a03b668_8 = 2131233369;
    public static int shape_rect_1a858585_33 = 2131233370;
    public static int shape_rect_1af7603e_3 = 2131233371;
    public static int shape_rect_1f1f1f_10 = 2131233372;
    public static int shape_rect_20a884_14 = 2131233374;
    public static int shape_rect_20a884_8 = 2131233375;
    public static int shape_rect_23262f_5 = 2131233376;
    public static int shape_rect_333333_8 = 2131233378;
    public static int shape_rect_33ff7733_35 = 2131233379;
    public static int shape_rect_4d03b668_14 = 2131233381;
    public static int shape_rect_66000000_00000000 = 2131233383;
    public static int shape_rect_66000000_3 = 2131233384;
    public static int shape_rect_66000000_8 = 2131233385;
    public static int shape_rect_b2b2b2_5 = 2131233386;
    public static int shape_rect_b3000000_18 = 2131233387;
    public static int shape_rect_b3ffffff_13 = 2131233388;
    public static int shape_rect_bottom_white_18 = 2131233390;
    public static int shape_rect_cc000000_18 = 2131233391;
    public static int shape_rect_clear_stroke_66white = 2131233393;
    public static int shape_rect_cp_orange_radius_29 = 2131233395;
    public static int shape_rect_efefef_8 = 2131233397;
    public static int shape_rect_f0f2f6_8 = 2131233398;
    public static int shape_rect_f0f4fa_10 = 2131233399;
    public static int shape_rect_f0f4fa_18_top = 2131233400;
    public static int shape_rect_f2f4f7_11 = 2131233402;
    public static int shape_rect_f2ffffff_10 = 2131233404;
    public static int shape_rect_f5f5f5_10 = 2131233405;
    public static int shape_rect_f5f5f5_5 = 2131233409;
    public static int shape_rect_f5f5f5_8 = 2131233410;
    public static int shape_rect_f5f5f5_stroke_979797 = 2131233411;
    public static int shape_rect_f5f6fa_3 = 2131233412;
    public static int shape_rect_f5f7fa_11 = 2131233413;
    public static int shape_rect_f6f6f6_35 = 2131233414;
    public static int shape_rect_f7f8fa_29 = 2131233415;
    public static int shape_rect_f7f8fa_7 = 2131233416;
    public static int shape_rect_ff7733_11 = 2131233419;
    public static int shape_rect_ff7733_3 = 2131233421;
    public static int shape_rect_ff7733_33 = 2131233423;
    public static int shape_rect_ff7733_5 = 2131233424;
    public static int shape_rect_ff7733_8 = 2131233425;
    public static int shape_rect_ffe0d0_11 = 2131233426;
    public static int shape_rect_ffffff_18 = 2131233430;
    public static int shape_rect_ffffff_18_top = 2131233431;
    public static int shape_rect_ffffff_20 = 2131233433;
    public static int shape_rect_ffffff_24_cccccc = 2131233434;
    public static int shape_rect_green_24 = 2131233438;
    public static int shape_rect_top_round_e61f1f1f_18 = 2131233446;
    public static int shape_red_point = 2131233448;
    public static int shape_rmb_doc_btn = 2131233449;
    public static int shape_round_bg_10_1f1f1f = 2131233450;
    public static int shape_round_bg_10_black = 2131233451;
    public static int shape_round_bg_10_f2f6f8 = 2131233452;
    public static int shape_round_bg_10_f6f6f6 = 2131233453;
    public static int shape_round_bg_10_ffffff = 2131233454;
    public static int shape_round_bg_3_ffffff = 2131233455;
    public static int shape_round_bg_3_ffffff_border_ff753a = 2131233456;
    public static int shape_round_bg_8_03b668 = 2131233457;
    public static int shape_round_bg_8_ffffff_border_d9dee5 = 2131233458;
    public static int shape_round_bg_white_vip_doc = 2131233459;
    public static int shape_screenshot_guide = 2131233461;
    public static int shape_share_white_btn = 2131233463;
    public static int shape_toast = 2131233470;
    public static int shape_top_round_bg_0a1116 = 2131233472;
    public static int shape_top_round_bg_10_ffffff = 2131233473;
    public static int shape_top_round_bg_11_white = 2131233474;
    public static int shape_top_round_bg_15_f7000000 = 2131233475;
    public static int shape_top_round_bg_15_white = 2131233476;
    public static int shape_top_round_bg_18_white = 2131233477;
    public static int shape_top_round_bg_5_shadow = 2131233478;
    public static int shape_top_round_bg_9_ffffff = 2131233479;
    public static int shape_top_round_bg_f5f5f5 = 2131233480;
    public static int shape_top_round_bg_white = 2131233481;
    public static int shape_translucent_green = 2131233482;
    public static int shape_video_tip_bg = 2131233488;
    public static int shape_voucher_namal_bg = 2131233491;
    public static int shape_voucher_namal_btn_bg = 2131233492;
    public static int shape_white_10 = 2131233495;
    public static int shape_white_circle = 2131233497;
    /**
     * sk_icon jumps to 2131233544 from 2131233497 on the line above. The two sliding_icon names
     * that follow take the next two values, 2131233545 and 2131233546.
     */
    public static int sk_icon = 2131233544;
    public static int sliding_icon_new = 2131233545;
    public static int sliding_icon_vip = 2131233546;
    public static int tab_container_page_back = 2131233565;
    public static int theme_progress_drawable = 2131233586;
    public static int theme_selected_tip_left_icon = 2131233587;
    public static int tip_arrow_bottom = 2131233588;
    public static int tip_arrow_up_white = 2131233589;
    public static int tip_dialog_shape = 2131233590;
    public static int tips_text_bg = 2131233593;
    public static int title_checkbox = 2131233594;
    public static int title_checkbox_normal = 2131233595;
    public static int title_checkbox_pressed = 2131233596;
    public static int translate_up_arrow = 2131233614;
    public static int verification_background = 2131233629;
    public static int vertical_dotted_line = 2131233630;
    public static int vip_doc_temp_down_done_arrow = 2131233634;
    public static int vip_no_ad_toast_bg = 2131233638;
    /**
     * The four voucher_ names hold the consecutive values 2131233650 to 2131233653 in the text
     * order 10, 15, 3, 5. So voucher_3 is 2131233652, not the smallest of the four.
     */
    public static int voucher_10 = 2131233650;
    public static int voucher_15 = 2131233651;
    public static int voucher_3 = 2131233652;
    public static int voucher_5 = 2131233653;
    /**
     * The wallet_pay_ values cover 2131233989 to 2131233999 but skip 2131233992, 2131233994 and
     * 2131233995. Walking this range with a step of one would hit values no field here holds.
     */
    public static int wallet_pay_alipy = 2131233989;
    public static int wallet_pay_arrow = 2131233990;
    public static int wallet_pay_baifubao = 2131233991;
    public static int wallet_pay_checked = 2131233993;
    public static int wallet_pay_icon_wkb = 2131233996;
    public static int wallet_pay_un_checked = 2131233997;
    public static int wallet_pay_vip = 2131233998;
    public static int wallet_pay_wacher = 2131233999;
    public static int wk_empty_data = 2131234070;
    /**
     * The 22 wk_food_ptrefrush names fill 2131234071 to 2131234092 in text order: 1, 10 to 19, 2,
     * 20 to 22, 3 to 9. The value for frame N is therefore not 2131234071 plus N minus 1. For N =
     * 2 that formula gives 2131234072, but wk_food_ptrefrush2 holds 2131234082, and 2131234072
     * belongs to wk_food_ptrefrush10.
     */
    public static int wk_food_ptrefrush1 = 2131234071;
    public static int wk_food_ptrefrush10 = 2131234072;
    public static int wk_food_ptrefrush11 = 2131234073;
    public static int wk_food_ptrefrush12 = 2131234074;
    public static int wk_food_ptrefrush13 = 2131234075;
    public static int wk_food_ptrefrush14 = 2131234076;
    public static int wk_food_ptrefrush15 = 2131234077;
    public static int wk_food_ptrefrush16 = 2131234078;
    public static int wk_food_ptrefrush17 = 2131234079;
    public static int wk_food_ptrefrush18 = 2131234080;
    public static int wk_food_ptrefrush19 = 2131234081;
    public static int wk_food_ptrefrush2 = 2131234082;
    public static int wk_food_ptrefrush20 = 2131234083;
    public static int wk_food_ptrefrush21 = 2131234084;
    public static int wk_food_ptrefrush22 = 2131234085;
    public static int wk_food_ptrefrush3 = 2131234086;
    public static int wk_food_ptrefrush4 = 2131234087;
    public static int wk_food_ptrefrush5 = 2131234088;
    public static int wk_food_ptrefrush6 = 2131234089;
    public static int wk_food_ptrefrush7 = 2131234090;
    public static int wk_food_ptrefrush8 = 2131234091;
    public static int wk_food_ptrefrush9 = 2131234092;
    public static int wk_skin_op_bg = 2131234093;
    public static int wk_skin_op_close = 2131234094;
    /**
     * After wk_skin_op_close (2131234094) the values skip to 2131234098. wkb_red_icon (2131234102)
     * then follows wkb_gray_icon (2131234099) with two unused values between them.
     */
    public static int wkb_discount_red_bg = 2131234098;
    public static int wkb_gray_icon = 2131234099;
    public static int wkb_red_icon = 2131234102;
    public static int wkn_vip_doc_send_mail = 2131234103;
    public static int wkn_vip_doc_send_qq = 2131234104;
    public static int wkn_vip_doc_send_wechat = 2131234105;
    /**
     * This is the only instance field. The transient modifier keeps it out of default Java
     * serialization, and no code in this class reads or writes it, so each instance holds null
     * here unless other code assigns it.
     */
    public transient FieldHolder $fh;

    /**
     * Even when $ic is null this constructor has an empty body and does no work. It exists only so
     * the runtime hook can take part when an instance is created.
     */
    private R$drawable() {
        // The hook is copied into a local once, so the null check and both calls below use the
        // same object even if another thread reassigns $ic in the meantime.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context is made for each construction, so flags and thisArg from one
            // construction never carry over into another.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The same number, 65536, is passed here and to invokeInitBody below. The context is
            // passed before anything reads its flag, so the hook has the chance to set the flag
            // during this call.
            interceptable.invokeUnInit(65536, newInitContext);
            // flag is read only after invokeUnInit returns, so it holds whatever value the hook
            // left in the context.
            int flag = newInitContext.flag;
            // Only bit 0 decides the path. A flag of 1 or 3 enters the branch and hands control to
            // the hook; a flag of 0 or 2 skips it, and construction ends with no further work.
            if ((flag & 1) != 0) {
                int staticFlag = flag & 2;
                // thisArg must be set before invokeInitBody runs. If the assignment came after the
                // call, the hook would see the field's earlier value during the call instead of
                // this instance.
                newInitContext.thisArg = this;
                // The hook receives the same context it saw in invokeUnInit, now carrying this
                // instance. No statements follow the if blocks, so the return below exits exactly
                // as falling through would.
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
