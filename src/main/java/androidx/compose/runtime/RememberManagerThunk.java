/*
 * Binds a remember manager to a two-argument function whose index and value arguments are passed
 * with it to ComposerKt.a.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.composer.RememberManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RememberManagerThunk implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only captured state, and it goes first in the delegated call.
     */
    public final RememberManager rememberManager;

    public RememberManagerThunk(RememberManager rememberManager) {
        super();
        this.rememberManager = rememberManager;
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object index, Object value) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both arguments reach the interceptor uncast.
            InterceptResult result = interceptable.invokeLL(1048576, this, index, value);
            if (result != null) {
                return result.objValue;
            }
        }
        // Only the index is cast, to Integer, and the value is forwarded as a plain Object.
        return ComposerKt.a(rememberManager, ((Integer) index), value);
    }
}
