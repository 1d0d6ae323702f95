/*
 * Assigns an int resource id to each listed view id name, each in a public static field that is
 * not final. The values rise strictly down the list, which is sorted by name in character-code
 * order, so digits come before capitals, capitals before the underscore, and the underscore before
 * lower case. Like the other holders in this package, the class carries a Titan Interceptable in
 * $ic and a FieldHolder in $fh, and its private constructor lets $ic run instance setup in its
 * place.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    /**
     * No code in this class assigns $ic, so it stays null unless set from outside; while it is
     * null the constructor skips interception entirely.
     */
    public static Interceptable $ic;
    /**
     * As non-final statics, this and every field below are read at run time rather than inlined,
     * so they cannot be switch case labels, and code that branches on a view id needs if/else
     * comparisons instead.
     */
    public static int about_layout = 2131361820;
    public static int about_privacy_policy = 2131361821;
    public static int about_user_policy = 2131361822;
    public static int account_av = 2131361858;
    public static int account_av_badges = 2131361859;
    public static int account_av_layout = 2131361860;
    public static int account_layout = 2131361861;
    public static int activity_administrate_stub = 2131361887;
    public static int ad_bottom_divider = 2131361897;
    public static int admin_account_user_view = 2131361908;
    public static int administrate_cache_arrow = 2131361909;
    public static int administrate_status_bar = 2131361910;
    public static int administrate_upgrade_arrow = 2131361911;
    public static int app_label = 2131361970;
    public static int apply_env_bt = 2131361971;
    public static int backbutton = 2131362036;
    public static int banner_card_view = 2131362044;
    public static int banner_iv = 2131362047;
    public static int bg_cloud_space_progressbar = 2131362203;
    public static int bottom_line_job_select_parent = 2131362260;
    public static int btn_goto_vip = 2131362314;
    public static int btn_login_control = 2131362318;
    public static int btn_plugin_operate = 2131362328;
    public static int cache_clear_info_textview = 2131362359;
    public static int cache_clear_layout = 2131362360;
    public static int cache_clear_textview = 2131362361;
    public static int carousel_indicator = 2131362377;
    public static int carousel_viewpager = 2131362378;
    public static int check_in_alert_text = 2131362414;
    public static int check_in_switch = 2131362415;
    public static int cl_avatar_container = 2131362440;
    public static int cl_content = 2131362450;
    public static int cl_detail_container = 2131362458;
    /**
     * cl_folder1 to cl_folder4 take the four consecutive values 2131362476 to 2131362479, and
     * cl_folders_wrapper follows at 2131362480 because 's' sorts after every digit.
     */
    public static int cl_folder1 = 2131362476;
    public static int cl_folder2 = 2131362477;
    public static int cl_folder3 = 2131362478;
    public static int cl_folder4 = 2131362479;
    public static int cl_folders_wrapper = 2131362480;
    public static int cl_open_vip_container = 2131362491;
    public static int cl_sub_content_container = 2131362509;
    public static int cl_user_name_container = 2131362520;
    public static int cl_vip_info_root_container = 2131362524;
    public static int cloud_card = 2131362547;
    public static int cloud_space_account = 2131362548;
    public static int cloud_space_percent = 2131362550;
    public static int cloud_space_progressbar = 2131362551;
    public static int cons_vip_card = 2131362608;
    public static int content_image = 2131362635;
    public static int content_view = 2131362646;
    public static int contentsubscribe_push_item_switch = 2131362647;
    public static int contentsubscribe_push_item_text = 2131362648;
    public static int contentsubscribe_push_switch = 2131362649;
    public static int cp_copy_email_btn = 2131362704;
    public static int dialog_message = 2131362881;
    /**
     * donate_man_time here (2131362971) shares its name with R$string.donate_man_time
     * (2131755557); the two are unrelated ints in separate classes, so the class prefix, not the
     * name, says which one is meant.
     */
    public static int donate_btn = 2131362970;
    public static int donate_man_time = 2131362971;
    public static int env_title = 2131363101;
    public static int et_input_title_test = 2131363121;
    public static int feedback_layout = 2131363176;
    public static int fl_ad_container = 2131363252;
    public static int focus_item_delete = 2131363293;
    public static int focus_item_head_portrait = 2131363294;
    public static int focus_item_introduce = 2131363295;
    public static int focus_item_name = 2131363296;
    public static int focus_list_empty_btn = 2131363297;
    public static int focus_list_empty_icon = 2131363298;
    public static int focus_list_empty_title = 2131363299;
    public static int focus_loading_img = 2131363300;
    public static int focus_loading_img_text = 2131363301;
    public static int focus_loading_root = 2131363302;
    public static int function_recycler_view = 2131363323;
    public static int go_to_login_btn = 2131363353;
    public static int goods_protocol_layout = 2131363356;
    /**
     * The guide ids fall in spelling order, not counting order: guide_one_iamgeview (2131363444),
     * guide_three_iamgeview (2131363453), guide_title (2131363456), then guide_two_iamgeview
     * (2131363458), with each matching _title id exactly one above its image id.
     */
    public static int guide_close_btn = 2131363440;
    public static int guide_one_iamgeview = 2131363444;
    public static int guide_one_title = 2131363445;
    public static int guide_three_iamgeview = 2131363453;
    public static int guide_three_title = 2131363454;
    public static int guide_title = 2131363456;
    public static int guide_two_iamgeview = 2131363458;
    public static int guide_two_title = 2131363459;
    public static int h5_applay_env_bt = 2131363466;
    public static int h5_applay_env_et = 2131363467;
    public static int h5_applay_env_title = 2131363468;
    public static int h5_env_item_layout = 2131363473;
    public static int h5_env_spnner = 2131363474;
    public static int h5_et = 2131363475;
    public static int h5_tv = 2131363496;
    public static int h5_url_applay_env_et = 2131363497;
    public static int h5_url_applay_env_tv = 2131363498;
    public static int h5_url_current_env_tv = 2131363499;
    /**
     * h5_url_one, h5_url_tips and h5_url_two take 2131363500, 2131363501 and 2131363502, mirroring
     * server_url_one, server_url_tips and server_url_two at 2131365581 to 2131365583; in both
     * groups tips sits between one and two by spelling.
     */
    public static int h5_url_one = 2131363500;
    public static int h5_url_tips = 2131363501;
    public static int h5_url_two = 2131363502;
    public static int headline = 2131363506;
    public static int ic_plugin = 2131363551;
    public static int icon = 2131363562;
    public static int idtext = 2131363584;
    public static int img_card_product_item = 2131363628;
    public static int img_download_ticket = 2131363631;
    public static int img_wenku_coin = 2131363642;
    public static int img_wenku_voucher = 2131363643;
    public static int item_checkbox = 2131363678;
    public static int item_icon = 2131363681;
    public static int item_pay_desc = 2131363685;
    public static int item_pay_iv = 2131363686;
    public static int item_pay_title = 2131363687;
    public static int item_price = 2131363690;
    public static int item_tag = 2131363695;
    public static int item_title = 2131363696;
    public static int iv_close = 2131363772;
    public static int iv_close_btn = 2131363773;
    public static int iv_doc_type = 2131363812;
    public static int iv_head = 2131363860;
    public static int iv_job_select_parent = 2131363888;
    public static int iv_new_tag = 2131363922;
    public static int iv_open_vip = 2131363929;
    /**
     * iv_other_login_phone, _qq, _wechat and _weibo run from 2131363933 to 2131363936, with the
     * same four suffixes in the same order as R$drawable share_login_phone to share_login_weibo
     * (2131233529 to 2131233532).
     */
    public static int iv_other_login_phone = 2131363933;
    public static int iv_other_login_qq = 2131363934;
    public static int iv_other_login_wechat = 2131363935;
    public static int iv_other_login_weibo = 2131363936;
    public static int iv_qq = 2131363977;
    public static int iv_qzone = 2131363978;
    /**
     * iv_rules_1 to iv_rules_3 are 2131363992 to 2131363994; R$drawable ic_dialog_sign_rule_1 to
     * _3 (2131232065 to 2131232067) are drawable ids in another class with no numeric link to
     * these.
     */
    public static int iv_rules_1 = 2131363992;
    public static int iv_rules_2 = 2131363993;
    public static int iv_rules_3 = 2131363994;
    public static int iv_upgrade_red_point = 2131364069;
    public static int iv_user_avatar = 2131364076;
    public static int iv_user_type_icon = 2131364080;
    /**
     * iv_qq and iv_qzone (2131363977, 2131363978) sit apart from iv_wechat_friends and
     * iv_wechat_moments (2131364085, 2131364086), since other iv_ names sort between them.
     */
    public static int iv_wechat_friends = 2131364085;
    public static int iv_wechat_moments = 2131364086;
    public static int iv_xs = 2131364092;
    public static int layout_left_text_test = 2131364148;
    public static int layout_login_bottom = 2131364149;
    public static int layout_plugin_info = 2131364151;
    public static int layout_right_text_test = 2131364154;
    public static int left_text = 2131364172;
    public static int list = 2131364219;
    public static int ll_bean_container = 2131364233;
    public static int ll_coin_container = 2131364244;
    public static int ll_content = 2131364247;
    public static int ll_coupon_container = 2131364250;
    public static int ll_download_ticket_container = 2131364256;
    public static int logout_textview = 2131364358;
    public static int message_layout_root = 2131364399;
    public static int message_sub_text = 2131364400;
    public static int message_text = 2131364401;
    public static int my_job_list = 2131364432;
    public static int my_job_submit = 2131364433;
    public static int my_job_title = 2131364434;
    /**
     * my_wallet_pay_alipy, _dxm and _wx are consecutive at 2131364437 to 2131364439.
     */
    public static int my_wallet_pay_alipy = 2131364437;
    public static int my_wallet_pay_dxm = 2131364438;
    public static int my_wallet_pay_wx = 2131364439;
    /**
     * The five net_speed_check_ ids are consecutive, from 2131364460 to 2131364464.
     */
    public static int net_speed_check_avr_speed = 2131364460;
    public static int net_speed_check_btn = 2131364461;
    public static int net_speed_check_cur_speed = 2131364462;
    public static int net_speed_check_layout = 2131364463;
    public static int net_speed_check_type = 2131364464;
    public static int offline_switch = 2131364512;
    public static int pass_env_item_layout = 2131364580;
    public static int pass_server_env_spinner = 2131364584;
    public static int pass_tv = 2131364585;
    public static int permission_layout = 2131364675;
    public static int picture = 2131364690;
    public static int preload_switch = 2131364727;
    public static int privacy_double_list_third_rel = 2131364752;
    public static int privacy_double_list_user_rel = 2131364753;
    public static int privacy_lin = 2131364754;
    /**
     * privacy_policy (2131364755) and privacy_setting (2131364756) reuse the names of
     * R$string.privacy_policy (2131756329) and R$string.privacy_setting (2131756330); the same
     * name in two classes does not give the same value.
     */
    public static int privacy_policy = 2131364755;
    public static int privacy_setting = 2131364756;
    public static int progress_percent = 2131364768;
    public static int progressbar = 2131364772;
    public static int progressbar_layout = 2131364773;
    public static int qa_helper_layout = 2131364847;
    /**
     * radioGroup (2131364857) comes before radio_offline (2131364858) because the capital 'G'
     * (code 71) sorts before '_' (code 95).
     */
    public static int radioGroup = 2131364857;
    public static int radio_offline = 2131364858;
    public static int radio_online = 2131364859;
    public static int rb_default = 2131364865;
    public static int rb_edit_page = 2131364866;
    public static int rb_online = 2131364868;
    public static int rb_read_page = 2131364870;
    public static int rb_test = 2131364873;
    public static int recommend_layout = 2131364910;
    public static int recycler_view = 2131364933;
    public static int recycler_view_doc = 2131364938;
    public static int rg_to_read_page = 2131364980;
    public static int rg_yixin_host = 2131364981;
    public static int right_text = 2131364990;
    public static int rl_account = 2131364993;
    public static int rl_account_card = 2131364994;
    public static int rl_account_card_bottomview = 2131364995;
    public static int rl_doc_convert = 2131365009;
    public static int rl_docs_wrapper = 2131365010;
    public static int rl_download_ticket = 2131365011;
    public static int rl_free_doc = 2131365017;
    public static int rl_no_ad = 2131365032;
    public static int rl_other_title = 2131365033;
    public static int rl_sug_switch = 2131365052;
    public static int rl_total_price = 2131365065;
    public static int rl_vip_cloud = 2131365071;
    public static int rl_vip_doc = 2131365072;
    public static int rl_vip_doc_8 = 2131365073;
    public static int rl_wk_coin = 2131365074;
    public static int rl_wk_yhq = 2131365075;
    public static int root_liner_layout = 2131365080;
    public static int rv_debug_tools = 2131365099;
    public static int rv_recycler_view = 2131365117;
    public static int s_space = 2131365126;
    public static int score_layout = 2131365500;
    public static int server_env_item_layout = 2131365578;
    public static int server_et = 2131365579;
    public static int server_tv = 2131365580;
    public static int server_url_one = 2131365581;
    public static int server_url_tips = 2131365582;
    public static int server_url_two = 2131365583;
    /**
     * service_agreement (2131365584) matches R$string.service_agreement (2131756548) only by name,
     * as with privacy_policy above.
     */
    public static int service_agreement = 2131365584;
    public static int sign_in_btn = 2131365630;
    public static int sign_in_card = 2131365631;
    public static int sign_in_subtitle = 2131365632;
    public static int sign_in_title = 2131365633;
    public static int sign_wk_beans_tv = 2131365641;
    /**
     * The signin triple differs from its siblings: it has signin_push_text, whereas
     * contentsubscribe_push_item_text (2131362648) and viptask_push_item_text (2131367016) carry
     * item_, so a name built from one pattern does not exist for all three.
     */
    public static int signin_push_item_switch = 2131365642;
    public static int signin_push_switch = 2131365643;
    public static int signin_push_text = 2131365644;
    public static int sv_root = 2131365769;
    public static int title = 2131365873;
    public static int title_bar = 2131365875;
    public static int tools_all_tv = 2131365939;
    public static int tools_layout_title = 2131365946;
    public static int top_line_job_select_parent = 2131365966;
    /**
     * top_sign_view_big_bean to top_sign_view_small_bean_2 fill six consecutive values, 2131365968
     * to 2131365973.
     */
    public static int top_sign_view_big_bean = 2131365968;
    public static int top_sign_view_big_bean_bubble = 2131365969;
    public static int top_sign_view_bubble = 2131365970;
    public static int top_sign_view_shake_beans = 2131365971;
    public static int top_sign_view_small_bean_1 = 2131365972;
    public static int top_sign_view_small_bean_2 = 2131365973;
    /**
     * The push and sug rows form two parallel triples of item_switch, item_title and switch, at
     * 2131365982 to 2131365984 and 2131365985 to 2131365987.
     */
    public static int total_push_item_switch = 2131365982;
    public static int total_push_item_title = 2131365983;
    public static int total_push_switch = 2131365984;
    public static int total_sug_item_switch = 2131365985;
    public static int total_sug_item_title = 2131365986;
    public static int total_sug_switch = 2131365987;
    public static int tv_award_get = 2131366058;
    public static int tv_bean_count = 2131366065;
    public static int tv_c1 = 2131366084;
    public static int tv_c2 = 2131366085;
    public static int tv_cache_folder = 2131366087;
    public static int tv_cache_size = 2131366088;
    public static int tv_clear_cache = 2131366104;
    public static int tv_coin = 2131366106;
    public static int tv_coin_count = 2131366107;
    public static int tv_content = 2131366125;
    public static int tv_coupon_count = 2131366132;
    public static int tv_debug_content = 2131366143;
    public static int tv_desc = 2131366148;
    public static int tv_device_info = 2131366155;
    public static int tv_device_info_content = 2131366156;
    public static int tv_divider = 2131366163;
    public static int tv_doc_name = 2131366170;
    public static int tv_doc_source = 2131366171;
    public static int tv_download_ticket_count = 2131366175;
    public static int tv_ext_coin = 2131366198;
    /**
     * tv_job_select_child_1 to _4 run from 2131366263 to 2131366266, and tv_job_select_parent
     * follows at 2131366267 because 'p' sorts after 'c'.
     */
    public static int tv_job_select_child_1 = 2131366263;
    public static int tv_job_select_child_2 = 2131366264;
    public static int tv_job_select_child_3 = 2131366265;
    public static int tv_job_select_child_4 = 2131366266;
    public static int tv_job_select_parent = 2131366267;
    public static int tv_message = 2131366301;
    public static int tv_message_count = 2131366302;
    public static int tv_name = 2131366318;
    /**
     * tv_num2 to tv_num6 run from 2131366344 to 2131366348 with no tv_num1 in this class;
     * tv_num_cloud comes next at 2131366349 since '_' sorts after every digit.
     */
    public static int tv_num2 = 2131366344;
    public static int tv_num3 = 2131366345;
    public static int tv_num4 = 2131366346;
    public static int tv_num5 = 2131366347;
    public static int tv_num6 = 2131366348;
    public static int tv_num_cloud = 2131366349;
    public static int tv_old_debug_tool = 2131366352;
    public static int tv_open_vip_btn = 2131366359;
    public static int tv_pasteboard_content = 2131366368;
    public static int tv_pasteboard_content_prefix = 2131366369;
    public static int tv_pasteboard_time = 2131366370;
    public static int tv_pasteboard_time_prefix = 2131366371;
    public static int tv_price = 2131366393;
    public static int tv_rules_1_hint1 = 2131366437;
    public static int tv_rules_1_title = 2131366438;
    public static int tv_rules_2_title = 2131366439;
    public static int tv_rules_3_title = 2131366440;
    public static int tv_scan = 2131366447;
    public static int tv_subtitle = 2131366499;
    public static int tv_subtitle_left = 2131366500;
    public static int tv_subtitle_right = 2131366501;
    public static int tv_time = 2131366522;
    public static int tv_tip = 2131366523;
    public static int tv_tip_txt = 2131366530;
    public static int tv_title = 2131366533;
    /**
     * tv_title1 to tv_title5 are 2131366534 to 2131366538, starting one above plain tv_title at
     * 2131366533.
     */
    public static int tv_title1 = 2131366534;
    public static int tv_title2 = 2131366535;
    public static int tv_title3 = 2131366536;
    public static int tv_title4 = 2131366537;
    public static int tv_title5 = 2131366538;
    public static int tv_title_cloud = 2131366543;
    public static int tv_to_study = 2131366549;
    /**
     * tv_unit1 to tv_unit6 (2131366567 to 2131366572) and tv_unit_cloud (2131366573) pair with the
     * tv_num ids by suffix, except that tv_unit1 has no tv_num1 counterpart here.
     */
    public static int tv_unit1 = 2131366567;
    public static int tv_unit2 = 2131366568;
    public static int tv_unit3 = 2131366569;
    public static int tv_unit4 = 2131366570;
    public static int tv_unit5 = 2131366571;
    public static int tv_unit6 = 2131366572;
    public static int tv_unit_cloud = 2131366573;
    public static int tv_user_info = 2131366582;
    public static int tv_user_info_content = 2131366583;
    public static int tv_user_name = 2131366584;
    public static int tv_version = 2131366589;
    public static int tv_version_content = 2131366590;
    public static int tv_yh_txt = 2131366618;
    public static int txt_account_user_name = 2131366619;
    public static int txt_account_user_secretary = 2131366620;
    public static int txt_card_product_item = 2131366621;
    public static int txt_download_ticket = 2131366622;
    public static int txt_download_ticket_count = 2131366623;
    /**
     * txt_plugin_desc, _install_state, _name and _size are consecutive, 2131366624 to 2131366627.
     */
    public static int txt_plugin_desc = 2131366624;
    public static int txt_plugin_install_state = 2131366625;
    public static int txt_plugin_name = 2131366626;
    public static int txt_plugin_size = 2131366627;
    public static int txt_wenku_coin = 2131366631;
    public static int txt_wenku_coin_count = 2131366632;
    public static int txt_wenku_voucher = 2131366633;
    public static int txt_wenku_yhq_count = 2131366634;
    public static int uc_account_wk_beans_icon = 2131366636;
    public static int update_textview = 2131366642;
    public static int update_textview_desc = 2131366643;
    public static int user_center_banner_view = 2131366654;
    public static int user_center_carousel_view = 2131366655;
    public static int user_center_datalib_guideview = 2131366656;
    /**
     * The eight user_center_*_view ids are consecutive, 2131366654 to 2131366661, ending with
     * user_center_view because 'v' sorts after the 't' of user_center_tools_view.
     */
    public static int user_center_donate_view = 2131366657;
    public static int user_center_function_view = 2131366658;
    public static int user_center_only_signin_guideview = 2131366659;
    public static int user_center_tools_view = 2131366660;
    public static int user_center_view = 2131366661;
    public static int user_job_list = 2131366663;
    public static int user_job_select_close = 2131366664;
    public static int user_job_submit = 2131366665;
    public static int user_job_title_2 = 2131366666;
    public static int user_job_title_layout = 2131366667;
    /**
     * user_policy2 to user_policy4 are 2131366671 to 2131366673; no user_policy1 is listed, and
     * about_user_policy (2131361822) sorts far earlier.
     */
    public static int user_policy2 = 2131366671;
    public static int user_policy3 = 2131366672;
    public static int user_policy4 = 2131366673;
    public static int v_status_bar = 2131366761;
    public static int v_subtitle_divider = 2131366762;
    public static int v_vip_info = 2131366778;
    public static int version_update_layout = 2131366813;
    public static int version_view = 2131366814;
    public static int viptask_push_item_switch = 2131367015;
    public static int viptask_push_item_text = 2131367016;
    public static int viptask_push_switch = 2131367017;
    public static int wallet_debug_switch = 2131367118;
    public static int wiv_arrow = 2131367174;
    public static int wiv_data_lib_snapshot = 2131367180;
    public static int wiv_data_lib_tips = 2131367181;
    /**
     * wiv_doc_count1 to wiv_doc_count4 (2131367183 to 2131367186) are a set of four numbered 1 to
     * 4, like cl_folder1 to 4 and the wtv_folder ids below.
     */
    public static int wiv_doc_count1 = 2131367183;
    public static int wiv_doc_count2 = 2131367184;
    public static int wiv_doc_count3 = 2131367185;
    public static int wiv_doc_count4 = 2131367186;
    public static int wk_new_tools_rel = 2131367210;
    public static int wk_new_tools_tv = 2131367211;
    /**
     * wtv_folder_icon1 to 4 take 2131367274 to 2131367277 and wtv_folder_name1 to 4 take
     * 2131367278 to 2131367281, so each icon id and the name id with the same digit are exactly
     * four apart, for example 2131367275 and 2131367279 for folder 2.
     */
    public static int wtv_folder_icon1 = 2131367274;
    public static int wtv_folder_icon2 = 2131367275;
    public static int wtv_folder_icon3 = 2131367276;
    public static int wtv_folder_icon4 = 2131367277;
    public static int wtv_folder_name1 = 2131367278;
    public static int wtv_folder_name2 = 2131367279;
    public static int wtv_folder_name3 = 2131367280;
    public static int wtv_folder_name4 = 2131367281;
    /**
     * Transient, so Java serialization leaves it out; no code in this class reads or writes it.
     */
    public transient FieldHolder $fh;

    /**
     * Private and not called in this class. When $ic is set, invokeUnInit(65536, context) fills a
     * flag; if its lowest bit is 1, the new object becomes context.thisArg, invokeInitBody(65536,
     * context) runs and the constructor returns. Otherwise, or with $ic null, it falls through and
     * does nothing.
     */
    private R$id() {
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
