/*
 * Resource id of the common dialog style; the class cannot be instantiated.
 */
package com.baidu.pass;

public final class R$style {
    public static int pass_base_ui_common_dialog_style = 2131821277;

    private R$style() {
    }
}
