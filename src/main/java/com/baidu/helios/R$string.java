/*
 * Lists string resource ids for this package as literal int values, with the same private,
 * hook-aware constructor as its sibling classes. With no interceptor in $ic the constructor
 * returns at once; otherwise it hands an init context to the interceptor in two steps.
 */
package com.baidu.helios;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    /**
     * Ids from here to abc_toolbar_collapse_description step by one, from 2131755031 to
     * 2131755057. Entries after that are spaced irregularly, such as app_name at 2131755248.
     */
    public static int abc_action_bar_home_description = 2131755031;
    public static int abc_action_bar_up_description = 2131755032;
    public static int abc_action_menu_overflow_description = 2131755033;
    public static int abc_action_mode_done = 2131755034;
    public static int abc_activity_chooser_view_see_all = 2131755035;
    public static int abc_activitychooserview_choose_application = 2131755036;
    public static int abc_capital_off = 2131755037;
    public static int abc_capital_on = 2131755038;
    public static int abc_menu_alt_shortcut_label = 2131755039;
    public static int abc_menu_ctrl_shortcut_label = 2131755040;
    public static int abc_menu_delete_shortcut_label = 2131755041;
    public static int abc_menu_enter_shortcut_label = 2131755042;
    public static int abc_menu_function_shortcut_label = 2131755043;
    public static int abc_menu_meta_shortcut_label = 2131755044;
    public static int abc_menu_shift_shortcut_label = 2131755045;
    public static int abc_menu_space_shortcut_label = 2131755046;
    public static int abc_menu_sym_shortcut_label = 2131755047;
    public static int abc_prepend_shortcut_label = 2131755048;
    public static int abc_search_hint = 2131755049;
    public static int abc_searchview_description_clear = 2131755050;
    public static int abc_searchview_description_query = 2131755051;
    public static int abc_searchview_description_search = 2131755052;
    public static int abc_searchview_description_submit = 2131755053;
    public static int abc_searchview_description_voice = 2131755054;
    public static int abc_shareactionprovider_share_with = 2131755055;
    public static int abc_shareactionprovider_share_with_application = 2131755056;
    public static int abc_toolbar_collapse_description = 2131755057;
    /**
     * Because these fields are not final, a reassignment changes the id that every later reader of
     * the field sees, unlike a compile-time constant that callers inline.
     */
    public static int app_name = 2131755248;
    public static int identifier_hiad_str_2 = 2131756040;
    public static int identifier_hiad_str_3 = 2131756041;
    public static int search_menu_title = 2131756527;
    public static int status_bar_notification_info_overflow = 2131756700;
    public transient FieldHolder $fh;

    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // 65536 is the same code passed to invokeInitBody below, so both steps of one
            // construction report under one identifier.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // For example, a flag of 1 or 3 runs the body with thisArg set to the new object,
            // while 0 or 2 ends construction with no further hook call.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
