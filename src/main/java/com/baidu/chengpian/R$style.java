/*
 * Holds style and theme resource IDs as mutable public static ints, plus the shared interceptor
 * check in the private constructor. Each value is an ID to apply through the platform's theme and
 * style calls; the class stores no style attributes itself.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic;
    public static int AlertToggleButton = 2131820546;
    public static int AppGuideTheme = 2131820551;
    public static int AppMainTheme = 2131820552;
    public static int AppSplash = 2131820553;
    public static int PopupMenu = 2131820836;
    public static int Reader_Share_Image_Style = 2131820842;
    public static int Reader_Share_Text_Style = 2131820843;
    public static int Setting_Menu_Text_Des_Style = 2131820873;
    /**
     * Underscores in these names replace the dots of the style names used in resource XML, as
     * Android's resource compiler does, so TextAppearance_Compat_Notification_Info refers to the
     * style written with dots there.
     */
    public static int TextAppearance_Compat_Notification = 2131820925;
    public static int TextAppearance_Compat_Notification_Info = 2131820926;
    public static int TextAppearance_Compat_Notification_Line2 = 2131820928;
    public static int TextAppearance_Compat_Notification_Time = 2131820931;
    public static int TextAppearance_Compat_Notification_Title = 2131820933;
    public static int WKAppTheme = 2131821050;
    public static int WalletPayChannel = 2131821051;
    public static int Wenku_ListItem_TextAppearance_BigNormal = 2131821058;
    public static int Widget_Compat_NotificationActionContainer = 2131821137;
    public static int Widget_Compat_NotificationActionText = 2131821138;
    public static int administrate_function_style = 2131821191;
    public static int administrate_half_separate_line_style = 2131821193;
    public static int administrate_info_style = 2131821195;
    public static int administrate_separate_line_style = 2131821197;
    public static int commonDialog = 2131821220;
    /**
     * Transient per-instance holder, skipped by Java serialization and never assigned here.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so instances can only come from this class; with $ic null the body has no effect,
     * and otherwise a set low flag bit lets the interceptor run the init body.
     */
    private R$style() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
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
