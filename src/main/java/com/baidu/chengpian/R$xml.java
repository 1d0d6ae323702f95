/*
 * Holds XML resource IDs as mutable public static ints read by name, and carries the same $ic
 * hook: the private constructor does nothing unless an interceptor is set and its flag comes back
 * with the low bit on.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$xml {
    public static Interceptable $ic;
    public static int file_paths = 2131951618;
    public static int network = 2131951622;
    public static int rename = 2131951626;
    public transient FieldHolder $fh;

    private R$xml() {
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
