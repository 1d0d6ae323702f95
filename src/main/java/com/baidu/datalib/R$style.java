/*
 * Holds the ids of this module's style resources as public static, non-final int fields. Other
 * code reads these ids by name. The private constructor defers to the static interceptor $ic when
 * one is set.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic;
    /**
     * Ids follow alphabetical name order; the first three are consecutive, 2131821225 to
     * 2131821227, and later ones skip values.
     */
    public static int dataLib_EditBottomItem = 2131821225;
    public static int dataLib_ListItemCheckboxTheme = 2131821226;
    public static int dataLib_detail_EditBottomItem = 2131821227;
    public static int dialog_editCheckboxTheme = 2131821231;
    public static int dialog_tools_bottom_anim = 2131821233;
    public static int tabLayout_style = 2131821302;
    public static int tabLayout_style_inside = 2131821303;
    public static int tools_dialog_style = 2131821307;
    public transient FieldHolder $fh;

    /**
     * Hands construction to $ic when a set bit 1 in the flag returned by invokeUnInit asks for it;
     * otherwise it does nothing.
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
