/*
 * Stores an array of provided values, a content function and an int mask, then forwards them with
 * the composer and changed argument to CompositionLocalKt.d when invoked as a two-argument
 * function.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompositionLocalProvidedArrayThunk implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final composablefunctions.BinaryFunction content;
    /**
     * Stored by reference, so changes the caller makes to the array afterwards still reach
     * CompositionLocalKt.d.
     */
    public final ProvidedValue[] values;
    public final int mask;

    public CompositionLocalProvidedArrayThunk(ProvidedValue[] values, composablefunctions.BinaryFunction content, int mask) {
        super();
        this.values = values;
        this.content = content;
        this.mask = mask;
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both arguments reach the interceptor uncast, so it sees them before any type check.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        return CompositionLocalKt.d(values, content, mask, ((Composer) composer), ((Integer) changed));
    }
}
