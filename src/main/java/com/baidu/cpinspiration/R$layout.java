/*
 * Holds integer identifiers for the layouts inflated by the inspiration fragment, its list
 * adapters and the video container.
 */
package com.baidu.cpinspiration;

public final class R$layout {
    private R$layout() {}
    public static int fragment_cp_inspiration_tab_layout = 0x7f0d01a2;
    public static int fragment_cp_inspiration_tab_layout_stub = 0x7f0d01a3;
    /**
     * The level-one adapter inflates this for banner rows (type 0) and the next one for card rows.
     */
    public static int item_inspiration_list_level1_banner = 0x7f0d0257;
    public static int item_inspiration_list_level1_card = 0x7f0d0258;
    public static int item_inspiration_list_level2_image = 0x7f0d0259;
    public static int item_inspiration_list_level2_video = 0x7f0d025a;
    public static int view_inspiration_video_container = 0x7f0d0499;
}
