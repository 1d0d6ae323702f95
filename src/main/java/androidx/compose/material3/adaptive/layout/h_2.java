/*
 * Binds one ExtendedPaneScaffoldPaneScope. Given an IntOffset, it returns the result of
 * DefaultAnimatedPaneOverride.h for that scope and offset.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.unit.IntOffset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class h_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExtendedPaneScaffoldPaneScope a;

    public h_2(ExtendedPaneScaffoldPaneScope extendedPaneScaffoldPaneScope) {
        this.a = extendedPaneScaffoldPaneScope;
    }

    @Override
    public final Object invoke(Object intOffset) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, intOffset);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be an IntOffset instance or null; any other type fails the cast with
        // ClassCastException.
        return DefaultAnimatedPaneOverride.h(this.a, (IntOffset) intOffset);
    }
}
