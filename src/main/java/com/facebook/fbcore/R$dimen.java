/*
 * Lists dimension resource identifiers as public static int fields that are read without creating
 * an instance. The private constructor only consults the optional interceptor in $ic before
 * ending.
 */
package com.facebook.fbcore;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {
    public static Interceptable $ic;
    /**
     * The values are not one contiguous run: notification_action_text_size is 2131165713, but the
     * next field, notification_big_circle_margin, is 2131165715, so an identifier cannot be found
     * by adding an offset to a neighbouring one.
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

    private R$dimen() {
        // The static $ic is copied into a local once, so the null check and the later calls use
        // the same interceptor even if the field is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit receives the constant 65536 and fills in the context's flag, which
            // decides whether the interceptor takes over the rest of construction.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
