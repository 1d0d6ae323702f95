/*
 * Adapts a draw step to the UnaryFunction interface. It holds four values fixed at construction
 * and, on each call, forwards them with the ContentDrawScope argument to
 * AndroidSelectionHandles_androidKt.e, unless the static Interceptable hook supplies a result
 * first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

public final class j_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NullaryFunction a;
    public final boolean b;
    public final ImageBitmap c;
    public final ColorFilter d;

    public j_2(NullaryFunction positionSupplier, boolean showHandle, ImageBitmap imageBitmap, ColorFilter handleColorFilter) {
        this.a = positionSupplier;
        this.b = showHandle;
        this.c = imageBitmap;
        this.d = handleColorFilter;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null hook result short-circuits the call, so the delegate never runs; a null hook
        // or a null result falls through to the delegate.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        // The argument must be a ContentDrawScope or null; any other type throws
        // ClassCastException here, before the delegate runs.
        return AndroidSelectionHandles_androidKt.e(this.a, this.b, this.c, this.d, (ContentDrawScope) p1);
    }
}
