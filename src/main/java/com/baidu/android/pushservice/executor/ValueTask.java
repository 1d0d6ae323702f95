/*
 * A Runnable that only stores an int value. Its constructor, getter, setter and run() first
 * consult the static $ic interceptor, and without one run() does nothing.
 */
package com.baidu.android.pushservice.executor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ValueTask implements Runnable {
    /**
     * Set by the constructor and setValue(). It is read through getValue(), which returns the
     * interceptor's int result instead when one is given.
     */
    public int value;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ValueTask(int value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{value};
            interceptable.invokeUnInit(65536, context);
            // Flag bit 1 of the init context hands construction to the interceptor, and value is
            // then not assigned here.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.value = value;
    }

    public int getValue() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null)
                ? value : result.intValue;
    }

    public void setValue(int value) {
        Interceptable interceptable = $ic;
        if (interceptable == null ||
                interceptable.invokeI(1048577, this, value) == null) {
            this.value = value;
        }
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // With no interceptor, or one returning null, nothing runs, so scheduling this task has no
        // further effect.
        if (interceptable == null ||
                interceptable.invokeV(1048578, this) == null) {
            // Does no work of its own
        }
    }
}
