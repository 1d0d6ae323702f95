/*
 * Callback2 that keeps one ConfigHolder and forwards each call, with its argument array, to the
 * static helper A15740ea32593d70ade99228e59f86e4ae6014993. Both the method and the constructor
 * first offer their work to the static Interceptable, and run their own body only when that hook
 * is null or returns no result.
 */
package com.baidu.android.pushservice.ach.cache;

import com.baidu.android.pushservice.ach.dispatch.ipc.Callback2;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ConfigHolder$1 implements Callback2<Object[], Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ConfigHolder val$holder;

    /**
     * A non-null InterceptResult replaces the call; otherwise the incoming array is wrapped as the
     * single element of a new Object[] before being passed to l.
     */
    public Object call(final Object[] array) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, array);
            if (result != null) {
                return result.objValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.l(-15952, this, new Object[]{array});
    }

    /**
     * If the hook sets bit 1 of the init flag, invokeInitBody runs the body and val$holder is not
     * assigned here.
     */
    public ConfigHolder$1(final ConfigHolder val) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = val;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$holder = val;
    }
}
