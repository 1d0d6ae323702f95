/*
 * Adapts a one-argument function object to NavBackStackEntryImpl.a. invoke casts its argument to
 * CreationExtras and returns the delegate's result unless the interceptor answers first.
 */
package androidx.navigation.internal;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class a_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object extras) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, extras);
            if (result != null) {
                return result.objValue;
            }
        }
        // Only CreationExtras or null is accepted here. Any other type throws ClassCastException
        // after the interceptor has declined.
        return NavBackStackEntryImpl.a((CreationExtras) extras);
    }
}
