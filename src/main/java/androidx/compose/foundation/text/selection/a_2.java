/*
 * Binds an OffsetProvider, an Alignment, a two-argument handle function and an int into a
 * two-argument function. Called with a Composer and a changed-flags integer, it hands all six
 * values to AndroidSelectionHandles_androidKt.c.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class a_2 implements BinaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final Alignment b;

    /**
     * The nested two-argument function is stored as given, and invoke passes it on without calling
     * it.
     */
    public final BinaryFunction c;

    public final int d;

    public final OffsetProvider a;

    public a_2(OffsetProvider offsetProvider, Alignment alignment, BinaryFunction handleLambda, int handleType) {
        this.a = offsetProvider;
        this.b = alignment;
        this.c = handleLambda;
        this.d = handleType;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Captured values go in constructor order a, b, c, d; the changed argument must be an
        // Integer or the cast throws.
        return AndroidSelectionHandles_androidKt.c(a, b, c, d, (Composer)composer, (Integer)changed);
    }
}
