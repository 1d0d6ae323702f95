/*
 * Single-value form of the array version: holds one provided value, a content function and a mask,
 * and on invoke passes them with the composer and changed argument to CompositionLocalKt.a.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompositionLocalProvidedThunk implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final composablefunctions.BinaryFunction content;
    public final ProvidedValue value;
    /**
     * Passed through unchanged, because this class neither reads nor alters its bits.
     */
    public final int mask;

    public CompositionLocalProvidedThunk(ProvidedValue value, composablefunctions.BinaryFunction content, int mask) {
        super();
        this.value = value;
        this.content = content;
        this.mask = mask;
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The composer argument must be a Composer and changed an Integer, or the casts throw
        // ClassCastException.
        return CompositionLocalKt.a(value, content, mask, ((Composer) composer), ((Integer) changed));
    }
}
