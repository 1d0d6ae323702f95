/*
 * Wraps a Compose State so that each no-argument invoke passes it to the a method of
 * SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1$1 and returns that result, unless the
 * interceptor supplies one.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SelectionMagnifierPositionProvider implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * No value is read from the State here. Only the reference is kept and handed on at invoke
     * time.
     */
    public final State state;

    public SelectionMagnifierPositionProvider(State state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1$1.a(state);
    }
}
