/*
 * Adapts a BasicTooltipState into a one-argument function: invoke casts its argument to
 * DisposableEffectScope and hands both to BasicTooltipKt.a, returning that call's result unless
 * the $ic hook answers first.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class p_2 implements UnaryFunction {
    /**
     * Static, so every instance of this class shares it; when it is set, its invokeL is asked
     * first on each invoke.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final BasicTooltipState a;

    public p_2(BasicTooltipState state) {
        this.a = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // If the hook's result is non-null, its objValue is returned and BasicTooltipKt.a is
        // skipped. Any argument that is not a DisposableEffectScope throws ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? BasicTooltipKt.a(this.a, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
