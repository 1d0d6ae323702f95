/*
 * Adapts a layout measure step to a three-argument function. Invoke casts the scope, the
 * measurable and the constraints from plain objects to their Compose layout types and hands them
 * to AccessibilityUtilKt.d, unless the static interceptor answers first.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class AccessibilityMeasureBlock implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object $this$MeasurePolicy, Object measurable, Object constraints) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the interceptor replaces the forwarded call entirely; a null
            // result falls through to the normal path below.
            InterceptResult result = interceptable.invokeLLL(1048576, this, $this$MeasurePolicy, measurable, constraints);
            if (result != null) {
                return result.objValue;
            }
        }
        return AccessibilityUtilKt.d((MeasureScope) $this$MeasurePolicy, (Measurable) measurable, (Constraints) constraints);
    }
}
