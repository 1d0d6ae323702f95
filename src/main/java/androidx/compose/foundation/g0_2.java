/*
 * Binds one BorderModifierNode. When invoked with a CacheDrawScope, it returns
 * BorderModifierNode.b of the node and that scope, unless the static hook returns a result first.
 */
package androidx.compose.foundation;

import androidx.compose.ui.draw.CacheDrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class g0_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BorderModifierNode a;

    public g0_2(BorderModifierNode borderModifierNode) {
        this.a = borderModifierNode;
    }

    @Override
    public final Object invoke(Object cacheDrawScope) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, cacheDrawScope);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument is cast to CacheDrawScope, not ContentDrawScope as in the other border
        // adapters, and a wrong type throws ClassCastException.
        return BorderModifierNode.b(a, (CacheDrawScope) cacheDrawScope);
    }
}
