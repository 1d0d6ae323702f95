/*
 * A one-argument function that forwards its argument unchanged to SaversKt.k, unless an installed
 * interceptor answers first.
 */
package androidx.compose.ui.text;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SaverValueUnwrapperQ implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // No cast is made, so any object reaches k. A non-null InterceptResult short-circuits the
        // call and its objValue is returned instead.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? SaversKt.k(obj) : invokeL.objValue;
    }
}
