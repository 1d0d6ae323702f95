/*
 * Turns focus changes into tooltip calls. It captures a coroutine scope and a TooltipState, and
 * each invoke forwards them with the incoming FocusState to BasicTooltipKt.e, once the interceptor
 * has had its chance.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.focus.FocusState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipFocusHandler implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held for the helper's use. Its lifetime bounds whatever the helper launches in it.
     */
    public final CoroutineScope $scope;
    public final TooltipState $state;

    public TooltipFocusHandler(CoroutineScope $scope, TooltipState $state) {
        this.$scope = $scope;
        this.$state = $state;
    }

    @Override
    public final Object invoke(Object it) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, it);
            if (result != null) {
                return result.objValue;
            }
        }
        // The incoming value must be a FocusState, and the helper receives it last, after the
        // scope and the state.
        return BasicTooltipKt.e(this.$scope, this.$state, (FocusState) it);
    }
}
