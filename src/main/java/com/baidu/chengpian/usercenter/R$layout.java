/*
 * Lists layout resource ids as public, non-final static ints, sorted by name in character-code
 * order with values rising down the list. As in the other holders here, $ic can hold a Titan
 * Interceptable, and the private constructor offers it instance setup.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public static Interceptable $ic;
    public static int account_user_view = 2131558428;
    public static int activity_about = 2131558429;
    /**
     * activity_administrate_new, _new_stub, _top_card_product and _top_user are consecutive,
     * 2131558430 to 2131558433; R$id.activity_administrate_stub (2131361887) is a view id with a
     * different name and value.
     */
    public static int activity_administrate_new = 2131558430;
    public static int activity_administrate_new_stub = 2131558431;
    public static int activity_administrate_top_card_product = 2131558432;
    public static int activity_administrate_top_user = 2131558433;
    public static int activity_my_job_select = 2131558502;
    public static int activity_net_speed_check = 2131558503;
    public static int activity_notification_setting = 2131558509;
    public static int activity_plugin_manager = 2131558527;
    public static int activity_privacy_setting = 2131558533;
    /**
     * The seven activity_qa_ layouts fill 2131558537 to 2131558543 in spelling order, so
     * activity_qa_debug_tools (2131558541) comes after the three activity_qa_debug_tool_ entries
     * because '_' sorts before 's'.
     */
    public static int activity_qa_debug_layout = 2131558537;
    public static int activity_qa_debug_tool_clear_cache = 2131558538;
    public static int activity_qa_debug_tool_pasteboard = 2131558539;
    public static int activity_qa_debug_tool_user_info = 2131558540;
    public static int activity_qa_debug_tools = 2131558541;
    public static int activity_qa_item_tools = 2131558542;
    public static int activity_qa_tools = 2131558543;
    public static int activity_recommend_setting = 2131558544;
    public static int activity_setting = 2131558548;
    public static int activity_user_job_select = 2131558561;
    public static int activity_userfo_page = 2131558562;
    public static int dialog_share_models_login = 2131558719;
    public static int focus_list_empty_footer = 2131558794;
    public static int focus_result_item = 2131558795;
    public static int go_to_bd_reader_dialog = 2131558889;
    public static int item_plugin = 2131559026;
    public static int item_qa_debug_tool = 2131559034;
    /**
     * item_user_center_data_lib, _function and _tools are 2131559057 to 2131559059, and
     * layout_user_center_datalib_guide through layout_user_center_tools fill 2131559322 to
     * 2131559328.
     */
    public static int item_user_center_data_lib = 2131559057;
    public static int item_user_center_function = 2131559058;
    public static int item_user_center_tools = 2131559059;
    public static int item_wkb_order_view = 2131559061;
    public static int layout_focus_list_empty = 2131559155;
    public static int layout_focus_loading = 2131559156;
    public static int layout_job_select_child = 2131559174;
    public static int layout_job_select_parent = 2131559175;
    public static int layout_new_user_vip_card = 2131559181;
    public static int layout_red_tip_dialog = 2131559202;
    public static int layout_user_center_datalib_guide = 2131559322;
    public static int layout_user_center_donate = 2131559323;
    public static int layout_user_center_donate_container = 2131559324;
    public static int layout_user_center_function = 2131559325;
    public static int layout_user_center_signin_cloud_guide = 2131559326;
    public static int layout_user_center_signin_guide = 2131559327;
    public static int layout_user_center_tools = 2131559328;
    public static int layout_usercenter_carousel_item_view = 2131559329;
    public static int layout_usercenter_carousel_view = 2131559330;
    public static int layout_wk_riches_view = 2131559338;
    public static int layout_wkb_pay_item_view = 2131559339;
    public static int sign_rule_dialog = 2131559444;
    public static int view_sign_share = 2131559626;
    public static int view_top_bar = 2131559638;
    /**
     * view_user_center_banner, _data_lib and _data_lib_guide run from 2131559639 to 2131559641,
     * view_user_info follows at 2131559642, and view_vip_info sits apart at 2131559646.
     */
    public static int view_user_center_banner = 2131559639;
    public static int view_user_center_data_lib = 2131559640;
    public static int view_user_center_data_lib_guide = 2131559641;
    public static int view_user_info = 2131559642;
    public static int view_vip_info = 2131559646;
    public static int vip_yh_history_dialog = 2131559654;
    public transient FieldHolder $fh;

    /**
     * With $ic null nothing happens; with it set, a flag whose lowest bit is 1 passes this object
     * to invokeInitBody(65536, context) and returns.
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
