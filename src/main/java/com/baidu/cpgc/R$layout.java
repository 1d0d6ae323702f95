/*
 * Holds integer ids for layout resources, one static int per layout name, used when inflating
 * views by id.
 */
package com.baidu.cpgc;

/**
 * Resource ids of R.layout.
 */
public final class R$layout {
    public static int activity_publish = 2131558536;
    public static int fragment_cpgc_tab_layout = 2131558831;
    public static int fragment_cpgc_tab_layout_stub = 2131558832;
    public static int item_publish_multi_pic = 2131559033;

    private R$layout() {
    }
}
