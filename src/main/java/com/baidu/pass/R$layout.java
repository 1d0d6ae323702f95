/*
 * Resource id of the common dialog layout, in a non-final field.
 */
package com.baidu.pass;

public final class R$layout {
    public static int pass_sdk_base_ui_common_dialog = 2131559386;

    private R$layout() {
    }
}
