/*
 * Captures a brush, two long values and a draw style when built. When invoked with a draw scope,
 * it passes all four, plus that scope, to BorderKt.a and returns whatever that returns. The fields
 * are final, so each instance always forwards the same captured values.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a0_2 implements composablefunctions.UnaryFunction {
    /**
     * $ic is static, so one hook serves every instance; while it is null, invoke goes straight to
     * the forwarding call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Brush a;
    public final long b;
    public final long c;
    public final DrawStyle d;

    public a0_2(Brush brush, long topLeft, long size, DrawStyle drawStyle) {
        this.a = brush;
        this.b = topLeft;
        this.c = size;
        this.d = drawStyle;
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
        // The scope is cast to ContentDrawScope, so any other type throws ClassCastException
        // before BorderKt.a runs.
        return BorderKt.a(a, b, c, d, (ContentDrawScope) scope);
    }
}
