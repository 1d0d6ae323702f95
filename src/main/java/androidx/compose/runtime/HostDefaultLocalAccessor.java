/*
 * Binds a host default key to CompositionLocalKt.b, so it can be used as a one-argument function
 * of a CompositionLocalAccessorScope.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class HostDefaultLocalAccessor implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HostDefaultKey hostDefaultKey;

    public HostDefaultLocalAccessor(HostDefaultKey hostDefaultKey) {
        this.hostDefaultKey = hostDefaultKey;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // p1 must be a CompositionLocalAccessorScope or null, or the cast throws before the static
        // call runs. The interceptor path returns without casting at all.
        return invokeL != null ? invokeL.objValue : CompositionLocalKt.b(this.hostDefaultKey, (CompositionLocalAccessorScope) p1);
    }
}
