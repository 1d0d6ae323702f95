/*
 * Wraps a call to ComputedProvidableCompositionLocal.a() as a no-argument function that holds no
 * captured values.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ComputedLocalDefaultProvider implements NullaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // With no interceptor set, or when it returns null, each call falls through to the static
        // call. The result then depends on that call alone, not on any field of this object.
        return invokeV != null ? invokeV.objValue : ComputedProvidableCompositionLocal.a();
    }
}
