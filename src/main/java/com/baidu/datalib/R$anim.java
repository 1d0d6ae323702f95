/*
 * Maps six animation names to integer ids in public static fields, which are read without creating
 * an instance. The private constructor does nothing unless the shared Titan interceptor $ic is
 * set, in which case construction is routed through an InitContext.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
    public static Interceptable $ic;
    /**
     * These fields are not final, so readers fetch the value from this class at run time rather
     * than having the number compiled into their own code.
     */
    public static int dialog_tools_bottom_in = 2130772024;
    public static int dialog_tools_bottom_out = 2130772025;
    public static int new_editor_slide_in_right = 2130772060;
    public static int new_editor_slide_out_right = 2130772061;
    public static int slide_in_bottom = 2130772098;
    public static int slide_out_top = 2130772107;
    public transient FieldHolder $fh;

    private R$anim() {
        // Titan hotfix hook: an installed patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
