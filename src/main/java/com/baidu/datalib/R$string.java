/*
 * Holds the ids of this module's string resources as public static int fields, which other code
 * reads by name whenever it needs one of these strings. The values are assigned in their
 * declarations and are not final, so they can change at run time. A private constructor prevents
 * outside instantiation. That constructor defers to the shared static interceptor $ic when one is
 * set.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    /**
     * Static interceptor read by the constructor; while it stays null, construction is an empty
     * no-op. This class never assigns it.
     */
    public static Interceptable $ic;
    /**
     * Fields are in alphabetical order by name and their ids increase along the list with gaps,
     * for example 2131755200 here and then 2131755248, so neighbouring names do not have
     * neighbouring ids.
     */
    public static int ai_paint_config = 2131755200;
    public static int app_name = 2131755248;
    public static int bundle_sales_doc_collect_count = 2131755374;
    public static int bundle_sales_doc_view_count = 2131755375;
    public static int change_to_pdf = 2131755413;
    public static int cloud_sign_space = 2131755424;
    public static int cloud_space_account = 2131755425;
    public static int cloud_space_full_load_btntitle = 2131755426;
    public static int cloud_space_full_load_subtitle = 2131755427;
    public static int cloud_space_full_load_title = 2131755428;
    public static int cloud_space_used_days = 2131755429;
    public static int cloud_space_vip_full_load = 2131755430;
    public static int cp_ai_paint_share_compare = 2131755457;
    public static int cp_ai_paint_share_effect = 2131755458;
    public static int cp_ai_paint_share_loading = 2131755459;
    public static int cp_ai_paint_share_title = 2131755460;
    /**
     * The cp_ppt_share_ names take six consecutive ids, 2131755480 to 2131755485, and
     * current_book_not_exist continues the run at 2131755486.
     */
    public static int cp_ppt_share_email = 2131755480;
    public static int cp_ppt_share_more = 2131755481;
    public static int cp_ppt_share_pdf = 2131755482;
    public static int cp_ppt_share_pic = 2131755483;
    public static int cp_ppt_share_qq = 2131755484;
    public static int cp_ppt_share_wx = 2131755485;
    public static int current_book_not_exist = 2131755486;
    public static int data_lib_default_user_name = 2131755488;
    public static int delete_dialog_message = 2131755522;
    public static int delete_text_count = 2131755523;
    public static int doc_add_success = 2131755531;
    public static int doc_add_text = 2131755532;
    public static int doc_downloaded = 2131755533;
    public static int doc_edit_center_func_template_more = 2131755534;
    public static int doc_edit_dialog_tip_btn_cancel = 2131755535;
    public static int doc_edit_dialog_tip_btn_confirm = 2131755536;
    public static int doc_edit_dialog_tip_btn_not_sava = 2131755537;
    public static int doc_edit_dialog_tip_btn_sava = 2131755538;
    public static int doc_edit_dialog_tip_content1 = 2131755539;
    public static int doc_edit_dialog_tip_content2 = 2131755540;
    public static int doc_edit_dialog_tip_font_content = 2131755541;
    public static int doc_edit_dialog_tip_title1 = 2131755542;
    public static int doc_edit_dialog_tip_title2 = 2131755543;
    public static int doc_edit_doc_name_default = 2131755544;
    public static int doc_edit_download_info = 2131755545;
    public static int doc_edit_download_info_btn_text = 2131755546;
    public static int doc_edit_download_info_btn_text_lack = 2131755547;
    public static int doc_edit_download_info_lack = 2131755548;
    public static int doc_my_upload = 2131755552;
    /**
     * The edit_ entries form an unbroken run from 2131755882 to 2131755898, seventeen fields.
     */
    public static int edit_add = 2131755882;
    public static int edit_added = 2131755883;
    public static int edit_copy = 2131755884;
    public static int edit_copy_template = 2131755885;
    public static int edit_copy_to_clipboard = 2131755886;
    public static int edit_delete = 2131755887;
    public static int edit_delete_count = 2131755888;
    public static int edit_delete_success = 2131755889;
    public static int edit_export_template = 2131755890;
    public static int edit_move = 2131755891;
    public static int edit_note = 2131755892;
    public static int edit_print_add = 2131755893;
    public static int edit_rename = 2131755894;
    public static int edit_rename_success = 2131755895;
    public static int edit_send = 2131755896;
    public static int edit_send_add = 2131755897;
    public static int edit_share = 2131755898;
    public static int export_my_notes = 2131755937;
    public static int folder_browse_history = 2131755970;
    public static int folder_edit_docs = 2131755972;
    public static int folder_my_backup = 2131755975;
    public static int folder_my_collection = 2131755978;
    public static int folder_my_notes = 2131755980;
    public static int header_av_text = 2131756017;
    public static int header_doc_text = 2131756019;
    public static int item_tag_text = 2131756060;
    public static int local_doc_upload = 2131756101;
    public static int more_del_doc = 2131756196;
    public static int network_not_available = 2131756222;
    public static int pdf_to_excel = 2131756278;
    public static int pdf_to_ppt = 2131756279;
    public static int pdf_to_word = 2131756280;
    public static int pic_to_doc = 2131756308;
    /**
     * The search_ section and filter titles occupy consecutive ids 2131756528 to 2131756536.
     */
    public static int search_recent_browse_section_title = 2131756528;
    public static int search_recent_collect_section_title = 2131756529;
    public static int search_recent_edit_section_title = 2131756530;
    public static int search_result_browse_section_title = 2131756531;
    public static int search_result_edit_section_title = 2131756532;
    public static int search_result_filter_format = 2131756533;
    public static int search_result_filter_position = 2131756534;
    public static int search_result_filter_source_template = 2131756535;
    public static int search_result_filter_time = 2131756536;
    public static int vip_doc_title_browse = 2131756817;
    public static int vip_doc_title_collection = 2131756818;
    public static int vip_doc_title_download = 2131756819;
    public static int vip_doc_view_count = 2131756820;
    /**
     * Last and highest id in the class at 2131756854.
     */
    public static int voice_to_doc = 2131756854;
    /**
     * Transient instance field, skipped by Java serialization and never assigned here.
     */
    public transient FieldHolder $fh;

    /**
     * Private constructor; when $ic is non-null, a set bit 1 in the context flag returned by
     * invokeUnInit makes it call invokeInitBody on this instance and return, and otherwise it
     * finishes with an empty body.
     */
    private R$string() {
        // Read once into a local so that the null check and both calls see the same interceptor.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
