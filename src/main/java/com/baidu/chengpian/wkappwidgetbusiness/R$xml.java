/*
 * Lists integer xml resource ids as public static fields, alphabetically ordered with rising
 * values, for callers to read by name. The private constructor only runs the Titan interception
 * check.
 */
package com.baidu.chengpian.wkappwidgetbusiness;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * R xml
 */
public final class R$xml {
    public static Interceptable $ic;
    public static int image_carousel_widget_large_info = 2131951619;
    public static int image_carousel_widget_small_info = 2131951620;
    public static int main_appwidget_provider_info = 2131951621;
    /**
     * After main_appwidget_provider_info at 2131951621 this jumps to 2131951623, and
     * widget_featured_large_info jumps from 2131951624 to 2131951628, so the values are not
     * contiguous.
     */
    public static int open_html_widget_info = 2131951623;
    public static int open_image_widget_info = 2131951624;
    public static int widget_featured_large_info = 2131951628;
    public static int widget_featured_small_info = 2131951629;
    public static int widget_random_large_info = 2131951630;
    public static int widget_random_small_info = 2131951631;
    public transient FieldHolder $fh;

    /**
     * Reads $ic once. Only when invokeUnInit sets bit 1 of the flag does it record this and call
     * invokeInitBody.
     */
    private R$xml() {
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
