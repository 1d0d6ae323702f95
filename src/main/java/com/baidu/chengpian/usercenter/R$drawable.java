/*
 * Holds drawable resource ids as public, non-final static ints, one per image or shape name. The
 * list is sorted by name in character-code order, and the values rise strictly down it. As in the
 * other holders here, $ic may hold a Titan Interceptable that the private constructor offers
 * instance setup to.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    public static Interceptable $ic;
    public static int about_icon = 2131230805;
    public static int account_no_vip_card_bg = 2131230806;
    public static int bg_data_lib_tip = 2131230977;
    public static int bg_new_user_vip_card = 2131231101;
    public static int bg_share_models_login_account = 2131231169;
    public static int bg_user_center_donate = 2131231182;
    public static int bg_user_center_message_count_tips = 2131231183;
    public static int bg_user_center_tools_layout = 2131231184;
    public static int bg_user_info_no_vip = 2131231185;
    public static int bg_usercenter_datalib_guide = 2131231186;
    public static int bg_vip_info_btn = 2131231194;
    public static int btn_white_bg = 2131231228;
    public static int cancel_focus_selector = 2131231238;
    public static int circle_shape_d8b879 = 2131231247;
    public static int dialog_vip_yh_history_bg = 2131231298;
    public static int focus_empty_btn_bg = 2131231726;
    public static int focus_item_defualt = 2131231727;
    public static int ic_default_head = 2131232060;
    /**
     * ic_dialog_sign_rule_1 to _3 are 2131232065 to 2131232067; the R$id views iv_rules_1 to
     * iv_rules_3 (2131363992 to 2131363994) are separate ids in another class.
     */
    public static int ic_dialog_sign_rule_1 = 2131232065;
    public static int ic_dialog_sign_rule_2 = 2131232066;
    public static int ic_dialog_sign_rule_3 = 2131232067;
    public static int ic_download_ticket = 2131232138;
    /**
     * The thirteen ic_function_ icons run consecutively from 2131232210 to 2131232222. They do not
     * match the twelve R$string function_ labels one for one: there is no function_vip or
     * function_voucher string, ic_function_invitation faces function_share_invitation, and the
     * single ic_function_store faces both function_my_store and function_open_store.
     */
    public static int ic_function_award = 2131232210;
    public static int ic_function_bought = 2131232211;
    public static int ic_function_card = 2131232212;
    public static int ic_function_contribution = 2131232213;
    public static int ic_function_feedback = 2131232214;
    public static int ic_function_income = 2131232215;
    public static int ic_function_invitation = 2131232216;
    public static int ic_function_offline = 2131232217;
    public static int ic_function_order = 2131232218;
    public static int ic_function_settings = 2131232219;
    public static int ic_function_store = 2131232220;
    public static int ic_function_vip = 2131232221;
    public static int ic_function_voucher = 2131232222;
    public static int ic_head = 2131232232;
    public static int ic_job_selected = 2131232251;
    public static int ic_new_user_vip_card_get_btn = 2131232320;
    public static int ic_plugin_pdf = 2131232361;
    public static int ic_plugin_wps_download = 2131232362;
    public static int ic_sign_close = 2131232488;
    public static int ic_us_close = 2131232610;
    public static int ic_user_center_folder = 2131232611;
    public static int ic_user_center_message = 2131232612;
    public static int ic_user_center_scan = 2131232613;
    public static int ic_user_center_tools_arrow = 2131232614;
    /**
     * ic_user_type_novip (2131232618) and ic_user_type_vip (2131232619) are adjacent, with novip
     * first because 'n' sorts before 'v'.
     */
    public static int ic_user_type_novip = 2131232618;
    public static int ic_user_type_vip = 2131232619;
    public static int ic_vip_info_arrow_vip = 2131232635;
    public static int ic_weekly_highlights = 2131232644;
    public static int ic_wenku_coin = 2131232647;
    public static int icon_download_tq = 2131232672;
    public static int icon_vip_qy_close = 2131232706;
    /**
     * icon_yh_txt_arrow and icon_yh_txt_arrow_vip are the pair 2131232707 and 2131232708; the _vip
     * variant follows its base name because a longer name with the same prefix sorts after it.
     */
    public static int icon_yh_txt_arrow = 2131232707;
    public static int icon_yh_txt_arrow_vip = 2131232708;
    public static int job_select_btn = 2131232727;
    public static int shap_user_login_btn = 2131233254;
    public static int shape_about_bg = 2131233260;
    public static int shape_rect_border_ebebeb = 2131233389;
    public static int shape_sign_in_btn = 2131233465;
    public static int shape_uc_beans_bg = 2131233483;
    public static int shape_vip_btn_bg = 2131233489;
    public static int shape_white_10 = 2131233495;
    public static int shape_yh_dialog_btn_bg = 2131233502;
    /**
     * share_login_phone, _qq, _wechat and _weibo take 2131233529 to 2131233532, with the same four
     * suffixes in the same order as the R$id views iv_other_login_phone to iv_other_login_weibo.
     */
    public static int share_login_phone = 2131233529;
    public static int share_login_qq = 2131233530;
    public static int share_login_wechat = 2131233531;
    public static int share_login_weibo = 2131233532;
    /**
     * sign_invite_friend, _qq, _qzone and _timeline fill the four consecutive values 2131233540 to
     * 2131233543.
     */
    public static int sign_invite_friend = 2131233540;
    public static int sign_invite_qq = 2131233541;
    public static int sign_invite_qzone = 2131233542;
    public static int sign_invite_timeline = 2131233543;
    public static int uc_beans_left_bg = 2131233615;
    public static int user_donate_btn_bg = 2131233619;
    public static int user_p_circle_no_vip_bg = 2131233621;
    /**
     * The cloud space progress backgrounds are a plain and a _full variant at 2131233622 and
     * 2131233623, directly before the usercenter_datalib_ images.
     */
    public static int usercenter_bg_progress_cloud_space = 2131233622;
    public static int usercenter_bg_progress_cloud_space_full = 2131233623;
    public static int usercenter_datalib_close = 2131233624;
    /**
     * The datalib images sort by spelling rather than by count: usercenter_datalib_one is
     * 2131233625, _three 2131233626 and _two 2131233627.
     */
    public static int usercenter_datalib_one = 2131233625;
    public static int usercenter_datalib_three = 2131233626;
    public static int usercenter_datalib_two = 2131233627;
    public static int usercenter_progressbar_cloud = 2131233628;
    public static int wkb_order_item_bg = 2131234100;
    public static int wkb_order_item_select_bg = 2131234101;
    public static int xs_icon = 2131234106;
    /**
     * Transient, so Java serialization leaves it out; no code in this class reads or writes it.
     */
    public transient FieldHolder $fh;

    /**
     * Private and not called from within this class; with $ic set, a flag whose lowest bit is 1
     * hands the instance to invokeInitBody(65536, context) and returns early.
     */
    private R$drawable() {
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
