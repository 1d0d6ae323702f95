/*
 * Holds dimension resource ids as public static int fields that code reads by name. A private
 * constructor offers its body to a Titan interceptor in $ic first. Because the fields are not
 * final, the compiler does not copy their values into callers. A change made to a field at runtime
 * is therefore seen by every later read, but not by code that has already stored the old number.
 */
package com.facebook.imagepipelinebase;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen
{

    private R$dimen()
    {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        // Only a non-null interceptor is consulted; without one this constructor has no work to
        // do.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the returned flag is set, the interceptor runs the replacement body
            // with thisArg bound to this object. The early return means nothing below the check
            // runs on that path.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static Interceptable $ic;
    /**
     * Ids within a resource type run upward in name order here, for example 2131165351 to
     * 2131165357 for the seven compat_ entries. However, later groups skip numbers, so no id
     * should be computed from another.
     */
    public static int compat_button_inset_horizontal_material = 2131165351;
    public static int compat_button_inset_vertical_material = 2131165352;
    public static int compat_button_padding_horizontal_material = 2131165353;
    public static int compat_button_padding_vertical_material = 2131165354;
    public static int compat_control_corner_material = 2131165355;
    public static int compat_notification_large_icon_max_height = 2131165356;
    public static int compat_notification_large_icon_max_width = 2131165357;
    public static int notification_action_icon_size = 2131165712;
    public static int notification_action_text_size = 2131165713;
    public static int notification_big_circle_margin = 2131165715;
    public static int notification_content_margin_start = 2131165716;
    public static int notification_large_icon_height = 2131165717;
    public static int notification_large_icon_width = 2131165718;
    public static int notification_main_column_padding_top = 2131165719;
    public static int notification_media_narrow_margin = 2131165720;
    public static int notification_right_icon_size = 2131165721;
    public static int notification_right_side_padding_top = 2131165722;
    public static int notification_small_icon_background_padding = 2131165723;
    public static int notification_small_icon_size_as_large = 2131165724;
    public static int notification_subtext_size = 2131165725;
    public static int notification_top_pad = 2131165726;
    public static int notification_top_pad_large_text = 2131165727;
    public transient FieldHolder $fh;
}
