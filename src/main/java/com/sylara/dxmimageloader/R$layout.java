/*
 * Maps layout names to literal int values through public static, non-final fields, together with
 * the same $ic-aware private constructor as the other tables here. Names are listed in code-point
 * order and the values rise with them, so every value is distinct. Groups that share a prefix
 * often sit on consecutive numbers, but the jumps between groups are large, so no value can be
 * derived from another by arithmetic.
 */
package com.sylara.dxmimageloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
  public static Interceptable $ic;
  /**
   * The twenty-eight abc_ layouts run without a gap from 2131558400 to 2131558427, one per name in
   * list order; for example, abc_action_mode_bar is 2131558404, four above
   * abc_action_bar_title_item.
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
   * custom_dialog jumps to 2131558630, well past the abc_ run. The design_ fields that follow
   * return to single steps, from 2131558632 through 2131558644.
   */
  public static int custom_dialog = 2131558630;
  public static int design_bottom_navigation_item = 2131558632;
  public static int design_bottom_sheet_dialog = 2131558633;
  public static int design_layout_snackbar = 2131558634;
  public static int design_layout_snackbar_include = 2131558635;
  public static int design_layout_tab_icon = 2131558636;
  public static int design_layout_tab_text = 2131558637;
  public static int design_menu_item_action_area = 2131558638;
  public static int design_navigation_item = 2131558639;
  public static int design_navigation_item_header = 2131558640;
  public static int design_navigation_item_separator = 2131558641;
  public static int design_navigation_item_subheader = 2131558642;
  public static int design_navigation_menu = 2131558643;
  public static int design_navigation_menu_item = 2131558644;
  /**
   * The mtrl_ and notification_ values are consecutive only in pairs, such as 2131559363 and
   * 2131559364, with larger steps between the pairs.
   */
  public static int mtrl_layout_snackbar = 2131559349;
  public static int mtrl_layout_snackbar_include = 2131559350;
  public static int notification_action = 2131559363;
  public static int notification_action_tombstone = 2131559364;
  public static int notification_template_custom_big = 2131559372;
  public static int notification_template_icon_group = 2131559373;
  public static int notification_template_part_chronometer = 2131559377;
  public static int notification_template_part_time = 2131559378;
  /**
   * The three select_dialog_ fields sit on 2131559439 to 2131559441, and
   * support_simple_spinner_dropdown_item, at 2131559453, is the highest value in this table.
   */
  public static int select_dialog_item_material = 2131559439;
  public static int select_dialog_multichoice_material = 2131559440;
  public static int select_dialog_singlechoice_material = 2131559441;
  public static int support_simple_spinner_dropdown_item = 2131559453;
  /**
   * Transient, so Java serialization excludes it. The constructor never assigns it.
   */
  public transient FieldHolder $fh;

  /**
   * Does nothing beyond reading $ic unless a hook is installed. In that case invokeUnInit always
   * runs, and invokeInitBody follows only when bit 0 of the flag left in the context is set, with
   * thisArg pointing at the new object.
   */
  private R$layout() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
      }
    }
  }
}
