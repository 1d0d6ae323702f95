/*
 * Generated holder of view id constants, assigned in a static block when the class loads, for
 * lookups such as findViewById.
 */
package com.baidu.cpchat;

public final class R$id {
    public static int cp_chat_tab_layout_stub;
    public static int fl_aigc_chat_container;
    public static int rl_root_container;

    static {
        cp_chat_tab_layout_stub = 2131362701;
        fl_aigc_chat_container = 2131363254;
        rl_root_container = 2131365045;
    }

    private R$id() {
    }
}
