/*
 * Captures the name, parameter name, a composer, a class, an index and an adapter at construction.
 * On each invoke it forwards them, with the incoming composer and change flags, to
 * ComposeViewAdapter.i. The static interceptor may supply the result instead.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ComposeViewAdapterRenderLambda implements BinaryFunction {
    public static Interceptable $ic;
    public final ComposeViewAdapter $adapter;
    public final Class<?> $previewClass;
    /**
     * This composer is captured at construction and is separate from the one passed to invoke.
     * Both are forwarded, the captured one third and the incoming one seventh.
     */
    public final Composer $previewComposer;
    public final int $previewIndex;
    public final String $previewName;
    public final String $previewParameterName;
    public transient FieldHolder $fh;

    /**
     * previewName and previewParameterName are both Strings. The constructor and invoke keep them
     * in the same order, and a swap would not be caught by the compiler.
     */
    public ComposeViewAdapterRenderLambda(String previewName, String previewParameterName, Composer previewComposer, Class<?> previewClass, int previewIndex, ComposeViewAdapter composeViewAdapter) {
        this.$previewName = previewName;
        this.$previewParameterName = previewParameterName;
        this.$previewComposer = previewComposer;
        this.$previewClass = previewClass;
        this.$previewIndex = previewIndex;
        this.$adapter = composeViewAdapter;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // Casting the composer and flags throws ClassCastException on wrong types, but only when
        // no interceptor result was returned.
        return ComposeViewAdapter.i(this.$previewName, this.$previewParameterName, this.$previewComposer, this.$previewClass, this.$previewIndex, this.$adapter, (Composer) composer, (Integer) changed);
    }
}
