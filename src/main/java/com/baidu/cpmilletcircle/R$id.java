/*
 * Maps the names of views used by the millet circle screens, from banner and coupon containers to
 * loading, refresh and video views, onto int identifiers kept in public static fields of a class
 * that cannot be instantiated from outside.
 */
package com.baidu.cpmilletcircle;

/**
 * Being ints, the identifiers compare by value with ==; not being final, they are not constant
 * expressions, so code that dispatches on them needs if-else chains instead of a switch.
 */
public final class R$id {
    /**
     * Every value is distinct and the values rise with the alphabetical order of the names, for
     * example cl_banner_container at 2131362441 before cl_coupon_container at 2131362454, so no
     * two names share an identifier.
     */
    public static int cl_banner_container = 2131362441;
    public static int cl_coupon_container = 2131362454;
    public static int cl_diamond_item = 2131362459;
    public static int cl_root_container = 2131362499;
    public static int cl_shopping_container = 2131362506;
    public static int cp_lottie_loading_view = 2131362710;
    public static int cp_lottie_pull_view = 2131362711;
    public static int cp_millet_circle_tab_layout_stub = 2131362713;
    public static int fl_tag = 2131363278;
    public static int iv_close_btn = 2131363773;
    public static int iv_coupon_icon = 2131363789;
    public static int iv_dialog_bg = 2131363803;
    public static int iv_diamond_item_icon = 2131363804;
    public static int iv_image_cover = 2131363874;
    public static int iv_more_icon = 2131363906;
    public static int iv_order_icon = 2131363931;
    public static int iv_play_icon = 2131363955;
    public static int iv_search_icon = 2131364001;
    public static int iv_shopping_icon = 2131364018;
    public static int iv_tag_selected_bg = 2131364030;
    public static int iv_top_background = 2131364052;
    public static int ll_diamond_container = 2131364252;
    public static int ll_goods_release = 2131364275;
    public static int ll_scroll_content = 2131364322;
    public static int ll_search_container = 2131364323;
    public static int ll_sold_out = 2131364330;
    public static int ll_title_container = 2131364335;
    public static int pv_player_view = 2131364807;
    public static int root_container = 2131365077;
    public static int rv_diamond_view = 2131365100;
    public static int snsv_content = 2131365662;
    public static int tab_pager_container = 2131365804;
    public static int tv_additional_purchase_count = 2131366029;
    public static int tv_coupon_num = 2131366133;
    public static int tv_currency = 2131366140;
    public static int tv_diamond_item_title = 2131366158;
    public static int tv_discount = 2131366160;
    public static int tv_price = 2131366393;
    public static int tv_rec_info_title = 2131366423;
    public static int tv_sell_out = 2131366461;
    public static int tv_shopping_num = 2131366472;
    public static int tv_tag_first = 2131366511;
    public static int tv_tag_name = 2131366512;
    public static int tv_tag_second = 2131366515;
    public static int tv_title = 2131366533;
    public static int tv_virtual_go = 2131366605;
    public static int v_common_loading = 2131366686;
    public static int v_divider = 2131366694;
    public static int v_empty = 2131366704;
    public static int v_error = 2131366707;
    public static int v_indicator = 2131366722;
    public static int v_loading = 2131366731;
    public static int v_new_banner = 2131366738;
    public static int v_recycler_view = 2131366749;
    public static int v_refresh_layout = 2131366751;
    public static int v_status_bar = 2131366761;
    public static int v_tabs = 2131366764;
    public static int v_top_background_mask = 2131366767;
    public static int v_top_bar = 2131366768;
    public static int v_video_container = 2131366776;
    public static int v_view_pager = 2131366777;
    public static int vs_fragment_millet_circle_list = 2131367070;
    /**
     * Because these fields are static and non-final, an assignment from any code would change the
     * value every reader sees for the rest of the process.
     */
    public static int wtv_search_hint = 2131367296;

    /**
     * Private so no instance can be made and all access goes through the static fields.
     */
    private R$id() {
    }
}
