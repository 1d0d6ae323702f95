/*
 * Non-final static view ids for the pass base UI dialog, covering its root, text areas, split
 * lines and buttons; the private constructor blocks instantiation.
 */
package com.baidu.pass;

public final class R$id {
    public static int negative_btn = 2131364455;
    public static int pass_base_ui_dialog_content = 2131364574;
    public static int pass_base_ui_dialog_horizontal_split_line = 2131364575;
    public static int pass_base_ui_dialog_root_view = 2131364576;
    public static int pass_base_ui_dialog_title = 2131364577;
    public static int pass_base_ui_dialog_vertical_split_line = 2131364578;
    public static int pass_base_ui_first_btn_layout = 2131364579;
    public static int positive_btn = 2131364709;

    private R$id() {
    }
}
