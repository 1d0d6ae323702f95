/*
 * Pairs an adapter, a content function and an index. Each invoke passes these three values with
 * the incoming composer and change flags to ComposeViewAdapter.k. The static interceptor can
 * pre-empt the call by returning a non-null result.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ComposeViewAdapterIndexLambda implements BinaryFunction {
    public static Interceptable $ic;
    public final ComposeViewAdapter $adapter;
    public final BinaryFunction $content;
    /**
     * A plain int fixed at construction, so every invoke forwards the same index.
     */
    public final int $index;
    public transient FieldHolder $fh;

    public ComposeViewAdapterIndexLambda(ComposeViewAdapter composeViewAdapter, BinaryFunction binaryFunction, int index) {
        this.$adapter = composeViewAdapter;
        this.$content = binaryFunction;
        this.$index = index;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Only a non-null InterceptResult short-circuits the call; otherwise control reaches the
        // delegation.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // $content is passed as given, without being invoked here. Casting the arguments to
        // Composer and Integer throws if their types differ.
        return ComposeViewAdapter.k(this.$adapter, this.$content, this.$index, (Composer) composer, (Integer) changed);
    }
}
