/*
 * Defers a call on a SafeWindowLayoutComponentProvider. The provider given at construction is
 * stored, and each invoke passes it to the static SafeWindowLayoutComponentProvider.e and returns
 * the result, unless the static Interceptable hook returns one first.
 */
package androidx.window.layout;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LayoutSupplierE implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SafeWindowLayoutComponentProvider provider;

    public LayoutSupplierE(SafeWindowLayoutComponentProvider provider) {
        this.provider = provider;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The provider comes from a final field, so every call targets the same instance. A
        // non-null InterceptResult returns its objValue instead.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SafeWindowLayoutComponentProvider.e(this.provider) : invokeV.objValue;
    }
}
