/*
 * Holds integer ids for drawable resources, one static int per drawable name. The private
 * constructor stops instances, so the ids are read only through the class.
 */
package com.baidu.cpgc;

/**
 * Resource ids of R.drawable.
 */
public final class R$drawable {
    public static int bg_color_cursor = 2131230921;
    public static int bg_publish_add_item = 2131231121;
    public static int bg_publish_disable = 2131231122;
    public static int bg_publish_enable = 2131231123;
    public static int icon_publish_add_pic = 2131232678;
    public static int icon_publish_delete_pic = 2131232679;

    private R$drawable() {
    }
}
