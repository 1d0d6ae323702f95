/*
 * Assigns fixed int ids to 101 names, declared in alphabetical order with strictly increasing
 * values from 2131362481 to 2131367074. Every value in the class is therefore distinct and traces
 * back to exactly one name. The values are set at class initialization and do not depend on the
 * constructor. The constructor only hands control to a Titan interceptor when the static $ic hook
 * is set.
 */
package com.baidu.cpworks;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    /**
     * Shared by all instances; once set, it applies to every later construction of this class.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Private, so only code in this class can construct it; the ids are static and can be read
     * without an instance.
     */
    private R$id() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit must run first: it sets context.flag, which decides the branch below.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 is tested: a flag of 1 or 3 enters the branch, while 0 or 2 falls through
            // and the constructor ends with no further work.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set before invokeInitBody so the interceptor receives the instance being built.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning early skips nothing, since the constructor body after this branch is
                // empty.
                return;
            }
        }
    }

    /**
     * Values are not contiguous: cl_guide_view is 2131362481 and the next is 2131362485, so never
     * compute one id from another by offset.
     */
    public static int cl_guide_view = 2131362481;
    public static int cl_image_frame_container = 2131362485;
    public static int cl_status_mask = 2131362508;
    public static int cl_tag_root_container = 2131362512;
    public static int container_ratio = 2131362629;
    public static int cp_my_new_works_tab_layout_stub = 2131362714;
    public static int cp_pull_bottom_layer_view = 2131362721;
    public static int cp_scroll_layer_layout = 2131362722;
    public static int cp_works_tab_layout_stub = 2131362728;
    /**
     * Values keep rising with the names: cp_works_tab_layout_stub is 2131362728 and
     * fl_avatar_container follows at 2131363255.
     */
    public static int fl_avatar_container = 2131363255;
    public static int fl_cover_icon_container = 2131363262;
    public static int fl_fragment_container = 2131363269;
    public static int fl_username_guide_overlay = 2131363280;
    public static int i_recycler_view = 2131363544;
    public static int iv_avatar = 2131363732;
    public static int iv_avatar_bg = 2131363734;
    public static int iv_avatar_frame = 2131363735;
    public static int iv_coupon = 2131363788;
    public static int iv_cover_icon = 2131363791;
    public static int iv_goods = 2131363854;
    public static int iv_images_frame = 2131363876;
    public static int iv_item_cover = 2131363887;
    public static int iv_member_pattern = 2131363902;
    public static int iv_more = 2131363905;
    public static int iv_order = 2131363930;
    public static int iv_pack_purchase = 2131363938;
    public static int iv_pain_wall_guide = 2131363940;
    public static int iv_play_icon = 2131363955;
    public static int iv_profile_tags_edit = 2131363972;
    public static int iv_profile_tags_head = 2131363973;
    public static int iv_red_dot = 2131363984;
    public static int iv_setting = 2131364005;
    public static int iv_shopping_cart = 2131364017;
    public static int iv_status_icon = 2131364024;
    public static int iv_tag_selected = 2131364029;
    public static int iv_top_bg = 2131364053;
    public static int iv_type_icon = 2131364066;
    public static int iv_username_guide = 2131364081;
    public static int ll_coupon = 2131364249;
    public static int ll_fans = 2131364261;
    public static int ll_following = 2131364265;
    public static int ll_goods = 2131364274;
    public static int ll_likes = 2131364281;
    public static int ll_member_card_container = 2131364284;
    public static int ll_more = 2131364285;
    public static int ll_order = 2131364292;
    public static int ll_order_section = 2131364293;
    public static int ll_pack_purchase = 2131364295;
    public static int ll_profile_tags_container = 2131364309;
    public static int ll_root_container = 2131364320;
    public static int ll_scroll_content = 2131364322;
    public static int ll_shopping_cart = 2131364327;
    public static int ll_user_avatar_container = 2131364340;
    public static int ll_user_status_container = 2131364341;
    public static int open_member_btn = 2131364539;
    public static int rv_profile_tags = 2131365114;
    public static int sv_content = 2131365768;
    public static int tab_pager_container = 2131365804;
    public static int tl_tabs = 2131365925;
    /**
     * tv_coupon_num and tv_coupon_text differ by exactly one (2131366133 and 2131366134), but most
     * neighbours do not, so closeness in value says nothing about the names.
     */
    public static int tv_coupon_num = 2131366133;
    public static int tv_coupon_text = 2131366134;
    public static int tv_empty_btn = 2131366184;
    public static int tv_empty_tips = 2131366186;
    public static int tv_empty_tips_sub = 2131366188;
    public static int tv_fans_count = 2131366207;
    public static int tv_following_count = 2131366222;
    public static int tv_goods_text = 2131366234;
    public static int tv_goto_pain_wall = 2131366236;
    public static int tv_images_count = 2131366252;
    public static int tv_item_title = 2131366261;
    public static int tv_likes_count = 2131366275;
    public static int tv_member_text = 2131366294;
    public static int tv_member_title = 2131366295;
    public static int tv_more_text = 2131366317;
    public static int tv_name = 2131366318;
    public static int tv_new = 2131366324;
    public static int tv_order_text = 2131366364;
    public static int tv_pack_purchase_text = 2131366365;
    public static int tv_profile_tag = 2131366399;
    public static int tv_shopping_cart_text = 2131366471;
    public static int tv_shopping_num = 2131366472;
    public static int tv_status_message = 2131366490;
    public static int tv_tag_name = 2131366512;
    public static int tv_tag_title = 2131366516;
    public static int tv_user_name = 2131366584;
    /**
     * Any value from 2131362481 to 2131367074 falls in this class and outside the literal ranges
     * of the color, drawable, layout, string and style classes; for example, 2131366318 is
     * tv_name.
     */
    public static int v_background = 2131366676;
    public static int v_bottom_mask = 2131366682;
    public static int v_common_loading = 2131366686;
    public static int v_cover_icon_stroke = 2131366691;
    public static int v_empty = 2131366704;
    public static int v_error = 2131366707;
    public static int v_line_divider = 2131366728;
    public static int v_loading = 2131366731;
    public static int v_status_bar = 2131366761;
    public static int v_tabs = 2131366764;
    public static int v_top_bar = 2131366768;
    public static int v_view_pager = 2131366777;
    /**
     * The last four ids run consecutively from 2131367071 to 2131367074 and are the highest in the
     * class.
     */
    public static int vs_fragment_my_post = 2131367071;
    public static int vs_fragment_my_role_child = 2131367072;
    public static int vs_fragment_new_my_works_child = 2131367073;
    public static int vs_fragment_new_my_works_list = 2131367074;
}
