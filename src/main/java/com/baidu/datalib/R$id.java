/*
 * Keeps a fixed table of named int identifiers as public static fields. Their values are assigned
 * from literals in textual order when the class is first initialized. Callers get no instances,
 * because the only constructor is private. Entries are listed in name order by character code, and
 * the values rise with that order, so a field's place in the list and its number line up. The
 * fields are not final, so any code can overwrite one at run time, every read sees the current
 * value, and none counts as a compile-time constant. When the shared $ic hook is present, the
 * private constructor hands construction to it through a fresh InitContext from TitanRuntime in
 * two keyed calls.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Declared final, so no subclass can add or hide members. With the private constructor, this
 * leaves the static fields as the only way the class is used.
 */
public final class R$id {
    /**
     * Shared hook read by the constructor. As a static reference it starts as null, and while it
     * stays null the constructor does nothing. It is public and non-final, so any code can install
     * or clear it, and each construction sees whatever it holds at that moment.
     */
    public static Interceptable $ic;
    /**
     * Opens the table with 2131361894. Each entry is a plain int set by a literal during class
     * initialization, which runs on the first read of any static field here.
     */
    public static int activity_online_h5_layout = 2131361894;
    /**
     * These fields are static but not final, so none of them is a constant expression. A switch
     * cannot use add_btn or any other entry as a case label, and other classes read the live value
     * at run time instead of a copy fixed when they were compiled.
     */
    public static int add_btn = 2131361900;
    /**
     * Values need not be consecutive: add_btn holds 2131361900 and add_folder_mask 2131361902, a
     * step of 2, and add_folder_view follows one step later at 2131361903. Adding an offset to one
     * entry can give an unlisted number; for example, 2131361900 + 1 matches no field.
     */
    public static int add_folder_mask = 2131361902;
    public static int add_folder_view = 2131361903;
    public static int afx_guide = 2131361917;
    public static int ai_assistant_title = 2131361919;
    /**
     * The six ai_creation_ entries occupy 2131361920 through 2131361925 with no gap.
     * ai_assistant_title at 2131361919 makes it seven values in a row, because names sharing a
     * prefix sit together in name order.
     */
    public static int ai_creation_bottom_voice_back_btn = 2131361920;
    public static int ai_creation_bottom_voice_keyboard_btn = 2131361921;
    public static int ai_creation_bottom_voice_layout = 2131361922;
    public static int ai_creation_cover = 2131361923;
    public static int ai_creation_date = 2131361924;
    public static int ai_creation_title = 2131361925;
    /**
     * aigc_chat_container jumps to 2131361935, ten above ai_creation_title. The string "aigc"
     * sorts after every "ai_" name because 'g' (0x67) has a higher character code than '_' (0x5F).
     */
    public static int aigc_chat_container = 2131361935;
    public static int anchor_view = 2131361959;
    public static int animation_view = 2131361967;
    /**
     * auto_entry_edit_tip through auto_saving_icon hold the five consecutive values 2131362008 to
     * 2131362012. auto_save_title sorts before auto_saving_icon because '_' is lower than 'i'.
     */
    public static int auto_entry_edit_tip = 2131362008;
    public static int auto_save_icon = 2131362009;
    public static int auto_save_layout = 2131362010;
    public static int auto_save_title = 2131362011;
    public static int auto_saving_icon = 2131362012;
    public static int back_btn = 2131362033;
    public static int back_layout = 2131362034;
    public static int barrier = 2131362051;
    /**
     * Large gaps are allowed: barrier sits at 2131362051 and bg_cloud_space_progressbar at
     * 2131362203, 152 apart. The number of entries therefore says nothing about the numeric span.
     */
    public static int bg_cloud_space_progressbar = 2131362203;
    public static int blank_area = 2131362237;
    /**
     * The six bottom_ entries spread over eleven numbers, 2131362254 to 2131362264, with five
     * numbers between them matching no field.
     */
    public static int bottom_add_btn = 2131362254;
    public static int bottom_container = 2131362257;
    public static int bottom_delete_btn = 2131362258;
    public static int bottom_rename_btn = 2131362262;
    public static int bottom_share_btn = 2131362263;
    public static int bottom_title = 2131362264;
    public static int browse_history = 2131362270;
    public static int cb_edit = 2131362385;
    /**
     * The cl_ entries run from 2131362442 to cl_view_data_lib_share at 2131362523, a span of 81
     * covering 27 names. Most numbers inside that span match no field of this class.
     */
    public static int cl_batch_download_confirm2 = 2131362442;
    public static int cl_batch_download_wrapper = 2131362443;
    public static int cl_checked_cover = 2131362446;
    public static int cl_container = 2131362449;
    public static int cl_content_container = 2131362451;
    public static int cl_download_notice = 2131362463;
    public static int cl_download_success_toast = 2131362464;
    public static int cl_edit_container = 2131362465;
    public static int cl_edit_doc_tools = 2131362466;
    public static int cl_export_notes_wrapper = 2131362469;
    public static int cl_filter_format_container = 2131362470;
    public static int cl_filter_position_container = 2131362471;
    public static int cl_filter_time_container = 2131362472;
    public static int cl_guide_wrapper = 2131362482;
    public static int cl_limited_root = 2131362487;
    public static int cl_normal_root = 2131362490;
    public static int cl_pic_container = 2131362492;
    public static int cl_recent_section_container = 2131362495;
    public static int cl_result_section_container = 2131362496;
    public static int cl_select_template = 2131362503;
    public static int cl_share = 2131362504;
    public static int cl_share_container = 2131362505;
    public static int cl_title_container = 2131362513;
    public static int cl_tools = 2131362514;
    public static int cl_top_bar_container = 2131362515;
    /**
     * cl_view_data_lib at 2131362522 and cl_view_data_lib_share at 2131362523 show the prefix
     * rule: a name that is a prefix of another sorts first, and here it takes the lower value.
     */
    public static int cl_view_data_lib = 2131362522;
    public static int cl_view_data_lib_share = 2131362523;
    public static int close = 2131362543;
    public static int close_btn = 2131362544;
    public static int cloud_space_account = 2131362548;
    public static int cloud_space_layout = 2131362549;
    public static int cloud_space_progressbar = 2131362551;
    public static int collection_login_tip = 2131362556;
    /**
     * The cons_ names come before the constraint_ names because '_' has a lower character code
     * than 't'. The cons_ entries span 2131362586 to 2131362610, and constraint_container follows
     * at 2131362612.
     */
    public static int cons_align = 2131362586;
    public static int cons_catalog = 2131362589;
    public static int cons_default = 2131362592;
    public static int cons_empty_view = 2131362595;
    public static int cons_number = 2131362600;
    public static int cons_pic = 2131362601;
    public static int cons_retract = 2131362603;
    public static int cons_root = 2131362604;
    public static int cons_shape = 2131362605;
    public static int cons_text = 2131362606;
    public static int cons_word_count = 2131362609;
    public static int cons_word_search = 2131362610;
    public static int constraint_container = 2131362612;
    public static int constraint_editor_wrapper = 2131362615;
    public static int constraint_make_folder = 2131362617;
    public static int constraint_root = 2131362618;
    public static int constraint_search = 2131362619;
    public static int constraint_title = 2131362620;
    public static int constraint_title_bar = 2131362621;
    /**
     * constraint_tool, constraint_tool_down and constraint_tool_up take 2131362622, 2131362623 and
     * 2131362624. The shorter name leads, then the suffixes follow in spelling order.
     */
    public static int constraint_tool = 2131362622;
    public static int constraint_tool_down = 2131362623;
    public static int constraint_tool_up = 2131362624;
    public static int container = 2131362628;
    public static int content_layout = 2131362638;
    public static int cover_container = 2131362693;
    public static int cover_layout = 2131362695;
    public static int cover_ppt_bottom = 2131362696;
    public static int cover_ppt_layout = 2131362697;
    public static int cover_ppt_top = 2131362698;
    /**
     * From data_lib_recommend_item_add to data_lib_vip_item_view_count, thirteen entries take the
     * consecutive values 2131362746 through 2131362758. Within this run the offset matches the
     * position: data_lib_recommend_item_add plus 8 is data_lib_recycler_view at 2131362754.
     */
    public static int data_lib_recommend_item_add = 2131362746;
    public static int data_lib_recommend_item_icon = 2131362747;
    public static int data_lib_recommend_item_layout = 2131362748;
    public static int data_lib_recommend_item_thumb = 2131362749;
    public static int data_lib_recommend_item_title = 2131362750;
    public static int data_lib_recommend_refresh = 2131362751;
    public static int data_lib_recommend_title = 2131362752;
    public static int data_lib_recommend_view_more = 2131362753;
    public static int data_lib_recycler_view = 2131362754;
    public static int data_lib_vip_item_icon = 2131362755;
    public static int data_lib_vip_item_thumb = 2131362756;
    public static int data_lib_vip_item_title = 2131362757;
    public static int data_lib_vip_item_view_count = 2131362758;
    /**
     * The four delete_ values run from 2131362840 to 2131362843. delete_loading_container_view
     * comes before delete_loading_view because 'c' sorts below 'v'.
     */
    public static int delete_btn = 2131362840;
    public static int delete_container = 2131362841;
    public static int delete_loading_container_view = 2131362842;
    public static int delete_loading_view = 2131362843;
    public static int des = 2131362846;
    public static int detail_btn = 2131362853;
    public static int divider = 2131362907;
    public static int divider_line = 2131362908;
    /**
     * The fifteen doc_edit_ entries take 2131362912 through 2131362926 without a gap. For example,
     * doc_edit_back_btn sits at offset 1 and doc_edit_voice_btn at offset 14 from
     * doc_edit_ai_function_container.
     */
    public static int doc_edit_ai_function_container = 2131362912;
    public static int doc_edit_back_btn = 2131362913;
    public static int doc_edit_checkbox = 2131362914;
    public static int doc_edit_input_ai_btn = 2131362915;
    public static int doc_edit_input_container = 2131362916;
    public static int doc_edit_input_shadow = 2131362917;
    public static int doc_edit_input_text = 2131362918;
    public static int doc_edit_input_text_hint = 2131362919;
    public static int doc_edit_resume_example_content = 2131362920;
    public static int doc_edit_resume_example_icon = 2131362921;
    public static int doc_edit_resume_example_tag = 2131362922;
    public static int doc_edit_resume_example_title = 2131362923;
    public static int doc_edit_send_btn = 2131362924;
    public static int doc_edit_template_example_layout = 2131362925;
    public static int doc_edit_voice_btn = 2131362926;
    public static int doc_rename_view = 2131362935;
    public static int edit_bottom_bar = 2131363065;
    public static int edit_docs = 2131363068;
    public static int edit_iv_close = 2131363073;
    /**
     * Order follows spelling, not meaning: edit_tag_one is 2131363076, edit_tag_three 2131363078
     * and edit_tag_two 2131363079. So "three" gets a lower value than "two", and comparing these
     * numbers does not give a one-two-three order.
     */
    public static int edit_tag_all = 2131363075;
    public static int edit_tag_one = 2131363076;
    public static int edit_tag_slidingview = 2131363077;
    public static int edit_tag_three = 2131363078;
    public static int edit_tag_two = 2131363079;
    public static int edit_tag_veiw = 2131363080;
    public static int editor_limited_iv = 2131363082;
    public static int empty_button = 2131363083;
    public static int empty_text = 2131363088;
    public static int empty_view = 2131363091;
    public static int error_view = 2131363106;
    public static int et_word_search = 2131363134;
    public static int expandable_list_view = 2131363162;
    public static int expandable_list_view_inside = 2131363163;
    public static int explore_recyclerView = 2131363165;
    public static int fake_item_view = 2131363169;
    public static int file_doc_flag = 2131363186;
    /**
     * file_upload_checkbox through file_upload_transcoding_tip hold the twelve consecutive values
     * 2131363187 to 2131363198.
     */
    public static int file_upload_checkbox = 2131363187;
    public static int file_upload_colorful_progressbar = 2131363188;
    public static int file_upload_fail_retry = 2131363189;
    public static int file_upload_pic = 2131363190;
    public static int file_upload_pic_bg = 2131363191;
    public static int file_upload_pic_icon = 2131363192;
    public static int file_upload_progress = 2131363193;
    public static int file_upload_time = 2131363194;
    public static int file_upload_tip_delete = 2131363195;
    public static int file_upload_tip_text = 2131363196;
    public static int file_upload_title = 2131363197;
    public static int file_upload_transcoding_tip = 2131363198;
    public static int finish_container = 2131363236;
    public static int fl_draggable_content = 2131363265;
    public static int fl_fragment_container = 2131363269;
    public static int float_login_view = 2131363287;
    public static int full_screen_loading = 2131363321;
    public static int gesture_new_doc_arrow = 2131363328;
    public static int gesture_new_doc_guide_view = 2131363329;
    public static int gesture_new_doc_view = 2131363330;
    public static int gesture_tip_text = 2131363332;
    public static int guide_close = 2131363439;
    public static int guide_container = 2131363441;
    public static int guide_img = 2131363442;
    public static int guide_special_btn = 2131363449;
    public static int guide_special_btn_container = 2131363450;
    public static int guide_subtitle = 2131363451;
    public static int guide_titile = 2131363455;
    public static int guide_trybtn = 2131363457;
    public static int guide_video = 2131363461;
    public static int guideline = 2131363463;
    public static int guideline_icon = 2131363464;
    public static int highlight_layout = 2131363514;
    public static int history_icon = 2131363517;
    /**
     * horizontal at 2131363522 and vertical at 2131366815 are far apart because each sits where
     * its own name falls in the sorted list.
     */
    public static int horizontal = 2131363522;
    public static int ic_arrow = 2131363545;
    public static int ic_empty = 2131363548;
    public static int ic_folder = 2131363550;
    public static int ic_preview_collapse = 2131363552;
    public static int ic_preview_expand = 2131363553;
    public static int ic_unlock = 2131363560;
    public static int ic_view_data_lib_share = 2131363561;
    public static int icon = 2131363562;
    public static int icon_media_count = 2131363566;
    public static int icon_media_type = 2131363567;
    public static int ifv_doc_img = 2131363586;
    public static int img_left = 2131363635;
    public static int img_right = 2131363638;
    public static int img_thumb = 2131363641;
    public static int info_layout = 2131363650;
    public static int input_bottom_layout = 2131363652;
    public static int input_bottom_layout_container = 2131363653;
    public static int input_bottom_layout_white_bg = 2131363654;
    public static int invite_btn = 2131363666;
    public static int irv_notes = 2131363671;
    public static int irv_recycler_view = 2131363672;
    public static int item_doc = 2131363680;
    public static int item_layout = 2131363682;
    public static int item_other = 2131363684;
    public static int item_pdf = 2131363688;
    public static int item_ppt = 2131363689;
    public static int item_txt = 2131363698;
    public static int item_xls = 2131363699;
    public static int iv_add_blank_template = 2131363702;
    public static int iv_add_template = 2131363706;
    public static int iv_ai_image = 2131363707;
    public static int iv_aigc = 2131363710;
    /**
     * The eight iv_align_ entries take 2131363719 through 2131363726. By the prefix rule,
     * iv_align_center sorts before iv_align_center_horizontal, giving 2131363721 and 2131363722.
     */
    public static int iv_align_all = 2131363719;
    public static int iv_align_bottom = 2131363720;
    public static int iv_align_center = 2131363721;
    public static int iv_align_center_horizontal = 2131363722;
    public static int iv_align_center_vertical = 2131363723;
    public static int iv_align_left = 2131363724;
    public static int iv_align_right = 2131363725;
    public static int iv_align_top = 2131363726;
    public static int iv_arrow = 2131363727;
    public static int iv_arrow_right = 2131363728;
    public static int iv_avatar = 2131363732;
    public static int iv_avatar_badge = 2131363733;
    public static int iv_back = 2131363738;
    public static int iv_back_btn = 2131363739;
    public static int iv_banner_close = 2131363743;
    public static int iv_bold = 2131363748;
    public static int iv_bullet_list = 2131363756;
    public static int iv_center_line = 2131363764;
    public static int iv_checked = 2131363768;
    public static int iv_circle = 2131363769;
    public static int iv_close = 2131363772;
    public static int iv_collapse_btn = 2131363778;
    public static int iv_collect = 2131363780;
    public static int iv_collection_notice_arrow = 2131363781;
    public static int iv_collection_notice_icon = 2131363782;
    public static int iv_color = 2131363783;
    public static int iv_compare = 2131363786;
    public static int iv_cover = 2131363790;
    public static int iv_create_folder = 2131363797;
    public static int iv_current_tag = 2131363799;
    public static int iv_doc_type = 2131363812;
    public static int iv_doc_type_icon = 2131363813;
    public static int iv_download_notice_close = 2131363817;
    public static int iv_download_notice_icon = 2131363818;
    public static int iv_edit = 2131363819;
    public static int iv_effect = 2131363820;
    public static int iv_expand_up = 2131363831;
    public static int iv_filter = 2131363841;
    public static int iv_folder = 2131363846;
    public static int iv_folder_dot = 2131363847;
    public static int iv_function = 2131363849;
    public static int iv_gradient_shadow = 2131363856;
    /**
     * The four iv_hierarchy_ entries run bottom, down, top, up at 2131363862 to 2131363865. That
     * order is set by spelling, so the numbers carry no up-down ranking.
     */
    public static int iv_hierarchy_bottom = 2131363862;
    public static int iv_hierarchy_down = 2131363863;
    public static int iv_hierarchy_top = 2131363864;
    public static int iv_hierarchy_up = 2131363865;
    public static int iv_history = 2131363866;
    public static int iv_image_generation_tag = 2131363875;
    public static int iv_indent = 2131363878;
    public static int iv_insert_shape = 2131363883;
    public static int iv_insert_text = 2131363884;
    public static int iv_italic = 2131363885;
    public static int iv_message_toast = 2131363904;
    public static int iv_more = 2131363905;
    public static int iv_new_edit_doc = 2131363918;
    public static int iv_next = 2131363923;
    public static int iv_order_list = 2131363932;
    public static int iv_outdent = 2131363937;
    public static int iv_page_delete = 2131363939;
    public static int iv_paragraph = 2131363941;
    public static int iv_pic = 2131363947;
    public static int iv_pic_align = 2131363948;
    public static int iv_pic_delete = 2131363949;
    public static int iv_pre = 2131363966;
    public static int iv_preview = 2131363967;
    public static int iv_preview_main = 2131363968;
    public static int iv_preview_side_bottom = 2131363969;
    public static int iv_preview_side_top = 2131363970;
    public static int iv_save = 2131363996;
    public static int iv_search = 2131364000;
    public static int iv_select = 2131364002;
    public static int iv_shape = 2131364006;
    public static int iv_shape_align = 2131364007;
    public static int iv_shape_color = 2131364008;
    public static int iv_shape_delete = 2131364009;
    public static int iv_shape_expand = 2131364010;
    public static int iv_share_close_btn = 2131364013;
    public static int iv_template = 2131364034;
    public static int iv_text_align_inside = 2131364035;
    public static int iv_text_align_outside = 2131364036;
    public static int iv_text_delete = 2131364037;
    public static int iv_text_expand = 2131364038;
    public static int iv_text_word = 2131364040;
    public static int iv_tip = 2131364043;
    public static int iv_top_av = 2131364049;
    public static int iv_top_back = 2131364050;
    public static int iv_top_bg = 2131364053;
    public static int iv_top_doc = 2131364056;
    public static int iv_typeface = 2131364067;
    public static int iv_underline = 2131364068;
    public static int iv_voice = 2131364083;
    public static int iv_word_next = 2131364090;
    public static int iv_word_pre = 2131364091;
    public static int keyboard_btn = 2131364103;
    public static int ll_edit_cancel = 2131364257;
    public static int ll_ppt_cover_container = 2131364304;
    public static int loading_close = 2131364346;
    public static int loading_txt = 2131364354;
    public static int loading_view = 2131364355;
    public static int login = 2131364357;
    public static int my_collection = 2131364426;
    public static int my_download = 2131364428;
    public static int my_notes = 2131364435;
    public static int my_upload = 2131364436;
    public static int nav_bar_view = 2131364444;
    public static int page_slide_tab_strip = 2131364560;
    public static int pop_container = 2131364704;
    public static int ppt_cover_container = 2131364712;
    public static int press_to_speak = 2131364728;
    public static int preview_ai_function_list = 2131364729;
    public static int preview_bg_input = 2131364730;
    /**
     * The preview_ block spans 2131364729 to 2131364750 with two skipped numbers. One is
     * 2131364732, after preview_catalog; the other is 2131364748, after preview_send_btn. A search
     * by value for a skipped number finds no field here.
     */
    public static int preview_catalog = 2131364731;
    public static int preview_fixed_bg_input = 2131364733;
    public static int preview_fixed_input_edit_text = 2131364734;
    public static int preview_fixed_input_layout = 2131364735;
    public static int preview_fixed_input_text_view = 2131364736;
    public static int preview_fixed_keyboard_btn = 2131364737;
    public static int preview_fixed_press_to_speak = 2131364738;
    public static int preview_fixed_send_btn = 2131364739;
    public static int preview_fixed_voice_btn = 2131364740;
    public static int preview_floating_input = 2131364741;
    public static int preview_input_edit_text = 2131364742;
    public static int preview_input_layout = 2131364743;
    public static int preview_input_text_view = 2131364744;
    public static int preview_replace_view = 2131364745;
    public static int preview_root_view = 2131364746;
    public static int preview_send_btn = 2131364747;
    public static int preview_voice_btn = 2131364749;
    public static int preview_voice_view = 2131364750;
    public static int prompt_voice_bottom_view = 2131364775;
    /**
     * recyclerView at 2131364913 comes before recycler_center_func at 2131364917. The comparison
     * is by character code, and 'V' (0x56) is lower than '_' (0x5F). recycler_view comes later at
     * 2131364933.
     */
    public static int recyclerView = 2131364913;
    public static int recycler_center_func = 2131364917;
    public static int recycler_center_template = 2131364918;
    public static int recycler_color = 2131364919;
    public static int recycler_line = 2131364923;
    public static int recycler_shape = 2131364925;
    public static int recycler_template = 2131364927;
    public static int recycler_template_inside = 2131364928;
    public static int recycler_tool = 2131364929;
    public static int recycler_view = 2131364933;
    public static int recycler_view_bottom = 2131364935;
    public static int recycler_view_color = 2131364937;
    public static int recycler_view_title = 2131364940;
    public static int recycler_view_top = 2131364941;
    public static int recycler_view_word_type = 2131364942;
    public static int rename_input_menu = 2131364967;
    public static int rl_export_long_pic = 2131365014;
    public static int rl_export_png_pic = 2131365015;
    public static int rl_item = 2131365023;
    public static int rl_link_import_container = 2131365027;
    public static int rl_loading = 2131365028;
    public static int rl_make_doc_container = 2131365030;
    public static int rl_save = 2131365046;
    public static int rl_send = 2131365048;
    public static int rl_template = 2131365054;
    public static int rl_upload_file_container = 2131365069;
    public static int root_view = 2131365082;
    public static int rv_recycler_view = 2131365117;
    /**
     * rv_tools_recyclerView at 2131365123 follows rv_recycler_view at 2131365117 because 't' sorts
     * after 'r'.
     */
    public static int rv_tools_recyclerView = 2131365123;
    public static int select_folder_menu = 2131365570;
    public static int shadow = 2131365585;
    /**
     * shareListView at 2131365587 comes before share_bg at 2131365588 for the same reason as
     * recyclerView: capital 'L' sorts below '_'.
     */
    public static int shareListView = 2131365587;
    public static int share_bg = 2131365588;
    public static int share_close_btn = 2131365590;
    public static int share_doc_title = 2131365594;
    public static int share_icon = 2131365595;
    public static int share_more_tv = 2131365596;
    public static int share_pdf_icon = 2131365597;
    public static int share_title = 2131365610;
    public static int share_title_tv = 2131365612;
    public static int sliding_left_shape = 2131365649;
    public static int sliding_tabname = 2131365653;
    public static int space = 2131365690;
    public static int space_view = 2131365696;
    public static int subtitle = 2131365751;
    public static int tab_dot = 2131365793;
    public static int tab_layout = 2131365802;
    public static int tab_title = 2131365807;
    public static int tab_view_pager = 2131365808;
    public static int tag_layout = 2131365820;
    public static int template_layout = 2131365834;
    public static int template_primary_list = 2131365835;
    public static int template_secondary_list = 2131365836;
    public static int template_title = 2131365837;
    public static int text_view = 2131365849;
    public static int time_line = 2131365864;
    public static int tip_img = 2131365867;
    public static int title = 2131365873;
    /**
     * tool_container at 2131365932 precedes every tools_ entry because '_' sorts below 's'. The
     * tools_ entries then start at 2131365941.
     */
    public static int tool_container = 2131365932;
    public static int tools_convert_format_recyclerview = 2131365941;
    public static int tools_convert_format_title = 2131365942;
    public static int tools_create_documentation_contanier = 2131365943;
    public static int tools_create_documentation_recyclerview = 2131365944;
    public static int tools_create_documentation_title = 2131365945;
    public static int tools_makedir_container = 2131365948;
    public static int tools_makedir_image = 2131365949;
    public static int tools_makedoc_container = 2131365950;
    public static int tools_makedoc_image = 2131365951;
    public static int tools_recyclerView = 2131365952;
    public static int top_view = 2131365981;
    /**
     * tv at 2131366013 opens the long tv_ run, which ends with tv_word_title at 2131366615. The
     * bare prefix sorts first because a name that is a prefix of a longer one comes before it.
     */
    public static int tv = 2131366013;
    public static int tv_ai_tip = 2131366036;
    public static int tv_ai_tip_btn = 2131366037;
    public static int tv_align = 2131366041;
    public static int tv_all = 2131366043;
    public static int tv_back_dismiss = 2131366061;
    public static int tv_back_to_home = 2131366062;
    public static int tv_batch_download_confirm = 2131366063;
    public static int tv_btn = 2131366080;
    public static int tv_cancel = 2131366089;
    public static int tv_close = 2131366105;
    public static int tv_collect_count = 2131366108;
    public static int tv_confirm = 2131366123;
    public static int tv_content = 2131366125;
    public static int tv_counter = 2131366131;
    public static int tv_create_ppt = 2131366138;
    public static int tv_date = 2131366141;
    public static int tv_des = 2131366147;
    public static int tv_divider = 2131366163;
    public static int tv_divider_bottom = 2131366164;
    public static int tv_divider_bottom_dotted = 2131366165;
    public static int tv_divider_top = 2131366166;
    public static int tv_divider_top_dotted = 2131366167;
    public static int tv_doc_content = 2131366168;
    public static int tv_doc_title = 2131366173;
    public static int tv_done = 2131366174;
    public static int tv_edit = 2131366178;
    public static int tv_edit_select = 2131366181;
    public static int tv_effect = 2131366182;
    public static int tv_exit_edit = 2131366192;
    public static int tv_export_doc = 2131366197;
    public static int tv_fake_back_btn = 2131366205;
    public static int tv_finish = 2131366210;
    public static int tv_func = 2131366223;
    public static int tv_function = 2131366224;
    public static int tv_hierarchy = 2131366240;
    public static int tv_industry_report_tag = 2131366255;
    public static int tv_item = 2131366258;
    public static int tv_line = 2131366277;
    public static int tv_loading_message = 2131366282;
    public static int tv_message_toast = 2131366303;
    public static int tv_name = 2131366318;
    public static int tv_nav_title = 2131366320;
    public static int tv_new_folder = 2131366337;
    public static int tv_new_note = 2131366338;
    public static int tv_quit = 2131366418;
    public static int tv_retry = 2131366433;
    public static int tv_save = 2131366446;
    public static int tv_search = 2131366449;
    public static int tv_select_template_title = 2131366458;
    public static int tv_shape = 2131366467;
    public static int tv_share = 2131366468;
    public static int tv_share_title = 2131366469;
    public static int tv_source = 2131366477;
    public static int tv_sub_title = 2131366497;
    public static int tv_template = 2131366518;
    public static int tv_time = 2131366522;
    public static int tv_tip = 2131366523;
    /**
     * Digits sort below letters, so tv_tip_1 and tv_tip_2, at 2131366524 and 2131366525, come
     * before tv_tip_content at 2131366527.
     */
    public static int tv_tip_1 = 2131366524;
    public static int tv_tip_2 = 2131366525;
    public static int tv_tip_content = 2131366527;
    public static int tv_tip_content_container = 2131366528;
    public static int tv_tip_title = 2131366529;
    public static int tv_tips = 2131366531;
    public static int tv_title = 2131366533;
    public static int tv_title_number = 2131366546;
    public static int tv_version = 2131366589;
    public static int tv_view_count = 2131366593;
    public static int tv_word_content = 2131366612;
    public static int tv_word_count = 2131366613;
    public static int tv_word_num = 2131366614;
    public static int tv_word_title = 2131366615;
    public static int type_icon = 2131366635;
    /**
     * The v_ entries start at 2131366675, and each precedes vertical at 2131366815 because '_'
     * sorts below 'e'.
     */
    public static int v_animation_view = 2131366675;
    public static int v_bg = 2131366678;
    public static int v_bottom_space = 2131366684;
    public static int v_common_share = 2131366687;
    public static int v_compare_cover = 2131366688;
    public static int v_cover = 2131366690;
    public static int v_divider = 2131366694;
    public static int v_doc_collect_tips = 2131366700;
    public static int v_effect_cover = 2131366703;
    public static int v_empty_view = 2131366706;
    public static int v_event_response = 2131366709;
    public static int v_filter_bar = 2131366710;
    public static int v_filter_container = 2131366711;
    public static int v_filter_items = 2131366712;
    public static int v_fixed_header = 2131366713;
    public static int v_loading = 2131366731;
    public static int v_nav_bar = 2131366734;
    public static int v_recommend = 2131366745;
    /**
     * v_recommend at 2131366745 is followed by v_recommend_item_1 to v_recommend_item_3 at
     * 2131366746 through 2131366748. Each numbered item equals v_recommend plus its digit.
     */
    public static int v_recommend_item_1 = 2131366746;
    public static int v_recommend_item_2 = 2131366747;
    public static int v_recommend_item_3 = 2131366748;
    public static int v_rename_input_menu = 2131366752;
    public static int v_shadow_cover = 2131366759;
    public static int v_status_bar = 2131366761;
    public static int v_top_bar_counter = 2131366770;
    public static int v_top_space = 2131366773;
    public static int vertical = 2131366815;
    public static int view_bg_color = 2131366866;
    public static int view_bottom_bar = 2131366871;
    public static int view_bottom_panel = 2131366872;
    public static int view_center_func = 2131366873;
    public static int view_center_func_new = 2131366874;
    public static int view_doc_rename = 2131366878;
    public static int view_draggable_center_func = 2131366880;
    public static int view_font = 2131366886;
    public static int view_font_size = 2131366887;
    public static int view_full_loading = 2131366888;
    public static int view_line_height = 2131366897;
    public static int view_loading = 2131366903;
    public static int view_mask = 2131366905;
    public static int view_operation_banner = 2131366907;
    /**
     * view_pager at 2131366910 and view_pager2 at 2131366911 are adjacent. viewpager lands at
     * 2131366949, after view_word_search, because '_' sorts below 'p'.
     */
    public static int view_pager = 2131366910;
    public static int view_pager2 = 2131366911;
    public static int view_panel_align_inside = 2131366912;
    public static int view_panel_align_outside = 2131366913;
    public static int view_panel_color = 2131366914;
    public static int view_panel_shape = 2131366915;
    public static int view_panel_template = 2131366916;
    public static int view_panel_text = 2131366917;
    public static int view_select = 2131366925;
    public static int view_title = 2131366932;
    public static int view_top_bar = 2131366935;
    public static int view_word_color = 2131366945;
    public static int view_word_search = 2131366946;
    public static int viewpager = 2131366949;
    public static int vip_card_content = 2131366952;
    public static int vip_card_title = 2131366953;
    /**
     * Digit suffixes sort before an underscore, so vip_doc_convert_content1 to content3 take
     * 2131366972 to 2131366974. After them, each content_iconN is contentN plus 3 and each
     * content_textN is contentN plus 6; for example, 2131366972 + 6 = 2131366978.
     */
    public static int vip_doc_convert_content1 = 2131366972;
    public static int vip_doc_convert_content2 = 2131366973;
    public static int vip_doc_convert_content3 = 2131366974;
    public static int vip_doc_convert_content_icon1 = 2131366975;
    public static int vip_doc_convert_content_icon2 = 2131366976;
    public static int vip_doc_convert_content_icon3 = 2131366977;
    public static int vip_doc_convert_content_text1 = 2131366978;
    public static int vip_doc_convert_content_text2 = 2131366979;
    public static int vip_doc_convert_content_text3 = 2131366980;
    public static int vip_doc_convert_rl = 2131366981;
    public static int vip_doc_convert_title_tv = 2131366982;
    public static int vip_doc_layout_content_rel = 2131366984;
    public static int vip_doc_print_divider = 2131366985;
    /**
     * The send group repeats the pattern with four items. content1 to content4 take 2131366986 to
     * 2131366989, and content_icon1 to content_icon4 take 2131366990 to 2131366993, so each icon
     * value is its content value plus 4.
     */
    public static int vip_doc_send_content1 = 2131366986;
    public static int vip_doc_send_content2 = 2131366987;
    public static int vip_doc_send_content3 = 2131366988;
    public static int vip_doc_send_content4 = 2131366989;
    public static int vip_doc_send_content_icon1 = 2131366990;
    public static int vip_doc_send_content_icon2 = 2131366991;
    public static int vip_doc_send_content_icon3 = 2131366992;
    public static int vip_doc_send_content_icon4 = 2131366993;
    public static int vip_doc_send_rl = 2131366994;
    public static int vip_doc_send_title_tv = 2131366995;
    public static int vip_doc_sent_divider = 2131366996;
    public static int vip_doc_temp_cover = 2131366997;
    public static int vip_doc_temp_print_new_tag = 2131366998;
    public static int vip_doc_temp_space = 2131366999;
    public static int vip_doc_template_close = 2131367000;
    public static int vip_doc_template_desc = 2131367001;
    public static int vip_doc_template_root = 2131367002;
    public static int vip_doc_template_title_tv = 2131367003;
    public static int vip_doc_template_vip_tip = 2131367004;
    /**
     * vip_item_four, one, three and two hold 2131367007 to 2131367010 in spelling order, so
     * vip_item_one is not the lowest of the four.
     */
    public static int vip_item_four = 2131367007;
    public static int vip_item_one = 2131367008;
    public static int vip_item_three = 2131367009;
    public static int vip_item_two = 2131367010;
    /**
     * vocie_input_bottom_layout_container at 2131367020 sorts ahead of the voice_ entries because
     * its third letter, 'c', is lower than 'i'.
     */
    public static int vocie_input_bottom_layout_container = 2131367020;
    public static int voice_input_bottom_layout = 2131367024;
    public static int voice_layout = 2131367025;
    public static int voice_layout_2 = 2131367026;
    public static int wcb_edit = 2131367153;
    public static int wet_search_edit = 2131367160;
    public static int wif_thumb = 2131367172;
    public static int wiv_back = 2131367177;
    public static int wiv_clear = 2131367178;
    public static int wiv_doc_type_icon = 2131367188;
    public static int wiv_link_import = 2131367190;
    public static int wiv_make_doc = 2131367191;
    public static int wiv_ppt_cover_bottom = 2131367192;
    public static int wiv_ppt_cover_top = 2131367193;
    public static int wiv_search_icon = 2131367195;
    public static int wiv_type_icon = 2131367197;
    public static int wiv_upload_file = 2131367198;
    /**
     * The five wk_data_lib_ entries take the consecutive values 2131367201 through 2131367205.
     */
    public static int wk_data_lib_folder_list_layout_stub = 2131367201;
    public static int wk_data_lib_layout_stub = 2131367202;
    public static int wk_data_lib_list_layout_stub = 2131367203;
    public static int wk_data_lib_lottie_loading_view = 2131367204;
    public static int wk_data_lib_lottie_pull_view = 2131367205;
    public static int wtv_confirm = 2131367258;
    public static int wtv_copy_btn = 2131367259;
    public static int wtv_delete_btn = 2131367260;
    public static int wtv_desc = 2131367261;
    public static int wtv_doc_title = 2131367265;
    public static int wtv_filter_format = 2131367268;
    public static int wtv_filter_position = 2131367269;
    public static int wtv_filter_time = 2131367270;
    public static int wtv_filter_title = 2131367271;
    public static int wtv_link_import_title = 2131367283;
    public static int wtv_make_doc_subtitle = 2131367284;
    public static int wtv_make_doc_title = 2131367285;
    public static int wtv_note_content = 2131367286;
    public static int wtv_note_edit = 2131367287;
    public static int wtv_origin_download_tickets = 2131367288;
    public static int wtv_pos = 2131367289;
    public static int wtv_prompt = 2131367290;
    public static int wtv_real_download_tickets = 2131367291;
    public static int wtv_retry = 2131367292;
    public static int wtv_score = 2131367293;
    public static int wtv_search_btn = 2131367295;
    public static int wtv_section_header_title = 2131367297;
    public static int wtv_section_title = 2131367298;
    public static int wtv_source = 2131367301;
    public static int wtv_time = 2131367307;
    public static int wtv_tips = 2131367308;
    public static int wtv_title = 2131367309;
    public static int wtv_upload_file_subtitle = 2131367312;
    public static int wtv_upload_file_title = 2131367313;
    public static int wtv_view = 2131367314;
    public static int wtv_view_data_lib_share_title = 2131367316;
    public static int wtv_view_data_lib_subtitle = 2131367317;
    public static int wtv_view_data_lib_title = 2131367318;
    /**
     * Closes the table at 2131367319, which is 5425 above activity_online_h5_layout at 2131361894.
     * The 641 fields share a span of 5426 numbers, and Integer.MAX_VALUE (2147483647) is still
     * 16116328 higher, so the literal of an added entry fits in an int.
     */
    public static int wtv_view_detail = 2131367319;
    /**
     * The only instance field. transient means default Java serialization would skip it.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so outside code cannot build an instance, and the class is used only through its
     * static fields. With no hook installed, the constructor returns at once and sets nothing.
     */
    private R$id() {
        // Reading $ic once into a local means the null check and both interceptor calls use the
        // same object, even if another thread swaps the shared field in between.
        Interceptable interceptable = $ic;
        // With a null hook the whole block is skipped, and construction finishes as an empty
        // constructor.
        if (interceptable != null) {
            // A fresh context for each construction, so the flag and thisArg from one build never
            // carry into another.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // First call, made before this is handed over. The interceptor receives key 65536 and
            // the context, and may set flag to steer what follows.
            interceptable.invokeUnInit(65536, newInitContext);
            // flag is read only after invokeUnInit returns, so it reflects what that call wrote
            // into the context.
            int flag = newInitContext.flag;
            // Only the lowest bit decides. A flag of 1 or 3 enters the branch, since 3 & 1 = 1; a
            // flag of 0 or 2 skips it, since 2 & 1 = 0.
            if ((flag & 1) != 0) {
                int reinitBit = flag & 2;
                // thisArg must be set before the second call so that the interceptor receives the
                // instance under construction.
                newInitContext.thisArg = this;
                // Second call, with the same key 65536 as the first, runs the replacement body
                // through the context.
                interceptable.invokeInitBody(65536, newInitContext);
                // Leaves right after the interceptor body. Nothing follows the branch in this
                // constructor, so falling through would end the same way.
                return;
            }
        }
    }
}
