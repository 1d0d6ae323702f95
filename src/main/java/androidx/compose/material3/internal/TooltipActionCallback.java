/*
 * Captures a coroutine scope and a tooltip state so that a no-argument callback can forward both
 * to BasicTooltipKt.c. Because invoke takes no arguments, the interceptor is asked through its
 * no-argument form, invokeV.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipActionCallback implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This is the same scope passed at construction, so any work the helper starts in it follows
     * that scope's lifetime.
     */
    public final CoroutineScope $scope;
    public final TooltipState $state;

    public TooltipActionCallback(CoroutineScope $scope, TooltipState $state) {
        this.$scope = $scope;
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The helper's return value, or a non-null interceptor result, is what the caller of
        // invoke receives.
        return BasicTooltipKt.c(this.$scope, this.$state);
    }
}
