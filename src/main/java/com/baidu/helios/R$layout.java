/*
 * Holds layout resource ids for this package as literal int values, with no link to another R
 * class. It has the same hook-aware private constructor as the other resource classes, which
 * defers to the Titan runtime when $ic is set. The fields are public static and non-final, so any
 * code can read them directly or overwrite them at runtime.
 */
package com.baidu.helios;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    /**
     * When this is null, the constructor skips both hook calls.
     */
    public static Interceptable $ic;
    /**
     * The abc_ entries run one apart, from 2131558400 here to 2131558427. Later groups jump, for
     * example from 2131558427 to 2131558630, so an id can't be derived from its position in this
     * list.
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
    public static int custom_dialog = 2131558630;
    public static int notification_action = 2131559363;
    /**
     * The sequence skips from 2131559364 to 2131559366 here, so neighbouring names don't always
     * differ by exactly one.
     */
    public static int notification_action_tombstone = 2131559364;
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
    public static int select_dialog_item_material = 2131559439;
    public static int select_dialog_multichoice_material = 2131559440;
    public static int select_dialog_singlechoice_material = 2131559441;
    public static int support_simple_spinner_dropdown_item = 2131559453;
    /**
     * Transient, so Java serialization leaves it out; nothing in this class assigns it.
     */
    public transient FieldHolder $fh;

    private R$layout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeUnInit runs before context.thisArg is set, so the hook sees no instance at
            // that stage. Only after bit 1 is confirmed does it receive this through
            // invokeInitBody, and both calls use the same code 65536.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
