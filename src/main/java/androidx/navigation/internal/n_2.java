/*
 * Adapts a one-argument function object to NavControllerImpl.l. The argument is cast to
 * NavOptionsBuilder and the delegate's return value is handed back unchanged.
 */
package androidx.navigation.internal;

import androidx.navigation.NavOptionsBuilder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class n_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object builder) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, builder);
            if (result != null) {
                return result.objValue;
            }
        }
        // Whatever the delegate returns becomes invoke's result. Nothing is inspected or wrapped
        // on the way out.
        return NavControllerImpl.l((NavOptionsBuilder) builder);
    }
}
