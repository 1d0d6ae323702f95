/*
 * Binds a no-argument function and a one-argument function into a three-argument function taking a
 * Modifier, a Composer and a changed-flags integer. It calls SelectionMagnifierKt.a with the two
 * functions first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class e1_2 implements TernaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Stored without being called; invoke passes both functions on without running them.
     */
    public final NullaryFunction a;

    public final UnaryFunction b;

    public e1_2(NullaryFunction contentProvider, UnaryFunction offsetMapper) {
        this.a = contentProvider;
        this.b = offsetMapper;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor receives the three arguments before any cast.
            InterceptResult result = interceptable.invokeLLL(1048576, this, modifier, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each cast throws ClassCastException on a wrong type; changed must be an Integer object.
        return SelectionMagnifierKt.a(a, b, (Modifier)modifier, (Composer)composer, (Integer)changed);
    }
}
