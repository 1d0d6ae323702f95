/*
 * Holds two named int ids that are read from R.array when the class initializes. It also has a
 * static Titan interceptor hook, which only the private constructor consults.
 */
package com.baidu.cpworks;

import com.baidu.cpworks.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$array {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing unless $ic is set; when it is set, the interceptor may take over construction
     * through invokeInitBody.
     */
    private R$array() {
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

    /**
     * Both fields are evaluated once, at class initialization, in declaration order.
     */
    public static int work_list_item_delete = R.array.work_list_item_delete;
    public static int work_list_item_manager = R.array.work_list_item_manager;
}
