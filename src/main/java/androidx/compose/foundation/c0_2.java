/*
 * Captures eight values: a boolean, a brush, three longs, two floats and a Stroke. On invoke it
 * forwards them, plus the argument cast to ContentDrawScope, to BorderModifierNode.d and returns
 * its result.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c0_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean a;
    public final Brush b;
    public final long c;
    public final float d;
    public final float e;
    public final long f;
    public final long g;
    public final Stroke h;

    /**
     * Each parameter goes to the next lettered field, a through h, and invoke passes them in that
     * order. Swapping the two floats or any of the three longs here would still compile but hand
     * the callee the wrong value.
     */
    public c0_2(boolean fillArea, Brush brush, long topLeft, float xCorner, float radiusX, long size, long innerSize, Stroke stroke) {
        this.a = fillArea;
        this.b = brush;
        this.c = topLeft;
        this.d = xCorner;
        this.e = radiusX;
        this.f = size;
        this.g = innerSize;
        this.h = stroke;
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
        // The scope is cast to ContentDrawScope, and any other type throws ClassCastException.
        return BorderModifierNode.d(a, b, c, d, e, f, g, h, (ContentDrawScope) scope);
    }
}
