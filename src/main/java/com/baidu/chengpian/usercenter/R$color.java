/*
 * Maps twelve color names to resource ids held in public static ints, with a private constructor
 * whose instance setup can be redirected through $ic.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic;
    /**
     * Fields here are static but not final, so they are not compile-time constants: readers fetch
     * the current value at run time, and none of them can serve as a switch case label.
     */
    public static int cancel_focus_normal = 2131099838;
    public static int cancel_focus_press = 2131099839;
    /**
     * Value order follows character-code order of the names, with digits before capitals and
     * capitals before lower case, so color_33B4862A (2131099884) precedes color_B4862A
     * (2131099944), and color_D8B879 (2131099946) precedes color_c1c1c1 (2131099966).
     */
    public static int color_333333 = 2131099883;
    public static int color_33B4862A = 2131099884;
    public static int color_B4862A = 2131099944;
    public static int color_D8B879 = 2131099946;
    public static int color_c1c1c1 = 2131099966;
    public static int color_d1d1d1 = 2131099978;
    public static int color_ffffff = 2131100040;
    public static int color_focus_line = 2131100041;
    public static int color_focus_title_bar = 2131100042;
    public static int gray = 2131100281;
    public transient FieldHolder $fh;

    private R$color() {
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
