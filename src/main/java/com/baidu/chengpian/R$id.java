/*
 * Holds view ID resources as public static ints, each a key a caller passes when looking up a
 * view, plus the same optional interceptor check in the private constructor as the other R
 * classes. Nothing in the class ties one ID to another or validates a value. Because the fields
 * are mutable statics, the value is fetched from this class on every read, so replacing one at run
 * time changes it for all later lookups.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    /**
     * Static interceptor slot; this class never assigns it, so at its default null the constructor
     * does nothing.
     */
    public static Interceptable $ic;
    /**
     * Like each field below, this int is read from the class at run time because it is not final;
     * code that branches on view IDs therefore needs if/else chains rather than case labels on
     * these names.
     */
    public static int ads_container = 2131361913;
    public static int aigc_all_float_view = 2131361933;
    public static int all = 2131361953;
    public static int all_voucher_name = 2131361955;
    public static int audio_close = 2131361977;
    public static int audio_cover = 2131361978;
    public static int audio_cover_status = 2131361979;
    public static int audio_next = 2131361983;
    public static int audio_play = 2131361984;
    public static int audio_progress = 2131361991;
    public static int audio_progress_wrap = 2131361992;
    public static int audio_status_tools_wrap = 2131361995;
    public static int auth_btn = 2131361997;
    public static int auth_close_iv = 2131361998;
    /**
     * back_btn, iv_back_btn and tv_back_btn are three distinct IDs (2131362033, 2131363739,
     * 2131366060); using the wrong one still compiles and shows up only when the lookup returns no
     * view or a different one.
     */
    public static int back_btn = 2131362033;
    public static int bd_pay_ylysf = 2131362061;
    public static int border = 2131362247;
    public static int buy_vip_btn = 2131362357;
    /**
     * Payment choices appear in parallel families, cb_, constraint_ and tv_ here and wallet_pay_
     * further down, and each member has its own value, so a channel's view must be found by the
     * exact name for that view.
     */
    public static int cb_alipay = 2131362382;
    public static int cb_dxm = 2131362384;
    public static int cb_wechat = 2131362389;
    public static int circle = 2131362422;
    public static int circle_aigc_guide_float_afx_view = 2131362423;
    public static int circle_aigc_guide_float_layout = 2131362424;
    public static int circle_aigc_guide_float_view = 2131362425;
    public static int circle_aigc_guide_readpoint = 2131362426;
    public static int circle_aigc_guide_text = 2131362427;
    public static int cl_cover_layout = 2131362455;
    public static int cl_floating_doc_content = 2131362474;
    public static int cl_header = 2131362483;
    public static int click_area_view = 2131362538;
    public static int close_btn = 2131362544;
    public static int confirm_price_value_tv = 2131362584;
    public static int constraint_alipay = 2131362611;
    public static int constraint_dxm = 2131362614;
    public static int constraint_voucher = 2131362625;
    public static int constraint_wechat = 2131362626;
    public static int content_iv = 2131362637;
    public static int content_rl = 2131362640;
    public static int dialog_message = 2131362881;
    public static int dialog_tip_title = 2131362894;
    public static int dialog_top_layout_image = 2131362898;
    public static int doc_auth_desc = 2131362909;
    public static int doc_auth_title = 2131362910;
    public static int doc_favour_price = 2131362927;
    public static int doc_origin_price = 2131362929;
    public static int doc_origin_price_name = 2131362930;
    public static int doc_pay_view_title = 2131362931;
    public static int doc_price = 2131362932;
    public static int doc_price_desc_name = 2131362933;
    public static int doc_price_type = 2131362934;
    public static int doc_vip_type = 2131362940;
    public static int doc_voucher_arrow = 2131362943;
    public static int doc_voucher_item_layout = 2131362946;
    public static int doc_voucher_name = 2131362949;
    public static int doc_voucher_not_use = 2131362950;
    public static int doc_voucher_right_btn = 2131362953;
    public static int doc_voucher_select_layout = 2131362954;
    public static int doc_voucher_select_title = 2131362955;
    public static int doc_voucher_select_tv = 2131362956;
    public static int doc_voucher_sub_title = 2131362957;
    public static int doc_voucher_title = 2131362958;
    public static int doc_voucher_validite = 2131362960;
    public static int doc_voucher_value = 2131362961;
    public static int doc_voucher_value_bottom = 2131362962;
    public static int doc_voucher_value_layout = 2131362963;
    public static int doc_voucher_value_left = 2131362964;
    /**
     * The spelling rignt is the resource name itself; a corrected spelling would not compile.
     */
    public static int doc_voucher_value_rignt = 2131362965;
    public static int doc_voucher_vip_discount_name = 2131362966;
    public static int doc_voucher_vip_discount_value = 2131362967;
    public static int doc_voucher_vip_flag_iv = 2131362968;
    public static int down_sc_iv_close = 2131362974;
    public static int dynamic_text_symbol_tv = 2131362997;
    public static int dynamic_text_tv = 2131362998;
    public static int et_email = 2131363115;
    public static int et_phone_num = 2131363128;
    public static int et_pwd = 2131363129;
    public static int favourable_voucher_tv = 2131363170;
    public static int floating_magnet_view = 2131363291;
    public static int gridview = 2131363432;
    /**
     * This view ID shares its name with R$string.guide_privacy_policy, yet the values differ
     * (2131363446 here, 2131756009 there); both are plain ints, so passing one where the other is
     * expected compiles and fails only at run time.
     */
    public static int guide_privacy_policy = 2131363446;
    public static int guide_user_policy = 2131363460;
    public static int item_checkbox = 2131363678;
    public static int item_pay_desc = 2131363685;
    public static int item_pay_iv = 2131363686;
    public static int item_pay_title = 2131363687;
    public static int iv_back_btn = 2131363739;
    public static int iv_background = 2131363742;
    public static int iv_close = 2131363772;
    public static int iv_close_btn = 2131363773;
    public static int iv_doc_type = 2131363812;
    public static int iv_error_view = 2131363826;
    public static int iv_file_type = 2131363840;
    public static int iv_floating_icon = 2131363843;
    public static int iv_floating_menu_item_center = 2131363844;
    public static int iv_gift_img = 2131363852;
    public static int iv_gift_pop = 2131363853;
    public static int iv_item_bg = 2131363886;
    public static int iv_pay_img = 2131363943;
    public static int iv_private_flag = 2131363971;
    public static int iv_share_bg = 2131364012;
    public static int iv_tag_new = 2131364028;
    public static int iv_user_img = 2131364078;
    public static int jump_ad_detail_page_rel = 2131364100;
    public static int jump_second = 2131364101;
    public static int jump_to_vip_tv = 2131364102;
    public static int label = 2131364132;
    /**
     * Same name as R$attr.labelBackground but a different value, 2131364133 here against
     * 2130969196 there, because view IDs and attribute IDs are separate resource types; the two
     * are not interchangeable.
     */
    public static int labelBackground = 2131364133;
    public static int layout_left_text = 2131364147;
    public static int layout_right_text = 2131364153;
    /**
     * leftBottom, leftTop, rightBottom and rightTop are ordinary view IDs (2131364167, 2131364168,
     * 2131364983, 2131364984) and carry no position data in their values.
     */
    public static int leftBottom = 2131364167;
    public static int leftTop = 2131364168;
    public static int left_text = 2131364172;
    public static int ll_content = 2131364247;
    public static int ll_count_layout = 2131364248;
    public static int ll_pay_view = 2131364296;
    public static int ll_ppt_covers = 2131364305;
    public static int ll_price = 2131364307;
    public static int ll_protocol = 2131364311;
    public static int ll_root = 2131364318;
    public static int ll_splash_ad_jump_button = 2131364331;
    public static int ll_wkb = 2131364344;
    public static int message_layout_root = 2131364399;
    public static int message_sub_text = 2131364400;
    public static int message_text = 2131364401;
    public static int move_jump_help_view = 2131364421;
    public static int none = 2131364492;
    public static int normal = 2131364494;
    public static int org_vip_download_info_text = 2131364544;
    public static int pay_view = 2131364599;
    public static int psv_Publish_status = 2131364779;
    public static int qa_helper_layout = 2131364847;
    public static int qa_helper_scan = 2131364848;
    public static int rightBottom = 2131364983;
    public static int rightTop = 2131364984;
    public static int right_text = 2131364990;
    public static int rl_img = 2131365019;
    public static int rl_item_view = 2131365024;
    public static int rl_jump_ad_layout = 2131365025;
    public static int rl_root = 2131365044;
    public static int rl_source_doc_download_cover = 2131365050;
    public static int rl_top_bar = 2131365058;
    public static int root_view = 2131365082;
    public static int round_rect = 2131365086;
    public static int rv_recycler_view = 2131365117;
    public static int sdv_share = 2131365512;
    public static int select_pay_view = 2131365573;
    public static int separate_line = 2131365576;
    public static int skip_ad_layout = 2131365648;
    public static int social_share_item_img = 2131365663;
    public static int social_share_item_text = 2131365665;
    public static int source_doc_bottom_view = 2131365670;
    public static int source_doc_btn_root = 2131365671;
    public static int source_doc_down_right_btn = 2131365672;
    public static int source_doc_download_btn = 2131365673;
    public static int source_doc_download_btn_layout = 2131365674;
    public static int source_doc_download_cover = 2131365675;
    public static int source_doc_download_info_image = 2131365676;
    public static int source_doc_download_info_text = 2131365677;
    public static int source_doc_download_line = 2131365678;
    public static int source_doc_download_price_text = 2131365679;
    public static int source_doc_download_root = 2131365680;
    public static int source_doc_download_size_text = 2131365681;
    public static int source_doc_download_title_text = 2131365682;
    public static int source_doc_pay_download = 2131365683;
    public static int source_doc_privilege_layout = 2131365684;
    public static int source_doc_privilege_left_btn = 2131365685;
    public static int source_doc_privilege_right_btn = 2131365686;
    public static int source_doc_share_btn = 2131365687;
    public static int source_doc_view_alpha = 2131365688;
    public static int source_private_doc = 2131365689;
    public static int speak_search_view_layout = 2131365699;
    public static int splash_ad_tag_view = 2131365703;
    public static int switcher_account_av = 2131365786;
    public static int switcher_buy_result = 2131365787;
    public static int switcher_buy_time = 2131365788;
    public static int tab_content = 2131365791;
    public static int tab_delivider = 2131365792;
    public static int tab_indicator = 2131365795;
    public static int tab_indicator_afx_av = 2131365796;
    public static int tab_indicator_dot_with_num = 2131365797;
    public static int tab_indicator_image = 2131365798;
    /**
     * Numbered twins such as tab_indicator_image and tab_indicator_image2 (2131365798,
     * 2131365799), and tab_text_tv and tab_text_tv2 (2131365805, 2131365806), are separate IDs, so
     * lookups with them are independent of each other.
     */
    public static int tab_indicator_image2 = 2131365799;
    public static int tab_indicator_image_dot = 2131365800;
    public static int tab_indicator_image_tips = 2131365801;
    public static int tab_text_tv = 2131365805;
    public static int tab_text_tv2 = 2131365806;
    public static int tabs = 2131365810;
    public static int title_bar = 2131365875;
    public static int tv_agree = 2131366031;
    public static int tv_alipay = 2131366042;
    public static int tv_back_btn = 2131366060;
    public static int tv_btn = 2131366080;
    public static int tv_coin = 2131366106;
    public static int tv_confirm_btn = 2131366124;
    public static int tv_content = 2131366125;
    public static int tv_content_vip_pro = 2131366127;
    public static int tv_desc = 2131366148;
    public static int tv_dialog_title = 2131366157;
    public static int tv_disagree = 2131366159;
    public static int tv_discount_desc = 2131366161;
    public static int tv_dxm = 2131366177;
    public static int tv_error_text = 2131366190;
    public static int tv_ext_tag = 2131366199;
    public static int tv_get = 2131366227;
    public static int tv_good_name = 2131366233;
    public static int tv_goods_title = 2131366235;
    public static int tv_jump = 2131366268;
    public static int tv_jump_2_main = 2131366269;
    public static int tv_list_num = 2131366278;
    public static int tv_message = 2131366301;
    public static int tv_mf = 2131366305;
    public static int tv_negative = 2131366321;
    public static int tv_num = 2131366343;
    public static int tv_pay_type = 2131366373;
    public static int tv_positive = 2131366388;
    public static int tv_price = 2131366393;
    public static int tv_price_desc = 2131366394;
    public static int tv_price_title = 2131366395;
    public static int tv_privilege_buy_tip_sure = 2131366396;
    public static int tv_protocol = 2131366405;
    public static int tv_pwd_error = 2131366412;
    public static int tv_sign_tip = 2131366475;
    public static int tv_splash_ad_jump_button_desc = 2131366483;
    public static int tv_subtitle = 2131366499;
    public static int tv_tab_title = 2131366508;
    public static int tv_title = 2131366533;
    public static int tv_vip_free = 2131366601;
    public static int tv_voucher = 2131366607;
    public static int tv_wechat = 2131366611;
    public static int tv_xx_num = 2131366616;
    public static int v_bottom = 2131366680;
    public static int v_bottom_shap = 2131366683;
    public static int v_divider = 2131366694;
    public static int v_floating_menu = 2131366714;
    public static int v_floating_menu_container = 2131366715;
    public static int v_floating_menu_cover = 2131366716;
    public static int verification_cancel_text = 2131366798;
    public static int verification_code_image = 2131366800;
    public static int verification_code_image_root = 2131366801;
    public static int verification_code_root = 2131366802;
    public static int verification_confirm_text = 2131366803;
    public static int verification_edit_text = 2131366804;
    public static int verification_horizontal_line = 2131366805;
    public static int verification_refresh_progress = 2131366808;
    public static int verification_refresh_text = 2131366809;
    public static int verification_title_text = 2131366811;
    public static int view_role_chat_push = 2131366924;
    public static int viewpage = 2131366947;
    public static int vip_exp_switcher_desc = 2131367005;
    public static int voucher_desc1 = 2131367054;
    public static int voucher_desc_close_iv = 2131367055;
    public static int voucher_desc_line1 = 2131367056;
    public static int voucher_list_bottom_view = 2131367057;
    public static int voucher_pay_layout = 2131367059;
    public static int voucher_pay_price_desc_layout = 2131367060;
    public static int voucher_recycler_view = 2131367061;
    public static int voucher_select_close_iv = 2131367062;
    public static int voucher_top_line = 2131367063;
    /**
     * The spelling alipy is part of the resource name, like rignt above, and must be used as
     * written.
     */
    public static int wallet_pay_alipy = 2131367136;
    public static int wallet_pay_dxm = 2131367137;
    public static int wallet_pay_wkb = 2131367138;
    public static int wallet_pay_wx = 2131367139;
    public static int welcome_ads = 2131367158;
    public static int wiv_del_doc = 2131367182;
    public static int wiv_doc_cover = 2131367187;
    public static int wiv_ppt_cover_bottom = 2131367192;
    public static int wiv_ppt_cover_top = 2131367193;
    public static int wkb_desc = 2131367212;
    public static int wkb_pay_btn = 2131367213;
    public static int wkiv_wenku_logo = 2131367215;
    public static int wklv_channel_logo = 2131367216;
    public static int wktv_net_disk_trans_see = 2131367224;
    public static int wtv_clear = 2131367255;
    public static int wtv_doc_page_num = 2131367263;
    public static int wtv_doc_score = 2131367264;
    public static int wtv_doc_title = 2131367265;
    public static int wtv_doc_view_count = 2131367266;
    public static int wtv_floating_doc_count = 2131367272;
    public static int wtv_floating_doc_total_count = 2131367273;
    public static int wtv_title_normal = 2131367310;
    public static int wtv_title_selected = 2131367311;
    /**
     * Transient per-instance holder, skipped by Java serialization and never assigned by the
     * constructor.
     */
    public transient FieldHolder $fh;

    /**
     * Same guarded path as the other R constructors, with key 65536 passed to both interceptor
     * calls.
     */
    private R$id() {
        // One read of the static slot, so a concurrent change to $ic cannot split the check from
        // the calls.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only the low bit decides whether the init body runs; with flag 0 or 2 construction
            // finishes after invokeUnInit.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
