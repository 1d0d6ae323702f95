/*
 * Pairs an adapter with a content function. Each invoke passes both, along with the incoming
 * composer and change flags, to ComposeViewAdapter.g. The static interceptor can pre-empt the call
 * with a non-null result.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ComposeViewAdapterWrapLambda implements BinaryFunction {
    public static Interceptable $ic;
    public final ComposeViewAdapter $adapter;
    /**
     * Stored by reference and passed on without being called here. Whether and when it runs is
     * decided downstream.
     */
    public final BinaryFunction $content;
    public transient FieldHolder $fh;

    public ComposeViewAdapterWrapLambda(ComposeViewAdapter composeViewAdapter, BinaryFunction binaryFunction) {
        this.$adapter = composeViewAdapter;
        this.$content = binaryFunction;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Only a non-null InterceptResult skips the default call.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // The Composer and Integer casts throw ClassCastException when the arguments have other
        // types.
        return ComposeViewAdapter.g(this.$adapter, this.$content, (Composer) composer, (Integer) changed);
    }
}
