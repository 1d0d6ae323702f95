/*
 * Holds the color resource IDs of this module as public static ints, with a private constructor
 * that only consults the $ic interceptor.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic = null;
    /**
     * The fields are not final, so they are not compile-time constants: classes that use them read
     * the current value at run time rather than having the number copied in when compiled.
     */
    public static int color_555555 = 2131099900;
    public static int color_6e6e6e = 2131099908;
    public static int color_999999 = 2131099932;
    public static int color_doc_pressed = 2131099983;
    public static int color_e8e8e8 = 2131099991;
    public static int color_f7f7f7 = 2131100015;
    public static int color_f7f8fa = 2131100016;
    public static int color_ffffff = 2131100040;
    public static int newgreen = 2131100648;
    public static int red_point_color = 2131100689;
    public static int separate_line_color = 2131100969;
    public static int transparent = 2131101006;
    public static int white = 2131101157;
    public transient FieldHolder $fh;

    private R$color() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A set bit value 1 in flag selects the intercepted path; otherwise the constructor
            // falls through and does nothing more.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
