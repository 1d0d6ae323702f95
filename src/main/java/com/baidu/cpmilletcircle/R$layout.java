/*
 * Collects the int identifiers of the dialog, fragment, list item and view layouts of the millet
 * circle screens in static fields.
 */
package com.baidu.cpmilletcircle;

/**
 * Layout resource IDs passed to inflation, such as item_millet_circle_diamond in
 * MelviRelDiamondAdapter. They are non-final, so they cannot be switch labels.
 */
public final class R$layout {
    /**
     * Values are distinct and rise with the alphabetical order of the names, from
     * dialog_millet_coupon at 2131558695 to view_millet_circle_video_container at 2131559591.
     */
    public static int dialog_millet_coupon = 2131558695;
    public static int fragment_cp_millet_circle_tab_layout = 2131558822;
    public static int fragment_cp_millet_circle_tab_layout_stub = 2131558823;
    public static int fragment_millet_circle_list_layout = 2131558867;
    public static int fragment_millet_circle_list_layout_stub = 2131558868;
    public static int item_millet_circle_diamond = 2131559010;
    public static int item_millet_circle_tab_list_image_holder = 2131559011;
    public static int item_millet_circle_tab_list_video_holder = 2131559012;
    public static int view_community_refresh_header = 2131559496;
    public static int view_millet_circle_more_panel = 2131559588;
    public static int view_millet_circle_tab_top_search_bar_layout = 2131559589;
    public static int view_millet_circle_tag_item = 2131559590;
    public static int view_millet_circle_video_container = 2131559591;

    /**
     * Private, so the class is only a static holder.
     */
    private R$layout() {
    }
}
