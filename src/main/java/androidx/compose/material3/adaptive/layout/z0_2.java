/*
 * A field-less one-argument function that casts its argument to FocusEnterExitScope and returns
 * PaneKt.f of it; a static interceptor may answer first.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.focus.FocusEnterExitScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z0_2 implements UnaryFunction {
    public static Interceptable $ic;
    /**
     * Being transient keeps this holder out of Java serialization.
     */
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object scope) {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The scope reaches the patch uncast, and only a non-null result short-circuits the
            // call.
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        return PaneKt.f((FocusEnterExitScope) scope);
    }
}
