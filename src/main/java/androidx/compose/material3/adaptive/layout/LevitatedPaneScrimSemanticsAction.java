/*
 * Stateless UnaryFunction that casts its argument to SemanticsPropertyReceiver and returns
 * LevitatedPaneScrimKt.b applied to it.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class LevitatedPaneScrimSemanticsAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    public LevitatedPaneScrimSemanticsAction() {
        super();
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        // All behavior lives in b. This class only adapts the generic Object parameter to the
        // receiver type and throws ClassCastException for any other type.
        return LevitatedPaneScrimKt.b((SemanticsPropertyReceiver)p1);
    }
}
