/*
 * Captures a TooltipState and, when the disposable effect runs, passes it with the
 * DisposableEffectScope argument to BasicTooltipKt.g. That call's return value is handed back
 * unchanged as the effect's result.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class TooltipDisposableEffect implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction. A new instance is needed to target a different state.
     */
    public final TooltipState $state;

    public TooltipDisposableEffect(TooltipState $state) {
        this.$state = $state;
    }

    @Override
    public final Object invoke(Object $this$DisposableEffect) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$DisposableEffect);
            if (result != null) {
                return result.objValue;
            }
        }
        // The receiver is cast to DisposableEffectScope. Any other type throws ClassCastException
        // before the helper runs.
        return BasicTooltipKt.g(this.$state, (DisposableEffectScope) $this$DisposableEffect);
    }
}
