/*
 * Holds the integer ids of this module's layout resources as public static fields, one per layout,
 * which other code reads wherever it needs a layout by id. The fields are plain non-final ints, so
 * their values can be reassigned at run time, and readers get whatever value is current at the
 * moment of reading. The class has no behaviour apart from its private constructor. That
 * constructor runs as an ordinary empty body unless the shared static field $ic has been set. In
 * that case construction is handed to that interceptor. Since the constructor is private, no other
 * class can create an instance.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    /**
     * Static interceptor that the private constructor reads on every construction; while it is
     * null the constructor does nothing, and once it is set every later construction asks it
     * whether to take over. It is never assigned in this class.
     */
    public static Interceptable $ic;
    /**
     * Ids run in alphabetical order of field name, grouped by prefix (activity_, dialog_,
     * fragment_, item_, layout_, popup_, toast_, view_), and the numbers rise along the list but
     * skip values. For example, this field is 2131558435 and the next is 2131558437, so an id
     * cannot be worked out from a field's position and must be read by name.
     */
    public static int activity_ai_export_long_pic = 2131558435;
    public static int activity_ai_paint_pic_share = 2131558437;
    public static int activity_data_lib_bundle_sales_docs_detail = 2131558466;
    public static int activity_data_lib_folder_detail_layout = 2131558467;
    public static int activity_data_lib_notes_layout = 2131558468;
    public static int activity_data_lib_search = 2131558469;
    public static int activity_doc_edit = 2131558480;
    public static int activity_doc_edit_history = 2131558482;
    public static int activity_doc_edit_qa_chat_dialog = 2131558483;
    public static int activity_mind_map = 2131558501;
    public static int activity_note_edit = 2131558508;
    public static int activity_ppt_edit = 2131558529;
    public static int activity_ppt_edit_chat_dialog = 2131558530;
    /**
     * Dialog layouts; like the rest, these ints are assigned in their declarations and become
     * available as soon as the class is initialized, with no other setup call needed.
     */
    public static int dialog_doc_edit_catalog = 2131558673;
    public static int dialog_doc_edit_download_info = 2131558674;
    public static int dialog_doc_edit_newuser_ai_edit_guide = 2131558675;
    public static int dialog_doc_edit_newuser_voice_edit_guide = 2131558676;
    public static int dialog_doc_edit_preset_prompt = 2131558677;
    public static int dialog_doc_edit_preset_prompt_item = 2131558678;
    public static int dialog_doc_edit_template_preview = 2131558679;
    public static int dialog_doc_edit_tip = 2131558680;
    public static int dialog_edit_create_ppt_guide = 2131558683;
    public static int dialog_folder_detail_invite_friend = 2131558688;
    public static int dialog_note_edit_exit = 2131558697;
    /**
     * This name carries no group prefix, so it sorts alphabetically between the dialog_ and
     * fragment_ entries rather than with either group.
     */
    public static int doc_edit_counter_guide = 2131558744;
    public static int fragment_data_lib_bundle_sales_docs_detail = 2131558840;
    public static int fragment_data_lib_download_detail = 2131558841;
    public static int fragment_data_lib_download_tab_detail = 2131558842;
    public static int fragment_data_lib_folder_list_layout = 2131558843;
    /**
     * Names ending in _stub are separate ids from the matching name without the suffix, here
     * 2131558844 against 2131558843, so swapping one for the other selects a different layout.
     */
    public static int fragment_data_lib_folder_list_layout_stub = 2131558844;
    public static int fragment_data_lib_item_inside = 2131558845;
    public static int fragment_data_lib_item_layout = 2131558846;
    public static int fragment_data_lib_layout = 2131558847;
    public static int fragment_data_lib_layout_stub = 2131558848;
    public static int fragment_data_lib_list_layout = 2131558849;
    public static int fragment_data_lib_list_layout_stub = 2131558850;
    public static int fragment_doc_edit_preview = 2131558852;
    public static int fragment_doc_edit_preview_ai_edit = 2131558853;
    public static int fragment_doc_edit_preview_heuristic = 2131558854;
    public static int fragment_doc_edit_select_template = 2131558855;
    public static int item_bottom_panel_more = 2131558927;
    public static int item_bottom_panel_paragraph = 2131558928;
    public static int item_bottom_panel_typeface = 2131558929;
    public static int item_catalog_dialog_child = 2131558931;
    public static int item_catalog_dialog_child_inside = 2131558932;
    public static int item_catalog_dialog_group = 2131558933;
    public static int item_catalog_dialog_group_inside = 2131558934;
    public static int item_cp_convert_share = 2131558959;
    public static int item_cp_ppt_share = 2131558962;
    /**
     * Callers reference these fields by exactly this spelling, including recommned, so renaming a
     * field means changing every reference to it as well.
     */
    public static int item_data_lib_recommned_doc = 2131558968;
    public static int item_data_lib_recommned_media = 2131558969;
    public static int item_data_lib_vip_doc = 2131558970;
    public static int item_doc_edit_ai_function_history_list = 2131558977;
    public static int item_doc_edit_ai_function_list = 2131558978;
    public static int item_doc_edit_bottom_bar_fixed = 2131558979;
    public static int item_doc_edit_bottom_bar_unfixed = 2131558980;
    public static int item_doc_edit_center_func_view = 2131558981;
    public static int item_doc_edit_heuristic_hor = 2131558982;
    public static int item_doc_edit_heuristic_ver = 2131558983;
    public static int item_doc_edit_history = 2131558984;
    public static int item_doc_edit_page_history = 2131558985;
    public static int item_doc_edit_preview_ai_edit = 2131558986;
    public static int item_doc_edit_prompt_rv = 2131558987;
    public static int item_doc_edit_template = 2131558988;
    public static int item_doc_edit_template_list = 2131558989;
    public static int item_label_inside_list = 2131559005;
    public static int item_ppt_edit_bottom_panel_shape = 2131559027;
    public static int item_ppt_edit_bottom_panel_template = 2131559028;
    public static int item_ppt_edit_bottom_panel_template_item = 2131559029;
    public static int item_typeface_color = 2131559054;
    public static int item_typeface_title = 2131559055;
    public static int item_typeface_word_type = 2131559056;
    public static int layout_auto_entry_tip_view = 2131559075;
    public static int layout_cp_convert_share = 2131559084;
    public static int layout_cp_ppt_share = 2131559091;
    /**
     * The layout_data_lib_ entries form the longest contiguous run, 2131559095 through 2131559110,
     * sixteen consecutive values with no gaps between them.
     */
    public static int layout_data_lib_detail_bottom_item_tool = 2131559095;
    public static int layout_data_lib_doc_edit_fake_item = 2131559096;
    public static int layout_data_lib_edit_bottom_view = 2131559097;
    public static int layout_data_lib_list_item_ai_creation = 2131559098;
    public static int layout_data_lib_list_item_doc = 2131559099;
    public static int layout_data_lib_list_item_doc_folder = 2131559100;
    public static int layout_data_lib_list_item_edit_doc = 2131559101;
    public static int layout_data_lib_list_item_folder = 2131559102;
    public static int layout_data_lib_list_item_hide = 2131559103;
    public static int layout_data_lib_list_item_media = 2131559104;
    public static int layout_data_lib_list_item_time_tag = 2131559105;
    public static int layout_data_lib_list_item_vip = 2131559106;
    public static int layout_data_lib_menu_select_file_folder = 2131559107;
    public static int layout_data_lib_pack_edit_bottom_view = 2131559108;
    public static int layout_data_lib_recommned = 2131559109;
    public static int layout_data_lib_tools_container = 2131559110;
    public static int layout_doc_edit_ai_creation_input_bottom = 2131559135;
    public static int layout_doc_edit_full_screen_loading = 2131559137;
    public static int layout_doc_edit_gesture_new_doc = 2131559138;
    public static int layout_doc_edit_gesture_new_doc_guide = 2131559139;
    public static int layout_doc_edit_input_bottom = 2131559140;
    public static int layout_doc_edit_preview_floating_input = 2131559141;
    public static int layout_doc_edit_preview_input = 2131559142;
    public static int layout_doc_edit_prompt_voice_bottom = 2131559143;
    public static int layout_doc_edit_template = 2131559144;
    public static int layout_doc_edit_template_resume = 2131559145;
    public static int layout_doc_edit_voice_input_bottom = 2131559146;
    public static int layout_edit_doc_ai_creation = 2131559148;
    public static int layout_edittag_sliding_tab_item = 2131559149;
    public static int layout_file_upload_list_item = 2131559153;
    public static int layout_folder_detail_download_toast = 2131559157;
    public static int layout_folder_detail_empty = 2131559158;
    public static int layout_folder_detail_list_item_doc = 2131559159;
    public static int layout_folder_detail_list_item_editdoc_tag = 2131559160;
    public static int layout_folder_detail_list_item_vip = 2131559161;
    public static int layout_folder_detail_list_timeline_item_doc = 2131559162;
    public static int layout_folder_detail_list_timeline_item_editdoc = 2131559163;
    public static int layout_folder_detail_recommned = 2131559164;
    public static int layout_folder_detail_recommned_doc = 2131559165;
    /**
     * The only popup_ entry; the toast_ entries that follow skip 2131559465, so even adjacent ids
     * in one group are not guaranteed to be consecutive.
     */
    public static int popup_datalib_filter = 2131559405;
    public static int toast_show_bottom = 2131559464;
    public static int toast_show_center_square = 2131559466;
    /**
     * The view_ group is the last and largest, running up to 2131559629 at view_tab_outside, the
     * highest id in this class.
     */
    public static int view_bundle_sales_detail_item_doc = 2131559476;
    public static int view_catalog_empty = 2131559477;
    public static int view_data_lib_bundle_sales_nav_bar = 2131559516;
    public static int view_data_lib_collection_logintip = 2131559517;
    public static int view_data_lib_edit_tag = 2131559518;
    public static int view_data_lib_empty = 2131559519;
    public static int view_data_lib_file_mark_tip = 2131559520;
    public static int view_data_lib_float_login = 2131559521;
    public static int view_data_lib_folder_detail_nav_bar = 2131559522;
    public static int view_data_lib_folder_list_header = 2131559523;
    public static int view_data_lib_list_fixed_header = 2131559524;
    public static int view_data_lib_new_user_tip = 2131559525;
    public static int view_data_lib_note_item = 2131559526;
    public static int view_data_lib_note_nav_bar = 2131559527;
    public static int view_data_lib_refresh_header = 2131559528;
    public static int view_data_lib_search_empty = 2131559529;
    public static int view_data_lib_search_filter_bar = 2131559530;
    public static int view_data_lib_search_filter_container = 2131559531;
    public static int view_data_lib_search_filter_item = 2131559532;
    public static int view_data_lib_search_filter_items = 2131559533;
    public static int view_data_lib_search_loading_item = 2131559534;
    public static int view_data_lib_search_more_item = 2131559535;
    public static int view_data_lib_search_nav = 2131559536;
    public static int view_data_lib_search_recent_item = 2131559537;
    public static int view_data_lib_search_recommend_container = 2131559538;
    public static int view_data_lib_search_recommned = 2131559539;
    public static int view_data_lib_search_recommned_item = 2131559540;
    public static int view_data_lib_search_result_item = 2131559541;
    public static int view_data_lib_search_section_item = 2131559542;
    public static int view_doc_collect_tips = 2131559546;
    public static int view_doc_edit_ai_function_container = 2131559548;
    public static int view_doc_edit_ai_function_list = 2131559549;
    public static int view_doc_edit_ai_guide_popup = 2131559550;
    public static int view_doc_edit_center_func = 2131559551;
    public static int view_doc_edit_center_func_new = 2131559552;
    public static int view_doc_edit_center_func_new_menu_fragent = 2131559553;
    public static int view_doc_edit_center_func_new_menu_prompt_item_layout = 2131559554;
    public static int view_doc_edit_create_ppt_popup = 2131559555;
    public static int view_doc_edit_top_bar = 2131559556;
    public static int view_doc_edit_top_bar_counter = 2131559557;
    public static int view_doc_edit_typeface_color = 2131559558;
    public static int view_doc_edit_typeface_font = 2131559559;
    public static int view_doc_edit_typeface_select = 2131559560;
    public static int view_doc_edit_typeface_title = 2131559561;
    public static int view_doc_edit_typeface_word = 2131559562;
    public static int view_doc_edit_word_search = 2131559563;
    public static int view_download_tab = 2131559565;
    public static int view_edit_doc_save_success = 2131559566;
    public static int view_folder_detail_operation_banner = 2131559575;
    public static int view_item_datalib_filter = 2131559578;
    public static int view_mind_map_top_bar = 2131559592;
    public static int view_ppt_edit_bottom_bar = 2131559610;
    public static int view_ppt_edit_bottom_pannel = 2131559611;
    public static int view_ppt_edit_bottom_pannel_align_inside = 2131559612;
    public static int view_ppt_edit_bottom_pannel_align_outside = 2131559613;
    public static int view_ppt_edit_bottom_pannel_color = 2131559614;
    public static int view_ppt_edit_bottom_pannel_shape = 2131559615;
    public static int view_ppt_edit_bottom_pannel_template = 2131559616;
    public static int view_ppt_edit_bottom_pannel_text = 2131559617;
    public static int view_ppt_edit_top_bar = 2131559618;
    public static int view_share_doc = 2131559625;
    public static int view_tab_inside = 2131559628;
    public static int view_tab_outside = 2131559629;
    /**
     * Transient, so Java serialization skips it; this class declares no other instance field and
     * never assigns this one.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so instances come only from inside the class; the body either does nothing or lets
     * the interceptor in $ic run in place of the constructor.
     */
    private R$layout() {
        // Copies $ic into a local so that the null check and both interceptor calls use the same
        // object even if the static field is reassigned in between.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context per construction carries the interceptor's answer back in its flag
            // field.
            InitContext context = TitanRuntime.newInitContext();
            // The first call lets the interceptor decide whether to take over, and it reports its
            // decision through context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 of the flag decides; for example, flag 3 gives 3 & 1 = 1 and hands
            // construction over, while flag 2 gives 2 & 1 = 0 and falls through to the normal
            // empty path.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg must be set before invokeInitBody so the interceptor can act on the
                // object being constructed.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returns right after the interceptor has run; because nothing follows in the
                // body, both paths end with the same object apart from whatever the interceptor
                // did to it.
                return;
            }
        }
    }
}
