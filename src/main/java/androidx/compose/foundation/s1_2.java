/*
 * Stateless one-argument function that passes its argument, cast to SemanticsPropertyReceiver, to
 * ProgressSemanticsKt.b; with no fields of its own, any instance behaves like any other.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class s1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result from the static $ic hook replaces the call entirely.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? ProgressSemanticsKt.b((SemanticsPropertyReceiver) obj) : invokeL.objValue;
    }
}
