/*
 * Binds a KeylineList and two int indices into a one-argument function over a KeylineListScope.
 * invoke passes the list, the source index, the target index and the cast scope, in that order, to
 * StrategyKt.a.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class StrategyKeylineBuilderA implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final KeylineList keylineList;
    /**
     * Neither index is range-checked here; both are forwarded exactly as stored.
     */
    public final int sourceIndex;
    public final int targetIndex;

    public StrategyKeylineBuilderA(KeylineList keylineList, int sourceIndex, int targetIndex) {
        this.keylineList = keylineList;
        this.sourceIndex = sourceIndex;
        this.targetIndex = targetIndex;
    }

    @Override
    public final Object invoke(Object scope) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        // The scope cast throws ClassCastException for an argument of any other type.
        return StrategyKt.a(keylineList, sourceIndex, targetIndex, (KeylineListScope) scope);
    }
}
