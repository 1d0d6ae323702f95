/*
 * Lists string resource ids as public static ints that are not final, sorted by name in
 * character-code order with values rising strictly down the list. Names here may repeat names in
 * other holders with other values: privacy_policy, for example, is 2131756329 here but 2131364755
 * in R$id. Instance setup in the private constructor can be taken over by a Titan Interceptable
 * held in $ic.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    public static int about_wenku_version = 2131755058;
    /**
     * account_goto_login through account_user_secretary_no_login are seven consecutive values,
     * 2131755059 to 2131755065.
     */
    public static int account_goto_login = 2131755059;
    public static int account_goto_open_vip = 2131755060;
    public static int account_hf_open_vip = 2131755061;
    public static int account_hf_vip = 2131755062;
    public static int account_not_login = 2131755063;
    public static int account_recharge_vip = 2131755064;
    public static int account_user_secretary_no_login = 2131755065;
    public static int amount_default = 2131755243;
    public static int app_name = 2131755248;
    public static int begininstall = 2131755369;
    public static int cancel_focus = 2131755404;
    public static int data_lib_folder_doc_count = 2131755489;
    public static int data_lib_folder_doc_count_package = 2131755490;
    public static int data_lib_guide_tip = 2131755491;
    /**
     * The seven debug_tool_ strings fill 2131755512 to 2131755518, with debug_tool_title
     * (2131755517) placed by spelling, between small_flow_config and user_info.
     */
    public static int debug_tool_clear_cache = 2131755512;
    public static int debug_tool_h5_na_action = 2131755513;
    public static int debug_tool_kmp_network_config = 2131755514;
    public static int debug_tool_pasteboard_history = 2131755515;
    public static int debug_tool_small_flow_config = 2131755516;
    public static int debug_tool_title = 2131755517;
    public static int debug_tool_user_info = 2131755518;
    public static int default_user_name = 2131755521;
    public static int donate_man_time = 2131755557;
    public static int donate_per_bean = 2131755558;
    public static int download_privilege = 2131755560;
    public static int download_ticket = 2131755561;
    public static int focus_list_empty_btn_tips = 2131755967;
    public static int focus_list_empty_tips = 2131755968;
    public static int focus_loading_string = 2131755969;
    /**
     * function_award to function_share_invitation are twelve consecutive ids, 2131755989 to
     * 2131756000. They do not match the thirteen R$drawable ic_function_ icons one for one: there
     * is no function_vip or function_voucher here, and the single ic_function_store faces both
     * function_my_store and function_open_store.
     */
    public static int function_award = 2131755989;
    public static int function_bought = 2131755990;
    public static int function_card = 2131755991;
    public static int function_contribution = 2131755992;
    public static int function_feedback = 2131755993;
    public static int function_income = 2131755994;
    public static int function_my_store = 2131755995;
    public static int function_offline = 2131755996;
    public static int function_open_store = 2131755997;
    public static int function_order = 2131755998;
    public static int function_settings = 2131755999;
    public static int function_share_invitation = 2131756000;
    public static int install = 2131756057;
    public static int personalized_recommend = 2131756283;
    public static int personalized_recommend_close = 2131756284;
    public static int plugin_downloading_poi = 2131756315;
    public static int plugin_error_sdcard = 2131756316;
    public static int plugin_install_remind_msg = 2131756317;
    public static int plugin_pdf_description = 2131756319;
    public static int plugin_pdf_title = 2131756320;
    public static int plugin_poi = 2131756321;
    public static int privacy_double_list_third_page = 2131756324;
    public static int privacy_double_list_user_page = 2131756325;
    public static int privacy_explanation = 2131756326;
    public static int privacy_policy = 2131756329;
    public static int privacy_setting = 2131756330;
    public static int recommend_setting = 2131756360;
    public static int service_agreement = 2131756548;
    /**
     * The six sign_rules_ strings span 2131756566 to 2131756571. R$id has views only for
     * tv_rules_1_hint1, tv_rules_1_title, tv_rules_2_title and tv_rules_3_title, so
     * sign_rules_1_hint2 and sign_rules_3_hint1 have no same-named tv_rules_ view.
     */
    public static int sign_rules_1_hint1 = 2131756566;
    public static int sign_rules_1_hint2 = 2131756567;
    public static int sign_rules_1_title = 2131756568;
    public static int sign_rules_2_title = 2131756569;
    public static int sign_rules_3_hint1 = 2131756570;
    public static int sign_rules_3_title = 2131756571;
    /**
     * stat_local_push_status (2131756667) stands apart from the five consecutive stat_setting_ ids
     * (2131756683 to 2131756687) and from stat_user_ticket (2131756691).
     */
    public static int stat_local_push_status = 2131756667;
    public static int stat_setting_about = 2131756683;
    public static int stat_setting_androidmarket = 2131756684;
    public static int stat_setting_clearcache = 2131756685;
    public static int stat_setting_logout = 2131756686;
    public static int stat_setting_version = 2131756687;
    public static int stat_user_ticket = 2131756691;
    public static int status_installed = 2131756704;
    public static int status_uninstalled = 2131756705;
    public static int uc_about_wenku = 2131756780;
    public static int uc_account = 2131756781;
    public static int uc_account_admin = 2131756782;
    public static int uc_account_wk_beans = 2131756783;
    public static int uc_beans = 2131756784;
    /**
     * The uc_ run from uc_about_wenku (2131756780) to uc_version_update_desc (2131756797) skips
     * 2131756787 between uc_cache_cleared and uc_feedback; no field in this class holds that
     * value.
     */
    public static int uc_cache_clear = 2131756785;
    public static int uc_cache_cleared = 2131756786;
    public static int uc_feedback = 2131756788;
    public static int uc_goods_circle_protocol = 2131756789;
    public static int uc_logout = 2131756790;
    public static int uc_my_focus = 2131756791;
    public static int uc_net_speed_check = 2131756792;
    public static int uc_permission_admin = 2131756793;
    public static int uc_plugin_admin = 2131756794;
    public static int uc_score = 2131756795;
    public static int uc_version_update = 2131756796;
    public static int uc_version_update_desc = 2131756797;
    public static int uninstall = 2131756800;
    public static int user_center_my_find_answer_upload = 2131756808;
    public static int usercenter_cloud_space_account = 2131756810;
    public static int vip_info_subtitle_logout = 2131756837;
    public static int vip_info_title = 2131756838;
    public static int wenku_bean = 2131757116;
    public static int wenku_coin = 2131757117;
    public static int wenku_error_need_logout_body = 2131757129;
    public static int wenku_yhq = 2131757139;
    public transient FieldHolder $fh;

    /**
     * Same interception as the other holders, with 65536 passed to both invokeUnInit and
     * invokeInitBody.
     */
    private R$string() {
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
