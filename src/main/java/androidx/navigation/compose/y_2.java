/*
 * Adapts a one-argument function object to NavHostKt.c. invoke casts its argument to
 * NavBackStackEntry and returns the delegate's result unless the interceptor supplies one.
 */
package androidx.navigation.compose;

import androidx.navigation.NavBackStackEntry;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class y_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object entry) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, entry);
            if (result != null) {
                return result.objValue;
            }
        }
        // Passing anything other than a NavBackStackEntry throws ClassCastException at this cast,
        // while null passes through to the delegate as null.
        return NavHostKt.c((NavBackStackEntry) entry);
    }
}
