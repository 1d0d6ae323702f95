/*
 * Captures a boolean and, given a FocusProperties, returns PaneKt.e of the two. The flag is fixed
 * when the action is created.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.focus.FocusProperties;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneFocusPropertiesAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean focusable;
    
    public PaneFocusPropertiesAction(boolean focusable) {
        super();
        this.focusable = focusable;
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        // Only the FocusProperties argument varies between calls, and an argument of the wrong
        // type fails the cast before PaneKt.e runs.
        return PaneKt.e(this.focusable, (FocusProperties)p1);
    }
}
