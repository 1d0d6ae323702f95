/*
 * Captures a ScrollingLogic and turns ScrollingLogic.a into a one-argument function. invoke casts
 * the argument to Offset and forwards it with the captured instance, returning the static call's
 * result unless the interceptor answers first.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class i2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and fixed at construction, so every invoke targets the same ScrollingLogic.
     */
    public final ScrollingLogic a;

    public i2_2(ScrollingLogic scrollingLogic) {
        this.a = scrollingLogic;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            // Returned as is, without the Offset cast, so an intercepted call does not type-check
            // its argument.
            return result.objValue;
        }
        return ScrollingLogic.a(this.a, (Offset) obj);
    }
}
