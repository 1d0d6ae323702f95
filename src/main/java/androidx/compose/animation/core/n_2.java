/*
 * No-argument callback that keeps a CoroutineScope and, when invoked, returns
 * InfiniteTransition$run$1$1.b applied to that scope, unless the static interception hook yields a
 * result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

import composablefunctions.NullaryFunction;

public final class n_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CoroutineScope scope;

    public n_2(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // invokeV receives only this, so a hook sees the scope through the instance, not as an
        // argument.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? InfiniteTransition$run$1$1.b(this.scope) : invokeV.objValue;
    }
}
