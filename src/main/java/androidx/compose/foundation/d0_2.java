/*
 * Captures a Path and a Brush. When invoked with a draw scope, it forwards both, plus that scope
 * cast to ContentDrawScope, to BorderModifierNode.a and returns its result.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d0_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Path comes first and Brush second, which matches the order in which BorderModifierNode.a
     * receives them.
     */
    public final Path a;
    public final Brush b;

    public d0_2(Path path, Brush brush) {
        this.a = path;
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
        // Casting a non-ContentDrawScope argument throws ClassCastException.
        return BorderModifierNode.a(a, b, (ContentDrawScope) scope);
    }
}
