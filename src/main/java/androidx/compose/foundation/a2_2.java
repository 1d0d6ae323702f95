/*
 * Binds one ScrollState so that a later argument-free invoke can call ScrollState.a on it and
 * return that result, unless the static hook supplies a result first.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a2_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ScrollState a;

    public a2_2(ScrollState scrollState) {
        this.a = scrollState;
    }

    @Override
    public final Object invoke() {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        // The hook runs only when $ic is non-null, and only a non-null InterceptResult
        // short-circuits; otherwise the bound ScrollState is used.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return ScrollState.a(a);
    }
}
