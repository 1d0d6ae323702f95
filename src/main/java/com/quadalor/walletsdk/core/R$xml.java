/*
 * Holds one named integer identifier as a non-final public static field, read at run time. A
 * private constructor defers to the Titan hook in $ic, following the same flag rules as the layout
 * table.
 */
package com.quadalor.walletsdk.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$xml {
    public static Interceptable $ic = null;
    /**
     * The value 2131951625 is read from this field each time it is used. Because the field is not
     * final, an assignment here changes what every later reader gets.
     */
    public static int pass_sdk_file_provider = 2131951625;
    public transient FieldHolder $fh;

    private R$xml() {
        // Titan hotfix hook: a patch may take over the constructor body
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
