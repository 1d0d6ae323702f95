/*
 * Captures an Outline.Generic and a Brush. On invoke it returns BorderModifierNode.e of both plus
 * the argument cast to ContentDrawScope, after giving the static hook the first chance.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class e0_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Typed as Outline.Generic rather than Outline, so only that kind of outline can be captured
     * here.
     */
    public final Outline.Generic a;
    public final Brush b;

    public e0_2(Outline.Generic outline, Brush brush) {
        this.a = outline;
        this.b = brush;
    }

    @Override
    public final Object invoke(Object scope) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-ContentDrawScope argument throws ClassCastException at this cast.
        return BorderModifierNode.e(a, b, (ContentDrawScope) scope);
    }
}
