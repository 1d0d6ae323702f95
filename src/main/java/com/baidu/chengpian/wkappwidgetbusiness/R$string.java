/*
 * Holds integer string ids as public static, non-final fields that callers read by name. Values
 * rise with the alphabetical order of the names, in several contiguous runs separated by gaps. The
 * private constructor contains only the Titan interception check.
 */
package com.baidu.chengpian.wkappwidgetbusiness;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * R string
 */
public final class R$string {
    public static Interceptable $ic;
    public static int add_app_widget_step_go = 2131755068;
    public static int add_app_widget_step_one = 2131755069;
    public static int add_app_widget_step_one_des = 2131755070;
    public static int add_app_widget_step_three = 2131755071;
    public static int add_app_widget_step_three_des = 2131755072;
    public static int add_app_widget_step_two = 2131755073;
    public static int add_app_widget_step_two_des = 2131755074;
    /**
     * Same value, 2131755248, as app_name in the voiceservicecomponent string class.
     */
    public static int app_name = 2131755248;
    /**
     * browse_history, my_data_lib and sign_gift share names with fields in the id class but hold
     * different numbers, for example 2131756202 here against 2131364427 there for my_data_lib.
     */
    public static int browse_history = 2131755373;
    public static int my_data_lib = 2131756202;
    public static int pin_app_widget_guide_cancel = 2131756309;
    public static int pin_app_widget_guide_mode = 2131756310;
    public static int pin_app_widget_guide_ok = 2131756311;
    public static int pin_app_widget_guide_subtitle = 2131756312;
    public static int pin_app_widget_guide_title = 2131756313;
    public static int pin_app_widget_guide_title_highlight = 2131756314;
    public static int sign_gift = 2131756565;
    public static int task_app_widget_use_guide_completed = 2131756749;
    public static int task_app_widget_use_guide_subtitle = 2131756750;
    public static int task_app_widget_use_guide_title = 2131756751;
    public static int task_app_widget_use_guide_title_highlight = 2131756752;
    /**
     * The widget_ fields form the unbroken run 2131757140 through 2131757157, eighteen ids in name
     * order.
     */
    public static int widget_add_featured_hint = 2131757140;
    public static int widget_add_manual_guide = 2131757141;
    public static int widget_add_success = 2131757142;
    public static int widget_btn_add_to_home = 2131757143;
    public static int widget_featured_subtitle = 2131757144;
    public static int widget_go_select = 2131757145;
    public static int widget_mode_featured = 2131757146;
    public static int widget_mode_random = 2131757147;
    public static int widget_not_support_pin = 2131757148;
    public static int widget_random_subtitle = 2131757149;
    public static int widget_select_display_mode = 2131757150;
    public static int widget_setting_title = 2131757151;
    public static int widget_size_confirm = 2131757152;
    public static int widget_size_dialog_title = 2131757153;
    public static int widget_size_item_subtitle = 2131757154;
    public static int widget_size_large = 2131757155;
    public static int widget_size_small = 2131757156;
    public static int widget_toast_select_featured_first = 2131757157;
    public transient FieldHolder $fh;

    /**
     * Only the lowest bit of the flag written by invokeUnInit decides whether invokeInitBody runs.
     */
    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
