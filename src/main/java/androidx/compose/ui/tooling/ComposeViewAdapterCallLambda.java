/*
 * Captures a set of call arguments once, at construction, and replays them on every invoke. The
 * eight stored values, followed by the composer and change flags passed to invoke, go to
 * ComposeViewAdapter.c. A static interceptor shared by all instances may answer first and skip
 * that call.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class ComposeViewAdapterCallLambda implements BinaryFunction {
    /**
     * Static, so an interceptor set here is consulted by every instance of this class.
     */
    public static Interceptable $ic;
    public final ComposeViewAdapter $adapter;
    public final NullaryFunction $callback;
    public final int $flags;
    public final Class<?> $fqClass;
    public final String $methodDesc;
    public final String $methodName;
    public final Class<?> $returnType;
    public final long $systemId;
    public transient FieldHolder $fh;

    /**
     * The compiler cannot catch swapped same-typed pairs, fqClass with returnType or methodName
     * with methodDesc. The assignments here and the argument order in invoke must stay matched.
     */
    public ComposeViewAdapterCallLambda(NullaryFunction nullaryFunction, ComposeViewAdapter composeViewAdapter, long systemId, Class<?> fqClass, String methodName, String methodDesc, Class<?> returnType, int flags) {
        this.$callback = nullaryFunction;
        this.$adapter = composeViewAdapter;
        this.$systemId = systemId;
        this.$fqClass = fqClass;
        this.$methodName = methodName;
        this.$methodDesc = methodDesc;
        this.$returnType = returnType;
        this.$flags = flags;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The default call is skipped only when the interceptor exists and returns a non-null
        // InterceptResult.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // Arguments are forwarded in constructor order, then the composer and flags. A
        // non-Composer or non-Integer argument throws ClassCastException.
        return ComposeViewAdapter.c(this.$callback, this.$adapter, this.$systemId, this.$fqClass, this.$methodName, this.$methodDesc, this.$returnType, this.$flags, (Composer) composer, (Integer) changed);
    }
}
