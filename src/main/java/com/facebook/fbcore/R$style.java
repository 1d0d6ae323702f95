/*
 * Publishes seven style resource ids as literal static ints, with the same names and values as
 * every other R$style class shown. The private constructor does nothing unless a static
 * interceptor is set, in which case the interceptor may run the body itself.
 */
package com.facebook.fbcore;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$style() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        // With no interceptor set, construction does nothing.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when the interceptor sets bit 1 of the flag does it run the body with this
            // bound, followed by an early return.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Non-final literals; they must match the other R$style classes for the same name to mean the
     * same value.
     */
    public static int TextAppearance_Compat_Notification = 2131820925;
    public static int TextAppearance_Compat_Notification_Info = 2131820926;
    public static int TextAppearance_Compat_Notification_Line2 = 2131820928;
    public static int TextAppearance_Compat_Notification_Time = 2131820931;
    public static int TextAppearance_Compat_Notification_Title = 2131820933;
    public static int Widget_Compat_NotificationActionContainer = 2131821137;
    public static int Widget_Compat_NotificationActionText = 2131821138;
}
