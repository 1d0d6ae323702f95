/*
 * Holds a String and, on invoke, calls BasicTooltipKt.d with it and the argument cast to
 * SemanticsPropertyReceiver. It returns that result unless the static $ic hook supplies one.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class s_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final String a;

    public s_2(String label) {
        this.a = label;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The cast fails with ClassCastException for any argument that is not a receiver.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? BasicTooltipKt.d(this.a, (SemanticsPropertyReceiver) obj) : invokeL.objValue;
    }
}
