/*
 * Stores an int key and, as a two-argument function, forwards it together with the received
 * Composer and Integer to b_2.a.
 */
package org.jetbrains.compose.resources;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class KeyedComposableLambda implements composablefunctions.Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int key;

    public KeyedComposableLambda(int key) {
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The hook receives both arguments uncast, and a non-null result skips the delegate call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, composer, changed);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // Both casts accept null, but a wrongly typed argument throws ClassCastException before
        // b_2.a runs.
        return b_2.a(this.key, (Composer) composer, (Integer) changed);
    }
}
