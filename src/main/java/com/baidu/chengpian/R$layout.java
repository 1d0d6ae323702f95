/*
 * Holds layout resource IDs as mutable public static ints, plus the shared interceptor check in
 * the private constructor. An ID here names a whole layout; the views inside it are found through
 * R$id values, and nothing in this class links a layout to the view IDs it contains.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public static Interceptable $ic;
    /**
     * Prefixes such as activity_, dialog_, layout_ and view_ are only part of each name; the class
     * groups nothing, and every entry is the same kind of untyped int.
     */
    public static int activity_floating_doc = 2131558493;
    public static int activity_force_update = 2131558494;
    public static int activity_launch = 2131558500;
    public static int activity_private_doc = 2131558534;
    public static int activity_private_error = 2131558535;
    public static int dialog_common_new = 2131558664;
    public static int dialog_custom = 2131558671;
    public static int dialog_pager_item = 2131558700;
    public static int dialog_private_doc = 2131558707;
    public static int dialog_privilege_buy_tip = 2131558708;
    public static int dialog_recall_order = 2131558712;
    public static int dialog_source_doc_verification = 2131558725;
    public static int dialog_tab_item = 2131558726;
    public static int dialog_tip_content = 2131558729;
    public static int dialog_tip_start = 2131558730;
    public static int doc_authorize_view = 2131558742;
    public static int doc_download_success_view = 2131558743;
    public static int doc_pay_price_desc_view = 2131558745;
    public static int doc_voucher_item = 2131558746;
    public static int doc_voucher_select_view = 2131558747;
    public static int guide_page_5 = 2131558890;
    public static int item_social_share = 2131559046;
    public static int layout_audio_bubble = 2131559074;
    /**
     * The spelling defalt is part of the resource name, so code must refer to it as written.
     */
    public static int layout_defalt_ai_page = 2131559133;
    public static int layout_doc_voucher_view = 2131559147;
    public static int layout_exit_message_dialog = 2131559151;
    public static int layout_net_disk_trans_guide_view = 2131559179;
    public static int layout_pay_item_view = 2131559186;
    public static int layout_share_img = 2131559308;
    public static int layout_source_doc_common_view = 2131559315;
    public static int layout_source_doc_view = 2131559316;
    public static int login_gift_tab_layout = 2131559345;
    public static int main = 2131559346;
    public static int main_new_tab_layout = 2131559348;
    public static int pay_rmb_doc_switcher_layout = 2131559388;
    public static int select_pay_type_dialog = 2131559442;
    public static int tab_search_onlinewenku = 2131559456;
    public static int view_floating_aigc = 2131559568;
    public static int view_floating_aigc_pop = 2131559569;
    public static int view_floating_doc_footer_item = 2131559570;
    public static int view_floating_doc_item = 2131559571;
    public static int view_floating_menu_content = 2131559573;
    public static int view_floating_menu_item = 2131559574;
    public static int vip_exp_switcher_layout = 2131559648;
    public static int vip_simple_dialog = 2131559650;
    /**
     * Transient per-instance holder that the constructor never assigns.
     */
    public transient FieldHolder $fh;

    /**
     * With $ic null this does nothing; otherwise a set low flag bit hands the instance to
     * invokeInitBody before returning.
     */
    private R$layout() {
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
