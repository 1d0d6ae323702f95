/*
 * Maps each named text entry to an int through one public static field per entry. All fields are
 * assigned in the class's static initializer and read by other code through the class name. The
 * fields are not final, so their values are fetched at runtime rather than copied into callers,
 * and any code can overwrite one. Nothing here needs an instance: the private constructor only
 * offers an optional hand-off to the Interceptable held in $ic, and the transient $fh is the only
 * per-object state.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    /**
     * Null until something outside this class assigns it. The constructor tests it before doing
     * anything else.
     */
    public static Interceptable $ic;
    /**
     * Values rise with each declaration, from 2131755248 here to 2131757175 at the end, so no two
     * entries share a value. Gaps are common: this value is followed by 2131755263 on the next
     * line.
     */
    public static int app_name = 2131755248;
    public static int aware = 2131755263;
    public static int baidu_wenku = 2131755265;
    public static int behavior_no_fling = 2131755370;
    public static int buy = 2131755393;
    public static int cancel = 2131755403;
    public static int circle_aigc_card_default_button = 2131755417;
    public static int circle_aigc_card_default_title = 2131755418;
    public static int circle_aigc_float_bubble_text = 2131755419;
    public static int classification_all = 2131755420;
    public static int collect_fail_try_again = 2131755431;
    public static int complete = 2131755450;
    public static int confirm = 2131755451;
    public static int copy_url = 2131755455;
    public static int datalib_doc_view_source_str = 2131755492;
    /**
     * The seven discount entries hold the consecutive values 2131755524 through 2131755530. Each
     * is still a separate field, and nothing here derives one value from another.
     */
    public static int discount_nvip_dialog_desc = 2131755524;
    public static int discount_nvip_r_desc = 2131755525;
    public static int discount_type1_desc = 2131755526;
    public static int discount_type1_sf_desc = 2131755527;
    public static int discount_type2_nvip_desc = 2131755528;
    public static int discount_type2_os_nvip_desc = 2131755529;
    public static int discount_type2_vip_desc = 2131755530;
    public static int doc_import = 2131755551;
    public static int document_deleted_exception = 2131755553;
    public static int document_reader_continue = 2131755554;
    public static int document_reader_continue_title = 2131755555;
    public static int download_book_title = 2131755559;
    /**
     * Jumps from 2131755559 on the line above to 2131755940 here. The values are not packed
     * together; they only keep rising.
     */
    public static int fastlogin = 2131755940;
    public static int feed_back = 2131755941;
    public static int floating_menu_doc_qa = 2131755960;
    public static int floating_menu_doc_summarize = 2131755961;
    public static int floating_menu_gen_ppt = 2131755962;
    public static int floating_menu_qa = 2131755963;
    public static int floating_menu_search = 2131755964;
    public static int floating_menu_search_preset_word = 2131755965;
    public static int floating_menu_upload_doc = 2131755966;
    public static int folder_root_name = 2131755984;
    public static int footer_no_more_data = 2131755985;
    public static int generate_completed_multi_subtitle = 2131756001;
    public static int generate_completed_subtitle = 2131756002;
    public static int generate_completed_title = 2131756003;
    public static int go_login = 2131756005;
    public static int guide_text_offline = 2131756010;
    public static int h5_confirm_dislike_text = 2131756012;
    public static int h5_dislike_btn_text = 2131756013;
    /**
     * This entry and header_folder_title_temp hold 2131756018 and 2131756020. The value between
     * them belongs to no field of this class.
     */
    public static int header_doc_count_temp = 2131756018;
    public static int header_folder_title_temp = 2131756020;
    public static int input_code = 2131756055;
    public static int invite_success_msg = 2131756059;
    public static int link_import_guide = 2131756098;
    public static int loading = 2131756099;
    public static int login = 2131756102;
    public static int long_pic = 2131756108;
    public static int mail = 2131756190;
    public static int more = 2131756195;
    public static int my_collect = 2131756201;
    public static int my_pc = 2131756203;
    public static int my_wenku_import = 2131756204;
    public static int my_wenku_list_file_desc = 2131756205;
    public static int my_wenku_offline_text = 2131756206;
    public static int net_unable_loadmore = 2131756217;
    public static int network_not_available = 2131756222;
    public static int network_unable = 2131756226;
    public static int online_book_detail_shop = 2131756245;
    public static int pc_import_net2mobile = 2131756277;
    public static int pengyouquan = 2131756281;
    public static int permission_lack = 2131756282;
    public static int plugin_install_wait = 2131756318;
    /**
     * The five ptr_ entries take the consecutive values 2131756335 to 2131756339, each in its own
     * non-final field.
     */
    public static int ptr_from_bottom_pull_label = 2131756335;
    public static int ptr_from_bottom_release_label = 2131756336;
    public static int ptr_lastupdatelabel = 2131756337;
    public static int ptr_pull_label = 2131756338;
    public static int ptr_release_label = 2131756339;
    public static int qq = 2131756342;
    public static int qq_friends = 2131756343;
    public static int qq_kongjian = 2131756344;
    public static int reader_calendar_doc_more = 2131756348;
    public static int refresh = 2131756363;
    public static int ruliu = 2131756382;
    public static int save = 2131756504;
    public static int save_pic = 2131756506;
    public static int screenshot_import_guide = 2131756509;
    public static int sdcard_no_enough_memory = 2131756513;
    public static int sdcard_not_found = 2131756514;
    public static int search = 2131756515;
    public static int search_hint = 2131756526;
    public static int select_all = 2131756543;
    public static int server_status_code_error = 2131756547;
    public static int setting_alert_button_cancel = 2131756549;
    public static int setting_alert_button_confirm = 2131756550;
    public static int setting_alert_message = 2131756551;
    public static int setting_alert_title = 2131756552;
    public static int share = 2131756553;
    public static int share_cancel = 2131756554;
    public static int share_fail = 2131756557;
    public static int share_fail_tips = 2131756558;
    public static int share_success = 2131756562;
    public static int sina_weibo = 2131756573;
    public static int size_kb = 2131756574;
    public static int size_mb = 2131756575;
    public static int sns_new_share_content = 2131756577;
    public static int sns_new_share_simple_title = 2131756578;
    public static int sns_new_share_title = 2131756579;
    public static int sns_share_content = 2131756580;
    public static int sns_share_pro_weibo = 2131756581;
    public static int source_doc_get_info_fail = 2131756590;
    /**
     * The srl_ entries form one unbroken run from 2131756632 to 2131756648: seventeen fields with
     * no gap between them.
     */
    public static int srl_component_falsify = 2131756632;
    public static int srl_content_empty = 2131756633;
    public static int srl_footer_failed = 2131756634;
    public static int srl_footer_finish = 2131756635;
    public static int srl_footer_loading = 2131756636;
    public static int srl_footer_nothing = 2131756637;
    public static int srl_footer_pulling = 2131756638;
    public static int srl_footer_refreshing = 2131756639;
    public static int srl_footer_release = 2131756640;
    public static int srl_header_failed = 2131756641;
    public static int srl_header_finish = 2131756642;
    public static int srl_header_loading = 2131756643;
    public static int srl_header_pulling = 2131756644;
    public static int srl_header_refreshing = 2131756645;
    public static int srl_header_release = 2131756646;
    public static int srl_header_secondary = 2131756647;
    public static int srl_header_update = 2131756648;
    /**
     * This run skips one value. stat_import_others is 2131756659 and stat_import_pc_docs is
     * 2131756661, so 2131756660 is bound to no field here.
     */
    public static int stat_import_epubs = 2131756657;
    public static int stat_import_excels = 2131756658;
    public static int stat_import_others = 2131756659;
    public static int stat_import_pc_docs = 2131756661;
    public static int stat_import_pdfs = 2131756662;
    public static int stat_import_ppts = 2131756663;
    public static int stat_import_txts = 2131756664;
    public static int stat_import_umds = 2131756665;
    public static int stat_import_words = 2131756666;
    public static int stat_search_click = 2131756679;
    public static int status_download_cancel = 2131756701;
    public static int status_download_failed = 2131756702;
    public static int status_downloaded = 2131756703;
    public static int system_gallery_error = 2131756733;
    public static int task_reward_doc_read = 2131756753;
    public static int task_reward_download_title = 2131756754;
    public static int task_reward_login_title = 2131756755;
    public static int task_reward_open_vip_title = 2131756756;
    public static int task_reward_search_title = 2131756757;
    public static int task_reward_user_chat_aigc = 2131756758;
    public static int uniform_network_error_new = 2131756798;
    public static int uniform_network_error_retry = 2131756799;
    public static int verification_confirm = 2131756811;
    public static int verification_download = 2131756812;
    public static int verification_main_text = 2131756813;
    public static int verification_sub_text = 2131756814;
    public static int vip_expire_dialog_dec = 2131756822;
    public static int vip_folder_card_add_to_data_lib = 2131756823;
    public static int vip_folder_card_choiceness_doc_count = 2131756824;
    public static int vip_folder_card_doc_collect_count = 2131756825;
    public static int vip_folder_card_doc_item_collect_count = 2131756826;
    public static int vip_folder_card_doc_item_view_count = 2131756827;
    public static int vip_folder_card_doc_view_count = 2131756828;
    public static int vip_folder_card_go_data_lib = 2131756829;
    public static int vip_folder_card_open_vip = 2131756830;
    public static int vip_folder_card_open_vip_tf = 2131756831;
    public static int vip_folder_card_rest_doc_count = 2131756832;
    public static int vip_folder_card_title_folder = 2131756833;
    public static int vip_folder_card_title_rate = 2131756834;
    public static int weixin = 2131757114;
    public static int weixin_friends = 2131757115;
    public static int wenku_empty_secondline_content = 2131757119;
    public static int wenku_error_download_failed = 2131757120;
    public static int wenku_error_duplicate_download = 2131757121;
    public static int wenku_error_duplicate_file = 2131757122;
    public static int wenku_error_fast_uploading = 2131757123;
    public static int wenku_error_forbidden = 2131757124;
    public static int wenku_error_illegal_argument = 2131757125;
    public static int wenku_error_illegal_file_format = 2131757126;
    public static int wenku_error_illegal_filename = 2131757127;
    public static int wenku_error_mail_client = 2131757128;
    /**
     * Follows wenku_error_mail_client, going from 2131757128 to 2131757130, so 2131757129 is not
     * bound to any field in this class.
     */
    public static int wenku_error_need_pay = 2131757130;
    public static int wenku_error_no_permission = 2131757131;
    public static int wenku_error_not_login_body = 2131757132;
    public static int wenku_error_over_size = 2131757133;
    public static int wenku_error_permission_body = 2131757134;
    public static int wenku_error_quick_body = 2131757135;
    public static int wenku_error_system = 2131757136;
    public static int wenku_image_save_failed = 2131757137;
    public static int wk_bottom_sheet_behavior = 2131757158;
    public static int xreader_error_delete = 2131757172;
    public static int xreader_error_fromat = 2131757173;
    public static int xreader_fromating = 2131757174;
    public static int yuedu_image_save_success = 2131757175;
    /**
     * This is the only instance field, and none of the static entries above depend on it.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so the class cannot be instantiated from outside and is used only through its
     * static fields.
     */
    private R$string() {
        // A single read of $ic keeps the null test and the two calls below on the same object,
        // even if the field changes meanwhile.
        Interceptable interceptable = $ic;
        // Lets an installed hotfix patch take over construction.
        if (interceptable != null) {
            // A new context is created for each construction and carries the flag and the receiver
            // between the two calls.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // Runs first and fills the flag that decides the path taken. The same number is passed
            // again to invokeInitBody.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only a flag with bit 0 set, such as 1 or 3, hands construction over. A flag of 0 or
            // 2 falls through, and the constructor ends empty.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The receiver has to be in the context before invokeInitBody runs, because that
                // call gets the object only through the context.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // Leaves right after the interceptor's body has run.
                return;
            }
        }
    }
}
