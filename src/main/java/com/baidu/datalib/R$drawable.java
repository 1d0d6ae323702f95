/*
 * Maps the module's drawable names to integer ids through public static int fields, so other code
 * can use a drawable by name without creating an instance. The values are assigned once when the
 * class is initialized, in a single list ordered by name in which the ids also rise strictly.
 * Construction is private. The constructor runs code only when the shared Titan interceptor $ic is
 * non-null. In that case it creates an InitContext, lets the interceptor inspect it, and depending
 * on the returned flag hands the new instance to the interceptor to run the body.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The class is final and its only constructor is private, so no subclass or outside code can
 * create an instance; all of its values are reached through the static fields.
 */
public final class R$drawable {
    /**
     * $ic is shared by every instance and defaults to null. The constructor reads it once and does
     * extra work only when it is set.
     */
    public static Interceptable $ic;
    /**
     * None of the fields are final, so their values are not compile-time constants. Code that
     * reads them loads them from this class at run time, and reassigning a field changes what
     * every later reader sees.
     */
    public static int background = 2131230845;
    public static int bg_ai_creation_press_to_speak = 2131230887;
    public static int bg_ai_paint_share = 2131230888;
    public static int bg_ai_paint_share_pic = 2131230889;
    public static int bg_convert_night = 2131230961;
    public static int bg_data_lib_top_header = 2131230978;
    public static int bg_delete_btn = 2131231005;
    public static int bg_delete_container = 2131231006;
    public static int bg_doc_cover = 2131231012;
    public static int bg_doc_edit_ai_function_input_shadow = 2131231013;
    public static int bg_doc_edit_ai_function_panel2 = 2131231014;
    /**
     * The numbering skips one value between bg_doc_edit_ai_function_panel2 and this entry, so not
     * every id in the covered range has a field in this class.
     */
    public static int bg_doc_edit_ai_tip_new = 2131231016;
    public static int bg_doc_edit_create_ppt_bubble = 2131231017;
    public static int bg_doc_edit_create_ppt_guide = 2131231018;
    public static int bg_doc_edit_gesture_new_doc = 2131231020;
    public static int bg_doc_edit_gesture_new_doc_guide = 2131231021;
    public static int bg_doc_edit_history_tag = 2131231022;
    /**
     * There is another one-value gap before this entry, after bg_doc_edit_history_tag. Do not rely
     * on consecutive numbering when reading the ids across a block.
     */
    public static int bg_doc_edit_input_bar = 2131231024;
    public static int bg_doc_edit_preview = 2131231025;
    public static int bg_doc_edit_preview_function_item = 2131231026;
    public static int bg_doc_edit_preview_input = 2131231027;
    public static int bg_doc_edit_preview_shadow = 2131231028;
    public static int bg_doc_edit_preview_template_function_item = 2131231029;
    public static int bg_doc_edit_template_preview = 2131231031;
    public static int bg_doc_edit_voice_speak = 2131231032;
    public static int bg_doc_edit_voice_view = 2131231033;
    public static int bg_heuristic_gradient_shadow = 2131231049;
    public static int bg_item_tag_audio = 2131231068;
    /**
     * The audio and video tag entries are one apart only because their names sort next to each
     * other. Each still has to be read through its own field.
     */
    public static int bg_item_tag_video = 2131231069;
    public static int bg_main_tab_indicator_new = 2131231073;
    public static int bg_main_tab_item_indicator = 2131231074;
    public static int bg_main_tab_item_indicator_new = 2131231075;
    public static int bg_media_cover = 2131231077;
    public static int bg_ppt_chat_shadow = 2131231112;
    public static int bg_ppt_convert_view = 2131231113;
    public static int bg_progress_cloud_space = 2131231118;
    public static int bg_prompt_voice_rv_gradual_shadow_left = 2131231119;
    public static int bg_prompt_voice_rv_gradual_shadow_right = 2131231120;
    public static int bg_recommend_add = 2131231140;
    public static int bg_resume_example_tag = 2131231149;
    public static int editor_limited_left_icon = 2131231478;
    /**
     * The fail variant sorts before the plain progress entry, so it holds the lower of the two
     * adjacent values.
     */
    public static int file_upload_fail_progress = 2131231712;
    public static int file_upload_progress = 2131231713;
    public static int ic_arrow_down = 2131231813;
    /**
     * ic_arrow_down and ic_arrow_up are three apart (…1813 and …1816), so one arrow id cannot be
     * reached from the other by a fixed offset.
     */
    public static int ic_arrow_up = 2131231816;
    /**
     * The five center_func entries occupy the consecutive values …1839 to …1843, in name order.
     */
    public static int ic_center_func_ai_create = 2131231839;
    public static int ic_center_func_collapse = 2131231840;
    public static int ic_center_func_expand = 2131231841;
    public static int ic_center_func_head_think = 2131231842;
    public static int ic_center_func_outline = 2131231843;
    public static int ic_collection_login_arrow = 2131231869;
    public static int ic_collection_login_tip = 2131231870;
    /**
     * The seven cp entries from here down run without gaps, from …1940 to …1946.
     */
    public static int ic_cp_long_share_close_btn = 2131231940;
    public static int ic_cp_ppt_share_email = 2131231941;
    public static int ic_cp_ppt_share_more = 2131231942;
    public static int ic_cp_ppt_share_pdf = 2131231943;
    public static int ic_cp_ppt_share_pic = 2131231944;
    public static int ic_cp_ppt_share_qq = 2131231945;
    public static int ic_cp_ppt_share_wx = 2131231946;
    /**
     * The data_lib entries run from …1969 to …1974. After that, ic_datalib_top_back skips …1975.
     */
    public static int ic_data_lib_add = 2131231969;
    public static int ic_data_lib_ai_creation_cover = 2131231970;
    public static int ic_data_lib_default_avatar = 2131231971;
    public static int ic_data_lib_search = 2131231972;
    public static int ic_data_lib_search_loading = 2131231973;
    public static int ic_data_lib_select_folder_empty = 2131231974;
    public static int ic_datalib_top_back = 2131231976;
    public static int ic_doc_edit_ai = 2131232072;
    public static int ic_doc_edit_ai_history = 2131232073;
    public static int ic_doc_edit_ai_history_delete = 2131232074;
    public static int ic_doc_edit_ai_sel = 2131232075;
    /**
     * Each align entry is followed by its _select form, one value higher. This holds only within
     * this block, because the variant happens to sort directly after its base name.
     */
    public static int ic_doc_edit_align_all = 2131232076;
    public static int ic_doc_edit_align_all_select = 2131232077;
    public static int ic_doc_edit_align_center = 2131232078;
    public static int ic_doc_edit_align_center_select = 2131232079;
    public static int ic_doc_edit_align_left = 2131232080;
    public static int ic_doc_edit_align_left_select = 2131232081;
    public static int ic_doc_edit_align_right = 2131232082;
    public static int ic_doc_edit_align_right_select = 2131232083;
    public static int ic_doc_edit_catalog = 2131232084;
    public static int ic_doc_edit_catalog_dialog_close = 2131232085;
    public static int ic_doc_edit_catalog_dialog_empty = 2131232086;
    public static int ic_doc_edit_catalog_outside = 2131232087;
    public static int ic_doc_edit_collected = 2131232088;
    public static int ic_doc_edit_color_select = 2131232089;
    public static int ic_doc_edit_counter_tip = 2131232090;
    public static int ic_doc_edit_data_lib_share = 2131232091;
    public static int ic_doc_edit_expand_down = 2131232092;
    public static int ic_doc_edit_expand_up = 2131232093;
    public static int ic_doc_edit_gesture_new_doc = 2131232094;
    public static int ic_doc_edit_history = 2131232095;
    public static int ic_doc_edit_history_item_close = 2131232096;
    public static int ic_doc_edit_indent = 2131232097;
    public static int ic_doc_edit_indent_gray = 2131232098;
    public static int ic_doc_edit_input_keyboard = 2131232099;
    /**
     * ic_doc_edit_more and ic_doc_edit_more_sel are two apart (…2101 and …2103) because
     * ic_doc_edit_more_color sorts between them. A state pair is therefore not always adjacent.
     */
    public static int ic_doc_edit_more = 2131232101;
    public static int ic_doc_edit_more_color = 2131232102;
    public static int ic_doc_edit_more_sel = 2131232103;
    public static int ic_doc_edit_new = 2131232104;
    public static int ic_doc_edit_newuser_ai_guide_bg = 2131232105;
    public static int ic_doc_edit_newuser_voice_guide_bg = 2131232107;
    public static int ic_doc_edit_next = 2131232108;
    public static int ic_doc_edit_next_gray = 2131232109;
    public static int ic_doc_edit_none_color = 2131232110;
    public static int ic_doc_edit_outdent = 2131232111;
    public static int ic_doc_edit_outdent_gray = 2131232112;
    public static int ic_doc_edit_paragraph = 2131232113;
    public static int ic_doc_edit_paragraph_sel = 2131232114;
    public static int ic_doc_edit_pre = 2131232115;
    public static int ic_doc_edit_pre_gray = 2131232116;
    public static int ic_doc_edit_preview_keyboard_btn = 2131232117;
    public static int ic_doc_edit_prompt_item_history = 2131232118;
    public static int ic_doc_edit_prompt_voice_back = 2131232119;
    /**
     * The save group has four entries with distinct values, …2121 to …2124. Each state needs its
     * own field.
     */
    public static int ic_doc_edit_save = 2131232121;
    public static int ic_doc_edit_save_gray = 2131232122;
    public static int ic_doc_edit_save_success = 2131232123;
    public static int ic_doc_edit_saveing = 2131232124;
    public static int ic_doc_edit_second_list_back = 2131232125;
    public static int ic_doc_edit_typeface = 2131232126;
    public static int ic_doc_edit_typeface_sel = 2131232127;
    public static int ic_doc_edit_uncollect = 2131232128;
    public static int ic_doc_edit_voice_keyboard = 2131232129;
    public static int ic_doc_edit_word_count = 2131232130;
    public static int ic_doc_edit_word_search = 2131232131;
    public static int ic_doc_edit_word_search_next = 2131232132;
    public static int ic_doc_edit_word_search_pre = 2131232133;
    public static int ic_download_notice = 2131232137;
    /**
     * Between ic_edit_rename (…2144) and ic_edit_unable (…2146) one value has no field in this
     * class.
     */
    public static int ic_edit = 2131232139;
    public static int ic_edit_add = 2131232140;
    public static int ic_edit_added = 2131232141;
    public static int ic_edit_delete = 2131232142;
    public static int ic_edit_doc_input_back = 2131232143;
    public static int ic_edit_rename = 2131232144;
    public static int ic_edit_unable = 2131232146;
    public static int ic_empty_ai = 2131232148;
    public static int ic_empty_audio = 2131232149;
    public static int ic_empty_doc = 2131232150;
    /**
     * The five export entries hold the consecutive values …2154 to …2158.
     */
    public static int ic_export_excel = 2131232154;
    public static int ic_export_pdf = 2131232155;
    public static int ic_export_ppt = 2131232156;
    public static int ic_export_txt = 2131232157;
    public static int ic_export_word = 2131232158;
    /**
     * The filter entries run from …2164 to …2171 with no gaps, in name order.
     */
    public static int ic_filter_black = 2131232164;
    public static int ic_filter_doc = 2131232165;
    public static int ic_filter_green = 2131232166;
    public static int ic_filter_pdf = 2131232167;
    public static int ic_filter_ppt = 2131232168;
    public static int ic_filter_txt = 2131232169;
    public static int ic_filter_unable = 2131232170;
    public static int ic_filter_xls = 2131232171;
    /**
     * The folder block has several gaps: …2185 is followed directly by …2190. Ids between those
     * two have no field here.
     */
    public static int ic_folder = 2131232185;
    public static int ic_folder_big = 2131232190;
    public static int ic_folder_cloud = 2131232191;
    public static int ic_folder_copy = 2131232192;
    public static int ic_folder_delete = 2131232193;
    public static int ic_folder_detail_add = 2131232194;
    public static int ic_folder_edit = 2131232197;
    public static int ic_folder_move = 2131232199;
    public static int ic_folder_print = 2131232200;
    public static int ic_folder_send = 2131232201;
    public static int ic_folder_share = 2131232202;
    public static int ic_folder_small = 2131232203;
    public static int ic_folder_view_more = 2131232205;
    public static int ic_image_generation_tag = 2131232235;
    public static int ic_indicator_selected_new = 2131232239;
    public static int ic_item_audio = 2131232242;
    public static int ic_item_video = 2131232249;
    public static int ic_login = 2131232264;
    public static int ic_login_close = 2131232265;
    public static int ic_make_folder = 2131232269;
    public static int ic_new_doc_edit_bottom_voice = 2131232310;
    public static int ic_new_doc_edit_input_voice = 2131232311;
    public static int ic_new_doc_edit_preview_keyboard_btn = 2131232312;
    public static int ic_new_doc_edit_preview_send_empty_btn = 2131232313;
    public static int ic_new_up_doc_edit_bottom_voice = 2131232318;
    public static int ic_note_empty_style = 2131232321;
    public static int ic_one_key_convert_to_ppt = 2131232322;
    public static int ic_pic_share_close = 2131232350;
    /**
     * From here through ic_ppt_edit_shape_up_down_arrow, 57 fields hold the unbroken range …2363
     * to …2419, one value per name.
     */
    public static int ic_ppt_edit_add = 2131232363;
    public static int ic_ppt_edit_add_template = 2131232364;
    /**
     * ic_ppt_edit_align (…2365) and ic_ppt_edit_align_sel (…2376) are eleven apart, because the
     * align_bottom through align_right entries and their _sel forms sort between them.
     */
    public static int ic_ppt_edit_align = 2131232365;
    public static int ic_ppt_edit_align_bottom = 2131232366;
    public static int ic_ppt_edit_align_bottom_sel = 2131232367;
    public static int ic_ppt_edit_align_center_horizontal = 2131232368;
    public static int ic_ppt_edit_align_center_horizontal_sel = 2131232369;
    public static int ic_ppt_edit_align_center_vertical = 2131232370;
    public static int ic_ppt_edit_align_center_vertical_sel = 2131232371;
    public static int ic_ppt_edit_align_left = 2131232372;
    public static int ic_ppt_edit_align_left_sel = 2131232373;
    public static int ic_ppt_edit_align_right = 2131232374;
    public static int ic_ppt_edit_align_right_sel = 2131232375;
    public static int ic_ppt_edit_align_sel = 2131232376;
    public static int ic_ppt_edit_align_top = 2131232377;
    public static int ic_ppt_edit_align_top_sel = 2131232378;
    public static int ic_ppt_edit_delete = 2131232379;
    /**
     * Each hierarchy entry and its _sel form are one apart. Up and down are still separate pairs
     * with separate values.
     */
    public static int ic_ppt_edit_hierarchy_bottom = 2131232380;
    public static int ic_ppt_edit_hierarchy_bottom_sel = 2131232381;
    public static int ic_ppt_edit_hierarchy_down = 2131232382;
    public static int ic_ppt_edit_hierarchy_down_sel = 2131232383;
    public static int ic_ppt_edit_hierarchy_top = 2131232384;
    public static int ic_ppt_edit_hierarchy_top_sel = 2131232385;
    public static int ic_ppt_edit_hierarchy_up = 2131232386;
    public static int ic_ppt_edit_hierarchy_up_sel = 2131232387;
    public static int ic_ppt_edit_insert_shape = 2131232388;
    public static int ic_ppt_edit_insert_text = 2131232389;
    public static int ic_ppt_edit_insert_text_sel = 2131232390;
    /**
     * The six line entries are numbered by their sorted names, …2391 to …2396, and the number does
     * not encode any line style.
     */
    public static int ic_ppt_edit_line_arrow_dl = 2131232391;
    public static int ic_ppt_edit_line_arrow_sl = 2131232392;
    public static int ic_ppt_edit_line_dl = 2131232393;
    public static int ic_ppt_edit_line_single_arrow_dl = 2131232394;
    public static int ic_ppt_edit_line_single_arrow_sl = 2131232395;
    public static int ic_ppt_edit_line_sl = 2131232396;
    public static int ic_ppt_edit_save = 2131232397;
    public static int ic_ppt_edit_save_gray = 2131232398;
    /**
     * The shape entries continue the ppt block in name order, so a shape inserted by name would
     * sit between existing values.
     */
    public static int ic_ppt_edit_shape_bubble = 2131232399;
    public static int ic_ppt_edit_shape_color = 2131232400;
    public static int ic_ppt_edit_shape_color_sel = 2131232401;
    public static int ic_ppt_edit_shape_diamond = 2131232402;
    public static int ic_ppt_edit_shape_four_arrow = 2131232403;
    public static int ic_ppt_edit_shape_left_curve_arrow = 2131232404;
    public static int ic_ppt_edit_shape_octagon = 2131232405;
    public static int ic_ppt_edit_shape_parallelogram = 2131232406;
    public static int ic_ppt_edit_shape_pentagon = 2131232407;
    public static int ic_ppt_edit_shape_rect = 2131232408;
    public static int ic_ppt_edit_shape_right_arrow = 2131232409;
    public static int ic_ppt_edit_shape_right_curve_arrow = 2131232410;
    public static int ic_ppt_edit_shape_right_short_arrow = 2131232411;
    public static int ic_ppt_edit_shape_right_triangle = 2131232412;
    public static int ic_ppt_edit_shape_round = 2131232413;
    public static int ic_ppt_edit_shape_round_rect = 2131232414;
    public static int ic_ppt_edit_shape_star = 2131232415;
    public static int ic_ppt_edit_shape_tag = 2131232416;
    public static int ic_ppt_edit_shape_trapezoid = 2131232417;
    public static int ic_ppt_edit_shape_triangle = 2131232418;
    public static int ic_ppt_edit_shape_up_down_arrow = 2131232419;
    /**
     * After the ppt block ends at …2419, this entry starts at …2423, leaving three values without
     * fields.
     */
    public static int ic_pptx_convert_dialog = 2131232423;
    public static int ic_preview_collapse = 2131232424;
    public static int ic_preview_expand = 2131232425;
    public static int ic_recommend_refresh = 2131232437;
    public static int ic_search_black_arrow_down = 2131232464;
    public static int ic_search_green_arrow_down = 2131232465;
    public static int ic_search_green_arrow_up = 2131232466;
    public static int ic_tab_indicator_dot2 = 2131232515;
    public static int ic_template_checked = 2131232521;
    public static int ic_template_close = 2131232522;
    public static int ic_timeline_marker = 2131232524;
    public static int ic_tip_arrow_up_white = 2131232525;
    /**
     * The tool entries pair a base name with a _selected form, but the order list pair uses
     * _select (…2537 and …2538). A name built by adding one fixed suffix would miss that pair.
     */
    public static int ic_tool_bold = 2131232528;
    public static int ic_tool_bold_selected = 2131232529;
    public static int ic_tool_bullet_list = 2131232530;
    public static int ic_tool_bullet_list_selected = 2131232531;
    public static int ic_tool_center_line = 2131232532;
    public static int ic_tool_center_line_selected = 2131232533;
    public static int ic_tool_italic = 2131232534;
    public static int ic_tool_italic_selected = 2131232535;
    /**
     * One value, …2536, has no field between ic_tool_italic_selected and this entry.
     */
    public static int ic_tool_order_list = 2131232537;
    public static int ic_tool_order_list_select = 2131232538;
    public static int ic_tool_under_line = 2131232539;
    public static int ic_tool_under_line_selected = 2131232540;
    public static int ic_vip_arrow = 2131232629;
    public static int ic_vip_arrow_black = 2131232630;
    public static int ic_vip_unlock = 2131232636;
    public static int icon_back = 2131232656;
    /**
     * The five convert entries hold the consecutive values …2666 to …2670.
     */
    public static int icon_convert_to_excel = 2131232666;
    public static int icon_convert_to_pdf = 2131232667;
    public static int icon_convert_to_picture = 2131232668;
    public static int icon_convert_to_ppt = 2131232669;
    public static int icon_convert_to_word = 2131232670;
    public static int icon_toast_success = 2131232704;
    public static int icon_vip_for_ai_paint = 2131232705;
    /**
     * progress_mask (…2862) and the two cloud space progressbar entries (…2865 and …2866) are not
     * contiguous, so each must be named directly.
     */
    public static int progress_mask = 2131232862;
    public static int progressbar_cloud_space_100_new = 2131232865;
    public static int progressbar_cloud_space_new = 2131232866;
    /**
     * The four selector entries occupy …3242 to …3245 in name order.
     */
    public static int selector_tab_doc_filter = 2131233242;
    public static int selector_tab_indicator_new = 2131233243;
    public static int selector_tab_inside_indicator = 2131233244;
    public static int selector_tab_inside_indicator_new = 2131233245;
    /**
     * The shape_ names are used exactly as written, including their mixed suffixes. Each value is
     * distinct and is read through its own field.
     */
    public static int shape_circle_80white = 2131233277;
    public static int shape_circle_white_bolder_03b668_1 = 2131233282;
    public static int shape_circle_white_bolder_e3e3e3_1 = 2131233283;
    public static int shape_doc_lib_doc_edit_fake_item = 2131233292;
    public static int shape_edit_ai_tip_bg = 2131233297;
    public static int shape_gradient_00000000_0f000000 = 2131233308;
    public static int shape_rect_03b668_28 = 2131233359;
    public static int shape_rect_2603b668_12 = 2131233377;
    public static int shape_rect_border_ebebeb = 2131233389;
    public static int shape_rect_ccffffff_19 = 2131233392;
    public static int shape_rect_download_toast = 2131233396;
    public static int shape_rect_f2f2f2_12 = 2131233401;
    public static int shape_rect_f5f5f5_15 = 2131233406;
    public static int shape_rect_f5f5f5_18 = 2131233407;
    /**
     * shape_rect_f5f5f5_15, _18 and _19_top hold three consecutive values, …3406 to …3408.
     */
    public static int shape_rect_f5f5f5_19_top = 2131233408;
    public static int shape_rect_ffffff_10 = 2131233428;
    public static int shape_rect_ffffff_13 = 2131233429;
    public static int shape_rect_ffffff_18_top = 2131233431;
    public static int shape_rect_ffffff_19 = 2131233432;
    public static int shape_rect_ffffff_9 = 2131233437;
    /**
     * The five shape_rect_round entries form the unbroken run …3439 to …3443.
     */
    public static int shape_rect_round_0075ff_28 = 2131233439;
    public static int shape_rect_round_03b668 = 2131233440;
    public static int shape_rect_round_18_white = 2131233441;
    public static int shape_rect_round_20a884_8 = 2131233442;
    public static int shape_rect_round_white = 2131233443;
    /**
     * This is the last and highest value in the list, so every other field here holds a smaller
     * id.
     */
    public static int view_new_user_browse = 2131233633;
    public transient FieldHolder $fh;

    /**
     * With $ic null, this constructor does nothing beyond the implicit superclass call.
     */
    private R$drawable() {
        // Titan hotfix hook: an installed patch may take over the constructor body.
        Interceptable interceptable = $ic;
        // Because $ic was copied into a local first, the null check and both interceptor calls use
        // the same object even if the static field is reassigned in the meantime.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // invokeUnInit sees the context before any instance is attached to it, and it is
            // passed the same 65536 argument that invokeInitBody receives below.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only bit 1 of the returned flag decides whether the body is handed over. A flag of 3
            // (3 & 1 = 1) reaches invokeInitBody, while a flag of 2 (2 & 1 = 0) skips it, so the
            // constructor finishes having done nothing.
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                // thisArg is set only after invokeUnInit returns, so only invokeInitBody is given
                // the instance under construction.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
