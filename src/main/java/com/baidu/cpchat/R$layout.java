/*
 * Generated holder of two layout resource ids, set by a static initializer when the class loads.
 */
package com.baidu.cpchat;

public final class R$layout {
    private R$layout() {
    }

    public static int fragment_cp_chat_tab_layout;
    public static int fragment_cp_chat_tab_layout_stub;

    static {
        fragment_cp_chat_tab_layout = 2131558810;
        fragment_cp_chat_tab_layout_stub = 2131558811;
    }
}
