/*
 * Holds seven values captured at construction and forwards them to ComposeViewAdapter.h on each
 * invoke, together with the composer and change flags passed in. A non-null result from the static
 * interceptor replaces that call.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ComposeViewAdapterHookLambda implements BinaryFunction {
    public static Interceptable $ic;
    public final ComposeViewAdapter $adapter;
    public final String $className;
    public final Class<?> $fileClass;
    public final int $flags;
    public final String $methodName;
    public final long $systemId;
    public final Class<?> $viewClass;
    public transient FieldHolder $fh;

    /**
     * The constructor order is systemId, adapter, fileClass, className, methodName, viewClass,
     * flags, and invoke uses the same order. fileClass and viewClass are both Class, and className
     * and methodName are both String, so a swap compiles silently.
     */
    public ComposeViewAdapterHookLambda(long systemId, ComposeViewAdapter composeViewAdapter, Class<?> fileClass, String className, String methodName, Class<?> viewClass, int flags) {
        this.$systemId = systemId;
        this.$adapter = composeViewAdapter;
        this.$fileClass = fileClass;
        this.$className = className;
        this.$methodName = methodName;
        this.$viewClass = viewClass;
        this.$flags = flags;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A null interceptor or a null result leads to the default delegation below.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // The casts throw ClassCastException if the composer or flags argument has the wrong type.
        return ComposeViewAdapter.h(this.$systemId, this.$adapter, this.$fileClass, this.$className, this.$methodName, this.$viewClass, this.$flags, (Composer) composer, (Integer) changed);
    }
}
