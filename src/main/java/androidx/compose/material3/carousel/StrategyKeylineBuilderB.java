/*
 * Binds a KeylineList and a float shift into a one-argument function over a KeylineListScope. Each
 * invoke passes both, followed by the cast scope, to StrategyKt.b.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class StrategyKeylineBuilderB implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final KeylineList keylineList;
    /**
     * Copied by value at construction and reused unchanged on every call.
     */
    public final float shift;

    public StrategyKeylineBuilderB(KeylineList keylineList, float shift) {
        this.keylineList = keylineList;
        this.shift = shift;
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
        // An argument that is not a KeylineListScope throws ClassCastException before StrategyKt.b
        // runs.
        return StrategyKt.b(keylineList, shift, (KeylineListScope) scope);
    }
}
