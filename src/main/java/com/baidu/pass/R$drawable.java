/*
 * Resource ids for the common dialog background, default and dark.
 */
package com.baidu.pass;

public final class R$drawable {
    public static int pass_base_ui_common_dialog_bg = 2131232799;
    public static int pass_base_ui_common_dialog_dark_bg = 2131232800;

    private R$drawable() {
    }
}
