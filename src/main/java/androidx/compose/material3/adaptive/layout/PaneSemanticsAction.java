/*
 * Stateless UnaryFunction that casts its argument to SemanticsPropertyReceiver and returns
 * PaneKt.d for it. No pane data is captured.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneSemanticsAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    public PaneSemanticsAction() {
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
        // Unlike PaneScaffoldRoleSemanticsAction, this uses the plain SemanticsPropertyReceiver
        // type, so the two actions are not interchangeable at the cast.
        return PaneKt.d((SemanticsPropertyReceiver)p1);
    }
}
