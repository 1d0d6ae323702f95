/*
 * Binds a RectRulers to a three-argument measure function. invoke lets the static Interceptable
 * hook answer first. Otherwise it casts its arguments to MeasureScope, Measurable and Constraints
 * and calls RulerAlignmentKt.e with the rulers and those three values.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.unit.Constraints;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class RulerAlignmentMeasureAdapter implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RectRulers rulers;

    public RulerAlignmentMeasureAdapter(RectRulers rectRulers) {
        this.rulers = rectRulers;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, obj, obj2, obj3);
            if (result != null) {
                return result.objValue;
            }
        }
        // The order is fixed: scope first, then measurable, then constraints; a caller passing
        // them in another order fails the casts.
        return RulerAlignmentKt.e(this.rulers, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
    }
}
