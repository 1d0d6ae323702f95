/*
 * Exposes layout resource ids as mutable static ints set from literal numbers rather than copied
 * from R, so they keep these values whatever R holds. The private constructor does nothing while
 * $ic is null; otherwise it offers construction to that hook, which may take it over through an
 * InitContext.
 */
package com.baidu.helios.ids.oaid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    /**
     * Each holder class has its own $ic, so a hook set here affects only this class.
     */
    public static Interceptable $ic;
    /**
     * The abc_ ids run without gaps, from 2131558400 here up to 2131558427 for abc_tooltip, one
     * higher per field.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * Past the abc_ run the values jump; custom_dialog sits 203 above abc_tooltip.
     */
    public static int custom_dialog = 2131558630;
    public static int notification_action = 2131559363;
    public static int notification_action_tombstone = 2131559364;
    /**
     * Not one above notification_action_tombstone: its 2131559364 is followed here by 2131559366,
     * and no field holds 2131559365.
     */
    public static int notification_media_action = 2131559366;
    public static int notification_media_cancel_action = 2131559367;
    public static int notification_template_big_media = 2131559368;
    public static int notification_template_big_media_custom = 2131559369;
    public static int notification_template_big_media_narrow = 2131559370;
    public static int notification_template_big_media_narrow_custom = 2131559371;
    public static int notification_template_custom_big = 2131559372;
    public static int notification_template_icon_group = 2131559373;
    public static int notification_template_lines_media = 2131559374;
    public static int notification_template_media = 2131559375;
    public static int notification_template_media_custom = 2131559376;
    public static int notification_template_part_chronometer = 2131559377;
    public static int notification_template_part_time = 2131559378;
    /**
     * select_dialog_item_material, multichoice and singlechoice take three consecutive ids,
     * 2131559439 to 2131559441.
     */
    public static int select_dialog_item_material = 2131559439;
    public static int select_dialog_multichoice_material = 2131559440;
    public static int select_dialog_singlechoice_material = 2131559441;
    public static int support_simple_spinner_dropdown_item = 2131559453;
    /**
     * Marked transient, so default Java serialization leaves it out.
     */
    public transient FieldHolder $fh;

    private R$layout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A new context per call carries the hook's answer back in its flag field.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 set means the hook takes over: the constructor hands it this object as
            // thisArg, lets it run the body, and returns; otherwise it simply ends.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
