/*
 * Holds integer ids for style resources, one static int per style name.
 */
package com.baidu.cpgc;

/**
 * Resource ids of R.style.
 */
public final class R$style {
    public static int custom_preferences_dialog_style = 2131821224;
    public static int index_banner_time = 2131821262;

    private R$style() {
    }
}
