/*
 * Holds integer identifiers for the drawables used by the inspiration screens, one static field
 * each.
 */
package com.baidu.cpinspiration;

public final class R$drawable {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$drawable() {}
    public static int bg_inspiration_banner_shadow = 0x7f080158;
    public static int bg_inspiration_list_item_cover = 0x7f080159;
    public static int bg_inspiration_list_item_title = 0x7f08015a;
    public static int ic_inspiration_item_video = 0x7f0805f1;
}
