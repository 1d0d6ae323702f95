/*
 * Wraps a captured NullaryFunction in another no-argument function object. invoke hands the
 * captured function itself to NavControllerImpl.h and returns that method's result.
 */
package androidx.navigation.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class p_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored as the function object rather than its value, so whatever it produces is not computed
     * when this wrapper is built.
     */
    public final NullaryFunction a;

    public p_2(NullaryFunction supplier) {
        a = supplier;
    }

    @Override
    public final Object invoke() {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The supplier is passed to the delegate uninvoked, so whether and when it runs depends on
        // NavControllerImpl.h.
        return NavControllerImpl.h(a);
    }
}
