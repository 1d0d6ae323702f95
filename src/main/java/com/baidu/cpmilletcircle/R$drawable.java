/*
 * Maps drawable names for the millet circle screens, such as backgrounds, icons and refresh
 * headers, to int identifiers kept in public static fields, so callers read them by name through
 * the class without creating an instance.
 */
package com.baidu.cpmilletcircle;

public final class R$drawable {
    /**
     * The fields are not final, so each value can be reassigned at run time and none is a
     * compile-time constant that callers would inline.
     */
    public static int bg_millet_circle_more_panel = 2131231079;
    public static int bg_millet_circle_spu_item = 2131231080;
    public static int bg_millet_circle_tag_gradient = 2131231081;
    public static int bg_millet_circle_tag_selected = 2131231082;
    public static int bg_millet_circle_top_background = 2131231083;
    public static int bg_millet_circle_top_search = 2131231084;
    public static int bg_millet_circle_top_search_grey = 2131231085;
    public static int bg_millet_circle_top_shopping_red_point = 2131231086;
    public static int bg_spu_list_item_cover = 2131231172;
    public static int bg_spu_list_item_error_cover = 2131231173;
    public static int bg_spu_list_item_sell_out_cover = 2131231174;
    public static int bg_spu_list_item_tag_first_level = 2131231175;
    public static int ic_millet_circle_item_video_icon = 2131232286;
    public static int ic_millet_circle_more_btn = 2131232287;
    public static int ic_millet_circle_refresh_header = 2131232288;
    public static int ic_millet_circle_refresh_header_orange = 2131232289;
    public static int ic_millet_circle_refresh_header_white = 2131232290;
    public static int ic_millet_circle_search_dark_grey = 2131232291;
    public static int ic_millet_circle_search_grey = 2131232292;
    public static int ic_millet_circle_tab_shopping = 2131232293;
    public static int ic_millet_circle_tab_shopping_grey = 2131232294;
    public static int ic_millet_coupon_close = 2131232295;

    /**
     * Private so the class serves only as a holder of static fields and cannot be instantiated
     * from outside.
     */
    private R$drawable() {
    }
}
