/*
 * Lists integer layout ids as public static fields read by name, in alphabetical order with rising
 * values. The private constructor only runs the Titan interception check.
 */
package com.baidu.chengpian.wkappwidgetbusiness;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * R layout
 */
public final class R$layout {
    public static Interceptable $ic;
    public static int activity_widget_setting = 2131558567;
    public static int add_app_widget_guide_layout = 2131558570;
    public static int add_app_widget_step_item = 2131558571;
    public static int dialog_widget_size_select = 2131558741;
    public static int image_carousel_widget_layout = 2131558910;
    public static int item_featured_pager = 2131558993;
    public static int main_appwidget_provider_layout = 2131559347;
    public static int open_widget_provider_layout = 2131559385;
    public static int pinned_app_widget_guide_layout = 2131559401;
    public static int task_app_widget_use_guide_layout = 2131559458;
    public static int widget_featured_large_layout = 2131559812;
    public static int widget_featured_small_layout = 2131559813;
    /**
     * Gap example: widget_featured_small_layout is 2131559813 but widget_random_large_layout is
     * 2131559815, so ids cannot be computed by offset.
     */
    public static int widget_random_large_layout = 2131559815;
    public static int widget_random_small_layout = 2131559816;
    public transient FieldHolder $fh;

    /**
     * Builds a new InitContext and calls invokeInitBody only when invokeUnInit sets bit 1 of its
     * flag.
     */
    private R$layout() {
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
