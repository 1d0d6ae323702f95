/*
 * Holds static integer IDs for three styles, two named as dialog styles and one named
 * index_banner_time.
 */
package com.baidu.cp;

public final class R$style {

    private R$style() {
    }

    public static int CustomDimDialogStyle = 2131820751;

    public static int custom_preferences_dialog_style = 2131821224;

    public static int index_banner_time = 2131821262;
}
