/*
 * Holds integer identifiers for the views looked up across the inspiration screens. These include
 * the loading, empty and error views, the banner, the lists and the video player parts.
 */
package com.baidu.cpinspiration;

public final class R$id {
    /**
     * Fields are public static but not final, so each value can be reassigned at run time and is
     * read at the moment of each lookup.
     */
    private R$id() {}
    public static int v_status_bar = 0x7f0a1369;
    public static int v_loading = 0x7f0a134b;
    public static int v_banner = 0x7f0a1315;
    public static int v_indicator = 0x7f0a1342;
    public static int v_empty = 0x7f0a1330;
    public static int v_error = 0x7f0a1333;
    public static int v_common_loading = 0x7f0a131e;
    public static int recycler_view_inspiration = 0x7f0a0c4b;
    public static int iv_cover = 0x7f0a07ce;
    public static int tv_shadow = 0x7f0a1242;
    public static int tv_title = 0x7f0a1285;
    public static int i_recycler_view = 0x7f0a06d8;
    public static int iv_play_icon = 0x7f0a0873;
    public static int pv_player_view = 0x7f0a0bc7;
    public static int v_video_container = 0x7f0a1378;
    public static int cp_inspiration_tab_layout_stub = 0x7f0a0394;
}
