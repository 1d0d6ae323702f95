/*
 * Holds drawable resource IDs as public static ints, a static Interceptable slot $ic and a
 * per-instance FieldHolder $fh. The private constructor is the only method: it reads $ic and, only
 * when that is non-null, asks the Titan runtime for an InitContext, lets the interceptor run its
 * pre-init call, and passes the new instance to the interceptor's init body when the low bit of
 * the returned flag is set. No code here assigns $ic or $fh, and because the ID fields are not
 * final, callers read them at run time rather than having them inlined.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    /**
     * Shared by all instances; it starts null and is read once per constructor call.
     */
    public static Interceptable $ic;
    public static int audio_bubble_close = 2131230817;
    public static int audio_bubble_next = 2131230818;
    public static int audio_bubble_next_unable = 2131230819;
    public static int audio_bubble_pause = 2131230820;
    public static int audio_bubble_pause_icon = 2131230821;
    public static int audio_bubble_play = 2131230822;
    public static int audio_bubble_status_shape = 2131230823;
    public static int audio_icon = 2131230827;
    public static int auth_edit_error_bg = 2131230835;
    public static int auth_edit_select_bg = 2131230836;
    public static int auth_edit_unselect_bg = 2131230837;
    public static int base_tab_red_dot = 2131230851;
    public static int bg_shape_rect_ccffffff = 2131231167;
    public static int bg_welcome_splash_button = 2131231203;
    public static int cb_recall_order_pay = 2131231239;
    public static int cb_recall_selected = 2131231240;
    public static int cb_recall_unselected = 2131231241;
    public static int center_click_tab = 2131231242;
    public static int dialog_content_bg = 2131231294;
    public static int dialog_gift_num_bg = 2131231295;
    public static int dialog_iv_grad = 2131231296;
    public static int dialog_iv_grad_bottom = 2131231297;
    public static int doc_pwd_bg = 2131231305;
    public static int doc_voucher_desc_close = 2131231325;
    public static int doc_voucher_desc_open = 2131231326;
    public static int doc_voucher_not_use_bg = 2131231327;
    public static int doc_voucher_not_vip_type_bg = 2131231328;
    public static int doc_voucher_vip_type_bg = 2131231332;
    public static int down_card_iv_vlose = 2131231334;
    public static int exclamatory_mark = 2131231680;
    public static int gift_pop_icon = 2131231735;
    public static int ic_default_material = 2131232061;
    public static int ic_doc_bg = 2131232071;
    public static int ic_floating_doc_del = 2131232175;
    public static int ic_floating_doc_item_bg = 2131232176;
    public static int ic_floating_menu_cover = 2131232184;
    public static int ic_tab_center_creative = 2131232514;
    public static int ic_welcome_splash_arrow = 2131232645;
    public static int ic_wk = 2131232652;
    public static int img_tab = 2131232712;
    public static int invite_arrow_light = 2131232715;
    public static int minimize_icon = 2131232752;
    public static int pay_alipay = 2131232811;
    public static int pay_sylara = 2131232813;
    public static int pay_wechat = 2131232818;
    public static int private_doc_backhome_bg = 2131232855;
    public static int private_doc_btn_bg = 2131232856;
    public static int private_doc_pwd_edit_bg = 2131232858;
    public static int privilege_btn_selector = 2131232859;
    public static int privilege_buy_tip_bg = 2131232860;
    public static int pwd_wenku_logo = 2131232872;
    /**
     * Night-mode share icons are separate entries with their own values, e.g.
     * reader_share_long_pic 2131232882 and reader_share_long_pic_night 2131232883; nothing in this
     * class maps a day ID to its night one, so the caller must pick the name.
     */
    public static int reader_share_copy_night = 2131232878;
    public static int reader_share_copy_url = 2131232879;
    public static int reader_share_friend_night = 2131232881;
    public static int reader_share_long_pic = 2131232882;
    public static int reader_share_long_pic_night = 2131232883;
    public static int reader_share_mail_night = 2131232885;
    public static int reader_share_more = 2131232886;
    public static int reader_share_more_night = 2131232887;
    public static int reader_share_qq_night = 2131232889;
    public static int reader_share_qzone_night = 2131232891;
    public static int reader_share_weibo_night = 2131232894;
    public static int reader_share_weixin_night = 2131232896;
    public static int selector_guide_jump_2_main_bg = 2131233236;
    public static int selector_guide_jump_2_main_text = 2131233237;
    public static int selector_verification_left = 2131233248;
    public static int selector_verification_right = 2131233249;
    public static int shape_ad_skip_background = 2131233264;
    public static int shape_gray_arc_bg = 2131233320;
    public static int shape_namal_voucher_btn = 2131233334;
    public static int shape_private_doc_bg = 2131233349;
    public static int shape_privilege_btn = 2131233350;
    public static int shape_privilege_btn_pressed = 2131233351;
    public static int shape_rect_03b668_8 = 2131233361;
    public static int shape_rect_4e6ef2_19 = 2131233382;
    public static int shape_rect_ff7733_30 = 2131233422;
    public static int shape_simple_vip_btn_bg = 2131233466;
    public static int shape_tip_bg = 2131233468;
    public static int shape_verification_background = 2131233484;
    public static int shape_verification_code_background = 2131233485;
    public static int shape_verification_code_transparent = 2131233486;
    public static int shape_verification_text_background = 2131233487;
    public static int shape_voucher_vip_bg = 2131233493;
    public static int shape_voucher_vip_btn_bg = 2131233494;
    public static int shape_white_arc_bg = 2131233496;
    public static int share_feed_back = 2131233504;
    public static int share_scrollbar_shape = 2131233536;
    public static int splash_ad_jump_bg = 2131233547;
    public static int splash_ad_tag = 2131233548;
    public static int splash_bg_normal = 2131233549;
    public static int splash_guid_bg_normal = 2131233550;
    public static int tab_bg_check = 2131233561;
    public static int tab_bg_check_end = 2131233562;
    public static int tab_bg_check_start = 2131233563;
    public static int tab_bg_uncheck = 2131233564;
    /**
     * Tab icons come as checked/unchecked pairs whose values differ by one, e.g.
     * tab_ic_chat_checked 2131233566 and tab_ic_chat_unchecked 2131233567; the vip pair is spelled
     * checkeded/uncheckeded and must be referenced under exactly those names.
     */
    public static int tab_ic_chat_checked = 2131233566;
    public static int tab_ic_chat_unchecked = 2131233567;
    public static int tab_ic_inspiration_checked = 2131233568;
    public static int tab_ic_inspiration_unchecked = 2131233569;
    public static int tab_ic_main_checked = 2131233570;
    public static int tab_ic_main_unchecked = 2131233571;
    public static int tab_ic_message_checked = 2131233572;
    public static int tab_ic_message_unchecked = 2131233573;
    public static int tab_ic_millet_circle_checked = 2131233574;
    public static int tab_ic_millet_circle_unchecked = 2131233575;
    public static int tab_ic_my_checked = 2131233576;
    public static int tab_ic_my_unchecked = 2131233577;
    public static int tab_ic_offline_checked = 2131233578;
    public static int tab_ic_offline_unchecked = 2131233579;
    public static int tab_ic_online_checked = 2131233580;
    public static int tab_ic_online_unchecked = 2131233581;
    public static int tab_ic_vip_checkeded = 2131233582;
    public static int tab_ic_vip_uncheckeded = 2131233583;
    public static int voucher_arrow = 2131233654;
    public static int voucher_desc_close = 2131233655;
    public static int wallet_pay_channel_cb = 2131233992;
    public static int wk_book_noval_free = 2131234068;
    public static int wk_splash_bg = 2131234095;
    public static int wk_splash_bottom_font_bg = 2131234096;
    public static int wk_splash_center_logo = 2131234097;
    /**
     * Per-instance holder marked transient, so Java serialization skips it; the constructor never
     * assigns it, leaving it null.
     */
    public transient FieldHolder $fh;

    /**
     * Worked case: if invokeUnInit leaves context.flag at 3, the low bit is set, so the instance
     * goes into thisArg and invokeInitBody runs; at 2 the low bit is clear and construction ends
     * with no further interceptor call.
     */
    private R$drawable() {
        // Reads the static slot once into a local, so the null check and both calls below use the
        // same interceptor even if $ic is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context for each construction; invokeUnInit fills in its flag before the
            // flag is read below.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set before invokeInitBody so the init body receives the object being built;
                // invokeUnInit ran while thisArg was still unset.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Both branches end the constructor at this point; the return only makes explicit
                // that nothing runs after the intercepted body.
                return;
            }
        }
    }
}
