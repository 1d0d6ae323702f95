/*
 * Holds Android resource ids for the pass base UI dialog colors, paired as a default and a dark
 * variant. The fields are not final, so they are not compile-time constants and readers get
 * whatever value each field holds at run time; the private constructor blocks instantiation.
 */
package com.baidu.pass;

public final class R$color {

    public static int pass_base_ui_dialog_bg_color = 2131100655;
    public static int pass_base_ui_dialog_bg_dark_color = 2131100656;
    public static int pass_base_ui_dialog_content_text_color = 2131100657;
    public static int pass_base_ui_dialog_content_text_dark_color = 2131100658;
    public static int pass_base_ui_dialog_negative_btn_text_color = 2131100659;
    public static int pass_base_ui_dialog_negative_btn_text_dark_color = 2131100660;
    public static int pass_base_ui_dialog_positive_btn_text_color = 2131100661;
    public static int pass_base_ui_dialog_positive_btn_text_dark_color = 2131100662;
    public static int pass_base_ui_dialog_split_line_color = 2131100663;
    public static int pass_base_ui_dialog_split_line_dark_color = 2131100664;
    public static int pass_base_ui_dialog_title_dark_text_color = 2131100665;
    public static int pass_base_ui_dialog_title_text_color = 2131100666;

    private R$color() {
    }
}
