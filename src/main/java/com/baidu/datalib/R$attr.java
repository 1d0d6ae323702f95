/*
 * Maps eighteen attribute names to integer ids in public static fields, which are read without
 * creating an instance. The private constructor does nothing unless the shared Titan interceptor
 * $ic is non-null, in which case that interceptor may run the constructor body in its place.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    public static Interceptable $ic;
    /**
     * The values rise strictly as the names go down the list, so no two fields share an id.
     */
    public static int animation = 2130968683;
    public static int backgroundColor = 2130968705;
    public static int customIcon = 2130968902;
    public static int dashGap = 2130968907;
    public static int dashLength = 2130968908;
    public static int dashThickness = 2130968909;
    public static int divider_line_color = 2130968941;
    public static int divider_orientation = 2130968942;
    public static int isSelected = 2130969148;
    public static int itemIcon = 2130969157;
    public static int itemText = 2130969164;
    public static int max = 2130969348;
    public static int progress = 2130969450;
    public static int progressColor1 = 2130969456;
    public static int progressColor2 = 2130969457;
    public static int secondProgress = 2130969651;
    public static int selectedIcon = 2130969658;
    public static int style = 2130969801;
    public transient FieldHolder $fh;

    private R$attr() {
        // Titan hotfix hook: an installed patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only bit 1 of flag matters here: a flag of 3 (3 & 1 = 1) calls invokeInitBody, while
            // a flag of 2 (2 & 1 = 0) skips it and leaves the constructor with no effect.
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
